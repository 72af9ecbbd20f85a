/*
 * Books a facility slot for a resident. The screen loads the facility list, lets the user pick a
 * facility, a date and a slot, counts people by category, and sends the booking. onCreate wires
 * every widget to this activity or to small listener classes. onResponse is the single network
 * callback: it routes each reply to fill the spinner, fill the slot grid, start payment or return
 * home. Counts, totals, the chosen slot and the facility type live in shared fields that resetForm
 * clears whenever the facility changes. Submission runs from onClick through submitBooking to
 * buyTicket, and a paid booking then goes through startPayment to either a web checkout or a
 * checksum request followed by startPaytmTransaction.
 */
package com.lorvarel.SunteckReality.ResidentUser.Facility.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.CommonFiles.CCAvenueUtility.activity.WebViewActivity;
import com.lorvarel.SunteckReality.Custom.CustomeCalendar.CalendarView;
import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AccountApiData.AccountData;
import com.lorvarel.SunteckReality.model.facility.FacilitySetup.FacilityCharge;
import com.lorvarel.SunteckReality.model.facility.FacilitySetup.FacilityList;
import com.lorvarel.SunteckReality.model.facility.FacilitySetup.FacilitySetup;
import com.lorvarel.SunteckReality.model.facility.FacilitySetup.MemberData;
import com.lorvarel.SunteckReality.model.facility.FacilitySlot.Slot;
import com.lorvarel.SunteckReality.model.facility.RequestedFacilitySlots.RequestableSlot;
import com.lorvarel.SunteckReality.model.facility.facilitybookresponse.BookedResponse;
import com.lorvarel.SunteckReality.model.modulepermission.LockFee;

import app.cache.UserDataCache;
import app.listeners.ItemActionListener;
import app.listeners.UpdateListener;
import app.listeners.callbacks.RemoveListener;
import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.photo.AppUtils;
import app.photo.ExpiryDatePickerFragment;
import app.permissions.MenuPermissions;
import app.permissions.ModulePermissionManager;
import app.permissions.ModuleType;
import app.permissions.PaymentGateway;
import app.facility.adapters.Marker;
import app.facility.adapters.MemberAdapter;
import app.facility.adapters.MemberSwipeCallback;
import app.facility.adapters.SlotAdapter;
import app.facility.adapters.SlotListProvider;
import app.torvolin.ui.AddMemberFragment;
import app.torvolin.ui.TermsDialogFragment;
import app.resident.facility.ui.AdultDecrementListener;
import app.resident.facility.ui.AdultIncrementListener;
import app.resident.facility.ui.CalendarDateListener;
import app.resident.facility.ui.ChildDecrementListener;
import app.resident.facility.ui.ChildIncrementListener;
import app.resident.facility.ui.PersonCountWatcher;
import app.resident.facility.ui.SwipeDragCallback;


