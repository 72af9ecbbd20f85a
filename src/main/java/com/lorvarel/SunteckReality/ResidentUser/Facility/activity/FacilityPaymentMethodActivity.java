/*
 * Lets a resident choose how to pay for a facility slot booking, creates the booking on the server
 * and, when payment is online, runs it through a payment gateway. onCreate reads the booking
 * details and the allowed payment modes from the launching Intent. onClick turns the checked radio
 * button into a payment_method, and submitBooking and postBooking send the booking. Every reply
 * sent to this activity lands in onResponse, which picks the next step from the request tag and
 * the keys in the JSON: return to the society screen, start online payment, or start the Paytm
 * transaction once a checksum arrives. The order id, account data, checksum and booked response
 * are fields shared by these asynchronous steps, so each step relies on an earlier one having set
 * them.
 */
package com.lorvarel.SunteckReality.ResidentUser.Facility.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.util.AppHelper;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.CommonFiles.CCAvenueUtility.activity.WebViewActivity;
import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AccountApiData.AccountData;
import com.lorvarel.SunteckReality.model.facility.facilitybookresponse.BookedResponse;
import com.lorvarel.SunteckReality.model.modulepermission.LockFee;

import app.util.TextHelper;
import app.cache.UserDataCache;
import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.photo.AppUtils;
import app.permissions.MenuPermissions;
import app.permissions.ModulePermissionManager;
import app.permissions.ModuleType;
import app.permissions.PaymentGateway;
import app.resident.facility.ui.PaymentResponseHandler;

import com.google.gson.Gson;
import d.l.a.f_2;

import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the success and error listener for its own requests and as the click listener for the
 * submit button. Both onCheckedChanged overrides have empty bodies, so the selected payment mode
 * is read only when submit is clicked.
 */
