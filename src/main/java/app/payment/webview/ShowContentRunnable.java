/*
 * Swaps the loading view for the content view on the given activity. As a Runnable it can be
 * posted so that these view changes run on the UI thread.
 */
package app.payment.webview;

import android.view.View;

import com.lorvarel.SunteckReality.CommonFiles.CCAvenueUtility.activity.WebViewActivity;

public class ShowContentRunnable implements Runnable {
    public final WebViewActivity activity;

    public ShowContentRunnable(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingView.setVisibility(View.GONE);
        activity.contentView.setVisibility(View.VISIBLE);
    }
}
