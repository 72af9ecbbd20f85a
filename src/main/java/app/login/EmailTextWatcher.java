/*
 * Shows the email label while the email field has text and, once the password field also has text,
 * asks LoginFragment to enable the sign-in button. Clearing the field hides the label but leaves
 * the button as it is.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class EmailTextWatcher implements TextWatcher {
    public final LoginFragment loginFragment;

    public EmailTextWatcher(LoginFragment loginFragment) {
        this.loginFragment  = loginFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            loginFragment.mLabelEmail.setVisibility(View.VISIBLE);
            if(loginFragment.mPasswordEditText.getText().length()>0){
                LoginFragment.enableSignInButton(loginFragment);
            }
        } else {
            loginFragment.mLabelEmail.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
