/*
 * Runs a sign-up form inside a fragment. onCreateView wires five input fields, a country-code
 * picker, a password visibility toggle and a tooltip icon, and marks the host activity's Sign Up
 * tab as active. onClick checks the inputs in a fixed order, saves the email and password to
 * AppPrefs, then posts a JSON "user" object through NetworkManager. onResponse and onErrorResponse
 * dismiss the progress dialog that onClick creates, so they depend on onClick having sent the
 * request. On a 200 code the key, mobile and id from the response go into AppPrefs, and the
 * container is replaced with OtpFragment.
 */
package app.auth.password;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.util.AppHelper;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.countrycodepicker.CountryCodePicker;
import com.skydoves.balloon.Balloon;

import app.login.LoginFragment;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;


import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is the click listener for four views and both Volley listeners for the sign-up
 * request, so every callback works on the same fields below.
 */
public class SignUpFragment extends Fragment implements View.OnClickListener, Response.ErrorListener, Response.Listener {

    /**
     * Holds the inflated form layout. The tab and bar views are looked up in the activity instead,
     * so they must exist in the host activity's layout.
     */
    public View rootView;
    public AppPrefs preferenceManager;
    public TextView signUpTab, signUpButton, signInTab, signUpBar, signInBar, policyText;
    public TextView firstNameLabel, lastNameLabel, emailLabel, passwordLabel, alreadySignInText, mobileLabel;
    // The names the field watchers use for the first-name, last-name, e-mail and mobile labels.
    public TextView phoneEditText, otpEditText, newPasswordEditText, setPasswordLayout;
    public EditText firstNameEdit, lastNameEdit, emailEdit, passwordEdit, mobileEdit;
    public ImageView showPasswordIcon, toolTipIcon;
    public CountryCodePicker countryCodePicker;
    public Spanned policySpanned;
    /**
     * Only onClick's network branch creates this dialog. Both response callbacks dismiss it
     * without a null check.
     */
    public ProgressDialog progressDialog;
    /**
     * Filled from the edits on each Sign Up tap; the request body is built from these copies.
     */
    public String firstName, lastName, email, password, mobile;

    /**
     * Starts false, which matches the masked state the password field has by default.
     */
    public boolean passwordVisible;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            rootView = inflater.inflate(R.layout.fragment_signup, container, false);
            preferenceManager = new AppPrefs(getActivity());
            // getActivity() is assumed non-null while the view is being created, because these
            // lookups dereference it directly.
            signUpTab = getActivity().findViewById(R.id.mTextViewSignUp);
            signInTab = getActivity().findViewById(R.id.mTextViewSignIn);
            signUpBar = getActivity().findViewById(R.id.mTextSignUpBar);
            signInBar = getActivity().findViewById(R.id.mTextSignInBar);
            firstNameLabel = rootView.findViewById(R.id.mTextViewEnterFirstName);
            lastNameLabel = rootView.findViewById(R.id.mTextViewEnterLastName);
            emailLabel = rootView.findViewById(R.id.mTextViewEnterEmail);
            passwordLabel = rootView.findViewById(R.id.mTextViewEnterPassword);
            alreadySignInText = rootView.findViewById(R.id.mTextViewAlreadySignIn);
            mobileLabel = rootView.findViewById(R.id.mTextViewEnterMobileNumber);
            // These four assignments reuse the label objects rather than finding new views, so a
            // change made through either name affects the same label.
            phoneEditText = firstNameLabel;
            otpEditText = lastNameLabel;
            newPasswordEditText = emailLabel;
            setPasswordLayout = mobileLabel;
            signUpButton = rootView.findViewById(R.id.mButtonSignUp);
            firstNameEdit = rootView.findViewById(R.id.mEditTextEnterFirstName);
            lastNameEdit = rootView.findViewById(R.id.mEditTextEnterLastName);
            emailEdit = rootView.findViewById(R.id.mEditTextEnterEmail);
            passwordEdit = rootView.findViewById(R.id.mEditTextEnterPassword);
            mobileEdit = rootView.findViewById(R.id.mEditTextEnterMobileNumber);
            showPasswordIcon = rootView.findViewById(R.id.mImageViewEnterShowPassword);
            policyText = rootView.findViewById(R.id.mPolicy);
            toolTipIcon = rootView.findViewById(R.id.ivShowToolTip);

