/*
 * Mirrors EmailTextWatcher for the password field. Typing shows the password label and
 * show-password icon, and enables sign-in when the trimmed email is non-empty. Emptying the field
 * hides both and restores masking.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.lorvarel.SunteckReality.R;

public class PasswordTextWatcher implements TextWatcher {

    public final LoginFragment loginFragment;

    public PasswordTextWatcher(LoginFragment loginFragment) {
        this.loginFragment  = loginFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            loginFragment.mLabelPassword.setVisibility(View.VISIBLE);
            loginFragment.mShowPassword.setVisibility(View.VISIBLE);
            // The email is trimmed here, so an email made only of spaces does not enable the
            // button.
            if(loginFragment.mEmailEditText.getText().toString().trim().length()>0){
                LoginFragment.enableSignInButton(loginFragment);
            }
        } else {
            loginFragment.mShowPassword.setImageResource(R.drawable.ic_show_password);
            loginFragment.mLabelPassword.setVisibility(View.INVISIBLE);
            loginFragment.mShowPassword.setVisibility(View.GONE);
            // Resets the shared passwordVisible flag along with the masking, so the next tap on
            // the icon in LoginFragment.onClick shows the text again.
            if (loginFragment.passwordVisible) {
                loginFragment.passwordVisible = false;
                loginFragment.mPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                loginFragment.mPasswordEditText.setSelection(loginFragment.mPasswordEditText.getText().length());
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
