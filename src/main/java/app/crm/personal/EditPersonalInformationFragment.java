/*
 * Edits the user's name, email and mobile number. onCreateView fills the fields from AppPrefs and
 * sets the picker from the stored phone code and name code; CountryChangeListener updates those
 * stored codes on later picks. Tapping submit validates the fields and sends a tagged JSON request
 * carrying a user object. onResponse reads the request manager's tag to tell the update reply from
 * any other: the update reply dismisses the progress dialog and goes back, and other replies may
 * open OtpFragment or toast an error. The progress dialog and requestManager are set in onClick
 * and read by both callbacks.
 */
package app.crm.personal;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.util.AppHelper;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.auth.password.OtpFragment;
import app.cache.UserDataCache;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;
import app.util.TextHelper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AccountApiData.AccountData;
import com.lorvarel.countrycodepicker.CountryCodePicker;


import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPersonalInformationFragment extends Fragment implements View.OnClickListener, Response.ErrorListener, Response.Listener {
    public TextView submitText;
    public EditText firstNameEdit, lastNameEdit, mobileEdit, emailEdit;
    /**
     * These hold the field text as read at submit time; only onClick assigns them.
     */
    public String firstName, lastName, mobile, email;
    public UserDataCache userDataCache;
    public TextView sendOtpText;
    public AppPrefs prefs;


    public NetworkManager requestManager;
    /**
     * Public so CountryChangeListener can read the selected country and bind mobileEdit to the
     * picker again.
     */
    public CountryCodePicker countryPicker;
    /**
     * Created on each online submit and null before the first one, so both callbacks check it
     * before dismissing.
     */
    public ProgressDialog progressDialog;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(
                R.layout.fragment_edit_personal_information, container,
                false);

        prefs = new AppPrefs(getActivity());

        getActivity();
        firstNameEdit = (EditText) rootview.findViewById(R.id.editTextFirstName);
        lastNameEdit = (EditText) rootview.findViewById(R.id.editTextLastName);
        emailEdit = (EditText) rootview.findViewById(R.id.editTextEmailAddress);
        mobileEdit = (EditText) rootview.findViewById(R.id.editTextMobileNumber);
        EditText otpEdit = (EditText) rootview.findViewById(R.id.editTextOTP);
        sendOtpText = (TextView) rootview.findViewById(R.id.textSendOtp);
        submitText = (TextView) rootview.findViewById(R.id.textViewSubmit);
        userDataCache = UserDataCache.getInstance();
        ArrayList<AccountData> accountData = userDataCache.userAccountsData;
        mobileEdit.setText(prefs.getContactNumber());
        firstNameEdit.setText(prefs.getFirstName());
        lastNameEdit.setText(prefs.getLastName());
        // Email is read straight from prefs.preferences under emailKey, with an empty string when
        // nothing is stored.
        emailEdit.setText(prefs.preferences.getString(prefs.emailKey, ""));

        countryPicker = (CountryCodePicker) rootview.findViewById(R.id.ccp);
        countryPicker.setEditText_registeredCarrierNumber(mobileEdit);


        // The stored phone code is applied only when it is non-null, non-empty and not the literal
        // "CountryCode"; it must then be digits, or Integer.parseInt throws. Example: a stored
        // "91" calls setCountryForPhoneCode(91).
        if (prefs.getCountryCode() != null && !prefs.getCountryCode().equals("") && !prefs.getCountryCode().equalsIgnoreCase("CountryCode")) {
            countryPicker.setCountryForPhoneCode(Integer.parseInt(prefs.getCountryCode()));
        }
        // This runs after the phone code, so when both are stored the name code is applied last.
        if (prefs.getCountryNameCode() != null && !prefs.getCountryNameCode().equals("")) {
            countryPicker.setCountryForNameCode(prefs.getCountryNameCode());
        }
        // The stored country is applied before this listener is attached.
        countryPicker.setOnCountryChangeListener(new CountryChangeListener(this));
        // Both views route to onClick, which acts only on the submit view's id.
        submitText.setOnClickListener(this);
        sendOtpText.setOnClickListener(this);

        return rootview;
    }



    @Override
    public void onResponse(Object response) {
        // A response that is not a JSONObject throws ClassCastException here.
        JSONObject o = (JSONObject) response;
        TextHelper.concatJsonToString("", o);
        // requestManager is assigned in onClick, so this reads the tag of the last request sent
        // through it; any tag other than "ChangeInformation" takes the else branch.
        if(requestManager.jsonRequest.p.toString().equals("ChangeInformation")){
            if (progressDialog!=null) {
                progressDialog.dismiss();
            }

            AppUtils.showToast(getActivity(), "The personal details are updated");
            getActivity().onBackPressed();
        }else{
            try {
                // A reply with both message and otp replaces the edit container with OtpFragment,
                // passing the typed number and a marker naming this fragment.
                if (o.has("message") && o.has("otp")) {

                    Fragment frag = new OtpFragment();


                    Bundle bundle = new Bundle();
                    bundle.putString("mobileNumber", mobileEdit.getText().toString());
                    bundle.putString("EditPersonalInformationFragment", "EditPersonalInformationFragment");

                    frag.setArguments(bundle);
                    FragmentManager frm = getActivity().getSupportFragmentManager();
                    FragmentTransaction trans = frm.beginTransaction();
                    trans.replace(R.id.personalInfoEditContainer, frag, null);
                    trans.commit();
                } else if (o.has("error") && o.has("code")) {
                    AppUtils.showToast(getActivity(), o.getString("error"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.textViewSubmit) {
            firstName = firstNameEdit.getText().toString();
            lastName = lastNameEdit.getText().toString();
            email = emailEdit.getText().toString();
            mobile = mobileEdit.getText().toString();


            // The checks run in order and stop at the first failure, so only one toast shows per
            // tap.
            if (TextUtils.isEmpty(firstName)) {

                AppUtils.showToast(getActivity(), "Please Enter First Name");
            } else if (TextUtils.isEmpty(lastName)) {

                AppUtils.showToast(getActivity(), "Please Enter Last Name");
            } else if (TextUtils.isEmpty(email)) {

                AppUtils.showToast(getActivity(), "Please Enter Email");
            } else if (mobile.length() < countryPicker.getHint().length()) {

                AppUtils.showToast(getActivity(), "Please Enter Valid Mobile Number");
            } else {


                if (AppHelper.isNetworkAvailable(getActivity())) {

                    // This dialog is dismissed in onResponse when the ChangeInformation response arrives.
                    progressDialog = new ProgressDialog(getActivity());
                    progressDialog.setMessage("Loading...");
                    progressDialog.show();
                    JSONObject params = new JSONObject();
                    JSONObject userObject = new JSONObject();
                    // TextHelper.appendKey adds a value from prefs after "token=" and returns the
                    // URL string.
                    StringBuilder builder = TextHelper.newBuilderFrom("https://www.app.example/api/users?token=");
                    String url = TextHelper.appendKey(prefs, builder);

                    try {
                        userObject.put("email", email);
                        userObject.put("mobile", mobile);
                        userObject.put("firstname", firstName);
                        userObject.put("lastname", lastName);
                        // The country codes come from prefs, as CountryChangeListener stored them,
                        // not from the picker at submit time.
                        userObject.put("country_code",prefs.getCountryCode());
                        userObject.put("country_code_name",prefs.getCountryNameCode());
                        params.put("user", userObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String tag = "ChangeInformation";
                    requestManager = NetworkManager.getInstance(getActivity());
                    // The tag "ChangeInformation" must match the check in onResponse.
                    requestManager.sendJsonRequest(tag, 2, url, params, this, this);
                } else {
                    // When offline, no dialog is shown; only the connection toast appears.
                    String errorMessage = getActivity().getResources().getString(
                            R.string.internet_connection_error);
                    AppUtils.showToast(getActivity(),errorMessage);
                }
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // getActivity() is null once the fragment is detached, so the error is shown only while it
        // is attached.
        if (getActivity() != null) {
        	AppHelper.showRequestError(getActivity(), error);
        }
    }
}
