/*
 * Tests the My Guests list in the tab activity. openList serves a chosen gatekeepers reply, starts
 * the activity and returns the run, and list and row reach the VisitorCornerFragment's recycler
 * through fragment. Tests tap buttons inside the first row, then check Portal's recorded query and
 * body, the toast, and the intent that reopens the tab activity or opens the detail view. fragment
 * and its helper find also serve the create and detail tests for locating fragments nested inside
 * others.
 */
package com.lorvarel.SunteckReality.ResidentUser.Visitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Visitor.activity.NewExpectedVisitorInDetailView;
import com.lorvarel.SunteckReality.ResidentUser.Visitor.activity.VisitorsTabActivity;

import app.permissions.MenuPermissions;
import app.prefs.AppPrefs;
import app.visitor.create.VisitorCornerFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import portal.Portal;

/** The expected-visitor list (paging, errors, approve, reject, accompany, delete, favourite, gate pass). */
@RunWith(RobolectricTestRunner.class)
public class VisitorListTest {
    /**
     * A pending guest with one host (id 7, approve 0) and an OTP; the paging test clones it with
     * ids 100 to 114.
     */
    static final String GUEST = "{\"id\":42,\"guest_name\":\"Ravi Kumar\",\"guest_number\":\"9800000002\",\"guest_type\":\"Guest\","
            + "\"approve\":0,\"expected_at\":\"2026-12-20T10:30:00.000+0530\",\"created_at\":\"2026-12-16T09:00:00.000+0530\","
            + "\"visit_purpose\":\"Meeting\",\"guest_vehicle_number\":\"MH01AB1234\",\"otp_string\":\"4321\","
            + "\"visitor_hosts\":[{\"id\":7,\"approve\":0}]}";

    Application app;
    AppPrefs prefs;

    @Before
    public void setUp() throws Exception {
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        prefs = new AppPrefs(app);
        prefs.setToken("tok1");
        prefs.setSocietyId("3");
        prefs.setFirstName("Asha");
        MenuPermissions.getInstance().context = null;
        Portal.reply("GET", "/admin/get_role.json", VisitorTabsTest.ROLE);
        Portal.reply("GET", "/active_society_modules.json", VisitorTabsTest.MODULES);
    }

