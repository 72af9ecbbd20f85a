/*
 * Keeps the sign-up fragment's password label and show-password icon in step with the password
 * text, and puts the field back to masked input once the text is cleared, so the passwordVisible
 * flag and the field agree.
 */
package app.auth.password;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class PasswordFieldWatcher implements TextWatcher {

    public final SignUpFragment fragment;

    public PasswordFieldWatcher(SignUpFragment signUpFragment) {
        fragment = signUpFragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { // label and toggle only while there is text; empty field hides the password again
        if (s.length() > 0) {
            fragment.passwordLabel.setVisibility(View.VISIBLE);
            fragment.showPasswordIcon.setVisibility(View.VISIBLE);
        } else {
            fragment.passwordLabel.setVisibility(View.INVISIBLE);
            // GONE, unlike INVISIBLE for the label, takes the icon out of the layout, so it leaves
            // no empty space.
            fragment.showPasswordIcon.setVisibility(View.GONE);
            if (fragment.passwordVisible) {
                fragment.passwordVisible = false;
                fragment.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                // Puts passwordEdit's cursor after its last character once the masking is
                // restored.
                fragment.passwordEdit.setSelection(fragment.passwordEdit.getText().length());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable s) {

    }
}
