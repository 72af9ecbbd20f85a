/*
 * Tests for the admin helpdesk complaint detail, opened from a notification, run under
 * Robolectric. open() inserts the notification row, queues replies for the status categories, the
 * staff list and complaint 40, then starts the detail activity. The tests check the rendered
 * complaint and that the notification row is gone. They also check the complaint_logs POST bodies
 * from the comment and status dialogs, each followed by a reload of complaint 40.
 */
package com.lorvarel.SunteckReality.Admin.HelpDesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvarel.SunteckReality.Admin.HelpDesk.activity.PendingComplaintsDetailViewActivity;
import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.R;

import app.network.NetworkManager;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.lorvarel.SunteckReality.CommonFiles.LocalDataBase.StaffDataBase;

import app.database.dao.NotificationDaoImpl;
import app.database.dao.NotificationItem;
import app.permissions.MenuPermissions;
import app.prefs.AppPrefs;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import portal.Portal;

/** Admin helpdesk complaint: detail, add a comment, change status / priority / assignee. */
@RunWith(RobolectricTestRunner.class)
public class AdminComplaintDetailTest {
    /**
     * id_user 9 is sent back as changed_by. The one log becomes the one comment row, feedback
     * rating 4 is shown as "Good", and no assignee is given, so the detail shows "NA".
     */
    static final String COMPLAINT = "{\"id\":40,\"ticket_number\":\"HD-40\",\"id_user\":9,\"heading\":\"Leaking tap\",\"text\":\"Kitchen tap leaks\","
            + "\"flat_number\":\"A-101\",\"issue_status\":\"Open\",\"color_code\":\"#c62828\",\"category_type\":\"Plumbing\",\"posted_by\":\"Asha Rao\",\"priority\":\"High\","
            + "\"created_at\":\"2026-12-16T10:00:00.000+05:30\",\"updated_at\":\"2026-12-16T11:00:00.000+05:30\","
            + "\"complaint_logs\":[{\"id\":1,\"log_comment\":\"Plumber sent\",\"log_by\":\"Admin\",\"created_at\":\"2026-12-16T11:00:00.000+05:30\",\"documents\":[]}],"
            + "\"feedbacks\":[{\"rating\":4,\"comment\":\"Quick fix\",\"log_by\":\"Asha Rao\",\"created_at\":\"2026-12-16T12:00:00.000+05:30\"}],\"documents\":[]}";

    Application app;

    @Before
    public void setUp() throws Exception {
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        // The static instance is nulled before each test so nothing an earlier test left in it
        // carries over.
        NetworkManager.instance = null;
        app = RuntimeEnvironment.getApplication();
        AppPrefs prefs = new AppPrefs(app);
        prefs.setToken("tok1");
        prefs.setSocietyId("3");
        prefs.setDisplayView(1);
        // A fresh process: no complaints role loaded, so the assign options show.
        MenuPermissions.hideAssignOptions = false;
    }

    AppRun open() throws Exception {
        NotificationItem row = new NotificationItem();
        row.ntype = "newcomplaintadmin";
        row.complaintId = "40";
        ((NotificationDaoImpl) StaffDataBase.getInstance(app).getStaffDao()).insert(row);
        // The single status "Resolved", id 7, appears at spinner position 1, and its id is what a
        // status change sends.
        Portal.reply("GET", "/crm/admin/helpdesk_categories.json", "{\"statuses\":[{\"id\":7,\"name\":\"Resolved\",\"color_code\":\"#00aa00\"}]}");
        // Ravi K, id 21, is the only assignee; picking him sends assigned_to 21.
        Portal.reply("GET", "/all_staff.json", "{\"society_staffs\":[{\"id\":21,\"first_name\":\"Ravi\",\"last_name\":\"K\"}]}");
        Portal.reply("GET", "/complaints/40.json", COMPLAINT);
        AppRun run = new AppRun();
        run.start(new Intent(app, PendingComplaintsDetailViewActivity.class).putExtra("complaint_id", "40").putExtra("notification", "true"));
        run.run(2500);
        return run;
    }

