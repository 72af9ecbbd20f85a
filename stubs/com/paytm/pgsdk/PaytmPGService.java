// Stand-in for com.paytm.pgsdk.PaytmPGService (obfuscated subclass d.l.a.f_2): the gateway page cannot be had here, so no payment ever succeeds; every started transaction ends in an error callback.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PaytmPGService {
    /** The gateway page that the real SDK opens in its web view. */
    public static final String PRODUCTION_URL = "https://securegw.paytm.in/theia/processTransaction";

    private PaytmOrder order;

    public static PaytmPGService getProductionService() {
        return new d.l.a.f_2();
    }

    /** initialize(order, clientCertificate): the certificate is unused (the app passes null). */
    public synchronized void initialize(PaytmOrder order, Object clientCertificate) {
        this.order = order;
    }

    public synchronized void startPaymentTransaction(Context context, boolean hideHeader,
            boolean sendAllChecksumResponseParamsToPG, final PaytmPaymentTransactionCallback callback) {
        if (callback == null) {
            return;
        }
        final PaytmOrder startedOrder = order;
        // The real SDK reports from its payment activity, after this call returns.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (startedOrder == null) {
                callback.someUIErrorOccurred("Payment order is not initialized");
            } else {
                callback.onErrorLoadingWebPage(-2, "Payment gateway page could not be loaded", PRODUCTION_URL);
            }
        });
    }
}
