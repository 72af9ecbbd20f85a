/*
 * Shows the sign-up fragment's newPasswordEditText while the watched text is non-empty and hides
 * it when the text becomes empty.
 */
package app.auth.password;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class NewPasswordTextWatcher implements TextWatcher {
    public final SignUpFragment fragment;

    public NewPasswordTextWatcher(SignUpFragment signUpFragment) {
        fragment = signUpFragment;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            fragment.newPasswordEditText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the view's space in the layout, so the views around it do not move
            // as the text empties.
            fragment.newPasswordEditText.setVisibility(View.INVISIBLE);
        }
    }
}
