/*
 * Runs the email and password sign-in screen. It binds views, lets two text watchers enable the
 * sign-in button, and posts credentials through NetworkManager with itself as both success and
 * error listener. A successful sign-in starts a chain of requests, role then account detail, each
 * started from onResponse. onResponse tells the replies apart by comparing
 * requestManager.jsonRequest.p with fixed names. The account reply fills AppPrefs and the shared
 * UserDataCache, then moves on to OTP verification or the CRM screen. The forgot-password link
 * posts an OTP request and, on success, opens ResetPasswordFragment.
 */
package app.login;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.auth.password.OtpFragment;
import app.auth.password.ResetPasswordFragment;
import app.auth.password.SignUpFragment;
import app.cache.UserDataCache;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;

import app.util.AppHelper;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.Home.activity.CRMActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AccountApiData.AccountData;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * EmailTextWatcher and PasswordTextWatcher read and write the public view fields directly, so
 * those fields must be bound before either watcher receives a text change.
 */
public class LoginFragment extends Fragment implements View.OnClickListener, Response.Listener, Response.ErrorListener {
    public View mView;
    public TextView mSignUpText;
    public EditText mEmailEditText, mPasswordEditText;
    public TextView mPolicyText;
    public Spanned mPolicySpanned;
    public TextView mButtonSignIn;
    public TextView mLabelPassword, mLabelEmail, mForgotPasswordView;
    public AppPrefs sessionPrefs;
    public LinearLayout mIndexLayout;
    public TextView mTextViewSignUp, mTextViewSignIn, mTextSignUpBar, mTextSignInBar;
    public ProgressDialog progressDialog;
    public ImageView mShowPassword;
    /**
     * Tracks whether the password is shown in plain text. The show-password icon toggles it, and
     * PasswordTextWatcher resets it to false when the field is emptied.
     */
    public boolean passwordVisible;
    /**
     * onResponse inspects this manager's jsonRequest to route each reply. The sign-in,
     * forgot-password and account-detail requests each reassign it.
     */
    public NetworkManager requestManager;
    /**
     * The role request is sent with this name and onResponse matches against it again, so both
     * uses depend on this one string.
     */
    public String roleRequestTag = "Role";
    /**
     * Shared cache whose accounts list is cleared and refilled with the parsed account on each
     * account-detail reply.
     */
    public UserDataCache accountDataHolder;
    /**
     * Set from spree_api_key on a successful sign-in and appended as the token query parameter by
     * fetchRole and fetchAccountDetail, so those calls need a prior sign-in.
     */
    public String authToken;


