/*
 * Covers the admin concierge (OSR) flow with canned Portal replies: the tab list and its row tap,
 * the subscription gate that hides the list, and the appointment detail with its setup, staff and
 * booking fetches. From the detail the tests drive comments, priority, status and assignee
 * updates, accepting or scheduling a second visit, cancelling, and feedback on a closed
 * appointment. Each then reads back the query or JSON body of the last matching call. setUp resets
 * Portal, signs in an admin with a far-off staff subscription, and caches one account with id 5.
 * That id comes back as second_schedule_by and cancelled_by.
 */
package com.lorvarel.SunteckReality.Admin.Osr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hsalf.smilerating.SmileRating;
import com.lorvarel.SunteckReality.Admin.AdminActivityTest;
import com.lorvarel.SunteckReality.Admin.Osr.activity.OsrAdminAppointmentDetailActivity;
import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AccountApiData.AccountData;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.lorvarel.SunteckReality.CommonFiles.LocalDataBase.StaffDataBase;

import app.cache.UserDataCache;
import app.database.dao.NotificationDaoImpl;
import app.database.dao.NotificationItem;
import app.network.NetworkManager;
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

/** Admin concierge (OSR): list, detail, comment, status / assignee, accept or edit the
 * second visit, schedule a second visit, cancel, feedback on a closed appointment. */
@RunWith(RobolectricTestRunner.class)
public class AdminOsrAppointmentsTest {
    /**
     * Open appointment 42 in category 7, which returns in the slot query, with cancel and
     * second-visit scheduling allowed, rating 0 and one log. Tests edit copies of it by replace,
     * so "\"current_status\":\"open\"" and "\"osr_logs\":[" must stay literal.
     */
    static final String APPT = "{\"id\":42,\"osr_schedule_id\":3,\"osr_category_id\":7,\"heading\":\"AC repair\",\"category_name\":\"Appliances\","
            + "\"sub_category_name\":\"Split AC\",\"schedule_date\":\"2026-12-20\",\"schedule_slot\":\"9:00 to 10:30\",\"on_date\":\"2026-12-20\","
            + "\"status_text\":\"Open\",\"current_status\":\"open\",\"color_code\":\"#1A2B3C\",\"placed_by\":\"Asha Rao\",\"rating\":0,"
            + "\"created_at\":\"2026-12-16T10:00:00.000+05:30\",\"can_cancel_bool\":true,\"can_schedule_second\":true,"
            + "\"osr_logs\":[{\"comment\":\"Booked\",\"log_by\":\"Asha Rao\"}]}";

    Application app;
    AppPrefs prefs;

    @Before
    public void setUp() throws Exception {
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        // Dropping the shared network manager makes the app build a new one for this test instead
        // of reusing an earlier test's.
        NetworkManager.instance = null;
        app = RuntimeEnvironment.getApplication();
        prefs = AdminActivityTest.signedInAdmin(app);
        // A subscription ending far ahead keeps the list showing; expiredSubscriptionHidesList
        // overrides it with a past date.
        prefs.setOsrStaffSubscription("2099-12-31");
        UserDataCache.getInstance().accounts.clear();
        // The cached account list holds only id 5, the value the schedule and cancel bodies carry
        // as the actor.
        UserDataCache.getInstance().accounts.add(new Gson().fromJson("{\"id\":5}", AccountData.class));
    }

    /**
     * Opens the detail directly, as from a notification, after storing a notification row for
     * appointment 42; detailShowsAppointmentAndComments then checks that no row for 42 is left.
     */
    AppRun openDetail(String appointment) throws Exception {
        NotificationItem row = new NotificationItem();
        row.ntype = "user_new_osr";
        row.osrAppointmentId = "42";
        ((NotificationDaoImpl) StaffDataBase.getInstance(app).getStaffDao()).insert(row);
        // Setup offers one status, id 5, and staff offers one member, id 21, shown as "Ravi K";
        // priorityStatusAndAssigneeArePosted expects these ids in its body.
        Portal.reply("GET", "/crm/admin/osr_setup.json", "{\"osr_categories\":[],\"osr_statuses\":[{\"id\":5,\"name\":\"In Progress\"}]}");
        Portal.reply("GET", "/all_staff.json", "{\"society_staffs\":[{\"id\":21,\"first_name\":\"Ravi\",\"last_name\":\"K\"}]}");
        Portal.reply("GET", "/crm/osr_bookings/42.json", appointment);
        AppRun run = new AppRun();
        run.start(new Intent(app, OsrAdminAppointmentDetailActivity.class).putExtra("osr_id", "42").putExtra("from", "adminlist")
                .putExtra("notification", "true"));
        // 2500 ms gives the setup, staff and booking fetches time to answer before the screen is
        // read.
        run.run(2500);
        return run;
    }

