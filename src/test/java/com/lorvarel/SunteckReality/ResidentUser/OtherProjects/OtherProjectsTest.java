/*
 * Covers the home page of a signed-in user whose account has no residences. That page lists the
 * builder's other projects, and the tests open a project's detail and send an enquiry. The class
 * does its own setup rather than using the shared resident base. It starts Portal, clears earlier
 * replies and requests, stores the token and society id, and stubs every call the home page makes
 * on launch. projectDetail is the shared path into the detail page, and both tests begin with it.
 */
package com.lorvarel.SunteckReality.ResidentUser.OtherProjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.Home.activity.CRMActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.OtherProjects.activity.OtherProjectDetailActivity;

import app.permissions.MenuPermissions;
import app.prefs.AppPrefs;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import portal.Portal;

/** Other projects for a user with no residence yet: project detail and enquire. */
@RunWith(RobolectricTestRunner.class)
public class OtherProjectsTest {
    /**
     * The empty residences list sends the home page to the other-projects list. The spree_api_key
     * matches the token stored in setUp.
     */
    static final String ACCOUNT = "{\"id\":5,\"firstname\":\"Asha\",\"lastname\":\"Rao\",\"email\":\"asha@example.org\","
            + "\"mobile\":\"9800000001\",\"number_verified\":1,\"approve\":true,\"spree_api_key\":\"tok1\","
            + "\"society\":{\"id\":3,\"building_name\":\"Palm Court\",\"url\":\"\"},\"residences\":[]}";
    /**
     * One project with total_likes 4 and one document. The detail test expects "4" hearts and an
     * adapter with one item.
     */
    static final String PROJECTS = "{\"builder_projects\":[{\"id\":21,\"name\":\"Palm Court II\",\"address\":\"Powai\",\"about\":\"Two and three bedroom homes\","
            + "\"is_liked\":\"0\",\"total_likes\":4,\"documents\":[{\"id\":1,\"document\":\"https://img.example/a.jpg\",\"total_likes\":0,\"is_liked\":\"0\"}]}]}";

    Application app;
    AppPrefs prefs;

    @Before
    public void setUp() throws Exception {
        // Replies and requests are cleared for each test so that stubs and recorded calls from
        // another test cannot answer or satisfy this one.
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        prefs = new AppPrefs(app);
        prefs.setToken("tok1");
        prefs.setSocietyId("3");
        Portal.reply("GET", "/app_statuses_list.json", "{\"android_maintenance\":false}");
        Portal.reply("GET", "/api/users/account", ACCOUNT);
        Portal.reply("GET", "/admin/get_role.json", "{\"name\":\"resident\",\"permissions\":[]}");
        // Only the noticeboard module is active.
        Portal.reply("GET", "/active_society_modules.json", "{\"code\":200,\"lock_fees\":[{\"id\":1,\"module\":\"NOTICEBOARD\",\"active\":true,\"visible\":true}]}");
        Portal.reply("GET", "/estate_builders/7.json", PROJECTS);
    }

    /** Home for a user with no residence shows the builder's other projects; tap the first. */
    AppRun projectDetail() throws Exception {
        // MenuPermissions.instance is static, so it is reset to make the home page build
        // permissions from this test's role reply.
        MenuPermissions.instance = null;
        AppRun run = new AppRun();
        run.start(new Intent(app, CRMActivity.class));
        // The long run covers the chain of startup requests before the project list is read.
        run.run(5000);
        RecyclerView list = run.current.findViewById(R.id.mRecyclerView);
        assertEquals(1, list.getChildCount());
        assertEquals("Palm Court II", ((TextView) list.getChildAt(0).findViewById(R.id.mTextProjectTitle)).getText().toString());
        AppRun.tap(list.getChildAt(0), "Palm Court II");
        run.run(2500);
        assertEquals(OtherProjectDetailActivity.class, run.current.getClass());
        return run;
    }

    @Test
    public void projectDetailShowsProjectAndDocuments() throws Exception {
        AppRun run = projectDetail();
        assertEquals("Palm Court II", ((TextView) run.current.findViewById(R.id.mTextProjectTitle)).getText().toString());
        assertEquals("Two and three bedroom homes", ((TextView) run.current.findViewById(R.id.mTextProjectDescription)).getText().toString());
        assertEquals("4", ((TextView) run.current.findViewById(R.id.mTextTotalHearts)).getText().toString());
        assertEquals(1, ((RecyclerView) run.current.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void enquirePostsReferralAndThanks() throws Exception {
        // The stored contact number is what the referral sends as ref_phone.
        prefs.setContactNumber("9800000001");
        Portal.reply("POST", "/referrals.json", "{\"message\":\"ok\",\"referrals\":[{\"id\":9}]}");
        AppRun run = projectDetail();
        assertEquals("Enquire Now", run.texts().get(0));
        AppRun.tap("Enquire Now");
        run.run(2000);
        JSONObject referral = new JSONObject(Portal.last("POST", "/referrals.json").body).getJSONArray("referrals").getJSONObject(0);
        assertEquals("Palm Court II", referral.getString("project_name"));
        assertEquals("9800000001", referral.getString("ref_phone"));
        // society_id comes from the stored preference "3", sent as a string.
        assertEquals("3", referral.getString("society_id"));
        android.app.AlertDialog thanks = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(thanks.isShowing());
        // The message wraps the project name as-is, including the space before the period and
        // before the exclamation mark.
        assertEquals("Thank you for your enquiry regarding Palm Court II . Our sales team will get back to you shortly !",
                shadowMessage(thanks));
        AppRun.tap("OK");
        run.run(300);
        // OK on the thank-you dialog finishes the detail activity.
        assertTrue(run.current.isFinishing());
    }

    /**
     * Reads an AlertDialog's message through the platform's android.R.id.message view.
     */
    static String shadowMessage(android.app.AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
