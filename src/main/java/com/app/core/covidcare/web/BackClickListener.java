package com.app.core.covidcare.web;

import android.app.Activity;
import android.view.View;

/** The back arrow of a web screen: acts as the back key. */
public class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
