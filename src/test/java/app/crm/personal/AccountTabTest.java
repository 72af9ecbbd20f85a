/*
 * Robolectric tests cover the resident account tab: each test starts CRMActivity through
 * accountTab, which registers the status, role, account, module and personal-info replies and then
 * taps Account in the bottom navigation. Most tests then tap a row and check the fragment in
 * crmContainer, the requests Portal recorded, any started intents and the values kept in AppPrefs.
 * setUp seeds AppPrefs with a token and sign-in flags and clears MenuPermissions.instance, so
 * permissions loaded in an earlier test can't carry over. The account field lets a test replace
 * the account reply before accountTab runs. The helpers flip, shown and switchIn walk the view
 * tree to reach switches that carry no text of their own.
 */
package app.crm.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.Home.activity.CRMActivity;
import com.lorvarel.SunteckReality.Home.activity.IndexActivity;
import com.lorvarel.SunteckReality.R;

import com.lorvarel.SunteckReality.BottomTab.Account.Staff.MyStaffActivty;
import com.lorvarel.SunteckReality.BottomTab.Policy.activity.PoliciesActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import app.permissions.MenuPermissions;
import app.torvolin.list.TorvolinListFragment;

import java.io.File;
import java.io.FileOutputStream;
import app.prefs.AppPrefs;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import portal.Portal;

/** The account tab (profile, avatar, edit details, member directory, referrals, notification settings, IVR, project details, policy, Torvolin, sign-out). */
@RunWith(RobolectricTestRunner.class)
public class AccountTabTest {
    /**
     * Personal-info reply whose fields viewProfileShowsAndStoresDetails asserts.
     * viewAvatarOpensFullScreenImage adds an avatar by replacing "}"; because this JSON has
     * exactly one closing brace, the avatar is inserted exactly once.
     */
    static final String PROFILE = "{\"id\":5,\"firstname\":\"Asha\",\"lastname\":\"Rao\",\"email\":\"asha@example.org\",\"mobile\":\"9800000001\"}";
    /**
     * Account reply for an approved, verified member with one residence in society 3. That
     * residence gives the society_id=3 seen in later queries and the flat 101 shown in Project
     * Details.
     */
    static final String ACCOUNT = "{\"id\":5,\"firstname\":\"Asha\",\"lastname\":\"Rao\",\"email\":\"asha@example.org\","
            + "\"mobile\":\"9800000001\",\"number_verified\":1,\"approve\":true,\"spree_api_key\":\"tok1\",\"display_view\":\"Post Sales\","
            + "\"society\":{\"id\":3,\"building_name\":\"Palm Court\",\"url\":\"\"},\"user_flat\":{\"id\":21,\"block\":\"A\",\"flat\":\"101\"},"
            + "\"residences\":[{\"id\":7,\"society_id\":3,\"residence_type\":\"society\",\"block\":\"A\",\"flat\":\"101\",\"ownership\":\"owner\","
            + "\"society\":{\"id\":3,\"building_name\":\"Palm Court\",\"address1\":\"MG Road\",\"city\":\"Pune\",\"postcode\":\"411001\",\"state_id\":1},"
            + "\"address\":{\"city\":\"Pune\",\"zipcode\":\"411001\",\"state\":{\"id\":1,\"name\":\"MH\"}}}]}";
    /**
     * Role reply that grants index and show on three sections.
     */
    static final String ROLES = "{\"name\":\"resident\",\"permissions\":["
            + "{\"section\":\"spree_mysociety\",\"permission\":{\"index\":\"true\",\"show\":\"true\"}},"
            + "{\"section\":\"spree_noticeboards\",\"permission\":{\"index\":\"true\",\"show\":\"true\"}},"
            + "{\"section\":\"spree_complaints\",\"permission\":{\"index\":\"true\",\"show\":\"true\"}}]}";
    /**
     * Module reply listing two active, visible modules.
     */
    static final String MODULES = "{\"lock_fees\":["
            + "{\"id\":1,\"module\":\"NOTICEBOARD\",\"active\":true,\"visible\":true,\"fee_type\":\"fixed\",\"rate\":0},"
            + "{\"id\":2,\"module\":\"HELPDESK\",\"active\":true,\"visible\":true,\"fee_type\":\"fixed\",\"rate\":0}]}";

