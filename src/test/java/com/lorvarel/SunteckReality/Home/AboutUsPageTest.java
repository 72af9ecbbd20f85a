/*
 * Checks that the drawer's About Us opens the about page in the home screen. setUp resets Portal
 * and stores a signed-in token. It stubs the four GETs that CRMActivity makes on start: a status
 * with no maintenance and version 1.0.1, a member role with no permissions, an account with one
 * residence, and modules that include ABOUTUS. The test then opens the drawer, picks About Us, and
 * checks that crmContainer holds AboutUsFragment and that the web view loaded about_neelam_url
 * with JavaScript on.
 */
package com.lorvarel.SunteckReality.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.Home.activity.CRMActivity;
import com.lorvarel.SunteckReality.R;

import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.ui.about.AboutUsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import portal.Portal;

/** The drawer's "About Us" shows the about-us web page. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsPageTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        // This clears the static NetworkManager.instance field, so nothing held by an earlier test
        // in the same JVM is reused.
        NetworkManager.instance = null;
        app = RuntimeEnvironment.getApplication();
        AppPrefs prefs = new AppPrefs(app);
        prefs.setToken("tok1");
        prefs.setLogout(false);
        // Feedback is marked as given. HomeJobsTest shows that setting it false brings up the flat
        // feedback prompt.
        prefs.setFeedbackGiven(true);
        Portal.reply("GET", "/app_statuses_list.json", "{\"android_maintenance\":false,\"android_current_version\":\"1.0.1\","
                + "\"android_force_update\":false,\"file_url\":\"\",\"approval_pending_file_url\":\"\",\"not_associated_file_url\":\"\"}");
        Portal.reply("GET", "/admin/get_role.json", "{\"name\":\"member\",\"permissions\":[]}");
        Portal.reply("GET", "/api/users/account", "{\"id\":5,\"firstname\":\"Asha\",\"lastname\":\"Rao\",\"number_verified\":1,\"approve\":true,"
                + "\"society\":{\"id\":3,\"building_name\":\"Palm Court\",\"url\":\"\"},\"user_flat\":{\"id\":21,\"block\":\"A\",\"flat\":\"101\"},"
                + "\"residences\":[{\"id\":7,\"society_id\":3,\"block\":\"A\",\"flat\":\"101\",\"society\":{\"id\":3,\"building_name\":\"Palm Court\"}}]}");
        // The ABOUTUS module must be active and visible for the About Us drawer item to show.
        // Without it, HomeJobsTest finds the item hidden.
        Portal.reply("GET", "/active_society_modules.json", "{\"lock_fees\":[{\"module\":\"ABOUTUS\",\"active\":true,\"visible\":true}]}");
    }

    @Test
    public void drawerAboutUsLoadsTheAboutPage() throws Exception {
        AppRun run = new AppRun();
        run.start(new Intent(app, CRMActivity.class));
        run.run(3000);
        HomeJobsTest.drawer(run, "About Us");
        run.run(500);
        assertTrue(((AppCompatActivity) run.current).getSupportFragmentManager().findFragmentById(R.id.crmContainer) instanceof AboutUsFragment);
        WebView page = run.current.findViewById(R.id.webView);
        // The page's URL comes from a string resource, so the test compares against the same
        // resource rather than a literal.
        assertEquals(app.getString(R.string.about_neelam_url), shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
    }
}
