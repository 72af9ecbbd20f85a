/*
 * Creates a new torvolin request from fields passed as intent extras, once the resident has picked
 * how to pay. onCreate stores the extras, shows the amount and reads the FITOUTS sub-account from
 * the fee configuration. onClick, with pay-at-site checked, sets paymentMode and POSTs a
 * "torvolin_request" body, and onResponse acts on the created request. paymentMode decides whether
 * onResponse opens the payment web view with an order id or returns to MySocietyActivity, so it
 * must be set before the reply arrives.
 */
package com.lorvarel.SunteckReality.ResidentUser.Torvolin.activity;

import android.app.ProgressDialog;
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

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.CommonFiles.CCAvenueUtility.activity.WebViewActivity;
import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Facility.activity.CreateFacilityActivity;
import com.lorvarel.SunteckReality.model.AccountApiData.AccountData;
import com.lorvarel.SunteckReality.model.torvolin.TorvolinRequest;
import com.lorvarel.SunteckReality.model.modulepermission.LockFee;

import app.cache.UserDataCache;
import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.photo.AppUtils;
import app.permissions.ModulePermissionManager;
import app.permissions.ModuleType;


import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chooses how a new torvolin request is paid and creates it on the server. The request fields arrive
 * as intent extras and are sent unchanged.
 */
