/*
 * Makes passPermitLayout follow passSwitch: visible when checked, GONE when not. It reads the
 * switch itself rather than the isChecked argument.
 */
package app.visitor.create;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Shows or hides a section based on the switch state.
 */
public class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final CreateVisitorFragment2 owner;

    public VisibilityToggleListener(CreateVisitorFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!owner.passSwitch.isChecked()) {
            owner.passPermitLayout.setVisibility(View.GONE);
        } else {
            owner.passPermitLayout.setVisibility(View.VISIBLE);
        }
    }
}
