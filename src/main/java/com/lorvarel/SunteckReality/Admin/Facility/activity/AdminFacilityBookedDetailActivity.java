/*
 * Shows the full details of one facility booking on an admin screen and lets the admin edit its
 * status, cancel it or share it. The booking comes from one of two intent paths: a parcelable
 * "data" extra that is shown at once, or a "facility_id" extra that starts a network fetch whose
 * JSON reply onResponse parses with Gson before handing it to showBooking. showBooking fills every
 * text view and switches sections on or off, and it also records facilityId and the totals that
 * later calls read. The edit and cancel dialogs get this activity as their listener, so onUpdate
 * refetches with the stored facilityId after they change the booking. Back and the toolbar home
 * arrow both leave through onBackPressed to AdminActivity.
 */
package com.lorvarel.SunteckReality.Admin.Facility.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SimpleSQLiteQuery;

import app.util.AppHelper;
import androidx.appcompat.app.AppCompatActivity;

import app.database.dao.NotificationDao;
import app.database.dao.NotificationDaoImpl;
import app.database.dao.NotificationItem;
import app.torvolin.ui.CancelBookingDialog;
import app.torvolin.ui.UpdateFacilityStatusDialog;
import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.photo.AppUtils;
import app.listeners.UpdateListener;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.Admin.AdminActivity;
import com.lorvarel.SunteckReality.CommonFiles.LocalDataBase.StaffDataBase;
import com.lorvarel.SunteckReality.model.facility.Facilitylist.FacilityBooking;
import com.lorvarel.SunteckReality.model.facility.Facilitylist.Lock_Payment;
import com.lorvarel.SunteckReality.model.facility.Facilitylist.OsrLogs;

import d.c.a.b_2;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Implements both Volley listener interfaces so that the request in fetchBooking reports back
 * here, and UpdateListener so the status and cancel dialogs can trigger a reload.
 */
