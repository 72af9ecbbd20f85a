/*
 * Watches text changes in CreateVisitorFragment2's vehicle-four field; when the field holds text
 * it searches for the view to its right. The before and after callbacks do nothing.
 */
package app.visitor.create;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class FourthFieldFocusWatcher2 implements TextWatcher {
    public final CreateVisitorFragment2 owner;

    public FourthFieldFocusWatcher2(CreateVisitorFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on every change, including a deletion that still leaves some text.
        if (owner.editVehicleFour != null)
            if (owner.editVehicleFour.length() > 0) {
                // The found view is not given focus
                owner.editVehicleFour.focusSearch(View.FOCUS_RIGHT);
            }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
