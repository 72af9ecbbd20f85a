/*
 * Checks the raw text returned by a request. Null or empty text, and text containing !ERROR!
 * anywhere, is shown as an error; anything else is stored and starts a new WebViewJsContext.
 */
package app.payment.webview;

import com.android.volley.Response;
import com.lorvarel.SunteckReality.CommonFiles.CCAvenueUtility.activity.WebViewActivity;


public class PaymentResponseListener implements Response.Listener {
    public final WebViewActivity activity;

    public PaymentResponseListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes a String response; any other type throws ClassCastException.
        String result = (String) response;
        if(result == null || result.equals(""))
            activity.showError("No response");
        else {
            // The text is stored before the branch so that both showError and the later steps can
            // use it.
            activity.responseString = result;
            if(result.contains("!ERROR!"))
                activity.showError(activity.responseString);
            else
                activity.new WebViewJsContext().execute();
        }
    }
}
