/*
 * Enables submit when this field and the pin code field both have text, and disables it once this
 * field is emptied.
 */
package app.crm.personal;

import android.text.Editable;
import android.text.TextWatcher;

public class SearchTextWatcher implements TextWatcher {

    public final AddressFormFragment fragment;

    public SearchTextWatcher(AddressFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        // Text here with an empty pin code changes nothing, so submit keeps its previous state.
        if (charSequence.length() > 0) {
            if (fragment.pinCodeEdit.getText().toString().length() > 0)
                fragment.enableSubmit();
        } else {
            AddressFormFragment.disableSubmitOf(fragment);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
