package com.app.core.covidcare.web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lorvarel.SunteckReality.covid_care.activity.CovidCareActivity;

/**
 * Opens the file chooser for a page's file input; the pick comes back in the activity's
 * onActivityResult under request code 1.
 */
public class AppWebChromeClient extends WebChromeClient {
    public final CovidCareActivity activity;

    public AppWebChromeClient(CovidCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // A chooser still open gets an empty answer, so each file input receives one value.
        if (activity.uploadMessageArray != null) {
            activity.uploadMessageArray.onReceiveValue(null);
        }
        activity.uploadMessageArray = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        try {
            activity.startActivityForResult(Intent.createChooser(intent, "File Chooser"), 1);
        } catch (Exception e) {
            activity.uploadMessageArray = null;
            return false;
        }
        return true;
    }
}
