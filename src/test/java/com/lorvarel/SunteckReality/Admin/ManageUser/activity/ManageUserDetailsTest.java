/*
 * Drives the admin Manage User flow under Robolectric. A signed-in admin opens the tab and taps
 * the one pending member row. The detail screen is then started from that intent after it is
 * written to a Parcel and read back. The tests check the bound fields, that Approve and Reject
 * send a PUT whose approve value is 1 or 0, that the screen rebinds from the PUT reply, and that
 * back leads to the admin screen on the Manage User module.
 */
package com.lorvarel.SunteckReality.Admin.ManageUser.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import com.lorvarel.SunteckReality.Admin.AdminActivity;
import com.lorvarel.SunteckReality.Admin.AdminActivityTest;
import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.R;

import admin.manageuser.ui.PendingUserFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import portal.Portal;

/** Member detail opened from the pending list, with approve / reject. */
@RunWith(RobolectricTestRunner.class)
public class ManageUserDetailsTest {
    /**
     * One pending member with a null approver; the approve test builds its PUT reply by string
     * replacement, so the literal substrings "\"Pending\"" and "\"approver_name\":null" must stay
     * exactly as written.
     */
    static final String MEMBER = "{\"id\":11,\"id_society\":\"3\",\"created_at\":\"2026-12-01T10:00:00.000+05:30\",\"status\":\"Pending\","
            + "\"approver_name\":null,\"user\":{\"firstname\":\"Ravi\",\"lastname\":\"Kumar\",\"mobile\":\"9800000011\",\"email\":\"ravi@example.org\"},"
            + "\"user_flat\":{\"block\":\"A\",\"flat\":\"101\",\"ownership\":\"Owner\",\"lives_here\":\"Yes\",\"residence_type\":\"Owner Family\"}}";

    Application app;

    @Before
    public void setUp() throws Exception {
        Portal.start();
        // Clearing both the canned replies and the recorded requests keeps one test's data and
        // calls out of the next test's Portal.last.
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        AdminActivityTest.signedInAdmin(app);
        // The pending list holds only MEMBER, so the tab shows a single row whose name text the
        // tap looks for.
        Portal.reply("GET", "/user_societies.json", "{\"user_societies\":[" + MEMBER + "]}");
    }

    AppRun openFromPendingRow() throws Exception {
        AppRun run = AdminActivityTest.openAdmin(app, "Manage User", new String[] {"spree_society_admin", "spree_manage_users"}, "EVENT");
        // With follow off, AppRun.run records the intent the row tap starts instead of starting
        // it, so the test can rebuild that intent first.
        run.follow = false;
        AppRun.tap(AdminActivityTest.fragment(run.current, PendingUserFragment.class).recyclerView, "Ravi Kumar");
        run.run(500);
        run.follow = true;
        // Following is turned back on, and the last recorded intent is parcelled before it starts,
        // so the detail screen gets its extras as copies rebuilt from a parcel, as the system
        // would deliver them.
        run.start(acrossProcess(run.intents.get(run.intents.size() - 1)));
        run.run(1000);
        assertEquals(ManageUserDetailsActivity.class, run.current.getClass());
        return run;
    }

    /** The intent as the system hands it to the new activity: written to a parcel and read back. */
    static Intent acrossProcess(Intent sent) {
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // Writing leaves the parcel position at its end, so it is reset to 0 before reading, or
        // createFromParcel would read past the data.
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return received;
    }

    String text(AppRun run, int id) {
        return ((TextView) run.current.findViewById(id)).getText().toString();
    }

    @Test
    public void pendingMemberDetailApproveRebindsFromReply() throws Exception {
        AppRun run = openFromPendingRow();
        assertEquals("Ravi Kumar", text(run, R.id.nameTXT));
        assertEquals("9800000011", text(run, R.id.txtMobile));
        assertEquals("ravi@example.org", text(run, R.id.txtEmail));
        assertEquals("Yes", text(run, R.id.txtLive));
        // A null approver_name is shown as "NA".
        assertEquals("NA", text(run, R.id.txtApprovedBy));
        assertEquals("Pending", text(run, R.id.approvedStatusTXT));
        assertEquals(View.VISIBLE, run.current.findViewById(R.id.approvedBTN).getVisibility());
        assertEquals(View.VISIBLE, run.current.findViewById(R.id.rejectTXT).getVisibility());
        // The reply is the same member turned Approved with an approver name, so the later asserts
        // prove the screen rebinds from the reply and not from local state.
        Portal.reply("PUT", "/user_societies/11.json", MEMBER.replace("\"Pending\"", "\"Approved\"").replace("\"approver_name\":null", "\"approver_name\":\"Asha Rao\""));
        AppRun.tap("Approve");
        run.run(2000);
        Portal.Call put = Portal.last("PUT", "/user_societies/11.json");
        // The query carries the session token and the member's id_society taken from MEMBER.
        assertEquals("token=tok1&id_society=3", put.query);
        assertEquals("1", new JSONObject(put.body).getJSONObject("user_society").get("approve"));
        assertEquals("Approved", text(run, R.id.approvedStatusTXT));
        assertEquals("Asha Rao", text(run, R.id.txtApprovedBy));
        // After approval only the approve button hides; reject stays visible.
        assertEquals(View.GONE, run.current.findViewById(R.id.approvedBTN).getVisibility());
        assertEquals(View.VISIBLE, run.current.findViewById(R.id.rejectTXT).getVisibility());
    }

    @Test
    public void rejectSendsZeroAndBackReturnsToManageUserTab() throws Exception {
        AppRun run = openFromPendingRow();
        // Follow is off, so the back press only records its intent and the test can read its
        // component and moduleName extra.
        run.follow = false;
        AppRun.tap("Reject");
        run.run(2000);
        assertEquals("0", new JSONObject(Portal.last("PUT", "/user_societies/11.json").body).getJSONObject("user_society").get("approve"));
        run.current.onBackPressed();
        run.run(500);
        Intent back = run.intents.get(run.intents.size() - 1);
        assertEquals(AdminActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("Manage User", back.getStringExtra("moduleName"));
    }
}