import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateFacilityActivity extends AppCompatActivity implements Response.ErrorListener, Response.Listener, View.OnClickListener, TextWatcher, AdapterView.OnItemSelectedListener, RemoveListener, MemberSwipeCallback.SwipeOwner, Marker, ItemActionListener, UpdateListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Both tags hold the same simple class name, so these tags cannot tell one reply from another.
     * onResponse instead looks at which keys the reply body has, and checks the literal strings
     * PAYMENT_SUCCESS and PUT_REQUEST only for the two payment follow-ups.
     */
    public static final String TAG = CreateFacilityActivity.class.getSimpleName();
    public static final String TAG_BOOKING = CreateFacilityActivity.class.getSimpleName();
    public CheckBox termsCheckBox;
    public CalendarView calendarView;
    /**
     * termsAccepted mirrors the terms checkbox through onCheckedChanged and must be true before
     * submit proceeds. prepaid, postpaid and payonfacility are set true on submit from the
     * facility's payment options and are forwarded to the payment method screen.
     */
    public boolean termsAccepted = false, prepaid, postpaid, payonfacility;
    public TextView subTotalText, convenienceChargeText, totalAmountText;
    public LinearLayout chargeBreakLayout;
    public EditText personCountEdit;
    public NetworkManager request;
    public Spinner facilitySpinner;
    public TextView dateText, paymentText, addMemberText, submitText, childStatText, adultStatText, childTotalText, adultTotalText, getSlotsText, policyText;
    public RecyclerView slotRecycler, memberRecycler;
    public ArrayAdapter<String> facilityAdapter;
    public ArrayList<SlotListProvider> bookingItems;
    /**
     * Facility ids parallel to facilityAdapter positions. Index 0 holds 0 for the "Select
     * Facility" placeholder, and index n holds the id of facility setup n-1, so onItemSelected can
     * read both lists with the same spinner position.
     */
    public ArrayList<Integer> facilityIds;
    /**
     * Head counts per category. The eight adult and child counts are read by updateAdultTotal,
     * updateChildTotal, submitBooking and openPaymentMethod. memberCount is what a bookable submit
     * checks against the maximum and against zero, and personCount holds the number actually
     * validated on submit.
     */
    public int facilityId, memberCount, adultMemberCount, adultNonMemberCount, adultGuestCount, adultTenantCount, childMemberCount, childNonMemberCount,
            childGuestCount, childTenantCount, personCount;
    /**
     * Id of the chosen slot, where 0 means none, and submit refuses to proceed while it is 0. It
     * is zeroed whenever the date text changes, a new slot list arrives or the form is reset.
     */
    public int slotId = 0;
    /**
     * Days ahead a booking may be made, taken from the setup's getAbDhm().getD(). A value of 0
     * turns the date-window check in afterTextChanged off.
     */
    public int advanceBookDays = 0;
    /**
     * selectedDate is reread from dateText on every submit and every slot fetch; subAccountId
     * comes from the CMS lock fee and is passed only to the web checkout.
     */
    public String selectedDate, subAccountId;
    public AppPrefs session;
    /**
     * Rebuilt in submitBooking to hold just slotId, so each booking request names exactly one
     * slot.
     */
    public JSONArray selectedSlots;
    public SlotAdapter slotAdapter;
    /**
     * Random suffix for the order id, from 0 to 999, drawn anew for every payment attempt in
     * startPayment.
     */
    public int transactionSeq = 0;
    public String orderId;
    public ImageView dateIcon;
    /**
     * adultTotalCharge and childTotalCharge are the per-category sums from updateAdultTotal and
     * updateChildTotal. feeRate is the convenience fee read from the CMS lock fee, either a flat
     * amount or a percentage depending on feeType.
     */
    public float adultTotalCharge, childTotalCharge, feeRate;
    public LinearLayout memberContainer, linearLayout, slotAnimLayout, addMemberLayout, totalPaymentLayout, personCountLayout;
    /**
     * facType comes from the facility setup; "bookable" and "request" are the two values the form,
     * the slot query and the booking body branch on.
     */
    public String facType, feeType;
    public ViewGroup memberView;
    public FacilityList facilityList;
    /**
     * slots holds the bookable slot list and requestableSlots the request list. onRemove decides
     * which list a tapped slot belongs to by whether requestableSlots has entries.
     */
    public ArrayList<Slot> slots;
    public ArrayList<RequestableSlot> requestableSlots;
    public UserDataCache accountStore;
    public AccountData accountData;
    /**
     * totalPayment is the booking amount before the convenience fee, and priceForward is what the
     * user is asked to pay. updatePaymentBreakdown sets priceForward to the amount plus the fee;
     * for example 250 plus a fixed fee of 20 gives 270. Both values are sent with the booking.
     */
    public double totalPayment, priceForward;
    public Random random;
    public BookedResponse bookedResponse;
    public FacilitySetup facilitySetup;
    public RecyclerView.LayoutManager slotLayoutManager;
    public d.l.a.f_2 paytmService = null;
    public String checksumHash, checksumUrl;
    public Animation showAnim, hideAnim, hideLineAnim, showLineAnim;
    public TextView timeSlotText, noDataText;
    public ImageView timeSlotArrow;
    public RelativeLayout timeSlotLayout;
    public ArrayList<MemberData> members;
    public MemberAdapter memberAdapter;
    public HashSet<Date> highlightedDates;
    public EditText notesEdit;
    /**
     * Raw 1/0 switches copied from the facility setup on each submit; a value of 1 enables that
     * payment method.
     */
    public int postpaidOption, prepaidOption, payOnFacilityOption;
    /**
     * Number of enabled payment methods, recounted from zero on each submit. Exactly one lets
     * submit pick the path itself; any other count opens the payment method screen with an empty
     * type.
     */
    public int paymentMethodCount = 0;

    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_create_facility);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar returns the toolbar here only because setSupportActionBar ran first;
        // the visible title is drawn by a separate text view, so the built-in title is switched
        // off.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView toolbarTitle = findViewById(R.id.toolbarTitleTXT);
        toolbarTitle.setText("Book Facility");
        // The four animations are loaded once and reused by every show or hide of the slot grid
        // and its line, both in onClick and in the slot branches of onResponse.
        showAnim = AnimationUtils.loadAnimation(this, R.anim.view_show);
        hideAnim = AnimationUtils.loadAnimation(this, R.anim.view_hide);
        showLineAnim = AnimationUtils.loadAnimation(this, R.anim.view_show_line);
        hideLineAnim = AnimationUtils.loadAnimation(this, R.anim.view_hide_line);

        // All collections are created before adapters and listeners are attached, because
        // resetForm, the slot adapter and the member adapter read them as soon as they run.
        random = new Random();
        bookingItems = new ArrayList<>();
        facilityIds = new ArrayList<>();
        selectedSlots = new JSONArray();
        accountStore = UserDataCache.getInstance();
        members = new ArrayList<>();
        slots = new ArrayList<>();
        requestableSlots = new ArrayList<>();
        session = new AppPrefs(this);
        facilitySpinner = findViewById(R.id.spinnerFacility);
        dateText = findViewById(R.id.txtFacilityDate);
        addMemberText = findViewById(R.id.txtAddMember);
        submitText = findViewById(R.id.txtSubmit);
        personCountEdit = findViewById(R.id.edtNumberOfPerson);
        paymentText = findViewById(R.id.txtPayment);
        paymentText.setText(getString(R.string.rupees_symbol) + " " + "0");
        childStatText = findViewById(R.id.childStataTXT);
        adultStatText = findViewById(R.id.adultStatTXT);
        addMemberText = findViewById(R.id.txtAddMember);
        getSlotsText = findViewById(R.id.txtGetSlots);
        dateIcon = findViewById(R.id.mImageDate);
        termsCheckBox = findViewById(R.id.checkTerms);
        personCountLayout = findViewById(R.id.linearPersonCount);
        slotRecycler = findViewById(R.id.mRecyclerView);
        memberRecycler = findViewById(R.id.mMemberRecyclerView);
        noDataText = findViewById(R.id.noData);
        policyText= findViewById(R.id.mPolicy);
        linearLayout = findViewById(R.id.linear_layout);
        memberContainer = findViewById(R.id.memberContainer);
        adultTotalText = findViewById(R.id.adultTotal);
        childTotalText = findViewById(R.id.childTotal);
        notesEdit = findViewById(R.id.mEdtNotes);
        slotAnimLayout = findViewById(R.id.linearAddMemberLayoutANIM);
        addMemberLayout = findViewById(R.id.linearAddMemberLayout);
        totalPaymentLayout = findViewById(R.id.totalPayment);
        termsCheckBox.setOnCheckedChangeListener(this);
        subTotalText = findViewById(R.id.mTxtSubTotal);
        convenienceChargeText = findViewById(R.id.mTxtConvenienceCharge);
        totalAmountText = findViewById(R.id.mTxtTotalAmount);
        chargeBreakLayout = findViewById(R.id.linearChargeBreak);
        policyText.setPaintFlags(policyText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The adapter starts with the placeholder at position 0. Position 0 means no facility to
        // submit, add member, fetchSlots and onItemSelected. The adapter is handed to the spinner
        // only once the facility list reply arrives.
        facilityAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item);
        facilityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        facilityAdapter.add("Select Facility");

        // Slots are laid out two per row.
        slotLayoutManager = new GridLayoutManager(this, 2);
        slotRecycler.setLayoutManager(slotLayoutManager);
        slotRecycler.setHasFixedSize(true);

        LinearLayoutManager memberLayoutManager = new LinearLayoutManager(getApplicationContext());
        memberRecycler.setLayoutManager(memberLayoutManager);

        // members is the same list that resetForm clears and refreshMemberList inspects, so the
        // adapter must be notified after each of those changes.
        memberAdapter = new MemberAdapter(this, members);
        memberRecycler.setAdapter(memberAdapter);

        // swipe left
        MemberSwipeCallback swipeCallback = new MemberSwipeCallback(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(swipeCallback).attachToRecyclerView(memberRecycler);

        // up, left and right
        SwipeDragCallback sdcb = new SwipeDragCallback(this, 0, ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        ItemTouchHelper ith =new ItemTouchHelper(sdcb);
        ith.attachToRecyclerView(memberRecycler);

        dateIcon.setOnClickListener(this);
        getSlotsText.setOnClickListener(this);
        paymentText.setOnClickListener(this);
        submitText.setOnClickListener(this);
        addMemberText.setOnClickListener(this);
        // Any change to the date text, whether from the picker or from afterTextChanged resetting
        // it, runs this activity's TextWatcher methods. These drop the chosen slot and check the
        // advance-booking window.
        dateText.addTextChangedListener(this);
        facilitySpinner.setOnItemSelectedListener(this);
        policyText.setOnClickListener(this);
        timeSlotText = findViewById(R.id.timeSlotTXTX);
        timeSlotArrow = findViewById(R.id.timeSlotIMG);
        timeSlotLayout = findViewById(R.id.selectTimeSlotRR);
        timeSlotLayout.setOnClickListener(this);

        calendarView = (CalendarView) findViewById(R.id.calendar_view);
        highlightedDates = new HashSet<>();
        calendarView.setEventHandler(new CalendarDateListener(this));

        personCountEdit.addTextChangedListener(new PersonCountWatcher(this));

        // A setup passed in the intent under "data" preselects the facility without waiting for
        // the list. resetForm runs first because it zeroes facilityId, slotId and the counts,
        // which the following lines then fill from the setup.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("data")) {
            resetForm();
            facilitySetup = getIntent().getParcelableExtra("data");

            // Only the day part of the advance window is stored; a day value of 0 keeps
            // advanceBookDays at 0, which disables the date check.
            if (facilitySetup.getAbDhm().getD() != 0) {
                advanceBookDays = facilitySetup.getAbDhm().getD();
            }
            if (facilitySetup.getAbDhm().getH() != 0) {
                facilitySetup.getAbDhm().getH();
            }
            if (facilitySetup.getAbDhm().getM() != 0) {
                facilitySetup.getAbDhm().getM();
            }
            facilityId = facilitySetup.getId();

            // facType decides the form. For "bookable", the person count is hidden, and
            // per-category member rows are shown when the setup has a charge table. Any other
            // type, such as "request", asks for a plain person count instead.
            if (facilitySetup.getFacType() != null) {
                facType = facilitySetup.getFacType();
                if (facType.equals("bookable")) {
                    personCountLayout.setVisibility(View.GONE);
                    if (facilitySetup.getFacilityCharge() != null) {
                        showMemberCharges(facilitySetup);
                        addMemberLayout.setVisibility(View.VISIBLE);
                    } else {
                        addMemberLayout.setVisibility(View.GONE);
                    }

                } else {
                    personCountLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        // The CMS lock fee supplies the sub-account for the web checkout, plus the fee type and
        // rate used by updatePaymentBreakdown. If reading it throws before the fee fields are set,
        // the exception is only logged and feeType stays null. updatePaymentBreakdown treats null
        // as a percentage fee, and with feeRate 0 no fee is added.
        try {
            LockFee lockFee = ModulePermissionManager.getInstance().getLockFee(ModuleType.CMS);
            subAccountId = lockFee.getCcaSubAccount();
            feeType = lockFee.getFeeType();
            feeRate = lockFee.getRate();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The facility spinner is filled from the facility_setups reply handled in onResponse().
        if (AppHelper.isNetworkAvailable(this)) {
            (request = NetworkManager.getInstance(this)).sendJsonRequest(TAG, 0,
                    "https://www.portal.example/crm/admin/facility_setups.json?token=" + session.getToken(), null, this, this);
        }
    }

    /**
     * Rebuilds the charge rows from scratch. removeAllViews runs first so that switching facility
     * does not stack rows. Then one row is added per enabled category, in the fixed order Member,
     * Non-Member, Guest, Tenant, tagged 1 to 4. A setup with no category enabled leaves the
     * container empty. The caller must already have checked that getFacilityCharge() is non-null.
     */
    public final void showMemberCharges(FacilitySetup facilitySetup) {
        memberContainer.removeAllViews();
        if (facilitySetup.getFacilityCharge().isMember() || facilitySetup.getFacilityCharge().isNonMember() || facilitySetup.getFacilityCharge().isGuest() || facilitySetup.getFacilityCharge().isTenant()) {
            if (facilitySetup.getFacilityCharge().isMember()) {
                float adultMemberCharge = facilitySetup.getFacilityCharge().getAdultMemberCharge();
                float childMemberCharge = facilitySetup.getFacilityCharge().getChildMemberCharge();
                addMemberRow(facilitySetup.getFacilityCharge(), "Member", facilitySetup.getFacilityCharge().isAdultMember(), facilitySetup.getFacilityCharge().isChildMember(), 1);
            }
            if (facilitySetup.getFacilityCharge().isNonMember()) {
                float adultNonMemberCharge = facilitySetup.getFacilityCharge().getAdultNonMemberCharge();
                float childNonMemberCharge = facilitySetup.getFacilityCharge().getChildNonMemberCharge();
                addMemberRow(facilitySetup.getFacilityCharge(), "Non-Member", facilitySetup.getFacilityCharge().isAdultNonMember(), facilitySetup.getFacilityCharge().isChildNonMember(), 2);
            }
            if (facilitySetup.getFacilityCharge().isGuest()) {
                float adultGuestCharge = facilitySetup.getFacilityCharge().getAdultGuestCharge();
                float childGuestCharge = facilitySetup.getFacilityCharge().getChildGuestCharge();
                addMemberRow(facilitySetup.getFacilityCharge(), "Guest", facilitySetup.getFacilityCharge().isAdultGuest(), facilitySetup.getFacilityCharge().isChildGuest(), 3);
            }
            if (facilitySetup.getFacilityCharge().isTenant()) {
                float adultTenantCharge = facilitySetup.getFacilityCharge().getAdultTenantCharge();
                float childTenantCharge = facilitySetup.getFacilityCharge().getChildTenantCharge();
                addMemberRow(facilitySetup.getFacilityCharge(), "Tenant", facilitySetup.getFacilityCharge().isAdultTenant(), facilitySetup.getFacilityCharge().isChildTenant(), 4);
            }
        }
    }

    /**
     * Inflates one category row into memberContainer and hands its plus and minus buttons to the
     * increment and decrement listeners, each given the same charge table. The adult or child half
     * is shown only when that age group is priced for the category; otherwise the noAdult or
     * noChild text shows instead. Every row sets the shared adultStatText and childStatText
     * headers, so the last row added decides whether they show.
     */
    public final void addMemberRow(FacilityCharge facilityCharge, String memberText, boolean adultMember, boolean childMember, int i) {
        memberView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.facility_member_child, memberContainer, false);
        LinearLayout mMemberLayout = memberView.findViewById(R.id.mMemberLayout);
        TextView memberName = memberView.findViewById(R.id.txtName);
        LinearLayout adultLayout = memberView.findViewById(R.id.linearAdult);
        TextView noAdult = memberView.findViewById(R.id.noAdult);
        ImageView removeAdult = memberView.findViewById(R.id.removeAdult);
        TextView adultCount = memberView.findViewById(R.id.adultCount);
        ImageView addAdult = memberView.findViewById(R.id.addAdult);
        LinearLayout childLayout = memberView.findViewById(R.id.linearChild);
        TextView noChild = memberView.findViewById(R.id.noChild);
        ImageView removeChild = memberView.findViewById(R.id.removeChild);
        TextView childCount = memberView.findViewById(R.id.childCount);
        ImageView addChild = memberView.findViewById(R.id.addChild);

        memberName.setText(memberText);
        if (adultMember) {
            adultLayout.setVisibility(View.VISIBLE);
            adultStatText.setVisibility(View.VISIBLE);
            noAdult.setVisibility(View.GONE);
        } else {
            adultLayout.setVisibility(View.GONE);
            adultStatText.setVisibility(View.GONE);
            noAdult.setVisibility(View.VISIBLE);
        }
        if (childMember) {
            childLayout.setVisibility(View.VISIBLE);
            childStatText.setVisibility(View.VISIBLE);
            noChild.setVisibility(View.GONE);
        } else {
            childLayout.setVisibility(View.GONE);
            childStatText.setVisibility(View.GONE);
            noChild.setVisibility(View.VISIBLE);
        }
        // Every view in the row carries the category number i (1 Member, 2 Non-Member, 3 Guest, 4
        // Tenant), so whichever of them a handler receives, its tag names the category.
        memberView.setTag(i);
        mMemberLayout.setTag(i);
        memberName.setTag(i);
        adultLayout.setTag(i);
        noAdult.setTag(i);
        removeAdult.setTag(i);
        adultCount.setTag(i);
        addAdult.setTag(i);
        childLayout.setTag(i);
        noChild.setTag(i);
        removeChild.setTag(i);
        childCount.setTag(i);
        addChild.setTag(i);
        memberContainer.addView(memberView);

        removeAdult.setOnClickListener(new AdultDecrementListener(this, facilityCharge));
        addAdult.setOnClickListener(new AdultIncrementListener(this, facilityCharge));
        removeChild.setOnClickListener(new ChildDecrementListener(this, facilityCharge));
        addChild.setOnClickListener(new ChildIncrementListener(this, facilityCharge));
    }

    // UPDATE ADULT TOTAL
    public void updateAdultTotal(FacilityCharge facilityCharge) {
        // Recomputes the adult sum from all four categories instead of adding a delta, so calling
        // it after any count change gives the correct total. For example, a member charge of 100
        // with 2 members plus a guest charge of 50 with 1 guest gives 250.0. It shows as "250.0"
        // because a float is appended.
        float adultMemberAmount = facilityCharge.getAdultMemberCharge() * adultMemberCount;
        float adultNonMemberAmount = facilityCharge.getAdultNonMemberCharge() * adultNonMemberCount;
        float adultGuestAmount = facilityCharge.getAdultGuestCharge() * adultGuestCount;
        float adultTenantAmount = facilityCharge.getAdultTenantCharge() * adultTenantCount;
        adultTotalCharge = adultMemberAmount + adultNonMemberAmount + adultGuestAmount + adultTenantAmount;
        adultTotalText.setText(new StringBuilder().append(adultTotalCharge).toString());
    }

    // UPDATE CHILD TOTAL
    public void updateChildTotal(FacilityCharge facilityCharge) {
        // Same rebuild for children: each child charge times its count, summed. With no children
        // every term is 0 and the text reads "0.0".
        float childMemberAmount = facilityCharge.getChildMemberCharge() * childMemberCount;
        float childNonMemberAmount = facilityCharge.getChildNonMemberCharge() * childNonMemberCount;
        float childGuestAmount = facilityCharge.getChildGuestCharge() * childGuestCount;
        float childTenantAmount = facilityCharge.getChildTenantCharge() * childTenantCount;
        childTotalCharge = childMemberAmount + childNonMemberAmount + childGuestAmount + childTenantAmount;
        childTotalText.setText(new StringBuilder().append(childTotalCharge).toString());
    }

    // TOTAL
    public static void updateTotal(CreateFacilityActivity activity) {
        // Combines the two age-group sums into totalPayment; adult 250 and child 60 give 310.0
        // before the fee. A positive total goes to updatePaymentBreakdown, which overwrites
        // paymentText and priceForward with the fee-inclusive amount, so the text set just before
        // is replaced. A zero total shows 0 and clears priceForward but still leaves the breakdown
        // layout visible.
        activity.totalPayment = activity.adultTotalCharge + activity.childTotalCharge;
        if (activity.totalPayment > 0.0) {
            activity.chargeBreakLayout.setVisibility(View.VISIBLE);
            activity.totalPaymentLayout.setVisibility(View.VISIBLE);
            activity.paymentText.setVisibility(View.VISIBLE);
            activity.paymentText.setText(activity.getString(R.string.rupees_symbol) + " " + activity.totalPayment);
            activity.priceForward = activity.totalPayment;

            activity.updatePaymentBreakdown(activity.totalPayment);
        } else {
            activity.chargeBreakLayout.setVisibility(View.VISIBLE);
            activity.totalPaymentLayout.setVisibility(View.VISIBLE);
            activity.paymentText.setVisibility(View.VISIBLE);
            activity.paymentText.setText(activity.getString(R.string.rupees_symbol) + " " + "0");
            activity.priceForward = 0;
        }
    }

    // CLICK LISTENER
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The slot grid toggles only when a slot list is loaded; with both lists empty the tap
            // does nothing. The arrow image follows the grid: down when hidden, up when shown.
            case R.id.selectTimeSlotRR:
                if (slots.size() > 0 || requestableSlots.size() > 0) {

                    if (slotRecycler.getVisibility() == View.VISIBLE) {
                        slotRecycler.startAnimation(hideAnim);
                        slotAnimLayout.startAnimation(hideLineAnim);
                        slotRecycler.setVisibility(View.GONE);
                        timeSlotArrow.setImageResource(R.drawable.ic_down_slot);
                    } else {
                        slotAnimLayout.startAnimation(showLineAnim);
                        slotRecycler.setVisibility(View.VISIBLE);
                        slotRecycler.startAnimation(showAnim);
                        timeSlotArrow.setImageResource(R.drawable.ic_up_slot);
                    }

                }

                break;

            // The terms text comes from the current facility setup, so before any facility is
            // known the tap is ignored.
            case R.id.mPolicy:
                if(facilitySetup!=null) {
                    Bundle b=new Bundle();
                    b.putString("term",facilitySetup.getTerms());
                    TermsDialogFragment termsDialogFragment=new TermsDialogFragment();
                    termsDialogFragment.setArguments(b);
                    termsDialogFragment.show(getSupportFragmentManager(), "Show");
                }
                break;

            case R.id.mImageDate:
                // The picker is given dateText as its target; text it sets there runs this
                // activity's TextWatcher, which clears the old slot and checks the window, but
                // slots are not fetched here.
                ExpiryDatePickerFragment expiryDatePickerFragment = new ExpiryDatePickerFragment();
                expiryDatePickerFragment.dateView = dateText;

                expiryDatePickerFragment.show(getSupportFragmentManager(), "DatePicker");
                break;

            case R.id.txtGetSlots:
                fetchSlots();
                break;
            case R.id.txtAddMember:

                // Adding members needs a chosen facility, because the dialog is built from
                // facilitySetup; memberCallback lets the dialog report back to this activity.
                if (facilitySpinner.getSelectedItemPosition() == 0) {
                    AppUtils.showToast(this, "Please Select Facility");
                    break;
                }
               if(facilitySetup!=null)
               {
                   Bundle b=new Bundle();
                   b.putParcelable("data",facilitySetup);
                   AddMemberFragment addMemberFragment=new AddMemberFragment();
                   addMemberFragment.setArguments(b);
                    addMemberFragment.memberCallback = this;
                    addMemberFragment.show(getSupportFragmentManager(),"PreviewDialog");
               }
                break;
            case R.id.txtSubmit:

                // Checks run in a fixed order and stop at the first failure, so the user sees one
                // toast at a time: person limit, request person count, facility, date, slot,
                // bookable member count, then terms. For a request facility with a typed count,
                // that count is checked. Otherwise memberCount is checked; for example, a maximum
                // of 6 with 7 people stops at the first check.
                selectedDate = dateText.getText().toString();

                if (facType.equals("request") && personCountEdit.getText().length() != 0){
                    personCount=Integer.parseInt(personCountEdit.getText().toString());
                }else{
                    personCount=memberCount;
                }

                if (personCount > facilitySetup.getMaxPeople()) {
                    AppUtils.showToast(this, "You exceeded your maximum person limit");
                } else if (facType.equals("request") && personCount == 0) {
                    AppUtils.showToast(this, "Please Enter number of people");
                } else if (facilitySpinner.getSelectedItemPosition() == 0) {
                    AppUtils.showToast(this, "Please Select Facility");
                } else if (selectedDate.equals("Select Date")) {
                    AppUtils.showToast(this, "Please Select Date");
                } else if (slotId == 0) {
                    AppUtils.showToast(this, "Please Select Slot");
                } else if (facType.equals("bookable")&&(memberCount == 0)) {
                    AppUtils.showToast(this, "Please Add Atleast 1 Member");
                } else if (!termsAccepted) {
                    AppUtils.showToast(this, "Please agree to Terms & Conditions to proceed");
                } else {
                    // A request booking is sent without any payment step. The submit listener is
                    // then removed so a second tap cannot send the booking again, and onResume
                    // puts it back.
                    if (facType.equals("request")) {
                        if (personCount > 0) {
                            submitBooking(null);
                        }
                        submitText.setOnClickListener(null);
                    } else {
                        postpaidOption = facilitySetup.getPostpaid();
                        prepaidOption = facilitySetup.getPrepaid();
                        payOnFacilityOption = facilitySetup.getPayOnFacility();

                        // count the enabled payment methods afresh on every submit
                        paymentMethodCount = 0;

                        if (postpaidOption == 1) {
                            postpaid = true;
                            paymentMethodCount = paymentMethodCount + 1;
                        }

                        if (prepaidOption == 1) {
                            prepaid = true;
                            paymentMethodCount = paymentMethodCount + 1;
                        }


                        if (payOnFacilityOption == 1) {
                            payonfacility = true;
                            paymentMethodCount = paymentMethodCount + 1;
                        }

                        // A bookable facility with exactly one method books straight away when
                        // that method is prepaid. Otherwise it opens the payment method screen
                        // with "pay_on_facility" or "postpaid". With zero or several methods that
                        // screen gets an empty type; for example postpaid 1, prepaid 0 and pay on
                        // facility 1 give a count of 2 and an empty type. A paid non-bookable
                        // facility, and any zero total, is booked directly.
                        if (totalPayment > 0.0) {
                            if (facType.equals("bookable")) {
                                if (paymentMethodCount == 1) {

                                    if (this.prepaid) {
                                        submitBooking(null);
                                    } else if (this.payonfacility) {

                                        openPaymentMethod("pay_on_facility");

                                    } else {
                                        openPaymentMethod("postpaid");

                                    }
                                } else {
                                    openPaymentMethod("");

                                }
                            } else {
                                submitBooking(null);
                            }
                        } else if (totalPayment == 0.0) {
                            submitBooking(null);
                        }
                        // Removed whichever branch ran above, so a quick second tap cannot start
                        // another booking; onResume restores it when the user comes back from the
                        // payment method screen or checkout.
                        submitText.setOnClickListener(null);
                    }
                }
                break;
            default:
                break;
        }
    }

    // FETCH SLOTS
    public final void fetchSlots() {
        // Needs a facility and a real date. The date text holds "Select Date" until a date is
        // picked, or again after afterTextChanged rejects one. The reply comes back through
        // onResponse, which shows a "slots" list for bookable facilities and a "requestable_slots"
        // list for request facilities.
        selectedDate = dateText.getText().toString();

        if (facilitySpinner.getSelectedItemPosition() == 0) {
            AppUtils.showToast(this, "Please Select Facility");
        } else if (selectedDate.equals("Select Date")) {
            AppUtils.showToast(this, "Please Select Date");
        } else {
            if (AppHelper.isNetworkAvailable(CreateFacilityActivity.this)) {
                String selectedDateString = dateText.getText().toString();

                // Change Date Format
                SimpleDateFormat dateInputFormat = new SimpleDateFormat("dd/MM/yyyy");
                SimpleDateFormat dateOutputFormat = new SimpleDateFormat("yyyy-MM-dd");
                String formattedDateString = null;

                try {
                    formattedDateString = dateOutputFormat.format(dateInputFormat.parse(selectedDateString));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                String url = null;
                // Each facility type has its own slot endpoint; for any other facType the url
                // stays null.
                if (facType.equals("bookable")) {
                    url = "https://www.app-server.example/get_facility_schedules.json?q[facility_id]=" + facilityId
                            + "&q[on_date]=" + formattedDateString + "&token=" + session.getToken();
                } else if (facType.equals("request")) {
                    url = "https://www.app-server.example/requestable_slots.json?id=" + facilityId
                            + "&q[on_date]=" + formattedDateString + "&token=" + session.getToken();
                }

                // inflate slots when response of selected date received; 0 = GET
                request = NetworkManager.getInstance(CreateFacilityActivity.this);
                request.sendJsonRequest(TAG, 0, url, null, CreateFacilityActivity.this, CreateFacilityActivity.this);
            } else {
                AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
            }
        }
    }

    // SUBMIT BOOKING
    public final void submitBooking(String typePayMethod) {
        // Builds the facility_booking body from the shared form fields and passes it to buyTicket.
        // The booking always names the single slotId and sends empty start and end times with
        // book_by set to "slot". person_no is added only for request facilities. A JSONException
        // stops the build, and then nothing is sent.
        JSONObject bookingObject = new JSONObject();
        JSONObject facilityObject = new JSONObject();
        try {
            if (facType.equals("request")) {
                facilityObject.put("person_no", personCount);
            }
            facilityObject.put("society_id", session.getSocietyId());
            facilityObject.put("user_society_id", session.getUserSocietyId());
            // amount_full is the amount before the convenience fee, while priceForward is the
            // fee-inclusive amount last set by updatePaymentBreakdown or the slot pick.
            facilityObject.put("amount_full", totalPayment);
            facilityObject.put("priceForward", priceForward);

            selectedSlots = new JSONArray();
            selectedSlots.put(slotId);
            String bookPurpose = notesEdit.getText().toString();
            String selectedSlotString = selectedSlots.toString();

            facilityObject.put("selected_slots", selectedSlots);
            facilityObject.put("start_hour", "");
            facilityObject.put("start_minute", "");
            facilityObject.put("end_hour", "");
            facilityObject.put("end_minute", "");
            facilityObject.put("book_by_id", slotId);
            facilityObject.put("book_by", "slot");
            facilityObject.put("facility_id", facilityId);
            facilityObject.put("fac_type", facType);
            facilityObject.put("book_purpose", bookPurpose);
            facilityObject.put("startdate", dateText.getText().toString());
            // Only categories with a nonzero count are listed, in a fixed order. For example, 2
            // adult members and 1 child guest give two entries: adult_member with total 2 and
            // child_guest with total 1. A request booking with no counted categories sends an
            // empty array.
            JSONArray memeberArray = new JSONArray();
            if (adultMemberCount != 0) {
                JSONObject adultMember = new JSONObject();
                adultMember.put("oftype", "adult_member");
                adultMember.put("total", adultMemberCount);
                memeberArray.put(adultMember);
            }
            if (childMemberCount != 0) {
                JSONObject childMember = new JSONObject();
                childMember.put("oftype", "child_member");
                childMember.put("total", childMemberCount);
                memeberArray.put(childMember);
            }
            if (adultNonMemberCount != 0) {
                JSONObject adultNonMember = new JSONObject();
                adultNonMember.put("oftype", "adult_non_member");
                adultNonMember.put("total", adultNonMemberCount);
                memeberArray.put(adultNonMember);
            }
            if (childNonMemberCount != 0) {
                JSONObject childNonMember = new JSONObject();
                childNonMember.put("oftype", "child_non_member");
                childNonMember.put("total", childNonMemberCount);
                memeberArray.put(childNonMember);
            }
            if (adultGuestCount != 0) {
                JSONObject adultGuest = new JSONObject();
                adultGuest.put("oftype", "adult_guest");
                adultGuest.put("total", adultGuestCount);
                memeberArray.put(adultGuest);
            }
            if (childGuestCount != 0) {
                JSONObject childGuest = new JSONObject();
                childGuest.put("oftype", "child_guest");
                childGuest.put("total", childGuestCount);
                memeberArray.put(childGuest);
            }
            if (adultTenantCount != 0) {
                JSONObject adultTenant = new JSONObject();
                adultTenant.put("oftype", "adult_tenant");
                adultTenant.put("total", adultTenantCount);
                memeberArray.put(adultTenant);
            }
            if (childTenantCount != 0) {
                JSONObject childTenant = new JSONObject();
                childTenant.put("oftype", "child_tenant");
                childTenant.put("total", childTenantCount);
                memeberArray.put(childTenant);
            }
            facilityObject.put("booked_members_attributes", memeberArray);

            bookingObject.put("facility_booking", facilityObject);
            buyTicket(bookingObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // BUY TICKET
    public void buyTicket(JSONObject bookingObject) {
        // POSTs the booking. onResponse recognises the reply by its payment_status and
        // booked_members keys and sends it either home or to startPayment. Without a network only
        // a toast is shown, and the submit listener removed by onClick comes back only in
        // onResume.
        if (AppHelper.isNetworkAvailable(CreateFacilityActivity.this)) {
            String url = "https://www.app-server.example/crm/facility_bookings.json?token=" + session.getToken();

            // 1 = POST
            request = NetworkManager.getInstance(CreateFacilityActivity.this);
            request.sendJsonRequest(TAG_BOOKING, 1, url, bookingObject, CreateFacilityActivity.this, CreateFacilityActivity.this);
        } else {
            AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    // START PAYMENT
    public final void startPayment() {
        // Needs bookedResponse, set by onResponse just before this call, and at least one cached
        // account, because the first account supplies the customer id, mobile and email. The order
        // id joins the booking id and a number from 0 to 999: booking 42 with draw 7 gives
        // "42-fcbooking-7". A retry draws a fresh suffix.
        transactionSeq = random.nextInt(1000);
        accountData = accountStore.accounts.get(0);

        orderId = bookedResponse.getId() + "-fcbooking-" + transactionSeq;
        // With the ccavenue gateway, the checkout opens in WebViewActivity with the booking id,
        // order id, amount and sub-account as extras. Every string extra is trimmed, and a null
        // value becomes an empty string first.
        if (MenuPermissions.userRole.equals(PaymentGateway.ccavenue)) {
            {
                Intent webViewIntent = new Intent(this, WebViewActivity.class);
                webViewIntent.putExtra("from", "FACILITY");
                webViewIntent.putExtra("id", bookedResponse.getId());
                String accessCode = getResources().getString(R.string.ccavenue_access_code);
                webViewIntent.putExtra("access_code", (accessCode == null ? "" : accessCode).trim());
                String merchantId = getResources().getString(R.string.ccavenue_merchant_id);
                webViewIntent.putExtra("merchant_id", (merchantId == null ? "" : merchantId).trim());
                webViewIntent.putExtra("order_id", (orderId == null ? "" : orderId).trim());
                String currency = getResources().getString(R.string.ccavenue_currency);
                webViewIntent.putExtra("currency", (currency == null ? "" : currency).trim());
                Object amount = bookedResponse.getAmountFull();
                webViewIntent.putExtra("amount", (amount == null ? "" : amount).toString().trim());
                webViewIntent.putExtra("redirect_url", "https://app-server.example/ccavenue_network_callback".trim());
                webViewIntent.putExtra("cancel_url", "https://app-server.example/ccavenue_network_callback".trim());
                webViewIntent.putExtra("rsa_key_url", "http://chat.app-server.example/ccavenue/GetRSA.php".trim());
                webViewIntent.putExtra("sub_account_id", (subAccountId != null ? subAccountId : "").trim());
                startActivity(webViewIntent);
            }
        } else {
            // Otherwise a checksum is requested first, sending the order, customer and amount
            // values. The reply carrying CHECKSUMHASH makes onResponse store the hash and call
            // startPaytmTransaction.
            checksumUrl = "https://www.app-server.example/api/generate_checksum?" + "ORDER_ID=" + orderId
                    + "&MID=" + "YOUR_PAYTM_MID" + "&CUST_ID=" + accountData.getId()
                    + "&CHANNEL_ID=" + "WAP"
                    + "&INDUSTRY_TYPE_ID=" + "Retail108" + "&WEBSITE=" + "YOUR_PAYTM_WEBSITE"
                    + "&TXN_AMOUNT=" + bookedResponse.getAmountFull()
                    + "&REQUEST_TYPE=" + "DEFAULT"
                    + "&THEME=" + "merchant"
                    + "&MOBILE_NO=" + accountData.getMobile()
                    + "&EMAIL=" + accountData.getEmail()
                    + "&CALLBACK_URL=https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + orderId
                    + "&token=" + session.getToken();

            if (AppHelper.isNetworkAvailable(this)) {
                // 1 = POST
                request = NetworkManager.getInstance(CreateFacilityActivity.this);
                request.sendJsonRequest(TAG_BOOKING, 1, checksumUrl, null, CreateFacilityActivity.this, CreateFacilityActivity.this);
            } else {
                AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
            }
        }
    }

    /**
     * Hands the whole form to FacilityPaymentMethodActivity as extras: every category count, both
     * age-group sums, the pre-fee total and priceForward, the three method flags, and the slot,
     * facility, notes and date. typePayMethod is "pay_on_facility", "postpaid" or empty, as chosen
     * in onClick.
     */
    public void openPaymentMethod(String typePayMethod) {
        String bookPurpose = notesEdit.getText().toString();
        Intent i = new Intent(this, FacilityPaymentMethodActivity.class);
        i.putExtra("typePay", typePayMethod);
        i.putExtra("adult_member_count", adultMemberCount);
        i.putExtra("child_member_count", childMemberCount);
        i.putExtra("adult_non_member_count", adultNonMemberCount);
        i.putExtra("child_non_member_count", childNonMemberCount);
        i.putExtra("adult_guest_count", adultGuestCount);
        i.putExtra("child_guest_count", childGuestCount);
        i.putExtra("adult_tenant_count", adultTenantCount);
        i.putExtra("child_tenant_count", childTenantCount);
        i.putExtra("adultTotalAmount", adultTotalCharge);
        i.putExtra("childTotalAmount", childTotalCharge);
        i.putExtra("totalPayment", totalPayment);
        i.putExtra("priceForward", priceForward);
        i.putExtra("prepaid", prepaid);
        i.putExtra("postpaid", postpaid);
        i.putExtra("payonfacility", payonfacility);

        i.putExtra("slotId", slotId);
        i.putExtra("facility_id", facilityId);
        i.putExtra("book_purpose", bookPurpose);
        i.putExtra("fac_type", facType);
        i.putExtra("startdate", dateText.getText().toString());
        startActivity(i);
    }

    public void startPaytmTransaction() {
        // START PAYTM PAYMENT
        paytmService = d.l.a.f_2.b();

        // Runs after onResponse stores checksumHash. The map repeats the values sent with the
        // checksum request, including the same orderId and amount, and adds the returned hash.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("ORDER_ID", new StringBuilder().append(orderId).toString());           // Unique Order Id
        paramMap.put("MID", "YOUR_PAYTM_MID");                                              // Merchant Id
        paramMap.put("CUST_ID", "" + accountData.getId());                                  // Customer Id
        paramMap.put("CHANNEL_ID", "WAP");                                                  // Channel
        paramMap.put("INDUSTRY_TYPE_ID", "Retail108");                                      // Industry Type
        paramMap.put("WEBSITE", "YOUR_PAYTM_WEBSITE");                                      // Merchant Website
        paramMap.put("TXN_AMOUNT", "" + bookedResponse.getAmountFull());                    // Txn Amount
        paramMap.put("REQUEST_TYPE", "DEFAULT");                                            // Request Type
        paramMap.put("THEME", "merchant");                                                  // Theme (merchant)
        paramMap.put("MOBILE_NO", accountData.getMobile());                                 // Customer Mobile No
        paramMap.put("EMAIL", accountData.getEmail());                                      // Customer Email Id
        paramMap.put("CHECKSUMHASH", checksumHash);                                         // Checksum Hash
        paramMap.put("CALLBACK_URL", "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + orderId);

        d.l.a.e_2 paytmRequest = new d.l.a.e_2(paramMap);

        paytmService.d(paytmRequest, null);
        // The callback bodies: a() reports a cancel through onPaymentCancelled, b() shows the
        // connection error, c(), d() and f() show the given message, and e() handles the result
        // bundle.
        paytmService.e(this, true, true, new d.l.a.g_2() {
            @Override
            @SuppressLint("LongLogTag")
            public void a() {
                onPaymentCancelled(CreateFacilityActivity.this);
            }

            @Override
            public void b() {
                AppUtils.showToast(CreateFacilityActivity.this, getResources().getString(R.string.connection_error));
            }

            @Override
            public void c(int code, String message, String url) {
                AppUtils.showToast(CreateFacilityActivity.this, message);
            }

            @Override
            @SuppressLint("LongLogTag")
            public void d(String message) {
                AppUtils.showToast(CreateFacilityActivity.this, message);
            }

            @Override
            public void e(Bundle bundle) {
                // The result bundle is copied key by key into JSON. TXN_SUCCESS posts that JSON
                // through onPaymentSuccess, and TXN_FAILURE shows a dialog whose OK goes home. Any
                // other status leaves the screen as it is, and a null bundle is ignored.
                if (bundle != null) {
                    JSONObject resJSON = new JSONObject();
                    try {
                        resJSON.put("STATUS", bundle.getString("STATUS"));
                        resJSON.put("BANKNAME", bundle.getString("BANKNAME"));
                        resJSON.put("ORDERID", bundle.getString("ORDERID"));
                        resJSON.put("TXNAMOUNT", bundle.getString("TXNAMOUNT"));
                        resJSON.put("TXNDATE", bundle.getString("TXNDATE"));
                        resJSON.put("MID", bundle.getString("MID"));
                        resJSON.put("TXNID", bundle.getString("TXNID"));
                        resJSON.put("RESPCODE", bundle.getString("RESPCODE"));
                        resJSON.put("PAYMENTMODE", bundle.getString("PAYMENTMODE"));
                        resJSON.put("BANKTXNID", bundle.getString("BANKTXNID"));
                        resJSON.put("CURRENCY", bundle.getString("CURRENCY"));
                        resJSON.put("GATEWAYNAME", bundle.getString("GATEWAYNAME"));
                        resJSON.put("IS_CHECKSUM_VALID", bundle.getString("IS_CHECKSUM_VALID"));
                        resJSON.put("RESPMSG", bundle.getString("RESPMSG"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (bundle.getString("STATUS").equals("TXN_SUCCESS")) {
                        onPaymentSuccess(CreateFacilityActivity.this, resJSON);
                    } else if (bundle.getString("STATUS").equals("TXN_FAILURE")) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(CreateFacilityActivity.this);
                        dialog.setMessage("TRANSECTION FAILURE\n  # 256");
                        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                openMySociety(CreateFacilityActivity.this);
                            }
                        });
                        dialog.create().show();
                    }

                }
            }

            @Override
            public void f(String message) {
                AppUtils.showToast(CreateFacilityActivity.this, message);
            }

        });
    }

    public final void openHome() {
        // CLEAR_TOP brings an existing MySocietyActivity forward and finishes the activities above
        // it in the task, this one included; the extras name the "My Club" module with positions 0
        // and 1.
        Intent intent = new Intent(this, MySocietyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("crmItemPosition", 0);
        intent.putExtra("crmItemPosition_child", 1);
        intent.putExtra("moduleName", "My Club");
        startActivity(intent);
    }

    // PAYMENT SUCCESS
    public static void onPaymentSuccess(CreateFacilityActivity activity, JSONObject response) {

        // Shows a blocking progress dialog, then POSTs the gateway result under PAYMENT_SUCCESS.
        // onResponse dismisses the dialog and goes home for this request; a failed request
        // dismisses it in onErrorResponse.
        activity.progressDialog = ProgressDialog.show(activity, "", "Please Wait...", false);

        String url = "https://www.app-server.example/paytm_network_callback.json?" + "token=" + activity.session.getToken();

        // 1 = POST
        NetworkManager.getInstance(activity).sendJsonRequest("PAYMENT_SUCCESS", 1, url, response, activity, activity);
    }

    public static void openMySociety(CreateFacilityActivity activity) {
        // Lets the static code in the failure dialog's listener reach openHome.
        activity.openHome();
    }

    // PAYMENT CANCELLED
    public static void onPaymentCancelled(CreateFacilityActivity activity) {
        // Marks the booking as failed and cancelled with a PUT to the booking's id, so
        // bookedResponse must already be set. If a JSONException occurs, the body is left partly
        // filled, but the request is still sent. Without a network only a toast appears, and no
        // dialog is opened.
        JSONObject facilityBooking = new JSONObject();
        JSONObject bookingObject = new JSONObject();
        try {
            facilityBooking.put("pg_state", "FAILED");
            facilityBooking.put("current_status", "Cancelled");

            bookingObject.put("facility_booking", facilityBooking);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url;
        if (AppHelper.isNetworkAvailable(activity)) {
            activity.progressDialog = ProgressDialog.show(activity, "", "Please Wait...", false);
            url = "http://app-server.example/crm/admin/facility_bookings/" + activity.bookedResponse.getId()
                    + ".json?token=" + activity.session.getToken();

            // 2 = PUT
            activity.request = NetworkManager.getInstance(activity);
            activity.request.sendJsonRequest("PUT_REQUEST", 2, url, bookingObject, activity, activity);
        } else {
            AppUtils.showToast(activity, activity.getResources().getString(R.string.internet_connection_error));
        }

    }

    @Override
    public void onItemAction(View view, int position, int action) {
        // the items hold no action handler, so every action ends in a NullPointerException
        SlotListProvider item = bookingItems.get(position);
        throw new NullPointerException();
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;

        // Every request in this activity reports here, so any progress dialog is closed before the
        // reply is examined.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            Gson mapper = new Gson();

            // The two payment follow-ups are matched by the strings PAYMENT_SUCCESS and
            // PUT_REQUEST. Other replies are matched by their keys, checked in a fixed order:
            // booking result, checksum, facility list, bookable slots, requestable slots. A reply
            // matching none is ignored, and an exception such as a missing key or a parse failure
            // ends in a connection error toast.
            if (request.jsonRequest.p.toString().equals("PAYMENT_SUCCESS") || request.jsonRequest.p.toString().equals("PUT_REQUEST")) {
                openHome();
            } else {
                // A booking reply goes home when nothing is paid online: pay on facility,
                // postpaid, a "Request" type (compared with a capital R), or amount_full not above
                // 0. Only a positive amount_full is mapped into bookedResponse and passed to
                // startPayment.
                if (jsonObject.has("payment_status") && jsonObject.has("booked_members")) {
                    if (jsonObject.getString("payment_method").equals("pay_on_facility") || jsonObject.getString("payment_method").equals("postpaid")) {
                        openHome();
                    } else if (jsonObject.getString("fac_type").equals("Request")) {
                        openHome();
                    } else {
                        if (jsonObject.getInt("amount_full") > 0) {
                            bookedResponse = mapper.fromJson(jsonObject.toString(), BookedResponse.class);
                            startPayment();
                        } else {
                            openHome();
                        }

                    }
                } else if (jsonObject.has("CHECKSUMHASH")) {
                    checksumHash = jsonObject.getString("CHECKSUMHASH");
                    startPaytmTransaction();
                } else if (jsonObject.has("facility_setups")) {
                    // The placeholder is added again after clear so that spinner position n maps
                    // to facility setup n-1, and facilityIds gets 0 for the placeholder to keep
                    // the same alignment. An empty list leaves the adapter off the spinner.
                    facilityAdapter.clear();
                    facilityAdapter.add("Select Facility");
                    facilityIds.add(0);
                    facilityList = mapper.fromJson(jsonObject.toString(), FacilityList.class);
                    if (facilityList.getFacilitySetups().size() != 0) {

                        for (int i = 0; i < facilityList.getFacilitySetups().size(); i++) {
                            facilityAdapter.add(facilityList.getFacilitySetups().get(i).getFacName());
                            facilityIds.add(facilityList.getFacilitySetups().get(i).getId());
                        }
                        facilitySpinner.setAdapter(facilityAdapter);
                        facilityAdapter.notifyDataSetChanged();
                    }

                } else if (jsonObject.has("slots")) {
                    // A non-empty list replaces slots, clears the chosen slot, builds a fresh
                    // SlotAdapter over the bookable list with no requestable list, and opens the
                    // grid. An empty list shows the no-data text and closes the grid.
                    JSONArray slotArray = jsonObject.getJSONArray("slots");

                    if (slotArray.length() > 0) {
                        slotId = 0;
                        slots.clear();

                        JSONArray jsonArray = jsonObject.getJSONArray("slots");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Slot slot = mapper.fromJson(jsonObject.getJSONArray("slots").get(i).toString(), Slot.class);
                            slots.add(slot);
                        }

                        slotAdapter = new SlotAdapter(null, slots, this, this);
                        slotRecycler.setAdapter(slotAdapter);
                        slotAdapter.notifyDataSetChanged();
                        if (slots.size() == 0) {
                            noDataText.setVisibility(View.VISIBLE);
                            slotRecycler.startAnimation(hideAnim);
                            slotAnimLayout.startAnimation(hideLineAnim);
                            slotRecycler.setVisibility(View.GONE);
                            timeSlotArrow.setImageResource(R.drawable.ic_down_slot);
                        } else {
                            noDataText.setVisibility(View.GONE);
                            slotAnimLayout.startAnimation(showLineAnim);
                            slotRecycler.setVisibility(View.VISIBLE);
                            slotRecycler.startAnimation(showAnim);
                            timeSlotArrow.setImageResource(R.drawable.ic_up_slot);
                        }

                    } else {
                        noDataText.setVisibility(View.VISIBLE);
                        slotRecycler.startAnimation(hideAnim);
                        slotAnimLayout.startAnimation(hideLineAnim);
                        slotRecycler.setVisibility(View.GONE);
                        timeSlotArrow.setImageResource(R.drawable.ic_down_slot);
                    }
                } else if (jsonObject.has("requestable_slots")) {
                    // Same handling for request facilities, with the adapter built over
                    // requestableSlots only. Because this list is now non-empty, onRemove treats
                    // later taps as requestable picks that carry a price.
                    JSONArray slotArray = jsonObject.getJSONArray("requestable_slots");

                    if (slotArray.length() > 0) {
                        slotId = 0;
                        requestableSlots.clear();

                        JSONArray jsonArray = jsonObject.getJSONArray("requestable_slots");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            RequestableSlot requestableSlot = mapper.fromJson(jsonObject.getJSONArray("requestable_slots").get(i).toString(), RequestableSlot.class);
                            requestableSlots.add(requestableSlot);
                        }

                        slotAdapter = new SlotAdapter(requestableSlots, null, this, this);
                        slotRecycler.setAdapter(slotAdapter);
                        slotAdapter.notifyDataSetChanged();
                        if (requestableSlots.size() == 0) {
                            noDataText.setVisibility(View.VISIBLE);
                            slotRecycler.startAnimation(hideAnim);
                            slotAnimLayout.startAnimation(hideLineAnim);
                            slotRecycler.setVisibility(View.GONE);
                            timeSlotArrow.setImageResource(R.drawable.ic_down_slot);
                        } else {
                            noDataText.setVisibility(View.GONE);
                            slotAnimLayout.startAnimation(showLineAnim);
                            slotRecycler.setVisibility(View.VISIBLE);
                            slotRecycler.startAnimation(showAnim);
                            timeSlotArrow.setImageResource(R.drawable.ic_up_slot);
                        }

                    } else {
                        noDataText.setVisibility(View.VISIBLE);
                        slotRecycler.startAnimation(hideAnim);
                        slotAnimLayout.startAnimation(hideLineAnim);
                        slotRecycler.setVisibility(View.GONE);
                        timeSlotArrow.setImageResource(R.drawable.ic_down_slot);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(this, getResources().getString(R.string.connection_error));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Closes any progress dialog so a failed payment call does not leave the screen blocked,
        // then shows the request error.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        AppHelper.showRequestError(this, error);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A new date makes the old slot invalid. Once any slot list has been shown, the choice,
        // its label and both lists are cleared. Before the first list arrives, only the no-data
        // text is hidden.
        if (slotAdapter != null) {
            slotId = 0;
            timeSlotText.setText("");
            requestableSlots.clear();
            slots.clear();
            slotAdapter.notifyDataSetChanged();
        }
        noDataText.setVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {
        String dateString = String.valueOf(s);

        // With an advance window set, a date outside it is replaced with "Select Date". That
        // setText calls this watcher again, and the equality check stops the nested call from
        // setting the text once more, so the recursion ends after one level. Whether a date lies
        // inside the window is decided by AppUtils.isDateWithinDays.
        if (advanceBookDays != 0) {
            if (!AppUtils.isDateWithinDays(dateString, advanceBookDays)) {
                if (!dateText.getText().toString().equals("Select Date")) {
                    dateText.setText("Select Date");
                }
                AppUtils.showToast(CreateFacilityActivity.this, "You can advance book facility only before " + advanceBookDays + " days");
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @SuppressLint("LongLogTag")
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Every selection, the placeholder included, clears the form first. For a real facility,
        // the spinner position indexes facilityIds directly and the setup list one lower: position
        // 2 gives facilityIds entry 2 and setup 1. The charge rows are then rebuilt.
        if (parent.getId() == R.id.spinnerFacility) {
            resetForm();
            if (position != 0) {
                facilityId = facilityIds.get(position);
                facilitySetup = facilityList.getFacilitySetups().get(position - 1);
                refreshMemberSection(position - 1, true);
            }
        }
    }

    public final void refreshMemberSection(int Id, boolean refresh) {
        // With refresh false, as called from resetForm, nothing changes. With true, the rows are
        // rebuilt when the setup has a charge table, and the add-member area is hidden otherwise.
        if (refresh) {
            if (facilitySetup.getFacilityCharge() != null) {
                showMemberCharges(facilitySetup);
                addMemberLayout.setVisibility(View.VISIBLE);
            } else {
                addMemberLayout.setVisibility(View.GONE);
            }
        }
    }

    // RESET TOTAL LABEL
    public final void resetTotalLabel() {
        // Clears totalPayment and sets the submit label to "SUBMIT".
        totalPayment = 0;
        if (totalPayment > 0.0) {
            submitText.setText("PAY " + getString(R.string.rupees_symbol) + " " + totalPayment);
            priceForward = totalPayment;
        } else {
            submitText.setText("SUBMIT");
        }
    }


    // slot picked from the slot list
    @Override
    public void onRemove(View view, int position) {

        // The list is chosen by whether requestableSlots has entries. A requestable pick also sets
        // the price from the slot's tentative price. A bookable pick only stores the id and label,
        // because its price comes from the member counts. Either pick closes the grid.
        if (view.getId() == R.id.linearLayoutSlot) {
            if (requestableSlots.size() > 0) {
                slotId = requestableSlots.get(position).getId();
                timeSlotText.setText(requestableSlots.get(position).getAmpm().toString());
                slotRecycler.startAnimation(hideAnim);
                slotAnimLayout.startAnimation(hideLineAnim);
                slotRecycler.setVisibility(View.GONE);
                timeSlotArrow.setImageResource(R.drawable.ic_down_slot);

                // A tentative price of 500 with a fixed fee of 20 makes totalPayment 500.0, while
                // updatePaymentBreakdown makes priceForward and the shown amount 520.0. A zero
                // price shows 0.
                if (requestableSlots.get(position).getTentativePrice() != 0.0) {
                    priceForward = totalPayment = Double.parseDouble(String.valueOf(requestableSlots.get(position).getTentativePrice()));
                } else {
                    priceForward = totalPayment = 0;
                }

                if (totalPayment > 0.0) {
                    chargeBreakLayout.setVisibility(View.VISIBLE);
                    totalPaymentLayout.setVisibility(View.VISIBLE);
                    paymentText.setVisibility(View.VISIBLE);
                    paymentText.setText(getString(R.string.rupees_symbol) + " " + totalPayment);
                    priceForward = totalPayment;
                    updatePaymentBreakdown(totalPayment);
                } else {
                    chargeBreakLayout.setVisibility(View.VISIBLE);
                    totalPaymentLayout.setVisibility(View.VISIBLE);
                    paymentText.setVisibility(View.VISIBLE);
                    paymentText.setText(getString(R.string.rupees_symbol) + " " + "0");
                    priceForward = 0;
                }


            } else {
                slotId = slots.get(position).getId();
                timeSlotText.setText(slots.get(position).getAmpm().toString());
                slotRecycler.startAnimation(hideAnim);
                slotAnimLayout.startAnimation(hideLineAnim);
                slotRecycler.setVisibility(View.GONE);
                timeSlotArrow.setImageResource(R.drawable.ic_down_slot);
            }

        }
    }

    public final void resetForm() {
        // Clears everything tied to the chosen facility, so it must run before new facility data
        // is assigned, as onCreate and onItemSelected do. Counts, sums, totals, the slot choice
        // and facilityId go to zero, both slot lists and the member list are emptied, and the
        // adapters are notified. Charge rows stay in place because refreshMemberSection is called
        // with false. Views and adapters must already exist.
        paymentMethodCount = 0;
        adultTotalCharge=0f;
        childTotalCharge=0f;
        adultMemberCount =0;
        adultNonMemberCount =0;
        adultGuestCount =0;
        adultTenantCount =0;
        childMemberCount =0;
        childNonMemberCount =0;
        childGuestCount =0;
        childTenantCount =0;
        adultTotalText.setText("0");
        childTotalText.setText("0");
        totalPayment=0;
        priceForward=0;
        slotId=0;
        slots.clear();
        requestableSlots.clear();
        facilityId = 0;
        refreshMemberSection(0, false);
        if (slotAdapter != null) {
            slotAdapter.notifyDataSetChanged();
        }
        members.clear();
        memberAdapter.notifyDataSetChanged();
    }


    public final void updatePaymentBreakdown(double tAmount) {
        // Adds the convenience fee to a non-zero amount and writes the subtotal, fee and total.
        // With feeType "fixed" the rate is added as is: 250 with rate 20 gives 270.0. Any other
        // feeType, null included, treats the rate as a percentage: 250 at 2 gives a fee of 5.0 and
        // a total of 255.0. priceForward ends as the fee-inclusive total, and totalPayment is left
        // unchanged.
        if (tAmount != 0.0) {
            // The amount passes through its text form into a float, so every figure shown below is
            // a float value such as 250.0.
            float amount = Float.parseFloat(String.valueOf(tAmount));

            chargeBreakLayout.setVisibility(View.VISIBLE);

            float buyerFee = 0.0f;
            if (feeType != null && feeType.equals("fixed")) {
                float totalAmount;
                if (feeRate != 0.0f) {
                    totalAmount = amount + feeRate;
                    priceForward = totalAmount;
                    buyerFee = feeRate;
                } else {
                    totalAmount = amount + 0.0f;
                }
                subTotalText.setText(getString(R.string.rupees_symbol) + " " + amount + "/-");
                convenienceChargeText.setText(getString(R.string.rupees_symbol) + " " + buyerFee + "/-");
                totalAmountText.setText(getString(R.string.rupees_symbol) + " " + totalAmount + "/-");
                paymentText.setText(getString(R.string.rupees_symbol) + " " + totalAmount);
                priceForward = totalAmount;
            } else {
                // percentage fee
                if (feeRate > 0.0f) {
                    buyerFee = feeRate * amount / 100.0f;
                }
                float totalAmount = amount + buyerFee;
                subTotalText.setText(getString(R.string.rupees_symbol) + " " + amount + "/-");
                convenienceChargeText.setText(getString(R.string.rupees_symbol) + " " + buyerFee + "/-");
                totalAmountText.setText(getString(R.string.rupees_symbol) + " " + totalAmount + "/-");
                paymentText.setText(getString(R.string.rupees_symbol) + " " + totalAmount);
                priceForward = totalAmount;
            }
        } else {
            // A zero amount shows zeros, clears priceForward and hides the breakdown.
            subTotalText.setText(getString(R.string.rupees_symbol) + " 0.0/-");
            convenienceChargeText.setText(getString(R.string.rupees_symbol) + "0.0/-");
            totalAmountText.setText(getString(R.string.rupees_symbol) + " 0.0/-");
            paymentText.setText(getString(R.string.rupees_symbol) + " " + "0");
            priceForward = 0;
            chargeBreakLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow is handled as a back press.
                mOnBackPressedDispatcher.onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        d.c.a.b_2.b("Book Facility");

        // Submit removes this listener after each attempt; putting it back here lets the user
        // submit again after returning from the payment method screen or checkout.
        if (submitText != null) {
            submitText.setOnClickListener(this);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // termsAccepted follows the checkbox both ways, so unchecking it blocks submit again.
        termsAccepted = b;
    }

    @Override
    public void onUpdate() {

    }

    // A date inside the advance-booking window was picked on the calendar: load its slots.
    public void onValidDateSelected() {
        // Loads slots only once a facility is chosen, so picking a date first does not raise the
        // "Please Select Facility" toast from fetchSlots.
        if (facilitySpinner.getSelectedItemPosition() != 0) {
            fetchSlots();
        }
    }

    // The member list changed: show the list only while it has members.
    public void refreshMemberList() {
        memberRecycler.setVisibility(members.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void onMemberAdded() {
        refreshMemberList();
    }
}
