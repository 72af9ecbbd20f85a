/*
 * Robolectric tests for the admin Manage User screen, run against the Portal fake server. setUp
 * clears earlier replies and requests, signs in an admin, and registers canned member lists for
 * the pending, approved and rejected endpoints. Each test opens one tab through openTab, reads the
 * rows of that tab's fragment, and checks the query strings and JSON bodies that Portal recorded.
 * Expected query values come from the signed-in admin's society and token.
 */
package admin.manageuser.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.lorvarel.SunteckReality.Admin.AdminActivityTest;
import com.lorvarel.SunteckReality.Admin.ManageUser.activity.AdminUserManageActivity;
import com.lorvarel.SunteckReality.Admin.ManageUser.activity.ManageUserDetailsActivity;
import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.R;

import app.prefs.AppPrefs;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import portal.Portal;

/** Manage User tab of the admin area: pending list + search, approve/reject, approved list, disable, rejected list. */
@RunWith(RobolectricTestRunner.class)
public class ManageUserListTest {
    /**
     * Section keys passed to openAdmin for this area, together with the "EVENT" argument.
     */
    static final String[] SECTIONS = {"spree_society_admin", "spree_manage_users"};

    /**
     * The flat is "10" followed by the last digit of the id. Id 11 gives "101" and id 12 gives
     * "102", so with block "A", members 11, 21 and 31 all show "A/101".
     */
    static String member(int id, String first, String last, String mobile, String status) {
        return "{\"id\":" + id + ",\"id_society\":\"3\",\"created_at\":\"2026-12-01T10:00:00.000+05:30\",\"status\":\"" + status + "\","
                + "\"user\":{\"firstname\":\"" + first + "\",\"lastname\":\"" + last + "\",\"mobile\":\"" + mobile + "\",\"email\":\"m" + id + "@example.org\"},"
                + "\"user_flat\":{\"block\":\"A\",\"flat\":\"10" + id % 10 + "\",\"ownership\":\"Owner\"}}";
    }

    /**
     * Joins member objects under "user_societies", the array that every list reply here uses.
     */
    static String list(String... members) {
        return "{\"user_societies\":[" + String.join(",", members) + "]}";
    }

    Application app;
    /**
     * Kept so a test can change the society id before opening a tab.
     */
    AppPrefs prefs;

    @Before
    public void setUp() throws Exception {
        // Replies and recorded requests are cleared after starting Portal, so nothing carries over
        // from an earlier test.
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        prefs = AdminActivityTest.signedInAdmin(app);
        // Two pending members, one approved and one rejected. Tests that send a PUT add their own
        // replies before opening a tab.
        Portal.reply("GET", "/user_societies.json", list(member(11, "Ravi", "Kumar", "9800000011", "Pending"),
                member(12, "Meena", "Shah", "9800000012", "Pending")));
        Portal.reply("GET", "/approved_user_societies.json", list(member(21, "Anil", "Das", "9800000021", "Approved")));
        Portal.reply("GET", "/rejected_user_societies.json", list(member(31, "Joy", "Sen", "9800000031", "Rejected")));
    }