    String text(AppRun run, int id) {
        return ((TextView) run.current.findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsComplaintWithLogsAndFeedback() throws Exception {
        AppRun run = open();
        assertEquals("token=tok1", Portal.last("GET", "/crm/admin/helpdesk_categories.json").query);
        // The query is compared as a whole string, so the parameter order society_id then token
        // matters here.
        assertEquals("society_id=3&token=tok1", Portal.last("GET", "/all_staff.json").query);
        assertEquals("token=tok1", Portal.last("GET", "/complaints/40.json").query);
        assertEquals("Kitchen tap leaks", text(run, R.id.mIssueDescription));
        assertEquals("HD-40", text(run, R.id.mComplaintId));
        assertEquals("Open", text(run, R.id.mStatusMainLable));
        AppRun.reads(run.current.findViewById(R.id.mStatusMainLable));
        assertEquals("NA", text(run, R.id.mAssignedTo));
        ViewGroup comments = run.current.findViewById(R.id.mCommentContainer);
        assertEquals(1, comments.getChildCount());
        assertEquals("Plumber sent", ((TextView) comments.getChildAt(0).findViewById(R.id.mComplaintQuery)).getText().toString());
        assertEquals("Good", text(run, R.id.getRatings));
        // Opening the detail from a notification removes the stored row for complaint 40.
        assertEquals(0, ((NotificationDaoImpl) StaffDataBase.getInstance(app).getStaffDao()).getAll(new SimpleSQLiteQuery(
                "SELECT * FROM NotificationDatabase WHERE complaint_id = ?", new Object[] {"40"})).size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void commentIsPostedAndDetailReloads() throws Exception {
        AppRun run = open();
        Portal.reply("POST", "/complaint_logs.json", "{\"id\":2}");
        // The reply waits, so the progress dialog is still up when it is read.
        Portal.delay("POST", "/complaint_logs.json", 1000);
        // Clearing requests here leaves only calls made after the tap, so the final GET proves the
        // detail reloaded.
        Portal.clearRequests();
        AppRun.tap("Add Comment");
        run.run(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppRun.type(((EditText) dialog.findViewById(R.id.mEditCommentTitle)), "Checked again");
        AppRun.reads(dialog.getWindow().getDecorView());
        AppRun.tap(dialog.getWindow().getDecorView(), "Add");
        // The progress dialog shows while the comment goes out.
        AppRun.reads(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        run.run(2000);
        JSONObject log = new JSONObject(Portal.last("POST", "/complaint_logs.json").body).getJSONObject("complaint_log");
        assertEquals("40", log.getString("complaint_id"));
        // Here changed_by is read with getInt, while the status test reads it as the string "9".
        assertEquals(9, log.getInt("changed_by"));
        assertEquals("Checked again", log.getString("comment"));
        assertNotNull(Portal.last("GET", "/complaints/40.json"));
    }

    @Test
    public void statusChangeIsPostedAndDetailReloads() throws Exception {
        AppRun run = open();
        Portal.reply("POST", "/complaint_logs.json", "{\"id\":3}");
        Portal.clearRequests();
        AppRun.tapImage(run.current.getWindow().getDecorView(), R.mipmap.ic_launcher);
        run.run(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner status = dialog.findViewById(R.id.mSpinnerStatus);
        assertEquals("Resolved", status.getItemAtPosition(1).toString());
        // Status and assignee are picked by tapping the dialog's selectors and then the names in
        // the lists they open, not by setting the spinner directly.
        AppRun.tap(dialog.getWindow().getDecorView(), "Select Status");
        run.run(300);
        AppRun.tap("Resolved");
        run.run(300);
        AppRun.tap(dialog.getWindow().getDecorView(), "Select Assignee");
        run.run(300);
        AppRun.tap("Ravi K");
        run.run(300);
        AppRun.tap(dialog.getWindow().getDecorView(), "Submit");
        run.run(2000);
        JSONObject log = new JSONObject(Portal.last("POST", "/complaint_logs.json").body).getJSONObject("complaint_log");
        assertEquals("40", log.getString("complaint_id"));
        assertEquals("9", log.getString("changed_by"));
        // The tap on "Resolved" is turned into its category id, 7.
        assertEquals(7, log.getInt("complaint_status_id"));
        assertEquals(21, log.getInt("assigned_to"));
        assertNotNull(Portal.last("GET", "/complaints/40.json"));
    }

    @Test
    public void nothingChosenSendsNothing() throws Exception {
        AppRun run = open();
        AppRun.tapImage(run.current.getWindow().getDecorView(), R.mipmap.ic_launcher);
        run.run(300);
        // Submitting with no status or assignee chosen only shows a toast.
        AppRun.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Submit");
        run.run(500);
        assertEquals("Nothing To Update", ShadowToast.getTextOfLatestToast());
        // No log may be posted when nothing changed.
        assertNull(Portal.last("POST", "/complaint_logs.json"));
    }
}
