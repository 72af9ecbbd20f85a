/*
 * This test starts CovidCareActivity directly by intent and runs it for 300 ms. It checks that the
 * WebView loaded the fixed page with JavaScript enabled, then taps the back image and expects the
 * activity to be finishing.
 */
package com.lorvarel.SunteckReality.covid_care.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Covid-care web page (nothing in the app starts it; it is opened by its own intent). */
@RunWith(RobolectricTestRunner.class)
public class CovidCareTest {
    @Test
    public void pageLoadsAndBackCloses() throws Exception {
        AppRun run = new AppRun();
        run.start(new Intent(RuntimeEnvironment.getApplication(), CovidCareActivity.class));
        run.run(300);
        WebView web = run.current.findViewById(R.id.webVw);
        assertEquals("https://covidrelief.glideapp.io/", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // Finds the view showing the back_new drawable and taps it; 300 ms more lets the finish
        // take effect.
        AppRun.tapImage(R.drawable.back_new);
        run.run(300);
        assertTrue(run.current.isFinishing());
    }
}
