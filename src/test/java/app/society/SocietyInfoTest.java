/*
 * Exercises the society information screens against scripted server replies: the read-only About
 * Complex page, its admin edit, the quick-call directory, switching the active society, the member
 * directory and the referral list. A screen is reached by one of two routes. openModule builds
 * roles and active modules in memory and opens the module screen directly. home and myAccount
 * start the real home activity with replies for its start-up requests and then navigate by
 * tapping. roles and modules produce the JSON those permission classes read: every listed section
 * gets full rights, and every listed module is active and visible. setUp stores a signed-in,
 * approved session for society 3 and user 5.
 */
package app.society;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.Admin.AdminActivity;
import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.Home.activity.CRMActivity;
import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.modulepermission.ModulePermission;

import java.util.ArrayList;
import java.util.Arrays;

import app.permissions.MenuPermissions;
import app.permissions.ModulePermissionManager;
import app.prefs.AppPrefs;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import portal.Portal;

/** Society information: about complex, admin edit, quick-call directory, switch society, members, referrals. */
@RunWith(RobolectricTestRunner.class)
public class SocietyInfoTest {
    /**
     * This account carries a user flat A/101 in the society whose label the switcher is opened by.
     */
    static final String ACCOUNT = "{\"id\":5,\"firstname\":\"Asha\",\"lastname\":\"Rao\",\"email\":\"asha@example.org\","
            + "\"mobile\":\"9800000001\",\"number_verified\":1,\"approve\":true,\"spree_api_key\":\"tok1\","
            + "\"society\":{\"id\":3,\"building_name\":\"Palm Court\",\"url\":\"\"},\"user_flat\":{\"id\":8,\"block\":\"A\",\"flat\":\"101\"},\"residences\":[{\"id\":77,\"society_id\":3}]}";
    /**
     * Society details with a distinct value in each field, so each field read back or sent can be
     * told apart.
     */
    static final String SOCIETY = "{\"society\":{\"building_name\":\"Palm Court\",\"address1\":\"1 Palm Rd\",\"address2\":\"\",\"area\":\"Andheri\","
            + "\"city\":\"Mumbai\",\"postcode\":\"400053\",\"state\":\"MH\",\"country\":\"India\",\"registration\":\"REG-9\",\"residents\":\"120\","
            + "\"established\":\"2001-04-01\",\"description\":\"Two towers\"}}";

    Application app;
    AppPrefs prefs;

    @Before
    public void setUp() throws Exception {
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        prefs = new AppPrefs(app);
        prefs.setToken("tok1");
        prefs.setSocietyId("3");
        prefs.setUserId("5");
        prefs.setApproved(true);
        prefs.setDisplayView(1);
    }

    /**
     * Each section gets index, create, show and admin set to the string true, and with no sections
     * the array is empty. For example, roles("a", "b") yields two entries with one comma between
     * them, because the separator is added before every entry except the first.
     */
    static String roles(String... sections) {
        StringBuilder sb = new StringBuilder("{\"name\":\"resident\",\"permissions\":[");
        for (int i = 0; i < sections.length; i++) {
            sb.append(i == 0 ? "" : ",").append("{\"section\":\"").append(sections[i])
                    .append("\",\"permission\":{\"index\":\"true\",\"create\":\"true\",\"show\":\"true\",\"admin\":\"true\"}}");
        }
        return sb.append("]}").toString();
    }

    /**
     * Module ids are numbered from 1 in argument order, so modules("X", "Y") gives ids 1 and 2.
     */
    static String modules(String... names) {
        StringBuilder sb = new StringBuilder("{\"code\":200,\"lock_fees\":[");
        for (int i = 0; i < names.length; i++) {
            sb.append(i == 0 ? "" : ",").append("{\"id\":").append(i + 1).append(",\"module\":\"").append(names[i])
                    .append("\",\"active\":true,\"visible\":true}");
        }
        return sb.append("]}").toString();
    }

    /** The role and module replies as the app loads them at home, then the module's screen. */
    AppRun openModule(String name, String section, String module) throws Exception {
        // The static instance is dropped and rebuilt from roles(section), and the module list is
        // loaded from modules(module). The screen therefore sees exactly the one section and one
        // module the test names.
        MenuPermissions.instance = null;
        MenuPermissions.getInstance().initialize(app, roles(section));
        ModulePermissionManager.getInstance().loadPermissions(app, new Gson().fromJson(modules(module), ModulePermission.class));
        // The menu list holds only the module name that is passed to the screen below.
        MenuPermissions.menuItems = new ArrayList<>(Arrays.asList(name));
        AppRun run = new AppRun();
        // The module name is passed as an extra that matches the single menu item set above.
        run.start(new Intent(app, MySocietyActivity.class).putExtra("moduleName", name));
        run.run(2500);
        return run;
    }

