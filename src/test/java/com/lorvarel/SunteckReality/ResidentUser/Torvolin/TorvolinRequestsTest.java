/*
 * Robolectric tests that drive the fit-out request screens end to end against canned HTTP replies
 * held by Portal. setUp empties Portal, stores the token and society id in prefs, and registers
 * the replies that the home screen and the Torvolin list fetch. Each test adds replies for its own
 * endpoints before the step that calls them, then reads the recorded requests back through
 * Portal.last. The helpers build on each other: torvolinList reaches the list, paymentScreen goes
 * on from there to the payment screen, and the two pay tests start from paymentScreen. Every step
 * asserts the screen it lands on, so a broken hop fails close to where it breaks.
 */
package com.lorvarel.SunteckReality.ResidentUser.Torvolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.Home.activity.CRMActivity;
import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Torvolin.activity.CreateTorvolinActivity;
import com.lorvarel.SunteckReality.ResidentUser.Torvolin.activity.TorvolinDetailActivity;
import com.lorvarel.SunteckReality.ResidentUser.Torvolin.activity.TorvolinPaymentMethodActivity;

import app.prefs.AppPrefs;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import portal.Portal;

/** Torvolin (fit-out) requests from My Account: list, start, pay at site, online: no payment, view, comment. */
@RunWith(RobolectricTestRunner.class)
public class TorvolinRequestsTest {
    /**
     * The account reply agrees with prefs: its spree_api_key equals the stored token, and its
     * society id equals the stored society id.
     */
    static final String ACCOUNT = "{\"id\":5,\"firstname\":\"Asha\",\"lastname\":\"Rao\",\"email\":\"asha@example.org\","
            + "\"mobile\":\"9800000001\",\"number_verified\":1,\"approve\":true,\"spree_api_key\":\"tok1\","
            + "\"society\":{\"id\":3,\"building_name\":\"Palm Court\",\"url\":\"\"},\"residences\":[]}";
    /**
     * The FITOUTS module carries a percentage fee at rate 10. The module_for_society reply in
     * setUp has the same rate, so either source shows the fee as "10.0%".
     */
    static final String MODULES = "{\"code\":200,\"lock_fees\":[{\"id\":1,\"module\":\"FITOUTS\",\"fee_type\":\"percentage\",\"rate\":10,\"active\":true,\"visible\":true}]}";
    /**
     * One request serves as the list row, the detail reply and the create reply. Its amount of
     * 1100.0 is the category amount of 1000 plus 10% of 1000.
     */
    static final String REQUEST = "{\"id\":12,\"torvolin_category_id\":3,\"category_name\":\"Flooring\",\"created_at\":\"2026-11-02T10:00:00.000+05:30\","
            + "\"updated_at\":\"2026-11-03T10:00:00.000+05:30\",\"description\":\"Replace tiles\",\"start_date\":\"2026-12-20\","
            + "\"pay_mode\":\"PAY AT SITE\",\"status_name\":\"Open\",\"amount\":1100.0}";

    Application app;
    AppPrefs prefs;

    @Before
    public void setUp() throws Exception {
        // Clearing replies and requests keeps an earlier test's canned answers out of this test.
        // It also makes Portal.last see only calls made by this test.
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        prefs = new AppPrefs(app);
        prefs.setToken("tok1");
        prefs.setSocietyId("3");
        // These replies cover the calls made while CRMActivity starts up. The role grants no
        // sections, so nothing in these tests comes from role permissions.
        Portal.reply("GET", "/app_statuses_list.json", "{\"android_maintenance\":false}");
        Portal.reply("GET", "/api/users/account", ACCOUNT);
        Portal.reply("GET", "/admin/get_role.json", "{\"name\":\"resident\",\"permissions\":[]}");
        // The create form queries this endpoint with fee_for_id=3&module=FITOUTS, as paymentScreen
        // asserts.
        Portal.reply("GET", "/module_for_society.json", "{\"code\":200,\"module\":\"FITOUTS\",\"fee_type\":\"percentage\",\"rate\":10}");
        Portal.reply("GET", "/active_society_modules.json", MODULES);
        // The list endpoint wraps the single REQUEST, so the list shows exactly one row.
        Portal.reply("GET", "/torvolin_requests.json", "{\"torvolin_requests\":[" + REQUEST + "]}");
    }

