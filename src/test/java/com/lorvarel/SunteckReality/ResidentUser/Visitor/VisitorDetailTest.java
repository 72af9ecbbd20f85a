/*
 * Exercises the detail screen of a single expected visitor. openDetail serves one visitor as the
 * only list page, taps its row in the tab activity and lands on the detail activity. Tests there
 * read widgets by id, tap Approve, Reject, Update, Invite or Notify Gatekeeper, and check the
 * request Portal recorded and the screen afterwards. Replies to approve, reject and update are
 * edited copies of VISITOR, so the refreshed screen shows what the reply says; the last test
 * reaches the same screen through the approve/reject broadcast receiver.
 */
package com.lorvarel.SunteckReality.ResidentUser.Visitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.CommonFiles.pushnotification.broadcastlisteners.VisitorApproveRejectReceiver;
import com.lorvarel.SunteckReality.ResidentUser.Visitor.activity.NewExpectedVisitorInDetailView;
import com.lorvarel.SunteckReality.ResidentUser.Visitor.activity.VisitorsTabActivity;

import app.permissions.MenuPermissions;
import app.prefs.AppPrefs;
import app.visitor.create.VisitorCornerFragment;
import app.visitor.remark.RemarkDialogFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import portal.Portal;

/** One expected visitor (view, approve, reject, edit, share, remark, notification action). */
@RunWith(RobolectricTestRunner.class)
public class VisitorDetailTest {
    /**
     * A pending guest with one host (id 7, approve 0), an OTP, a temperature, one move-in item
     * entry and no entry time; several tests patch it with String.replace before serving it.
     */
    static final String VISITOR = "{\"id\":42,\"guest_name\":\"Ravi Kumar\",\"guest_number\":\"9800000002\",\"guest_type\":\"Guest\","
            + "\"approve\":0,\"expected_at\":\"2026-12-20T10:30:00.000+0530\",\"visit_purpose\":\"Meeting\",\"notes\":\"Bring keys\","
            + "\"guest_vehicle_number\":\"MH01AB1234\",\"plus_person\":2,\"otp_string\":\"4321\",\"temperature\":98.4,\"flat\":\"A-101\","
            + "\"customer_visit\":{\"id\":0},\"gatekeeper_mimos\":[{\"id\":5,\"mimo_type\":\"move_in\",\"item_number\":3,\"details\":\"Sofa\",\"documents\":[]}],"
            + "\"visitor_hosts\":[{\"id\":7,\"approve\":0,\"status\":\"Pending\"}]}";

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
        // The society name stored here shows up in the gate-pass share text.
        prefs.setFirstName("Asha");
        prefs.setSocietyName("Palm Court");
        MenuPermissions.getInstance().context = null;
        Portal.reply("GET", "/admin/get_role.json", VisitorTabsTest.ROLE);
        Portal.reply("GET", "/active_society_modules.json", VisitorTabsTest.MODULES);
    }

    /** Opens My Guests and taps the visitor's row. */
    AppRun openDetail(String visitor) throws Exception {
        // The visitor becomes the only row of a one-page list, so child 0 of the recycler is its
        // row.
        Portal.reply("GET", "/gatekeepers.json", "{\"pages\":1,\"gatekeepers\":[" + visitor + "]}");
        AppRun run = new AppRun();
        // Unlike the form helper, follow keeps its default here, and run.current is checked to be
        // the detail activity after the row tap.
        run.start(new Intent(app, VisitorsTabActivity.class));
        run.run(3000);
        AppRun.tap(VisitorListTest.fragment(run.current, VisitorCornerFragment.class).recyclerView.getChildAt(0), "Ravi Kumar");
        run.run(1000);
        assertEquals(NewExpectedVisitorInDetailView.class, run.current.getClass());
        return run;
    }

    String text(AppRun run, int id) {
        return ((TextView) run.current.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsVisitor() throws Exception {
        AppRun run = openDetail(VISITOR);
        assertEquals("Ravi Kumar", text(run, R.id.mEditVisitorName));
        assertEquals("9800000002", text(run, R.id.mEditTextMobileNumber));
        // The vehicle number's last four characters are spread one per box, so MH01AB1234 shows 1
        // in the first box and 4 in the fourth.
        assertEquals("1", text(run, R.id.mEditVehicalONE));
        assertEquals("4", text(run, R.id.mEditVehicalFOUR));
        assertEquals("Meeting", text(run, R.id.mSpinnerCategory));
        assertEquals("20/12/2026", text(run, R.id.mTextExpectedDate));
        // The stored 10:30 time is shown in 12-hour form with AM; an absent guest_entry_time shows
        // Not Available.
        assertEquals("10:30 AM", text(run, R.id.mTextExpectedTime));
        assertEquals("Not Available", text(run, R.id.mVisitorEntryTime));
        assertEquals("Pending", text(run, R.id.status));
        assertEquals("Bring keys", text(run, R.id.mEditNotes));
        // Only the prefix is compared; the shown text begins with a space before 98.4.
        assertTrue(text(run, R.id.mTXTtemprature).startsWith(" 98.4"));
        assertEquals(View.VISIBLE, run.current.findViewById(R.id.mApprove).getVisibility());
        assertEquals("Move In", text(run, R.id.checkBoxInOut));
        assertEquals("3", text(run, R.id.mEditNumberofItem));
        assertEquals("Sofa", text(run, R.id.mEditNumberofItemList));
    }

    @Test
    public void approveSendsHostAndShowsReturnedVisitor() throws Exception {
        AppRun run = openDetail(VISITOR);
        // The reply turns the host's status to Approved and its approve to 1; the approve
        // replacement matches only the host entry, because the top-level approve is followed by
        // expected_at, not status. guest_entry_time is added as null.
        Portal.reply("PUT", "/update_visitor_host/42.json", VISITOR.replace("\"status\":\"Pending\"", "\"status\":\"Approved\"")
                .replace("\"approve\":0,\"status\"", "\"approve\":1,\"status\"").replace("{\"id\":42,", "{\"id\":42,\"guest_entry_time\":null,"));
        // Reset so the final assertion shows that approving sets the list's reload flag.
        VisitorCornerFragment.needsReload = false;
        AppRun.tap("Approve");
        run.run(2000);
        Portal.Call call = Portal.last("PUT", "/update_visitor_host/42.json");
        // The host id goes in the query and the decision in the body: approve 1 here, 2 for a
        // reject.
        assertEquals("host_id=7&token=tok1", call.query);
        assertEquals("1", new JSONObject(call.body).getJSONObject("gatekeeper").getString("approve"));
        assertEquals(app.getString(R.string.visitor_approved), ShadowToast.getTextOfLatestToast());
        assertEquals("Approved", text(run, R.id.status));
        // The approve button is hidden once the returned visitor is approved.
        assertEquals(View.GONE, run.current.findViewById(R.id.mApprove).getVisibility());
        assertTrue(VisitorCornerFragment.needsReload);
    }

    @Test
    public void rejectSendsApproveTwo() throws Exception {
        AppRun run = openDetail(VISITOR);
        Portal.reply("PUT", "/update_visitor_host/42.json", VISITOR.replace("\"status\":\"Pending\"", "\"status\":\"Rejected\"")
                .replace("{\"id\":42,", "{\"id\":42,\"guest_entry_time\":null,"));
        AppRun.tap("Reject");
        run.run(2000);
        assertEquals("2", new JSONObject(Portal.last("PUT", "/update_visitor_host/42.json").body).getJSONObject("gatekeeper").getString("approve"));
        assertEquals(app.getString(R.string.visitor_rejected), ShadowToast.getTextOfLatestToast());
        assertEquals("Rejected", text(run, R.id.status));
        // A rejected visitor's invite control is hidden.
        assertEquals(View.GONE, run.current.findViewById(R.id.inviteIMGTXT).getVisibility());
    }

    @Test
    public void updateSendsEditedFields() throws Exception {
        // A visitor of the user's flat: the expected date and time show and can be changed.
        AppRun run = openDetail(VISITOR.replace("\"flat\":\"A-101\",", "\"flat\":\"A-101\",\"user_flat\":{\"id\":21},"));
        // The update reply carries the next day's date, so the date shown afterwards proves the
        // screen redraws from the reply.
        Portal.reply("PUT", "/gatekeepers/42.json", VISITOR.replace("{\"id\":42,", "{\"id\":42,\"guest_entry_time\":null,").replace("2026-12-20", "2026-12-21"));
        AppRun.type(((EditText) run.current.findViewById(R.id.mEditAdditionalMember)), "3");
        AppRun.type(((TextView) run.current.findViewById(R.id.mTextExpectedDate)), "2026-12-21");
        // Typed date and time are sent joined by T as expected_at; untouched fields such as the
        // full vehicle number are sent as loaded.
        AppRun.type(((TextView) run.current.findViewById(R.id.mTextExpectedTime)), "11:00");
        AppRun.tap("Update");
        run.run(2000);
        JSONObject sent = new JSONObject(Portal.last("PUT", "/gatekeepers/42.json").body).getJSONObject("gatekeeper");
        assertEquals("Ravi Kumar", sent.getString("guest_name"));
        assertEquals("9800000002", sent.getString("guest_number"));
        assertEquals("MH01AB1234", sent.getString("guest_vehicle_number"));
        assertEquals("3", sent.getString("plus_person"));
        assertEquals("2026-12-21T11:00", sent.getString("expected_at"));
        assertEquals("Bring keys", sent.getString("notes"));
        assertEquals("Visitor Updated Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("21/12/2026", text(run, R.id.mTextExpectedDate));
    }

    @Test
    public void updateOfVisitorWithoutExpectedTimeLeavesItUnset() throws Exception {
        // Removing expected_at makes the date show Not Applicable, and an update must then leave
        // expected_at out of the body instead of sending a value built from that text.
        AppRun run = openDetail(VISITOR.replace("\"expected_at\":\"2026-12-20T10:30:00.000+0530\",", ""));
        Portal.reply("PUT", "/gatekeepers/42.json", VISITOR);
        assertEquals("Not Applicable", text(run, R.id.mTextExpectedDate));
        AppRun.tap("Update");
        run.run(2000);
        JSONObject sent = new JSONObject(Portal.last("PUT", "/gatekeepers/42.json").body).getJSONObject("gatekeeper");
        assertEquals("Ravi Kumar", sent.getString("guest_name"));
        assertFalse(sent.toString(), sent.has("expected_at"));
    }

    @Test
    public void updateWithoutNameSendsNothing() throws Exception {
        AppRun run = openDetail(VISITOR);
        // An empty name stops the update with a toast, and Portal records no PUT.
        AppRun.type(((EditText) run.current.findViewById(R.id.mEditVisitorName)), "");
        AppRun.tap("Update");
        run.run(500);
        assertEquals("Please Fill Name", ShadowToast.getTextOfLatestToast());
        assertNull(Portal.last("PUT", "/gatekeepers/42.json"));
    }

    @Test
    public void inviteSharesGatePassImage() throws Exception {
        AppRun run = openDetail(VISITOR);
        // Both storage permissions are granted before Invite, so a single tap reaches the share
        // chooser.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        AppRun.tap("Invite");
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, which carries the share text and an image stream.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.society-portal.example"));
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The gate pass is drawn into static views of the list fragment: its OTP text holds the
        // visitor's otp_string, and its third share text names the society from setUp and the
        // expected date in long form.
        assertEquals("4321", VisitorCornerFragment.otpText.getText().toString());
        assertTrue(VisitorCornerFragment.shareText3.getText().toString().contains("Palm Court on 20 December, 2026"));
    }

    @Test
    public void remarkToGatekeeperIsSent() throws Exception {
        // With an entry time set, the Notify Gatekeeper control is visible.
        AppRun run = openDetail(VISITOR.replace("{\"id\":42,", "{\"id\":42,\"guest_entry_time\":\"2026-12-20T10:40:00.000+0530\",\"guest_entry_time_show\":\"10:40\","));
        assertEquals(View.VISIBLE, run.current.findViewById(R.id.tvNotifyGatekeeper).getVisibility());
        AppRun.tap("Notify Gatekeeper");
        run.run(500);
        RemarkDialogFragment remark = VisitorListTest.fragment(run.current, RemarkDialogFragment.class);
        // An empty submit sets an error on the remark input; the reply is registered only after
        // that check.
        AppRun.tap("Submit");
        assertEquals("Please put some remark before submission.", remark.remarksInput.getError().toString());
        Portal.reply("PUT", "/update_remarks.json", "{\"message\":\"ok\"}");
        AppRun.type(remark.remarksInput, "Send him up");
        AppRun.tap("Submit");
        run.run(2000);
        Portal.Call call = Portal.last("PUT", "/update_remarks.json");
        // Remarks put the token before the host id in the query, unlike the approve call.
        assertEquals("token=tok1&host_id=7", call.query);
        assertEquals("Send him up", new JSONObject(call.body).getString("remarks"));
        assertEquals("Remark submitted successfully.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notificationApproveOpensVisitor() throws Exception {
        // The list is empty, so the detail screen can only be reached through the broadcast.
        Portal.reply("GET", "/gatekeepers.json", "{\"pages\":0,\"gatekeepers\":[]}");
        Portal.reply("PUT", "/update_visitor_host/42.json", "{\"id\":42}");
        Portal.reply("GET", "/gatekeepers/42.json", VISITOR);
        AppRun run = new AppRun();
        run.start(new Intent(app, VisitorsTabActivity.class));
        run.run(2000);
        // The broadcast carries host id, decision, visitor id and an nId of 3; the receiver sends
        // the same approve PUT as the screen does, stores the visitor id in prefs and opens the
        // detail activity, which loads the visitor with a token-only query.
        app.sendBroadcast(new Intent(app, VisitorApproveRejectReceiver.class)
                .putExtra("host_id", "7").putExtra("approve", "1").putExtra("gateKeeper_Id", "42").putExtra("nId", 3));
        run.run(3000);
        Portal.Call call = Portal.last("PUT", "/update_visitor_host/42.json");
        assertEquals("host_id=7&token=tok1", call.query);
        assertEquals("1", new JSONObject(call.body).getJSONObject("gatekeeper").getString("approve"));
        assertEquals("42", prefs.prefs.getString(prefs.gateKeeperIdKey, null));
        assertEquals(NewExpectedVisitorInDetailView.class, run.current.getClass());
        assertEquals("token=tok1", Portal.last("GET", "/gatekeepers/42.json").query);
        assertEquals("Ravi Kumar", text(run, R.id.mEditVisitorName));
    }
}
