/*
 * Robolectric tests for the complaint detail, reopen and update flows and the admin helpdesk list,
 * run against canned Portal replies. Each test registers replies with Portal.reply before the
 * screen that fetches them starts, then opens an activity directly or through the inherited
 * openAdmin helper. It advances the run with AppRun.run and checks both the requests Portal
 * recorded (query strings and JSON bodies) and what the screens show. Portal.clearRequests is
 * called before a checked step so that Portal.last returns the request that step made rather than
 * one from setup.
 */
package com.lorvarel.SunteckReality.ResidentUser.Helpdesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.Admin.HelpDesk.activity.PendingComplaintsDetailViewActivity;
import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Helpdesk.activity.HelpDeskDetailViewActivity;
import com.lorvarel.SunteckReality.ResidentUser.ResidentModules;

import app.helpdesk.pending.ComplaintUpdateDialog;
import app.helpdesk.pending.PendingComplaintsFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import portal.Portal;

/** Reopening a closed complaint, viewing a complaint's attachment, the desk's complaint list and search, updating a complaint. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintDeskTest extends ResidentModules {
    /**
     * Fixture for complaint 31 raised by user 5, with one log holding one image document. Other
     * tests derive variants from it by exact substring replacement, so rewording "Open",
     * "\"id\":31," or "HD-31" here silently breaks those variants.
     */
    static final String COMPLAINT = "{\"id\":31,\"id_user\":5,\"ticket_number\":\"HD-31\",\"heading\":\"Leaking tap\",\"text\":\"Drips\","
            + "\"category_type\":\"Plumbing\",\"issue_status\":\"Open\",\"current_fixed_state\":\"Open\",\"color_code\":\"#ff0000\","
            + "\"created_at\":\"2026-12-01T09:00:00.000+05:30\",\"updated_at\":\"2026-12-02T09:00:00.000+05:30\",\"posted_by\":\"Asha\",\"updated_by\":\"Desk\","
            + "\"complaint_logs\":[{\"id\":1,\"log_comment\":\"Photo of the leak\",\"log_by\":\"Asha\",\"created_at\":\"2026-12-01T09:00:00.000+05:30\","
            + "\"documents\":[{\"id\":2,\"document\":\"https://files.example/leak.jpg\"}]}],\"feedbacks\":[]}";

    @Test
    public void tapAttachmentOpensImage() throws Exception {
        // The reply must exist before start, because the detail activity requests the complaint as
        // soon as it is started.
        Portal.reply("GET", "/complaints/31.json", COMPLAINT);
        AppRun run = new AppRun();
        run.start(new Intent(app, HelpDeskDetailViewActivity.class).putExtra("complaint_id", "31"));
        run.run(2000);
        // The detail request carries only the token, with no society or paging parameters.
        assertEquals("token=tok1", Portal.last("GET", "/complaints/31.json").query);
        assertTrue(run.texts().contains("Photo of the leak"));
        // With follow off, the intent fired by the next tap is read from run.intents while
        // run.current stays on the detail screen.
        run.follow = false;
        AppRun.tap("Attached photo");
        run.run(500);
        // The most recent recorded intent is the one the attachment tap fired.
        Intent show = run.intents.get(run.intents.size() - 1);
        // The image screen is matched by class-name string rather than by a class reference.
        assertEquals("com.lorvarel.SunteckReality.CommonFiles.utils.ShowImage", show.getComponent().getClassName());
        assertEquals("https://files.example/leak.jpg", show.getStringExtra("imageUrlString"));
    }

    @Test
    public void reopenClosedComplaint() throws Exception {
        // The first replace turns both "Open" values (issue_status and current_fixed_state) into
        // "Closed". The second inserts reopen_status true and reopen_status_id "6" right after the
        // id, and that id is expected back as complaint_status_id in the reopen body.
        Portal.reply("GET", "/complaints/31.json", COMPLAINT.replace("\"Open\"", "\"Closed\"").replace("\"id\":31,", "\"id\":31,\"reopen_status\":true,\"reopen_status_id\":\"6\","));
        Portal.reply("POST", "/complaint_log/reopen.json", "{\"id\":5}");
        AppRun run = new AppRun();
        run.start(new Intent(app, HelpDeskDetailViewActivity.class).putExtra("complaint_id", "31"));
        run.run(2000);
        AppRun.tap("Reopen");
        // The dialog is captured before Submit so the test can later check that a valid reopen
        // dismisses it.
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Submitting with an empty reason must only toast; no reopen request is expected at this
        // point.
        AppRun.tap("Submit");
        assertEquals("Write reason for reopen", ShadowToast.getTextOfLatestToast());
        // The dialog's custom view is the reason field itself, so it is cast straight to EditText.
        EditText reason = (EditText) org.robolectric.Shadows.shadowOf(dialog).getView();
        AppRun.type(reason, "Still leaking");
        // Clearing here means the GET asserted at the end can only come from the reload that
        // follows a successful reopen, not from the first load.
        Portal.clearRequests();
        AppRun.tap("Submit");
        run.run(2000);
        Portal.Call call = Portal.last("POST", "/complaint_log/reopen.json");
        assertEquals("token=tok1", call.query);
        JSONObject body = new JSONObject(call.body);
        assertEquals("31", body.getString("complaint_id"));
        assertEquals("6", body.getString("complaint_status_id"));
        assertEquals("Still leaking", body.getString("comment"));
        assertFalse(dialog.isShowing());
        assertNotNull(Portal.last("GET", "/complaints/31.json"));
    }

    /**
     * Registers a one-complaint page for the admin list, then opens My Helpdesk with desk-admin
     * roles and returns the running app on that module.
     */
    AppRun desk() throws Exception {
        Portal.reply("GET", "/admin/society_helpdesk.json", "{\"complaints\":[" + COMPLAINT + "],\"pages\":1}");
        return openAdmin("My Helpdesk", adminRoles("spree_mysociety", "spree_complaints", "spree_society_admin"), modules("HELPDESK"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void deskListsAndSearchesComplaints() throws Exception {
        AppRun run = desk();
        PendingComplaintsFragment list = fragment(run.current, PendingComplaintsFragment.class);
        assertNotNull(list);
        // The admin list asks for page 1 with 20 per page, scoped by society_id 3.
        assertEquals("token=tok1&society_id=3&page=1&per_page=20", Portal.last("GET", "/admin/society_helpdesk.json").query);
        RecyclerView rows = list.complaintsList;
        // The row's texts are used as the failure message so a mismatch shows what was rendered.
        assertTrue(texts(rows.getChildAt(0)).toString(), texts(rows.getChildAt(0)).containsAll(java.util.Arrays.asList("HD-31", "Leaking tap")));
        AppRun.reads(rows.getChildAt(0).findViewById(R.id.mCurrentStatus));
        // Search results carry HD-77 so that rows from the search can be told apart from the first
        // list's HD-31.
        Portal.reply("GET", "/search_complaints.json", "{\"complaints\":[" + COMPLAINT.replace("HD-31", "HD-77") + "],\"pages\":1}");
        ((Spinner) list.searchSpinner).setSelection(1);
        // Spinner index 1 is expected to make the search type "title", as the query check below
        // shows.
        AppRun.type(list.searchEdit, "tap");
        run.run(5000);
        Portal.Call search = Portal.last("GET", "/search_complaints.json");
        assertNotNull(search);
        // startsWith is used because more parameters may follow; the double ampersands are what
        // the screen sends.
        assertTrue(search.query, search.query.startsWith("data=tap&&type=title&&token=tok1"));
        assertTrue(texts(rows).contains("HD-77"));
        run.follow = false;
        // Only the ticket label was replaced in the search fixture, so the tapped row still has id
        // 31, which is why complaint_id "31" is expected.
        AppRun.tap(rows, "Leaking tap");
        run.run(500);
        Intent open = run.intents.get(run.intents.size() - 1);
        assertEquals(PendingComplaintsDetailViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("31", open.getStringExtra("complaint_id"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void updateComplaintStatus() throws Exception {
        // Opening the admin module first loads the desk role that the detail screen relies on, and
        // clears its requests.
        MenuPermissions();
        Portal.reply("GET", "/complaints/31.json", COMPLAINT);
        // The status reply and the staff reply feed the two spinners. Index 1 in each is expected
        // to map to status id 4 and staff id 8, as the asserted log body shows.
        Portal.reply("GET", "/crm/admin/helpdesk_categories.json", "{\"statuses\":[{\"id\":4,\"name\":\"In Progress\",\"color_code\":\"#00ff00\"}]}");
        Portal.reply("GET", "/all_staff.json", "{\"society_staffs\":[{\"id\":8,\"first_name\":\"Ravi\",\"last_name\":\"K\"}]}");
        Portal.reply("POST", "/complaint_logs.json", "{\"id\":99}");
        AppRun run = new AppRun();
        run.start(new Intent(app, PendingComplaintsDetailViewActivity.class).putExtra("complaint_id", "31"));
        run.run(2000);
        AppRun.tap("Update Status");
        run.run(500);
        ComplaintUpdateDialog dialog = fragment(run.current, ComplaintUpdateDialog.class);
        assertNotNull(dialog);
        AppRun.readsWide();
        AppRun.reads(dialog.getDialog().getWindow().getDecorView());
        AppRun.tap("Submit");
        // Submitting before either spinner changes only toasts "Nothing To Update" and posts
        // nothing.
        assertEquals("Nothing To Update", ShadowToast.getTextOfLatestToast());
        dialog.statusSpinner.setSelection(1);
        dialog.assignSpinner.setSelection(1);
        run.run(300);
        // Clearing here ties the later POST and the detail reload to the second Submit.
        Portal.clearRequests();
        AppRun.tap("Submit");
        run.run(2000);
        JSONObject log = new JSONObject(Portal.last("POST", "/complaint_logs.json").body).getJSONObject("complaint_log");
        assertEquals("31", log.getString("complaint_id"));
        // changed_by is compared as the string "5", while status and assignee are read as ints.
        assertEquals("5", log.getString("changed_by"));
        assertEquals(4, log.getInt("complaint_status_id"));
        assertEquals(8, log.getInt("assigned_to"));
        // The detail is fetched again after a successful update.
        assertNotNull(Portal.last("GET", "/complaints/31.json"));
    }

    void MenuPermissions() throws Exception {
        // A desk admin's role, as AdminActivity loads it before opening a complaint.
        openAdmin("My Helpdesk", adminRoles("spree_mysociety", "spree_complaints", "spree_society_admin"), modules("HELPDESK"));
        // Dropping the admin list's requests keeps Portal.last in the calling test limited to what
        // the detail screen asks for.
        Portal.clearRequests();
    }
}
