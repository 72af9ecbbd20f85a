/*
 * Hosts the sign-in and sign-up entry screen and swaps login, sign-up or OTP fragments into the
 * R.id.container slot. onCreate reads two optional splash extras to decide whether to hide the
 * index layout and open the login or OTP fragment straight away. Without either extra, a stored
 * logout flag can also force the login fragment. On the login fragment, back must be pressed twice
 * within two seconds to finish. Back on any other fragment clears the AppPrefs editor and returns
 * to login.
 */
package com.lorvarel.SunteckReality.Home.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorvarel.SunteckReality.LorvarelApplication;
import com.lorvarel.SunteckReality.R;

import app.auth.password.OtpFragment;
import app.auth.password.SignUpFragment;
import app.prefs.AppPrefs;
import app.photo.AppUtils;
import app.login.LoginFragment;

public class IndexActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static field reassigned on every onCreate, so it refers to the index layout of the most
     * recently created instance.
     */
    public static LinearLayout indexLayout;
    /**
     * Set by the first back press on the login fragment and reset by a delayed task two seconds
     * later; a second press while it is true finishes the activity.
     */
    public boolean exitPending;
    public AppPrefs preferences;
    /**
     * Markers passed from the splash screen; each stays null when the intent has no extras or
     * lacks that key.
     */
    public String fromSplashLogin, fromSplashOtp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);

        preferences = new AppPrefs(this);

        LorvarelApplication.getInstance();
        indexLayout = findViewById(R.id.mIndex_layout);

        TextView mTextViewSignUp = findViewById(R.id.mTextViewSignUp);
        TextView mTextViewSignIn = findViewById(R.id.mTextViewSignIn);
        TextView mBlueBorderSignUpTXT = findViewById(R.id.mTextSignUpBar);
        TextView mBlueBorderSignInTXT = findViewById(R.id.mTextSignInBar);

        mTextViewSignUp.setOnClickListener(this);
        mTextViewSignIn.setOnClickListener(this);
        mBlueBorderSignUpTXT.setOnClickListener(this);
        mBlueBorderSignInTXT.setOnClickListener(this);

        if (getIntent().getExtras() != null) {
            fromSplashLogin = getIntent().getExtras().getString("FromSplashOpenLoginFragment");
            fromSplashOtp = getIntent().getExtras().getString("FromSplashOtpFragment");
        }

        // Login is checked first, so if both extras carry their markers only the login fragment
        // opens.
        if (fromSplashLogin != null && !fromSplashLogin.isEmpty() && fromSplashLogin.equals("LOGINFRAGMENT")) {
            indexLayout.setVisibility(View.GONE);
            // A non-null savedInstanceState means the FragmentManager is restoring the earlier
            // fragment, so adding another here would stack a duplicate.
            if (savedInstanceState == null) {
                showLoginFragment();
            }
        } else if (fromSplashOtp != null && !fromSplashOtp.isEmpty() && fromSplashOtp.equals("OTPFRAGMENT")) {
            indexLayout.setVisibility(View.GONE);
            if (savedInstanceState == null) {
                FragmentTransaction fragmentTransactionLogin = getSupportFragmentManager().beginTransaction();
                OtpFragment otpFragment = new OtpFragment();
                fragmentTransactionLogin.add(R.id.container, otpFragment);
                // commitAllowingStateLoss lets the commit go through even if state was already
                // saved, at the cost of this transaction not being restored later.
                fragmentTransactionLogin.commitAllowingStateLoss();
            }
        } else {
            // Because the flag is reset to false right after, a later recreation will not add
            // login again, and the next launch shows the index layout.
            if (preferences.isLogout()) {
                indexLayout.setVisibility(View.GONE);
                showLoginFragment();
                preferences.setLogout(false);
            }

        }
    }

    /**
     * Uses add, not replace, so the login fragment goes on top of whatever the container holds.
     * commit throws if called after state has been saved, and the isFinishing check skips the work
     * while the activity is closing.
     */
    public final void showLoginFragment() {
        if (!isFinishing()) {
            FragmentTransaction fragmentTransactionLogin = getSupportFragmentManager().beginTransaction();
            LoginFragment loginFragment = new LoginFragment();
            fragmentTransactionLogin.add(R.id.container, loginFragment);
            fragmentTransactionLogin.commit();
        }
    }

    /**
     * Only the two plain text labels match a case; the two bar labels also register this listener
     * but fall to default and do nothing. Both cases use replace, so the current container
     * fragment is removed rather than stacked.
     */
    @Override
    public void onClick(View v) {
        Fragment fragment;
        FragmentManager fragmentManager;
        switch (v.getId()) {
            case R.id.mTextViewSignUp:
                if (!isFinishing()) {
                    fragment = new SignUpFragment();
                    fragmentManager = getSupportFragmentManager();
                    fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
                }
                break;
            case R.id.mTextViewSignIn:
                if (!isFinishing()) {
                    fragment = new LoginFragment();
                    fragmentManager = getSupportFragmentManager();
                    fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // findFragmentById returns the fragment most recently added to the container, so this
        // tests what the user currently sees.
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoginFragment) {
            if (exitPending) {
                finish();
            } else {
                this.exitPending = true;
                AppUtils.showToast(this, getString(R.string.back_twice));
                // new Handler() binds to the current thread's looper, which is the main thread
                // because onBackPressed runs there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitPending = false;
                    }
                }, 2000);
            }
        } else {
            // Any other fragment, including sign-up, OTP or an empty container, takes this path.
            // The AppPrefs editor is cleared and committed synchronously before login replaces the
            // container.
            preferences.editor.clear();
            preferences.editor.commit();
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment loginFragment = new LoginFragment();
            fragmentManager.beginTransaction().replace(R.id.container, loginFragment).commit();
        }
    }
}