    @Test
    public void aboutComplexShowsTheSocietyReadOnly() throws Exception {
        Portal.reply("GET", "/societies/3.json", SOCIETY);
        AppRun run = openModule("My Community", "spree_about_complex", "ABOUTCOMPLEX");
        // The society is fetched with the stored id 3 in the path and only the token in the query.
        assertEquals("token=tok1", Portal.last("GET", "/societies/3.json").query);
        assertEquals("Palm Court", ((TextView) run.current.findViewById(R.id.societyNameValue)).getText().toString());
        assertEquals("REG-9", ((TextView) run.current.findViewById(R.id.registrationValue)).getText().toString());
        assertEquals("Two towers", ((TextView) run.current.findViewById(R.id.descriptionValue)).getText().toString());
        // With only the about-complex section granted, the submit button stays gone.
        assertEquals(View.GONE, run.current.findViewById(R.id.submit).getVisibility());
    }

    @Test
    public void adminEditsComplexDetails() throws Exception {
        Portal.reply("GET", "/societies/3.json", SOCIETY);
        // The PUT echoes the same society so that the save receives a normal reply.
        Portal.reply("PUT", "/societies/3.json", SOCIETY);
        Portal.reply("GET", "/admin/get_role.json", roles("spree_society_admin", "spree_about_complex"));
        Portal.reply("GET", "/active_society_modules.json", modules("ABOUTCOMPLEX"));
        // Unlike openModule, permissions here come from the scripted role and module replies
        // rather than being set in memory.
        MenuPermissions.instance = null;
        new MenuPermissions();
        AppRun run = new AppRun();
        // The admin screen is opened at position 0 for the community module; the visible submit
        // button confirms the page is editable.
        run.start(new Intent(app, AdminActivity.class).putExtra("AdminActivityPosition", 0).putExtra("moduleName", "My Community"));
        run.run(3000);
        assertEquals(View.VISIBLE, run.current.findViewById(R.id.submit).getVisibility());
        AppRun.type(((EditText) run.current.findViewById(R.id.descriptionValue)), "Two towers and a club");
        AppRun.tap("Submit");
        run.run(1500);
        // The body nests the fields under society. Fields the user did not touch, registration and
        // residents, must still be sent with their loaded values.
        JSONObject sent = new JSONObject(Portal.last("PUT", "/societies/3.json").body).getJSONObject("society");
        assertEquals("Two towers and a club", sent.getString("description"));
        assertEquals("REG-9", sent.getString("registration"));
        assertEquals("120", sent.getString("residents"));
    }

    @Test
    public void quickCallDialsTheContact() throws Exception {
        Portal.reply("GET", "/public_directories.json", "{\"code\":200,\"public_directories\":[{\"id\":1,\"firstname\":\"Main\",\"lastname\":\"Gate\","
                + "\"mobile\":\"9800000009\",\"email\":\"gate@example.org\",\"nature\":\"Security\"}]}");
        // Granting CALL_PHONE first lets the test expect ACTION_CALL as the next started activity.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        AppRun run = openModule("My Directory", "spree_quick_calls", "QUICK_CALL");
        // The query puts society before token, and the assertion compares the exact string.
        assertEquals("society_id=3&token=tok1", Portal.last("GET", "/public_directories.json").query);
        // A hidden progress bar shows that loading finished before the row is tapped.
        assertEquals(View.GONE, run.current.findViewById(R.id.mProgressBarView).getVisibility());
        // The row is found by the contact's first and last names joined with a space.
        AppRun.tap(run.current.findViewById(R.id.listView), "Main Gate");
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("9800000009", ((TextView) popup.findViewById(R.id.numberTXT)).getText().toString());
        AppRun.tap("Call");
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number shown in the popup is passed on as a tel: URI.
        assertEquals("tel:9800000009", call.getDataString());
    }

    /** Home after sign-in, with the replies a signed-in resident gets. */
    AppRun home() throws Exception {
        // Home is given a maintenance flag of false, the account above, a role with only the
        // mysociety section, and a single active notice module.
        Portal.reply("GET", "/app_statuses_list.json", "{\"android_maintenance\":false}");
        Portal.reply("GET", "/api/users/account", ACCOUNT);
        Portal.reply("GET", "/admin/get_role.json", roles("spree_mysociety"));
        Portal.reply("GET", "/active_society_modules.json", modules("NOTICEBOARD"));
        MenuPermissions.instance = null;
        AppRun run = new AppRun();
        run.start(new Intent(app, CRMActivity.class));
        run.run(3000);
        return run;
    }