    AppRun openTab(String tab) throws Exception {
        AppRun run = AdminActivityTest.openAdmin(app, "Manage User", SECTIONS, "EVENT");
        UserManageFragment host = AdminActivityTest.fragment(run.current, UserManageFragment.class);
        // The tab is found by its visible label. run(2000) follows, so the tab's list request has
        // been answered before a test reads the page.
        AppRun.tap(host.getView(), tab);
        run.run(2000);
        return run;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pendingListShowsMembersAndSearchFilters() throws Exception {
        AppRun run = openTab("Pending User");
        // The whole query string is compared, so parameter order matters.
        assertEquals("society_id=3&token=tok1", Portal.last("GET", "/user_societies.json").query);
        PendingUserFragment page = AdminActivityTest.fragment(run.current, PendingUserFragment.class);
        assertEquals(2, page.recyclerView.getChildCount());
        View row = page.recyclerView.getChildAt(0);
        // Only the date part of the creation timestamp is shown on a pending row.
        assertEquals("2026-12-01", text(row, R.id.mTextDate));
        assertEquals("Ravi Kumar", text(row, R.id.nameValue));
        assertEquals("A/101", text(row, R.id.flatValue));
        assertEquals("9800000011", text(row, R.id.phoneValue));
        assertEquals("Owner", text(row, R.id.txtType));
        // The search matches the last name regardless of case: "shah" keeps "Meena Shah" and drops
        // "Ravi Kumar".
        AppRun.type(page.searchEditText, "shah");
        run.run(500);
        assertEquals("1 result found", page.searchResultText.getText().toString());
        assertEquals(1, page.recyclerView.getChildCount());
        assertEquals("Meena Shah", text(page.recyclerView.getChildAt(0), R.id.nameValue));
    }

    @Test
    public void approveAndRejectSendUpdateAndReopenPendingTab() throws Exception {
        // Both PUT replies are registered before the tab opens, one per pending member.
        Portal.reply("PUT", "/user_societies/11.json", "{\"id\":11}");
        Portal.reply("PUT", "/user_societies/12.json", "{\"id\":12}");
        AppRun run = openTab("Pending User");
        // With follow off, the test keeps working on the same PendingUserFragment after Approve,
        // so the second row can still be tapped for Reject.
        run.follow = false;
        PendingUserFragment page = AdminActivityTest.fragment(run.current, PendingUserFragment.class);
        AppRun.tap(page.recyclerView.getChildAt(0), "Approve");
        run.run(2000);
        Portal.Call approve = Portal.last("PUT", "/user_societies/11.json");
        // The update sends token first and id_society second, a different order and parameter name
        // from the list request.
        assertEquals("token=tok1&id_society=3", approve.query);
        // Approve sends the string "1" inside "user_society"; Reject below sends the string "0".
        assertEquals("1", new JSONObject(approve.body).getJSONObject("user_society").get("approve"));
        Intent next = run.intents.get(run.intents.size() - 1);
        assertEquals(AdminUserManageActivity.class.getName(), next.getComponent().getClassName());
        // Position 0 is the pending tab that the admin screen is asked to reopen on.
        assertEquals(0, next.getIntExtra("AdminUserPosition", -1));
        AppRun.tap(page.recyclerView.getChildAt(1), "Reject");
        run.run(2000);
        assertEquals("0", new JSONObject(Portal.last("PUT", "/user_societies/12.json").body).getJSONObject("user_society").get("approve"));
    }

    @Test
    public void approvedListAndDisable() throws Exception {
        // The disable reply reports the member as rejected.
        Portal.reply("PUT", "/user_societies/21.json", "{\"id\":21,\"status\":\"Rejected\"}");
        AppRun run = openTab("Approved User");
        assertEquals("society_id=3&token=tok1", Portal.last("GET", "/approved_user_societies.json").query);
        ApprovedUserFragment page = AdminActivityTest.fragment(run.current, ApprovedUserFragment.class);
        // A search that finds no one, then clearing the box, lists everyone again.
        AppRun.type(page.searchEditText, "zz");
        run.run(300);
        assertEquals(0, page.recyclerView.getChildCount());
        AppRun.type(page.searchEditText, "");
        run.run(300);
        assertEquals(1, page.recyclerView.getChildCount());
        // With the box empty, the result line is INVISIBLE rather than GONE, so it keeps its space
        // in the layout.
        assertEquals(View.INVISIBLE, page.searchResultText.getVisibility());
        View row = page.recyclerView.getChildAt(0);
        assertEquals("Anil Das", text(row, R.id.nameValue));
        // The approved tab shows the same timestamp as day/month/year, not in the pending tab's
        // form.
        assertEquals("01/12/2026", text(row, R.id.mTextDate));
        assertEquals("A/101", text(row, R.id.flatValue));
        AppRun.tap(row, "Disable");
        run.run(2000);
        Portal.Call disable = Portal.last("PUT", "/user_societies/21.json");
        assertEquals("token=tok1", disable.query);
        // Disable sends approve as the number 0, compared here as an Integer, unlike the string
        // values sent from the pending tab.
        assertEquals(0, new JSONObject(disable.body).getJSONObject("user_society").get("approve"));
        Intent next = run.intents.get(run.intents.size() - 1);
        assertEquals(AdminUserManageActivity.class.getName(), next.getComponent().getClassName());
        // Position 1 asks the admin screen to come back on its second tab.
        assertEquals(1, next.getIntExtra("AdminUserPosition", -1));
        // Follow is left on here, so run.current is the reopened admin screen itself.
        assertEquals(AdminUserManageActivity.class, run.current.getClass());
        // The first two visible texts are the screen title and the first tab label.
        assertEquals(java.util.List.of("Manage User", "Pending User"), run.texts().subList(0, 2));
        // The requested page's tab is the selected one.
        assertTrue(((ViewGroup) run.current.findViewById(R.id.tab_layout)).getChildAt(1).isSelected());
    }

    @Test
    public void rejectedListOpensDetails() throws Exception {
        AppRun run = openTab("Rejected User");
        assertEquals("society_id=3&token=tok1", Portal.last("GET", "/rejected_user_societies.json").query);
        RejectedUserFragment page = AdminActivityTest.fragment(run.current, RejectedUserFragment.class);
        View row = page.recyclerView.getChildAt(0);
        assertEquals("Joy Sen", text(row, R.id.nameValue));
        assertEquals("9800000031", text(row, R.id.phoneValue));
        // Tapping the member's name opens the details screen for that member.
        AppRun.tap(row, "Joy Sen");
        run.run(2000);
        assertEquals(ManageUserDetailsActivity.class, run.current.getClass());
        assertEquals("Joy Sen", ((TextView) run.current.findViewById(R.id.nameTXT)).getText().toString());
        // Both the approve button and the reject text are GONE for a member who is already
        // rejected.
        assertEquals(View.GONE, run.current.findViewById(R.id.approvedBTN).getVisibility());
        assertEquals(View.GONE, run.current.findViewById(R.id.rejectTXT).getVisibility());
    }

    @Test
    public void noSocietyShowsMessageAndSendsNothing() throws Exception {
        // With the society id set to "blank" before opening, no list request may go out, and the
        // page shows the not_in_society text instead.
        prefs.setSocietyId("blank");
        AppRun run = openTab("Pending User");
        PendingUserFragment page = AdminActivityTest.fragment(run.current, PendingUserFragment.class);
        assertNull(Portal.last("GET", "/user_societies.json"));
        assertEquals(app.getString(R.string.not_in_society), page.noDataText.getText().toString());
    }
}
