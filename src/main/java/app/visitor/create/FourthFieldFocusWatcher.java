/*
 * Whenever the add-cab screen's fourth vehicle-number field is left non-empty by a change, runs a
 * rightward focus search from it. The other two callbacks are empty.
 */
package app.visitor.create;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class FourthFieldFocusWatcher implements TextWatcher {
    public final AddCabFragment fragment;

    public FourthFieldFocusWatcher(AddCabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Guards against the field reference being unset when a change arrives.
        if (fragment.vehicleFourEdit != null && fragment.vehicleFourEdit.length() > 0) {
            fragment.vehicleFourEdit.focusSearch(View.FOCUS_RIGHT);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
