/*
 * Builds the form for a new torvolin request. onCreate sends two GET requests, one for the fee
 * rule and one for the category list, and both answers come back to the same onResponse, which
 * tells them apart by the keys they hold. Categories fill the spinner and two lists kept in step
 * with it; choosing a category prices it with the loaded fee rule and shows the amount and total.
 * Submit checks the form in a fixed order and hands the values to TorvolinPaymentMethodActivity as
 * string extras. A response holding "id" and "torvolin_category_id" instead opens WebViewActivity
 * with payment gateway parameters and a generated order id.
 */
package com.lorvarel.SunteckReality.ResidentUser.Torvolin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.CommonFiles.CCAvenueUtility.activity.WebViewActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AccountApiData.AccountData;
import com.lorvarel.SunteckReality.model.torvolin.TorvolinCategoryList;
import com.lorvarel.SunteckReality.model.torvolin.TorvolinRequest;
import com.lorvarel.SunteckReality.model.modulepermission.LockFee;

import app.cache.UserDataCache;
import app.network.ApiClient;
import app.photo.AppUtils;
import app.photo.DatePickerDialogFragment;
import app.prefs.AppPrefs;
import app.util.TextHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONObject;

/**
 * Screen for creating a torvolin request. It loads the fee rule and the categories, prices the
 * selected category, checks the form and passes the values to TorvolinPaymentMethodActivity.
 */
public class CreateTorvolinActivity extends AppCompatActivity implements Response.ErrorListener, Response.Listener, View.OnClickListener, AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener  {

    public UserDataCache userData;

    public Spinner categorySpinner;

    public EditText descriptionEdit;

    public TextView startDateText;

    public TextView endDateText;

    /**
     * Source of the order-id suffix drawn in onResponse.
     */
    public Random random;

    public TextView amountText;

    public TextView convenienceText;

    public TextView totalText;

    public TextView submitButton;

    /**
     * Last suffix drawn, 0 to 999; it is only set when a request response arrives.
     */
    public int randomSuffix = 0;

    public ArrayAdapter<String> categoryAdapter;

    public ApiClient requestHelper;

    /**
     * Order id passed to the payment web view, built from the request id and randomSuffix.
     */
    public String orderId;

    public AppPrefs sessionPrefs;

    /**
     * Category ids in spinner order; index 0 is a placeholder 0 so a spinner position can be used
     * directly as an index.
     */
    public ArrayList<Integer> categoryIds;

    /**
     * Category prices in the same order as categoryIds, with the same placeholder 0 at index 0.
     */
    public ArrayList<Integer> categoryAmounts;

    /**
     * Stays null until the fee rule arrives with type "percentage" or "fixed"; any other type
     * leaves it unchanged.
     */
    public String feeType;

    /**
     * Id of the chosen category, or 0 when the "Select Category" row is chosen.
     */
    public Integer selectedCategoryId;

    /**
     * Fee rule from the module response; null until it arrives, and submit refuses to continue
     * while it is null.
     */
    public LockFee lockFee;

    public CheckBox termsCheckBox;

    /**
     * 1 while the terms box is ticked, 0 otherwise; submit requires 1.
     */
    public int termsAccepted;

    /**
     * Category price plus fee for the current selection, sent on as the payment amount.
     */
    public float totalAmount;

