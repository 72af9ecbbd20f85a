/*
 * Shows a hosted web app in a WebView and keeps navigation inside it. The inner WebViewClient
 * loads every requested URL in the same view, and the back key walks web history before leaving
 * the activity. Helper classes handle the back icon, the chrome client and downloads, and each one
 * is given this activity. File-picker results arrive in onActivityResult and are passed to
 * whichever of the two public ValueCallback fields is waiting; that field is then cleared.
 */
package com.lorvarel.SunteckReality.covid_care.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvarel.SunteckReality.R;

import com.app.core.covidcare.web.AppDownloadListener;
import com.app.core.covidcare.web.BackClickListener;
import com.app.core.covidcare.web.AppWebChromeClient;

public class CovidCareActivity extends AppCompatActivity {
    public WebView webView;
    public ImageView backButton;
    /**
     * Pending multi-file callback, answered and cleared by onActivityResult when request code 1
     * comes back.
     */
    public ValueCallback<Uri[]> uploadMessageArray;
    /**
     * Pending single-file callback, answered and cleared by onActivityResult when request code 2
     * comes back.
     */
    public ValueCallback<Uri> uploadMessage;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (null == uploadMessage) {
                return;
            }
            // A cancelled pick, or a result with no data, still sends null, so the waiting
            // callback is always answered.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            uploadMessage.onReceiveValue(result);
            // Clearing the field keeps a later result from reaching a callback that has already
            // been answered.
            uploadMessage = null;
        } else if (requestCode == 1) {
            if (null == uploadMessageArray) {
                return;
            }

            // FileChooserParams.parseResult exists only from API 21. On older devices the array
            // callback gets no value but is still cleared below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                uploadMessageArray.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            }
            uploadMessageArray = null;
        }
    }

    @Override
    public void onBackPressed() {
        // For example, after the user follows two links, two back presses return to the first page
        // and a third leaves the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // Falls through to the activity's back dispatcher, so any registered callbacks run, or
            // by default the activity finishes.
            mOnBackPressedDispatcher.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_covid_care);

        backButton = findViewById(R.id.ivBack);
        webView = findViewById(R.id.webVw);

        backButton.setOnClickListener(new BackClickListener(this));

        webView.loadUrl("https://covidrelief.glideapp.io/");
        webView.setWebViewClient(new AppWebViewClients());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // JavaScript and DOM storage are on, while pages loaded from file URLs are kept from
        // reading other origins or other files.
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setDomStorageEnabled(true);
        // Media on the page may start playing without a user tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        webView.setWebChromeClient(new AppWebChromeClient(this));
        webView.setDownloadListener(new AppDownloadListener(this));
    }

    /**
     * Keeps every navigation inside this WebView instead of handing links to another app.
     */
    public class AppWebViewClients extends WebViewClient {

        public AppWebViewClients() {
        }

        /**
         * Shows the given dialog as soon as the client is built.
         */
        public AppWebViewClients(Dialog progressDialog) {
            progressDialog.show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL here tells WebView that the navigation is
            // already handled, so no external browser is launched.
            view.loadUrl(url);
            return true;
        }


    }
}
