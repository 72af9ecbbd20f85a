/*
 * These tests follow the app from its launcher intent through the session check, device
 * registration, sign-in and notification taps. launch() builds the launcher intent, merges
 * optional extras into it and runs it for a given time. signInScreen() and signIn() drive the
 * sign-in form on IndexActivity. tapAfterSession() starts with a saved session and tap extras. It
 * sets follow to false, so the single intent the app starts is returned for inspection rather than
 * opened. setUp clears replies and recorded requests, so each test registers only the replies it
 * needs.
 */
package com.lorvarel.SunteckReality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvarel.SunteckReality.CommonFiles.LocalDataBase.StaffDataBase;
import com.lorvarel.SunteckReality.Home.activity.CRMActivity;
import com.lorvarel.SunteckReality.Home.activity.IndexActivity;
import com.lorvarel.SunteckReality.ResidentUser.Notice.activity.NoticeDetailActivity;
import com.lorvarel.SunteckReality.Splash.SplashActivity;

import app.database.dao.NotificationDaoImpl;
import app.prefs.AppPrefs;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import portal.Portal;

/** The start path: process start, session check, device registration, sign-in, notification taps. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The account reply has id 5, which matches the "user_id" extra in tap(), and society id 3.
     * One test makes its unverified variant by replacing the exact text "\"number_verified\":1",
     * so that substring must stay as written.
     */
    static final String ACCOUNT = "{\"id\":5,\"firstname\":\"Asha\",\"lastname\":\"Rao\",\"email\":\"asha@example.org\","
            + "\"mobile\":\"9800000001\",\"number_verified\":1,\"approve\":true,\"spree_api_key\":\"k9\","
            + "\"society\":{\"id\":3,\"building_name\":\"Palm Court\",\"url\":\"\"},\"residences\":[]}";

    Application app;
    AppPrefs prefs;

    @Before
    public void setUp() throws Exception {
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        prefs = new AppPrefs(app);
    }

    /**
     * millis is how long AppRun runs the launched app before the caller inspects run.current.
     */
    AppRun launch(Intent extras, long millis) throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // With null extras, this is a plain launcher start.
        if (extras != null) {
            launch.putExtras(extras);
        }
        AppRun run = new AppRun();
        run.start(launch);
        run.run(millis);
        return run;
    }

    @Test
    public void processStartSetsUpSession() {
        // Both static fields are set when the process starts, before any activity runs, so no
        // launch is needed here.
        assertNotNull(LorvarelApplication.userSession);
        assertEquals(app, LorvarelApplication.instance);
    }

    @Test
    public void noSavedTokenRestsOnSignIn() throws Exception {
        AppRun run = launch(null, 3000);
        assertEquals(IndexActivity.class, run.current.getClass());
        // With no token stored, no account request may be sent at all.
        assertNull(Portal.last("GET", "/api/users/account"));
    }

    @Test
    public void savedTokenChecksAccountAndOpensHome() throws Exception {
        prefs.setToken("tok1");
        Portal.reply("GET", "/api/users/account", ACCOUNT);
        AppRun run = launch(null, 4000);
        // The stored token travels as the only query parameter of the account check.
        assertEquals("token=tok1", Portal.last("GET", "/api/users/account").query);
        assertEquals(CRMActivity.class, run.current.getClass());
        // The account's numeric id 5 is kept as the string "5", and the first name is kept too.
        assertEquals("5", prefs.getUserId());
        assertEquals("Asha", prefs.getFirstName());
    }

    @Test
    public void unverifiedNumberOpensOtpScreen() throws Exception {
        prefs.setToken("tok1");
        Portal.reply("GET", "/api/users/account", ACCOUNT.replace("\"number_verified\":1", "\"number_verified\":0"));
        AppRun run = launch(null, 4000);
        assertEquals(IndexActivity.class, run.current.getClass());
        // The OTP screen is IndexActivity, told apart only by this extra's value "OTPFRAGMENT".
        assertEquals("OTPFRAGMENT", run.current.getIntent().getStringExtra("FromSplashOtpFragment"));
    }

    @Test
    public void splashRegistersDeviceWithInstanceToken() throws Exception {
        prefs.setToken("tok1");
        AppRun run = launch(null, 3000);
        // No reply is registered for this path; the test checks only the recorded request.
        Portal.Call call = Portal.last("POST", "/user_devices.json");
        assertNotNull(call);
        assertEquals("token=tok1", call.query);
        JSONObject device = new JSONObject(call.body).getJSONObject("user_device");
        assertEquals("android", device.getString("device_type"));
        // The key sent must equal the id kept in prefs, and the next check requires that it is not
        // empty.
        assertEquals(prefs.getGcmId(), device.getString("gcm_key"));
        assertTrue(device.getString("gcm_key").length() > 0);
    }

    AppRun signInScreen() throws Exception {
        AppRun run = launch(null, 3000);
        assertEquals(IndexActivity.class, run.current.getClass());
        return run;
    }

    void signIn(AppRun run, String email, String password) throws Exception {
        AppRun.type(((EditText) run.current.findViewById(R.id.mEditTextEmail)), email);
        AppRun.type(((EditText) run.current.findViewById(R.id.mEditTextPassword)), password);
        // Taps the "Sign In" text inside R.id.container, then lets the requests finish for 3000
        // ms.
        AppRun.tap(run.current.findViewById(R.id.container), "Sign In");
        run.run(3000);
    }

    @Test
    public void signInFetchesRoleAndAccountThenOpensHome() throws Exception {
        // The sign-in reply carries spree_api_key "k9". The role and account requests that follow
        // must use "k9", not an older token, and "k9" must end up stored.
        Portal.reply("POST", "/api/users/sign_in", "{\"code\":200,\"id\":\"5\",\"spree_api_key\":\"k9\"}");
        Portal.reply("GET", "/admin/get_role.json", "{\"roles\":[]}");
        Portal.reply("GET", "/api/users/account", ACCOUNT);
        AppRun run = signInScreen();
        signIn(run, "asha@example.org", "secret1");
        JSONObject user = new JSONObject(Portal.last("POST", "/api/users/sign_in").body).getJSONObject("user");
        assertEquals("asha@example.org", user.getString("email"));
        assertEquals("secret1", user.getString("password"));
        assertEquals("token=k9", Portal.last("GET", "/admin/get_role.json").query);
        assertEquals("token=k9", Portal.last("GET", "/api/users/account").query);
        assertEquals("k9", prefs.getToken());
        assertEquals(CRMActivity.class, run.current.getClass());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        // The failure comes as code 401 inside the JSON body, and its "error" text becomes the
        // toast.
        Portal.reply("POST", "/api/users/sign_in", "{\"code\":401,\"error\":\"Invalid email or password\"}");
        AppRun run = signInScreen();
        signIn(run, "asha@example.org", "wrong");
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        // The typed password shows as dots until "Show Password"; the ready "Sign In" reads white on its colour.
        EditText password = run.current.findViewById(R.id.mEditTextPassword);
        assertTrue(password.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        AppRun.tap("Show Password");
        assertFalse(password.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        TextView button = run.current.findViewById(R.id.mButtonSignIn);
        assertEquals(android.graphics.Color.WHITE, button.getCurrentTextColor());
        // The button background must be a ColorDrawable; a different drawable type makes this cast
        // throw.
        assertNotEquals(android.graphics.Color.WHITE, ((android.graphics.drawable.ColorDrawable) button.getBackground()).getColor());
        // After a failed sign-in, no role request is sent and the screen stays on IndexActivity.
        assertNull(Portal.last("GET", "/admin/get_role.json"));
        assertEquals(IndexActivity.class, run.current.getClass());
    }

    @Test
    public void emptyFieldsShowFormMessageAndSendNothing() throws Exception {
        AppRun run = signInScreen();
        // An empty email gives the blank-field resource string, and an empty password gives a
        // literal message. In neither case does a sign-in request go out.
        signIn(run, "", "secret1");
        assertEquals(app.getString(R.string.login_blank_field_error), ShadowToast.getTextOfLatestToast());
        signIn(run, "asha@example.org", "");
        assertEquals("Please Enter Valid Password", ShadowToast.getTextOfLatestToast());
        assertNull(Portal.last("POST", "/api/users/sign_in"));
    }

    /**
     * The type-specific key is put last, so a key of "user_id" replaces the default "5". For
     * example, ("allnotices", "user_id", "6") yields a user_id of "6".
     */
    Intent tap(String ntype, String key, String id) {
        Intent extras = new Intent();
        extras.putExtra("ntype", ntype);
        extras.putExtra("user_id", "5");
        extras.putExtra("title", "Water cut");
        extras.putExtra("message", "No water on Sunday");
        extras.putExtra(key, id);
        return extras;
    }

    Intent tapAfterSession(String ntype, String key, String id) throws Exception {
        // Sets up a saved, signed-in session, so the account check succeeds before the tap is
        // handled.
        prefs.setToken("tok1");
        prefs.setLogout(false);
        Portal.reply("GET", "/api/users/account", ACCOUNT);
        AppRun run = new AppRun();
        // With follow off, intents the app starts are collected in run.intents instead of being
        // opened.
        run.follow = false;
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch.putExtras(tap(ntype, key, id));
        run.start(launch);
        run.run(4000);
        // The intent list is the failure message, so a wrong count shows what was started.
        assertEquals(run.intents.toString(), 1, run.intents.size());
        return run.intents.get(0);
    }

    @Test
    public void notificationTapOpensItsScreenAndKeepsTheNotification() throws Exception {
        Intent target = tapAfterSession("allnotices", "notice_id", "42");
        assertEquals(NoticeDetailActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("42", target.getStringExtra("notice_id"));
        // The notification flag is passed as the string "true", not as a boolean extra.
        assertEquals("true", target.getStringExtra("notification"));
        NotificationDaoImpl dao = (NotificationDaoImpl) StaffDataBase.getInstance(app).getStaffDao();
        // The tapped notification must be stored; it is looked up by notice_id "42" and its
        // message is compared.
        assertEquals("No water on Sunday", dao.getAll(new androidx.sqlite.db.SimpleSQLiteQuery("SELECT * FROM NotificationDatabase WHERE notice_id = ?", new Object[] {"42"})).get(0).getMessage());
    }

    @Test
    public void notificationRoutingByType() throws Exception {
        assertEquals("com.lorvarel.SunteckReality.CommonFiles.pushnotification.UpdateAppActivity",
                tapAfterSession("updateapp", "force_close", "true").getComponent().getClassName());
        // Only recorded requests are cleared between taps. tapAfterSession registers the account
        // reply again each time.
        Portal.clearRequests();
        assertEquals(CRMActivity.class.getName(),
                tapAfterSession("approvedonsociety", "dep_id", "3").getComponent().getClassName());
        Portal.clearRequests();
        // Here user_id becomes "6" while the account is 5, so a notice meant for another user
        // opens home instead of the notice.
        assertEquals("another user's notification opens home", CRMActivity.class.getName(),
                tapAfterSession("allnotices", "user_id", "6").getComponent().getClassName());
    }
}
