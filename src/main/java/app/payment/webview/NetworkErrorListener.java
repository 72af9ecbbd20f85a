/*
 * Forwards a failed request to the activity as text. "" + error yields the error's toString, or
 * "null" when error is null, and showError receives that text unchanged.
 */
package app.payment.webview;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.CommonFiles.CCAvenueUtility.activity.WebViewActivity;


/**
 * Implements Response.ErrorListener, the error-callback type that PaymentStatusRequest takes.
 */
public class NetworkErrorListener implements Response.ErrorListener {
    public final WebViewActivity activity;

    public NetworkErrorListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String errorMsg = "" + error;
        activity.showError(errorMsg);
    }
}
