/*
 * Exercises the concierge (OSR) appointment screens against canned server replies. Each test stubs
 * endpoints with Portal.reply, drives the UI through AppRun, and then reads the recorded requests
 * back with Portal.last to check queries and JSON bodies. Shared static state is reset in the
 * @Before method: the cached account list and the MenuPermissions staff flags. The helpers build
 * on each other: openConcierge for the list, bookingForm for a form filled up to the slot choice,
 * and detailFromNotification for the detail page. Their callers then tap one more button and check
 * what was sent.
 */
package com.lorvarel.SunteckReality.ResidentUser.Osr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.CommonFiles.LocalDataBase.StaffDataBase;
import com.lorvarel.SunteckReality.CommonFiles.CCAvenueUtility.activity.WebViewActivity;
import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Osr.activity.OSRActivity;
import com.lorvarel.SunteckReality.ResidentUser.Osr.activity.OsrAppointmentDetailActivity;
import com.lorvarel.SunteckReality.ResidentUser.ResidentJobs;
import com.lorvarel.SunteckReality.model.AccountApiData.AccountData;

import app.cache.UserDataCache;
import app.database.dao.NotificationDaoImpl;
import app.database.dao.NotificationItem;
import app.osr.appointment2.AppointmentListFragment;
import app.permissions.MenuPermissions;
import app.permissions.PaymentGateway;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import portal.Portal;

/** Concierge appointments: list, booking, payment, detail, second visit, cancel, rating, comments. */
@RunWith(RobolectricTestRunner.class)
public class ConciergeTest extends ResidentJobs {
    /**
     * One scheduled appointment used by the list, detail and action tests. Id 70, category 2 and
     * schedule 55 reappear in the asserted paths, queries and bodies. The rating test swaps status
     * with a literal string replace, so the text "current_status":"scheduled" must keep exactly
     * this spacing and quoting.
     */
    static final String APPT = "{\"id\":70,\"heading\":\"Leaking tap\",\"osr_schedule_id\":55,\"osr_category_id\":2,\"category_name\":\"Plumbing\","
            + "\"sub_category_name\":\"Tap repair\",\"status_text\":\"Scheduled\",\"current_status\":\"scheduled\",\"payment_method\":\"NA\","
            + "\"schedule_date\":\"20 December 2026\",\"schedule_slot\":\"10:00 to 11:00\",\"created_at\":\"2026-12-16T10:00:00.000+05:30\","
            + "\"updated_at\":\"2026-12-16T10:00:00.000+05:30\",\"placed_by\":\"Asha Rao\",\"amount_full\":0,\"amount_paid\":0,\"rating\":0,"
            + "\"can_cancel_bool\":true,\"can_schedule_second\":true,\"second_schedule_by_text\":\"admin\",\"ss_accepted\":0,"
            + "\"second_date\":\"2026-12-22\",\"second_slot\":\"12:00 - 13:00\",\"osr_logs\":[{\"comment\":\"Plumber assigned\",\"status\":\"scheduled\"}]}";

    /**
     * Leaves a single cached account with id 5, which is where the 5 in cancelled_by and
     * second_schedule_by comes from. The staff flags are static, so they are cleared here to keep
     * one test's values from reaching the next.
     */
    @Before
    public void account() {
        UserDataCache.getInstance().accounts.clear();
        UserDataCache.getInstance().accounts.add(new Gson().fromJson(
                "{\"id\":5,\"email\":\"asha@example.org\",\"mobile\":\"9800000001\"}", AccountData.class));
        MenuPermissions.staffIndex = false;
        MenuPermissions.staffShow = false;
    }

