/*
 * Makes the sign-up fragment's setPasswordLayout visible while the watched text is non-empty and
 * INVISIBLE when it is empty; the other callbacks do nothing.
 */
package app.auth.password;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class SetPasswordLayoutWatcher implements TextWatcher {
    public final SignUpFragment fragment;

    public SetPasswordLayoutWatcher(SignUpFragment signUpFragment) {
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
        // For example, typing one character shows the layout, and erasing it hides the layout
        // again.
        if (s.length() > 0) {
            fragment.setPasswordLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.setPasswordLayout.setVisibility(View.INVISIBLE);
        }
    }
}