public class TorvolinPaymentMethodActivity extends AppCompatActivity implements Response.ErrorListener, Response.Listener, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * The request tag for the create POST comes from CreateFacilityActivity's simple name, not
     * from this class.
     */
    public static final String TAG = CreateFacilityActivity.class.getSimpleName();

    /**
     * Request fields are kept as the strings the extras carried and are sent unchanged. Any extra
     * that was absent stays null.
     */
    public String categoryId, description, startDate, societyId, userSocietyId, amount, paymentMode, orderId, subAccountId;

    public TextView submitButton, paymentAmountView;
    public AppPrefs tokenStore;
    /**
     * random and orderSuffix are used only to build the order id for online payment.
     */
    public Random random;
    public int orderSuffix = 0;

    public RadioGroup radioGroup;
    public RadioButton payOnlineRadio, paySiteRadio;

    public NetworkManager requestManager;

    /**
     * A shared cache of account data. The online path of onResponse reads its first entry.
     */
    public UserDataCache accountDataStore;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_torvolin_payment_method);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);

        TextView titleTXT = (TextView) findViewById(R.id.toolbarTitleTXT);
        titleTXT.setText("Torvolin Payment");

        random = new Random();
        tokenStore = new AppPrefs(this);
        accountDataStore = UserDataCache.getInstance();

        paymentAmountView = (TextView) findViewById(R.id.txtPayment);
        submitButton = (TextView) findViewById(R.id.txtSubmit);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        payOnlineRadio = (RadioButton) findViewById(R.id.radio0);
        paySiteRadio = (RadioButton) findViewById(R.id.radio1);
        LinearLayout payOnlineLayout = (LinearLayout) findViewById(R.id.pay_online_layout);
        LinearLayout paySiteLayout = (LinearLayout) findViewById(R.id.pay_at_site_layout);

        payOnlineRadio.setOnCheckedChangeListener(this);
        paySiteRadio.setOnCheckedChangeListener(this);
        radioGroup.setOnCheckedChangeListener(this);

        submitButton.setOnClickListener(this);

        // With no extras, every request field stays null and the amount view keeps its layout
        // text.
        if (getIntent().getExtras() != null) {
            categoryId = getIntent().getExtras().getString("torvolin_category_id");
            description = getIntent().getExtras().getString("description");
            startDate = getIntent().getExtras().getString("start_date");
            societyId = getIntent().getExtras().getString("society_id");
            userSocietyId = getIntent().getExtras().getString("user_society_id");

            amount = getIntent().getExtras().getString("amount");

            // Shows the rupee symbol, a space and the raw amount string, so an amount of "1500"
            // shows the symbol followed by " 1500".
            paymentAmountView.setText(getString(R.string.rupees_symbol) + " " + amount);
        }
        // The sub-account id is read once here from the FITOUTS fee configuration. Later it is
        // added to the payment intent only if it is non-empty.
        LockFee lockFee = ModulePermissionManager.getInstance().getFee(ModuleType.FITOUTS);
        subAccountId = lockFee.getCcaSubAccount();
        lockFee.getFeeType();
        lockFee.getRate();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            // default back handling of the base activity
            mOnBackPressedDispatcher.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checking radio1 clears the online button. Checking radio0 changes nothing here.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();

        switch (view.getId()) {
            case R.id.radio0:
                break;
            case R.id.radio1:
                if (checked) {
                    payOnlineRadio.setChecked(false);
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    /**
     * Submit continues only when the pay-at-site button is checked. Otherwise it shows a toast and
     * sends nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txtSubmit) {
            if (paySiteRadio.isChecked()) {
                paymentMode = "pay_at_site";

                if (AppHelper.isNetworkAvailable(TorvolinPaymentMethodActivity.this)) {
                    JSONObject mainObject = new JSONObject();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("torvolin_category_id", categoryId);
                        jsonObject.put("description", description);
                        jsonObject.put("start_date", startDate);
                        jsonObject.put("society_id", societyId);
                        jsonObject.put("user_society_id", userSocietyId);
                        jsonObject.put("amount", amount);
                        // "pay_online" is sent as "ONLINE" and "pay_at_site" as "PAY AT SITE".
                        // TorvolinDetailActivity compares against the same "PAY AT SITE" string to
                        // choose its payment layout.
                        if (paymentMode.equals("pay_online")) {
                            jsonObject.put("pay_mode", "ONLINE");
                        } else if (paymentMode.equals("pay_at_site")) {
                            jsonObject.put("pay_mode", "PAY AT SITE");
                        }
                        mainObject.put("torvolin_request", jsonObject);

                        String TAG = "" + mainObject;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        String torvolinUrl = "https://www.society-portal.example/torvolin_requests.json?token=" + tokenStore.getToken();
                        // The dialog is shown just before the POST and dismissed in onResponse or
                        // onErrorResponse.
                        progressDialog = ProgressDialog.show(TorvolinPaymentMethodActivity.this, "", "Please Wait...", false);
                        requestManager = NetworkManager.getInstance(this);
                        requestManager.sendJsonRequest(TAG, Request.Method.POST, torvolinUrl, mainObject, this, this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.showToast(TorvolinPaymentMethodActivity.this, getResources().getString(R.string.internet_connection_error));
                }
            } else {
                AppUtils.showToast(TorvolinPaymentMethodActivity.this, "Please Select Payment Option");
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        String TAG = "" + jsonObject;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Gson parser = new Gson();
        // Only a reply with "id" and "torvolin_category_id" counts as a created request. Any other
        // reply only dismisses the dialog.
        if (jsonObject.has("id") && jsonObject.has("torvolin_category_id")) {
            TorvolinRequest torvolinRequest = parser.fromJson(jsonObject.toString(), TorvolinRequest.class);

            if (paymentMode.equals("pay_online")) {
                // The order id is the request id, then "-torvolin-", then a random suffix from 0 to
                // 999. For example, id 57 and suffix 342 give "57-torvolin-342". The suffix can
                // repeat across attempts.
                orderSuffix = random.nextInt(1000);
                // Needs at least one cached account entry, or get(0) throws.
                AccountData accountData = accountDataStore.accountDataList.get(0);
                orderId = torvolinRequest.getId() + "-torvolin-" + orderSuffix;
                Intent intent = new Intent(TorvolinPaymentMethodActivity.this, WebViewActivity.class);
                intent.putExtra("from", "TORVOLIN");
                intent.putExtra("id", torvolinRequest.getId());
                // The access code, merchant id and currency come from string resources. Each extra
                // is trimmed, with null turned into "". The amount is taken from the created
                // request and converted with toString.
                String access_code = getResources().getString(R.string.ccavenue_access_code);
                intent.putExtra("access_code", (access_code == null ? "" : access_code).trim());
                String merchant_id = getResources().getString(R.string.ccavenue_merchant_id);
                intent.putExtra("merchant_id", (merchant_id == null ? "" : merchant_id).trim());
                intent.putExtra("order_id", (orderId == null ? "" : orderId).trim());
                String currency = getResources().getString(R.string.ccavenue_currency);
                intent.putExtra("currency", (currency == null ? "" : currency).trim());
                Object requestAmount = torvolinRequest.getAmount();
                intent.putExtra("amount", (requestAmount == null ? "" : requestAmount).toString().trim());
                // The redirect and cancel extras point to the same callback. The RSA key address
                // is passed separately for the web view.
                intent.putExtra("redirect_url", "https://society-portal.example/ccavenue_network_callback".trim());
                intent.putExtra("cancel_url", "https://society-portal.example/ccavenue_network_callback".trim());
                intent.putExtra("rsa_key_url", "https://chat.society-portal.example/ccavenue/GetRSA.php".trim());
                if (subAccountId != null && !subAccountId.equals("")) {
                    intent.putExtra("sub_account_id", (subAccountId == null ? "" : subAccountId).trim());
                }
                startActivity(intent);
            } else {
                // With the pay-at-site mode the flow returns to MySocietyActivity with the
                // "Fitouts" module. FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing
                // instance of it.
                Intent intent = new Intent(TorvolinPaymentMethodActivity.this, MySocietyActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("moduleName", "Fitouts");
                startActivity(intent);
            }
        }
    }

    /**
     * Handles a failed create POST. It dismisses the dialog and passes the error to AppHelper to
     * show.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        AppHelper.showRequestError(TorvolinPaymentMethodActivity.this, error);
    }

}