    /**
     * The subscription date is stored before the module opens because the list page reads it. A
     * past date hides the add button and shows the config error, as
     * expiredSubscriptionHidesBooking checks.
     */
    AppRun openConcierge(String subscription) throws Exception {
        prefs.setOsrStaffSubscription(subscription);
        Portal.reply("GET", "/crm/osr_bookings.json", "{\"code\":200,\"osr_appointments\":[" + APPT + "]}");
        return openModule("Concierge Services", roles("spree_mysociety", "spree_osr"), modules("OSR"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void appointmentsListedAndOpened() throws Exception {
        // A far-future subscription date keeps booking allowed, so the add button is visible.
        AppRun run = openConcierge("2099-01-01");
        assertEquals("token=tok1", Portal.last("GET", "/crm/osr_bookings.json").query);
        View page = fragment(run.current, AppointmentListFragment.class).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.fab).getVisibility());
        RecyclerView list = page.findViewById(R.id.mRecyclerView);
        assertEquals(1, list.getChildCount());
        assertEquals("Leaking tap", text(list.getChildAt(0), R.id.txtOsrAppointmentTitle));
        assertEquals("Plumbing", text(list.getChildAt(0), R.id.txtAppointmentType));
        AppRun.reads(list.getChildAt(0).findViewById(R.id.txtAppointmentStatus));
        // With follow off, a started intent is only recorded in run.intents and not launched. This
        // lets the add button's target be checked while staying on the list. Follow is switched
        // back on so that the row tap really opens the detail page.
        run.follow = false;
        AppRun.tapImage(page, android.R.drawable.ic_input_add);
        run.run(300);
        assertEquals(OSRActivity.class.getName(), run.intents.get(run.intents.size() - 1).getComponent().getClassName());
        run.follow = true;
        AppRun.tap(list, "Leaking tap");
        run.run(1000);
        assertEquals(OsrAppointmentDetailActivity.class, run.current.getClass());
        // The detail page shows the appointment id from the fetched record with a leading hash, so
        // id 70 reads "#70".
        assertEquals("#70", text(run.current, R.id.txtAppointmentId));
    }

    /**
     * An osr_staff role loads the list from the staff assignments endpoint and never calls the
     * resident bookings endpoint, which is why the assertNull holds. A row tap then targets the
     * admin detail activity, whose class is named here as a string.
     */
    @Test
    public void staffSeesAssignments() throws Exception {
        prefs.setOsrStaffSubscription("2099-01-01");
        Portal.reply("GET", "/crm/admin/osr_staff_assignments.json", "{\"code\":200,\"osr_appointments\":[" + APPT + "]}");
        AppRun run = openModule("Concierge Services", roles("spree_mysociety", "osr_staff"), modules("OSR"));
        assertEquals("token=tok1", Portal.last("GET", "/crm/admin/osr_staff_assignments.json").query);
        assertNull(Portal.last("GET", "/crm/osr_bookings.json"));
        RecyclerView list = fragment(run.current, AppointmentListFragment.class).getView().findViewById(R.id.mRecyclerView);
        assertEquals(1, list.getChildCount());
        run.follow = false;
        AppRun.tap(list, "Leaking tap");
        run.run(300);
        assertEquals("com.lorvarel.SunteckReality.Admin.Osr.activity.OsrAdminAppointmentDetailActivity",
                run.intents.get(run.intents.size() - 1).getComponent().getClassName());
    }

    /**
     * spree_osr_admin without osr_staff still gets the resident bookings list, not the staff
     * assignments.
     */
    @Test
    public void conciergeAdminWithoutStaffRightsSeesBookings() throws Exception {
        prefs.setOsrStaffSubscription("2099-01-01");
        Portal.reply("GET", "/crm/osr_bookings.json", "{\"code\":200,\"osr_appointments\":[" + APPT + "]}");
        AppRun run = openModule("Concierge Services", roles("spree_mysociety", "spree_osr_admin"), modules("OSR"));
        RecyclerView list = fragment(run.current, AppointmentListFragment.class).getView().findViewById(R.id.mRecyclerView);
        assertEquals(1, list.getChildCount());
    }

    /**
     * A past subscription date gives no add button and the config_error text in place of booking.
     */
    @Test
    public void expiredSubscriptionHidesBooking() throws Exception {
        AppRun run = openConcierge("2020-01-01");
        View page = fragment(run.current, AppointmentListFragment.class).getView();
        assertEquals(View.GONE, page.findViewById(R.id.fab).getVisibility());
        assertEquals(app.getString(R.string.config_error), text(page, R.id.mTxtError));
    }

    /**
     * Walks the booking form up to a chosen slot and returns without tapping Book, so each caller
     * can vary the booking POST reply. The order matters. The category is picked first because the
     * sub-category list is fetched with id=2, and the price and schedules load only after the
     * sub-category is picked. Generous run() waits let each fetch finish before the next tap.
     */
    AppRun bookingForm(String bookingReply) throws Exception {
        loadModules(modules("OSR"));
        Portal.reply("GET", "/crm/admin/osr_setup.json", "{\"osr_statuses\":[],\"osr_categories\":[{\"id\":2,\"name\":\"Plumbing\"}]}");
        Portal.reply("GET", "/get_osr_sub_categories.json", "{\"osr_sub_categories\":[{\"id\":7,\"name\":\"Tap repair\"}]}");
        Portal.reply("GET", "/get_sub_cat.json", "{\"osr_sub_category\":{\"id\":7,\"price\":150}}");
        Portal.reply("GET", "/get_schedules.json", "{\"osr_schedules\":[{\"id\":55,\"start_hour\":9,\"start_minute\":0,\"end_hour\":10,\"end_minute\":30}]}");
        Portal.reply("POST", "/crm/osr_bookings.json", bookingReply);
        AppRun run = new AppRun();
        run.start(new Intent(app, OSRActivity.class));
        run.run(1500);
        AppRun.tap("Select Category");
        run.run(300);
        AppRun.tap("Plumbing");
        run.run(1500);
        AppRun.tap("Select Sub Category");
        run.run(300);
        AppRun.tap("Tap repair");
        run.run(2000);
        assertEquals("token=tok1&id=2", Portal.last("GET", "/get_osr_sub_categories.json").query);
        // Only the prefix is checked, because on_date here is the form's default date, which
        // changes from run to run.
        assertTrue(Portal.last("GET", "/get_schedules.json").query.startsWith("token=tok1&q[osr_category_id]=2&q[on_date]="));
        AppRun.type(((TextView) run.current.findViewById(R.id.txtOsrAppointmentTitle)), "Leaking tap");
        RecyclerView slots = run.current.findViewById(R.id.mRecyclerView);
        // The slot label is built from the schedule's hours and minutes, zero padded. Start 9:0
        // and end 10:30 give "09:00 To 10:30".
        assertEquals("09:00 To 10:30", text(slots.getChildAt(0), R.id.txtSlotTime));
        AppRun.tap(slots, "09:00 To 10:30");
        return run;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void freeAppointmentBookedAndConfirmed() throws Exception {
        // amount_full 0 keeps the booking on the free path. It ends on a confirmation whose Done
        // button returns to the module page.
        AppRun run = bookingForm("{\"id\":70,\"payment_method\":\"NA\",\"osr_schedule_id\":55,\"amount_full\":0}");
        // The calendar's month and its first day read on its ground.
        View calendar = run.current.findViewById(R.id.calendar_view);
        AppRun.reads(calendar.findViewById(R.id.calendar_date_display));
        AppRun.reads(((android.view.ViewGroup) calendar.findViewById(R.id.calendar_gridH)).getChildAt(0));
        // The 150 in the get_sub_cat reply is shown as the price with a "/-" suffix.
        assertTrue(text(run.current, R.id.txtOsrPrice).contains("150/-"));
        // Another date clears the slots; "Get Slots" brings that date's slots.
        com.lorvarel.SunteckReality.Admin.Event.activity.AdminCreateEventTest.pick(run, "Pick Date", 2026, 11, 24);
        // The reply is re-registered after the date change so that Get Slots returns schedule 56
        // instead of the earlier 55.
        Portal.reply("GET", "/get_schedules.json", "{\"osr_schedules\":[{\"id\":56,\"start_hour\":12,\"start_minute\":0,\"end_hour\":13,\"end_minute\":0}]}");
        AppRun.tap("Get Slots");
        run.run(1500);
        assertEquals("token=tok1&q[osr_category_id]=2&q[on_date]=24/12/2026", Portal.last("GET", "/get_schedules.json").query);
        AppRun.tap(run.current.findViewById(R.id.mRecyclerView), "12:00 To 13:00");
        AppRun.tap("Book");
        run.run(1500);
        JSONObject appt = new JSONObject(Portal.last("POST", "/crm/osr_bookings.json").body).getJSONObject("osr_appointment");
        assertEquals("Leaking tap", appt.getString("heading"));
        // 56 rather than 55 shows that the slot picked after Get Slots replaced the first pick.
        assertEquals(56, appt.getInt("osr_schedule_id"));
        assertEquals("24/12/2026", appt.getString("on_date"));
        assertEquals(2, appt.getInt("osr_category_id"));
        assertEquals(7, appt.getInt("osr_sub_category_id"));
        AppRun.tap("Done");
        run.run(1000);
        assertEquals(MySocietyActivity.class, run.current.getClass());
        assertEquals("Concierge Services", run.current.getIntent().getStringExtra("moduleName"));
    }

    /**
     * With nothing chosen, Book stops at the first check, the category, shows a toast and sends no
     * booking POST.
     */
    @Test
    public void bookingWithoutSlotIsStopped() throws Exception {
        loadModules(modules("OSR"));
        Portal.reply("GET", "/crm/admin/osr_setup.json", "{\"osr_statuses\":[],\"osr_categories\":[{\"id\":2,\"name\":\"Plumbing\"}]}");
        AppRun run = new AppRun();
        run.start(new Intent(app, OSRActivity.class));
        run.run(1000);
        AppRun.tap("Book");
        assertEquals("Please Select Category", ShadowToast.getTextOfLatestToast());
        assertNull(Portal.last("POST", "/crm/osr_bookings.json"));
    }

    @Test
    public void paidAppointmentOpensCcavenuePage() throws Exception {
        // With no gateway set, the booking asks active_pg.json which gateway to use. The
        // "ccavenue" reply leads to WebViewActivity.
        MenuPermissions.userRole = null;
        Portal.reply("GET", "/active_pg.json", "{\"pg\":\"ccavenue\"}");
        AppRun run = bookingForm("{\"id\":71,\"payment_method\":\"NA\",\"osr_schedule_id\":55,\"amount_full\":150}");
        run.follow = false;
        AppRun.tap("Book");
        run.run(2000);
        assertNotNull(Portal.last("GET", "/active_pg.json"));
        Intent page = run.intents.get(run.intents.size() - 1);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("OSR", page.getStringExtra("from"));
        // The order id starts with the new appointment's id 71 plus "-osrapnt-". The amount is
        // amount_full given as a decimal string, so 150 reads "150.0".
        assertTrue(page.getStringExtra("order_id").startsWith("71-osrapnt-"));
        assertEquals("150.0", page.getStringExtra("amount"));
        // Leaving the gateway page cancels the appointment and returns to the module.
        Portal.reply("PUT", "/crm/osr_bookings/71.json", "{\"id\":71}");
        // Follow is off, so the recorded gateway intent is started by hand to reach the back-press
        // path.
        run.start(page);
        run.run(1000);
        // Back and then Yes sends a cancel PUT. cancelled_by is the account id as a string, the
        // reason is fixed text, and the last intent returns to the module.
        run.current.onBackPressed();
        AppRun.tap("Yes");
        run.run(2000);
        JSONObject cancel = new JSONObject(Portal.last("PUT", "/crm/osr_bookings/71.json").body).getJSONObject("osr_appointment");
        assertEquals("5", cancel.getString("cancelled_by"));
        assertEquals("User pressed back button", cancel.getString("cancellation_reason"));
        assertEquals("Concierge Services", run.intents.get(run.intents.size() - 1).getStringExtra("moduleName"));
    }

    @Test
    public void paidAppointmentByPaytmEndsUnpaid() throws Exception {
        // Setting paytm directly skips the active_pg.json lookup. The order id and amount travel
        // in the checksum request's query. TXN_AMOUNT is 150 without the ".0" the ccavenue extra
        // carries.
        MenuPermissions.userRole = PaymentGateway.paytm;
        Portal.reply("POST", "/api/generate_checksum", "{\"CHECKSUMHASH\":\"abc\"}");
        AppRun run = bookingForm("{\"id\":71,\"payment_method\":\"NA\",\"osr_schedule_id\":55,\"amount_full\":150}");
        AppRun.tap("Book");
        run.run(2000);
        String query = Portal.last("POST", "/api/generate_checksum").query;
        assertTrue(query, query.startsWith("ORDER_ID=71-osrapnt-") && query.contains("TXN_AMOUNT=150") && query.endsWith("token=tok1"));
        // The gateway page cannot load here, so the flow ends with this toast and never reaches
        // the paytm callback.
        assertEquals("Payment gateway page could not be loaded", ShadowToast.getTextOfLatestToast());
        assertNull(Portal.last("POST", "/paytm_network_callback.json"));
    }

    /**
     * Opens the detail page the way a notification does, with only the id as a string extra. The
     * page must then fetch the appointment from /crm/osr_bookings/70.json, and the caller chooses
     * that reply.
     */
    AppRun detailFromNotification(String appt) throws Exception {
        Portal.reply("GET", "/crm/osr_bookings/70.json", appt);
        AppRun run = new AppRun();
        run.start(new Intent(app, OsrAppointmentDetailActivity.class).putExtra("osr_id", "70").putExtra("notification", "true"));
        run.run(1500);
        return run;
    }

    @Test
    public void detailFetchedByIdAndShown() throws Exception {
        // A notification row stored for appointment 70 is gone after the detail page opens.
        // Opening from a notification therefore removes the matching stored rows.
        NotificationDaoImpl dao = (NotificationDaoImpl) StaffDataBase.getInstance(app).getStaffDao();
        NotificationItem stored = new NotificationItem();
        stored.osrAppointmentId = "70";
        stored.message = "Plumber assigned";
        dao.insert(stored.sync());
        AppRun run = detailFromNotification(APPT);
        assertEquals(0, dao.getAll(new androidx.sqlite.db.SimpleSQLiteQuery("SELECT * FROM NotificationDatabase WHERE osr_appointment_id = ?", new Object[] {"70"})).size());
        assertEquals("token=tok1", Portal.last("GET", "/crm/osr_bookings/70.json").query);
        assertEquals("Leaking tap", text(run.current, R.id.txtAppointmentTitle));
        assertEquals("Asha Rao", text(run.current, R.id.txtCreatedBy));
        // The second-visit date is shown as sent, and the change layout is visible for an
        // appointment whose second visit has ss_accepted 0.
        assertEquals("2026-12-22", text(run.current, R.id.txtAppointmentSecondDate));
        assertEquals(View.VISIBLE, run.current.findViewById(R.id.changeLayout).getVisibility());
    }

    @Test
    public void acceptSecondVisitSendsFlag() throws Exception {
        AppRun run = detailFromNotification(APPT);
        // Clearing requests first makes sure the PUT read back came from Accept. Its body carries
        // ss_accepted at the top level, not inside osr_appointment.
        Portal.clearRequests();
        AppRun.tap("Accept");
        run.run(1500);
        Portal.Call put = Portal.last("PUT", "/crm/osr_bookings/70.json");
        assertEquals(1, new JSONObject(put.body).getInt("ss_accepted"));
    }

    @Test
    public void secondVisitScheduledWithSlot() throws Exception {
        AppRun run = detailFromNotification(APPT);
        Portal.reply("GET", "/get_schedules.json", "{\"osr_schedules\":[{\"id\":56,\"start_hour\":12,\"start_minute\":0,\"end_hour\":13,\"end_minute\":0}]}");
        Portal.reply("PUT", "/crm/osr_bookings/70.json", APPT);
        AppRun.tap("Schedule Second Visit");
        run.run(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.txtOsrDate).getWidth() >= 200);
        // The typed text goes into the schedules query unchanged, in year-month-day order, unlike
        // the booking form's day/month/year.
        AppRun.type(((TextView) dialog.findViewById(R.id.txtOsrDate)), "2026-12-23");
        AppRun.tap("Get Slots");
        run.run(1500);
        assertEquals("token=tok1&q[osr_category_id]=2&q[on_date]=2026-12-23", Portal.last("GET", "/get_schedules.json").query);
        RecyclerView slots = dialog.findViewById(R.id.mRecyclerView);
        // Taps whichever slot is listed first, which is schedule 56 from the reply above.
        AppRun.tap(slots, text(slots.getChildAt(0), R.id.txtSlotTime));
        // Clearing here means the GET asserted at the end can only be the reload after Submit, not
        // the fetch made when the page opened.
        Portal.clearRequests();
        AppRun.tap("Submit");
        run.run(1500);
        JSONObject body = new JSONObject(Portal.last("PUT", "/crm/osr_bookings/70.json").body).getJSONObject("osr_appointment");
        assertEquals(56, body.getInt("second_visit_schedule_id"));
        assertEquals("2026-12-23", body.getString("second_visit_date"));
        // second_schedule_by is sent as the number 5, while cancelled_by elsewhere is the string
        // "5".
        assertEquals(5, body.getInt("second_schedule_by"));
        assertNotNull(Portal.last("GET", "/crm/osr_bookings/70.json"));
    }

    @Test
    public void cancelSendsReasonAndReloads() throws Exception {
        AppRun run = detailFromNotification(APPT);
        Portal.reply("PUT", "/crm/osr_bookings/70.json", APPT);
        AppRun.tap("Cancel Appointment");
        run.run(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.edtOsrCancelReason).getWidth() >= 200);
        AppRun.type(((EditText) dialog.findViewById(R.id.edtOsrCancelReason)), "Fixed it myself");
        // Cleared before OK, so the GET found afterwards proves the page reloads the appointment
        // after cancelling.
        Portal.clearRequests();
        AppRun.tap("OK");
        run.run(1500);
        Portal.Call put = Portal.last("PUT", "/crm/osr_bookings/70.json");
        assertEquals("token=tok1", put.query);
        JSONObject body = new JSONObject(put.body).getJSONObject("osr_appointment");
        assertEquals("Fixed it myself", body.getString("cancellation_reason"));
        assertEquals("5", body.getString("cancelled_by"));
        assertNotNull(Portal.last("GET", "/crm/osr_bookings/70.json"));
    }

