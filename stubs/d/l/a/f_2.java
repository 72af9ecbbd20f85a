// Stand-in for com.paytm.pgsdk.PaytmPGService under its obfuscated name d.l.a.f_2: b() getProductionService, d initialize, e startPaymentTransaction.
package d.l.a;

import android.content.Context;

import com.paytm.pgsdk.PaytmPGService;

public class f_2 extends PaytmPGService {
    public static f_2 b() {
        return (f_2) getProductionService();
    }

    public void d(e_2 order, Object clientCertificate) {
        initialize(order, clientCertificate);
    }

    public void e(Context context, boolean hideHeader, boolean sendAllChecksumResponseParamsToPG, g_2 callback) {
        startPaymentTransaction(context, hideHeader, sendAllChecksumResponseParamsToPG, callback);
    }
}
