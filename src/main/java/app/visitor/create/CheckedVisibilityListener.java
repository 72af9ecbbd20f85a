/*
 * Shows the create-visitor screen's pass permit section while its frequency switch is on,
 * scrolling to it, and hides the section when the switch is off.
 */
package app.visitor.create;

import android.view.View;
import android.widget.CompoundButton;

import app.photo.AppUtils;

public class CheckedVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final CreateVisitorFragment screen;

    public CheckedVisibilityListener(CreateVisitorFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Reads the switch itself rather than isChecked, so the outcome follows frequencySwitch
        // whichever button fires this.
        if (screen.frequencySwitch.isChecked()) {
            screen.passPermitLayout.setVisibility(View.VISIBLE);
            AppUtils.scrollToView(screen.scrollView, screen.passPermitLayout);
        } else {
            screen.passPermitLayout.setVisibility(View.GONE);
        }
    }
}
