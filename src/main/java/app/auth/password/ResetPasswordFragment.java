/*
 * Runs the reset or change password screen: onCreateView binds the views, prefills the phone
 * number from the arguments and sets the title, and onClick routes taps either to sendOtp or to
 * the submit validation. Both network paths show a progress dialog and keep the NetworkManager in
 * apiRequest, and onResponse reads the tag back from it to decide whether to reveal the
 * new-password layout or to leave the screen. Errors from either request go to onErrorResponse,
 * which also closes the dialog. sourceScreen, taken from callerTag when unset, picks where a
 * successful reset leads.
 */
package app.auth.password;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.cache.UserDataCache;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.login.LoginFragment;

import app.util.AppHelper;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.R;



import org.json.JSONException;
import org.json.JSONObject;

/**
 * Password reset screen in two steps: request an OTP for a mobile number, then send the OTP with
 * the new password. Both calls post to the same endpoint, and the request tag tells onResponse which one a
 * response belongs to.
 */
public class ResetPasswordFragment extends Fragment implements View.OnClickListener, Response.ErrorListener, Response.Listener {
    /**
     * Set by sendOtp and by the submit path before each request; onResponse reads the request tag
     * from it, so it must be set before any response arrives.
     */
    public NetworkManager apiRequest;
    public TextView sendOtpButton, submitButton, resendOtpButton, titleText;
    public ImageView showNewPasswordIcon, showConfirmPasswordIcon;
    public EditText phoneEditText, otpEditText, newPasswordEditText, confirmPasswordEditText;
    /**
     * Tracks whether the new password is shown in clear text; the confirm field keeps its own
     * flag, so each field flips on its own.
     */
    public boolean passwordVisible;
    private boolean confirmPasswordVisible;
    /**
     * Created anew for each request and dismissed in onResponse and onErrorResponse.
     */
    public ProgressDialog progressDialog;
    public LinearLayout sendResendOtpLayout, setPasswordLayout;
    /**
     * changePasswordFlag only changes the title text; sourceScreen must be set, or filled from
     * callerTag, before a successful reset reply arrives, since onResponse compares it with
     * equals.
     */
    public String sourceScreen, changePasswordFlag = "false";
    // The login screen names itself here; it counts as sourceScreen.
    public String callerTag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reset_password, container, false);
        // An explicit sourceScreen wins; callerTag is only a fallback, so a LoginFragment caller
        // that leaves sourceScreen null still gets sent back to login.
        if (sourceScreen == null) sourceScreen = callerTag;

        UserDataCache.getInstance();
        getActivity().getSharedPreferences("LORVAREL_PREFS", Context.MODE_PRIVATE).edit();
        sendOtpButton = rootView.findViewById(R.id.mButtonSendOtp);
        titleText = rootView.findViewById(R.id.typeTXT);
        resendOtpButton = rootView.findViewById(R.id.mButtonResendOtp);
        submitButton = rootView.findViewById(R.id.mButtonSubmit);
        showNewPasswordIcon = rootView.findViewById(R.id.mImageViewShowNewPassword);
        showConfirmPasswordIcon = rootView.findViewById(R.id.mImageViewShowConfirmPassword);
        phoneEditText = rootView.findViewById(R.id.mEditTextPhone);
        otpEditText = rootView.findViewById(R.id.mEditTextOTP);
        newPasswordEditText = rootView.findViewById(R.id.mEditTextNewPassword);
        confirmPasswordEditText = rootView.findViewById(R.id.mEditTextConfirmPassword);
        sendResendOtpLayout = rootView.findViewById(R.id.sendResendOtp);
        setPasswordLayout = rootView.findViewById(R.id.setPassword);
        sendOtpButton.setOnClickListener(this);
        resendOtpButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        showNewPasswordIcon.setOnClickListener(this);
        showConfirmPasswordIcon.setOnClickListener(this);
        // Both keys come from the arguments Bundle, so the fragment must be created with arguments
        // set.
        String mobileNumStr = getArguments().getString("mobileNumber");
        changePasswordFlag = getArguments().getString("change_password");
        // Case is ignored, so "TRUE" also gives the change title; null or any other value gives
        // the forgot title.
        if (changePasswordFlag != null && changePasswordFlag.equalsIgnoreCase("true")) {
            titleText.setText("Change Password");
        } else {
            titleText.setText("Forgot Password");
        }
        phoneEditText.setText(mobileNumStr);
        return rootView;
    }

    @Override
    public void onResponse(Object response) {
        String API_CALL_TAG = "";
        JSONObject jsonObject = (JSONObject) response;
        jsonObject.toString();
        // Dismissed before the activity check, so the dialog closes even when the fragment is no
        // longer attached.
        progressDialog.dismiss();
        if (getActivity() != null) {
            try {
                // The request tag tells which call this response belongs to
                API_CALL_TAG = apiRequest.jsonRequest.p.toString();
                if (API_CALL_TAG.equals("ResetPassword")) {
                    AppUtils.showToast(getActivity(), jsonObject.getString("message"));
                    // The toast shows whatever the code; only a code of exactly 200 leaves the
                    // screen, and a reply without "code" stays here.
                    if (jsonObject.has("code") && jsonObject.getInt("code") == 200) {
                        // From ChangePasswordActivity the whole hosting activity is finished
                        // rather than swapping fragments.
                        if (sourceScreen.equals("ChangePasswordActivity")) {
                            getActivity().finish();
                        }
                        if (sourceScreen.equals("LoginFragment")) {
                            // Skipped while the activity is finishing; otherwise a new
                            // LoginFragment replaces whatever is in R.id.container.
                            if (!getActivity().isFinishing()) {
                                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                LoginFragment loginFragment = new LoginFragment();
                                fragmentTransaction.replace(R.id.container, loginFragment, null);
                                fragmentTransaction.commit();
                            }
                        }
                    }
                } else if (API_CALL_TAG.equals("ResetPasswordFragment")) {
                    // getString throws JSONException when "otp" is missing, so such a reply skips
                    // the toast and the layout switch below.
                    jsonObject.getString("otp");
                    AppUtils.showToast(getActivity(), jsonObject.getString("message"));
                    // Swaps the layouts so the send step disappears and the set-password step
                    // shows.
                    sendResendOtpLayout.setVisibility(View.GONE);
                    setPasswordLayout.setVisibility(View.VISIBLE);

                }

            } catch (Exception e) {
                // Any JSON error, or a null sourceScreen on success, lands here; it is only logged
                // and the screen stays as it is.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        // Satisfies the Fragment super-call check
        mCalled = true;
        getActivity();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Send and resend both call sendOtp, so resending repeats the first request.
            case R.id.mButtonSendOtp: {
                sendOtp();
                break;
            }
            case R.id.mButtonResendOtp: {
                sendOtp();
                break;
            }
            case R.id.mButtonSubmit: {
                String username = phoneEditText.getText().toString();
                String otp = otpEditText.getText().toString();
                String newPassword = newPasswordEditText.getText().toString();
                String confirmPassword = confirmPasswordEditText.getText().toString();
                // cancel records an empty phone, but it is tested only after the OTP and password
                // checks.
                boolean cancel = false;
                View focusView = null;
                if (TextUtils.isEmpty(username)) {
                    focusView = phoneEditText;
                    cancel = true;
                }
                // Checks run in order and only the first failure is reported: for example, an
                // empty OTP with mismatched passwords shows only "Enter OTP.".
                if (TextUtils.isEmpty(otp) || otp.length() < 1) {
                    Toast.makeText(getActivity(), "Enter OTP.", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(newPassword)) {
                    newPasswordEditText.requestFocus();
                    AppUtils.showToast(getActivity(), "Enter new password");
                } else if (TextUtils.isEmpty(confirmPassword)) {
                    confirmPasswordEditText.requestFocus();
                    AppUtils.showToast(getActivity(), "Enter confirm password");
                } else if (!newPassword.equals(confirmPassword)) {
                    Toast.makeText(getActivity(), "The Password does not match.", Toast.LENGTH_SHORT).show();
                } else if (cancel) {
                    focusView.requestFocus();
                    AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.login_blank_field_error));
                } else if (AppHelper.isNetworkAvailable(getActivity())) {
                    // The dialog stays up until onResponse or onErrorResponse dismisses it.
                    progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
                    progressDialog.show();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // verify_otp here, against request_otp in sendOtp, is the body field that
                        // differs between the two calls to this URL.
                        jsonObject.put("verify_otp", "1");
                        jsonObject.put("mobile", username);
                        jsonObject.put("otp", otp);
                        jsonObject.put("newpassword", newPassword);
                        jsonObject.put("newpassword_confirm", confirmPassword);
                    } catch (JSONException e) {
                        // A put failure is only logged, and the request still goes out with
                        // whatever fields were added.
                        e.printStackTrace();
                    }
                    apiRequest = NetworkManager.getInstance(getActivity());
                    // The tag "ResetPassword" routes the reply to the success branch in onResponse.
                    apiRequest.sendJsonRequest("ResetPassword", 1, "https://www.backend.example/api/users/forgot_password_otp", jsonObject, this, this);
                } else {
                    AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
                }
                break;
            }
            case R.id.mImageViewShowNewPassword: {
                // Each tap flips the flag: visible switches to the masking transformation and the
                // hide icon, hidden switches to plain text and the show icon.
                if (passwordVisible) {
                    passwordVisible = false;
                    newPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Moves the cursor to the end after the transformation change, so typing
                    // continues after the last character.
                    newPasswordEditText.setSelection(newPasswordEditText.getText().length());
                    showNewPasswordIcon.setImageResource(R.drawable.ic_hide_pass);
                } else {
                    passwordVisible = true;
                    newPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    newPasswordEditText.setSelection(newPasswordEditText.getText().length());
                    showNewPasswordIcon.setImageResource(R.drawable.ic_show_password);
                }
                break;
            }
            case R.id.mImageViewShowConfirmPassword: {
                // Same toggle for the confirm field with its own flag, so the two fields can
                // differ.
                if (confirmPasswordVisible) {
                    confirmPasswordVisible = false;
                    confirmPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    confirmPasswordEditText.setSelection(confirmPasswordEditText.getText().length());
                    showConfirmPasswordIcon.setImageResource(R.drawable.ic_hide_pass);
                } else {
                    confirmPasswordVisible = true;
                    confirmPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    confirmPasswordEditText.setSelection(confirmPasswordEditText.getText().length());
                    showConfirmPasswordIcon.setImageResource(R.drawable.ic_show_password);
                }
            }
        }
    }

    /**
     * Requests an OTP for the typed number. The phone number is the only check, and the reply
     * comes back to onResponse under the tag "ResetPasswordFragment".
     */
    public final void sendOtp() {
        String username = phoneEditText.getText().toString();
        boolean cancel = false;
        View focusView = null;
        if (TextUtils.isEmpty(username)) {
            focusView = phoneEditText;
            cancel = true;
        }
        if (cancel) {
            focusView.requestFocus();
            AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.login_blank_field_error));
        } else if (AppHelper.isNetworkAvailable(getActivity())) {
            // The dialog is replaced on each send, so the field always holds the latest one.
            progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
            progressDialog.show();
            JSONObject jsonObject = new JSONObject();
            try {
                // request_otp marks this body as the first step; only the mobile number goes with
                // it.
                jsonObject.put("request_otp", "1");
                jsonObject.put("mobile", username);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            apiRequest = NetworkManager.getInstance(getActivity());
            // This tag must match the name tested in onResponse, or the reply will not switch the layouts.
            apiRequest.sendJsonRequest("ResetPasswordFragment", 1,
                    "https://www.backend.example/api/users/forgot_password_otp", jsonObject, this, this);
        } else {
            // Without a network the user only sees a toast and no dialog is opened.
            AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog opened by the failed send is closed first, even if the fragment has left its
        // activity.
        progressDialog.dismiss();
        if (getActivity() != null) {
            AppHelper.showRequestError(getActivity(), error);
        }
    }
}
