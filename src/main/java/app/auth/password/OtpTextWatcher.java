/*
 * Ties the visibility of the sign-up fragment's otpEditText to whether the watched text has any
 * characters; only onTextChanged does any work.
 */
package app.auth.password;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class OtpTextWatcher implements TextWatcher {
    public final SignUpFragment fragment;

    public OtpTextWatcher(SignUpFragment signUpFragment) {
        fragment = signUpFragment;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Length, not content, decides: a single space counts as text and shows the field.
        if (s.length() > 0) {
            fragment.otpEditText.setVisibility(View.VISIBLE);
        } else {
            fragment.otpEditText.setVisibility(View.INVISIBLE);
        }
    }
}
