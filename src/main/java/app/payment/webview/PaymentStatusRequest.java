/*
 * A request built through the n_2 constructor that also carries an access code and an order id,
 * which q returns as the map {access_code, order_id}.
 */
package app.payment.webview;

import com.android.volley.Response;
import com.lorvarel.SunteckReality.CommonFiles.CCAvenueUtility.activity.WebViewActivity;

import d.a.b.w.n_2;

import java.util.HashMap;
import java.util.Map;

public class PaymentStatusRequest extends n_2 {
    public final String accessCode;
    public final String orderId;

    public PaymentStatusRequest(WebViewActivity activity, int method, String url, Response.Listener rL,
                                Response.ErrorListener erL, String accessCode, String orderId) {
        super(method, url, rL, erL);
        this.accessCode = accessCode;
        this.orderId = orderId;
    }

    @Override
    public Map<String, String> q() {
        // A fresh map is built from the final fields on each call, so every caller gets the same
        // two entries in its own map.
        Map<String, String> params = new HashMap<>();
        params.put("access_code", accessCode);
        params.put("order_id", orderId);

        return params;
    }
}
