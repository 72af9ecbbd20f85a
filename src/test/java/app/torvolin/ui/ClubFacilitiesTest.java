/*
 * Exercises the club screens: the facility and booking lists, cancelling a booking, the booking
 * form's terms and its add-member dialog, and an admin rejecting a pending request. setUp signs in
 * a club member, loads module permissions with the club module active, caches one account and
 * registers the facility and booking list replies. The cached account and the name in preferences
 * supply the canceler id and name that the cancel request must carry. myClub opens the club
 * screen, bookingForm opens the form with the facility selected, and listIn finds the list inside
 * a given nested fragment. Tests then assert both the rows shown and the JSON bodies sent.
 */
package app.torvolin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Facility.activity.CreateFacilityActivity;
import com.lorvarel.SunteckReality.ResidentUser.Facility.activity.FacilityBookedDetailActivity;
import com.lorvarel.SunteckReality.model.AccountApiData.AccountData;
import com.lorvarel.SunteckReality.model.facility.FacilitySetup.FacilitySetup;
import com.lorvarel.SunteckReality.model.modulepermission.ModulePermission;

import java.util.ArrayList;
import java.util.Arrays;

import app.cache.UserDataCache;
import app.permissions.MenuPermissions;
import app.permissions.ModulePermissionManager;
import app.prefs.AppPrefs;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import portal.Portal;

