/*
 * Drives a booking screen where the user picks a category and sub category from server lists, a
 * date and a time slot, then books an appointment and pays for it through a web view gateway or
 * the Paytm SDK when it carries a charge. All requests except the gateway lookup send their
 * replies to onResponse, which tells replies apart by their JSON keys and starts the next step.
 * The flow runs setup, then sub categories, then sub category price, then schedules, then booking,
 * then payment. Spinner positions map to server ids through parallel lists whose index 0 is a
 * placeholder 0, and slotId stays 0 until a slot is tapped. One shared progress dialog is shown
 * before some requests and is closed at the end of onResponse or in onErrorResponse.
 */
package app.osr.appointment2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.CommonFiles.CCAvenueUtility.activity.WebViewActivity;
import com.lorvarel.SunteckReality.Custom.CustomeCalendar.CalendarView;
import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AccountApiData.AccountData;
import com.lorvarel.SunteckReality.model.OSR.AppointmentCreated.OSRAppointmentResponse;
import com.lorvarel.SunteckReality.model.OSR.AppointmentSlot.OSRAppointmentSlot;
import com.lorvarel.SunteckReality.model.OSR.AppointmentSlot.OsrSchedule;
import com.lorvarel.SunteckReality.model.OSR.Setup.OSR.OSRCategory;
import com.lorvarel.SunteckReality.model.OSR.SetupSubCategory.OSR.OSRSubCategory;
import com.lorvarel.SunteckReality.model.modulepermission.LockFee;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import app.util.NetworkUtils;
import app.cache.UserDataCache;
import app.listeners.callbacks.RemoveListener;
import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.photo.AppUtils;
import app.photo.ExpiryDatePickerFragment;
import app.osr.slots.OsrSlotAdapter;
import app.permissions.MenuPermissions;
import app.permissions.ModulePermissionManager;
import app.permissions.ModuleType;
import app.permissions.PaymentGateway;
import app.analytics.Analytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback for every listener it implements: network replies and errors, both
 * spinners, clicks, slot taps through onRemove and edits to the date text. Each handler therefore
 * tells its sources apart by view id or, for network replies, by JSON keys, so a new request or
 * view must fit into those checks.
 */
public class OsrAppointmentFragment extends Fragment implements Response.Listener, Response.ErrorListener, AdapterView.OnItemSelectedListener, View.OnClickListener, RemoveListener, TextWatcher {
    public View rootView;
    public AppPrefs session;
    public UserDataCache accountStore;
    public ProgressDialog progressDialog;
    public Spinner categorySpinner, subCategorySpinner;
    public NetworkManager requestManager;
    public OSRCategory categoryResponse;
    public OSRSubCategory subCategoryResponse;
    public OSRAppointmentSlot slotResponse;
    public OSRAppointmentResponse appointmentResponse;
    public CalendarView calendarView;
    /**
     * Dates handed to the calendar when it refreshes; the set holds only the moment the view was
     * created.
     */
    public HashSet<Date> eventDates;
    public ArrayList<OsrSchedule> schedules;
    public OsrSlotAdapter slotAdapter;
    public RecyclerView.LayoutManager layoutManager;

    public TextView titleText, dateText, slotsButton, paymentButton, noDataText;
    public ImageView dateImage, infoImage;
    public RecyclerView slotsRecycler;

    public LinearLayout priceLayout;
    public TextView priceText;

    /**
     * Ids of the current category, sub category and slot. slotId stays 0 while no slot is chosen,
     * and the payment click will not book until it is non-zero.
     */
    public int categoryId, subCategoryId, slotId = 0;
    public String dateValue;
    /**
     * These lists run parallel to the spinner adapters. Index 0 holds 0 for the prompt item and
     * index n holds the server id of item n, so a spinner position is used directly as an index.
     */
    public ArrayList<Integer> categoryIds, subCategoryIds;

    public ArrayAdapter<String> categoryAdapter, subCategoryAdapter;

    public Random random;
    public String subAccountId;
    public AccountData accountData;
    /**
     * Last value drawn in preparePayment, between 0 and 999; it forms the tail of orderId.
     */
    public int randomSuffix = 0;
    /**
     * checksumHash is filled from a reply with a CHECKSUMHASH key and read by startPaytmPayment.
     * orderId is built in preparePayment and used by both gateways.
     */
    public String checksumHash, orderId;
    public String paymentUrl;
    /**
     * Set in startPaytmPayment; it stays null until the first Paytm payment starts.
     */
    public PaytmPGService paytmService = null;

