/*
 * Advances focus from the add-cab screen's first vehicle-number field to its right-hand neighbour
 * as soon as the field contains text.
 */
package app.visitor.create;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class FirstFieldFocusWatcher implements TextWatcher {
    public final AddCabFragment fragment;

    public FirstFieldFocusWatcher(AddCabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Length is checked after each change. Typing "M" into an empty field gives 1 and jumps
        // right; so does trimming "MH" to "M". Emptying the field does not.
        if (fragment.vehicleOneEdit != null && fragment.vehicleOneEdit.length() > 0) {
            View nextView = fragment.vehicleOneEdit.focusSearch(View.FOCUS_RIGHT);
            // A null result means no focusable view to the right, so focus stays.
            if (nextView != null) {
                nextView.requestFocus();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