            policySpanned = Html.fromHtml("By clicking <b>Sign Up</b> you are accepting our <a href='https://www.service.example/cms/privacy_policy'>Privacy Policy</a>" +
                    "<br />& agree to the  <a href='https://www.service.example/cms/terms'>Terms & Conditions</a>");
            policyText.setText(policySpanned);
            // Without LinkMovementMethod the two anchor spans would be drawn but would not respond
            // to taps.
            policyText.setMovementMethod(LinkMovementMethod.getInstance());

            signUpButton.setOnClickListener(this);
            alreadySignInText.setOnClickListener(this);
            showPasswordIcon.setOnClickListener(this);
            toolTipIcon.setOnClickListener(this);

            countryCodePicker = rootView.findViewById(R.id.ccp);
            // Links mobileEdit to the picker. The length of the picker's hint is later used as the
            // exact digit count a mobile number must have.
            countryCodePicker.setEditText_registeredCarrierNumber(mobileEdit);

            // Seeds the preferences with the initial selection, so a request sent without ever
            // changing country still carries both codes.
            preferenceManager.setCountryCode(countryCodePicker.getSelectedCountryCode());
            preferenceManager.setCountryNameCode(countryCodePicker.getSelectedCountryNameCode());

            preferenceManager.getCountryCode();
            preferenceManager.getCountryNameCode();

            // Keeps the preferences in step with each picker change; the request reads the codes
            // from the preferences, not from the picker.
            countryCodePicker.setOnCountryChangeListener(() -> {
                preferenceManager.setCountryCode(countryCodePicker.getSelectedCountryCode());

                preferenceManager.setCountryNameCode(countryCodePicker.getSelectedCountryNameCode());

                countryCodePicker.getHint();
            });
            countryCodePicker.getHint();

            // Each edit gets its own watcher that holds a reference to this fragment.
            firstNameEdit.addTextChangedListener(new PhoneTextWatcher(this));
            lastNameEdit.addTextChangedListener(new OtpTextWatcher(this));
            emailEdit.addTextChangedListener(new NewPasswordTextWatcher(this));
            passwordEdit.addTextChangedListener(new PasswordFieldWatcher(this));
            mobileEdit.addTextChangedListener(new SetPasswordLayoutWatcher(this));

