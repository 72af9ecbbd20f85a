// Stand-in for com.paytm.pgsdk.PaytmPaymentTransactionCallback under its obfuscated name d.l.a.g_2 (a cancel, b no network, c page error, d auth failed, e response, f UI error).
package d.l.a;

import android.os.Bundle;

import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

public interface g_2 extends PaytmPaymentTransactionCallback {
    void a();

    void b();

    void c(int errorCode, String errorMessage, String failingUrl);

    void d(String errorMessage);

    void e(Bundle response);

    void f(String errorMessage);

    @Override
    default void onBackPressedCancelTransaction() {
        a();
    }

    @Override
    default void networkNotAvailable() {
        b();
    }

    @Override
    default void onErrorLoadingWebPage(int errorCode, String errorMessage, String failingUrl) {
        c(errorCode, errorMessage, failingUrl);
    }

    @Override
    default void clientAuthenticationFailed(String errorMessage) {
        d(errorMessage);
    }

    @Override
    default void onTransactionResponse(Bundle response) {
        e(response);
    }

    @Override
    default void someUIErrorOccurred(String errorMessage) {
        f(errorMessage);
    }
}