    /** Home, then bottom nav "My Account", then the Torvolin row. */
    AppRun torvolinList() throws Exception {
        AppRun run = new AppRun();
        run.start(new Intent(app, CRMActivity.class));
        run.run(3000);
        ((BottomNavigationView) run.current.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_user);
        run.run(1500);
        AppRun.tap("Torvolin");
        run.run(2500);
        return run;
    }

    @Test
    public void listShowsRequestsAndRowOpensDetail() throws Exception {
        // The detail reply is registered before navigating, because tapping the row makes the
        // detail screen fetch this path.
        Portal.reply("GET", "/torvolin_requests/12.json", REQUEST);
        AppRun run = torvolinList();
        RecyclerView list = run.current.findViewById(R.id.mRecyclerView);
        assertEquals(1, list.getChildCount());
        // The number column shows "#" followed by the request id, so id 12 reads "#12".
        assertEquals("#12", ((TextView) list.getChildAt(0).findViewById(R.id.mTxtTorvoLinNumber)).getText().toString());
        assertEquals("Flooring", ((TextView) list.getChildAt(0).findViewById(R.id.mTxtTorvoLinTitle)).getText().toString());
        assertEquals("PAY AT SITE", ((TextView) list.getChildAt(0).findViewById(R.id.mTxtPaymentMode)).getText().toString());
        AppRun.tap(list.getChildAt(0), "Flooring");
        run.run(2500);
        assertEquals(TorvolinDetailActivity.class, run.current.getClass());
        // The detail fetch sends the token as its only query parameter.
        assertEquals("token=tok1", Portal.last("GET", "/torvolin_requests/12.json").query);
        assertEquals("Replace tiles", ((TextView) run.current.findViewById(R.id.mTxtTorvoLinDescription)).getText().toString());
        assertEquals("Open", ((TextView) run.current.findViewById(R.id.mTxtTorvoLinStatus)).getText().toString());
        // REQUEST has no payment-status field, and the detail screen shows "Pending" for it.
        assertEquals("Pending", ((TextView) run.current.findViewById(R.id.mTxtPaymentStatus)).getText().toString());
        // A rate of 10 is shown as the float value followed by a percent sign, which gives
        // "10.0%".
        assertEquals("10.0%", ((TextView) run.current.findViewById(R.id.mTxtTotalConvenience)).getText().toString());
    }

    @Test
    public void commentIsPostedAndDetailReloads() throws Exception {
        Portal.reply("GET", "/torvolin_requests/12.json", REQUEST);
        Portal.reply("POST", "/crm/create_osr_log.json", "{\"code\":200}");
        AppRun run = new AppRun();
        // This test opens the detail screen directly. The id is passed as the string "12", not as
        // an int.
        run.start(new Intent(app, TorvolinDetailActivity.class).putExtra("id", "12"));
        run.run(2000);
        AppRun.type(((EditText) run.current.findViewById(R.id.mEditCommentTitle)), "Work starts Monday");
        // Requests are cleared after the first load. A GET of the detail found later can then only
        // come from the reload that follows the comment.
        Portal.clearRequests();
        AppRun.tap("Add Comment");
        run.run(2500);
        // The comment is posted under an osr_log object. It is tied to the request through about
        // "TorvolinRequest" and about_id, which holds the id as a string.
        JSONObject log = new JSONObject(Portal.last("POST", "/crm/create_osr_log.json").body).getJSONObject("osr_log");
        assertEquals("Work starts Monday", log.getString("comment"));
        assertEquals("TorvolinRequest", log.getString("about"));
        assertEquals("12", log.getString("about_id"));
        assertEquals("Comment updated successfully", ShadowToast.getTextOfLatestToast());
        assertNotNull(Portal.last("GET", "/torvolin_requests/12.json"));
    }