    String text(AppRun run, int id) {
        return ((TextView) run.current.findViewById(id)).getText().toString();
    }

    /**
     * Unwraps the object under the given key from the JSON body of the last matching call.
     */
    JSONObject body(String method, String path, String key) throws Exception {
        return new JSONObject(Portal.last(method, path).body).getJSONObject(key);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void conciergeTabListsAppointmentsAndRowOpensDetail() throws Exception {
        Portal.reply("GET", "/crm/admin/osr_appointments.json", "{\"code\":200,\"osr_appointments\":[" + APPT + "]}");
        AppRun run = AdminActivityTest.openAdmin(app, "Concierge Services", new String[] {"spree_society_admin", "spree_osr"}, "OSR");
        assertEquals("token=tok1", Portal.last("GET", "/crm/admin/osr_appointments.json").query);
        RecyclerView list = run.current.findViewById(R.id.listView);
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("#42", ((TextView) row.findViewById(R.id.txtOsrAppointmentId)).getText().toString());
        assertEquals("AC repair", ((TextView) row.findViewById(R.id.txtOsrAppointmentTitle)).getText().toString());
        // The date and the slot "9:00 to 10:30" are shown as day/month/year on one line and
        // zero-padded 12-hour times on the next.
        assertEquals("20/12/2026\n09:00 AM to 10:30 AM", ((TextView) row.findViewById(R.id.txtOsrScheduleSlot)).getText().toString());
        assertEquals("Open", ((TextView) row.findViewById(R.id.txtAppointmentStatus)).getText().toString());
        // Fails if the status text, drawn over its coloured background, falls below a 3:1 contrast
        // ratio with the pixels under it.
        AppRun.reads(row.findViewById(R.id.txtAppointmentStatus));
        // Follow is off so the detail intent is recorded and its extras checked without starting
        // the screen.
        run.follow = false;
        AppRun.tap(row, "AC repair");
        run.run(500);
        Intent detail = run.intents.get(run.intents.size() - 1);
        assertEquals(OsrAdminAppointmentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("42", detail.getStringExtra("osr_id"));
        assertEquals("adminlist", detail.getStringExtra("from"));
    }

    @Test
    public void expiredSubscriptionHidesList() throws Exception {
        // A past end date makes the subscription expired, so the list is gone and the
        // not-configured message shows instead.
        prefs.setOsrStaffSubscription("2001-01-01");
        Portal.reply("GET", "/crm/admin/osr_appointments.json", "{\"code\":200,\"osr_appointments\":[" + APPT + "]}");
        AppRun run = AdminActivityTest.openAdmin(app, "Concierge Services", new String[] {"spree_society_admin", "spree_osr"}, "OSR");
        assertEquals(View.GONE, run.current.findViewById(R.id.listView).getVisibility());
        assertEquals(app.getString(R.string.no_osr_configured), text(run, R.id.mTxtError));
    }

    @Test
    public void detailShowsAppointmentAndComments() throws Exception {
        AppRun run = openDetail(APPT);
        assertEquals("token=tok1", Portal.last("GET", "/crm/admin/osr_setup.json").query);
        assertEquals("society_id=3&token=tok1", Portal.last("GET", "/all_staff.json").query);
        assertEquals("token=tok1", Portal.last("GET", "/crm/osr_bookings/42.json").query);
        assertEquals("AC repair", text(run, R.id.txtAppointmentTitle));
        assertEquals("#42", text(run, R.id.txtAppointmentId));
        assertEquals("09:00 AM to 10:30 AM", text(run, R.id.txtAppointmentScheduleTime));
        // APPT has no payment status, which shows as "NA".
        assertEquals("NA", text(run, R.id.txtPaymnetStatus));
        LinearLayout comments = run.current.findViewById(R.id.mCommentContainer);
        assertEquals(1, comments.getChildCount());
        assertEquals("Booked", ((TextView) comments.getChildAt(0).findViewById(R.id.mComplaintQuery)).getText().toString());
        assertEquals(View.VISIBLE, run.current.findViewById(R.id.acceptButton).getVisibility());
        assertEquals(0, ((NotificationDaoImpl) StaffDataBase.getInstance(app).getStaffDao()).getAll(new SimpleSQLiteQuery(
                "SELECT * FROM NotificationDatabase WHERE osr_appointment_id = ?", new Object[] {"42"})).size());
    }

    @Test
    public void commentIsPostedAndShown() throws Exception {
        AppRun run = openDetail(APPT);
        // The reply puts a new log before the existing one, so two comment rows prove the list is
        // redrawn from the reply.
        Portal.reply("POST", "/crm/create_osr_log.json", APPT.replace("\"osr_logs\":[", "\"osr_logs\":[{\"comment\":\"On the way\",\"log_by\":\"Admin\"},"));
        AppRun.tap("Add Comment");
        Dialog popup = ShadowDialog.getLatestDialog();
        AppRun.type(((EditText) popup.findViewById(R.id.mEditCommentTitle)), "On the way");
        // The tap is scoped to the dialog's window so its "Add" button is hit and not a same-text
        // view on the screen beneath.
        AppRun.tap(popup.getWindow().getDecorView(), "Add");
        run.run(2000);
        JSONObject log = body("POST", "/crm/create_osr_log.json", "osr_log");
        assertEquals("OsrAppointment", log.getString("about"));
        assertEquals(42, log.getInt("about_id"));
        assertEquals("On the way", log.getString("comment"));
        assertEquals(2, ((LinearLayout) run.current.findViewById(R.id.mCommentContainer)).getChildCount());
    }

    @Test
    public void priorityStatusAndAssigneeArePosted() throws Exception {
        AppRun run = openDetail(APPT);
        Portal.reply("POST", "/crm/create_osr_log.json", APPT);
        // Priority is picked on the screen before the status dialog opens, yet it travels in the
        // same log POST as status and assignee.
        AppRun.tap("Select Priority");
        run.run(300);
        AppRun.tap("High");
        run.run(300);
        AppRun.tap("Update Status");
        run.run(300);
        Dialog popup = ShadowDialog.getLatestDialog();
        AppRun.tap(popup.getWindow().getDecorView(), "Select Status");
        run.run(300);
        AppRun.tap("In Progress");
        run.run(300);
        AppRun.tap(popup.getWindow().getDecorView(), "Select Assignee");
        run.run(300);
        AppRun.tap("Ravi K");
        run.run(300);
        AppRun.tap(popup.getWindow().getDecorView(), "Submit");
        run.run(2000);
        JSONObject log = body("POST", "/crm/create_osr_log.json", "osr_log");
        // 5 and 21 are the ids from the setup and staff replies registered in openDetail, not from
        // APPT.
        assertEquals(5, log.getInt("osr_status_id"));
        assertEquals(21, log.getInt("osr_staff_id"));
        assertEquals("High", log.getString("priority"));
    }

    @Test
    public void nothingChosenSendsNothing() throws Exception {
        AppRun run = openDetail(APPT);
        AppRun.tap("Update Status");
        // Submitting with nothing chosen only shows a toast; Portal.last returning null proves no
        // log POST was sent.
        AppRun.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Submit");
        run.run(300);
        assertEquals("Nothing To Update", ShadowToast.getTextOfLatestToast());
        assertNull(Portal.last("POST", "/crm/create_osr_log.json"));
    }

    @Test
    public void acceptingSecondVisitHidesButtons() throws Exception {
        AppRun run = openDetail(APPT);
        AppRun.tap("Accept");
        run.run(2000);
        // Accepting re-fetches the booking with ss_accepted=1 instead of sending a PUT.
        assertEquals("token=tok1&ss_accepted=1", Portal.last("GET", "/crm/osr_bookings/42.json").query);
        assertEquals(View.GONE, run.current.findViewById(R.id.acceptButton).getVisibility());
        assertEquals(View.GONE, run.current.findViewById(R.id.editButton).getVisibility());
    }

    @Test
    public void secondVisitIsScheduled() throws Exception {
        AppRun run = openDetail(APPT);
        // One slot, id 88, from 9:00 to 10:30, which the dialog lists as "09:00 To 10:30".
        Portal.reply("GET", "/get_schedules.json", "{\"osr_schedules\":[{\"id\":88,\"start_hour\":9,\"start_minute\":0,\"end_hour\":10,\"end_minute\":30}]}");
        Portal.reply("PUT", "/crm/osr_bookings/42.json", "{\"id\":42}");
        AppRun.tap("Schedule Second Visit");
        run.run(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The date is typed straight into the field, skipping any picker.
        AppRun.type(((TextView) dialog.findViewById(R.id.txtOsrDate)), "2026-12-22");
        AppRun.tap(dialog.getWindow().getDecorView(), "Get Slots");
        run.run(2000);
        // The slot query carries osr_category_id 7 from APPT and the typed date.
        assertEquals("token=tok1&q[osr_category_id]=7&q[on_date]=2026-12-22", Portal.last("GET", "/get_schedules.json").query);
        RecyclerView slots = dialog.findViewById(R.id.mRecyclerView);
        assertEquals("09:00 To 10:30", ((TextView) slots.getChildAt(0).findViewById(R.id.txtSlotTime)).getText().toString());
        AppRun.tap(slots, "09:00 To 10:30");
        // Recorded requests are cleared here so the booking GET asserted later can only come from
        // a re-fetch after the PUT.
        Portal.clearRequests();
        AppRun.tap(dialog.getWindow().getDecorView(), "Submit");
        run.run(2000);
        JSONObject visit = body("PUT", "/crm/osr_bookings/42.json", "osr_appointment");
        assertEquals(5, visit.getInt("second_schedule_by"));
        assertEquals(88, visit.getInt("second_visit_schedule_id"));
        assertEquals("2026-12-22", visit.getString("second_visit_date"));
        assertNotNull(Portal.last("GET", "/crm/osr_bookings/42.json"));
    }

    @Test
    public void appointmentIsCancelledWithReason() throws Exception {
        AppRun run = openDetail(APPT);
        Portal.reply("PUT", "/crm/osr_bookings/42.json", "{\"id\":42}");
        AppRun.tap("Cancel Appointment");
        run.run(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppRun.type(((EditText) dialog.findViewById(R.id.edtOsrCancelReason)), "Not needed");
        // Cleared before OK so the later booking GET shows the detail reloaded after the cancel
        // PUT.
        Portal.clearRequests();
        AppRun.tap(dialog.getWindow().getDecorView(), "OK");
        run.run(2000);
        JSONObject cancel = body("PUT", "/crm/osr_bookings/42.json", "osr_appointment");
        // cancelled_by is read as the string "5", while second_schedule_by is read as an int.
        assertEquals("5", cancel.getString("cancelled_by"));
        assertEquals("Not needed", cancel.getString("cancellation_reason"));
        assertNotNull(Portal.last("GET", "/crm/osr_bookings/42.json"));
    }

    @Test
    public void closedUnratedAppointmentAsksForFeedback() throws Exception {
        // A closed appointment with rating 0 makes the detail open the feedback dialog by itself,
        // with no tap.
        AppRun run = openDetail(APPT.replace("\"current_status\":\"open\"", "\"current_status\":\"closed\""));
        Portal.reply("PUT", "/crm/osr_bookings/42.json", "{\"id\":42}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        SmileRating smiles = dialog.findViewById(R.id.smile_ratings);
        // The rating view must be laid out with a width, since the touches are placed at a
        // fraction of it.
        assertTrue(smiles.getWidth() > 0);
        long t = SystemClock.uptimeMillis();
        // Pressing and releasing at 90% of the width, 10 px down, picks the face the body later
        // reports as rating 5.
        smiles.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, smiles.getWidth() * 0.9f, 10, 0));
        smiles.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, smiles.getWidth() * 0.9f, 10, 0));
        AppRun.type(((EditText) dialog.findViewById(R.id.mNewCategoryDescription)), "Neat work");
        AppRun.tap(dialog.getWindow().getDecorView(), "Submit");
        run.run(2000);
        JSONObject feedback = body("PUT", "/crm/osr_bookings/42.json", "osr_appointment");
        assertEquals(5, feedback.getInt("rating"));
        assertEquals("Neat work", feedback.getString("rating_text"));
    }
}
