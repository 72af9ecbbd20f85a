/*
 * Shows the full details of one facility booking and lets the user cancel it or share it. The
 * activity fills its screen in one of two ways. If the intent carries "facility_id", it deletes
 * any matching stored notification and then fetches the booking JSON over the network. If not, it
 * binds the parcelable booking passed as "data". Gson turns the JSON response into a
 * FacilityBooking, and bindBooking fills every text view and shows or hides each section.
 * bookingId is set by the intent or by bindBooking, and fetchBookingDetails, onUpdate and onClick
 * all read it.
 */
package com.lorvarel.SunteckReality.ResidentUser.Facility.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SimpleSQLiteQuery;

import app.database.dao.NotificationDao;
import app.database.dao.NotificationItem;
import app.torvolin.ui.CancelBookingDialog;
import app.listeners.UpdateListener;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;

import app.util.AppHelper;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.CommonFiles.LocalDataBase.StaffDataBase;
import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.facility.Facilitylist.FacilityBooking;
import com.lorvarel.SunteckReality.model.facility.Facilitylist.Lock_Payment;
import com.lorvarel.SunteckReality.model.facility.Facilitylist.OsrLogs;

import d.c.a.b_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FacilityBookedDetailActivity extends AppCompatActivity implements Response.Listener,
        Response.ErrorListener, View.OnClickListener, UpdateListener{

    /**
     * The booking id as text. onClick parses it with Integer.parseInt, so it must hold digits
     * before either button is tapped.
     */
    private String bookingId;
    /**
     * The last booking that was bound. The share branch of onClick reads its fields, so it is null
     * until the parcel path or onResponse fills it.
     */
    private FacilityBooking booking;
    private RelativeLayout notesLayout, cancelLayout, bookedMembersLayout;
    private TextView facilityId, facilityTitle, noOfPerson, tentativePrice, createdAt, facilityType,
            bookedBy, paymentMode, paymentStatus, facilityDate, amountPaid, transactionNo, facilitySlot,
            currentStatus, memberCount, notes, cancelledBy, cancelledOn, shareButton, cancelButton;
    private AppPrefs connectionHelper;
    private NetworkManager requestHelper;
    private RecyclerView memberRecyclerView;
    private LinearLayout requestedFacilityLayout, cancelReasonLayout, memberLayout, nonMemberLayout,
            guestLayout, tenantLayout, depositLayout;
    private LinearLayout rejectedReasonLayout, refundLayout, shareLayout;
    private TextView rejectedReason, cancelReason;
    private TextView depositAmount;
    private TextView memberAdultCount, nonMemberAdultCount, guestAdultCount, tenantAdultCount, adultTotal;
    private TextView memberChildCount, nonMemberChildCount, guestChildCount, tenantChildCount, childTotal;
    private TextView totalPrice;
    /**
     * Running sums of the booked-member charges. bindBooking resets them to zero before each
     * member loop and rebuilds them from the list.
     */
    private float adultCharge, childCharge, grandTotal;
    private TextView refundAmount, refundMode, refundNotes, refundedBy, refundTransactionNo, refundOn;
    /**
     * Passed as the request tag to NetworkManager, so this screen's requests are grouped under the
     * class's simple name.
     */
    private static final String TAG = FacilityBookedDetailActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booked_facility_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        // The action bar title is cleared and hidden; the visible title comes from the
        // toolbarTitleTXT view inside the toolbar layout.
        getSupportActionBar().setTitle(null);
        ((TextView) findViewById(R.id.toolbarTitleTXT)).setText("Booking Details");

        // Supplies the token that fetchBookingDetails appends to the request URL.
        connectionHelper = new AppPrefs(FacilityBookedDetailActivity.this);
        facilityId = findViewById(R.id.txtFacilityId);
        facilityTitle = findViewById(R.id.txtFacilityTitle);
        createdAt = findViewById(R.id.txtFacilityCreatedAt);
        facilityType = findViewById(R.id.txtFacilityType);
        bookedBy = findViewById(R.id.txtFacilityBookedBy);
        paymentMode = findViewById(R.id.txtPaymentMode);
        paymentStatus = findViewById(R.id.txtPaymentStatus);
        facilityDate = findViewById(R.id.txtFacilityDate);
        amountPaid = findViewById(R.id.txtAmountPaid);
        transactionNo = findViewById(R.id.txtTransactionNo);
        facilitySlot = findViewById(R.id.txtFacilitySlot);
        currentStatus = findViewById(R.id.txtCurrentStatus);
        memberCount = findViewById(R.id.txtMemberCount);
        noOfPerson = findViewById(R.id.txtNoOfPerson);
        tentativePrice = findViewById(R.id.txtTentativePrice);
        shareButton = findViewById(R.id.txtShare);
        memberRecyclerView = findViewById(R.id.mMemberRecyclerView);
        depositLayout = findViewById(R.id.txtDepositeAmntLL);
        depositAmount = findViewById(R.id.txtDepositeAmnt);
        refundLayout = findViewById(R.id.refundLLLMAIN);
        refundAmount = findViewById(R.id.refundAmountTXT);
        refundMode = findViewById(R.id.refundModeTXT);
        refundTransactionNo = findViewById(R.id.refundTransactionNoTXT);
        refundNotes = findViewById(R.id.refundNotesTXT);
        refundedBy = findViewById(R.id.refundByTXT);
        refundOn = findViewById(R.id.refundOnTXT);
        cancelButton = findViewById(R.id.txtCancel);
        memberLayout = findViewById(R.id.memberLayout);
        nonMemberLayout = findViewById(R.id.nonMemberLayout);
        guestLayout = findViewById(R.id.guestLayout);
        tenantLayout = findViewById(R.id.tenantLayout);
        memberAdultCount = findViewById(R.id.txtMemberAdult);
        memberChildCount = findViewById(R.id.txtMemberChild);
        nonMemberAdultCount = findViewById(R.id.txtNonMemberAdult);
        nonMemberChildCount = findViewById(R.id.txtNonMemberChild);
        guestAdultCount = findViewById(R.id.txtGuestAdult);
        guestChildCount = findViewById(R.id.txtGuestChild);
        tenantAdultCount = findViewById(R.id.txtTenantAdult);
        tenantChildCount = findViewById(R.id.txtTenantChild);
        totalPrice = findViewById(R.id.txtTotalPrice);
        adultTotal = findViewById(R.id.adultTotal);
        childTotal = findViewById(R.id.childTotal);
        cancelLayout = findViewById(R.id.relativeCancel);
        cancelReason = findViewById(R.id.txtCancelReason);
        bookedMembersLayout = findViewById(R.id.relativeFourAptLayout);
        notesLayout = findViewById(R.id.relativeNotesLayout);
        shareLayout = findViewById(R.id.linearShare);
        notes = findViewById(R.id.txtNotes);
        requestedFacilityLayout = findViewById(R.id.linearRequestedFacility);
        cancelledBy = findViewById(R.id.txtCancelledBy);
        cancelledOn = findViewById(R.id.txtCancelledOn);
        cancelReasonLayout = findViewById(R.id.cancelReasonLayout);
        rejectedReasonLayout = findViewById(R.id.rejectedReasonLLL);
        rejectedReason = findViewById(R.id.rejectedReasonTXT);

        // Both buttons go to onClick, which switches on the view id to choose between cancel and
        // share.
        cancelButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        LinearLayoutManager mainRecyclerLayoutManager = new LinearLayoutManager(getApplicationContext());
        memberRecyclerView.setLayoutManager(mainRecyclerLayoutManager);

        // With no extras at all, nothing is fetched or bound, and the screen keeps its layout
        // defaults.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("facility_id")) {
                // The flag is read as a string and compared with the literal "true", so a boolean
                // extra or a different casing does not count.
                String isFromNotification = getIntent().getExtras().getString("notification");
                bookingId = getIntent().getExtras().getString("facility_id");

                final StaffDataBase mDb = StaffDataBase.getInstance(this);
                NotificationDao notificationDao = mDb.getStaffDao();
                // The id is bound through the ? placeholder and the args array, not pasted into
                // the SQL. LIMIT 1 means at most one stored row is found and deleted.
                String query = "SELECT * From NotificationDatabase WHERE facility_booking_id = ? LIMIT 1";
                List<Object> args = new ArrayList<>();
                args.add(bookingId);
                SimpleSQLiteQuery sq = new SimpleSQLiteQuery(query, args.toArray());
                // The lookup runs on every launch that carries "facility_id", whether or not the
                // launch came from a notification.
                NotificationItem db = notificationDao.getByQuery(sq);
                // Opened from a notification: drop the stored notification entry for this booking
                if (isFromNotification != null) {
                    // The match is case-sensitive. "TRUE" or "True" leaves the stored notification
                    // in place.
                    if (isFromNotification.equals("true")) {
                        if (db != null) {
                            mDb.getStaffDao().deleteById(db.id);
                        }
                    }
                }
                // The network fetch runs on this path whatever the notification flag says; the
                // booking is bound later in onResponse.
                fetchBookingDetails();
            } else {
                // Parcel path: no network call is made, and bindBooking derives bookingId from the
                // booking's own id.
                booking = getIntent().getExtras().getParcelable("data");
                getIntent().getExtras().getString("from");
                bindBooking(booking);
            }
        }
    }

    /**
     * Needs bookingId to be set first. When AppHelper.isNetworkAvailable returns false, no request is sent and only the
     * connection error toast is shown.
     */
    public void fetchBookingDetails() {
        // The request is asynchronous. This activity is passed as both listeners, so the result
        // arrives in onResponse or onErrorResponse.
        if (AppHelper.isNetworkAvailable(FacilityBookedDetailActivity.this)) {
            // The URL is built from bookingId followed by the ".json" suffix, with the user's
            // token as a query parameter. A null bookingId would be appended as the text "null".
            String url = new StringBuilder("https://www.backend.example/crm/facility_bookings/").append(bookingId).append(".json?token=").append(connectionHelper.getToken()).toString();
            // NetworkManager is obtained through getInstance, so requests share one helper rather
            // than each creating its own.
            requestHelper = NetworkManager.getInstance(this);
            requestHelper.sendJsonRequest(TAG, Request.Method.GET, url, null, this, this);
        } else
            AppUtils.showToast(FacilityBookedDetailActivity.this, getResources().getString(R.string.internet_connection_error));
    }

    /**
     * Copies every field of a booking onto the views and sets the visibility of the deposit,
     * rejected-reason, share, requested-facility, cancel, notes, cancel-reason, booked-members and
     * refund sections. Each section gets an explicit VISIBLE or GONE on every call, so binding
     * again after a refresh overwrites the earlier state.
     */
    private void bindBooking(FacilityBooking data) {
        // Setting bookingId here lets cancel, share and onUpdate work on the parcel path, where no
        // "facility_id" extra was given.
        bookingId = String.valueOf(data.getId());
        String idString = "" + data.getId();
        facilityId.setText(idString);
        String personCount = data.getPersonNo() + "";
        noOfPerson.setText(personCount);
        // Money fields are shown as the rupee symbol resource, a space, and the raw value; for
        // example, tentative price 500 shows as the symbol followed by " 500".
        tentativePrice.setText(getResources().getString(R.string.rupees_symbol) + " " + data.getTentativePrice());

        facilityTitle.setText(data.getFacilityName());
        if (data.getCreatedAt() != null)
            createdAt.setText(AppUtils.formatShortDateWithTime(data.getCreatedAt()));

        facilityType.setText(data.getFacType() + "");
        bookedBy.setText(data.getPlacedBy() + "");
        // The deposit row appears only when the facility type, trimmed and ignoring case, equals
        // "Request". For example, " request " shows it, while "Bookable" or a null type hides it.
        if (data.getFacType() != null && data.getFacType().trim().equalsIgnoreCase("Request")) {
            depositLayout.setVisibility(View.VISIBLE);
            depositAmount.setText(getResources().getString(R.string.rupees_symbol) + " " + data.getDeposit_amount());
        } else {
            depositLayout.setVisibility(View.GONE);
        }
        // The refund data is read here but used only at the end of the method to fill the refund
        // section.
        Lock_Payment refundPayment = data.getLockPayment();
        String pgState = data.getPgState();
        // A gateway state of "NA" is shown as "Pending"; any other value is shown as it is.
        if (pgState.equalsIgnoreCase("NA"))
            paymentStatus.setText("Pending");
        else
            paymentStatus.setText("" + pgState);

        facilitySlot.setText(data.getShowSchedule() + "");
        String status = data.getCurrentStatus();
        currentStatus.setText("" + status);
        // Colour comes from a case-insensitive match: Pending gets yellow, Rejected and Cancelled
        // get red, and Confirmed gets footercolor. Any other status keeps the background the view
        // already had.
        if (status.equalsIgnoreCase("Pending"))
            currentStatus.setBackgroundColor(getResources().getColor(R.color.yellow));
        else if (status.equalsIgnoreCase("Rejected"))
            currentStatus.setBackgroundColor(getResources().getColor(R.color.red));
        else if (status.equalsIgnoreCase("Cancelled"))
            currentStatus.setBackgroundColor(getResources().getColor(R.color.red));
        else if (status.equalsIgnoreCase("Confirmed"))
            currentStatus.setBackgroundColor(getResources().getColor(R.color.footercolor));

        memberCount.setText(data.getMemberCount() + "");
        paymentMode.setText(data.getPaymentMethod() + "");
        String amntPaid = getResources().getString(R.string.rupees_symbol) + " " + data.getAmountPaid();
        amountPaid.setText(amntPaid);
        facilityDate.setText(AppUtils.formatShortDate(data.getStartdate()));
        // When cancelled-by or cancelled-on is null, that view is not touched and keeps its
        // previous text.
        if (data.getCanceledBy() != null) {
            cancelledBy.setText(data.getCanceledBy() + "");
        }
        if (data.getCancelledOn() != null) {
            cancelledOn.setText(AppUtils.formatShortDateWithTime(data.getCancelledOn()));
        }
        // A null or empty gateway transaction id is shown as "NA".
        if (data.getPgTransactionId() != null && !data.getPgTransactionId().equals("")) {
            transactionNo.setText(data.getPgTransactionId() + "");
        } else
            transactionNo.setText("NA");

        ArrayList<OsrLogs> osrlogs = data.getOsrLogs();
        // The rejected reason is taken from the first OSR log entry only, and only when the status
        // is "Rejected" in any casing. Otherwise the row is hidden.
        if (osrlogs != null && osrlogs.size() > 0) {
            if (data.getCurrentStatus().equalsIgnoreCase("Rejected")) {
                rejectedReasonLayout.setVisibility(View.VISIBLE);
                rejectedReason.setText(osrlogs.get(0).getComment());
            } else
                rejectedReasonLayout.setVisibility(View.GONE);
        } else
            rejectedReasonLayout.setVisibility(View.GONE);
        // This mapping overwrites the raw payment method set earlier. "pay_on_facility" becomes
        // "Pay On Facility", "postpaid" becomes "Postpaid", other values are shown as they are,
        // and null becomes "NA".
        if (data.getPaymentMethod() != null) {
            data.getPaymentMethod();
            switch (data.getPaymentMethod()) {
                case "pay_on_facility":
                    paymentMode.setText("Pay On Facility");
                    break;
                case "postpaid":
                    paymentMode.setText("Postpaid");
                    break;
                default:
                    paymentMode.setText(data.getPaymentMethod());
                    break;
            }
        } else
            paymentMode.setText("NA");

        // Share is offered only when the booking has not timed out and its status is exactly
        // "Confirmed". This check is case-sensitive, unlike the colour mapping above.
        if (!data.isTimeOut() && (data.getCurrentStatus() != null && data.getCurrentStatus().equals("Confirmed"))) {
            shareLayout.setVisibility(View.VISIBLE);
        } else {
            shareLayout.setVisibility(View.GONE);
        }
        // The requested-facility section is hidden only when the type equals "Bookable" and the
        // status is non-null. In every other case, including a null type, it is shown.
        if (data.getFacType() != null && (data.getCurrentStatus() != null && data.getFacType().equals("Bookable"))) {
            requestedFacilityLayout.setVisibility(View.GONE);
        } else {
            requestedFacilityLayout.setVisibility(View.VISIBLE);
        }
        // Cancel is offered only when the server's can-cancel flag is true and the status is
        // neither "Cancelled" nor "Rejected" (both compared case-sensitively).
        if (data.isCanCancelBool() && (data.getCurrentStatus() != null && !data.getCurrentStatus().equals("Cancelled") && !data.getCurrentStatus().equals("Rejected"))) {
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
        // The notes section shows the booking purpose and is hidden when the purpose is null or
        // empty.
        if (data.getBookPurpose() != null && !data.getBookPurpose().equals("")) {
            notesLayout.setVisibility(View.VISIBLE);
            notes.setText(data.getBookPurpose() + "");
        } else {
            notesLayout.setVisibility(View.GONE);
        }
        String comments = data.getComment();
        // The cancel section appears for any casing of "Cancelled". Inside it, the reason row is
        // hidden when the comment is null, empty, or the literal text "null".
        if (data.getCurrentStatus() != null && data.getCurrentStatus().equalsIgnoreCase("Cancelled")) {
            cancelLayout.setVisibility(View.VISIBLE);
            if (data.getComment() != null && !data.getComment().equals("") && !data.getComment().equals("null")) {
                cancelReason.setText(data.getComment() + "");
                cancelReasonLayout.setVisibility(View.VISIBLE);
            } else {
                cancelReasonLayout.setVisibility(View.GONE);
            }
        } else {
            cancelLayout.setVisibility(View.GONE);
        }
        // Each booked-member entry's type picks one of eight categories: adult or child, combined
        // with member, non-member, guest or tenant. Adult charges add to adultCharge and child
        // charges add to childCharge. For example, adult_member with charge 200 and child_guest
        // with charge 50 give adult 200.0, child 50.0 and total 250.0. A type matching no category
        // adds nothing and reveals no row.
        if (data.getBookedMembers().size() > 0) {
            bookedMembersLayout.setVisibility(View.VISIBLE);
            // Resetting the sums here keeps a refresh through onUpdate from adding to the totals
            // of the previous bind.
            adultCharge = 0;
            childCharge = 0;
            for (int i = 0; i < data.getBookedMembers().size(); i++) {
                // A category row becomes visible only when its type appears in the list. If two
                // entries share a type, the count shows the later entry's total, while both
                // charges are added to the sum.
                if (data.getBookedMembers().get(i).getOftype() != null && data.getBookedMembers().get(i).getOftype().equals("adult_member")) {
                    memberAdultCount.setText(data.getBookedMembers().get(i).getTotal() + "");
                    adultCharge = adultCharge + (float) data.getBookedMembers().get(i).getTotalCharge();
                    memberLayout.setVisibility(View.VISIBLE);
                }
                if (data.getBookedMembers().get(i).getOftype() != null && data.getBookedMembers().get(i).getOftype().equals("child_member")) {
                    memberChildCount.setText(data.getBookedMembers().get(i).getTotal() + "");
                    childCharge = childCharge + (float) data.getBookedMembers().get(i).getTotalCharge();
                    memberLayout.setVisibility(View.VISIBLE);
                }
                if (data.getBookedMembers().get(i).getOftype() != null && data.getBookedMembers().get(i).getOftype().equals("adult_non_member")) {
                    nonMemberAdultCount.setText(data.getBookedMembers().get(i).getTotal() + "");
                    adultCharge = adultCharge + (float) data.getBookedMembers().get(i).getTotalCharge();
                    nonMemberLayout.setVisibility(View.VISIBLE);
                }
                if (data.getBookedMembers().get(i).getOftype() != null && data.getBookedMembers().get(i).getOftype().equals("child_non_member")) {
                    nonMemberChildCount.setText(data.getBookedMembers().get(i).getTotal() + "");
                    childCharge = childCharge + (float) data.getBookedMembers().get(i).getTotalCharge();
                    nonMemberLayout.setVisibility(View.VISIBLE);
                }
                if (data.getBookedMembers().get(i).getOftype() != null && data.getBookedMembers().get(i).getOftype().equals("adult_guest")) {
                    guestAdultCount.setText(data.getBookedMembers().get(i).getTotal() + "");
                    adultCharge = adultCharge + (float) data.getBookedMembers().get(i).getTotalCharge();
                    guestLayout.setVisibility(View.VISIBLE);
                }
                if (data.getBookedMembers().get(i).getOftype() != null && data.getBookedMembers().get(i).getOftype().equals("child_guest")) {
                    guestChildCount.setText(data.getBookedMembers().get(i).getTotal() + "");
                    childCharge = childCharge + (float) data.getBookedMembers().get(i).getTotalCharge();
                    guestLayout.setVisibility(View.VISIBLE);
                }
                if (data.getBookedMembers().get(i).getOftype() != null && data.getBookedMembers().get(i).getOftype().equals("adult_tenant")) {
                    tenantAdultCount.setText(data.getBookedMembers().get(i).getTotal() + "");
                    adultCharge = adultCharge + (float) data.getBookedMembers().get(i).getTotalCharge();
                    tenantLayout.setVisibility(View.VISIBLE);
                }
                if (data.getBookedMembers().get(i).getOftype() != null && data.getBookedMembers().get(i).getOftype().equals("child_tenant")) {
                    tenantChildCount.setText(data.getBookedMembers().get(i).getTotal() + "");
                    childCharge = childCharge + (float) data.getBookedMembers().get(i).getTotalCharge();
                    tenantLayout.setVisibility(View.VISIBLE);
                }
                // The totals are rewritten on each pass, so after the loop they hold the sums over
                // all entries. Float concatenation adds a decimal part, so 250 shows as "250.0".
                adultTotal.setText(adultCharge + "");
                childTotal.setText(childCharge + "");
                grandTotal = adultCharge + childCharge;
                totalPrice.setText(grandTotal + "");
            }
        } else {
            bookedMembersLayout.setVisibility(View.GONE);
        }
        // The refund section appears only when lock-payment data exists and its refunded amount is
        // non-null.
        if (refundPayment != null) {
            if (refundPayment.getRefundedAmount() != null) {
                refundLayout.setVisibility(View.VISIBLE);
                refundAmount.setText(getResources().getString(R.string.rupees_symbol) + " " + refundPayment.getRefundedAmount());
                refundMode.setText("" + refundPayment.getRefundMode());
                // A missing or empty refund transaction number or refund date is shown as "NA".
                // The refund date is formatted the same way as the creation time.
                if(refundPayment.getRefundTransactionNo() != null && !refundPayment.getRefundTransactionNo().equals(""))
                    refundTransactionNo.setText(refundPayment.getRefundTransactionNo() + "");
                else
                    refundTransactionNo.setText("NA");
                if(refundPayment.getRefundedOn() != null && !refundPayment.getRefundedOn().equals(""))
                    refundOn.setText(AppUtils.formatShortDateWithTime(refundPayment.getRefundedOn()));
                else
                    refundOn.setText("NA");
                // The refund note is trimmed before the blank check, so a note of only spaces is
                // shown as "NA".
                if(refundPayment.getRefundNote() != null && !refundPayment.getRefundNote().trim().equals(""))
                    refundNotes.setText(refundPayment.getRefundNote()+"");
                else
                    refundNotes.setText("NA");

                refundedBy.setText(refundPayment.getRefundedByUser()+"");
            } else {
                refundLayout.setVisibility(View.GONE);
            }
        } else {
            refundLayout.setVisibility(View.GONE);
        }

    }

    /**
     * UpdateListener callback. The cancel dialog receives this activity as its listRefresher, and
     * when this method is invoked it fetches the booking again by bookingId, so the screen shows
     * the server's current state.
     */
    @Override
    public void onUpdate() {
        fetchBookingDetails();
    }

    /**
     * The toolbar's up arrow is routed through onBackPressed, so it leads to the same destination
     * as the system back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * After the default back handling, this opens MySocietyActivity with CLEAR_TOP, so an existing
     * instance on the back stack is reused and the activities above it are removed. The extras set
     * position 0, child position 1 and the module name "My Club" for that activity to read.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(FacilityBookedDetailActivity.this, MySocietyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("crmItemPosition", 0);
        intent.putExtra("crmItemPosition_child", 1);
        intent.putExtra("moduleName", "My Club");
        startActivity(intent);

    }

    /**
     * The response is cast to JSONObject, so the request must deliver a JSON object. Gson maps its
     * fields onto FacilityBooking, and the result replaces booking so that share uses the fetched
     * data.
     */
    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        booking = new Gson().fromJson(jsonObject.toString(), FacilityBooking.class);
        bindBooking(booking);
    }

    /**
     * Request failures are passed to AppHelper.showRequestError; the views keep whatever they
     * showed before.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        AppHelper.showRequestError(this, error);
    }

    /**
     * The bundle is built before the switch, so bookingId must parse as an integer for either
     * button. A value that does not parse throws NumberFormatException.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", Integer.parseInt(bookingId));
        switch (v.getId()) {
            case R.id.txtCancel:
                // The dialog gets the booking id through its arguments, and gets this activity as
                // listRefresher so it can trigger onUpdate.
                CancelBookingDialog bottomSheetDialog = new CancelBookingDialog();
                bottomSheetDialog.setArguments(bundle);
                bottomSheetDialog.listRefresher = this;
                bottomSheetDialog.show(getSupportFragmentManager(), "Show");
                break;
            case R.id.txtShare:
                // The message is built from the bound booking's placed-by name, flat number,
                // facility name, short-format start date, schedule and id.
                String text = "Hi," +
                        "\n" + booking.getPlacedBy() + " / " + booking.getFlatNumber() + " has booked " + booking.getFacilityName() + " for you on " + AppUtils.formatShortDate(booking.getStartdate()) +
                        " from " + booking.getShowSchedule() + " at Club House. Your booking id is " + booking.getId() + ". Kindly present this message to the attendant at the time of your visit.\n" +
                        "\n" +
                        "We look forward to see you soon.\n" +
                        "\n" +
                        "Thanks,\n" +
                        "Sample Estates Co.";
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                sendIntent.setType("text/plain");
                // createChooser shows the share_message string as the chooser title and sends the
                // text as plain text to whichever app the user picks.
                startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.share_message)));
                break;
        }

    }

    /**
     * Runs on every resume, including the first one after onCreate, and passes this screen's label
     * to b_2.b.
     */
    @Override
    public void onResume() {
        super.onResume();
        b_2.b("Booked Facility Details");
    }
}