    /** From the list's button to the payment screen, with the category priced and the fee added. */
    AppRun paymentScreen() throws Exception {
        // This reply holds a single category, id 3, priced at 1000. Spinner position 1 selects it,
        // so position 0 holds an entry that does not come from this reply.
        Portal.reply("GET", "/torvolin_categories.json", "{\"torvolin_categories\":[{\"id\":3,\"name\":\"Flooring\",\"amount\":1000}]}");
        AppRun run = torvolinList();
        AppRun.tap("Add");
        run.run(2500);
        assertEquals(CreateTorvolinActivity.class, run.current.getClass());
        assertEquals("fee_for_id=3&module=FITOUTS&token=tok1", Portal.last("GET", "/module_for_society.json").query);
        ((Spinner) run.current.findViewById(R.id.mSpinnerCategory)).setSelection(1);
        run.run(500);
        // With a price of 1000 and a fee of 10%, the total is 1000 + 100 = 1100.0.
        assertEquals("1000", ((TextView) run.current.findViewById(R.id.mTxtTorvoLinAmount)).getText().toString());
        assertEquals("10.0%", ((TextView) run.current.findViewById(R.id.mTxtTorvoLinConvenience)).getText().toString());
        assertEquals("1100.0", ((TextView) run.current.findViewById(R.id.mTxtTorvoLinTotal)).getText().toString());
        AppRun.type(((EditText) run.current.findViewById(R.id.mDescription)), "Replace tiles");
        AppRun.type(((TextView) run.current.findViewById(R.id.mTxtTorvoLinStartDate)), "2026-12-20");
        // The terms box has to be ticked before Submit goes on; formNeedsTermsAccepted covers the
        // case where it is left unticked.
        AppRun.tap("I agree to the Terms and Conditions");
        AppRun.tap("Submit");
        run.run(2000);
        assertEquals(TorvolinPaymentMethodActivity.class, run.current.getClass());
        // The form hands its values to the payment screen as string extras: the category id, the
        // total and the start date.
        Intent sent = run.current.getIntent();
        assertEquals("3", sent.getStringExtra("torvolin_category_id"));
        assertEquals("1100.0", sent.getStringExtra("amount"));
        assertEquals("2026-12-20", sent.getStringExtra("start_date"));
        return run;
    }

    @Test
    public void payAtSitePostsTheRequestAndReturnsToFitouts() throws Exception {
        // Only the site-payment path posts a request, so only this test registers a POST reply.
        Portal.reply("POST", "/torvolin_requests.json", REQUEST);
        AppRun run = paymentScreen();
        AppRun.tap("Pay at Site");
        AppRun.tap("Submit");
        run.run(2500);
        JSONObject sent = new JSONObject(Portal.last("POST", "/torvolin_requests.json").body).getJSONObject("torvolin_request");
        assertEquals("PAY AT SITE", sent.getString("pay_mode"));
        assertEquals("Replace tiles", sent.getString("description"));
        // society_id comes from the prefs value set in setUp, sent as a string.
        assertEquals("3", sent.getString("society_id"));
        // After the create succeeds, the app lands on the module page with moduleName "Fitouts".
        assertEquals(MySocietyActivity.class, run.current.getClass());
        assertEquals("Fitouts", run.current.getIntent().getStringExtra("moduleName"));
    }

    @Test
    public void payOnlineSendsNothing() throws Exception {
        // No create reply is registered here; the null from Portal.last shows that no request was
        // made.
        AppRun run = paymentScreen();
        AppRun.tap("Pay Online");
        AppRun.tap("Submit");
        run.run(1000);
        // With Pay Online chosen, Submit shows this toast and posts nothing.
        assertEquals("Please Select Payment Option", ShadowToast.getTextOfLatestToast());
        assertNull(Portal.last("POST", "/torvolin_requests.json"));
    }

    @Test
    public void formNeedsTermsAccepted() throws Exception {
        // This test starts the form directly, without the list, so only the categories reply is
        // needed.
        Portal.reply("GET", "/torvolin_categories.json", "{\"torvolin_categories\":[{\"id\":3,\"name\":\"Flooring\",\"amount\":1000}]}");
        AppRun run = new AppRun();
        run.start(new Intent(app, CreateTorvolinActivity.class));
        run.run(2000);
        ((Spinner) run.current.findViewById(R.id.mSpinnerCategory)).setSelection(1);
        AppRun.type(((EditText) run.current.findViewById(R.id.mDescription)), "Replace tiles");
        AppRun.type(((TextView) run.current.findViewById(R.id.mTxtTorvoLinStartDate)), "2026-12-20");
        AppRun.tap("Submit");
        run.run(1000);
        // The expected text begins with a space; the assertion compares the whole string exactly.
        assertEquals(" Please agree to the Terms & Conditions to proceed", ShadowToast.getTextOfLatestToast());
        assertEquals(CreateTorvolinActivity.class, run.current.getClass());
    }
}