    // Remembers the slot picked in the slot grid.
    @Override
    public void onRemove(View view, int position) {
        // Only taps on a slot row count. position indexes the schedule list of the last non-empty
        // schedules reply, which is the list the slot adapter was built from.
        switch (view.getId()) {
            case R.id.linearLayoutSlot:
                slotId  = slotResponse.getOsrSchedules().get(position).getId();
                break;
        }}
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Activity activity = (Activity) context;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.create_osr_schedule, container, false);
        random = new Random();
        categoryAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_items);
        categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Position 0 of each spinner is this prompt, and every handler treats position 0 as
        // nothing chosen.
        categoryAdapter.add("Select Category");

        subCategoryAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_items);
        subCategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subCategoryAdapter.add("Select Sub Category");

        categoryIds = new ArrayList<>();

        subCategoryIds = new ArrayList<>();

        schedules = new ArrayList<>();

        accountStore = UserDataCache.getInstance();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait..");

        session = new AppPrefs(getActivity());

        slotsRecycler = (RecyclerView) rootView.findViewById(R.id.mRecyclerView);

        titleText = (TextView) rootView.findViewById(R.id.txtOsrAppointmentTitle);
        dateText = (TextView) rootView.findViewById(R.id.txtOsrDate);
        paymentButton = (TextView) rootView.findViewById(R.id.txtOsrPayment);
        priceText = (TextView) rootView.findViewById(R.id.txtOsrPrice);
        priceLayout = (LinearLayout) rootView.findViewById(R.id.txtOsrPriceLL);
        slotsButton = (TextView) rootView.findViewById(R.id.txtGetSlots);
        noDataText = (TextView) rootView.findViewById(R.id.noData);
        categorySpinner = (Spinner) rootView.findViewById(R.id.spinnerOsrCategory);
        subCategorySpinner = (Spinner) rootView.findViewById(R.id.spinnerOsrSubCategory);
        dateImage = (ImageView) rootView.findViewById(R.id.mImageDate);
        infoImage = (ImageView) rootView.findViewById(R.id.infoIMG);

        // Lays the slot grid out three slots to a row.
        layoutManager = new GridLayoutManager(getActivity(), 3);
        slotsRecycler.setLayoutManager(layoutManager);
        slotsRecycler.setHasFixedSize(true);

        categorySpinner.setOnItemSelectedListener(this);
        subCategorySpinner.setOnItemSelectedListener(this);
        dateImage.setOnClickListener(this);
        slotsButton.setOnClickListener(this);
        paymentButton.setOnClickListener(this);
        infoImage.setOnClickListener(this);
        // Every change to the date text, whether from the picker, the calendar or code, goes to
        // onTextChanged, which drops any loaded slots.
        dateText.addTextChangedListener(this);

        // The sub category spinner shows only its prompt until a sub category reply fills it.
        subCategoryAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_items);
        subCategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subCategoryAdapter.add("Select Sub Category");
        subCategorySpinner.setAdapter(subCategoryAdapter);

        // Loads the categories; the reply lands in the osr_statuses and osr_categories branch of
        // onResponse.
        fetchOsrSetup();
        LockFee lockFeeData = ModulePermissionManager.getInstance()
                .getLockFee(ModuleType.OSR);
        // The sub account from the OSR lock fee is used only as an extra for the web view in
        // startCcavenueActivity.
        subAccountId = lockFeeData.getCcaSubAccount();
        lockFeeData.getFeeType();
        lockFeeData.getRate();
        Calendar.getInstance().add(Calendar.MONTH, 2);
        Calendar.getInstance().add(Calendar.MONTH, 0);
        calendarView = (CalendarView) rootView.findViewById(R.id.calendar_view);
        eventDates = new HashSet<>();
        final Date currentDate = new Date();
        eventDates.add(currentDate);
        // Calendar picks write the date in the same pattern as the initial text set below.
        // onRefresh redraws the calendar with eventDates.
        calendarView.setEventHandler(new CalendarView.DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                SimpleDateFormat.getDateInstance();
                // The month is not padded but the day is, so the fifth day of the third month ends
                // in -3-05. This text is sent unchanged as on_date and as q[on_date].
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-dd");
                dateText.setText(sdf.format(Long.valueOf(date.getTime())));
            }
            @Override
            public void onRefresh() {
                calendarView.refresh(eventDates);
            }
        });
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-dd");
        // Setting the text here runs onTextChanged once. slotAdapter is still null at that point,
        // so the call only hides the no-data text.
        dateText.setText(sdf.format(Calendar.getInstance().getTime()));
        return rootView;
    }
    /**
     * Handles both spinners by parent id, and position 0 only restyles the prompt. Choosing a
     * category resets the sub category spinner to its prompt, hides the price and requests that
     * category's sub categories. Choosing a sub category requests its details, and choosing the
     * prompt again hides the price. Any exception, such as a missing child view, is printed and
     * ignored.
     */
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        try {
            int position = parent.getSelectedItemPosition();

            parent.setSelection(position);

            if (position == 0) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                ((TextView) parent.getChildAt(0)).setTextSize(14);
            } else {
                ((TextView) parent.getSelectedView()).setTextColor(getResources().getColor(R.color.white));
                ((TextView) parent.getChildAt(0)).setTextSize(14);

                // The sub category ids are cleared here, before fetchSubCategories runs. The sub
                // category reply only appends its placeholder 0 and the new ids, so this clearing
                // is what keeps index 0 lined up with the prompt.
                if (parent.getId() == R.id.spinnerOsrCategory) {
                    subCategoryAdapter.clear();
                    subCategoryIds.clear();
                    subCategoryAdapter.notifyDataSetChanged();

                    subCategoryAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_items);
                    subCategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    subCategoryAdapter.add("Select Sub Category");
                    subCategorySpinner.setAdapter(subCategoryAdapter);
                    priceText.setText("");
                    priceLayout.setVisibility(View.GONE);

                    if (pos != 0) {
                        String textt = "" + parent.getSelectedItem();
                        // For example, categories A (id 7) and B (id 9) give items [prompt, A, B]
                        // and ids [0, 7, 9]. Choosing B gives pos 2 and sets categoryId to 9,
                        // while an id of 0 leaves the previous categoryId in place.
                        int catId = categoryIds.get(pos);
                        if (catId != 0)
                            categoryId = catId;
                        fetchSubCategories();
                        subCategoryAdapter.notifyDataSetChanged();
                    }
                } else if (parent.getId() == R.id.spinnerOsrSubCategory) {
                    if (pos != 0) {
                        String textt = "" + parent.getSelectedItem();
                        // Uses the same lookup as for categories. The reply to fetchSubCategory
                        // shows the price and then loads the schedules on its own.
                        int subCatId = subCategoryIds.get(pos);
                        if (subCatId != 0)
                            subCategoryId = subCatId;
                        fetchSubCategory();
                    } else {
                        priceText.setText("");
                        priceLayout.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every failed request ends here, whichever step sent it. The shared dialog is closed and
        // a connection toast is shown if the fragment is still attached. No selection state is
        // reset, so the user can repeat the step.
        error.getMessage();
        progressDialog.dismiss();
        if (getActivity() != null)
            AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.connection_error));
    }

    /**
     * Clicks are told apart by view id. The info icon has no case here, so this method does
     * nothing with its click.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtOsrPayment:
                String title = titleText.getText().toString();
                dateValue = dateText.getText().toString();

                // The checks run in this order and stop at the first failure, so only one toast is
                // shown. The slot check reads slotId, which a slot tap sets and a date change
                // resets to 0.
                if (categorySpinner.getSelectedItemPosition() == 0)
                    AppUtils.showToast(getActivity(), "Please Select Category");
                else if (subCategorySpinner.getSelectedItemPosition() == 0)
                    AppUtils.showToast(getActivity(), "Please Select Subcategory");
                else if (dateValue.equals("Select Date"))
                    AppUtils.showToast(getActivity(), "Please Select Date");
                else if (slotId == 0)
                    AppUtils.showToast(getActivity(), "Please Select Slot");
                else {
                    try {
                        // The body is {"osr_appointment": {heading, osr_schedule_id, on_date,
                        // osr_category_id, osr_sub_category_id}}, with the heading taken from the
                        // title text as shown.
                        JSONObject mainJsonObject = new JSONObject();
                        JSONObject appointmentDetails = new JSONObject();
                        appointmentDetails.put("heading", title);
                        appointmentDetails.put("osr_schedule_id", slotId);
                        appointmentDetails.put("on_date", dateText.getText().toString());
                        appointmentDetails.put("osr_category_id", categoryId);
                        appointmentDetails.put("osr_sub_category_id", subCategoryId);

                        mainJsonObject.put("osr_appointment", appointmentDetails);
                        String jsonString = "" + mainJsonObject;
                        if (getActivity() != null) {
                            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                                // The dialog stays up until the reply or error arrives. A booking
                                // reply that carries payment_method and osr_schedule_id continues
                                // in onResponse.
                                progressDialog.show();
                                String url = "https://www.portal.example/crm/osr_bookings.json?token=" + session.getToken();
                                requestManager = NetworkManager.getInstance(getActivity());
                                requestManager.sendJsonRequest("GET_TAG", 1, url, mainJsonObject, this, this);
                            } else {
                                AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.mImageDate:
                // The picker is given this TextView to write into, so its choice also runs
                // onTextChanged and clears the slots.
                TextView dateView = dateText;
                ExpiryDatePickerFragment expiryDatePickerFragment = new ExpiryDatePickerFragment();
                expiryDatePickerFragment.dateView = dateView;
                expiryDatePickerFragment.show(getActivity().getSupportFragmentManager(), "DatePicker");
                break;
            case R.id.txtGetSlots:
                // Follows the same path as the automatic slot load after a sub category reply.
                fetchSchedules();
                break;

        }
    }

    /**
     * Routes every reply by its keys, checked top to bottom with the first match winning: a Paytm
     * payment_method value, CHECKSUMHASH, a booking, setup, one sub category, a sub category list,
     * then schedules. A reply matching none of these only closes the dialog. A JSONException
     * anywhere skips the rest, including the final dismiss.
     */
    @Override
    public void onResponse(Object response) {
        JSONObject result = (JSONObject) response;
        String textt = "" + result;
        Gson jsonHelper = new Gson();
        try {
            // This check comes before the booking branch, which also needs payment_method. A reply
            // whose payment_method is exactly Paytm therefore opens the success screen here even
            // when it also has osr_schedule_id.
            if (result.has("payment_method") && result.getString("payment_method") != null && result.getString("payment_method").equals("Paytm")) {
                progressDialog.show();
                showPaymentFragment();
            } else if (result.has("CHECKSUMHASH")) {
                checksumHash = result.getString("CHECKSUMHASH");
                startPaytmPayment();
            } else if (result.has("payment_method") && result.has("osr_schedule_id")) {
                appointmentResponse = jsonHelper.fromJson(result.toString(), OSRAppointmentResponse.class);
                // A booking with an amount of 0 needs no payment and goes straight to the success
                // screen; any other amount goes to preparePayment.
                if (appointmentResponse.getAmountFull() != 0) {
                    preparePayment();
                } else {
                    showPaymentFragment();
                }

            } else if (result.has("osr_statuses") && result.has("osr_categories")) {

                // The adapter and id list are rebuilt from scratch with the placeholder first, so
                // a repeated reply, as after onResume, adds no duplicates. When there are
                // categories, setting the new adapter returns the spinner to its prompt.
                progressDialog.dismiss();
                categoryAdapter.clear();

                categoryAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_items);
                categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                categoryAdapter.add("Select Category");
                categoryIds.clear();
                categoryIds.add(0);

                categoryResponse = jsonHelper.fromJson(result.toString(), OSRCategory.class);
                if (categoryResponse.getOsrCategories().size() != 0) {
                    for (int i = 0; i < categoryResponse.getOsrCategories().size(); i++) {
                        categoryAdapter.add(categoryResponse.getOsrCategories().get(i).getName());

                        categoryIds.add(categoryResponse.getOsrCategories().get(i).getId());
                    }
                    categorySpinner.setAdapter(categoryAdapter);
                    categoryAdapter.notifyDataSetChanged();
                }
            } else if (result.has("osr_sub_category")) {
                try {

                    if (result.getJSONObject("osr_sub_category") != null) {
                        priceText.setText("");
                        priceLayout.setVisibility(View.GONE);

                        JSONObject sub_category = result.getJSONObject("osr_sub_category");
                        // JSONObject.get throws when price is absent, and the outer catch then
                        // skips both the price and the schedule load. A JSON null price passes
                        // this check but fails getDouble, so it shows as 0.
                        if (result.getJSONObject("osr_sub_category").get("price") != null) {
                            int price = 0;

                            try {

                                // The cast truncates, so 499.99 becomes 499 and is shown as the
                                // rupee symbol followed by " 499/-".
                                price = (int) result.getJSONObject("osr_sub_category").getDouble("price");
                            } catch (JSONException exception) {
                                // A price that is not numeric is shown as 0.
                            }
                            priceText.setText("" + getActivity().getString(R.string.rupees_symbol) + " " + price + "/-");
                            priceLayout.setVisibility(View.VISIBLE);
                        }
                        // Choosing a sub category therefore loads its slots without a tap on the
                        // slots button.
                        fetchSchedules();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (result.has("osr_sub_categories")) {

                try {

                    // getJSONArray throws instead of returning null when the value is not an
                    // array, so that case goes to the catch below.
                    if (result.getJSONArray("osr_sub_categories") != null) {
                        subCategoryAdapter.clear();
                        subCategoryAdapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_items);
                        subCategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        subCategoryAdapter.add("Select Sub Category");
                        // This only appends, so it relies on the clearing done in onItemSelected
                        // to keep the 0 at index 0.
                        subCategoryIds.add(0);
                        subCategoryResponse = jsonHelper.fromJson(result.toString(), OSRSubCategory.class);

                        if (subCategoryResponse.getOsrSubCategories().size() != 0) {
                            for (int i = 0; i < subCategoryResponse.getOsrSubCategories().size(); i++) {
                                subCategoryAdapter.add(subCategoryResponse.getOsrSubCategories().get(i).getName());
                                subCategoryIds.add(subCategoryResponse.getOsrSubCategories().get(i).getId());
                            }
                            subCategorySpinner.setAdapter(subCategoryAdapter);
                            subCategoryAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.getStackTrace();
                }
            } else if (result.has("osr_schedules")) {
                // A non-empty list replaces the adapter with one over the new schedules and shows
                // the grid. An empty list hides the grid and shows the no-data text, leaving
                // slotResponse, schedules and the old adapter as they were.
                if (result.getJSONArray("osr_schedules").length() > 0) {
                    slotResponse = null;
                    slotResponse = jsonHelper.fromJson(result.toString(), OSRAppointmentSlot.class);
                    schedules = slotResponse.getOsrSchedules();
                    slotAdapter = new OsrSlotAdapter(schedules, this, getActivity());
                    slotsRecycler.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                    slotsRecycler.setAdapter(slotAdapter);
                } else {
                    slotsRecycler.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                }
            }

            // Runs after whichever branch matched, including branches that only start the next
            // request, so the dialog closes between steps.
            progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Needs a category, a sub category and a date, and reports the first one missing. The query
     * carries the category id and the date text, for example &q[osr_category_id]=9&q[on_date]=
     * followed by the date. The reply lands in the osr_schedules branch. Unlike the setup and
     * booking requests, this one does not show the dialog.
     */
    public final void fetchSchedules() {
        dateValue = dateText.getText().toString();

        if (categorySpinner.getSelectedItemPosition() == 0)
            AppUtils.showToast(getActivity(), "Please Select Category");
        else if (subCategorySpinner.getSelectedItemPosition() == 0)
            AppUtils.showToast(getActivity(), "Please Select Subcategory");
        else if (dateValue.equals("Select Date"))
            AppUtils.showToast(getActivity(), "Please Select Date");

        else {
            if (getActivity() != null) {
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    String url = "https://www.portal.example/get_schedules.json?token=" + session.getToken();
                    final String finalUrl = url.concat("&q[osr_category_id]=" + categoryId) + "&q[on_date]=" + dateText.getText().toString();
                    requestManager = NetworkManager.getInstance(getActivity());
                    requestManager.sendJsonRequest("GET_TAG", 0, finalUrl, null, this, this);
                } else {
                    AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
                }
            }
        }
    }

    /**
     * Asks the server for a checksum over the order fields; the reply, which has a CHECKSUMHASH
     * key, continues in onResponse. The order, customer, amount, mobile and email come from the
     * booking reply and from preparePayment, so this must run after both. Apart from the callback
     * URL, these fields match the map that startPaytmPayment sends with the hash, so keep the two
     * in step.
     */
    public void generateChecksum() {
        String url = "https://www.portal.example/api/generate_checksum?" +
                "ORDER_ID=" + orderId +
                "&MID=" + "YOUR_PAYTM_MID" +
                "&CUST_ID=" + accountData.getId() +
                "&CHANNEL_ID=" + "WAP" +
                "&INDUSTRY_TYPE_ID=" + "Retail108" +
                "&WEBSITE=" + "YOUR_PAYTM_WEBSITE" +
                "&TXN_AMOUNT=" + appointmentResponse.getAmountFull() +
                "&REQUEST_TYPE=" + "DEFAULT" +
                "&THEME=" + "merchant" +
                "&MOBILE_NO=" + accountData.getMobile() +
                "&EMAIL=" + accountData.getEmail() +
                "&CALLBACK_URL=" + "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + orderId + "&token=";
        // The session token is appended last, directly after the "&token=" that ends the callback
        // URL text.
        paymentUrl = url + session.getToken();
        if (getActivity() != null) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                final String finalUrl = paymentUrl;
                requestManager = NetworkManager.getInstance(getActivity());
                requestManager.sendJsonRequest("POST_APPOINTMENT", 1, finalUrl, null, this, this);
            } else {
                AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }
    }

    /**
     * Does nothing when no account is cached, so no payment starts. Otherwise it takes the first
     * cached account, builds orderId and picks a gateway: ccavenue opens the web view, any other
     * known gateway goes through the Paytm checksum, and an unknown gateway is first looked up on
     * the server.
     */
    public final void preparePayment() {
        String accountsText = "" + this.accountStore.accounts + "";
        if (this.accountStore.accounts.size() > 0) {
            this.randomSuffix =  this.random.nextInt(1000);
            this.accountData = (AccountData) this.accountStore.accounts.get(0);
            // For example, booking id 42 and a draw of 317 give 42-osrapnt-317; nextInt(1000)
            // keeps the suffix between 0 and 999.
            this.orderId = this.appointmentResponse.getId() + "-osrapnt-" + this.randomSuffix;
            PaymentGateway gateway = MenuPermissions.userRole;
            if (gateway != null) {
                if (gateway.equals(PaymentGateway.ccavenue))
                    startCcavenueActivity();
                else
                    generateChecksum();
            } else {
                // The active gateway is not known yet, so ask the server first.
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("https://www.portal.example/active_pg.json?token=");
                stringBuilder2.append(session.getToken());
                String url = stringBuilder2.toString();
                // This reply goes to PaymentResponseHandler instead of onResponse, while a failure
                // still reaches onErrorResponse.
                NetworkManager.getInstance(getContext()).sendJsonRequest("GET_PAYMENT_MODE", 0, url, null, new PaymentResponseHandler(this), this);
            }
        }
    }
    /**
     * Any change to the date makes loaded slots stale. The slot choice is reset to 0 and the
     * schedule list handed to the adapter is emptied, so the user must load and pick a slot again
     * before booking. Before any slots have loaded, only the no-data text is hidden.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (slotAdapter != null) {
            slotId = 0;
            schedules.clear();
            slotAdapter.notifyDataSetChanged();
        }
        noDataText.setVisibility(View.GONE);
    }


    /**
     * Called from onCreateView and again from onResume, so each time the fragment is shown the
     * category spinner is rebuilt from a fresh reply.
     */
    public void fetchOsrSetup() {
        if (getActivity() != null) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                progressDialog.show();
                String url = "https://www.portal.example/crm/admin/osr_setup.json?token=" + session.getToken();
                final String finalUrl = url;
                requestManager = NetworkManager.getInstance(getActivity());
                requestManager.sendJsonRequest("GET_TAG", 0, finalUrl, null, this, this);
            } else {
                AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }
    }

    /**
     * categoryId must already be set from the category spinner. The reply, with its
     * osr_sub_categories key, fills the sub category spinner.
     */
    public void fetchSubCategories() {
        if (getActivity() != null) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                String url = "https://www.portal.example/get_osr_sub_categories.json?token=" + session.getToken();
                final String finalUrl = url.concat("&id=" + categoryId);
                requestManager = NetworkManager.getInstance(getActivity());
                requestManager.sendJsonRequest("GET_TAG", 0, finalUrl, null, this, this);
            } else {
                AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }
    }

    /**
     * Uses subCategoryId from the sub category spinner. The reply, with its osr_sub_category key,
     * shows the price and then calls fetchSchedules.
     */
    public void fetchSubCategory() {
        if (getActivity() != null) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                String url = "https://www.portal.example/get_sub_cat.json?token=" + session.getToken();
                final String finalUrl = url.concat("&id=" + subCategoryId);
                requestManager = NetworkManager.getInstance(getActivity());
                requestManager.sendJsonRequest("GET_TAG", 0, finalUrl, null, this, this);
            } else {
                AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }
    }

    /**
     * Logs the event and reloads the categories each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        Analytics.logEvent("Create Service");
        fetchOsrSetup();
    }

    /**
     * Swaps the content of mOsrContainer for the success fragment. It calls getActivity without a
     * check, so the fragment must still be attached.
     */
    public final void showPaymentFragment() {
        FragmentManager fragmentMgr = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentMgr.beginTransaction();

        PaymentSuccessFragment newFrag = new PaymentSuccessFragment();
        fragmentTransaction.replace(R.id.mOsrContainer, newFrag, PaymentSuccessFragment.class.getName());
        fragmentTransaction.commit();
    }

    /**
     * Hands the booking to the web view activity as string extras. Each nullable value becomes an
     * empty string before trimming, and the amount travels in its string form. The redirect and
     * cancel extras point to the same callback address.
     */
    public final void startCcavenueActivity() {
        Intent in = new Intent(getActivity(), WebViewActivity.class);
        in.putExtra("from", "OSR");
        in.putExtra("id", appointmentResponse.getId());
        String accessCode = getResources().getString(R.string.ccavenue_access_code);
        in.putExtra("access_code", (accessCode == null ? "" : accessCode).trim());
        String merchantId = getResources().getString(R.string.ccavenue_merchant_id);
        in.putExtra("merchant_id", (merchantId == null ? "" : merchantId).trim());
        in.putExtra("order_id", (orderId == null ? "" : orderId).trim());
        String currency = getResources().getString(R.string.ccavenue_currency);
        in.putExtra("currency", (currency == null ? "" : currency).trim());
        Object amount = appointmentResponse.getAmountFull();
        in.putExtra("amount", (amount == null ? "" : amount).toString().trim());
        in.putExtra("redirect_url", "https://portal.example/ccavenue_network_callback");
        in.putExtra("cancel_url", "https://portal.example/ccavenue_network_callback");
        in.putExtra("rsa_key_url", "https://chat.portal.example/ccavenue/GetRSA.php");
        in.putExtra("sub_account_id", (subAccountId == null ? "" : subAccountId).trim());
        startActivity(in);
    }

    /**
     * Starts the Paytm SDK flow with the order map and the stored hash. On TXN_SUCCESS, the result
     * fields are posted to the callback endpoint and the reply returns through onResponse. On
     * TXN_FAILURE, an alert shows the response code, and OK opens MySocietyActivity. Other
     * statuses and a back-press cancel do nothing, and SDK errors are shown as toasts.
     */
    public void startPaytmPayment() {
        paytmService = PaytmPGService.getProductionService();
        HashMap<String, String> paramMap = new HashMap<>();
        // Values are turned into text by appending to an empty builder, so a null orderId becomes
        // the text null instead of failing.
        paramMap.put("ORDER_ID", (new StringBuilder("")).append(orderId).toString());
        paramMap.put("MID", "YOUR_PAYTM_MID");
        paramMap.put("CUST_ID", (new StringBuilder("")).append(accountData.getId()).toString());
        paramMap.put("CHANNEL_ID", "WAP");
        paramMap.put("INDUSTRY_TYPE_ID", "Retail108");
        paramMap.put("WEBSITE", "YOUR_PAYTM_WEBSITE");
        paramMap.put("TXN_AMOUNT", (new StringBuilder("")).append(appointmentResponse.getAmountFull()).toString());
        paramMap.put("REQUEST_TYPE", "DEFAULT");
        paramMap.put("THEME", "merchant");
        paramMap.put("MOBILE_NO", accountData.getMobile());
        paramMap.put("EMAIL", accountData.getEmail());
        paramMap.put("CHECKSUMHASH", checksumHash);
        paramMap.put("CALLBACK_URL", "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + orderId);
        String textt =  (new StringBuilder("")).append(paramMap).toString();

        PaytmOrder PaytmOrder = new PaytmOrder(paramMap);
        paytmService.initialize(PaytmOrder, null);

        paytmService.startPaymentTransaction(getActivity(), true, true, new PaytmPaymentTransactionCallback() {

            @Override
            public void networkNotAvailable() {
                AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.connection_error));
            }

            @Override
            public void onErrorLoadingWebPage(int errorCode, String errorMessage, String responseData) {
                AppUtils.showToast(getActivity(), errorMessage);
            }

            @Override
            @SuppressLint("LongLogTag")
            public void clientAuthenticationFailed(String errorMessage) {
                AppUtils.showToast(getActivity(), errorMessage);
            }

            @Override
            public void onBackPressedCancelTransaction() {

            }

            @Override
            public void onTransactionResponse(Bundle paytmData) {
                String textt =  (new StringBuilder("")).append(paytmData).toString();
                // A missing bundle entry reads as null, and JSONObject.put with a null value
                // leaves that key out of the body.
                if (paytmData != null) {
                    JSONObject mainJsonObject = new JSONObject();
                    try {
                        mainJsonObject.put("STATUS", paytmData.getString("STATUS"));
                        mainJsonObject.put("BANKNAME", paytmData.getString("BANKNAME"));
                        mainJsonObject.put("ORDERID", paytmData.getString("ORDERID"));
                        mainJsonObject.put("TXNAMOUNT", paytmData.getString("TXNAMOUNT"));
                        mainJsonObject.put("TXNDATE", paytmData.getString("TXNDATE"));
                        mainJsonObject.put("MID", paytmData.getString("MID"));
                        mainJsonObject.put("TXNID", paytmData.getString("TXNID"));
                        mainJsonObject.put("RESPCODE", paytmData.getString("RESPCODE"));
                        mainJsonObject.put("PAYMENTMODE", paytmData.getString("PAYMENTMODE"));
                        mainJsonObject.put("BANKTXNID", paytmData.getString("BANKTXNID"));
                        mainJsonObject.put("CURRENCY", paytmData.getString("CURRENCY"));
                        mainJsonObject.put("GATEWAYNAME", paytmData.getString("GATEWAYNAME"));
                        mainJsonObject.put("IS_CHECKSUM_VALID", paytmData.getString("IS_CHECKSUM_VALID"));
                        mainJsonObject.put("RESPMSG", paytmData.getString("RESPMSG"));

                        String jsonString = "" + mainJsonObject;

                    } catch (JSONException e) {
                        e.printStackTrace();
                        e.getMessage();
                    }

                    // Only a successful transaction is reported to the server, and that reply goes
                    // to onResponse like every other request here.
                    if (paytmData.getString("STATUS").equals("TXN_SUCCESS")) {
                        progressDialog.show();
                        StringBuilder url = new StringBuilder()
                                .append("https://www.portal.example/paytm_network_callback.json?").append("token=");
                        String finalUrl = url.append(session.getToken()).toString();
                        String param = "" + mainJsonObject;
                        NetworkManager.getInstance(getActivity())
                                .sendJsonRequest("PayTmPaymentFragment", 1, finalUrl, mainJsonObject,
                                        OsrAppointmentFragment.this, OsrAppointmentFragment.this);
                    } else if (paytmData.getString("STATUS").equals("TXN_FAILURE")) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                        StringBuilder stringBuilder = new StringBuilder("TRANSECTION FAILURE\n");
                        stringBuilder.append(paytmData.getString("RESPCODE"));
                        alertDialog.setMessage(stringBuilder.toString());
                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent k = new Intent(getActivity(), MySocietyActivity.class);
                                // CLEAR_TOP reuses an existing MySocietyActivity in the task and
                                // closes the activities above it. The extras select position 0 and
                                // the Concierge Services module.
                                k.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                k.putExtra("crmItemPosition", 0);
                                k.putExtra("moduleName", "Concierge Services");
                                startActivity(k);
                            }
                        });
                        alertDialog.create().show();
                    }
                }
            }

            @Override
            public void someUIErrorOccurred(String errorMessage) {
                AppUtils.showToast(getActivity(), errorMessage);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