    Application app;
    AppPrefs prefs;
    /**
     * JUnit builds a new test instance for each test, so this field starts as ACCOUNT in every
     * test unless that test reassigns it.
     */
    String account = ACCOUNT;

    @Before
    public void setUp() throws Exception {
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        prefs = new AppPrefs(app);
        // A stored token with the logout and first-run flags off makes the stored session look
        // signed in past first run.
        prefs.setToken("tok1");
        prefs.setLogout(false);
        prefs.setFirstRun(false);
        prefs.setCountryCode("91");
        prefs.setCountryNameCode("IN");
        // Resets the shared permission holder so the role reply of this test is the one that is
        // loaded.
        MenuPermissions.instance = null;
    }

    /** Home loads for a signed-in, approved resident; the user taps the account tab of the bottom navigation. */
    AppRun accountTab() throws Exception {
        return accountTab(PROFILE);
    }

    /**
     * Replies must be registered before the activity starts because it fetches on launch. The 3000
     * ms run lets those loads finish, and the later 2000 ms run lets the account tab fill in.
     */
    AppRun accountTab(String profile) throws Exception {
        Portal.reply("GET", "/app_statuses_list.json", "{\"android_maintenance\":false,\"android_current_version\":\"1.0.0\",\"android_force_update\":false}");
        Portal.reply("GET", "/admin/get_role.json", ROLES);
        Portal.reply("GET", "/api/users/account", account);
        Portal.reply("GET", "/active_society_modules.json", MODULES);
        Portal.reply("GET", "/api/users/personal_info", profile);
        AppRun run = new AppRun();
        run.start(new Intent(app, CRMActivity.class));
        run.run(3000);
        AppRun.tap(run.current.findViewById(R.id.bottom_navigation), "Account");
        run.run(2000);
        return run;
    }

    /**
     * Returns the fragment currently hosted in crmContainer, which is how the tests tell which
     * account screen is open.
     */
    Fragment shown(AppRun run) {
        return ((CRMActivity) run.current).getSupportFragmentManager().findFragmentById(R.id.crmContainer);
    }

    String text(AppRun run, int id) {
        return ((TextView) run.current.findViewById(id)).getText().toString();
    }

    /** A user flips the switch in the list row that shows this label (the switch itself shows no word for AppRun.tap). */
    static void flip(ViewGroup list, String label) {
        // First finds the visible label. The climb then stops at the direct child of list, which
        // is the whole row, so the label has to lie inside list. Finally the first Switch in that
        // row is picked.
        View row = shown(list, label);
        assertNotNull("no row shows \"" + label + "\"", row);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        Switch toggle = switchIn(row);
        // Checks that the switch is visible, laid out with a width above zero and enabled, so the
        // test doesn't pass a click to a view the user could not reach.
        assertTrue("the switch beside \"" + label + "\" can't be tapped", toggle.isShown() && toggle.getWidth() > 0 && toggle.isEnabled());
        toggle.performClick();
    }


