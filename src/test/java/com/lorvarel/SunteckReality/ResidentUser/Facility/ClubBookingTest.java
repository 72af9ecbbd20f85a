/*
 * Tests the resident club module against canned Portal replies: facility list and detail, the
 * booking form for request and bookable facilities, and the payment method screen with pay at
 * facility or online. It also covers bookings for members and club admins, and a booking opened
 * from a notification with cancel and share. openClub serves the facility setups and one booking
 * and opens My Club. bookingForm starts CreateFacilityActivity for one facility, selects it and
 * sets tomorrow's date. paymentChoice builds the intent the bookable form hands to
 * FacilityPaymentMethodActivity.
 */
package com.lorvarel.SunteckReality.ResidentUser.Facility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorvarel.SunteckReality.Admin.Facility.activity.AdminFacilityBookedDetailActivity;
import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.CommonFiles.LocalDataBase.StaffDataBase;
import com.lorvarel.SunteckReality.CommonFiles.CCAvenueUtility.activity.WebViewActivity;
import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Facility.activity.CreateFacilityActivity;
import com.lorvarel.SunteckReality.ResidentUser.Facility.activity.FacilityBookedDetailActivity;
import com.lorvarel.SunteckReality.ResidentUser.Facility.activity.FacilityListDetailActivity;
import com.lorvarel.SunteckReality.ResidentUser.Facility.activity.FacilityPaymentMethodActivity;
import com.lorvarel.SunteckReality.ResidentUser.ResidentJobs;
import com.lorvarel.SunteckReality.model.AccountApiData.AccountData;
import com.lorvarel.SunteckReality.model.facility.FacilitySetup.FacilitySetup;

import app.cache.UserDataCache;
import app.documents.PreviewDialogFragment;
import app.database.dao.NotificationDaoImpl;
import app.database.dao.NotificationItem;
import app.permissions.MenuPermissions;
import app.torvolin.ui.AddMemberFragment;
import app.torvolin.ui.BookedFacilityFragment;
import app.torvolin.ui.FacilityListFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import portal.Portal;

/** Facility list and detail, booking, payment method, online payment, my bookings, booking detail, cancel, share. */
@RunWith(RobolectricTestRunner.class)
public class ClubBookingTest extends ResidentJobs {
    /**
     * Request facility with id 9, at most 10 people, one gallery document and an advance limit of
     * 0 days in ab_dhm; the date test raises d to 3 by text replacement on this string.
     */
    static final String HALL = "{\"id\":9,\"fac_name\":\"Party Hall\",\"fac_type\":\"request\",\"timings\":\"9 AM - 9 PM\",\"max_people\":10,"
            + "\"deposit\":500,\"description\":\"Roof hall\",\"cancellation_policy\":\"No refund\",\"terms\":\"Be kind\","
            + "\"ab_dhm\":{\"d\":0,\"h\":0,\"m\":0},\"documents\":[{\"id\":1,\"document\":\"https://img.example/hall1.jpg\"}],"
            + "\"cover_image\":{\"id\":2,\"document\":\"https://img.example/hall.jpg\"},\"prepaid\":0,\"postpaid\":0,\"pay_on_facility\":1}";
    /**
     * Bookable facility with id 10, prepaid and pay on facility. member_price 150 is the charge
     * filled in for a Member, and adult_member_charge 200 is what each Add adult tap adds.
     */
    static final String POOL = "{\"id\":10,\"fac_name\":\"Pool\",\"fac_type\":\"bookable\",\"timings\":\"6 AM - 8 PM\",\"max_people\":6,\"member_price\":150,"
            + "\"ab_dhm\":{\"d\":0,\"h\":0,\"m\":0},\"documents\":[],\"prepaid\":1,\"postpaid\":0,\"pay_on_facility\":1,"
            + "\"facility_charge\":{\"member\":true,\"adult_member\":true,\"adult_member_charge\":200,\"child_member\":false}}";
    /**
     * Confirmed pay-on-facility booking 12 that can be cancelled. Its single booked_members row of
     * 2 adults with total_charge 200 matches the 200.0 shown as the total price.
     */
    static final String BOOKING = "{\"id\":12,\"facility_name\":\"Party Hall\",\"fac_type\":\"Request\",\"current_status\":\"Confirmed\","
            + "\"placed_by\":\"Asha Rao\",\"flat_number\":\"A-101\",\"startdate\":\"2026-12-20\",\"created_at\":\"2026-12-16T10:00:00.000+05:30\","
            + "\"show_schedule\":\"10:00 to 12:00\",\"payment_method\":\"pay_on_facility\",\"pg_state\":\"NA\",\"deposit_amount\":500,"
            + "\"amount_paid\":0,\"amount_full\":0,\"person_no\":4,\"can_cancel_bool\":true,\"time_out\":false,\"osr_logs\":[],"
            + "\"booked_members\":[{\"oftype\":\"adult_member\",\"total\":2,\"total_charge\":200}]}";

