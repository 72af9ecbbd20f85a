/*
 * Sends focus from the create-visitor screen's third vehicle-number field to its right-hand
 * neighbour after any edit that leaves text.
 */
package app.visitor.create;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class SeventhFieldFocusWatcher implements TextWatcher {
    public final CreateVisitorFragment screen;

    public SeventhFieldFocusWatcher(CreateVisitorFragment screen) {
        this.screen = screen;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // For example, typing "9" into the empty field makes its length 1 and moves focus.
        // Deleting the only character leaves length 0, so focus stays.
        if (screen.vehicleThreeField != null && screen.vehicleThreeField.length() > 0) {
            View nextView = screen.vehicleThreeField.focusSearch(View.FOCUS_RIGHT);
            // Null means nothing focusable lies to the right.
            if (nextView != null) {
                nextView.requestFocus();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
