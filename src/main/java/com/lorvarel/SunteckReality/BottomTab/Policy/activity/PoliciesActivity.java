/*
 * Shows one web page full-screen: onCreate reads the title and address from the extras, builds a
 * WebView with JavaScript and DOM storage on, and loads the address. The page-finished callback
 * closes the optional progress dialog, so the dialog lasts only until the first page finishes
 * loading.
 */
package com.lorvarel.SunteckReality.BottomTab.Policy.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A web page of the society (privacy policy, "My Flat"): extras SectionName (title) and
 * SectionURL (address). With the extra "delay" a progress dialog shows until the page has loaded.
 */
public class PoliciesActivity extends AppCompatActivity {
    public WebView webView;
    public String sectionName, sectionUrl;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            sectionName = extras.getString("SectionName");
            sectionUrl = extras.getString("SectionURL");
        }
        // Without extras, or without these keys, the default title stays and nothing is loaded,
        // leaving a blank page.
        if (sectionName != null) {
            setTitle(sectionName);
        }
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Only the key's presence counts; any value, even false, shows the dialog.
        if (extras != null && extras.containsKey("delay")) {
            progressDialog = ProgressDialog.show(this, "", "Please Wait...", false);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The null check covers screens opened without "delay"; later page loads find the
                // dialog already dismissed.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
        if (sectionUrl != null) {
            webView.loadUrl(sectionUrl);
        }
    }
}
