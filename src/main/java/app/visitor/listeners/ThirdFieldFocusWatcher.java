/*
 * Text watcher that moves focus away from vehicleNumber3 as soon as the field holds text, so
 * typing carries on into the next field. Only onTextChanged acts; the other two callbacks are
 * empty.
 */
package app.visitor.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lorvarel.SunteckReality.ResidentUser.Visitor.activity.NewExpectedVisitorInDetailView;

public class ThirdFieldFocusWatcher implements TextWatcher {
    public final NewExpectedVisitorInDetailView view;

    public ThirdFieldFocusWatcher(NewExpectedVisitorInDetailView view) {
        this.view = view;
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs after every edit, so typing one character (length 0 to 1) moves focus, while a
        // deletion that leaves the field empty does not.
        if (view.vehicleNumber3 != null && view.vehicleNumber3.length() > 0) {
            View nextView = view.vehicleNumber3.focusSearch(View.FOCUS_RIGHT);
            // focusSearch returns null when no focusable view lies to the right, and focus then
            // stays in this field.
            if (nextView != null) {
                nextView.requestFocus();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

}
