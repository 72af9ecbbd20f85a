package app.payment.webview;

import com.lorvarel.SunteckReality.CommonFiles.CCAvenueUtility.activity.WebViewActivity;

import d.a.b.q;

/**
 * Handles the text body of the payment status request. A null or empty body is reported as "No
 * response".
 */
public class PaymentResponseListener implements q.b_2 {
    public final WebViewActivity activity;

    public PaymentResponseListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void m(Object response) {
        String result = (String) response;
        if(result == null || result.equals(""))
            activity.showError("No response");
        else {
            // Stored before branching because the error branch shows this field rather than the
            // local.
            activity.responseString = result;
            if(result.contains("!ERROR!"))
                activity.showError(activity.responseString);
            else
                activity.new WebViewJsContext().execute();
        }
    }
}