    @Test
    public void closedUnratedAppointmentAsksForRating() throws Exception {
        // A closed appointment with rating 0 opens the rating dialog as soon as the detail loads.
        String closed = APPT.replace("\"current_status\":\"scheduled\"", "\"current_status\":\"closed\"");
        AppRun run = detailFromNotification(closed);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View smiles = dialog.findViewById(R.id.smile_ratings);
        // The rating view gets explicit bounds so the touch below lands inside it. A touch at x
        // 350 on a 500-wide view is sent as rating 4.
        smiles.layout(0, 0, 500, 100);
        // Submit with no rating chosen only shows a toast and sends nothing.
        AppRun.tap("Submit");
        assertEquals("Please select an option to submit the feedback", ShadowToast.getTextOfLatestToast());
        long now = SystemClock.uptimeMillis();
        smiles.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 350, 50, 0));
        smiles.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 350, 50, 0));
        AppRun.type(((EditText) dialog.findViewById(R.id.mNewCategoryDescription)), "Quick fix");
        Portal.reply("PUT", "/crm/osr_bookings/70.json", APPT);
        Portal.clearRequests();
        AppRun.tap("Submit");
        run.run(1500);
        JSONObject body = new JSONObject(Portal.last("PUT", "/crm/osr_bookings/70.json").body).getJSONObject("osr_appointment");
        assertEquals(4, body.getInt("rating"));
        assertEquals("Quick fix", body.getString("rating_text"));
        assertNotNull(Portal.last("GET", "/crm/osr_bookings/70.json"));
    }

    @Test
    public void commentPosted() throws Exception {
        AppRun run = detailFromNotification(APPT);
        // A comment becomes an osr_log tied to the appointment through about "OsrAppointment" and
        // a numeric about_id of 70.
        Portal.reply("POST", "/crm/create_osr_log.json", "{\"id\":3}");
        AppRun.tap("Add Comment");
        Dialog popup = ShadowDialog.getLatestDialog();
        AppRun.type(((EditText) popup.findViewById(R.id.mEditCommentTitle)), "Please come after 11");
        AppRun.tap("Add");
        run.run(1500);
        JSONObject log = new JSONObject(Portal.last("POST", "/crm/create_osr_log.json").body).getJSONObject("osr_log");
        assertEquals("OsrAppointment", log.getString("about"));
        assertEquals(70, log.getInt("about_id"));
        assertEquals("Please come after 11", log.getString("comment"));
    }
}
