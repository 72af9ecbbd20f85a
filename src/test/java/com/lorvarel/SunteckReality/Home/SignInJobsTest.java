/*
 * Exercises the sign-in screens of IndexActivity and ChangePasswordActivity against the Portal
 * stub. Each test queues canned replies, starts an activity with an extra that picks the first
 * fragment shown, types into fields and taps labels. It then checks the JSON bodies Portal
 * recorded, the latest toast, stored preferences and which fragment or activity follows. setUp
 * starts Portal and empties its replies and requests before every test. The helpers index, click,
 * tab, type and shown wrap AppRun so each test reads as a sequence of user steps, and verify is
 * the shared OTP-submit path that two account-routing tests finish differently.
 */
package com.lorvarel.SunteckReality.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.BottomTab.Account.activity.OnBoardActivity;
import com.lorvarel.SunteckReality.Home.activity.CRMActivity;
import com.lorvarel.SunteckReality.Home.activity.IndexActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.SignUp.activity.ChangePasswordActivity;

import app.auth.password.OtpFragment;
import app.auth.password.ResetPasswordFragment;
import app.auth.password.SignUpFragment;
import app.login.LoginFragment;
import app.prefs.AppPrefs;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import portal.Portal;

/** Reset OTP from login, sign up, send/resend OTP, verify OTP, reset/change password. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {
    /**
     * An account with selected_user_society 11 and a society object whose id is 3. The onboarding
     * test deletes the society part with an exact string replace, so that substring must keep its
     * exact form.
     */
    static final String ACCOUNT = "{\"id\":5,\"firstname\":\"Asha\",\"lastname\":\"Rao\",\"mobile\":\"9800000001\","
            + "\"number_verified\":1,\"approve\":true,\"spree_api_key\":\"k9\",\"selected_user_society\":11,"
            + "\"society\":{\"id\":3,\"building_name\":\"Palm Court\"},\"residences\":[]}";

    Application app;
    /**
     * Set in setUp from the Robolectric application. Tests seed values through it before a screen
     * opens and read back what the screens stored.
     */
    AppPrefs prefs;

    @Before
    public void setUp() throws Exception {
        // Both queues are cleared right after starting, so replies or requests left over from
        // another test cannot satisfy this test's asserts.
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        prefs = new AppPrefs(app);
    }

    /**
     * Starts IndexActivity with one string extra and runs it for 500 ms. The tests pass
     * FromSplashOpenLoginFragment/LOGINFRAGMENT to open the login screen,
     * FromSplashOtpFragment/OTPFRAGMENT to open the OTP screen and none/none to open the tabbed
     * default.
     */
    AppRun index(String key, String value) throws Exception {
        AppRun run = new AppRun();
        run.start(new Intent(app, IndexActivity.class).putExtra(key, value));
        run.run(500);
        return run;
    }

    static Fragment shown(AppRun run, int container) {
        // Returns whatever fragment the activity's support fragment manager currently holds in the
        // given container.
        return ((AppCompatActivity) run.current).getSupportFragmentManager().findFragmentById(container);
    }

    void type(AppRun run, int id, String text) {
        AppRun.type(((EditText) run.current.findViewById(id)), text);
    }

    /** Taps what shows this label in the screen's fragment, below the index tabs (which repeat "Sign Up"). */
    void click(AppRun run, String label, long ms) throws Exception {
        // The search is limited to R.id.container so that a label such as "Sign Up" does not match
        // the tab of the same name. An activity without that container falls back to its whole
        // decor view.
        View form = run.current.findViewById(R.id.container);
        AppRun.tap(form != null ? form : run.current.getWindow().getDecorView(), label);
        run.run(ms);
    }

    /** Taps an index tab. */
    void tab(AppRun run, String label) throws Exception {
        // Searches the whole screen, unlike click, so the tab itself is found.
        AppRun.tap(label);
        run.run(300);
    }

    @Test
    public void forgotPasswordRequestsOtpAndOpensResetScreen() throws Exception {
        Portal.reply("POST", "/api/users/forgot_password_otp", "{\"code\":200,\"message\":\"OTP sent\",\"otp\":\"4321\"}");
        AppRun run = index("FromSplashOpenLoginFragment", "LOGINFRAGMENT");
        type(run, R.id.mEditTextEmail, "9800000001");
        click(run, "Forgot Password", 2000);
        JSONObject body = new JSONObject(Portal.last("POST", "/api/users/forgot_password_otp").body);
        // request_otp "1" marks the first forgot-password call. The second call in the reset test
        // sends verify_otp "1" to the same path.
        assertEquals("1", body.getString("request_otp"));
        assertEquals("9800000001", body.getString("mobile"));
        assertEquals("OTP sent", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(run, R.id.container) instanceof ResetPasswordFragment);
        // The reset screen is prefilled with the number typed on login and titled Forgot Password.
        // ChangePasswordActivity shows Change Password on the same title view.
        assertEquals("9800000001", ((TextView) run.current.findViewById(R.id.mEditTextPhone)).getText().toString());
        assertEquals("Forgot Password", ((TextView) run.current.findViewById(R.id.typeTXT)).getText().toString());
    }

    @Test
    public void forgotPasswordWithoutNumberSendsNothing() throws Exception {
        AppRun run = index("FromSplashOpenLoginFragment", "LOGINFRAGMENT");
        // With the number field left empty, the login screen shows the blank-field error and never
        // posts.
        click(run, "Forgot Password", 500);
        assertEquals(app.getString(R.string.login_blank_field_error), ShadowToast.getTextOfLatestToast());
        assertNull(Portal.last("POST", "/api/users/forgot_password_otp"));
    }

    void fillSignUp(AppRun run, String email, String mobile) {
        type(run, R.id.mEditTextEnterFirstName, "Asha");
        type(run, R.id.mEditTextEnterLastName, "Rao");
        type(run, R.id.mEditTextEnterEmail, email);
        type(run, R.id.mEditTextEnterMobileNumber, mobile);
        type(run, R.id.mEditTextEnterPassword, "secret1");
    }

    // The OTP screen requests its code as it opens.
    @Test
    public void signUpSendsUserThenOpensOtpWhichRequestsCode() throws Exception {
        // The spree_api_key k7 in this reply is expected to be stored as the token and then sent
        // with the OTP request, which ties the two calls together.
        Portal.reply("POST", "/api/users/sign_up", "{\"code\":200,\"id\":\"5\",\"spree_api_key\":\"k7\",\"mobile\":\"9800000001\"}");
        Portal.reply("POST", "/generate_code", "{\"message\":\"OTP sent to your number\"}");
        AppRun run = index("none", "none");
        tab(run, "Sign Up");
        assertTrue(shown(run, R.id.container) instanceof SignUpFragment);
        fillSignUp(run, "asha@example.org", "9800000001");
        click(run, "Sign Up", 3000);
        JSONObject user = new JSONObject(Portal.last("POST", "/api/users/sign_up").body).getJSONObject("user");
        assertEquals("asha@example.org", user.getString("email"));
        assertEquals("Rao", user.getString("lastname"));
        assertEquals("9800000001", user.getString("mobile"));
        // The test never types country_code 91 or IN, so the sign-up screen adds both itself.
        assertEquals("91", user.getString("country_code"));
        assertEquals("IN", user.getString("country_code_name"));
        assertEquals("k7", prefs.getToken());
        assertTrue(shown(run, R.id.container) instanceof OtpFragment);
        JSONObject otp = new JSONObject(Portal.last("POST", "/generate_code").body);
        assertEquals("k7", otp.getString("token"));
        assertEquals("9800000001", otp.getString("mobile"));
        assertEquals("OTP sent to your number", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signUpValidationStopsTheRequest() throws Exception {
        AppRun run = index("none", "none");
        tab(run, "Sign Up");
        // Each refusal is identified by its toast. "asha@example" fails the email check and the
        // five-digit number fails the ten-digit rule, and the final assert shows no sign-up post
        // for either.
        fillSignUp(run, "asha@example", "9800000001");
        click(run, "Sign Up", 300);
        assertEquals("Invalid Email Id", ShadowToast.getTextOfLatestToast());
        fillSignUp(run, "asha@example.org", "98000");
        click(run, "Sign Up", 300);
        assertEquals("Please Enter 10Digit Valid Mobile Number", ShadowToast.getTextOfLatestToast());
        assertNull(Portal.last("POST", "/api/users/sign_up"));
    }

    @Test
    public void signUpErrorIsShown() throws Exception {
        Portal.reply("POST", "/api/users/sign_up", "{\"code\":422,\"error\":\"Email has already been taken\"}");
        AppRun run = index("none", "none");
        tab(run, "Sign Up");
        fillSignUp(run, "asha@example.org", "9800000001");
        click(run, "Sign Up", 2000);
        assertEquals("Email has already been taken", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(run, R.id.container) instanceof SignUpFragment);
    }

    @Test
    public void passwordTipShowsBalloon() throws Exception {
        AppRun run = index("none", "none");
        tab(run, "Sign Up");
        click(run, "Password tips", 500);
        // The tip balloon is checked across every view held by the window manager, not only the
        // activity's layout.
        org.robolectric.shadows.ShadowWindowManagerImpl windows = org.robolectric.shadow.api.Shadow.extract(run.current.getWindowManager());
        boolean shown = false;
        for (View v : windows.getViews()) {
            shown |= HomeJobsTest.find(v, "Password should contain minimum of 1 number, and 1 character. Password length should be greater than 7.") != null;
        }
        assertTrue(shown);
    }

    @Test
    public void otpScreenRequestsCodeOnceAndResendsOnTap() throws Exception {
        // The token and number are seeded because the OTP screen opened from the splash extras has
        // no sign-up step to supply them.
        prefs.setToken("k7");
        prefs.setContactNumber("9800000001");
        Portal.reply("POST", "/generate_code", "{\"message\":\"OTP sent\"}");
        AppRun run = index("FromSplashOtpFragment", "OTPFRAGMENT");
        run.run(2000);
        JSONObject body = new JSONObject(Portal.last("POST", "/generate_code").body);
        // On this path change_number is sent as the string "true".
        assertEquals("true", body.getString("change_number"));
        assertEquals("9800000001", body.getString("mobile"));
        assertEquals("OTP sent", ShadowToast.getTextOfLatestToast());
        // Opening the screen sets this flag. verify and wrongOtpShowsError set it to true
        // themselves before opening.
        assertTrue(prefs.prefs.getBoolean(prefs.otpGeneratedKey, false));
        Portal.clearRequests();
        click(run, "Resend OTP", 2000);
        // Requests were cleared after the open, so exactly one request here means the resend tap
        // posted once and nothing else was sent in that time.
        assertEquals(1, Portal.requests().size());
    }

    /**
     * Seeds the token, the number and the generated flag, queues a positive verification and the
     * given account, submits 12345, and checks both recorded calls. With run.follow off, callers
     * read the requested activity from run.intents.
     */
    AppRun verify(String account) throws Exception {
        prefs.setToken("k7");
        prefs.setContactNumber("9800000001");
        prefs.editor.putBoolean(prefs.otpGeneratedKey, true).commit();
        Portal.reply("POST", "/verify_code", "{\"verified\":true}");
        Portal.reply("GET", "/api/users/account", account);
        AppRun run = index("FromSplashOtpFragment", "OTPFRAGMENT");
        run.follow = false;
        type(run, R.id.mEditOTPOne, "12345");
        click(run, "Submit OTP", 3000);
        JSONObject body = new JSONObject(Portal.last("POST", "/verify_code").body);
        assertEquals("12345", body.getString("otp"));
        assertEquals("9800000001", body.getString("mobile"));
        assertEquals("token=k7", Portal.last("GET", "/api/users/account").query);
        return run;
    }

    @Test
    public void verifiedNumberWithSocietyOpensHome() throws Exception {
        AppRun run = verify(ACCOUNT);
        // The account's society routes to CRMActivity. The stored society id is
        // selected_user_society 11, not the society object's id 3.
        assertEquals(CRMActivity.class.getName(), run.intents.get(0).getComponent().getClassName());
        assertEquals("11", String.valueOf(prefs.getUserSocietyId()));
    }

    @Test
    public void verifiedNumberWithoutSocietyOpensOnboarding() throws Exception {
        // The same account without its society object routes to OnBoardActivity instead.
        AppRun run = verify(ACCOUNT.replace(",\"society\":{\"id\":3,\"building_name\":\"Palm Court\"}", ""));
        assertEquals(OnBoardActivity.class.getName(), run.intents.get(0).getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wrongOtpShowsError() throws Exception {
        prefs.editor.putBoolean(prefs.otpGeneratedKey, true).commit();
        prefs.setContactNumber("9800000001");
        Portal.reply("POST", "/verify_code", "{\"verified\":false}");
        AppRun run = index("FromSplashOtpFragment", "OTPFRAGMENT");
        // A code of four digits is refused before anything is sent.
        type(run, R.id.mEditOTPOne, "1111");
        click(run, "Submit OTP", 500);
        assertEquals(app.getString(R.string.otp_verify_error), ShadowToast.getTextOfLatestToast());
        assertNull(Portal.last("POST", "/verify_code"));
        // Five digits pass the length check, but the negative reply brings the same error, and no
        // account fetch follows.
        type(run, R.id.mEditOTPOne, "11111");
        AppRun.reads(run.current.findViewById(R.id.mTextViewSubmitOTP));
        click(run, "Submit OTP", 2000);
        assertEquals(app.getString(R.string.otp_verify_error), ShadowToast.getTextOfLatestToast());
        assertNull(Portal.last("GET", "/api/users/account"));
    }

    /**
     * The OTP 4321 is the same code the forgot-password reply returns.
     */
    void resetFields(AppRun run, String confirm) {
        type(run, R.id.mEditTextOTP, "4321");
        type(run, R.id.mEditTextNewPassword, "newpass1");
        type(run, R.id.mEditTextConfirmPassword, confirm);
    }

    // from login
    @Test
    public void resetPasswordTwoStepsThenBackToLogin() throws Exception {
        Portal.reply("POST", "/api/users/forgot_password_otp", "{\"code\":200,\"message\":\"OTP sent\",\"otp\":\"4321\"}");
        AppRun run = index("FromSplashOpenLoginFragment", "LOGINFRAGMENT");
        type(run, R.id.mEditTextEmail, "9800000001");
        click(run, "Forgot Password", 2000);
        // Sending the OTP hides the send/resend section and shows the password section.
        click(run, "Send OTP", 2000);
        assertEquals(View.VISIBLE, run.current.findViewById(R.id.setPassword).getVisibility());
        assertEquals(View.GONE, run.current.findViewById(R.id.sendResendOtp).getVisibility());
        Portal.reply("POST", "/api/users/forgot_password_otp", "{\"code\":200,\"message\":\"Password changed\"}");
        resetFields(run, "newpass1");
        // The submit posts to the same path with verify_otp "1" and the confirmation password.
        click(run, "Submit", 2000);
        JSONObject body = new JSONObject(Portal.last("POST", "/api/users/forgot_password_otp").body);
        assertEquals("1", body.getString("verify_otp"));
        assertEquals("4321", body.getString("otp"));
        assertEquals("newpass1", body.getString("newpassword_confirm"));
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
        // After success the container returns to the login screen.
        assertTrue(shown(run, R.id.container) instanceof LoginFragment);
    }

    @Test
    public void changePasswordFinishesAndMismatchSendsNothing() throws Exception {
        AppRun run = new AppRun();
        // Opened directly with the mobileno extra, which the successful submit sends as mobile.
        run.start(new Intent(app, ChangePasswordActivity.class).putExtra("mobileno", "9800000001"));
        assertEquals("Change Password", ((TextView) run.current.findViewById(R.id.typeTXT)).getText().toString());
        resetFields(run, "other");
        click(run, "Submit", 300);
        assertEquals("The Password does not match.", ShadowToast.getTextOfLatestToast());
        // Passwords that differ only in letter case do not match either.
        resetFields(run, "NEWPASS1");
        click(run, "Submit", 300);
        assertEquals("The Password does not match.", ShadowToast.getTextOfLatestToast());
        assertNull(Portal.last("POST", "/api/users/forgot_password_otp"));
        Portal.reply("POST", "/api/users/forgot_password_otp", "{\"code\":200,\"message\":\"Password changed\"}");
        resetFields(run, "newpass1");
        click(run, "Submit", 2000);
        assertEquals("9800000001", new JSONObject(Portal.last("POST", "/api/users/forgot_password_otp").body).getString("mobile"));
        // Here success finishes the activity instead of switching fragments.
        assertTrue(run.current.isFinishing());
    }
}
