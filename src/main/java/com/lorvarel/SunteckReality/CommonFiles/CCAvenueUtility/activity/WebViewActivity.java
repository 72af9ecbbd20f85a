/*
 * onCreate reads the order details from the intent, shows a spinner over a hidden WebView and
 * queues a request to rsaKeyUrl carrying the access code and order id. WebViewJsContext.execute()
 * then encrypts amount and currency with the key text held in responseString, posts the form to
 * TRANSACTION_URL and hands the return page to PaymentJsBridge. Backend replies to postResponse
 * arrive in onResponse, which toasts any message and goes back to MySocietyActivity on the module
 * matching serviceType; errors only hide the spinner and report.
 */
package com.lorvarel.SunteckReality.CommonFiles.CCAvenueUtility.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AccountApiData.AccountData;

import app.cache.UserDataCache;
import app.network.NetworkManager;
import app.payment.webview.CancelDialogClickListener;
import app.payment.webview.NetworkErrorListener;
import app.payment.webview.PaymentJsBridge;
import app.payment.webview.PaymentResponseListener;
import app.payment.webview.PaymentStatusRequest;
import app.payment.webview.ShowContentRunnable;
import app.photo.AppUtils;
import app.prefs.AppPrefs;

import androidx.appcompat.app.AppCompatActivity;


import org.json.JSONObject;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

import javax.crypto.Cipher;

/**
 * The CCAvenue payment page for a bill ("INVOICE"), a facility booking ("FACILITY") or an
 * appointment ("OSR"). It fetches the gateway's RSA key for the order, encrypts amount and
 * currency with it and opens the gateway page in a WebView; when the gateway redirects back, the
 * page's encResp is read (PaymentJsBridge) and posted to the backend. Back asks before cancelling:
 * a cancelled booking or appointment is marked failed on the backend.
 */
public class WebViewActivity extends AppCompatActivity implements Response.Listener, Response.ErrorListener {

    /** The gateway's transaction page. */
    public static final String TRANSACTION_URL = "https://secure.ccavenue.example/transaction/initTrans";

    /**
     * responseString holds the key text that encrypt() parses; serviceType selects the return
     * module and is never null once onCreate has run.
     */
    public String serviceType, requestId, accessToken, accessCode, merchantId, orderId, currency, amount,
            redirectUrl, cancelUrl, rsaKeyUrl, subAccountId, responseString;
    public NetworkManager requestHelper;
    public ProgressBar loadingView;
    public WebView contentView;
    /**
     * Starts as an empty list so it is not null even when the user cache has no accounts; onCreate
     * then points it at the cached list itself, not a copy.
     */
    public BookingData bookingData = new BookingData();

    /** The signed-in user's accounts; items.get(0) is the one a cancellation is recorded under. */
    public static class BookingData {
        public ArrayList<AccountData> items = new ArrayList<AccountData>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        contentView = new WebView(this);
        contentView.setVisibility(View.GONE);
        // The WebView fills the frame and starts hidden; the spinner is added later, so it draws
        // above the WebView, centred.
        root.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView = new ProgressBar(this);
        FrameLayout.LayoutParams loadingParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingParams.gravity = android.view.Gravity.CENTER;
        root.addView(loadingView, loadingParams);
        setContentView(root);

        Intent intent = getIntent();
        serviceType = intent.getStringExtra("from");
        // get() returns the boxed value and String.valueOf turns it into text, e.g. 42 becomes
        // "42"; a missing key gives the text "null" instead of throwing.
        requestId = String.valueOf(intent.getExtras().get("id")); // the callers put the id as an int
        accessCode = intent.getStringExtra("access_code");
        merchantId = intent.getStringExtra("merchant_id");
        orderId = intent.getStringExtra("order_id");
        currency = intent.getStringExtra("currency");
        amount = intent.getStringExtra("amount");
        redirectUrl = intent.getStringExtra("redirect_url");
        cancelUrl = intent.getStringExtra("cancel_url");
        rsaKeyUrl = intent.getStringExtra("rsa_key_url");
        subAccountId = intent.getStringExtra("sub_account_id");
        // Replacing null with an empty string keeps the equals calls in onResponse from throwing;
        // an empty type falls through to the "Account Book" branch.
        if (serviceType == null) {
            serviceType = "";
        }
        accessToken = new AppPrefs(this).getToken();
        if (UserDataCache.getInstance().accounts != null) {
            bookingData.items = UserDataCache.getInstance().accounts;
        }
        requestHelper = NetworkManager.getInstance(this);

        showLoading();
        // Without a key URL the payment cannot start: the spinner is hidden, a toast is shown and
        // the WebView stays hidden.
        if (rsaKeyUrl != null) {
            requestHelper.getRequestQueue().add(new PaymentStatusRequest(this, 1, rsaKeyUrl,
                    new PaymentResponseListener(this), new NetworkErrorListener(this), accessCode, orderId));
        } else {
            showError("No response");
        }
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    public void showError(String message) {
        loadingView.setVisibility(View.GONE);
        AppUtils.showToast(this, message);
    }