    /**
     * Depth-first search that returns the first shown TextView whose text equals label exactly.
     * Switch is itself a TextView, so switches are skipped; this keeps the search on the row's
     * label, not on the toggle.
     */
    static View shown(View v, String label) {
        if (v.isShown() && v instanceof TextView && !(v instanceof Switch) && label.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = shown(((ViewGroup) v).getChildAt(i), label);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search that includes v itself and returns the first Switch found, or null when
     * the subtree has none.
     */
    static Switch switchIn(View v) {
        if (v instanceof Switch) {
            return (Switch) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Switch s = switchIn(((ViewGroup) v).getChildAt(i));
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    /**
     * Taps the row with this text on the account tab, then runs 2000 ms so the opened screen can
     * load.
     */
    AppRun open(String row) throws Exception {
        AppRun run = accountTab();
        AppRun.tap(row);
        run.run(2000);
        return run;
    }

    @Test
    public void viewProfileShowsAndStoresDetails() throws Exception {
        AppRun run = accountTab();
        assertTrue(shown(run) instanceof PersonalInfoFragment);
        // The personal-info request carries only the token.
        assertEquals("token=tok1", Portal.last("GET", "/api/users/personal_info").query);
        assertEquals("Asha", text(run, R.id.mTextFirstName));
        assertEquals("Rao", text(run, R.id.mTextLastName));
        assertEquals("asha@example.org", text(run, R.id.mTextPersonalEmail));
        assertEquals("9800000001", text(run, R.id.mTextPersonalNunber));
        // Loading the profile also stores the mobile number in AppPrefs.
        assertEquals("9800000001", prefs.getContactNumber());
    }

    @Test
    public void editPersonalDetailsSendsUpdate() throws Exception {
        Portal.reply("PUT", "/api/users", "{\"id\":5,\"firstname\":\"Asha\"}");
        AppRun run = open("Edit");
        assertTrue(shown(run) instanceof EditPersonalInformationFragment);
        assertEquals("Rao", text(run, R.id.editTextLastName));
        // Replaces the prefilled last name before submitting.
        AppRun.type(((EditText) run.current.findViewById(R.id.editTextLastName)), "Menon");
        AppRun.tap("Submit");
        run.run(2000);
        Portal.Call call = Portal.last("PUT", "/api/users");
        assertNotNull(call);
        assertEquals("token=tok1", call.query);
        // The body wraps a user object that carries the edited last name along with the unchanged
        // email and mobile.
        JSONObject user = new JSONObject(call.body).getJSONObject("user");
        assertEquals("Menon", user.getString("lastname"));
        assertEquals("asha@example.org", user.getString("email"));
        assertEquals("9800000001", user.getString("mobile"));
        assertEquals("The personal details are updated", ShadowToast.getTextOfLatestToast());
        // A successful update shows a toast and returns to the profile view.
        assertTrue(shown(run) instanceof PersonalInfoFragment);
    }

    @Test
    public void editWithEmptyNameSendsNothing() throws Exception {
        AppRun run = open("Edit");
        // Clearing the first name fails validation, so a toast shows and no PUT is sent.
        AppRun.type(((EditText) run.current.findViewById(R.id.editTextFirstName)), "");
        AppRun.tap("Submit");
        run.run(500);
        assertEquals("Please Enter First Name", ShadowToast.getTextOfLatestToast());
        assertNull(Portal.last("PUT", "/api/users"));
    }

    @Test
    public void memberDirectoryListsApprovedMembers() throws Exception {
        Portal.reply("GET", "/approved_user_societies.json", "{\"user_societies\":[{\"id\":1,\"approve\":true,"
                + "\"user\":{\"id\":6,\"firstname\":\"Ravi\",\"lastname\":\"Shah\"},\"user_flat\":{\"block\":\"B\",\"flat\":\"202\"}}]}");
        AppRun run = open("Member Directory");
        assertTrue(shown(run) instanceof MembersDirectoryFragment);
        // The query puts society_id before token.
        assertEquals("society_id=3&token=tok1", Portal.last("GET", "/approved_user_societies.json").query);
        ListView list = run.current.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        // The row is built straight from the adapter, not read from laid-out children.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Ravi Shah", ((TextView) row.findViewById(R.id.mTextDirectoryName)).getText().toString());
        // Block and flat are joined with a slash: block B and flat 202 give B/202.
        assertEquals("B/202", ((TextView) row.findViewById(R.id.mTextNumber)).getText().toString());
    }

    @Test
    public void memberDirectoryNeedsASociety() throws Exception {
        // With no residences, the society id is stored as "blank", the error text shows and the
        // directory is never requested.
        account = "{\"id\":5,\"firstname\":\"Asha\",\"lastname\":\"Rao\",\"number_verified\":1,\"approve\":true,\"residences\":[]}";
        AppRun run = open("Member Directory");
        assertEquals("blank", prefs.getSocietyId());
        assertEquals(app.getString(R.string.not_in_society), text(run, R.id.errorMsg));
        assertNull(Portal.last("GET", "/approved_user_societies.json"));
    }

    @Test
    public void myReferralsListed() throws Exception {
        Portal.reply("GET", "/referrals.json", "{\"referrals\":[{\"id\":9,\"ref_name\":\"Kiran\",\"ref_phone\":\"9811111111\","
                + "\"created_at\":\"2026-01-05T10:00:00.000+05:30\",\"project_name\":\"Palm Court\",\"status\":\"open\",\"lead_stage\":\"New\"}]}");
        AppRun run = open("My Referral");
        assertTrue(shown(run) instanceof MyReferralFragment);
        assertEquals("token=tok1", Portal.last("GET", "/referrals.json").query);
        RecyclerView list = run.current.findViewById(R.id.recyclerView);
        assertEquals(1, list.getChildCount());
        assertEquals("Kiran", ((TextView) list.getChildAt(0).findViewById(R.id.mTextByReferal)).getText().toString());
        // The referral id 9 is shown with a leading '#'.
        assertEquals("#9", ((TextView) list.getChildAt(0).findViewById(R.id.mComplaintNo)).getText().toString());
    }

    @Test
    public void notificationSettingsShowOneSwitchPerModuleAndToggle() throws Exception {
        Portal.reply("GET", "/notification_choices.json", "{\"notification_choices\":["
                + "{\"id\":31,\"notif_type\":\"Helpdesk\",\"allowed\":true},{\"id\":32,\"notif_type\":\"Noticeboard\",\"allowed\":false},"
                + "{\"id\":33,\"notif_type\":\"Complaint\",\"allowed\":true}]}");
        AppRun run = open("Notification Settings");
        assertTrue(shown(run) instanceof NotificationSettingFragment);
        // Opening the settings posts a notification_choice whose society_id is the string "3".
        JSONObject choice = new JSONObject(Portal.last("POST", "/notification_choices.json").body).getJSONObject("notification_choice");
        assertEquals("3", choice.getString("society_id"));
        RecyclerView list = run.current.findViewById(R.id.mRecyclerView);
        // There is one row per entry in MenuPermissions.sectionNames, not one per choice in the
        // reply. The next check stops both counts from being zero.
        assertEquals(MenuPermissions.sectionNames.size(), list.getChildCount());
        assertTrue(list.getChildCount() > 0);
        // The test expects flipping the Helpdesk row to send a PATCH to choice 33 with allowed
        // true.
        flip(list, "Helpdesk");
        run.run(1500);
        Portal.Call patch = Portal.last("PATCH", "/notification_choices/33.json");
        // On failure, the message lists every recorded request.
        assertNotNull(Portal.requests().toString(), patch);
        assertEquals("token=tok1", patch.query);
        assertTrue(new JSONObject(patch.body).getBoolean("allowed"));
    }

    @Test
    public void ivrSwitchSendsChoice() throws Exception {
        Portal.reply("PUT", "/update_ivr_enabled.json", "{\"ivr_enabled\":true}");
        AppRun run = open("Notification Settings");
        Switch ivr = ((NotificationSettingFragment) shown(run)).ivrSwitch;
        // The IVR switch starts off.
        assertFalse(ivr.isChecked());
        AppRun.tap("IVR");
        run.run(1500);
        // The choice is sent as the integer 1 and stored in prefs as a boolean under
        // ivrEnabledKey.
        assertEquals(1, new JSONObject(Portal.last("PUT", "/update_ivr_enabled.json").body).getInt("ivr_enabled"));
        assertTrue(prefs.preferences.getBoolean(prefs.ivrEnabledKey, false));
    }

    @Test
    public void signOutClearsSessionAndOpensSignIn() throws Exception {
        AppRun run = open("Sign Out");
        // Sign Out first opens a confirmation dialog with the logout message.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.logout_dialog_message), org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
        AppRun.tap("Logout");
        run.run(2000);
        // Logging out leaves the stored token empty.
        assertEquals("", prefs.getToken());
        assertEquals(IndexActivity.class, run.current.getClass());
        // The sign-out flag survives, so the sign-in form opens at once.
        assertTrue(((androidx.fragment.app.FragmentActivity) run.current).getSupportFragmentManager()
                .findFragmentById(R.id.container) instanceof app.login.LoginFragment);
    }

    @Test
    public void changeAvatarFromGalleryCropsAndUploads() throws Exception {
        // Both permissions are granted up front, so the gallery flow is not held up by permission
        // prompts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Portal.reply("PUT", "/api/users", "{\"code\":200}");
        AppRun run = open("Profile photo");
        Activity home = run.current;
        AppRun.tap("Open Gallery");
        // The pick intent is recorded on the home activity's shadow, since it is started for a
        // result.
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Writes a real 40 by 40 PNG, so the cropper has an image it can decode.
        File photo = new File(app.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning the file Uri as the pick result makes home start CropImageActivity for a
        // result.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The cropper is built separately from the recorded intent. Its result code and result
        // intent are then handed back to home as the crop result.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        AppRun.tap(cropper.getWindow().getDecorView(), "Crop");
        shadowOf(home).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        run.run(2000);
        Portal.Call call = Portal.last("PUT", "/api/users");
        assertNotNull(call);
        assertEquals("token=tok1", call.query);
        // The avatar string is checked only by its length, which must be above 20.
        assertTrue(new JSONObject(call.body).getJSONObject("user").getString("avatar").length() > 20);
    }

    @Test
    public void projectDetailsShowsResidenceReadOnly() throws Exception {
        AppRun run = open("Project Details");
        assertTrue(shown(run) instanceof SocietyDetailFragment);
        assertEquals("Palm Court", text(run, R.id.mEditTextSocietyName));
        assertEquals("101", text(run, R.id.mEditTextSocietyFlatNumber));
        // The residence is read-only: the name field is disabled and the submit button is gone.
        assertFalse(run.current.findViewById(R.id.mEditTextSocietyName).isEnabled());
        assertEquals(View.GONE, run.current.findViewById(R.id.mButtonSocietyDetailSubmit).getVisibility());
    }

    @Test
    public void policyOpensPolicyPage() throws Exception {
        AppRun run = open("Policy");
        Intent policy = run.intents.get(run.intents.size() - 1);
        assertEquals(PoliciesActivity.class.getName(), policy.getComponent().getClassName());
        // The policy screen receives the privacy link and title from string resources.
        assertEquals(app.getString(R.string.privacy_link), policy.getStringExtra("SectionURL"));
        assertEquals(app.getString(R.string.privacy_policy), policy.getStringExtra("SectionName"));
    }

    @Test
    public void torvolinOpensList() throws Exception {
        AppRun run = open("Torvolin");
        assertTrue(shown(run) instanceof TorvolinListFragment);
        // The toolbar title is a static view on CRMActivity.
        assertEquals("Torvolin", CRMActivity.toolbarTitle.getText().toString());
    }

    @Test
    public void myStaffOpensForApprovedMember() throws Exception {
        AppRun run = accountTab();
        run.follow = false;
        AppRun.tap("My Staff");
        run.run(500);
        assertEquals(MyStaffActivty.class.getName(), run.intents.get(run.intents.size() - 1).getComponent().getClassName());
    }

    @Test
    public void myStaffNeedsApproval() throws Exception {
        AppRun run = accountTab();
        // Approval is turned off after the tab has loaded, so the check made when My Staff is
        // tapped must read the current prefs.
        prefs.setApproved(false);
        run.follow = false;
        int before = run.intents.size();
        AppRun.tap("My Staff");
        run.run(500);
        assertEquals(app.getString(R.string.permission_aprrove), ShadowToast.getTextOfLatestToast());
        // Refusal shows the approval toast and starts no activity, so the intent count stays the
        // same.
        assertEquals(before, run.intents.size());
    }

    @Test
    public void viewAvatarOpensFullScreenImage() throws Exception {
        // Adds an avatar URL to the profile reply so that View Image has something to open.
        AppRun run = accountTab(PROFILE.replace("}", ",\"avatar\":{\"url\":\"https://www.portal.example/uploads/a.png\"}}"));
        run.follow = false;
        AppRun.tap("Profile photo");
        run.run(300);
        // View Image is found inside the latest dialog's window, not inside the activity.
        AppRun.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "View Image");
        run.run(300);
        Intent view = run.intents.get(run.intents.size() - 1);
        assertEquals(com.lorvarel.SunteckReality.CommonFiles.utils.ShowImage.class.getName(), view.getComponent().getClassName());
        // The avatar URL is passed unchanged to the full-screen image screen.
        assertEquals("https://www.portal.example/uploads/a.png", view.getStringExtra("imageUrlString"));
    }
}