public class FacilityPaymentMethodActivity extends AppCompatActivity implements
        Response.ErrorListener,
        Response.Listener,
        RadioGroup.OnCheckedChangeListener,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    public TextView paymentTextView;
    public TextView submitTextView;
    public RadioGroup radioGroup;
    public RadioButton payOnlineRadio;
    public RadioButton payOnFacilityRadio;
    public RadioButton payLaterRadio;
    public LinearLayout payOnlineLayout;
    public LinearLayout payOnFacilityLayout;
    public LinearLayout payLaterLayout;
    /**
     * Head counts for each member category, copied from Intent extras. Each non-zero count becomes
     * one entry in booked_members_attributes.
     */
    public int adultMemberCount;
    public int childMemberCount;
    public int adultNonMemberCount;
    public int childNonMemberCount;
    public int adultGuestCount;
    public int childGuestCount;
    public int adultTenantCount;
    public int childTenantCount;
    public float adultTotalAmount;
    public float childTotalAmount;
    public double totalPayment;
    /**
     * The amount shown on screen and sent as both amount_full and priceForward in the booking
     * body.
     */
    public double priceForward;
    /**
     * Decide which payment layouts are offered. Each flag sets its layout's visibility again after
     * the typePay branch has set it.
     */
    public boolean prepaid;
    public boolean postpaid;
    public boolean payOnFacility;
    /**
     * Sent as book_by_id, with book_by fixed to "slot".
     */
    public int slotId;
    public int facilityId;
    public String bookPurpose;
    public String facType = null;
    public String startDate = null;
    /**
     * Preselects a mode in onCreate: "postpaid" or "pay_on_facility" checks the matching radio,
     * and an empty value leaves all three layouts set the same way.
     */
    public String typePay = "";


    /**
     * A random value from 0 to 999 that is appended to the booking id to form orderId.
     * startPaymentFlow and requestChecksum each draw a new one.
     */
    public int orderSuffix = 0;
    public Random random;
    /**
     * Built as booking id + "-fcbooking-" + suffix, so booking 42 with suffix 7 gives
     * "42-fcbooking-7". The same value goes into the checksum URL, the transaction parameters and
     * the CCAvenue extras.
     */
    public String orderId;
    public String checksumUrl;
    /**
     * Taken from the CHECKSUMHASH key of a reply in onResponse and passed unchanged into the
     * transaction parameters.
     */
    public String checksumHash;

    /**
     * The first entry of the cached accounts. It supplies the customer id, mobile number and email
     * for the payment parameters.
     */
    public AccountData accountData;
    public AppPrefs userSession;
    public UserDataCache accountRepository;
    /**
     * Set from NetworkManager.getInstance before most sends. onResponse reads the tag of its
     * current jsonRequest to route replies, so it must refer to the request being answered.
     */
    public NetworkManager networkRequester;
    public f_2 paytmService = null;
    /**
     * The booking returned by the server. Its id and amount_full feed orderId, the checksum, the
     * cancellation URL and both gateways. It stays null until onResponse parses a created booking.
     */
    public BookedResponse bookedResponse;
    /**
     * Shown only by cancelBooking and the success callback. onResponse and onErrorResponse dismiss
     * it whenever it is showing.
     */
    public ProgressDialog progressDialog;

    /**
     * Read in onCreate from the CMS module fee and passed to the web view as sub_account_id, or as
     * an empty string when null.
     */
    public String ccaSubAccount;


    /**
     * A static entry used by the failure dialog's OK button to go to the society screen.
     */
    public static void goToMySociety(FacilityPaymentMethodActivity facilityPaymentMethodActivity) {
        facilityPaymentMethodActivity.openMySocietyActivity();
    }

    /**
     * Marks the booking as cancelled with a PUT whose facility_booking object carries pg_state
     * FAILED and current_status Cancelled. The reply comes back tagged PUT_REQUEST, and onResponse
     * then opens the society screen. bookedResponse must be set, because its id forms the URL.
     */
    public static void cancelBooking(FacilityPaymentMethodActivity facilityPaymentMethodActivity) {
        if (facilityPaymentMethodActivity == null) {
            throw null;
        }
        JSONObject jSONObject = new JSONObject();
        String str = "";
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.put("pg_state", "FAILED");
            jSONObject2.put("current_status", "Cancelled");
            jSONObject.put("facility_booking", jSONObject2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With no network, only a toast is shown and the booking keeps its server state.
        if (AppHelper.isNetworkAvailable(facilityPaymentMethodActivity)) {
            facilityPaymentMethodActivity.progressDialog = ProgressDialog.show(facilityPaymentMethodActivity, str, "Please Wait...", false);
            StringBuilder sb = new StringBuilder();
            sb.append("http://portal.example/crm/admin/facility_bookings/");
            sb.append(facilityPaymentMethodActivity.bookedResponse.getId());
            sb.append(".json?");
            sb.append("token=");
            String sb2 = TextHelper.appendKey(facilityPaymentMethodActivity.userSession, sb);
            StringBuilder sb3 = new StringBuilder();
            sb3.append(str);
            sb3.append(jSONObject);
            String jSONObject3 = sb3.toString();
            facilityPaymentMethodActivity.networkRequester = NetworkManager.getInstance(facilityPaymentMethodActivity);
            // The field is assigned before sending so that onResponse reads this request's tag.
            facilityPaymentMethodActivity.networkRequester.sendJsonRequest("PUT_REQUEST", 2, sb2, jSONObject, facilityPaymentMethodActivity, facilityPaymentMethodActivity);
            return;
        }
        AppUtils.showToast(facilityPaymentMethodActivity, facilityPaymentMethodActivity.getResources().getString(R.string.internet_connection_error));
    }

    /**
     * A static wrapper that opens the CCAvenue web view for the given activity.
     */
    public static void launchCcAvenue(FacilityPaymentMethodActivity facilityPaymentMethodActivity) {
        facilityPaymentMethodActivity.openCcAvenueWebView();
    }

    /**
     * Sends the body built by submitBooking, tagged POST_REQUEST_TAG. The checksum request uses
     * the same tag, so onResponse tells a booking reply apart by its payment_status and
     * booked_members keys, not by the tag.
     */
    public void postBooking(JSONObject jSONObject) {
        if (AppHelper.isNetworkAvailable(this)) {
            StringBuilder sb = new StringBuilder();
            sb.append("https://www.portal.example/crm/");
            sb.append("facility_bookings.json?");
            sb.append("token=");
            String sb2 = TextHelper.appendKey(this.userSession, sb);
            this.networkRequester = NetworkManager.getInstance(this);
            this.networkRequester.sendJsonRequest("POST_REQUEST_TAG", 1, sb2, jSONObject, this, this);
            return;
        }
        AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
    }

    /**
     * Asks the server for a checksum over the transaction parameters. It draws a new suffix, so
     * the orderId built here replaces the one startPaymentFlow made, and it reads the account from
     * the cache again. The reply's CHECKSUMHASH is stored by onResponse before
     * startPaytmTransaction runs. That method rebuilds the same parameters from the same fields,
     * so orderId, accountData and bookedResponse must not change in between, or the values sent
     * will differ from the ones the checksum covers.
     */
    public void requestChecksum() {
        this.orderSuffix = new Random().nextInt(1000);
        // Requires the cache to hold at least one account, because get(0) on an empty list throws.
        this.accountData = (AccountData) this.accountRepository.accounts.get(0);
        this.orderId = this.bookedResponse.getId() + "-fcbooking-" + this.orderSuffix;
        StringBuilder sb = new StringBuilder();
        sb.append("https://www.portal.example/api/generate_checksum?");
        sb.append("ORDER_ID=");
        sb.append(this.orderId);
        sb.append("&MID=");
        sb.append("YOUR_PAYTM_MID");
        sb.append("&CUST_ID=");
        sb.append(this.accountData.getId());
        sb.append("&CHANNEL_ID=");
        sb.append("WAP");
        sb.append("&INDUSTRY_TYPE_ID=");
        sb.append("Retail108");
        sb.append("&WEBSITE=");
        sb.append("YOUR_PAYTM_WEBSITE");
        // The booked response's amount_full, which is the amount the transaction will charge.
        sb.append("&TXN_AMOUNT=");
        sb.append(this.bookedResponse.getAmountFull());
        sb.append("&REQUEST_TYPE=");
        sb.append("DEFAULT");
        sb.append("&THEME=");
        sb.append("merchant");
        sb.append("&MOBILE_NO=");
        sb.append(this.accountData.getMobile());
        sb.append("&EMAIL=");
        sb.append(this.accountData.getEmail());
        // The callback URL repeats orderId, so it must be built after orderId is set above.
        sb.append("&CALLBACK_URL=");
        sb.append("https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=");
        sb.append(this.orderId);
        sb.append("&");
        sb.append("token=");
        this.checksumUrl = TextHelper.appendKey(this.userSession, sb);
        // The URL is stored even when offline; in that case only a toast follows.
        if (AppHelper.isNetworkAvailable(this)) {
            String str = this.checksumUrl;
            this.networkRequester = NetworkManager.getInstance(this);
            // The POST has no body, so every parameter travels in the query string.
            this.networkRequester.sendJsonRequest("POST_REQUEST_TAG", 1, str, null, this, this);
            return;
        }
        AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
    }

    /**
     * The entry into online payment once the booking exists. It fixes orderId and accountData,
     * then picks the gateway from MenuPermissions.userRole: ccavenue opens the web view, and any
     * other known value takes the checksum route. When no role is cached, it asks the server
     * instead. That reply goes to PaymentResponseHandler rather than onResponse, while errors
     * still reach onErrorResponse.
     */
    public final void startPaymentFlow() {
        this.orderSuffix = this.random.nextInt(1000);
        this.accountData = (AccountData) this.accountRepository.accounts.get(0);
        this.orderId = this.bookedResponse.getId() + "-fcbooking-" + this.orderSuffix;
        PaymentGateway paymentGateway = MenuPermissions.userRole;
        if (paymentGateway != null) {
            if (paymentGateway.equals(PaymentGateway.ccavenue)) {
                openCcAvenueWebView();
                return;
            } else {
                requestChecksum();
                return;
            }
        }
        // Active gateway not known yet: ask the server which one to use
        StringBuilder sb = new StringBuilder();
        sb.append("https://www.portal.example/active_pg.json?");
        sb.append("token=");
        String sb2 = TextHelper.appendKey(this.userSession, sb);
        // The success listener is a PaymentResponseHandler built with this activity, and this
        // activity handles errors.
        NetworkManager.getInstance(this).sendJsonRequest("GET_PAYMENT_MODE", 0, sb2, null, new PaymentResponseHandler(this), this);
    }

    /**
     * Returns to the society screen with extras that select the first CRM item, its second child
     * and the "My Club" module. Confirmed payments, deferred payments, free or request-type
     * bookings, cancellations and the failure dialog all end here.
     */
    public final void openMySocietyActivity() {
        Intent intent = new Intent(this, MySocietyActivity.class);
        intent.setFlags(67108864);
        intent.putExtra("crmItemPosition", 0);
        intent.putExtra("crmItemPosition_child", 1);
        intent.putExtra("moduleName", "My Club");
        startActivity(intent);
    }

    /**
     * Hands the payment to WebViewActivity. Each string is replaced with "" when null and then
     * trimmed before it is put, so no extra is a null string. bookedResponse must be non-null,
     * because its id and amount are read directly. orderId should already be set by
     * startPaymentFlow, or the order id is sent empty.
     */
    public final void openCcAvenueWebView() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("from", "FACILITY");
        intent.putExtra("id", this.bookedResponse.getId());
        String string = getResources().getString(R.string.ccavenue_access_code);
        intent.putExtra("access_code", (string == null ? "" : string).toString().trim());
        String string2 = getResources().getString(R.string.ccavenue_merchant_id);
        if (string2 == null) {
            string2 = "";
        }
        TextHelper.putTrimmedExtra(string2, intent, "merchant_id");
        String str = this.orderId;
        if (str == null) {
            str = "";
        }
        intent.putExtra("order_id", str.toString().trim());
        String string3 = getResources().getString(R.string.ccavenue_currency);
        if (string3 == null) {
            string3 = "";
        }
        TextHelper.putTrimmedExtra(string3, intent, "currency");
        Object amountFull = this.bookedResponse.getAmountFull();
        if (amountFull == null) {
            amountFull = "";
        }
        intent.putExtra("amount", amountFull.toString().trim());
        // The redirect and cancel extras get the same callback address.
        StringBuilder sb = new StringBuilder();
        sb.append("https://portal.example");
        sb.append("/ccavenue_network_callback");
        intent.putExtra("redirect_url", sb.toString().trim());
        StringBuilder sb2 = new StringBuilder();
        sb2.append("https://portal.example");
        sb2.append("/ccavenue_network_callback");
        intent.putExtra("cancel_url", sb2.toString().trim());
        StringBuilder sb3 = new StringBuilder();
        sb3.append("http://chat.portal.example");
        sb3.append("/ccavenue/GetRSA.php");
        intent.putExtra("rsa_key_url", sb3.toString().trim());
        // Empty when the module fee gave no sub-account.
        String str2 = this.ccaSubAccount;
        if (str2 == null) {
            str2 = "";
        }
        intent.putExtra("sub_account_id", str2.toString().trim());
        startActivity(intent);
    }

    /**
     * Starts the transaction from a parameter map that must hold the same values as the checksum
     * request URL, plus CHECKSUMHASH. Keep both lists in step when a parameter is added or
     * changed. The anonymous listener passed to e below handles the outcomes.
     */
    public void startPaytmTransaction() {
        this.paytmService = f_2.b();
        String str = "";
        HashMap hashMap = new HashMap();
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(this.orderId);
        hashMap.put("ORDER_ID", sb.toString());
        hashMap.put("MID", "YOUR_PAYTM_MID");
        StringBuilder sb2 = new StringBuilder();
        sb2.append(str);
        sb2.append(this.accountData.getId());
        hashMap.put("CUST_ID", sb2.toString());
        hashMap.put("CHANNEL_ID", "WAP");
        hashMap.put("INDUSTRY_TYPE_ID", "Retail108");
        hashMap.put("WEBSITE", "YOUR_PAYTM_WEBSITE");
        StringBuilder sb3 = new StringBuilder();
        sb3.append(str);
        sb3.append(this.bookedResponse.getAmountFull());
        hashMap.put("TXN_AMOUNT", sb3.toString());
        hashMap.put("REQUEST_TYPE", "DEFAULT");
        hashMap.put("THEME", "merchant");
        hashMap.put("MOBILE_NO", this.accountData.getMobile());
        hashMap.put("EMAIL", this.accountData.getEmail());
        hashMap.put("CHECKSUMHASH", this.checksumHash);
        StringBuilder sb4 = new StringBuilder();
        sb4.append("https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=");
        sb4.append(this.orderId);
        hashMap.put("CALLBACK_URL", sb4.toString());
        StringBuilder sb5 = new StringBuilder();
        sb5.append(str);
        sb5.append(hashMap);
        String sb6 = sb5.toString();
        d.l.a.e_2 paytmOrder = new d.l.a.e_2(hashMap);
        this.paytmService.d(paytmOrder, null);
        this.paytmService.e(this, true, true, new d.l.a.g_2() {
            @Override
            public void e(Bundle bundle) {
                StringBuilder sb = new StringBuilder();
                sb.append("");
                sb.append(bundle);
                String sb2 = sb.toString();
                if (bundle != null) {
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put("STATUS", bundle.getString("STATUS"));
                        jSONObject.put("BANKNAME", bundle.getString("BANKNAME"));
                        jSONObject.put("ORDERID", bundle.getString("ORDERID"));
                        jSONObject.put("TXNAMOUNT", bundle.getString("TXNAMOUNT"));
                        jSONObject.put("TXNDATE", bundle.getString("TXNDATE"));
                        jSONObject.put("MID", bundle.getString("MID"));
                        jSONObject.put("TXNID", bundle.getString("TXNID"));
                        jSONObject.put("RESPCODE", bundle.getString("RESPCODE"));
                        jSONObject.put("PAYMENTMODE", bundle.getString("PAYMENTMODE"));
                        jSONObject.put("BANKTXNID", bundle.getString("BANKTXNID"));
                        jSONObject.put("CURRENCY", bundle.getString("CURRENCY"));
                        jSONObject.put("GATEWAYNAME", bundle.getString("GATEWAYNAME"));
                        jSONObject.put("IS_CHECKSUM_VALID", bundle.getString("IS_CHECKSUM_VALID"));
                        jSONObject.put("RESPMSG", bundle.getString("RESPMSG"));
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append("");
                        sb3.append(jSONObject);
                        String sb4 = sb3.toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        String message = e.getMessage();
                    }

                    // On success, the copied result is posted to the server callback tagged
                    // PAYMENT_SUCCESS, and onResponse answers that reply by opening the society
                    // screen.
                    if (bundle.getString("STATUS").equals("TXN_SUCCESS")) {
                        FacilityPaymentMethodActivity facilityPaymentMethodActivity = FacilityPaymentMethodActivity.this;
                        if (facilityPaymentMethodActivity == null) {
                            throw null;
                        }
                        String str = "";
                        facilityPaymentMethodActivity.progressDialog = ProgressDialog.show(facilityPaymentMethodActivity, str, "Please Wait...", false);
                        StringBuilder sb5 = new StringBuilder();
                        sb5.append("https://www.portal.example/paytm_network_callback.json?");
                        sb5.append("token=");
                        String sb6 = TextHelper.appendKey(facilityPaymentMethodActivity.userSession, sb5);
                        facilityPaymentMethodActivity.networkRequester = NetworkManager.getInstance(facilityPaymentMethodActivity);
                        facilityPaymentMethodActivity.networkRequester.sendJsonRequest("PAYMENT_SUCCESS", 1, sb6, jSONObject, facilityPaymentMethodActivity, facilityPaymentMethodActivity);
                    } else if (bundle.getString("STATUS").equals("TXN_FAILURE")) {
                        // Unlike a(), this path sends no cancellation; pressing OK only goes to
                        // the society screen.
                        AlertDialog.Builder builder = new AlertDialog.Builder(FacilityPaymentMethodActivity.this);
                        builder.setMessage("TRANSECTION FAILURE\n  # 256");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                FacilityPaymentMethodActivity.goToMySociety(FacilityPaymentMethodActivity.this);
                            }
                        });
                        builder.create().show();
                    }
                }
            }

            // d, c and f each only show the message they receive as a toast, and none of them
            // changes the booking.
            @Override
            @SuppressLint("LongLogTag")
            public void d(String str) {
                AppUtils.showToast(FacilityPaymentMethodActivity.this, str);
            }

            @Override
            public void c(int i, String str, String str2) {
                AppUtils.showToast(FacilityPaymentMethodActivity.this, str);
            }

            @Override
            public void b() {
                AppUtils.showToast(FacilityPaymentMethodActivity.this, FacilityPaymentMethodActivity.this.getResources().getString(R.string.connection_error));
            }

            @Override
            @SuppressLint("LongLogTag")
            public void a() {
                FacilityPaymentMethodActivity.cancelBooking(FacilityPaymentMethodActivity.this);
            }

            @Override
            public void f(String str) {
                AppUtils.showToast(FacilityPaymentMethodActivity.this, str);
            }
        });
    }

    /**
     * Builds the facility_booking body from the fields onCreate filled and passes it to
     * postBooking. str becomes payment_method: "pay_on_facility", "postpaid", or null for online.
     * org.json's put with a null value removes the key, so an online booking is sent without
     * payment_method. A JSONException prints its trace and sends nothing.
     */
    public final void submitBooking(String str) {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.put("society_id", this.userSession.getSocietyId());
            jSONObject2.put("user_society_id", this.userSession.getUserSocietyId());
            // The same amount is sent under both keys.
            jSONObject2.put("amount_full", this.priceForward);
            jSONObject2.put("priceForward", this.priceForward);
            // The start and end times are empty because the slot is identified by book_by_id.
            jSONObject2.put("start_hour", "");
            jSONObject2.put("start_minute", "");
            jSONObject2.put("end_hour", "");
            jSONObject2.put("end_minute", "");
            jSONObject2.put("book_by_id", this.slotId);
            jSONObject2.put("book_by", "slot");
            jSONObject2.put("facility_id", this.facilityId);
            jSONObject2.put("book_purpose", this.bookPurpose);
            jSONObject2.put("payment_method", str);
            jSONObject2.put("fac_type", this.facType);
            jSONObject2.put("startdate", this.startDate);
            // Only non-zero categories are added. For example, 2 adult members and 1 child guest
            // give [{oftype adult_member, total 2}, {oftype child_guest, total 1}], and all zeros
            // give an empty array.
            JSONArray jSONArray = new JSONArray();
            if (this.adultMemberCount != 0) {
                JSONObject jSONObject3 = new JSONObject();
                jSONObject3.put("oftype", "adult_member");
                jSONObject3.put("total", this.adultMemberCount);
                jSONArray.put(jSONObject3);
            }
            if (this.childMemberCount != 0) {
                JSONObject jSONObject4 = new JSONObject();
                jSONObject4.put("oftype", "child_member");
                jSONObject4.put("total", this.childMemberCount);
                jSONArray.put(jSONObject4);
            }
            if (this.adultNonMemberCount != 0) {
                JSONObject jSONObject5 = new JSONObject();
                jSONObject5.put("oftype", "adult_non_member");
                jSONObject5.put("total", this.adultNonMemberCount);
                jSONArray.put(jSONObject5);
            }
            if (this.childNonMemberCount != 0) {
                JSONObject jSONObject6 = new JSONObject();
                jSONObject6.put("oftype", "child_non_member");
                jSONObject6.put("total", this.childNonMemberCount);
                jSONArray.put(jSONObject6);
            }
            if (this.adultGuestCount != 0) {
                JSONObject jSONObject7 = new JSONObject();
                jSONObject7.put("oftype", "adult_guest");
                jSONObject7.put("total", this.adultGuestCount);
                jSONArray.put(jSONObject7);
            }
            if (this.childGuestCount != 0) {
                JSONObject jSONObject8 = new JSONObject();
                jSONObject8.put("oftype", "child_guest");
                jSONObject8.put("total", this.childGuestCount);
                jSONArray.put(jSONObject8);
            }
            if (this.adultTenantCount != 0) {
                JSONObject jSONObject9 = new JSONObject();
                jSONObject9.put("oftype", "adult_tenant");
                jSONObject9.put("total", this.adultTenantCount);
                jSONArray.put(jSONObject9);
            }
            if (this.childTenantCount != 0) {
                JSONObject jSONObject10 = new JSONObject();
                jSONObject10.put("oftype", "child_tenant");
                jSONObject10.put("total", this.childTenantCount);
                jSONArray.put(jSONObject10);
            }
            jSONObject2.put("booked_members_attributes", jSONArray);
            jSONObject.put("facility_booking", jSONObject2);
            String str2 = "";
            StringBuilder sb = new StringBuilder();
            sb.append(str2);
            sb.append(jSONObject);
            String jSONObject11 = sb.toString();
            postBooking(jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Sets up the toolbar and views, wires the submit button and radio listeners, then copies
        // the booking details from the Intent extras. Each numeric and boolean extra falls back to
        // the field's current value, which is zero or false on a new activity.
        super.onCreate(bundle);
        setContentView(R.layout.activity_facility_payment_method);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        ((TextView) findViewById(R.id.toolbarTitleTXT)).setText("Payment Methods");
        // The generator that startPaymentFlow uses for the order suffix.
        this.random = new Random();
        this.userSession = new AppPrefs(this);
        this.accountRepository = UserDataCache.getInstance();
        this.paymentTextView = (TextView) findViewById(R.id.txtPayment);
        this.submitTextView = (TextView) findViewById(R.id.txtSubmit);
        this.radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        this.payOnlineRadio = (RadioButton) findViewById(R.id.radio0);
        this.payOnFacilityRadio = (RadioButton) findViewById(R.id.radio1);
        this.payLaterRadio = (RadioButton) findViewById(R.id.radio2);
        this.payOnlineLayout = (LinearLayout) findViewById(R.id.pay_online_layout);
        this.payOnFacilityLayout = (LinearLayout) findViewById(R.id.pay_on_facility_layout);
        this.payLaterLayout = (LinearLayout) findViewById(R.id.pay_later_layout);
        this.submitTextView.setOnClickListener(this);
        this.payOnlineRadio.setOnCheckedChangeListener(this);
        this.radioGroup.setOnCheckedChangeListener(this);
        String str = "pay_on_facility";
        String str2 = "postpaid";
        // Without extras, nothing is preselected, the layouts keep their inflated state and the
        // price label is not set.
        if (getIntent().getExtras() != null) {
            this.adultMemberCount = getIntent().getIntExtra("adult_member_count", this.adultMemberCount);
            this.childMemberCount = getIntent().getIntExtra("child_member_count", this.childMemberCount);
            this.adultNonMemberCount = getIntent().getIntExtra("adult_non_member_count", this.adultNonMemberCount);
            this.childNonMemberCount = getIntent().getIntExtra("child_non_member_count", this.childNonMemberCount);
            this.adultGuestCount = getIntent().getIntExtra("adult_guest_count", this.adultGuestCount);
            this.childGuestCount = getIntent().getIntExtra("child_guest_count", this.childGuestCount);
            this.adultTenantCount = getIntent().getIntExtra("adult_tenant_count", this.adultTenantCount);
            this.childTenantCount = getIntent().getIntExtra("child_tenant_count", this.childTenantCount);
            this.adultTotalAmount = getIntent().getFloatExtra("adultTotalAmount", this.adultTotalAmount);
            this.childTotalAmount = getIntent().getFloatExtra("childTotalAmount", this.childTotalAmount);
            this.totalPayment = getIntent().getDoubleExtra("totalPayment", this.totalPayment);
            this.priceForward = getIntent().getDoubleExtra("priceForward", this.priceForward);
            this.prepaid = getIntent().getBooleanExtra("prepaid", this.prepaid);
            this.postpaid = getIntent().getBooleanExtra("postpaid", this.postpaid);
            this.payOnFacility = getIntent().getBooleanExtra("payonfacility", this.payOnFacility);
            this.slotId = getIntent().getIntExtra("slotId", this.slotId);
            this.facilityId = getIntent().getIntExtra("facility_id", this.facilityId);
            this.bookPurpose = getIntent().getStringExtra("book_purpose");
            this.facType = getIntent().getStringExtra("fac_type");
            this.typePay = getIntent().getStringExtra("typePay");
            this.startDate = getIntent().getStringExtra("startdate");
            // This branch preselects a radio for "postpaid" or "pay_on_facility"; any other
            // non-empty value preselects nothing.
            if (this.typePay.equals("")) {
                this.payLaterLayout.setVisibility(0);
                this.payOnFacilityLayout.setVisibility(0);
                this.payOnlineLayout.setVisibility(0);
            } else if (this.typePay.equals(str2)) {
                this.payLaterRadio.setChecked(true);
                this.payLaterLayout.setVisibility(0);
                this.payOnFacilityLayout.setVisibility(8);
                this.payOnlineLayout.setVisibility(8);
            } else if (this.typePay.equals(str)) {
                this.payOnFacilityRadio.setChecked(true);
                this.payLaterLayout.setVisibility(8);
                this.payOnFacilityLayout.setVisibility(0);
                this.payOnlineLayout.setVisibility(8);
            }
            // These three flags run after the typePay branch and set all three layouts again. The
            // flags therefore decide which modes are offered, while typePay only decides which
            // radio starts checked.
            if (this.prepaid) {
                this.payOnlineLayout.setVisibility(0);
            } else {
                this.payOnlineLayout.setVisibility(8);
            }
            if (this.postpaid) {
                this.payLaterLayout.setVisibility(0);
            } else {
                this.payLaterLayout.setVisibility(8);
            }
            if (this.payOnFacility) {
                this.payOnFacilityLayout.setVisibility(0);
            } else {
                this.payOnFacilityLayout.setVisibility(8);
            }
            // The label is the rupee symbol string, a space and the double's text, so 1500 shows
            // as the symbol followed by " 1500.0".
            TextView textView = this.paymentTextView;
            StringBuilder sb = new StringBuilder();
            sb.append(getString(R.string.rupees_symbol));
            sb.append(" ");
            sb.append(this.priceForward);
            textView.setText(sb.toString());
        }
        // Only the CCAvenue sub-account from the CMS module fee is kept. getModuleFee must return
        // a non-null fee here, or the next line throws.
        ModulePermissionManager instance = ModulePermissionManager.getInstance();
        LockFee moduleFee = instance.getModuleFee(ModuleType.CMS);
        this.ccaSubAccount = moduleFee.getCcaSubAccount();
        moduleFee.getFeeType();
        moduleFee.getRate();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The single item id tested here dispatches a back press; every other item goes to the
        // superclass.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        mOnBackPressedDispatcher.onBackPressed();
        return true;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.txtSubmit) {
            if (this.payOnlineRadio.isChecked()) {
                this.submitTextView.setOnClickListener(null);
                submitBooking(null);
            } else if (this.payOnFacilityRadio.isChecked()) {
                this.submitTextView.setOnClickListener(null);
                submitBooking("pay_on_facility");
            } else if (this.payLaterRadio.isChecked()) {
                this.submitTextView.setOnClickListener(null);
                submitBooking("postpaid");
            } else {
                // With nothing checked, only a toast is shown and the listener stays attached.
                AppUtils.showToast(this, "Select payment type");
            }
        }
    }

    // Routes API responses by the tag of the request that produced them
    @Override
    public void onResponse(Object obj) {
        // The reply is cast to JSONObject, so every request that names this activity as its
        // listener must return a JSON object. The checks below run in a fixed order, and the first
        // one that matches wins.
        JSONObject jSONObject = (JSONObject) obj;
        try {
            String str = "";
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append(jSONObject);
            String jSONObject2 = sb.toString();
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
            Gson jsonMapper = new Gson();
            StringBuilder sb2 = new StringBuilder();
            sb2.append(str);
            // This is the tag of networkRequester's current request. PAYMENT_SUCCESS and
            // PUT_REQUEST replies end at the society screen whatever their body holds.
            sb2.append(this.networkRequester.jsonRequest.tag.toString());
            String sb3 = sb2.toString();
            if (sb3.equals("PAYMENT_SUCCESS") || sb3.equals("PUT_REQUEST")) {
                openMySocietyActivity();
            } else if (jSONObject.has("payment_status") && jSONObject.has("booked_members")) {
                // A created booking needs no online payment when its method is pay_on_facility or
                // postpaid, its fac_type is Request, or amount_full is 0. getString and getInt
                // throw when a key is absent, and the catch then ends handling without navigating.
                if (jSONObject.getString("payment_method").equals("pay_on_facility") || jSONObject.getString("payment_method").equals("postpaid") || jSONObject.getString("fac_type").equals("Request") || jSONObject.getInt("amount_full") == 0) {
                    openMySocietyActivity();
                    return;
                }
                // Otherwise the reply is mapped to BookedResponse before payment starts, because
                // startPaymentFlow reads its id and amount.
                this.bookedResponse = (BookedResponse) jsonMapper.fromJson(jSONObject.toString(), BookedResponse.class);
                startPaymentFlow();
            } else if (jSONObject.has("CHECKSUMHASH")) {
                // A checksum reply shares its POST tag with the booking request, so its key is
                // what identifies it here.
                this.checksumHash = jSONObject.getString("CHECKSUMHASH");
                startPaytmTransaction();
            } else if (jSONObject.has("payment_method") && jSONObject.getString("payment_method") != null && !jSONObject.getString("payment_method").equals("NA")) {
                openMySocietyActivity();
            }
        } catch (JSONException e) {
            // A JSON error stops handling; the progress dialog has already been dismissed above.
            e.getMessage();
        }
    }

    @Override
    public void onErrorResponse(VolleyError apiError) {
        // Handles errors from every request sent with this activity as error listener: it
        // dismisses any progress dialog and reattaches the submit listener so the user can try
        // again.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        this.submitTextView.setOnClickListener(this);
        AppHelper.showRequestError(this, apiError);
    }

    public void onRadioButtonClicked(View view) {
        // Gives the clicked radio's layout the selected drawable, resets the other two layouts to
        // the accent colour and unchecks their radios, so onClick finds only one checked radio. A
        // click that leaves the radio unchecked changes nothing.
        boolean isChecked = ((RadioButton) view).isChecked();
        switch (view.getId()) {
            case R.id.radio0:
                if (isChecked) {
                    this.payOnlineLayout.setBackground(getResources().getDrawable(R.drawable.payment_method_selected));
                    this.payOnFacilityLayout.setBackgroundColor(getResources().getColor(R.color.accent));
                    this.payLaterLayout.setBackgroundColor(getResources().getColor(R.color.accent));
                    this.payOnFacilityRadio.setChecked(false);
                    this.payLaterRadio.setChecked(false);
                    return;
                }
                return;
            case R.id.radio1:
                if (isChecked) {
                    this.payOnFacilityLayout.setBackground(getResources().getDrawable(R.drawable.payment_method_selected));
                    this.payOnlineLayout.setBackgroundColor(getResources().getColor(R.color.accent));
                    this.payLaterLayout.setBackgroundColor(getResources().getColor(R.color.accent));
                    this.payOnlineRadio.setChecked(false);
                    this.payLaterRadio.setChecked(false);
                    return;
                }
                return;
            case R.id.radio2:
                if (isChecked) {
                    this.payLaterLayout.setBackground(getResources().getDrawable(R.drawable.payment_method_selected));
                    this.payOnlineLayout.setBackgroundColor(getResources().getColor(R.color.accent));
                    this.payOnFacilityLayout.setBackgroundColor(getResources().getColor(R.color.accent));
                    this.payOnlineRadio.setChecked(false);
                    this.payOnFacilityRadio.setChecked(false);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
