/*
 * Shows the sign-up fragment's phoneEditText when the watched text has at least one character and
 * sets it INVISIBLE when the text is emptied.
 */
package app.auth.password;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class PhoneTextWatcher implements TextWatcher {
    public final SignUpFragment fragment;

    public PhoneTextWatcher(SignUpFragment signUpFragment) {
        fragment = signUpFragment;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on each edit, so deleting the last character hides the field at once.
        if (s.length() > 0) {
            fragment.phoneEditText.setVisibility(View.VISIBLE);
        } else {
            fragment.phoneEditText.setVisibility(View.INVISIBLE);
        }
    }
}
