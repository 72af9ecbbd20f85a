/*
 * Tests for the admin facility booking detail, opened the way a notification opens it, run under
 * Robolectric. setUp stores the token and society in preferences. openFromNotification inserts a
 * matching notification row into the local database, queues booking 12 and starts the detail. The
 * tests check the rendered fields and that the notification row is removed. They also check the
 * bodies sent by the cancel and status dialogs, each followed by a fresh GET of the booking.
 */
package com.lorvarel.SunteckReality.Admin.Facility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvarel.SunteckReality.Admin.Facility.activity.AdminFacilityBookedDetailActivity;
import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.model.AccountApiData.AccountData;
import com.lorvarel.SunteckReality.R;

import app.network.NetworkManager;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.lorvarel.SunteckReality.CommonFiles.LocalDataBase.StaffDataBase;

import app.cache.UserDataCache;
import app.database.dao.NotificationDaoImpl;
import app.database.dao.NotificationItem;
import app.prefs.AppPrefs;

import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import portal.Portal;

/** Admin club bookings: booking detail, update status, cancel and share, hidden for good. */
@RunWith(RobolectricTestRunner.class)
public class AdminFacilityBookingTest {
    /**
     * A pending booking that can be cancelled, paid on the facility, with a deposit. Its two
     * member lines cost 200 and 50, which the detail totals as "250.0".
     */
    static final String BOOKING = "{\"id\":12,\"facility_name\":\"Party Hall\",\"fac_type\":\"Request\",\"current_status\":\"Pending\","
            + "\"placed_by\":\"Asha Rao\",\"flat_number\":\"A-101\",\"startdate\":\"2026-12-20\",\"created_at\":\"2026-12-16T10:00:00.000+05:30\","
            + "\"show_schedule\":\"10:00 to 12:00\",\"payment_method\":\"pay_on_facility\",\"deposit_amount\":500,\"amount_paid\":0,"
            + "\"can_cancel_bool\":true,\"osr_logs\":[],\"booked_members\":[{\"oftype\":\"adult_member\",\"total\":2,\"total_charge\":200},"
            + "{\"oftype\":\"child_guest\",\"total\":1,\"total_charge\":50}]}";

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
        // Requests are expected to carry token=tok1 and society 3 from these preferences.
        prefs.setToken("tok1");
        prefs.setSocietyId("3");
    }

    AppRun openFromNotification() throws Exception {
        // The row's facility booking id matches the opened booking, so fetchesAndShowsBooking can
        // check that the detail removes it.
        NotificationItem row = new NotificationItem();
        row.ntype = "admin_new_facility_booking";
        row.facilityBookingId = "12";
        dao().insert(row);
        Portal.reply("GET", "/crm/admin/facility_bookings/12.json", BOOKING);
        AppRun run = new AppRun();
        run.start(new Intent(app, AdminFacilityBookedDetailActivity.class).putExtra("facility_id", "12").putExtra("notification", "true"));
        run.run(2000);
        return run;
    }

    /**
     * Casts to the implementation class, which provides the insert and raw-query methods used
     * here.
     */
    static NotificationDaoImpl dao() {
        return (NotificationDaoImpl) StaffDataBase.getInstance(RuntimeEnvironment.getApplication()).getStaffDao();
    }

    /**
     * Counts notification rows whose given column equals id. The column name is concatenated into
     * the SQL and only the value is bound, so column must be a real column name.
     */
    static int rows(String column, String id) {
        return dao().getAll(new SimpleSQLiteQuery("SELECT * FROM NotificationDatabase WHERE " + column + " = ?", new Object[] {id})).size();
    }

    String text(AppRun run, int id) {
        return ((TextView) run.current.findViewById(id)).getText().toString();
    }

    @Test
    public void fetchesAndShowsBooking() throws Exception {
        AppRun run = openFromNotification();
        assertEquals("token=tok1", Portal.last("GET", "/crm/admin/facility_bookings/12.json").query);
        assertEquals("12", text(run, R.id.txtFacilityId));
        assertEquals(0, rows("facility_booking_id", "12"));
        assertEquals("Party Hall", text(run, R.id.txtFacilityTitle));
        // The detail joins placed_by and flat_number with " / ".
        assertEquals("Asha Rao / A-101", text(run, R.id.txtFacilityBookedBy));
        assertEquals("Pay On Facility", text(run, R.id.txtPaymentMode));
        // The booking has no transaction number, so the detail shows "NA".
        assertEquals("NA", text(run, R.id.txtTransactionNo));
        assertEquals("250.0", text(run, R.id.txtTotalPrice));
        assertEquals(View.VISIBLE, run.current.findViewById(R.id.txtDepositeAmntLL).getVisibility());
        // A pending booking that can be cancelled shows Cancel; the share text stays hidden.
        assertEquals(View.VISIBLE, run.current.findViewById(R.id.txtCancel).getVisibility());
        assertEquals(View.GONE, run.current.findViewById(R.id.txtShare).getVisibility());
    }

    @Test
    public void cancelSendsReasonAndReloads() throws Exception {
        // The signed-in admin's account, cached by the home screen, is recorded as the canceler.
        UserDataCache.getInstance().accounts.clear();
        // The cache is cleared first so this account, id 7, is the only one and becomes
        // canceler_id.
        UserDataCache.getInstance().accounts.add(new Gson().fromJson("{\"id\":7}", AccountData.class));
        AppRun run = openFromNotification();
        Portal.reply("PUT", "/crm/admin/facility_bookings/12.json", "{\"code\":200}");
        // The reload reply is already Cancelled and carries the reason, so the hidden Cancel and
        // the shown reason below come from this second GET.
        Portal.reply("GET", "/crm/admin/facility_bookings/12.json", BOOKING.replace("Pending", "Cancelled").replace("\"osr_logs\"", "\"comment\":\"Hall closed\",\"osr_logs\""));
        // Clearing requests here makes Portal.last return only the calls that the cancel itself
        // sends.
        Portal.clearRequests();
        AppRun.tap("Cancel");
        run.run(500);
        AppRun.type((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edtCancelReason), "Hall closed");
        AppRun.tap("Submit");
        run.run(2500);
        JSONObject sent = new JSONObject(Portal.last("PUT", "/crm/admin/facility_bookings/12.json").body).getJSONObject("facility_booking");
        assertEquals("Hall closed", sent.getString("comment"));
        assertEquals("Cancelled", sent.getString("current_status"));
        assertEquals(7, sent.getInt("canceler_id"));
        assertEquals(View.GONE, run.current.findViewById(R.id.txtCancel).getVisibility());
        assertEquals("Hall closed", text(run, R.id.txtCancelReason));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editIconPostsNewStatusAndReloads() throws Exception {
        AppRun run = openFromNotification();
        Portal.reply("POST", "/crm/create_osr_log.json", "{\"id\":1}");
        Portal.clearRequests();
        // The edit icon is found by its drawable resource, ic_launcher, rather than by text.
        AppRun.tapImage(run.current.getWindow().getDecorView(), R.mipmap.ic_launcher);
        run.run(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppRun.reads(dialog.getWindow().getDecorView());
        Spinner status = dialog.findViewById(R.id.mSpinnerStatus);
        status.setSelection(1);
        AppRun.tap(dialog.getWindow().getDecorView(), "Submit");
        run.run(2000);
        JSONObject log = new JSONObject(Portal.last("POST", "/crm/create_osr_log.json").body).getJSONObject("osr_log");
        assertEquals("FacilityBooking", log.getString("about"));
        assertEquals(12, log.getInt("about_id"));
        // The sent status is whatever text the spinner holds at position 1, so the assertion does
        // not depend on the spinner's labels.
        assertEquals(status.getItemAtPosition(1).toString(), log.getString("current_status"));
        assertNotNull(Portal.last("GET", "/crm/admin/facility_bookings/12.json"));
    }

    @Test
    public void rejectingNeedsAReason() throws Exception {
        AppRun run = openFromNotification();
        Portal.reply("POST", "/crm/create_osr_log.json", "{\"id\":2}");
        AppRun.tapImage(run.current.getWindow().getDecorView(), R.mipmap.ic_launcher);
        run.run(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner status = dialog.findViewById(R.id.mSpinnerStatus);
        // Position 2 is "Rejected", the status for which the dialog asks for a reason before
        // sending anything.
        status.setSelection(2);
        assertEquals("Rejected", status.getSelectedItem().toString());
        AppRun.tap(dialog.getWindow().getDecorView(), "Submit");
        Dialog reason = ShadowAlertDialog.getLatestDialog();
        AppRun.tap(reason.getWindow().getDecorView(), "Block");
        assertEquals("Enter Reject Reason", ShadowToast.getTextOfLatestToast());
        // With the reason left empty, tapping Block only shows the toast; no log is posted until a
        // reason is typed.
        assertEquals(null, Portal.last("POST", "/crm/create_osr_log.json"));
        AppRun.type(((EditText) reason.findViewById(R.id.reasonEDT)), "Hall under repair");
        AppRun.tap(reason.getWindow().getDecorView(), "Block");
        run.run(1500);
        JSONObject log = new JSONObject(Portal.last("POST", "/crm/create_osr_log.json").body).getJSONObject("osr_log");
        assertEquals("Rejected", log.getString("current_status"));
        assertEquals("Hall under repair", log.getString("comment"));
    }
}
