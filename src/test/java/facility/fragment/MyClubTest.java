/*
 * Tests the admin My Club screen against canned JSON that setUp registers on Portal, one facility
 * setup and one booking, so that no real server is reached. Each test opens a fresh admin run
 * through openClub and checks the request Portal recorded. It then checks the row text the list
 * built from that JSON, taps the row, and asserts which activity the last started intent names.
 * setUp has to register the replies before openClub runs, because opening the screen already asks
 * for the facility list.
 */
package facility.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorvarel.SunteckReality.Admin.AdminActivityTest;
import com.lorvarel.SunteckReality.Admin.Facility.activity.AdminFacilityBookedDetailActivity;
import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Facility.activity.FacilityListDetailActivity;
import com.lorvarel.SunteckReality.model.facility.FacilitySetup.FacilitySetup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import portal.Portal;

/** My Club tab of the admin area: facility list and booking list. */
@RunWith(RobolectricTestRunner.class)
public class MyClubTest {
    /**
     * One paid facility with id 91. The list test expects its name and timings shown verbatim,
     * "paid" shown as "Paid", and id 91 carried in the detail intent.
     */
    static final String SETUPS = "{\"facility_setups\":[{\"id\":91,\"fac_name\":\"Swimming Pool\",\"fac_type\":\"paid\",\"timings\":\"6 AM - 9 PM\",\"documents\":[]}]}";
    /**
     * One booking with id 301. The bookings test expects amount_full 250.0 shown as "₹ 250.0", and
     * placed_by joined to flat_number as "Ravi Kumar / A/101".
     */
    static final String BOOKINGS = "{\"facility_bookings\":[{\"id\":301,\"facility_name\":\"Swimming Pool\",\"startdate\":\"2026-12-22T06:00:00.000+05:30\","
            + "\"amount_full\":250.0,\"show_schedule\":\"6:00 to 7:00\",\"current_status\":\"Booked\",\"payment_status\":\"Unpaid\",\"placed_by\":\"Ravi Kumar\",\"flat_number\":\"A/101\"}]}";

    Application app;

    @Before
    public void setUp() throws Exception {
        Portal.start();
        // Drops replies and recorded requests left by earlier tests, so Portal.last sees only this
        // test's requests and only the replies below are served.
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        AdminActivityTest.signedInAdmin(app);
        // Registered before any screen opens, because the first test asserts that the facility
        // list request was already made when openClub returns.
        Portal.reply("GET", "/crm/admin/facility_setups.json", SETUPS);
        Portal.reply("GET", "/crm/admin/facility_bookings.json", BOOKINGS);
    }

    /**
     * Each test starts its own admin run. The arguments pass as they stand to
     * AdminActivityTest.openAdmin.
     */
    AppRun openClub() throws Exception {
        return AdminActivityTest.openAdmin(app, "My Club", new String[] {"spree_society_admin", "spree_myclub"}, "CMS");
    }

    /**
     * The cast is unchecked: an id that names a non-TextView throws ClassCastException, and an id
     * absent from the row gives a NullPointerException on getText.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void facilityListShowsFacilitiesAndOpensDetail() throws Exception {
        AppRun run = openClub();
        // The exact match means the token is the request's only query parameter.
        assertEquals("token=tok1", Portal.last("GET", "/crm/admin/facility_setups.json").query);
        FacilityListFragment page = AdminActivityTest.fragment(run.current, FacilityListFragment.class);
        // Child 0 is the row for the single facility in SETUPS.
        View row = page.recyclerView.getChildAt(0);
        assertEquals("Swimming Pool", text(row, R.id.txtFacilityName));
        assertEquals("6 AM - 9 PM", text(row, R.id.txtOpenTimeValue));
        assertEquals("Paid", text(row, R.id.txtFacilityDetail));
        // Follow is turned off before the tap, and the check then reads the intent the tap started
        // from run.intents rather than from run.current.
        run.follow = false;
        AppRun.tap(row, "Swimming Pool");
        run.run(500);
        Intent detail = run.intents.get(run.intents.size() - 1);
        assertEquals(FacilityListDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Admin_Facility", detail.getStringExtra("from"));
        // The FacilitySetup comes back out of the intent's parcel, so id 91 has to survive
        // parcelling.
        assertEquals(91, ((FacilitySetup) detail.getParcelableExtra("data")).getId());
    }

    @Test
    public void bookingsTabShowsBookingsAndOpensDetail() throws Exception {
        AppRun run = openClub();
        FacilityTabsFragment tabs = AdminActivityTest.fragment(run.current, FacilityTabsFragment.class);
        // The tab switch goes through a tap on the "Bookings" label, like a user's tap. The
        // bookings request must have been made by the time run(1500) returns, as the next line
        // checks.
        AppRun.tap(tabs.getView(), "Bookings");
        run.run(1500);
        assertEquals("token=tok1", Portal.last("GET", "/crm/admin/facility_bookings.json").query);
        // The tap moved the pager to index 1.
        assertEquals(1, tabs.viewPager.getCurrentItem());
        BookedFacilityFragment page = AdminActivityTest.fragment(run.current, BookedFacilityFragment.class);
        View row = page.recyclerView.getChildAt(0);
        assertEquals("301", text(row, R.id.txtFacilityId));
        assertEquals("Swimming Pool", text(row, R.id.txtFacilityTitle));
        // The amount keeps Java's double form, 250.0, after the rupee sign and a space.
        assertEquals("₹ 250.0", text(row, R.id.txtFacilityAmount));
        assertEquals("6:00 to 7:00", text(row, R.id.txtFacilityScheduleSlot));
        assertEquals("Booked", text(row, R.id.txtFacilityStatus));
        assertEquals("Unpaid", text(row, R.id.txtPaymentStatus));
        assertEquals("Ravi Kumar / A/101", text(row, R.id.txtCreatedBy));
        run.follow = false;
        AppRun.tap(row, "Swimming Pool");
        run.run(500);
        // The booking row opens the admin booked-detail activity, not the facility detail that the
        // list row opens.
        assertEquals(AdminFacilityBookedDetailActivity.class.getName(), run.intents.get(run.intents.size() - 1).getComponent().getClassName());
    }
}