    /**
     * Both text watchers call this once both fields hold text. It resolves the color through
     * getActivity(), so the fragment must be attached.
     */
    public static void enableSignInButton(LoginFragment loginFragment) {
        loginFragment.mButtonSignIn.setEnabled(true);
        loginFragment.mButtonSignIn.setTextColor(ContextCompat.getColor(loginFragment.getActivity(), R.color.white));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_login, container, false);
        accountDataHolder = UserDataCache.getInstance();
        sessionPrefs = new AppPrefs(getActivity());
        bindWidgets();
        return mView;
    }

    private void bindWidgets() {
        // The index layout, tab labels and tab bars come from the hosting activity's layout rather
        // than this fragment's view, so they only resolve when the activity's layout contains
        // these ids.
        mIndexLayout = getActivity().findViewById(R.id.mIndex_layout);
        mTextViewSignUp = getActivity().findViewById(R.id.mTextViewSignUp);
        mTextViewSignIn = getActivity().findViewById(R.id.mTextViewSignIn);
        mTextSignUpBar = getActivity().findViewById(R.id.mTextSignUpBar);
        mTextSignInBar = getActivity().findViewById(R.id.mTextSignInBar);
        // The remaining views come from the fragment's own inflated layout.
        mButtonSignIn = mView.findViewById(R.id.mButtonSignIn);
        mLabelPassword = mView.findViewById(R.id.mTextViewPassword);
        mLabelEmail = mView.findViewById(R.id.mTextViewEmailAddress);
        mForgotPasswordView = mView.findViewById(R.id.mTextViewForgotPassword);
        mShowPassword = mView.findViewById(R.id.mImageViewShowPassword);
        mEmailEditText = mView.findViewById(R.id.mEditTextEmail);
        mPasswordEditText = mView.findViewById(R.id.mEditTextPassword);
        mPolicyText = mView.findViewById(R.id.mPolicy);
        mSignUpText = mView.findViewById(R.id.signUPTXT);

        mSignUpText.setOnClickListener(this);
        mButtonSignIn.setOnClickListener(this);
        mShowPassword.setOnClickListener(this);
        mForgotPasswordView.setOnClickListener(this);

        // Html.fromHtml turns the markup into a Spanned with link spans. The LinkMovementMethod
        // set below makes those links respond to taps.
        mPolicySpanned = Html.fromHtml("By clicking <b>Sign In</b> you are accepting our <a href='https://www.portal.example/cms/privacy_policy'>Privacy Policy</a><br />& agree to the  <a href='https://www.portal.example/cms/terms'>Terms & Conditions</a>");
        mPolicyText.setText(mPolicySpanned);
        mPolicyText.setMovementMethod(LinkMovementMethod.getInstance());
        // The watchers hold this fragment and write to its fields, so they are attached only after
        // every view above is bound.
        mEmailEditText.addTextChangedListener(new EmailTextWatcher(this));
        mPasswordEditText.addTextChangedListener(new PasswordTextWatcher(this));
        // Stays hidden until PasswordTextWatcher sees password text.
        mShowPassword.setVisibility(View.GONE);

        // Hides the activity's index layout and styles the tabs so Sign In shows as active
        // (primary text and bar) and Sign Up as inactive.
        mIndexLayout.setVisibility(View.GONE);
        mTextViewSignIn.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary));
        mTextViewSignUp.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_text));
        mTextSignInBar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.primary));
        mTextSignUpBar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorThemeAccent));

        // The floating labels start INVISIBLE rather than GONE, so they keep their space and the
        // form does not shift when the watchers reveal them.
        mLabelEmail.setVisibility(View.INVISIBLE);
        mLabelPassword.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mButtonSignIn:
                // The email is trimmed, but the password is used exactly as typed, including any
                // leading or trailing spaces.
                String email = mEmailEditText.getText().toString().trim();
                String password = mPasswordEditText.getText().toString();
                // Both values are written to prefs before validation runs, so they are stored even
                // when the checks below reject the attempt.
                sessionPrefs.setUsername(mEmailEditText.getText().toString().trim());
                sessionPrefs.editor.putString(sessionPrefs.passwordKey, mPasswordEditText.getText().toString()).commit();
                boolean check = false;
                boolean passwordMissing = false;
                View focusView = null;
                // The email check runs second, so it overrides focusView. With both fields empty,
                // focus goes to the email field and the blank-field message shows instead of the
                // password message.
                if (TextUtils.isEmpty(password)) {
                    focusView = mPasswordEditText;
                    passwordMissing = true;
                }

                if (TextUtils.isEmpty(email)) {
                    focusView = mEmailEditText;
                    check = true;
                }
                if (check) {
                    focusView.requestFocus();
                    AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.login_blank_field_error));
                    return;
                }

                if (passwordMissing) {
                    focusView.requestFocus();
                    AppUtils.showToast(getActivity(), "Please Enter Valid Password");
                } else if (AppHelper.isNetworkAvailable(getActivity())) {
                    // The dialog cannot be cancelled by the user. It is dismissed in onResponse or
                    // onErrorResponse.
                    progressDialog = (ProgressDialog) ProgressDialog.show(getActivity(), "",
                            "Please Wait...", false);

                    // The body is nested as {"user": {"email": ..., "password": ...}}. A
                    // JSONException from put is only printed, and the request still goes out.
                    JSONObject requestBody = new JSONObject();
                    JSONObject userRequestBody = new JSONObject();
                    try {
                        userRequestBody.put("email", email);
                        userRequestBody.put("password", password);
                        requestBody.put("user", userRequestBody);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String url = "https://www.portal.example/api/users/sign_in";
                    // Stored in requestManager so onResponse can read this request back through
                    // requestManager.jsonRequest. The name "LoginFragment" selects the sign-in
                    // branch there.
                    requestManager = NetworkManager.getInstance(getActivity());
                    // method 1 = POST
                    requestManager.sendJsonRequest("LoginFragment", 1, url, requestBody, this, this);
                } else {
                    AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
                }
                break;
            case R.id.mImageViewShowPassword:
                // Switches between masked and plain text. setSelection then places the cursor at
                // the end of the text, and the icon is swapped to match.
                if (passwordVisible) {
                    passwordVisible = false;
                    mPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mPasswordEditText.setSelection(mPasswordEditText.getText().length());
                    mShowPassword.setImageResource(R.drawable.ic_hide_pass);
                } else {
                    passwordVisible = true;
                    mPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mPasswordEditText.setSelection(mPasswordEditText.getText().length());
                    mShowPassword.setImageResource(R.drawable.ic_show_password);
                }
                break;

            case R.id.mTextViewForgotPassword:

                // Unlike sign-in, the email text is not trimmed here, and it is sent as the mobile
                // field of the OTP request. Only an empty field blocks the request.
                email = mEmailEditText.getText().toString();
                check = false;
                View focus = null;

                if (TextUtils.isEmpty(email)) {
                    focus = mEmailEditText;
                    check = true;
                }
                if (check) {
                    focus.requestFocus();
                    AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.login_blank_field_error));
                    return;
                } else if (AppHelper.isNetworkAvailable(getActivity())) {
                    progressDialog = (ProgressDialog) ProgressDialog.show(getActivity(), "",
                            "Please Wait...", false);
                    progressDialog.show();
                    JSONObject requestBody = new JSONObject();
                    try {
                        // The body is {"request_otp": "1", "mobile": <email field text>}, and the
                        // name "ForgotPassword" routes the reply to the first branch of
                        // onResponse.
                        requestBody.put("request_otp", "1");
                        requestBody.put("mobile", email);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String url = "https://www.portal.example/api/users/forgot_password_otp";
                    requestManager = NetworkManager.getInstance(getActivity());
                    // method 1 = POST
                    requestManager.sendJsonRequest("ForgotPassword", 1, url, requestBody, this, this);
                } else {
                    AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
                }
                break;

            case R.id.signUPTXT:
                FragmentManager signUpFragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = signUpFragmentManager.beginTransaction();
                // commitAllowingStateLoss lets the swap go through even after the activity's state
                // was saved, at the cost of it possibly being lost on restore.
                fragmentTransaction.replace(R.id.container, new SignUpFragment(), null);
                fragmentTransaction.commitAllowingStateLoss();
                break;
        }
    }

    /**
     * Opened after a successful forgot-password OTP reply. It passes the email field's text under
     * "mobileNumber" and sets callerTag to "LoginFragment". The isFinishing check skips the
     * transaction while the activity is closing.
     */
    public final void openMobileLogin() {

        mIndexLayout.setVisibility(View.GONE);
        String mobileNumber = mEmailEditText.getText().toString();
        if (!getActivity().isFinishing()) {
            Bundle bundle = new Bundle();
            bundle.putString("mobileNumber", mobileNumber);
            ResetPasswordFragment otpFragment = new ResetPasswordFragment();
            otpFragment.callerTag = "LoginFragment";
            otpFragment.setArguments(bundle);
            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = supportFragmentManager.beginTransaction();
            ft.replace(R.id.container, otpFragment, null);
            // Uses commit() rather than commitAllowingStateLoss, so this call must happen before
            // the activity's state is saved.
            ft.commit();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides the soft keyboard as soon as the view has been created.
        AppHelper.hideKeyboard(getActivity());
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismisses first, before the attached check. For a role request, which shows no dialog of
        // its own, this dismisses the sign-in dialog again.
        progressDialog.dismiss();
        if (getActivity() != null)
            AppHelper.showRequestError(getActivity(), error);
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onResponse(Object response) {
        // The cast assumes every reply is a JSONObject. If the fragment is detached, the reply is
        // dropped after the dialog closes.
        JSONObject jsonObject = (JSONObject) response;
        progressDialog.dismiss();
        if (getActivity() == null) {
            return;
        }
        // Gson is used only in the account-detail branch, where it maps the whole reply onto
        // AccountData.
        Gson mapper = new Gson();
        try {
            // Routes the reply by matching the string form of requestManager.jsonRequest.p against
            // "ForgotPassword", "LoginFragment", roleRequestTag and "AccountDetail", checked in
            // that order.
            if (requestManager.jsonRequest.p.toString().equals("ForgotPassword")) {

                // Success needs code, message and otp together; then the message is shown and the
                // reset screen opens. A reply with only a message is shown as a short toast, and
                // any other reply is ignored.
                if (jsonObject.has("code") && jsonObject.has("message") && jsonObject.has("otp")) {
                    String message = jsonObject.getString("message");
                    AppUtils.showToast(getActivity(), message);
                    openMobileLogin();

                } else if (jsonObject.has("message")) {
                    Toast.makeText(getActivity(), "" + jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                }
            }
            else if (requestManager.jsonRequest.p.toString().equals("ForgotPassword")) {
                String message = jsonObject.getString("message");
                AppUtils.showToast(getActivity(), message);
            }  else if (requestManager.jsonRequest.p.toString().equals("LoginFragment")) {
                // optInt returns 0 when code is absent or not numeric, so such replies take the
                // error branch. There, a missing error key throws and ends in the generic toast
                // below.
                if(jsonObject.optInt("code") == 200) {
                    // Marks the session as logged in, keeps the API key for the follow-up calls
                    // and stores the user id, then chains to fetchRole.
                    sessionPrefs.setLogout(false);
                    authToken = jsonObject.getString("spree_api_key");
                    sessionPrefs.editor.putString(sessionPrefs.loginUserIdKey, jsonObject.getString("id")).commit();
                    fetchRole();
                } else {
                    AppUtils.showToast(getActivity(), jsonObject.getString("error"));
                }
            } else if (requestManager.jsonRequest.p.toString().equals(roleRequestTag)) {
                // Stores the whole role reply as a string without checking its content, then
                // chains to fetchAccountDetail.
                sessionPrefs.setRolesJson(jsonObject.toString());
                fetchAccountDetail();
            } else if (requestManager.jsonRequest.p.toString().equals("AccountDetail")) {
                    // Clearing first leaves exactly one account in the cache: the one just parsed.
                    accountDataHolder.accounts.clear();
                    AccountData accountResponseData = mapper.fromJson(jsonObject.toString(), AccountData.class);
                    accountDataHolder.accounts.add(accountResponseData);

                    // A non-empty residences list marks the user as having multiple societies; a
                    // null or empty list marks a single one.
                    if (accountResponseData.getResidences() != null && accountResponseData.getResidences().size() > 0) {
                        sessionPrefs.setMultipleSociety(true);
                    } else {
                        sessionPrefs.setMultipleSociety(false);
                    }

                    // Replaces the token from sign-in only when the account reply carries its own
                    // key.
                    if (accountResponseData.getSpreeApiKey() != null) {
                        sessionPrefs.setToken(accountResponseData.getSpreeApiKey());
                    }

                    if (accountResponseData.getSocietySplashScreen() != null && !accountResponseData.getSocietySplashScreen().equals("")) {
                        sessionPrefs.setCustomUrl(accountResponseData.getSocietySplashScreen());
                    } else {
                        // When the reply has no splash screen URL, "blank" is stored as an
                        // explicit marker instead of keeping the previous value.
                        sessionPrefs.editor.putString(sessionPrefs.customUrlKey, "blank").commit();
                    }

                    // These two checks look for the key in the raw JSON, but store the value that
                    // Gson mapped onto AccountData.
                    if (jsonObject.has("country_code")) {
                        sessionPrefs.setCountryCode(accountResponseData.getCountryCode());
                    }

                    if (jsonObject.has("country_code_name")) {
                        sessionPrefs.setCountryNameCode(accountResponseData.getCountryCodeName());
                    }

                    sessionPrefs.setPrimary(accountResponseData.getIsPrimary());
                    sessionPrefs.setOwnership(accountResponseData.getOwnership());
                    sessionPrefs.setContactNumber(accountResponseData.getMobile());
                    sessionPrefs.setProjectType(accountResponseData.getProjectType());
                    sessionPrefs.setUserSocietyId(accountResponseData.getSelectedUserSociety());
                    sessionPrefs.setClubMembership(accountResponseData.isClubMembership());
                    sessionPrefs.setUserId(String.valueOf(accountResponseData.getId()));
                    sessionPrefs.setFirstName(accountResponseData.getFirstname());
                    sessionPrefs.setLastName(accountResponseData.getLastname());
                    sessionPrefs.setApproved(accountResponseData.isApprove());

                    // The feedback flag is reset to false on every login.
                    sessionPrefs.setFeedbackGiven(false);

                    // 0 = pre sales view, 1 = post sales view
                    if (accountResponseData.getDisplayView() != null && accountResponseData.getDisplayView().equals("Pre Sales")) {
                        // Only the exact strings "Pre Sales" and "Post Sales" change the setting.
                        // Any other value, including null, leaves the stored view unchanged.
                        sessionPrefs.setDisplayView(0);
                    } else if (accountResponseData.getDisplayView() != null && accountResponseData.getDisplayView().equals("Post Sales")) {
                        sessionPrefs.setDisplayView(1);
                    }

                    // The society name is "block/flat" plus "-buildingName" when a society is
                    // present, taken from user_flat or else the first residence. For example,
                    // block A, flat 101 and building Tower give "A/101-Tower"; without a society
                    // the result is "A/101". With no user_flat key in the reply, the name is not
                    // updated.
                    if (jsonObject.has("user_flat")) {
                        if (accountResponseData.getUserFlat() != null) {
                            sessionPrefs.setSocietyName(accountResponseData.getUserFlat().getBlock() + "/"
                                    + accountResponseData.getUserFlat().getFlat()
                                    + (accountResponseData.getSociety() != null ? "-" + accountResponseData.getSociety().getBuildingName() : ""));
                            // IVR is written only when enabled, so a false value never overwrites
                            // an earlier true.
                            if (accountResponseData.getUserFlat().getIvrEnabled()) {
                                sessionPrefs.setIvrCallEnabled(accountResponseData.getUserFlat().getIvrEnabled());
                            }
                        } else if (accountResponseData.getResidences() != null && !accountResponseData.getResidences().isEmpty()) {
                            sessionPrefs.setSocietyName(accountResponseData.getResidences().get(0).getBlock() + "/"
                                    + accountResponseData.getResidences().get(0).getFlat()
                                    + (accountResponseData.getSociety() != null ? "-" + accountResponseData.getSociety().getBuildingName() : ""));
                        }
                    }

                    // The society id comes from the society object, else the first residence, else
                    // the "blank" marker. The URL and OSR subscription are set only in the first
                    // case.
                    if (accountResponseData.getSociety() != null) {
                        sessionPrefs.setSocietyUrl(accountResponseData.getSociety().getUrl());
                        sessionPrefs.setSocietyId(accountResponseData.getSociety().getId() + "");
                        if (accountResponseData.getSociety().getOsrSubscription() != null) {
                            sessionPrefs.setOsrStaffSubscription(accountResponseData.getSociety().getOsrSubscription());
                        }
                    } else if (accountResponseData.getResidences() != null && accountResponseData.getResidences().size() != 0) {
                        sessionPrefs.setSocietyId(String.valueOf(accountResponseData.getResidences().get(0).getSocietyId()));
                    } else {
                        sessionPrefs.editor.putString(sessionPrefs.societyIdKey, "blank").commit();
                    }

                    // Addresses are handed to the cache only when the list is non-empty.
                    if (accountResponseData.getAddresses() != null && accountResponseData.getAddresses().size() != 0) {
                        accountDataHolder.addAddress(accountResponseData.getAddresses());
                    }

                    // An unverified number (0) sends the user to OtpFragment inside this activity.
                    // Any other value opens CRMActivity with CLEAR_TOP and NEW_TASK flags and
                    // finishes this activity, so Back does not return to login.
                    if (accountResponseData.getNumberVerified() == 0) {
                        if (getActivity() != null) {
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.container, new OtpFragment(), null);
                            fragmentTransaction.commit();
                        }
                    } else {
                        if (getActivity() != null) {
                            Intent intent = new Intent(getActivity(), CRMActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AppUtils.showToast(getActivity(), "Something went wrong, please try again");
        }
    }

    /**
     * Third step of the sign-in chain, called from the role reply. It GETs the account with
     * authToken as the token parameter and stores the manager in requestManager so the reply
     * routes to the "AccountDetail" branch.
     */
    public final void fetchAccountDetail() {
        if (AppHelper.isNetworkAvailable(getActivity())) {
            progressDialog = (ProgressDialog) ProgressDialog.show(getActivity(), "",
                    "Please Wait...", false);

            String url = new StringBuilder("https://www.portal.example/api/users/account").append("?token=")
                    .append(authToken)
                    .toString();
            requestManager = NetworkManager.getInstance(getActivity());
            // method 0 = GET
            requestManager.sendJsonRequest("AccountDetail", 0, url, null, this, this);
        } else {
            AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Second step of the sign-in chain, called after a successful sign-in reply. It shows no
     * progress dialog and does not reassign requestManager, so onResponse reads the reply through
     * the manager stored during sign-in. When offline, the chain stops here with a toast.
     */
    public final void fetchRole() {
        if (AppHelper.isNetworkAvailable(getActivity())) {
            String url = new StringBuilder("https://www.portal.example/admin/get_role.json?token=")
                    .append(authToken)
                    .toString();
            // method 0 = GET
            NetworkManager.getInstance(getActivity()).sendJsonRequest(roleRequestTag, 0, url, null, this, this);
        } else {
            AppUtils.showToast(getActivity(), getResources().getString(R.string.internet_connection_error));
        }
    }
}
