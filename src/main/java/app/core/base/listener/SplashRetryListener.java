package app.core.base.listener;

import android.view.View;

import com.lorvarel.SunteckReality.Splash.SplashActivity;

/**
 * The Snackbar "Retry" action on the splash screen: asks for the account again.
 */
public class SplashRetryListener implements View.OnClickListener {
    public final SplashActivity activity;

    public SplashRetryListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SplashActivity.fetchAccount(activity);
    }
}