    /** The first fragment of a type among the activity's fragments and their child fragments. */
    public static <T> T fragment(Activity activity, Class<T> type) {
        // Throws AssertionError instead of returning null, so a missing fragment fails the test at
        // the lookup with the type's name in the message.
        T found = find(((FragmentActivity) activity).getSupportFragmentManager(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }

    static <T> T find(androidx.fragment.app.FragmentManager fm, Class<T> type) {
        // Depth-first: each fragment is either the match or is searched through its child fragment
        // manager before the next sibling, so a nested match in an earlier fragment wins over a
        // later top-level one.
        for (Fragment f : fm.getFragments()) {
            T found = type.isInstance(f) ? type.cast(f) : find(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    AppRun openList(String gatekeepers) throws Exception {
        Portal.reply("GET", "/gatekeepers.json", gatekeepers);
        AppRun run = new AppRun();
        run.follow = false;
        run.start(new Intent(app, VisitorsTabActivity.class));
        run.run(3000);
        return run;
    }

    RecyclerView list(AppRun run) {
        return fragment(run.current, VisitorCornerFragment.class).recyclerView;
    }

    View row(AppRun run, int id) {
        // Always the first row; the tests that use it serve a single visitor or check the first
        // row of a page.
        return list(run).getChildAt(0).findViewById(id);
    }

    @Test
    public void listShowsVisitorsAndPagesOnScroll() throws Exception {
        StringBuilder page = new StringBuilder("{\"pages\":2,\"gatekeepers\":[");
        // Fifteen copies with ids 100 to 114 fill one page, matching per_page=15; pages is 2, so
        // the list can ask for more.
        for (int i = 0; i < 15; i++) {
            page.append(i == 0 ? "" : ",").append(GUEST.replace("\"id\":42", "\"id\":" + (100 + i)));
        }
        AppRun run = openList(page.append("]}").toString());
        assertEquals("token=tok1&society_id=3&page=1&per_page=15", Portal.last("GET", "/gatekeepers.json").query);
        assertEquals(15, list(run).getChildCount());
        assertEquals("Ravi Kumar", ((TextView) row(run, R.id.mTextVisitorName)).getText().toString());
        assertEquals("9800000002", ((TextView) row(run, R.id.mTextMobileNumber)).getText().toString());
        assertEquals(app.getString(R.string.status_pending), ((TextView) row(run, R.id.mStatus)).getText().toString());
        // Drags until the recycler can scroll down no further, capped at 20 drags so the loop ends
        // even if the bottom is never reached.
        for (int i = 0; i < 20 && list(run).canScrollVertically(1); i++) {
            AppRun.dragUp(list(run));
        }
        run.run(2000);
        assertEquals("token=tok1&society_id=3&page=2&per_page=15", Portal.last("GET", "/gatekeepers.json").query);
        // Page 2 is served by the same registered reply, so another 15 rows arrive and the count
        // becomes 30.
        assertEquals(30, list(run).getChildCount());
    }

    @Test
    public void emptyListAndNoSocietyShowMessages() throws Exception {
        AppRun run = openList("{\"pages\":0,\"gatekeepers\":[]}");
        assertEquals(app.getString(R.string.no_data_error), fragment(run.current, VisitorCornerFragment.class).errorText.getText().toString());
        // A society id of blank is treated as no society: the list shows the not-in-society
        // message.
        prefs.setSocietyId("blank");
        // Requests are cleared first, so the null below shows the second opening sent no list
        // request at all.
        Portal.clearRequests();
        run = openList("{}");
        assertEquals(app.getString(R.string.not_in_society), fragment(run.current, VisitorCornerFragment.class).errorText.getText().toString());
        assertEquals(null, Portal.last("GET", "/gatekeepers.json"));
    }

    @Test
    public void serverErrorShowsItsMessage() throws Exception {
        // A 422 reply with an error field makes the list toast that field's text and hide its
        // progress bar.
        Portal.reply("GET", "/gatekeepers.json", 422, "{\"error\":\"Society not active\"}");
        AppRun run = new AppRun();
        run.start(new Intent(app, VisitorsTabActivity.class));
        run.run(3000);
        assertTrue(ShadowToast.showedToast("Society not active"));
        assertEquals(View.GONE, fragment(run.current, VisitorCornerFragment.class).progressBar.getVisibility());
    }

    @Test
    public void approveFromListSendsFirstHostAndReopensTabs() throws Exception {
        AppRun run = openList("{\"pages\":1,\"gatekeepers\":[" + GUEST + "]}");
        Portal.reply("PUT", "/update_visitor_host/42.json", "{\"id\":42}");
        run.intents.clear();
        AppRun.tap(list(run).getChildAt(0), "Approve");
        run.run(2000);
        Portal.Call call = Portal.last("PUT", "/update_visitor_host/42.json");
        // From the list, the host id is the visitor's first host, id 7, and the body wraps approve
        // 1 in a gatekeeper object.
        assertEquals("host_id=7&token=tok1", call.query);
        assertEquals("1", new JSONObject(call.body).getJSONObject("gatekeeper").getString("approve"));
        assertEquals(app.getString(R.string.visitor_approved), ShadowToast.getTextOfLatestToast());
        assertEquals(VisitorsTabActivity.class.getName(), run.intents.get(0).getComponent().getClassName());
    }

    @Test
    public void rejectFromListSendsApproveTwo() throws Exception {
        AppRun run = openList("{\"pages\":1,\"gatekeepers\":[" + GUEST + "]}");
        Portal.reply("PUT", "/update_visitor_host/42.json", "{\"id\":42}");
        AppRun.tap(list(run).getChildAt(0), "Reject");
        run.run(2000);
        // Reject uses the same endpoint and body shape, with approve 2.
        assertEquals("2", new JSONObject(Portal.last("PUT", "/update_visitor_host/42.json").body).getJSONObject("gatekeeper").getString("approve"));
        assertEquals(app.getString(R.string.visitor_rejected), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accompanyFromListUpdatesGatekeeper() throws Exception {
        AppRun run = openList("{\"pages\":1,\"gatekeepers\":[" + GUEST + "]}");
        Portal.reply("PUT", "/gatekeepers/42.json", "{\"id\":42}");
        run.intents.clear();
        AppRun.tap(list(run).getChildAt(0), "Accompany");
        run.run(2000);
        JSONObject sent = new JSONObject(Portal.last("PUT", "/gatekeepers/42.json").body).getJSONObject("gatekeeper");
        // Accompany goes to the visitor's own update endpoint with both approve and accompany set
        // to 1, then reopens the tab activity.
        assertEquals("1", sent.getString("approve"));
        assertEquals("1", sent.getString("accompany"));
        assertEquals(VisitorsTabActivity.class.getName(), run.intents.get(0).getComponent().getClassName());
    }

    @Test
    public void deleteFromListSendsDeleteAndReopensList() throws Exception {
        AppRun run = openList("{\"pages\":1,\"gatekeepers\":[" + GUEST + "]}");
        Portal.reply("DELETE", "/gatekeepers/42.json", "{\"code\":200,\"message\":\"Deleted\"}");
        run.intents.clear();
        AppRun.tap(list(run).getChildAt(0), "Delete");
        run.run(2000);
        // The delete request carries only the token.
        assertEquals("token=tok1", Portal.last("DELETE", "/gatekeepers/42.json").query);
        assertEquals(VisitorsTabActivity.class.getName(), run.intents.get(0).getComponent().getClassName());
    }

    @Test
    public void starMarksFavourite() throws Exception {
        AppRun run = openList("{\"pages\":1,\"gatekeepers\":[" + GUEST + "]}");
        Portal.reply("POST", "/favourite_visitors.json", "{\"message\":\"Created\",\"favourite_visitor\":{\"id\":9}}");
        AppRun.tap(list(run).getChildAt(0), "Favourite");
        run.run(2000);
        // The favourite body copies name, number, full vehicle number and type from the row's
        // visitor.
        JSONObject sent = new JSONObject(Portal.last("POST", "/favourite_visitors.json").body).getJSONObject("favourite_visitor");
        assertEquals("Ravi Kumar", sent.getString("guest_name"));
        assertEquals("9800000002", sent.getString("guest_number"));
        assertEquals("MH01AB1234", sent.getString("guest_vehicle_number"));
        assertEquals("Guest", sent.getString("guest_type"));
        assertEquals("Visitor has been marked as Favourite", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inviteSharesGatePassAfterStoragePermission() throws Exception {
        AppRun run = openList("{\"pages\":1,\"gatekeepers\":[" + GUEST + "]}");
        // The first tap and its run come before any chooser; only the activity started by the
        // second tap is inspected.
        AppRun.tap(list(run).getChildAt(0), "Invite");
        run.run(500);
        AppRun.tap(list(run).getChildAt(0), "Invite");
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://www.vendor.example"));
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The OTP and the long-form expected date land in the list fragment's static gate-pass
        // views.
        assertEquals("4321", VisitorCornerFragment.otpText.getText().toString());
        assertTrue(VisitorCornerFragment.shareText3.getText().toString().contains("20 December, 2026"));
    }

    @Test
    public void rowOpensVisitorDetail() throws Exception {
        AppRun run = openList("{\"pages\":1,\"gatekeepers\":[" + GUEST + "]}");
        run.intents.clear();
        AppRun.tap(list(run).getChildAt(0), "Ravi Kumar");
        run.run(500);
        Intent detail = run.intents.get(0);
        assertEquals(NewExpectedVisitorInDetailView.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the row position, 0 for the first row, and the name of the
        // screen it came from.
        assertEquals(0, detail.getIntExtra("position", -1));
        assertEquals("My Guests", detail.getStringExtra("from"));
    }
}
