/*
 * Clears the chosen residence when the watched field is emptied. It resets residenceId to 0 and
 * blanks both office address lines.
 */
package app.crm.personal;

import android.text.Editable;
import android.text.TextWatcher;

public class ClearFieldsWatcher implements TextWatcher {

    public final AddressFormFragment fragment;

    public ClearFieldsWatcher(AddressFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Only a fully empty field triggers the reset, so partial edits keep the chosen id and
        // addresses.
        if (charSequence.length() == 0) {
            fragment.residenceId = 0;
            fragment.officeAddress1Edit.setText("");
            fragment.officeAddress2Edit.setText("");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