/** The club ("My Club"): facilities, bookings, cancel, status, add member, terms. */
@RunWith(RobolectricTestRunner.class)
public class ClubFacilitiesTest {
    /**
     * One bookable facility with member price 100, guest price 250 and an ab_dhm of d 7, h 0, m 0.
     * It is served by the setup list reply and is also parsed straight into FacilitySetup for the
     * booking form.
     */
    static final String FACILITY = "{\"id\":4,\"fac_name\":\"Pool\",\"fac_type\":\"bookable\",\"timings\":\"6 AM - 9 PM\",\"terms\":\"No glass near the pool\","
            + "\"member_price\":100,\"guest_price\":250,\"ab_dhm\":{\"d\":7,\"h\":0,\"m\":0}}";
    /**
     * A confirmed, cancellable booking with id 44. "Confirmed" and "bookable" each occur only once
     * here, so a String.replace on either changes only the status or the fac_type.
     */
    static final String BOOKING = "{\"id\":44,\"facility_name\":\"Pool\",\"startdate\":\"2026-12-20\",\"amount_full\":500,"
            + "\"show_schedule\":\"10:00-11:00\",\"current_status\":\"Confirmed\",\"can_cancel_bool\":true,\"pg_state\":\"NA\",\"booked_members\":[],\"fac_type\":\"bookable\"}";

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
        prefs.setFirstName("Asha");
        prefs.setLastName("Rao");
        prefs.setClubMembership(true);
        // The role flags are static, so an admin flag set by one test is reset before the next.
        MenuPermissions.isClubAdmin = false;
        MenuPermissions.isClubManager = false;
        // The module reply as CRMActivity loads it at home: the club (CMS) module is active.
        ModulePermissionManager.getInstance().loadPermissions(app, new Gson().fromJson(
                "{\"code\":200,\"lock_fees\":[{\"id\":2,\"module\":\"CMS\",\"active\":true,\"visible\":true}]}", ModulePermission.class));
        // The signed-in account, as CRMActivity keeps it from the account reply.
        UserDataCache.getInstance().accounts.clear();
        // Account id 5 is the canceler_id that the cancel test expects in the PUT body.
        UserDataCache.getInstance().accounts.add(new Gson().fromJson("{\"id\":5,\"firstname\":\"Asha\"}", AccountData.class));
        Portal.reply("GET", "/crm/admin/facility_setups.json", "{\"code\":200,\"facility_setups\":[" + FACILITY + "]}");
        Portal.reply("GET", "/crm/facility_bookings.json", "{\"code\":200,\"facility_bookings\":[" + BOOKING + "]}");
    }

    AppRun myClub() throws Exception {
        MenuPermissions.getInstance();
        // Only "My Club" is in the static menu list when the screen starts.
        MenuPermissions.menuItems = new ArrayList<>(Arrays.asList("My Club"));
        AppRun run = new AppRun();
        run.start(new Intent(app, MySocietyActivity.class).putExtra("moduleName", "My Club"));
        // Runs for 2500 ms, so both list requests finish before a test reads rows.
        run.run(2500);
        return run;
    }

    /**
     * Looks only one level down, at the child fragments of each top-level fragment, and returns
     * the mRecyclerView of the first child of the given type. Fails the test when there is none.
     */
    RecyclerView listIn(AppRun run, Class<?> fragment) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) run.current).getSupportFragmentManager().getFragments()) {
            for (androidx.fragment.app.Fragment child : f.getChildFragmentManager().getFragments()) {
                if (fragment.isInstance(child)) {
                    return child.getView().findViewById(R.id.mRecyclerView);
                }
            }
        }
        throw new AssertionError("no " + fragment.getSimpleName());
    }

    @Test
    public void clubShowsFacilitiesAndMyBookings() throws Exception {
        AppRun run = myClub();
        RecyclerView facilities = listIn(run, FacilityListFragment.class);
        assertEquals(1, facilities.getChildCount());
        assertEquals("Pool", ((TextView) facilities.getChildAt(0).findViewById(R.id.txtFacilityName)).getText().toString());
        // Bookings are requested as page 1 with 25 per page.
        assertEquals("token=tok1&page=1&per_page=25", Portal.last("GET", "/crm/facility_bookings.json").query);
        RecyclerView bookings = listIn(run, BookedFacilityFragment.class);
        assertEquals(1, bookings.getChildCount());
        assertEquals("Confirmed", ((TextView) bookings.getChildAt(0).findViewById(R.id.txtFacilityStatus)).getText().toString());
    }

    @Test
    public void cancelBookingSendsReasonAndReloads() throws Exception {
        Portal.reply("PUT", "/crm/admin/facility_bookings/44.json", "{\"code\":200}");
        // The reload after cancelling returns the booking as Cancelled.
        Portal.reply("GET", "/crm/facility_bookings/44.json", BOOKING.replace("Confirmed", "Cancelled"));
        AppRun run = myClub();
        AppRun.tap("Bookings");
        run.run(300);
        RecyclerView bookings = listIn(run, BookedFacilityFragment.class);
        // The row is tapped by its status text.
        AppRun.tap(bookings, "Confirmed");
        run.run(2000);
        assertEquals(FacilityBookedDetailActivity.class, run.current.getClass());
        AppRun.tap("Cancel");
        run.run(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppRun.type(((EditText) dialog.findViewById(R.id.edtCancelReason)), "Travelling");
        AppRun.readsWide();
        AppRun.tap("Submit");
        run.run(2500);
        // The fields are nested under facility_booking.
        JSONObject sent = new JSONObject(Portal.last("PUT", "/crm/admin/facility_bookings/44.json").body).getJSONObject("facility_booking");
        assertEquals("Travelling", sent.getString("comment"));
        assertEquals("Cancelled", sent.getString("current_status"));
        // The id comes from the cached account, and the name joins the first and last names set in
        // preferences.
        assertEquals(5, sent.getInt("canceler_id"));
        assertEquals("Asha Rao", sent.getString("canceled_by"));
        // The booking detail is fetched again after the update.
        assertNotNull(Portal.last("GET", "/crm/facility_bookings/44.json"));
    }

    AppRun bookingForm() throws Exception {
        FacilitySetup facility = new Gson().fromJson(FACILITY, FacilitySetup.class);
        AppRun run = new AppRun();
        // The parsed facility is handed over as the "data" extra.
        run.start(new Intent(app, CreateFacilityActivity.class).putExtra("data", facility));
        run.run(2500);
        // The user picks the facility, the only one the facility_setups reply lists.
        ((Spinner) run.current.findViewById(R.id.spinnerFacility)).setSelection(1);
        run.run(300);
        return run;
    }

    @Test
    public void termsShowTheFacilityRules() throws Exception {
        AppRun run = bookingForm();
        AppRun.tap("Terms and Conditions");
        run.run(500);
        assertEquals("No glass near the pool", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtTerms)).getText().toString());
    }

    @Test
    public void addMemberPricesTheTypeAndJoinsTheForm() throws Exception {
        AppRun run = bookingForm();
        CreateFacilityActivity form = (CreateFacilityActivity) run.current;
        // Position 1 confirms that the facility selection made in bookingForm held.
        assertEquals(1, form.facilitySpinner.getSelectedItemPosition());
        AppRun.tap("Add Member");
        run.run(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppRun.type(((EditText) dialog.findViewById(R.id.mEditMemberName)), "Ravi");
        AppRun.type(((EditText) dialog.findViewById(R.id.mEditMemberContact)), "98000");
        AppRun.tap("Submit");
        // A five-digit number is refused with the mobile number toast, and the dialog stays open
        // for the retry.
        assertEquals("Please Enter Mobile Number", ShadowToast.getTextOfLatestToast());
        AppRun.type(((EditText) dialog.findViewById(R.id.mEditMemberContact)), "9800000002");
        ((Spinner) dialog.findViewById(R.id.mSpinnerMemberType)).setSelection(2);
        run.run(300);
        // Picking the member type at position 2 fills the charge with 250.0, the guest_price of
        // FACILITY written as a decimal.
        assertEquals("250.0", ((EditText) dialog.findViewById(R.id.mEditMemberCharge)).getText().toString());
        AppRun.tap("Submit");
        run.run(300);
        // A valid submit adds exactly one member to the form and closes the dialog.
        assertEquals(1, form.members.size());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void clubAdminRejectsABookingWithAReason() throws Exception {
        // setUp resets this flag for the next test.
        MenuPermissions.isClubAdmin = true;
        // A requested booking still waiting for the club's answer: the admin may edit its status.
        String pending = BOOKING.replace("Confirmed", "Pending").replace("bookable", "Request");
        // Admins load bookings from the admin path. Replacing "bookable" turns fac_type into
        // "Request".
        Portal.reply("GET", "/crm/admin/facility_bookings.json", "{\"code\":200,\"facility_bookings\":[" + pending + "]}");
        Portal.reply("POST", "/crm/create_osr_log.json", "{\"code\":200}");
        AppRun run = myClub();
        // The admin list uses the same paging as the member list, page 1 with 25 per page.
        assertEquals("token=tok1&page=1&per_page=25", Portal.last("GET", "/crm/admin/facility_bookings.json").query);
        AppRun.tap("Bookings");
        run.run(300);
        AppRun.tap(listIn(run, BookedFacilityFragment.class), "Pending");
        run.run(2000);
        assertEquals(com.lorvarel.SunteckReality.Admin.Facility.activity.AdminFacilityBookedDetailActivity.class, run.current.getClass());
        AppRun.tap("Edit");
        run.run(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.mSpinnerStatus)).setSelection(2);
        AppRun.tap("Submit");
        run.run(300);
        // Submitting with status position 2 opens a reason dialog instead of sending anything at
        // once.
        Dialog reject = ShadowDialog.getLatestDialog();
        AppRun.tap("Block");
        // Block with an empty reason shows this toast and posts no log.
        assertEquals("Enter Reject Reason", ShadowToast.getTextOfLatestToast());
        assertNull(Portal.last("POST", "/crm/create_osr_log.json"));
        AppRun.type(((EditText) reject.findViewById(R.id.reasonEDT)), "Pool under repair");
        AppRun.tap("Block");
        run.run(2000);
        // The rejection is posted as an osr_log about the FacilityBooking with id 44, status
        // Rejected and the typed reason as its comment.
        JSONObject log = new JSONObject(Portal.last("POST", "/crm/create_osr_log.json").body).getJSONObject("osr_log");
        assertEquals("FacilityBooking", log.getString("about"));
        assertEquals("Rejected", log.getString("current_status"));
        assertEquals(44, log.getInt("about_id"));
        assertEquals("Pool under repair", log.getString("comment"));
    }
}