            showPasswordIcon.setVisibility(View.GONE);
            signInTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_text));
            signUpTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary));
            signUpBar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.primary));
            signInBar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorThemeAccent));
            // INVISIBLE rather than GONE, so the labels keep their space and the form does not
            // shift when they appear.
            firstNameLabel.setVisibility(View.INVISIBLE);
            lastNameLabel.setVisibility(View.INVISIBLE);
            emailLabel.setVisibility(View.INVISIBLE);
            mobileLabel.setVisibility(View.INVISIBLE);
            passwordLabel.setVisibility(View.INVISIBLE);
        return rootView;
    }

    @Override
    public void onResponse(Object response) {
        String responseText = "" + response;

        // Dismissed before the attachment check, so the dialog closes even when the fragment has
        // left its activity.
        progressDialog.dismiss();
        if (getActivity() != null) {
            // The cast assumes the JSON request delivers a JSONObject to this listener.
            JSONObject object = (JSONObject) response;
            try {
                // optInt yields 0 when "code" is missing or not numeric, so such a response goes
                // to the else branch. There, a missing "error" key throws JSONException, which is
                // only printed and shows no toast.
                if (object.optInt("code") == 200) {
                    // All three reads happen before any write, so a missing key throws before any
                    // preference changes.
                    String api_key = object.getString("spree_api_key");
                    String mobile = object.getString("mobile");
                    String user_id = object.getString("id");
                    // commit writes synchronously, so the sign-up status and user id are stored
                    // before the OTP screen starts.
                    preferenceManager.editor.putString(preferenceManager.keySignUpStatus, "blank").commit();
                    preferenceManager.editor.putString(preferenceManager.keyUserId, user_id).commit();
                    preferenceManager.setToken(api_key);
                    preferenceManager.setContactNumber(mobile);
                    if (getActivity() != null) {
                        // Hides the activity's tab strip because the OTP screen that replaces this
                        // fragment has no tabs.
                        signUpTab.setVisibility(View.GONE);
                        signInTab.setVisibility(View.GONE);
                        signUpBar.setVisibility(View.GONE);
                        signInBar.setVisibility(View.GONE);

                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.container, new OtpFragment(), null);
                        fragmentTransaction.commit();
                    }
                } else {
                    object.getString("error");
                    AppUtils.showToast(getActivity(), object.getString("error"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Only the four views registered in onCreateView
        // reach here.
        switch (v.getId()) {
            case R.id.mButtonSignUp:    //Button SignUp
                // isValidate becomes true when a check fails; focusView and error then hold the
                // field to focus and the message to show.
                boolean isValidate = false;
                View focusView = null;
                String error = null;

                firstName = firstNameEdit.getText().toString();
                lastName = lastNameEdit.getText().toString();
                email = emailEdit.getText().toString();
                password = passwordEdit.getText().toString();
                mobile = mobileEdit.getText().toString();

                // The checks are chained, so only the first failure is reported. Example: with an
                // empty last name and a malformed email, only "Please Enter Your Last Name"
                // appears.
                if (TextUtils.isEmpty(firstName)) {
                    error = "Please Enter Your First Name";
                    isValidate = true;
                    focusView = firstNameEdit;
                } else if (TextUtils.isEmpty(lastName)) {
                    error = "Please Enter Your Last Name";
                    isValidate = true;
                    focusView = lastNameEdit;
                } else if (TextUtils.isEmpty(email)) {
                    error = "Please Enter Your Email Id";
                    isValidate = true;
                    focusView = emailEdit;
                } else {
                    Pattern pat = Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
                    Matcher mat = pat.matcher(email);

                    if (!mat.matches()) {
                        error = "Invalid Email Id";
                        isValidate = true;
                        focusView = emailEdit;
                    } else if (mobile.length() != countryCodePicker.getHint().length()) {
                        error = "Please Enter " + countryCodePicker.getHint().length() + "Digit Valid Mobile Number";
                        isValidate = true;
                        focusView = mobileEdit;
                    } else if (TextUtils.isEmpty(password)) {
                        error = " Please Enter Your Password";
                        isValidate = true;
                        focusView = passwordEdit;
                    } else if (password.length() < 6) {
                        error = " Please Enter 6 Digit Password";
                        isValidate = true;
                        focusView = passwordEdit;
                    }
                }

                if (isValidate) {
                    focusView.requestFocus();
                    AppUtils.showToast(getActivity(), error);
                } else {
                    // Credentials are saved before the network check, so they are stored even when
                    // the device is offline and no request is sent.
                    preferenceManager.setUsername(emailEdit.getText().toString().trim());
                    preferenceManager.editor.putString(preferenceManager.keyPassword, passwordEdit.getText().toString()).commit();
                    if (AppHelper.isNetworkAvailable(getActivity())) {
                        progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
                        progressDialog.show();
                        // The body has the shape {"user": {email, password, firstname, lastname,
                        // mobile, country_code, country_code_name}}.
                        JSONObject object = new JSONObject();
                        try {
                            JSONObject object1 = new JSONObject();
                            object1.put("email", email);
                            object1.put("password", password);
                            object1.put("firstname", firstName);
                            object1.put("lastname", lastName);
                            object1.put("mobile", mobile);
                            object1.put("country_code", preferenceManager.getCountryCode());
                            object1.put("country_code_name", preferenceManager.getCountryNameCode());
                            object.put("user", object1);
                            object.toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The class's simple name is passed as the request tag, and this fragment
                        // is passed as both the success and the error listener.
                        NetworkManager.getInstance(getActivity()).sendJsonRequest(SignUpFragment.class.getSimpleName(),
                                1, "https://www.service.example/api/users/sign_up", object, this, this);
                    } else {
                        AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
                    }
                }
                break;

            case R.id.mImageViewEnterShowPassword:  //Show Pass Icon
                // Flips between plain and masked text and swaps the icon. The cursor is moved to
                // the end of the text after each switch.
                if (!passwordVisible) {
                    passwordVisible = true;
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordEdit.setSelection(passwordEdit.getText().length());
                    showPasswordIcon.setImageResource(R.drawable.ic_show_password);
                } else {
                    passwordVisible = false;
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordEdit.setSelection(passwordEdit.getText().length());
                    showPasswordIcon.setImageResource(R.drawable.ic_hide_pass);
                }
                break;
            case R.id.mTextViewAlreadySignIn:
                // Skips the fragment transaction when the activity is already finishing.
                if (!getActivity().isFinishing()) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.container, new LoginFragment(), null);
                    fragmentTransaction.commit();
                }
                break;
            case R.id.ivShowToolTip:
                // Builds the tooltip from sizes converted through AppHelper's dp helpers and a
                // text describing the password rules, then constructs the Balloon from this
                // builder.
                Balloon.b_2 builder = new Balloon.b_2(requireContext());
                builder.n = AppHelper.dpToPx(builder.m0, 10);
                builder.q = d.n.a.b_2.TOP;
                builder.o = 0.5f;
                builder.F = 15F;
                builder.A = AppHelper.dpToPxFloat(builder.m0, 4.0F);
                builder.Q = 0.9f;
                builder.B = "Password should contain minimum of 1 number, and 1 character. Password length should be greater than 7.";
                builder.D = true;
                builder.i_3 = AppHelper.dpToPx(builder.m0, 10);
                builder.h = AppHelper.dpToPx(builder.m0, 10);
                builder.d_5 = AppHelper.dpToPx(builder.m0, 5);
                builder.e = AppHelper.dpToPx(builder.m0, 5);
                builder.f = AppHelper.dpToPx(builder.m0, 5);
                builder.g = AppHelper.dpToPx(builder.m0, 5);
                Balloon balloon = new Balloon(builder.m0, builder);
                View anchor = toolTipIcon;
                // The show path runs only when both of these fields are false. It sets the first
                // one to true before scheduling anything; otherwise control falls to the check
                // further down.
                if (!balloon.d_5 && !balloon.e) {
                    balloon.d_5 = true;
                    Balloon.b_2 config = balloon.m;
                    String preferenceName = config.h0;
                    // Show counting applies only when the builder's configuration has a preference
                    // name.
                    if (preferenceName != null) {
                        // Stop once the balloon has been shown the allowed number of times
                        d.n.a.j_2 persistence = balloon.k;
                        int showLimit = config.i0;
                        if (persistence.a(preferenceName) >= showLimit) {
                            // Leaves the switch entirely, so the balloon is not shown once the
                            // limit is reached.
                            break;
                        }
                        // Stores the count plus one under "SHOWED_UP" followed by the name, using
                        // apply, which writes asynchronously. Example: a count of 2 with a limit
                        // of 3 passes the check and stores 3.
                        int showCount = balloon.k.a(preferenceName) + 1;
                        SharedPreferences balloonPrefs = d.n.a.j_2.b;
                        SharedPreferences.Editor editor = balloonPrefs.edit();
                        editor.putInt("SHOWED_UP" + preferenceName, showCount).apply();
                    }
                    long autoDismissDelay = balloon.m.c0;
                    // A value of -1 means no delayed task is scheduled on the main looper.
                    if (autoDismissDelay != -1L) {
                        new Handler(Looper.getMainLooper()).postDelayed(new d.n.a.c_2(balloon), autoDismissDelay);
                    }
                    // Posting to the anchor's queue makes the show step run after the current
                    // click handling finishes.
                    anchor.post(new d.n.a.h_2(balloon, anchor, balloon, anchor));
                    break;
                }
                if (balloon.m.Z) {
                    balloon.h();
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog is dismissed exactly as on success, and the error is shown only while the
        // fragment is attached.
        progressDialog.dismiss();
        if (getActivity() != null) {
            AppHelper.showRequestError(getActivity(), error);
        }
    }


    /**
     * No view work happens on resume; all setup is done in onCreateView.
     */
    @Override
    public void onResume() {
        mCalled = true;
    }

}