    AppRun myAccount(String row) throws Exception {
        AppRun run = home();
        // Account is tapped inside the bottom navigation, so a label with the same text elsewhere
        // is not matched.
        AppRun.tap(run.current.findViewById(R.id.bottom_navigation), "Account");
        run.run(1500);
        // The row label chooses which account screen opens, and the 2.5 seconds of run time covers
        // its list request.
        AppRun.tap(row);
        run.run(2500);
        return run;
    }

    @Test
    public void switchingSocietyStoresItAndReopensHome() throws Exception {
        Portal.reply("GET", "/user_approved_societies.json", "{\"user_societies\":["
                + "{\"id\":77,\"id_society\":\"3\",\"society\":{\"id\":3,\"building_name\":\"Palm Court\"},\"user_flat\":{\"id\":8,\"block\":\"A\",\"flat\":\"101\",\"society_flat\":{\"id\":31}}},"
                + "{\"id\":78,\"id_society\":\"4\",\"society\":{\"id\":4,\"building_name\":\"Lake View\"},\"user_flat\":{\"id\":9,\"block\":\"B\",\"flat\":\"202\",\"society_flat\":{\"id\":32}}}]}");
        Portal.reply("GET", "/change_user_society.json", "{\"id\":78,\"user_flat\":{\"id\":9}}");
        AppRun run = home();
        // follow is switched off before switching, and the test then checks the last recorded
        // intent in run.intents rather than the current activity.
        run.follow = false;
        // The switcher is opened by tapping the current label, built as block/flat-building.
        AppRun.tap("A/101-Palm Court");
        run.run(300);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        assertEquals(2, list.getChildCount());
        AppRun.tap(list, "B/202-Lake View");
        run.run(2000);
        // Choosing the second row sends its user society id 78, not its society id 4.
        assertEquals("token=tok1&user_society_id=78", Portal.last("GET", "/change_user_society.json").query);
        // Afterwards the society id is stored as the string "4", and the user society id as the
        // number 78.
        assertEquals("4", prefs.getSocietyId());
        assertEquals(78, prefs.getUserSocietyId());
        // The last recorded intent targets the home activity again.
        assertEquals(CRMActivity.class.getName(), run.intents.get(run.intents.size() - 1).getComponent().getClassName());
    }

    @Test
    public void membersDirectoryListsApprovedMembers() throws Exception {
        Portal.reply("GET", "/approved_user_societies.json", "{\"user_societies\":["
                + "{\"id\":77,\"user\":{\"id\":5,\"firstname\":\"Asha\",\"lastname\":\"Rao\"},\"user_flat\":{\"block\":\"A\",\"flat\":\"101\"}},"
                + "{\"id\":79,\"user\":{\"id\":6,\"firstname\":\"Vik\",\"lastname\":\"Shah\"},\"user_flat\":{\"block\":\"A\",\"flat\":\"102\"}}]}");
        AppRun run = myAccount("Member Directory");
        ListView list = run.current.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        // The row at position 1 is built straight from the adapter rather than found on screen, so
        // the check does not depend on layout.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Vik Shah", ((TextView) row.findViewById(R.id.mTextDirectoryName)).getText().toString());
        // The flat is shown as block/flat, here A/102.
        assertEquals("A/102", ((TextView) row.findViewById(R.id.mTextNumber)).getText().toString());
    }

    @Test
    public void myReferralsAreListed() throws Exception {
        Portal.reply("GET", "/referrals.json", "{\"referrals\":[{\"id\":31,\"ref_name\":\"Neha\",\"ref_phone\":\"9800000003\","
                + "\"created_at\":\"2026-11-02T10:00:00.000+05:30\",\"project_name\":\"Palm Court II\",\"lead_stage\":\"Site visit\",\"status\":\"Open\"}]}");
        AppRun run = myAccount("My Referral");
        // Referrals are requested with the token alone.
        assertEquals("token=tok1", Portal.last("GET", "/referrals.json").query);
        RecyclerView list = run.current.findViewById(R.id.recyclerView);
        assertEquals(1, list.getChildCount());
        assertEquals("Neha", ((TextView) list.getChildAt(0).findViewById(R.id.mTextByReferal)).getText().toString());
        // The referral id is shown with a leading #, here #31.
        assertEquals("#31", ((TextView) list.getChildAt(0).findViewById(R.id.mComplaintNo)).getText().toString());
    }
}