    /** Posts the gateway's encrypted reply to the backend under the given tag. */
    public void postResponse(String tag, JSONObject body) {
        showLoading();
        requestHelper = NetworkManager.getInstance(this);
        // The token goes in the query string, e.g. redirectUrl R and token T give R?token=T; this
        // activity receives both the reply and any error.
        requestHelper.sendJsonRequest(tag, 1, redirectUrl + "?token=" + accessToken, body, this, this);
    }

    public static void sendInvoiceResponse(WebViewActivity activity, JSONObject body) {
        activity.postResponse("POST_INVOICE_RESPONSE", body);
    }

    /**
     * Encrypts "amount=…&currency=…" with the fetched RSA key and opens the gateway page; when the
     * gateway comes back to the redirect or cancel URL, the page's HTML goes to PaymentJsBridge.
     */
    public class WebViewJsContext {
        /**
         * Gives PaymentJsBridge, which is built with this context, a way to reach the activity.
         */
        public final WebViewActivity activity = WebViewActivity.this;

        public void execute() {
            String encVal;
            try {
                // Encryption runs first; if the key is missing or malformed, no page is loaded and
                // only a toast is shown.
                encVal = encrypt("amount=" + amount + "&currency=" + currency, responseString);
            } catch (Exception e) {
                showError("Could not prepare the payment");
                return;
            }
            contentView.getSettings().setJavaScriptEnabled(true);
            // JavaScript must be on for the injected call to run; the bridge is registered as
            // window.HTMLOUT, the name the script below calls.
            contentView.addJavascriptInterface(new PaymentJsBridge(this), "HTMLOUT");
            contentView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Only the two return pages are read; the gateway's own pages pass untouched.
                    // Wrapping the inner HTML in head tags hands the bridge the whole document as
                    // one string.
                    if (url != null && (url.equals(redirectUrl) || url.equals(cancelUrl))) {
                        view.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                    }
                }
            });
            // Each value is URL-encoded; this matters most for enc_val, whose Base64 characters +
            // / = would otherwise be altered in a form post.
            StringBuilder params = new StringBuilder();
            appendParam(params, "access_code", accessCode);
            appendParam(params, "merchant_id", merchantId);
            appendParam(params, "order_id", orderId);
            appendParam(params, "redirect_url", redirectUrl);
            appendParam(params, "cancel_url", cancelUrl);
            appendParam(params, "sub_account_id", subAccountId);
            appendParam(params, "enc_val", encVal);
            contentView.postUrl(TRANSACTION_URL, params.toString().getBytes());
            runOnUiThread(new ShowContentRunnable(WebViewActivity.this));
        }
    }

    /**
     * Adds & before every pair except the first and turns null into an empty value, e.g. ("a", "x
     * y") on an empty builder gives "a=x+y", then ("b", null) gives "a=x+y&b=".
     */
    public static void appendParam(StringBuilder params, String key, String value) {
        if (params.length() > 0) {
            params.append('&');
        }
        try {
            params.append(key).append('=').append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
        } catch (Exception e) {
            params.append(key).append('=');
        }
    }

    /** RSA-encrypts plain text with a Base64 X.509 public key, returning Base64 cipher text. */
    public static String encrypt(String plainText, String key) throws Exception {
        // Removes the PEM header and footer lines and all whitespace, so a PEM block and a bare
        // Base64 key both decode, e.g. "-----BEGIN PUBLIC KEY-----\nABC\n-----END PUBLIC KEY-----"
        // becomes "ABC".
        String cleanKey = key.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        PublicKey publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(cleanKey, Base64.DEFAULT)));
        // PKCS#1 v1.5 padding limits the plain text to the key size in bytes minus 11, e.g. 245
        // bytes for a 2048-bit key.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return Base64.encodeToString(cipher.doFinal(plainText.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    /** Back asks first; leaving cancels the payment (CancelDialogClickListener). */
    @Override
    public void onBackPressed() {
        CancelDialogClickListener listener = new CancelDialogClickListener(this);
        // The same listener receives both clicks, with "No" as BUTTON_POSITIVE and "Yes" as
        // BUTTON_NEGATIVE.
        new AlertDialog.Builder(this)
                .setMessage("Do you want to cancel this transaction?")
                .setPositiveButton("No", listener)
                .setNegativeButton("Yes", listener)
                .show();
    }

    /** Replies to the cancellation and to the posted gateway response: back to the module. */
    @Override
    public void onResponse(Object response) {
        loadingView.setVisibility(View.GONE);
        JSONObject reply = response instanceof JSONObject ? (JSONObject) response : null;
        if (reply != null && reply.has("message")) {
            AppUtils.showToast(this, reply.optString("message"));
        }
        Intent intent = new Intent(this, MySocietyActivity.class);
        // CLEAR_TOP brings an existing MySocietyActivity forward and drops the screens above it;
        // finish() ends this one in any case.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("crmItemPosition", 0);
        // FACILITY goes to "My Club", OSR to "Concierge Services", and anything else, including
        // INVOICE and an empty type, to "Account Book".
        if (serviceType.equals("FACILITY")) {
            intent.putExtra("moduleName", "My Club");
        } else if (serviceType.equals("OSR")) {
            intent.putExtra("moduleName", "Concierge Services");
        } else {
            intent.putExtra("moduleName", "Account Book");
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        loadingView.setVisibility(View.GONE);
        AppHelper.showRequestError(this, error);
    }
}
