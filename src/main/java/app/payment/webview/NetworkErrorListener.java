package app.payment.webview;

import com.lorvarel.SunteckReality.CommonFiles.CCAvenueUtility.activity.WebViewActivity;

import d.a.b.q;
import d.a.b.u;

/**
 * Implements q.a_2, the error-callback type that PaymentStatusRequest takes.
 */
public class NetworkErrorListener implements q.a_2 {
    public NetworkErrorListener(WebViewActivity activity) {

    }

    @Override
    public void y(u error) {
        String errorMsg = "" + error;
    }
}