    AppRun openClub() throws Exception {
        return openClub(HALL + "," + POOL);
    }

    /**
     * The club admin and manager flags are static and are cleared, so the member bookings endpoint
     * is requested rather than the admin one.
     */
    AppRun openClub(String facilities) throws Exception {
        Portal.reply("GET", "/crm/admin/facility_setups.json", "{\"facility_setups\":[" + facilities + "]}");
        Portal.reply("GET", "/crm/facility_bookings.json", "{\"facility_bookings\":[" + BOOKING + "]}");
        MenuPermissions.isClubAdmin = false;
        MenuPermissions.isClubManager = false;
        return openModule("My Club", roles("spree_mysociety", "spree_myclub"), modules("CMS"));
    }

    /**
     * One day ahead, adding 86400000 ms to now, in dd/MM/yyyy. It is used both as the typed date
     * and as the startdate the booking must send.
     */
    static String tomorrow() {
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis() + 86400000L));
    }

    /**
     * Leaves one account, id 5, in the cache; the cancel test expects that id as canceler_id.
     */
    void signedInAccount() {
        UserDataCache.getInstance().accounts.clear();
        UserDataCache.getInstance().accounts.add(new Gson().fromJson(
                "{\"id\":5,\"email\":\"asha@example.org\",\"mobile\":\"9800000001\"}", AccountData.class));
    }

    @Test
    public void facilitiesListedAndDetailOpensBooking() throws Exception {
        AppRun run = openClub();
        assertEquals("token=tok1", Portal.last("GET", "/crm/admin/facility_setups.json").query);
        RecyclerView list = fragment(run.current, FacilityListFragment.class).getView().findViewById(R.id.mRecyclerView);
        assertEquals(2, list.getChildCount());
        assertEquals("Party Hall", text(list.getChildAt(0), R.id.txtFacilityName));
        // fac_type request is shown as Request.
        assertEquals("Request", text(list.getChildAt(0), R.id.txtFacilityDetail));
        AppRun.tap(list, "Party Hall");
        run.run(1000);
        assertEquals(FacilityListDetailActivity.class, run.current.getClass());
        assertEquals("Party Hall", run.texts().get(0));
        assertEquals("Party Hall", text(run.current, R.id.mFaciltiyName));
        assertEquals("10", text(run.current, R.id.mFacilitPersonCount));
        // The description area first shows the cancellation policy and switches to the terms once
        // Terms and Conditions is tapped.
        assertEquals("No refund", text(run.current, R.id.mTxtDescription));
        AppRun.tap("Terms and Conditions");
        assertEquals("Be kind", text(run.current, R.id.mTxtDescription));
        // The photo count of 1 comes from the single entry in documents.
        assertEquals("1", text(run.current, R.id.mImgFacilityCount));
        AppRun.tap("Photos");
        run.run(300);
        // The photo preview is found under the PreviewDialog tag and holds the document image URL.
        PreviewDialogFragment photos = (PreviewDialogFragment) ((FacilityListDetailActivity) run.current).getSupportFragmentManager().findFragmentByTag("PreviewDialog");
        assertEquals(1, photos.items.size());
        assertEquals("https://img.example/hall1.jpg", PreviewDialogFragment.imageUrl(photos.items.get(0)));
        // With follow off, Book is checked through the last recorded intent, which carries the
        // parsed FacilitySetup with id 9.
        run.follow = false;
        AppRun.tap("Book");
        run.run(500);
        Intent book = run.intents.get(run.intents.size() - 1);
        assertEquals(CreateFacilityActivity.class.getName(), book.getComponent().getClassName());
        assertEquals(9, ((FacilitySetup) book.getParcelableExtra("data")).getId());
    }

    @Test
    public void facilityWithCoverButNoDocumentsOpensDetail() throws Exception {
        // Removing the documents entry from HALL leaves only the cover image, and the detail must
        // still open.
        AppRun run = openClub(HALL.replace("\"documents\":[{\"id\":1,\"document\":\"https://img.example/hall1.jpg\"}],", ""));
        AppRun.tap(fragment(run.current, FacilityListFragment.class).getView().findViewById(R.id.mRecyclerView), "Party Hall");
        run.run(1000);
        assertEquals(FacilityListDetailActivity.class, run.current.getClass());
        assertEquals("Party Hall", text(run.current, R.id.mFaciltiyName));
    }

    /**
     * Loads the CMS module, serves both facilities for the form's spinner, and starts the form
     * with the facility parsed by Gson.
     */
    AppRun bookingForm(String facility) throws Exception {
        loadModules(modules("CMS"));
        Portal.reply("GET", "/crm/admin/facility_setups.json", "{\"facility_setups\":[" + HALL + "," + POOL + "]}");
        AppRun run = new AppRun();
        run.follow = false;
        run.start(new Intent(app, CreateFacilityActivity.class).putExtra("data", new Gson().fromJson(facility, FacilitySetup.class)));
        run.run(1500);
        // The user picks the facility in the spinner filled from the facility_setups reply.
        android.widget.Spinner facilities = run.current.findViewById(R.id.spinnerFacility);
        // Every spinner item is compared with the facility's fac_name, and the matching position
        // is selected; with no break, a later item with the same name would win.
        for (int i = 0; i < facilities.getCount(); i++) {
            if (new JSONObject(facility).getString("fac_name").equals(facilities.getItemAtPosition(i))) {
                facilities.setSelection(i);
            }
        }
        run.run(300);
        AppRun.type(((TextView) run.current.findViewById(R.id.txtFacilityDate)), tomorrow());
        return run;
    }

    /**
     * NATIVE graphics is requested for this test, where AppRun.reads is applied to the calendar
     * header and its first day cell.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void requestBookingSendsPersonsAndSlotThenReturnsToBookings() throws Exception {
        Portal.reply("GET", "/requestable_slots.json", "{\"requestable_slots\":[{\"id\":31,\"ampm\":\"10:00 AM - 12:00 PM\",\"tentative_price\":0}]}");
        Portal.reply("POST", "/crm/facility_bookings.json", "{\"id\":12,\"payment_status\":\"pending\",\"booked_members\":[],"
                + "\"payment_method\":null,\"fac_type\":\"Request\",\"amount_full\":0}");
        AppRun run = bookingForm(HALL);
        // The calendar's month and its first day read on its ground.
        View calendar = run.current.findViewById(R.id.calendar_view);
        AppRun.reads(calendar.findViewById(R.id.calendar_date_display));
        AppRun.reads(((android.view.ViewGroup) calendar.findViewById(R.id.calendar_gridH)).getChildAt(0));
        AppRun.tap("Get Slots");
        run.run(1500);
        String query = Portal.last("GET", "/requestable_slots.json").query;
        // Only the ends of the query are fixed, because the on_date value in the middle depends on
        // the current date.
        assertTrue(query, query.startsWith("id=9&q[on_date]=") && query.endsWith("&token=tok1"));
        RecyclerView slots = run.current.findViewById(R.id.mRecyclerView);
        AppRun.tap(slots, "10:00 AM - 12:00 PM");
        AppRun.type(((EditText) run.current.findViewById(R.id.edtNumberOfPerson)), "4");
        AppRun.tap("I agree to the Terms and Conditions");
        AppRun.tap("Submit");
        run.run(1500);
        // The booking sends the typed 4 persons, slot 31 as book_by_id, facility 9 and tomorrow as
        // startdate.
        JSONObject booking = new JSONObject(Portal.last("POST", "/crm/facility_bookings.json").body).getJSONObject("facility_booking");
        assertEquals(4, booking.getInt("person_no"));
        assertEquals(31, booking.getInt("book_by_id"));
        assertEquals(9, booking.getInt("facility_id"));
        assertEquals(tomorrow(), booking.getString("startdate"));
        // After the request booking, the app returns to My Club with crmItemPosition_child 1.
        Intent home = run.intents.get(run.intents.size() - 1);
        assertEquals(MySocietyActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("My Club", home.getStringExtra("moduleName"));
        assertEquals(1, home.getIntExtra("crmItemPosition_child", 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void requestBookingWithoutPersonsIsStopped() throws Exception {
        AppRun run = bookingForm(HALL);
        AppRun.tap("Terms and Conditions");
        run.run(300);
        // The terms dialog shows HALL's terms text.
        assertEquals("Be kind", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txtTerms));
        AppRun.reads(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        AppRun.tap("Submit");
        // Submit with no number of people stops at a toast, and no booking is posted.
        assertEquals("Please Enter number of people", ShadowToast.getTextOfLatestToast());
        assertNull(Portal.last("POST", "/crm/facility_bookings.json"));
    }

    @Test
    public void dateBeyondAdvanceLimitIsRefused() throws Exception {
        // d 3 in ab_dhm sets a 3-day advance limit. A date 10 days ahead (10 × 86400000 ms from
        // now) is refused with a toast, and the field falls back to Select Date.
        AppRun run = bookingForm(HALL.replace("\"ab_dhm\":{\"d\":0", "\"ab_dhm\":{\"d\":3"));
        TextView date = run.current.findViewById(R.id.txtFacilityDate);
        AppRun.type(date, new SimpleDateFormat("dd/MM/yyyy").format(new Date(System.currentTimeMillis() + 10 * 86400000L)));
        assertEquals("You can advance book facility only before 3 days", ShadowToast.getTextOfLatestToast());
        assertEquals("Select Date", date.getText().toString());
    }

    @Test
    public void bookableBookingCountsMembersAndOffersPaymentMethods() throws Exception {
        // Bookable facilities take their slots from get_facility_schedules.json instead of
        // requestable_slots.json.
        Portal.reply("GET", "/get_facility_schedules.json", "{\"slots\":[{\"id\":41,\"ampm\":\"7:00 AM - 8:00 AM\"}]}");
        AppRun run = bookingForm(POOL);
        AppRun.tap("Get Slots");
        run.run(1500);
        assertNotNull(Portal.last("GET", "/get_facility_schedules.json"));
        RecyclerView slots = run.current.findViewById(R.id.mRecyclerView);
        AppRun.tap(slots, "7:00 AM - 8:00 AM");
        View member = ((android.view.ViewGroup) run.current.findViewById(R.id.memberContainer)).getChildAt(0);
        AppRun.tap(member, "Add adult");
        AppRun.tap(member, "Add adult");
        // Two Add adult taps at adult_member_charge 200 give 2 × 200 = 400.0.
        assertEquals("400.0", text(run.current, R.id.adultTotal));
        AppRun.tap("I agree to the Terms and Conditions");
        AppRun.tap("Submit");
        run.run(500);
        // The bookable form hands off to FacilityPaymentMethodActivity instead of posting. The
        // intent carries 2 adults, slot 41, facility 10 and both options POOL enables, prepaid 1
        // and pay_on_facility 1.
        Intent pay = run.intents.get(run.intents.size() - 1);
        assertEquals(FacilityPaymentMethodActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("", pay.getStringExtra("typePay"));
        assertEquals(2, pay.getIntExtra("adult_member_count", 0));
        assertEquals(41, pay.getIntExtra("slotId", 0));
        assertEquals(10, pay.getIntExtra("facility_id", 0));
        assertTrue(pay.getBooleanExtra("prepaid", false) && pay.getBooleanExtra("payonfacility", false));
    }

    @Test
    public void memberAddedToBooking() throws Exception {
        AppRun run = bookingForm(POOL);
        AppRun.tap("Add Member");
        run.run(500);
        // The add-member form is a fragment registered under the PreviewDialog tag.
        AddMemberFragment add = (AddMemberFragment) ((CreateFacilityActivity) run.current).getSupportFragmentManager().findFragmentByTag("PreviewDialog");
        View form = add.getView();
        AppRun.type(((EditText) form.findViewById(R.id.mEditMemberName)), "Ravi Rao");
        AppRun.type(((EditText) form.findViewById(R.id.mEditMemberContact)), "9800000002");
        AppRun.tap(form, "Select Member Type");
        run.run(300);
        AppRun.tap("Member");
        run.run(300);
        // Choosing Member fills the charge from POOL's member_price, so 150 shows as 150.0.
        assertEquals("150.0", ((EditText) form.findViewById(R.id.mEditMemberCharge)).getText().toString());
        AppRun.tap("Submit");
        run.run(500);
        RecyclerView members = run.current.findViewById(R.id.mMemberRecyclerView);
        // After Submit, the member list becomes visible with the new member's row.
        assertEquals(View.VISIBLE, members.getVisibility());
        assertEquals(1, members.getChildCount());
        assertTrue(texts(members).contains("Ravi Rao"));
    }

    /**
     * Mirrors the hand-off intent of the bookable test: 2 adults at 200 each give 400 for
     * adultTotalAmount, totalPayment and priceForward. Prepaid and pay on facility are on,
     * postpaid off.
     */
    Intent paymentChoice() {
        return new Intent(app, FacilityPaymentMethodActivity.class).putExtra("typePay", "").putExtra("adult_member_count", 2)
                .putExtra("adultTotalAmount", 400f).putExtra("totalPayment", 400.0).putExtra("priceForward", 400.0)
                .putExtra("prepaid", true).putExtra("postpaid", false).putExtra("payonfacility", true).putExtra("slotId", 41)
                .putExtra("facility_id", 10).putExtra("book_purpose", "Swim").putExtra("fac_type", "bookable").putExtra("startdate", tomorrow());
    }

    @Test
    public void payOnFacilityConfirmsBooking() throws Exception {
        loadModules(modules("CMS"));
        Portal.reply("POST", "/crm/facility_bookings.json", "{\"id\":13,\"payment_status\":\"pending\",\"booked_members\":[],"
                + "\"payment_method\":\"pay_on_facility\",\"fac_type\":\"Bookable\",\"amount_full\":400}");
        AppRun run = new AppRun();
        run.follow = false;
        run.start(paymentChoice());
        AppRun.tap("Submit");
        // Submit before a payment type is chosen shows a toast; Pay at Facility then lets the
        // second Submit post the booking.
        assertEquals("Select payment type", ShadowToast.getTextOfLatestToast());
        AppRun.tap("Pay at Facility");
        AppRun.tap("Submit");
        run.run(1500);
        JSONObject booking = new JSONObject(Portal.last("POST", "/crm/facility_bookings.json").body).getJSONObject("facility_booking");
        assertEquals("pay_on_facility", booking.getString("payment_method"));
        // amount_full 400 is the totalPayment extra, and the adult count 2 becomes one
        // booked_members_attributes row of type adult_member.
        assertEquals(400.0, booking.getDouble("amount_full"), 0.001);
        JSONArray members = booking.getJSONArray("booked_members_attributes");
        assertEquals("adult_member", members.getJSONObject(0).getString("oftype"));
        assertEquals(2, members.getJSONObject(0).getInt("total"));
        assertEquals(MySocietyActivity.class.getName(), run.intents.get(run.intents.size() - 1).getComponent().getClassName());
    }

    @Test
    public void payOnlineAsksGatewayAndOpensCcavenuePage() throws Exception {
        loadModules(modules("CMS"));
        signedInAccount();
        // userRole is cleared so the active gateway is fetched from active_pg.json during this
        // test.
        MenuPermissions.userRole = null;
        Portal.reply("POST", "/crm/facility_bookings.json", "{\"id\":13,\"payment_status\":\"pending\",\"booked_members\":[],"
                + "\"payment_method\":\"\",\"fac_type\":\"Bookable\",\"amount_full\":400}");
        Portal.reply("GET", "/active_pg.json", "{\"pg\":\"ccavenue\"}");
        AppRun run = new AppRun();
        run.follow = false;
        run.start(paymentChoice());
        AppRun.tap("Pay Online");
        AppRun.tap("Submit");
        run.run(2000);
        // An online choice sends payment_method as JSON null.
        assertTrue(new JSONObject(Portal.last("POST", "/crm/facility_bookings.json").body).getJSONObject("facility_booking").isNull("payment_method"));
        assertNotNull(Portal.last("GET", "/active_pg.json"));
        Intent page = run.intents.get(run.intents.size() - 1);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("FACILITY", page.getStringExtra("from"));
        assertEquals(13, page.getIntExtra("id", 0));
        // The gateway page gets booking 13 from the reply, and its order id begins with the
        // booking id followed by -fcbooking-.
        assertTrue(page.getStringExtra("order_id").startsWith("13-fcbooking-"));
        // Leaving the gateway page cancels the booking as failed and returns to the bookings.
        Portal.reply("PUT", "/crm/admin/facility_bookings/13.json", "{\"id\":13}");
        // The recorded page intent is started explicitly because follow is off.
        run.start(page);
        run.run(1000);
        // The gateway key is not served here: the page stops loading and says so.
        assertEquals(View.GONE, ((WebViewActivity) run.current).loadingView.getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Error"));
        run.current.onBackPressed();
        // Confirming the exit with Yes puts the booking as FAILED and Cancelled and returns to My
        // Club.
        AppRun.tap("Yes");
        run.run(2000);
        JSONObject cancel = new JSONObject(Portal.last("PUT", "/crm/admin/facility_bookings/13.json").body).getJSONObject("facility_booking");
        assertEquals("FAILED", cancel.getString("pg_state"));
        assertEquals("Cancelled", cancel.getString("current_status"));
        assertEquals("My Club", run.intents.get(run.intents.size() - 1).getStringExtra("moduleName"));
    }

    @Test
    public void myBookingsListedAndOpened() throws Exception {
        AppRun run = openClub();
        // Member bookings are fetched as page 1 with 25 per page.
        assertEquals("token=tok1&page=1&per_page=25", Portal.last("GET", "/crm/facility_bookings.json").query);
        AppRun.tap("Bookings");
        run.run(300);
        RecyclerView list = fragment(run.current, BookedFacilityFragment.class).getView().findViewById(R.id.mRecyclerView);
        assertEquals(1, list.getChildCount());
        assertEquals("Party Hall", text(list.getChildAt(0), R.id.txtFacilityTitle));
        AppRun.tap(list, "Party Hall");
        run.run(1000);
        assertEquals(FacilityBookedDetailActivity.class, run.current.getClass());
        // payment_method pay_on_facility shows as Pay On Facility.
        assertEquals("Pay On Facility", text(run.current, R.id.txtPaymentMode));
        assertEquals("Asha Rao", text(run.current, R.id.txtFacilityBookedBy));
    }

    @Test
    public void clubAdminSeesAllBookings() throws Exception {
        Portal.reply("GET", "/crm/admin/facility_bookings.json", "{\"facility_bookings\":[" + BOOKING + "]}");
        // The spree_myclub_admin role switches the bookings request to the admin endpoint, and no
        // member bookings request is made.
        AppRun run = openModule("My Club", roles("spree_mysociety", "spree_myclub_admin"), modules("CMS"));
        assertEquals("token=tok1&page=1&per_page=25", Portal.last("GET", "/crm/admin/facility_bookings.json").query);
        assertNull(Portal.last("GET", "/crm/facility_bookings.json"));
        AppRun.tap("Bookings");
        run.run(300);
        RecyclerView list = fragment(run.current, BookedFacilityFragment.class).getView().findViewById(R.id.mRecyclerView);
        run.follow = false;
        AppRun.tap(list, "Party Hall");
        run.run(300);
        // A club admin's row opens AdminFacilityBookedDetailActivity, read from the recorded
        // intents since follow is off.
        assertEquals(AdminFacilityBookedDetailActivity.class.getName(), run.intents.get(run.intents.size() - 1).getComponent().getClassName());
    }

    /**
     * Opens booking 12 as if from a notification, with the id as a string extra and notification
     * as the string true; the booking is then fetched by id.
     */
    AppRun bookingFromNotification() throws Exception {
        Portal.reply("GET", "/crm/facility_bookings/12.json", BOOKING);
        AppRun run = new AppRun();
        run.start(new Intent(app, FacilityBookedDetailActivity.class).putExtra("facility_id", "12").putExtra("notification", "true"));
        run.run(1500);
        return run;
    }

    @Test
    public void bookingFetchedByIdAndShown() throws Exception {
        // A stored notification for booking 12 is inserted first; after the booking opens, no row
        // with facility_booking_id 12 remains.
        NotificationDaoImpl dao = (NotificationDaoImpl) StaffDataBase.getInstance(app).getStaffDao();
        NotificationItem stored = new NotificationItem();
        stored.facilityBookingId = "12";
        stored.message = "Booking confirmed";
        dao.insert(stored.sync());
        AppRun run = bookingFromNotification();
        assertEquals(0, dao.getAll(new androidx.sqlite.db.SimpleSQLiteQuery("SELECT * FROM NotificationDatabase WHERE facility_booking_id = ?", new Object[] {"12"})).size());
        assertEquals("token=tok1", Portal.last("GET", "/crm/facility_bookings/12.json").query);
        assertEquals("12", text(run.current, R.id.txtFacilityId));
        assertEquals("Pending", text(run.current, R.id.txtPaymentStatus));
        assertEquals("200.0", text(run.current, R.id.txtTotalPrice));
        // can_cancel_bool true in BOOKING leaves the Cancel view visible.
        assertEquals(View.VISIBLE, run.current.findViewById(R.id.txtCancel).getVisibility());
    }

    @Test
    public void cancelSendsReasonAndReloads() throws Exception {
        signedInAccount();
        prefs.setFirstName("Asha");
        AppRun run = bookingFromNotification();
        Portal.reply("PUT", "/crm/admin/facility_bookings/12.json", "{\"id\":12}");
        // Requests are cleared after the first load, so the GET asserted at the end proves a
        // reload after cancelling.
        Portal.clearRequests();
        AppRun.tap("Cancel");
        run.run(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppRun.type(((EditText) dialog.findViewById(R.id.edtCancelReason)), "Plans changed");
        AppRun.tap("Submit");
        run.run(2000);
        JSONObject cancel = new JSONObject(Portal.last("PUT", "/crm/admin/facility_bookings/12.json").body).getJSONObject("facility_booking");
        // The cancel is a PUT to the admin booking path with status Cancelled, the typed reason as
        // comment and the cached account id 5 as canceler_id.
        assertEquals("Cancelled", cancel.getString("current_status"));
        assertEquals("Plans changed", cancel.getString("comment"));
        assertEquals(5, cancel.getInt("canceler_id"));
        assertNotNull(Portal.last("GET", "/crm/facility_bookings/12.json"));
    }

    @Test
    public void confirmedBookingSharedAsText() throws Exception {
        AppRun run = bookingFromNotification();
        AppRun.tap("Share");
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text names the placer and the flat from BOOKING before the facility name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Asha Rao / A-101 has booked Party Hall"));
    }
}