public class AdminFacilityBookedDetailActivity extends AppCompatActivity implements Response.Listener,
        Response.ErrorListener, View.OnClickListener, UpdateListener {
    public static final String TAG = AdminFacilityBookedDetailActivity.class.getSimpleName();
    public LinearLayout depositLayout;
    public TextView facilityIdText, facilityTitleText, depositText, createdAtText, facilityTypeText, bookedByText, paymentModeText,
            paymentStatusText, facilityDateText, amountPaidText, transactionNoText, slotText, currentStatusText,
            memberCountText, cancelReasonText, personCountText, tentativePriceText, cancelText, shareText, memberAdultText, memberChildText,
            nonMemberAdultText, nonMemberChildText, guestAdultText, guestChildText, tenantAdultText, tenantChildText,
            adultTotalText, childTotalText, totalPriceText, cancelledByText, cancelledOnText, notesText;
    public RecyclerView memberRecyclerView;
    public RelativeLayout bookedMembersLayout, cancelLayout, notesLayout;
    public NetworkManager networkManager;
    public ImageView editImage;
    public AppPrefs appPrefs;
    /**
     * Running sums of the booked members' charges, reset at the start of each showBooking pass; as
     * floats they print with a decimal part, so 250 shows as "250.0".
     */
    public float adultCharge, childCharge, totalCharge;
    /**
     * facilityId holds the booking id as a string and is parsed with Integer.parseInt on every
     * click; fromScreen is set only on the parcelable path in onCreate.
     */
    public String facilityId, fromScreen;
    public LinearLayout memberLayout, nonMemberLayout, guestLayout, tenantLayout, shareLayout,
            requestedFacilityLayout, cancelReasonLayout, refundLayout, rejectedReasonLayout;
    public TextView refundAmountText, refundModeText, refundTransactionText, refundNotesText, refundByText, refundOnText,
            rejectedReasonText;

    /**
     * The booking currently on screen, set by onResponse or from the "data" extra; the share
     * action reads its fields, so it must be non-null before a share click.
     */
    public FacilityBooking booking;

    /**
     * The request is sent only when AppHelper.isNetworkAvailable returns true; otherwise a connection-error toast is
     * shown. The reply arrives in onResponse or onErrorResponse on this activity. The id is
     * appended as given, so a null id becomes "null" in the path.
     */
    public void fetchBooking(String id) {

        if (AppHelper.isNetworkAvailable(this)) {


            StringBuilder url;


            url = new StringBuilder();
            // The path is base + id + ".json?token=" + stored token, so id 42 requests the
            // resource named 42.json with the token as a query parameter.
            url.append("https://www.facility-app.example/crm/admin/facility_bookings/");
            url.append(id);
            url.append(".json?token=");
            url.append(appPrefs.getToken());

            networkManager = NetworkManager.getInstance(this);
            // Sent as a GET with a null body, with this activity as both the success and the error
            // listener.
            networkManager.sendJsonRequest(TAG, Request.Method.GET, url.toString(), null, this, this);

        } else {
            AppUtils.showToast(AdminFacilityBookedDetailActivity.this,
                    getResources().getString(R.string.internet_connection_error));
        }

    }

    /**
     * Later blocks overwrite values that earlier ones set, so order matters: transactionNoText and
     * paymentModeText are first set raw and then replaced, and editImage is decided by type and
     * then hidden again by status. The code calls equals on getCurrentStatus and getFacType and
     * size() on getBookedMembers with no null check, so those three must be non-null.
     */
    public final void showBooking(FacilityBooking items) {


        facilityId = String.valueOf(items.getId());
        facilityIdText.setText(new StringBuilder("").append(items.getId()).toString());
        facilityTitleText.setText(items.getFacilityName());
        personCountText.setText(new StringBuilder("").append(items.getPersonNo()).toString());
        tentativePriceText.setText(getResources().getString(R.string.rupees_symbol)
                + " " + items.getTentativePrice());
        createdAtText.setText(AppUtils.formatShortDateWithTime(items.getCreatedAt()));
        facilityTypeText.setText(items.getFacType());
        bookedByText.setText(items.getPlacedBy() + " / " + items.getFlatNumber());
        paymentStatusText.setText(items.getPgState());
        slotText.setText(items.getShowSchedule());
        currentStatusText.setText(items.getCurrentStatus());
        memberCountText.setText(new StringBuilder("").append(items.getMemberCount()).toString());
        paymentModeText.setText(items.getPaymentMethod());
        transactionNoText.setText(items.getPgTransactionId());
        cancelReasonText.setText(items.getComment());
        amountPaidText.setText(getResources().getString(R.string.rupees_symbol) +
                " " + items.getAmountPaid());
        facilityDateText.setText(AppUtils.formatShortDate(items.getStartdate()));

        ArrayList<OsrLogs> osrLogs = items.getOsrLogs();
        // The rejected reason is taken from the first log entry and only when status is "Rejected"
        // in any letter case; an empty or null log list hides the section whatever the status.
        if (osrLogs != null && osrLogs.size() > 0) {
            if (items.getCurrentStatus().equalsIgnoreCase("Rejected")) {
                rejectedReasonLayout.setVisibility(View.VISIBLE);
                rejectedReasonText.setText(osrLogs.get(0).getComment());
            } else {
                rejectedReasonLayout.setVisibility(View.GONE);
            }
        } else {
            rejectedReasonLayout.setVisibility(View.GONE);
        }

        // This choice is provisional: the status checks further down hide the edit icon again for
        // Cancelled, Rejected and Confirmed, so a "Request" booking that is Confirmed ends up with
        // the icon gone.
        if (items.getFacType().equalsIgnoreCase("Bookable")) {
            editImage.setVisibility(View.GONE);
        } else {
            editImage.setVisibility(View.VISIBLE);
        }

        // When the canceller or cancel date is null the text view is not touched and keeps
        // whatever it showed before, either the layout default or a value from an earlier load.
        if (items.getCanceledBy() != null) {

            cancelledByText.setText(new StringBuilder("").append(items.getCanceledBy()).toString());
        }

        if (items.getCancelledOn() != null) {
            cancelledOnText.setText(AppUtils.formatShortDateWithTime(items.getCancelledOn()));

        }

        // Replaces the raw value set above, so a null transaction id shows as "NA" rather than
        // blank.
        if (items.getPgTransactionId() != null) {
            transactionNoText.setText(items.getPgTransactionId());

        } else {
            transactionNoText.setText("NA");


        }

        // The status comparison here is case-sensitive. Only shareLayout is switched here;
        // shareText itself is set to GONE at the end of onCreate.
        if (items.isTimeOut() || !items.getCurrentStatus().equals("Confirmed")) {
            shareLayout.setVisibility(View.GONE);
        } else {
            shareLayout.setVisibility(View.VISIBLE);

        }

        // Exact, case-sensitive match: every type other than "Bookable" shows the
        // requested-facility section.
        if (items.getFacType().equals("Bookable")) {

            requestedFacilityLayout.setVisibility(View.GONE);

        } else {

            requestedFacilityLayout.setVisibility(View.VISIBLE);

        }

        // The type is trimmed and compared ignoring case, so " request " also shows the deposit
        // amount.
        if (items.getFacType() != null && items.getFacType().trim().equalsIgnoreCase("Request")) {
            depositLayout.setVisibility(View.VISIBLE);
            depositText.setText(getResources().getString(R.string.rupees_symbol) + " " + items.getDeposit_amount());
        } else {
            depositLayout.setVisibility(View.GONE);
        }


        Lock_Payment pMode = items.getLockPayment();
        // The refund section appears only when a lock payment exists and has a non-null refunded
        // amount. Transaction number, date and note fall back to "NA" when null or empty. Refund
        // mode and refunded-by have no fallback, and StringBuilder.append writes a null object as
        // the text "null".
        if (pMode != null) {
            if (pMode.getRefundedAmount() != null) {
                refundLayout.setVisibility(View.VISIBLE);
                refundAmountText.setText(getResources().getString(R.string.rupees_symbol) + " " + pMode.getRefundedAmount());
                refundModeText.setText(new StringBuilder("").append(pMode.getRefundMode()).toString());

                if (pMode.getRefundTransactionNo() != null && !pMode.getRefundTransactionNo().equals("")) {
                    refundTransactionText.setText(new StringBuilder("").append(pMode.getRefundTransactionNo()).toString());

                } else {

                    refundTransactionText.setText("NA");

                }
                if (pMode.getRefundedOn() != null && !pMode.getRefundedOn().equals("")) {
                    refundOnText.setText(AppUtils.formatShortDateWithTime(pMode.getRefundedOn()));

                } else {
                    refundOnText.setText("NA");
                }
                // The note is trimmed before the empty test, so a note made only of spaces shows
                // "NA"; the transaction number and date are not trimmed.
                if (pMode.getRefundNote() != null && !pMode.getRefundNote().trim().equals("")) {
                    refundNotesText.setText(new StringBuilder("").append(pMode.getRefundNote()).toString());

                } else {

                    refundNotesText.setText("NA");

                }

                refundByText.setText(new StringBuilder("").append(pMode.getRefundedByUser()).toString());

            } else {
                refundLayout.setVisibility(View.GONE);
            }
        } else {
            refundLayout.setVisibility(View.GONE);
        }


        if (items.getPaymentMethod() != null) {


            // Two raw codes are mapped to readable labels and any other value is shown as
            // received, for example "pay_on_facility" becomes "Pay On Facility" and "online" stays
            // "online".
            switch (items.getPaymentMethod()) {

                case "postpaid":
                    paymentModeText.setText("Postpaid");
                    break;
                case "pay_on_facility":
                    paymentModeText.setText("Pay On Facility");
                    break;
                default:
                    paymentModeText.setText(items.getPaymentMethod());
            }
        } else {
            paymentModeText.setText("NA");


        }
        // Cancel is offered only when the server marks the booking cancellable and its status,
        // compared case-sensitively, is neither Cancelled nor Rejected.
        if (!items.isCanCancelBool() || items.getCurrentStatus().equals("Cancelled") ||
                items.getCurrentStatus().equals("Rejected")) {

            cancelText.setVisibility(View.GONE);
        } else {

            cancelText.setVisibility(View.VISIBLE);
        }


        if (items.getBookPurpose() != null && !items.getBookPurpose().equals("")) {
            notesLayout.setVisibility(View.VISIBLE);

            notesText.setText(items.getBookPurpose());
        } else {
            notesLayout.setVisibility(View.GONE);
        }

        // For cancelled or rejected bookings the reason row appears only when the comment is
        // non-null, non-empty and not the literal text "null".
        if (items.getCurrentStatus().equalsIgnoreCase("Cancelled") ||
                items.getCurrentStatus().equalsIgnoreCase("Rejected")) {

            editImage.setVisibility(View.GONE);
            cancelLayout.setVisibility(View.VISIBLE);
            if (items.getComment() != null && !items.getComment().equals("") && !items.getComment().equals("null")) {
                cancelReasonLayout.setVisibility(View.VISIBLE);
                cancelReasonText.setText(items.getComment());
            } else {
                cancelReasonLayout.setVisibility(View.GONE);

            }

        } else {

            cancelLayout.setVisibility(View.GONE);
        }

        // Runs after the type-based decision above, so a Confirmed booking never shows the edit
        // icon whatever its facility type.
        if (items.getCurrentStatus().equalsIgnoreCase("Confirmed")) {
            editImage.setVisibility(View.GONE);
        }

        // With no booked members the whole breakdown is hidden and adultCharge, childCharge and
        // totalCharge keep their values from the previous load.
        if (items.getBookedMembers().size() > 0) {

            bookedMembersLayout.setVisibility(View.VISIBLE);

            // Totals are summed afresh on every load
            adultCharge = 0;
            childCharge = 0;

            // Each entry is matched against eight type codes. Adult codes add to adultCharge and
            // child codes add to childCharge, and a category's layout is made visible when either
            // of its codes appears. Layouts are never set to GONE here, so absent categories keep
            // their layout-default visibility. Entries with other codes add nothing. Example:
            // adult_member charge 200 and child_guest charge 50 give adult "200.0", child "50.0"
            // and total "250.0".
            for (int l = 0; l < items.getBookedMembers().size(); l++) {
                if (items.getBookedMembers().get(l).getOftype().equals("adult_member")) {
                    // If two entries share a code, the later entry's count replaces the shown
                    // count while both charges are still added to the sum.
                    memberAdultText.setText(new StringBuilder("").append(items.getBookedMembers().get(l).getTotal())
                            .toString());
                    adultCharge += items.getBookedMembers().get(l).getTotalCharge();
                    memberLayout.setVisibility(View.VISIBLE);
                }
                if (items.getBookedMembers().get(l).getOftype().equals("child_member")) {
                    memberChildText.setText(new StringBuilder("").append(items.getBookedMembers().get(l).getTotal())
                            .toString());
                    childCharge += items.getBookedMembers().get(l).getTotalCharge();
                    memberLayout.setVisibility(View.VISIBLE);
                }
                if (items.getBookedMembers().get(l).getOftype().equals("adult_non_member")) {
                    nonMemberAdultText.setText(new StringBuilder("").append(items.getBookedMembers().get(l).getTotal())
                            .toString());
                    adultCharge += items.getBookedMembers().get(l).getTotalCharge();
                    nonMemberLayout.setVisibility(View.VISIBLE);
                }
                if (items.getBookedMembers().get(l).getOftype().equals("child_non_member")) {
                    nonMemberChildText.setText(new StringBuilder("").append(items.getBookedMembers().get(l).getTotal())
                            .toString());
                    childCharge += items.getBookedMembers().get(l).getTotalCharge();
                    nonMemberLayout.setVisibility(View.VISIBLE);
                }
                if (items.getBookedMembers().get(l).getOftype().equals("adult_guest")) {
                    guestAdultText.setText(new StringBuilder("").append(items.getBookedMembers().get(l).getTotal())
                            .toString());
                    adultCharge += items.getBookedMembers().get(l).getTotalCharge();
                    guestLayout.setVisibility(View.VISIBLE);
                }
                if (items.getBookedMembers().get(l).getOftype().equals("child_guest")) {
                    guestChildText.setText(new StringBuilder("").append(items.getBookedMembers().get(l).getTotal())
                            .toString());
                    childCharge += items.getBookedMembers().get(l).getTotalCharge();
                    guestLayout.setVisibility(View.VISIBLE);
                }
                if (items.getBookedMembers().get(l).getOftype().equals("adult_tenant")) {
                    tenantAdultText.setText(new StringBuilder("").append(items.getBookedMembers().get(l).getTotal())
                            .toString());
                    adultCharge += items.getBookedMembers().get(l).getTotalCharge();
                    tenantLayout.setVisibility(View.VISIBLE);
                }
                if (items.getBookedMembers().get(l).getOftype().equals("child_tenant")) {
                    tenantChildText.setText(new StringBuilder("").append(items.getBookedMembers().get(l).getTotal())
                            .toString());
                    childCharge += items.getBookedMembers().get(l).getTotalCharge();
                    tenantLayout.setVisibility(View.VISIBLE);
                }
                // The three totals are rewritten on every pass of the loop, so the text left on
                // screen is the sum after the last entry.
                adultTotalText.setText(new StringBuilder("").append(adultCharge).toString());
                childTotalText.setText(new StringBuilder("").append(childCharge).toString());
                totalCharge = adultCharge + childCharge;
                totalPriceText.setText(new StringBuilder("").append(totalCharge).toString());
            }

        } else {
            bookedMembersLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public void onUpdate() {

        // Called by the edit or cancel dialog after it changes the booking; reuses the id stored
        // by the last showBooking or by onCreate.
        fetchBooking(facilityId);
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the network layer delivers a JSONObject, and any other type throws
        // ClassCastException. Gson then maps the JSON text onto FacilityBooking field by field.
        JSONObject res = (JSONObject) response;

        Gson gson = new Gson();

        FacilityBooking items = gson.fromJson(res.toString(), FacilityBooking.class);
        // Stored before display so that a later share click reads the freshly loaded booking.
        booking = items;
        showBooking(booking);

    }

    @Override
    public void onBackPressed() {
        // The two branches differ only in the context used and the extra "AdminMyZone"; both
        // return to the same AdminActivity tab. With FLAG_ACTIVITY_CLEAR_TOP, an AdminActivity
        // already in the task is brought forward and this activity above it is finished.
        // super.onBackPressed is not called.
        if (fromScreen != null && fromScreen.equals("admin_role")) {
            Intent intent = new Intent(getApplicationContext(), AdminActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("crmItemPosition", 0);
            intent.putExtra("crmItemPosition_child", 1);
            intent.putExtra("moduleName", "My Club");
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, AdminActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("crmItemPosition", 0);
            intent.putExtra("crmItemPosition_child", 1);
            intent.putExtra("moduleName", "My Club");
            intent.putExtra("AdminMyZone", 0);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // Parsing happens before the switch, so any click, including share, throws
        // NumberFormatException if facilityId is null or not numeric.
        bundle.putInt("id", Integer.parseInt(facilityId));

        switch (view.getId()) {

            case R.id.imgEdit:
                UpdateFacilityStatusDialog updateFacilityStatusDialog = new UpdateFacilityStatusDialog();
                updateFacilityStatusDialog.setArguments(bundle);
                // The dialog calls back through onUpdate, which refetches and redraws this screen.
                updateFacilityStatusDialog.updateListener = this;
                updateFacilityStatusDialog.show(getSupportFragmentManager(), "Show");
                break;


            case R.id.txtShare:
                String shareMessage;


                // Builds the visit message from the current booking, with the date formatted the
                // same way as on screen and the booking id at the end.
                shareMessage = new StringBuilder("Hi,\n")
                        .append(booking.getPlacedBy()).append(" / ").append(booking.getFlatNumber())
                        .append(" has booked ").append(booking.getFacilityName())
                        .append(" for you on ").append(AppUtils.formatShortDate(booking.getStartdate()))
                        .append(" from ").append(booking.getShowSchedule())
                        .append(" at Club House. Your booking id is ").append(booking.getId())
                        .append(". Kindly present this message to the attendant at the time of your visit.\n\nWe look forward to see you soon.\n\nThanks,\nTeam Riverside Estates").toString();

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);

                intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                intent.setType("text/plain");
                // A chooser lets the admin pick any app that accepts plain text.
                startActivity(Intent.createChooser(intent, getResources().getText(R.string.share_message)));

                break;


            case R.id.txtCancel:
                CancelBookingDialog cancelBookingDialog = new CancelBookingDialog();
                cancelBookingDialog.setArguments(bundle);
                // Uses the same refresh route as the edit dialog, so a successful cancel reloads
                // the booking.
                cancelBookingDialog.listRefresher = this;
                cancelBookingDialog.show(getSupportFragmentManager(), "Show");
                break;


        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_booked_facility_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The built-in title is turned off and the custom toolbar TextView below shows the screen
        // title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView txt = findViewById(R.id.toolbarTitleTXT);
        txt.setText("Booking Details");

        appPrefs = new AppPrefs(this);
        facilityIdText = (TextView) findViewById(R.id.txtFacilityId);
        facilityTitleText = (TextView) findViewById(R.id.txtFacilityTitle);
        createdAtText = (TextView) findViewById(R.id.txtFacilityCreatedAt);
        facilityTypeText = (TextView) findViewById(R.id.txtFacilityType);
        bookedByText = (TextView) findViewById(R.id.txtFacilityBookedBy);
        paymentModeText = (TextView) findViewById(R.id.txtPaymentMode);
        paymentStatusText = (TextView) findViewById(R.id.txtPaymentStatus);
        facilityDateText = (TextView) findViewById(R.id.txtFacilityDate);
        amountPaidText = (TextView) findViewById(R.id.txtAmountPaid);
        transactionNoText = (TextView) findViewById(R.id.txtTransactionNo);
        slotText = (TextView) findViewById(R.id.txtFacilitySlot);
        currentStatusText = (TextView) findViewById(R.id.txtCurrentStatus);
        memberCountText = (TextView) findViewById(R.id.txtMemberCount);
        cancelReasonText = (TextView) findViewById(R.id.txtCancelReason);
        personCountText = (TextView) findViewById(R.id.txtNoOfPerson);
        tentativePriceText = (TextView) findViewById(R.id.txtTentativePrice);
        cancelText = (TextView) findViewById(R.id.txtCancel);
        editImage = (ImageView) findViewById(R.id.imgEdit);
        cancelLayout = (RelativeLayout) findViewById(R.id.relativeCancel);
        bookedMembersLayout = (RelativeLayout) findViewById(R.id.relativeFourAptLayout);
        memberRecyclerView = (RecyclerView) findViewById(R.id.mMemberRecyclerView);
        requestedFacilityLayout = (LinearLayout) findViewById(R.id.linearRequestedFacility);
        depositLayout = findViewById(R.id.txtDepositeAmntLL);
        depositText = findViewById(R.id.txtDepositeAmnt);
        refundLayout = (LinearLayout) findViewById(R.id.refundLLLMAIN);
        refundAmountText = (TextView) findViewById(R.id.refundAmountTXT);
        refundModeText = (TextView) findViewById(R.id.refundModeTXT);
        refundTransactionText = (TextView) findViewById(R.id.refundTransactionNoTXT);
        refundNotesText = (TextView) findViewById(R.id.refundNotesTXT);
        refundByText = (TextView) findViewById(R.id.refundByTXT);
        refundOnText = (TextView) findViewById(R.id.refundOnTXT);
        rejectedReasonLayout = (LinearLayout) findViewById(R.id.rejectedReasonLLL);
        rejectedReasonText = (TextView) findViewById(R.id.rejectedReasonTXT);

        memberLayout = (LinearLayout) findViewById(R.id.memberLayout);
        nonMemberLayout = (LinearLayout) findViewById(R.id.nonMemberLayout);
        guestLayout = (LinearLayout) findViewById(R.id.guestLayout);
        tenantLayout = (LinearLayout) findViewById(R.id.tenantLayout);
        shareLayout = (LinearLayout) findViewById(R.id.linearShare);
        memberAdultText = (TextView) findViewById(R.id.txtMemberAdult);
        memberChildText = (TextView) findViewById(R.id.txtMemberChild);
        nonMemberAdultText = (TextView) findViewById(R.id.txtNonMemberAdult);
        nonMemberChildText = (TextView) findViewById(R.id.txtNonMemberChild);
        guestAdultText = (TextView) findViewById(R.id.txtGuestAdult);
        guestChildText = (TextView) findViewById(R.id.txtGuestChild);
        tenantAdultText = (TextView) findViewById(R.id.txtTenantAdult);
        tenantChildText = (TextView) findViewById(R.id.txtTenantChild);

        totalPriceText = (TextView) findViewById(R.id.txtTotalPrice);
        shareText = (TextView) findViewById(R.id.txtShare);
        adultTotalText = (TextView) findViewById(R.id.adultTotal);
        childTotalText = (TextView) findViewById(R.id.childTotal);
        cancelledByText = (TextView) findViewById(R.id.txtCancelledBy);
        cancelledOnText = (TextView) findViewById(R.id.txtCancelledOn);
        cancelReasonLayout = (LinearLayout) findViewById(R.id.cancelReasonLayout);

        notesLayout = (RelativeLayout) findViewById(R.id.relativeNotesLayout);
        notesText = (TextView) findViewById(R.id.txtNotes);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        memberRecyclerView.setLayoutManager(linearLayoutManager);


        // All three clickable views share one handler that tells them apart by view id in onClick.
        editImage.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        shareText.setOnClickListener(this);


        // Without extras nothing is loaded and every view keeps its layout default.
        if (getIntent().getExtras() != null) {


            // A present "facility_id" key selects the network path; without it the booking must
            // arrive as the parcelable "data" extra.
            if (getIntent().getExtras().containsKey("facility_id")) {


                // Only the exact string "true" in the "notification" extra leads to the stored
                // notification being deleted below.
                String notView = getIntent().getExtras().getString("notification");

                facilityId = getIntent().getExtras().getString("facility_id");

                // The fetch is asynchronous, so the local notification lookup below runs before
                // the booking is displayed.
                fetchBooking(facilityId);

                StaffDataBase staffDataBase = StaffDataBase.getInstance(this);
                NotificationDao notificationDao = staffDataBase.getStaffDao();
                // The id is bound to the placeholder rather than concatenated into the SQL, and
                // LIMIT 1 returns at most one matching notification row.
                SimpleSQLiteQuery supportSQLiteQuery = new SimpleSQLiteQuery(
                        "SELECT * From NotificationDatabase WHERE facility_booking_id = ? LIMIT 1"
                        , new Object[]{
                        facilityId

                });

                // Cast to the implementation type to reach getThirdMatch, which returns null when
                // no row matches.
                NotificationDaoImpl notificationDaoImpl = (NotificationDaoImpl) notificationDao;
                NotificationItem notificationItem = notificationDaoImpl.getThirdMatch(supportSQLiteQuery);
                String itemText = "" + notificationItem;

                // A notification opened from the tray is removed from the local store
                if (notView != null && notView.equals("true") && notificationItem != null) {

                    NotificationDao notificationDao1 = staffDataBase.getStaffDao();
                    notificationDao1.deleteById(notificationItem.id);

                }

            } else {
                // On this path no network call is made; showBooking sets facilityId from the
                // parcel, so later clicks and onUpdate still have an id to use.
                booking = getIntent().getExtras().getParcelable("data");
                fromScreen = getIntent().getExtras().getString("from");
                showBooking(booking);
            }


        }

        // Applied after both load paths, so the share text stays hidden even when showBooking made
        // shareLayout visible.
        shareText.setVisibility(View.GONE);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow goes through the same AdminActivity navigation as the hardware
        // back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        b_2.b("Booked Facility Details");
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Network and server failures are passed whole to a shared helper; the screen keeps
        // whatever it last showed.
        AppHelper.showRequestError(AdminFacilityBookedDetailActivity.this, error);
    }


}
