/*
 * Drives phone-number verification inside a fragment. Opening it requests an OTP unless one was
 * already generated, submitting sends the typed code, and a positive verify reply fetches the
 * account before moving to another activity. The fragment is the click listener and the Volley
 * listener for all three requests, so onResponse tells replies apart by comparing a value read
 * from requestManager's request with the tag strings. requestManager and progressDialog are
 * replaced by whichever method sent last. The country code and number live in AppPrefs, are
 * written by CountryChangeListener and requestOtp, and are read back when each request body is
 * built.
 */
package app.auth.password;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.BottomTab.Account.activity.OnBoardActivity;
import com.lorvarel.SunteckReality.Home.activity.CRMActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AccountApiData.AccountData;
import com.lorvarel.countrycodepicker.CountryCodePicker;



import app.cache.UserDataCache;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A number is verified through three requests tagged OTPGeneratorFragment, OTPVerifyFragment and
 * AccountDetail. onResponse handles each reply according to its tag, and onErrorResponse handles failures.
 */
public class OtpFragment extends Fragment implements View.OnClickListener, Response.Listener, Response.ErrorListener {


    public TextView            toolbarTitle;
    public TextView            submitButton;
    public TextView            resendButton;
    public EditText            mobileEditText;
    public EditText            otpEditText;
    public CountryCodePicker   countryCodePicker;
    public View                rootView;
    public ProgressDialog      progressDialog;
    public NetworkManager      requestManager;
    public String              mobileNumber;
    public AppPrefs            userSession;
    public AppPrefs            preferences;
    public UserDataCache       accountDataStore;
    /**
     * Starts as OTPGeneratorFragment and is overwritten from the arguments when any are given.
     * onResponse compares it with EditPersonalInformationFragment to choose the next screen.
     */
    public String              flowTag          = "OTPGeneratorFragment";
    public TextView            contactMessage;
    /**
     * Set while parsing the account reply. It starts as the field default false and is left
     * unchanged when residences is non-empty but its first entry has no society_id.
     */
    public boolean             hasSociety;

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        Activity activity = (Activity) ctx;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_otp_generate, container, false);
        // preferences and userSession are separate AppPrefs instances built from the same
        // activity. preferences holds the OTP-generated flag, and userSession holds the number,
        // token and country values.
        preferences        = new AppPrefs(getActivity());
        accountDataStore = UserDataCache.getInstance();
        userSession = new AppPrefs(getActivity());
        submitButton       = rootView.findViewById(R.id.mTextViewSubmitOTP);
        toolbarTitle       = rootView.findViewById(R.id.toolbarTitleTXT);
        resendButton       = rootView.findViewById(R.id.mTextViewResendOTP);
        contactMessage     = rootView.findViewById(R.id.mTextViewContactMessage);
        mobileEditText     = rootView.findViewById(R.id.mEditTextContactNumber);
        otpEditText        = rootView.findViewById(R.id.mEditOTPOne);

        toolbarTitle.setText("Verify OTP");
        submitButton.setEnabled(true);
        submitButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));

        submitButton.setOnClickListener(this);
        resendButton.setOnClickListener(this);

        // With arguments, the number comes from the caller and flowTag from the key
        // EditPersonalInformationFragment. Without them, the number stored in the session is shown
        // and flowTag keeps its default.
        if (getArguments() != null) {
            String fromMobileNumber = getArguments().getString("mobileNumber");
            flowTag = getArguments().getString("EditPersonalInformationFragment");
            mobileEditText.setText(fromMobileNumber);
        }else {
            mobileEditText.setText(userSession.getContactNumber());
        }

        try {
            countryCodePicker = rootView.findViewById(R.id.ccp);

            countryCodePicker.setEditText_registeredCarrierNumber(mobileEditText);
            // parseInt runs only when the stored code is non-empty and not the literal text
            // CountryCode. A non-numeric value still throws into the catch below, which skips the
            // name code and the listener registration.
            if (userSession.getCountryCode() != null && !userSession.getCountryCode().equals("") && !userSession.getCountryCode().equalsIgnoreCase("CountryCode")) {
                countryCodePicker.setCountryForPhoneCode(Integer.parseInt(userSession.getCountryCode()));
            }

            if (userSession.getCountryNameCode() != null && !userSession.getCountryNameCode().equals("")) {
                countryCodePicker.setCountryForNameCode(userSession.getCountryNameCode());
            }
            userSession.getCountryCode();
            userSession.getCountryNameCode();

            // From here on, each country change clears the number and updates the stored codes.
            countryCodePicker.setOnCountryChangeListener(new CountryChangeListener(this));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Request an OTP only if one has not been generated yet
        if (!preferences.sharedPreferences.getBoolean(preferences.otpGeneratedKey, false)) {
            requestOtp();
        }

        return rootView;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonResults = null;
        jsonResults = (JSONObject) response;
        // Each sending method creates progressDialog just before sending, so it exists here. It is
        // dismissed even when the fragment is detached.
        progressDialog.dismiss();

        // When getActivity() returns null, the reply is dropped without touching any view.
        if (getActivity() != null) {

            try {
                Gson jsonMapper = new Gson();
                // Matches against the tag strings passed to sendJsonRequest by requestOtp, onClick
                // and fetchAccountDetails.
                if (requestManager.request.p.toString().equals("OTPGeneratorFragment")) {

                    contactMessage.setText(getResources().getString(R.string.otp_message));
                    // Puts back the number saved by requestOtp and moves the cursor to its end,
                    // undoing the hidden cursor set before sending. For example, a 10-character
                    // number gives selection 10.
                    mobileEditText.setText(userSession.getContactNumber());

                    int pos = mobileEditText.getText().toString().length();
                    mobileEditText.setSelection(pos);
                    mobileEditText.setCursorVisible(true);

                    if (jsonResults.has("message")) {
                        String message = jsonResults.getString("message");
                        AppUtils.showToast(getActivity(), message);
                        // commit writes the flag synchronously, and this flag is what stops
                        // onCreateView from requesting again.
                        preferences.editor.putBoolean(preferences.otpGeneratedKey, true).commit();

                    }else if(jsonResults.has("error")){
                        // An error reply shows its text and leaves the flag unset, so the next
                        // open requests again.
                        String message = jsonResults.getString("error");
                        AppUtils.showToast(getActivity(), message);
                    }

                } else if (requestManager.request.p.toString().equals("OTPVerifyFragment")) {
                    // getBoolean throws when verified is missing or cannot be read as a boolean.
                    // The catch below only prints the exception, so the user sees no message.
                    boolean verified = jsonResults.getBoolean("verified");

                    if (verified) {
                        fetchAccountDetails();
                    } else {
                        AppUtils.showToast(getActivity(), getResources().getString(R.string.otp_verify_error));
                    }

                } else if (requestManager.request.p.toString().equals("AccountDetail")) {

                    // The cache keeps only the latest account: it is cleared, then the parsed
                    // object becomes its single entry.
                    accountDataStore.accounts.clear();
                    AccountData accountDetailsObj = jsonMapper.fromJson(jsonResults.toString(), AccountData.class);
                    accountDataStore.accounts.add(accountDetailsObj);
                    userSession.setUserSocietyId(accountDetailsObj.getSelectedUserSociety());
                    userSession.setClubMembership(accountDetailsObj.isClubMembership());

                    // Society is decided in order: a top-level society key, then society_id on the
                    // first residence, and an empty residences array gives false. For example,
                    // residences [{}] matches neither and leaves hasSociety as it was. A missing
                    // residences key throws after the account is already cached.
                    if (jsonResults.has("society")) {
                        hasSociety = true;
                    } else {
                        if (jsonResults.getJSONArray("residences").length() > 0) {
                            if (jsonResults.getJSONArray("residences").getJSONObject(0).has("society_id")) {
                                hasSociety = true;
                            }
                        }else {
                            hasSociety = false;
                        }
                    }

                    if (getActivity() != null) {

                        // The edit flow always goes to CRMActivity. Otherwise a society also leads
                        // there, and no society opens OnBoardActivity. Each path finishes the host
                        // activity.
                        if (flowTag.equals("EditPersonalInformationFragment")) {
                            openCrmActivity();
                        } else if (hasSociety) {
                             openCrmActivity();
                        } else {
                            Intent onBoardActivityObj = new Intent(getActivity(), OnBoardActivity.class);
                            startActivity(onBoardActivityObj);
                            getActivity().finish();
                        }
                    }
                }

            } catch (JSONException je) {
                je.printStackTrace();
            }
        }

    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Dismisses the dialog of whichever request failed. The error is only shown while the
        // fragment is attached.
        progressDialog.dismiss();
        if (getActivity() != null) {
            AppHelper.showRequestError(getActivity(), volleyError);
        }
    }

    /**
     * Used on first open and by the resend button. When offline or when the number length is
     * wrong, nothing is sent and a toast says why.
     */
    public final void requestOtp() {
        if (AppHelper.isNetworkAvailable(getActivity())) {

            mobileNumber = mobileEditText.getText().toString();

            // The entered text must have exactly as many characters as the picker's hint. For
            // example, a 10-character hint accepts only 10 characters. This is the only check on
            // the number here.
            if(mobileNumber.length() == countryCodePicker.getHint().length()) {

                // Saving first matters, because this body and the later verify body read the
                // number back from userSession.
                userSession.setContactNumber(mobileEditText.getText().toString());

                mobileEditText.setCursorVisible(false);

                progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
                progressDialog.show();

                JSONObject jsonBody = new JSONObject();

                try {
                    jsonBody.put("token", userSession.getToken());
                    jsonBody.put("mobile", userSession.getContactNumber());
                    jsonBody.put("change_number", "true");
                    // The country fields carry whatever CountryChangeListener or an earlier run
                    // last stored.
                    jsonBody.put("country_code", userSession.getCountryCode());
                    jsonBody.put("country_code_name", userSession.getCountryNameCode());
                } catch (JSONException je) {
                    je.printStackTrace();
                }
                requestManager = NetworkManager.getInstance(getActivity());
                // This tag is what onResponse matches to handle the reply.
                requestManager.sendJsonRequest("OTPGeneratorFragment", 1, "https://www.backend.example/generate_code", jsonBody, this, this);
            } else {
                AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.mobile_number_error));
            }
        } else {
            AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.mTextViewSubmitOTP:
                String otpNumber = otpEditText.getText().toString();
                View focusView = null;
                String errorMsg = "";
                mobileNumber = mobileEditText.getText().toString();

                boolean validate = false;

                // An OTP must be exactly 5 characters. The number length is checked separately
                // afterwards.
                if (TextUtils.isEmpty(otpNumber) || otpNumber.length() != 5) {
                    focusView = otpEditText;
                    validate = true;
                    errorMsg = getActivity().getResources().getString(R.string.otp_verify_error);
                }

                // Runs after the OTP check, so when both fail the number field gets focus and its
                // message is shown.
                if (mobileNumber.length() != countryCodePicker.getHint().length()) {
                    focusView = mobileEditText;
                    validate = true;
                    errorMsg = "Please Enter "+(countryCodePicker.getHint().length()) +"Digit valid Mobile Number";
                }

                if(validate) {
                    focusView.requestFocus();
                    AppUtils.showToast(getActivity(),errorMsg);

                } else {
                    if (AppHelper.isNetworkAvailable(getActivity())) {
                        progressDialog = ProgressDialog.show(getActivity(),
                                "", "Please Wait...", false);
                        progressDialog.show();

                        JSONObject jsonBody = new JSONObject();
                        try {
                            jsonBody.put("token", userSession.getToken());
                            // Sends the number saved by the last requestOtp call, not the text
                            // just checked, together with the typed code.
                            jsonBody.put("mobile", userSession.getContactNumber());
                            jsonBody.put("otp", otpNumber);
                        } catch (JSONException je) {
                            je.printStackTrace();
                        }

                        requestManager = NetworkManager.getInstance(getActivity());
                        // A reply with verified true leads on to fetchAccountDetails.
                        requestManager.sendJsonRequest("OTPVerifyFragment", 1, "https://www.backend.example/verify_code", jsonBody, this, this);

                    } else {
                        AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
                    }
                }
                break;

            case R.id.mTextViewResendOTP:
                requestOtp();
                break;
        }
    }

    /**
     * Called only from the verify branch of onResponse. The token goes in the query string and no
     * body is sent.
     */
    public final void fetchAccountDetails() {

        if (AppHelper.isNetworkAvailable(getActivity())) {

            progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
            progressDialog.show();

            String url = "https://www.backend.example/api/users/account" + "?token=" + userSession.getToken();

            requestManager = NetworkManager.getInstance(getActivity());
            requestManager.sendJsonRequest("AccountDetail", 0, url, null, this, this);

        } else {
            AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    public void openCrmActivity() {
        Intent crmActivityObj = new Intent(getActivity(), CRMActivity.class);
        // Uses the same string as key and value, which is the key onCreateView reads from its
        // arguments.
        crmActivityObj.putExtra("EditPersonalInformationFragment", "EditPersonalInformationFragment");
        startActivity(crmActivityObj);
        // Finishing the host activity means going back does not return to this screen.
        getActivity().finish();

    }

    @Override
    public void onPause() {
        mCalled = true;
        getActivity();
    }

    @Override
    public void onResume() {
        mCalled = true;
    }

}