    public static final String TAG = CreateTorvolinActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_torvolin);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView toolbarTitleTXT = findViewById(R.id.toolbarTitleTXT);
        toolbarTitleTXT.setText("Create Torvolin");

        random = new Random();
        userData = UserDataCache.getInstance();
        new ArrayList<>();
        categoryIds = new ArrayList<>();
        categoryAmounts = new ArrayList<>();
        sessionPrefs = new AppPrefs(this);
        categorySpinner = findViewById(R.id.mSpinnerCategory);
        descriptionEdit = findViewById(R.id.mDescription);
        startDateText = findViewById(R.id.mTxtTorvoLinStartDate);
        endDateText = findViewById(R.id.mTxtTorvoLinEndDate);
        amountText = findViewById(R.id.mTxtTorvoLinAmount);
        TextView mTxtTorvoLinGst = findViewById(R.id.mTxtTorvoLinGst);
        convenienceText = findViewById(R.id.mTxtTorvoLinConvenience);
        totalText = findViewById(R.id.mTxtTorvoLinTotal);
        submitButton = findViewById(R.id.mPaymentSubmit);
        termsCheckBox = findViewById(R.id.mCheckTerms);

        submitButton.setOnClickListener(this);
        categorySpinner.setOnItemSelectedListener(this);
        termsCheckBox.setOnCheckedChangeListener(this);
        startDateText.setOnClickListener(this);
        endDateText.setOnClickListener(this);

        // When AppHelper.isNetworkAvailable returns false, a connection-error toast is shown and no request is sent.
        if (AppHelper.isNetworkAvailable(this)) {
            StringBuilder url = new StringBuilder("https://www.portal.example/module_for_society.json?fee_for_id=");
            // This response carries "code" and "module" and is handled by the third branch of onResponse().
            TextHelper.appendValueWithSuffix(sessionPrefs, url, "&module=FITOUTS&token=");
            String requestUrl = TextHelper.appendKey(sessionPrefs, url);

            // Both requests pass this activity as success and error listener, so their answers
            // meet in onResponse and onErrorResponse and may arrive in either order.
            requestHelper = ApiClient.getInstance(this);
            // In Volley, method 0 is GET; no request body is sent.
            requestHelper.sendJsonRequest(TAG, 0, requestUrl, null, this, this);
        } else
            AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));

        if (AppHelper.isNetworkAvailable(this)) {
            // This response carries "torvolin_categories" and fills the spinner.
            StringBuilder url = new StringBuilder("https://www.portal.example/torvolin_categories.json?token=");
            String requestUrl = TextHelper.appendKey(sessionPrefs, url);

            requestHelper = ApiClient.getInstance(this);
            requestHelper.sendJsonRequest(TAG, 0, requestUrl, null, this, this);
        } else
            AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mPaymentSubmit:
                String mDescription = descriptionEdit.getText().toString();
                String mStartDateText = startDateText.getText().toString();

                // Checks run in this order and only the first failing one is reported; position 0
                // is the placeholder row.
                if (categorySpinner.getSelectedItemPosition() == 0) {
                    AppUtils.showToast(this, "Please Select Category");
                } else if (TextUtils.isEmpty(mDescription)) {
                    AppUtils.showToast(this, "Please Enter Description");
                } else if (TextUtils.isEmpty(mStartDateText) || mStartDateText.equals(getResources().getString(R.string.request_date))) {
                    AppUtils.showToast(this, "Please select Start Date");
                }
                else if (lockFee == null) {
                    AppUtils.showToast(this, "Charges are still loading, please try again");
                }
                else if (termsAccepted == 0) {
                    AppUtils.showToast(this, " Please agree to the Terms & Conditions to proceed");
                } else {
                    Intent intent = new Intent(this, TorvolinPaymentMethodActivity.class);
                    // The category id is sent as text, for example "7".
                    intent.putExtra("torvolin_category_id", new StringBuilder("").append(selectedCategoryId).toString());
                    intent.putExtra("description", mDescription);
                    intent.putExtra("start_date", mStartDateText);
                    intent.putExtra("society_id", sessionPrefs.getSocietyId());
                    intent.putExtra("user_society_id", "" + sessionPrefs.getUserSocietyId());
                    // totalAmount is a float, so a total of 510 is sent as "510.0".
                    intent.putExtra("amount", "" + totalAmount);
                    startActivity(intent);
                }
                break;
            case R.id.mTxtTorvoLinStartDate:
                showDatePickerDialog(startDateText);
                break;
            case R.id.mTxtTorvoLinEndDate:
                showDatePickerDialog(endDateText);
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

        try {
            ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(R.color.hint_color));
            ((TextView) adapterView.getChildAt(0)).setTextSize(14f);

            if (position != 0) {
                selectedCategoryId = categoryIds.get(position);
                Integer mSelectedCategoryAmount = categoryAmounts.get(position);
                amountText.setText("" + String.valueOf(categoryAmounts.get(position)));
                if (feeType != null && feeType.equals("percentage")) {
                    // Percentage fee: for a price of 500 and a rate of 2, the fee is 500 * 2 / 100
                    // = 10 and the total is 510.0.
                    float convenienceChargeTot = (categoryAmounts.get(position) * lockFee.getRate()) / 100;
                    totalAmount = categoryAmounts.get(position) + convenienceChargeTot;
                }else{
                    // Every fee type other than "percentage", including a null feeType, adds the
                    // rate as a flat sum: price 500 and rate 25 give 525.0.
                    totalAmount = categoryAmounts.get(position) + lockFee.getRate();
                }
                totalText.setText("" + totalAmount);
            }
            else {
                // Choosing the placeholder clears the id and shows 0 for amount and total, but
                // leaves totalAmount at its last value.
                selectedCategoryId = 0;
                amountText.setText("0");
                totalText.setText("0");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Start and end date both use this helper; the fragment receives the TextView to fill with the
     * picked date.
     */
    private void showDatePickerDialog(TextView textView) {
        DatePickerDialogFragment newFragment = new DatePickerDialogFragment();
        newFragment.dateTextView = textView;
        newFragment.show(getSupportFragmentManager(), "DatePicker");
    }

    @Override
    public void onResponse(Object response) {
        // The requests are JSON requests, so the response is treated as a JSONObject; a null
        // response skips every branch.
        JSONObject mResponse = (JSONObject) response;
        String string = "";
        TextHelper.concatJsonToString("", mResponse);
        if (mResponse != null) {
            Gson mapper = new Gson();
            // The branch is chosen by the keys the response holds, because both requests share
            // this listener.
            if (mResponse.has("torvolin_categories")) {
                TorvolinCategoryList torvolinCategoryList = mapper.fromJson(mResponse.toString(), TorvolinCategoryList.class);
                // A new adapter is built for each categories response, beginning with the "Select
                // Category" row.
                categoryAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item);
                categoryAdapter.add("Select Category");
                // Zeros at index 0 line the id and price lists up with the placeholder row, so the
                // category at spinner position 1 is stored at index 1.
                categoryIds.add(0, 0);
                categoryAmounts.add(0, 0);
                // Names, ids and prices are appended together, keeping all three lists in the same
                // order.
                for (int i = 0; i < torvolinCategoryList.getTorvolinCategories().size(); i++) {
                    categoryAdapter.add(torvolinCategoryList.getTorvolinCategories().get(i).getName());
                    categoryIds.add(torvolinCategoryList.getTorvolinCategories().get(i).getId());
                    categoryAmounts.add(torvolinCategoryList.getTorvolinCategories().get(i).getAmount());
                }
                categorySpinner.setAdapter(categoryAdapter);
            } else if (mResponse.has("id") && mResponse.has("torvolin_category_id")) {
                TorvolinRequest torvolinRequest = mapper.fromJson(mResponse.toString(), TorvolinRequest.class);
                // nextInt(1000) gives 0 to 999, so an order id looks like "42-torvolin-317".
                // Repeated payments for the same request then get different order ids.
                randomSuffix = random.nextInt(1000);
                AccountData mAccountData = userData.accounts.get(0);
                orderId = torvolinRequest.getId() + "-torvolin-"
                        + randomSuffix;
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("from", "TORVOLIN");
                intent.putExtra("id", torvolinRequest.getId());
                String accessCode = getResources().getString(R.string.ccavenue_access_code);
                // Resource values that come back null are sent as empty strings, and every value
                // is trimmed.
                intent.putExtra("access_code", (accessCode == null ? "" : accessCode).trim());
                String merchantId = getResources().getString(R.string.ccavenue_merchant_id);
                TextHelper.putTrimmedExtra(merchantId == null ? "" : merchantId, intent, "merchant_id");
                String mOrderId = orderId;
                intent.putExtra("order_id", (mOrderId == null ? "" : mOrderId).trim());
                String currency = getResources().getString(R.string.ccavenue_currency);
                intent.putExtra("currency", (currency == null ? "" : currency).trim());
                Float amount = torvolinRequest.getAmount();
                // A request with no amount sends an empty string as the amount.
                intent.putExtra("amount", (amount != null ? amount.toString() : string).trim());
                intent.putExtra("redirect_url", "https://portal.example/ccavenue_network_callback".trim());
                intent.putExtra("cancel_url", "https://portal.example/ccavenue_network_callback".trim());
                intent.putExtra("rsa_key_url", "https://chat.portal.example/ccavenue/GetRSA.php".trim());

                startActivity(intent);
            }
            else  if (mResponse.has("code") && mResponse.has("module")) {
                // The whole response is mapped onto LockFee, which supplies the fee type and rate.
                lockFee  = mapper.fromJson(mResponse.toString(), LockFee.class);
                if (lockFee.getFeeType() != null && lockFee.getFeeType().equals("percentage")) {
                    feeType = lockFee.getFeeType();
                    // A percentage rate is shown with a percent sign, for example "2%"; a fixed
                    // rate is shown as the bare number, for example "25".
                    convenienceText.setText(lockFee.getRate() + "%");
                } else if (lockFee.getFeeType() != null && lockFee.getFeeType().equals("fixed")) {
                    feeType = lockFee.getFeeType();
                    convenienceText.setText(new StringBuilder("").append(lockFee.getRate()).toString());
                }
                // If a category was chosen before the fee rule arrived, the selection is run
                // through onItemSelected again so the total includes the fee.
                if (categorySpinner.getSelectedItemPosition() > 0) {
                    onItemSelected(categorySpinner, categorySpinner.getSelectedView(), categorySpinner.getSelectedItemPosition(), categorySpinner.getSelectedItemId());
                }
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors from either request are reported the same way, and no retry is made.
        AppHelper.showRequestError(this, error);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it takes the same path as the back
        // key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox state is kept as a 1 or 0 flag, which submit reads.
        if (isChecked) {
            termsAccepted = 1;
        } else {
            termsAccepted = 0;
        }
    }


    @Override
    public void onBackPressed() {
        // BackNavigator.goBack is called first, and then this screen is finished.
        BackNavigator.goBack();
        finish();
    }

}
