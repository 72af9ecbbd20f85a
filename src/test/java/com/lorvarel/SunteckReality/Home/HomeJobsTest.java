/*
 * Tests the CRMActivity home screen from its startup checks through its grid, drawer, tabs,
 * banners and dialogs. replies registers the five GET stubs that startup needs, start launches
 * CRMActivity and runs it for 3000, and home does both with the default JSON. Tests that need a
 * variant either pass edited copies of STATUS or ACCOUNT to replies, or call Portal.reply on the
 * same path after replies. The later reply is the one served, as emptyModuleListShowsDefaultGrid
 * relies on. The static helpers tapWhere, drawer and swipeLeft are also used by other test
 * classes.
 */
package com.lorvarel.SunteckReality.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.BottomTab.Policy.activity.PoliciesActivity;
import com.lorvarel.SunteckReality.CommonFiles.Contact.activity.MainContactListActivity;
import com.lorvarel.SunteckReality.Home.activity.CRMActivity;
import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Gallery.activity.GallaryActivity;

import app.documents.DocumentFragment;
import app.permissions.MenuPermissions;
import app.permissions.PaymentGateway;
import app.prefs.AppPrefs;
import app.ui.about.AboutUsFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import portal.Portal;

/** Change password from profile, status gate, session refresh, modules and grid, payment gateway, important notices,
 *  banners, society switch, flat feedback, grid taps, drawer items (about, feedback, rate, share), documents tab, pull-to-refresh. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * STATUS is a status with no maintenance and no forced update at version 1.0.1. Tests derive
     * variants with String.replace. For example, current version "1.0.33" brings the update
     * dialog, and android_force_update true hides its skip option.
     */
    static final String STATUS = "{\"android_maintenance\":false,\"android_current_version\":\"1.0.1\",\"android_force_update\":false,"
            + "\"file_url\":\"\",\"approval_pending_file_url\":\"\",\"not_associated_file_url\":\"\"}";
    /**
     * Each section grants index only. Tests add sections by replacing "]}", which appears only
     * once, at the very end of this string.
     */
    static final String ROLES = "{\"name\":\"member\",\"permissions\":["
            + "{\"section\":\"spree_mysociety\",\"permission\":{\"index\":\"true\"}},"
            + "{\"section\":\"spree_noticeboards\",\"permission\":{\"index\":\"true\"}},"
            + "{\"section\":\"spree_events\",\"permission\":{\"index\":\"true\"}}]}";
    /**
     * display_view "Post Sales" ends up as getDisplayView() == 1. user_flat id 21 ends up as
     * getSocietyFlatId() == 21. The residences array is what userWithoutResidenceSeesOtherProjects
     * empties.
     */
    static final String ACCOUNT = "{\"id\":5,\"firstname\":\"Asha\",\"lastname\":\"Rao\",\"mobile\":\"9800000001\","
            + "\"number_verified\":1,\"approve\":true,\"display_view\":\"Post Sales\",\"selected_user_society\":11,"
            + "\"society\":{\"id\":3,\"building_name\":\"Palm Court\",\"url\":\"\"},"
            + "\"user_flat\":{\"id\":21,\"block\":\"A\",\"flat\":\"101\",\"ivr_enabled\":false},"
            + "\"residences\":[{\"id\":7,\"society_id\":3,\"block\":\"A\",\"flat\":\"101\",\"society\":{\"id\":3,\"building_name\":\"Palm Court\"}}]}";
    /**
     * These two modules give the default grid of exactly "Notice Board" and "My Events".
     */
    static final String MODULES = "{\"lock_fees\":[{\"module\":\"NOTICEBOARD\",\"active\":true,\"visible\":true},"
            + "{\"module\":\"EVENT\",\"active\":true,\"visible\":true}]}";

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
        prefs.setLogout(false);
        prefs.setUsername("asha@example.org");
        // The password is written straight under passwordKey, because the session refresh posts
        // the stored username and password to /api/users/sign_in.
        prefs.editor.putString(prefs.passwordKey, "secret1").commit();
        prefs.setFeedbackGiven(true);
        // MenuPermissions.instance is cleared so that each test starts without roles from an
        // earlier test. MenuPermissions.userRole is checked directly in
        // homeLoadsSessionModulesAndGrid.
        MenuPermissions.instance = null;
    }

    void replies(String status, String account) {
        Portal.reply("GET", "/app_statuses_list.json", status);
        Portal.reply("GET", "/admin/get_role.json", ROLES);
        Portal.reply("GET", "/api/users/account", account);
        Portal.reply("GET", "/active_society_modules.json", MODULES);
        // The "paytm" gateway reply is what sets MenuPermissions.userRole to PaymentGateway.paytm.
        Portal.reply("GET", "/active_pg.json", "{\"pg\":\"paytm\"}");
    }

    AppRun home() throws Exception {
        replies(STATUS, ACCOUNT);
        return start();
    }

    AppRun start() throws Exception {
        AppRun run = new AppRun();
        run.start(new Intent(app, CRMActivity.class));
        run.run(3000);
        return run;
    }

    static Fragment shown(AppRun run) {
        return ((AppCompatActivity) run.current).getSupportFragmentManager().findFragmentById(R.id.crmContainer);
    }

    /**
     * RecyclerView.getChildCount counts only attached item views. The returned list therefore
     * covers the tiles laid out on screen, in display order, not necessarily every adapter item.
     */
    static List<String> grid(AppRun run) {
        RecyclerView grid = run.current.findViewById(R.id.mRecyclerView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            out.add(((TextView) grid.getChildAt(i).findViewById(R.id.mTextViewCategoryName)).getText().toString());
        }
        return out;
    }

    /** Taps the home tile with this label. */
    static void tapTile(AppRun run, String label) {
        AppRun.tap(run.current.findViewById(R.id.mRecyclerView), label);
    }

    /** Taps the drawer row with this title. */
    static void drawer(AppRun run, String title) throws Exception {
        // The drawer is opened with the toolbar's "Navigate up" button only when nav_view is not
        // already shown. Calling this twice therefore does not toggle the drawer shut.
        if (!run.current.findViewById(R.id.nav_view).isShown()) {
            AppRun.tap(run.current.findViewById(R.id.toolbar), "Navigate up");
        }
        AppRun.tap(run.current.findViewById(R.id.nav_view), title);
    }

    Intent started() {
        return org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
    }

    /**
     * The search is depth-first in child order and returns the first TextView whose whole text
     * equals the given text. It returns null when nothing matches.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Taps the bottom-navigation tab with this title. */
    static void tab(AppRun run, String title) throws Exception {
        AppRun.tap(run.current.findViewById(R.id.bottom_navigation), title);
        run.run(500);
    }

    /** A finger drags across the shown view from 80% to 10% of its width (AppRun has no swipe). */
    public static void swipeLeft(View v) {
        // All four events share one down time and are 50 ms apart, with coordinates relative to v.
        // For a 1000-wide view the finger moves through x 800, 500, 100 and lifts at 100, at half
        // the view's height.
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() * 0.8f, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, v.getWidth() * 0.5f, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, v.getWidth() * 0.1f, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, v.getWidth() * 0.1f, y, 0));
    }

    /** A finger taps the middle of the shown view (for a picture with no word or resource image, e.g. a fetched banner). */
    static void tapMiddle(View v) {
        tapWhere(v, v);
    }

    /** A finger taps root where the shown view seen lies (for a fetched picture with no word or resource image). */
    public static void tapWhere(View root, View seen) {
        // Both positions are window coordinates, so their difference is seen's offset inside root.
        // For example, root at (0, 200) and seen at (300, 500) with size 100x40 give x = 300 + 50
        // = 350 and y = 300 + 20 = 320. DOWN and UP follow 50 ms apart at that point.
        int[] r = new int[2];
        int[] s = new int[2];
        root.getLocationInWindow(r);
        seen.getLocationInWindow(s);
        float x = s[0] - r[0] + seen.getWidth() / 2f;
        float y = s[1] - r[1] + seen.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The timer threads alive now. */
    static List<Thread> timerThreads() {
        List<Thread> out = new ArrayList<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // java.util.Timer runs its tasks on a java.util.TimerThread, so matching that class
            // name finds the threads of every live Timer.
            if (t.getClass().getName().equals("java.util.TimerThread") && t.isAlive()) {
                out.add(t);
            }
        }
        return out;
    }

    @Test
    public void homeLoadsSessionModulesAndGrid() throws Exception {
        AppRun run = home();
        // The status request carries the token first, then app_id.
        assertEquals("token=tok1&app_id=16", Portal.last("GET", "/app_statuses_list.json").query);
        // The session refresh signs in again with the username and password stored in setUp.
        JSONObject user = new JSONObject(Portal.last("POST", "/api/users/sign_in").body).getJSONObject("user");
        assertEquals("asha@example.org", user.getString("email"));
        assertEquals("secret1", user.getString("password"));
        assertEquals("token=tok1&society_id=3", Portal.last("GET", "/active_society_modules.json").query);
        assertEquals(21, prefs.getSocietyFlatId());
        assertEquals(1, prefs.getDisplayView());
        assertEquals(PaymentGateway.paytm, MenuPermissions.userRole);
        assertEquals(List.of("Notice Board", "My Events"), grid(run));
        // About Us stays hidden because MODULES has no ABOUTUS entry. Compare
        // aboutUsAndDocumentsOpenInHome, which adds one.
        assertFalse(((com.google.android.material.navigation.NavigationView) run.current.findViewById(R.id.nav_view))
                .getMenu().findItem(R.id.about_us).isVisible());
        // A POST to /user_devices.json is expected as part of the same startup.
        assertNotNull(Portal.last("POST", "/user_devices.json"));
    }

    // No module switches at all gives the default grid; a user with no residence gets the other-projects page
    @Test
    public void emptyModuleListShowsDefaultGrid() throws Exception {
        replies(STATUS, ACCOUNT);
        // This later reply for the same path replaces the MODULES stub, so the grid falls back to
        // MenuPermissions' default section names.
        Portal.reply("GET", "/active_society_modules.json", "{\"lock_fees\":[]}");
        AppRun run = start();
        assertEquals(MenuPermissions.getInstance().getDefaultSectionNames(), grid(run));
    }

    @Test
    public void userWithoutResidenceSeesOtherProjects() throws Exception {
        // The greedy regex runs from "residences":[ to the final "]}" at the end of ACCOUNT. It
        // replaces the whole array with [] and keeps the outer closing brace.
        replies(STATUS, ACCOUNT.replaceAll("\"residences\":\\[.*\\]\\}$", "\"residences\":[]}"));
        AppRun run = start();
        assertTrue(shown(run) instanceof app.ui.project.fragment.OtherProjectsFragment);
    }

    @Test
    public void maintenanceShowsImageAndHidesNavigation() throws Exception {
        replies(STATUS.replace("\"android_maintenance\":false", "\"android_maintenance\":true"), ACCOUNT);
        AppRun run = start();
        assertEquals(View.VISIBLE, run.current.findViewById(R.id.appMaintainance).getVisibility());
        assertEquals(View.GONE, run.current.findViewById(R.id.bottom_navigation).getVisibility());
        assertTrue(prefs.isAppMaintenance());
        // In maintenance, startup stops before the account is fetched.
        assertNull(Portal.last("GET", "/api/users/account"));
    }

    @Test
    public void newerVersionAsksToUpdateAndSkipLoadsHome() throws Exception {
        // Version "1.0.33" replaces "1.0.1" as the current version and brings up the update
        // dialog. The account fetch waits until Skip Update is tapped.
        replies(STATUS.replace("1.0.1", "1.0.33"), ACCOUNT);
        AppRun run = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(Portal.last("GET", "/api/users/account"));
        AppRun.tap("Skip Update");
        run.run(3000);
        assertEquals(List.of("Notice Board", "My Events"), grid(run));
    }

    @Test
    public void forcedUpdateCannotBeSkipped() throws Exception {
        // Both the newer version and the force flag are set, so the dialog hides skipUpdateTXT and
        // only Update App is left.
        replies(STATUS.replace("1.0.1", "1.0.33").replace("\"android_force_update\":false", "\"android_force_update\":true"), ACCOUNT);
        AppRun run = start();
        run.follow = false;
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.skipUpdateTXT).getVisibility());
        AppRun.tap("Update App");
        assertEquals("https://play.google.com/store/apps/details?id=com.lorvarel.SunteckReality", started().getDataString());
    }

    @Test
    public void firstRunShowsImportantNotices() throws Exception {
        // The account loses its user_flat, and the noticeboards section gains show "true". This
        // replace finds the noticeboards permission by the events section that follows it.
        replies(STATUS, ACCOUNT.replace("\"user_flat\":{\"id\":21,\"block\":\"A\",\"flat\":\"101\",\"ivr_enabled\":false},", ""));
        Portal.reply("GET", "/admin/get_role.json", ROLES.replace("{\"index\":\"true\"}},{\"section\":\"spree_events\"",
                "{\"index\":\"true\",\"show\":\"true\"}},{\"section\":\"spree_events\""));
        Portal.reply("GET", "/active_notices.json", "{\"pages\":1,\"noticeboards\":[{\"id\":1,\"notice_heading\":\"Water cut\",\"notice_text\":\"No water on Sunday\",\"created_at\":\"2026-12-10T10:00:00.000+05:30\",\"shared\":0}]}");
        AppRun run = start();
        // The first request to /active_notices.json must ask only for important notices of society
        // 3.
        assertEquals("token=tok1&id_society=3&is_important=1", Portal.requests().stream()
                .filter(c -> c.path.equals("/active_notices.json")).findFirst().get().query);
        assertNotNull(((AppCompatActivity) run.current).getSupportFragmentManager().findFragmentByTag("Show"));
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Water cut"));
    }

    @Test
    public void bannersShowWithDotsAndReferralBannerOpensContacts() throws Exception {
        // Only the second banner has referal true and a project_name. Tapping it is what opens the
        // contact chooser.
        Portal.reply("GET", "/society_banners.json", "{\"society_banners\":[{\"id\":1,\"url\":\"https://www.portal.example/b1.png\"},"
                + "{\"id\":2,\"url\":\"https://www.portal.example/b2.png\",\"referal\":true,\"project_name\":\"Palm Heights\"}]}");
        AppRun run = home();
        androidx.viewpager.widget.ViewPager pager = run.current.findViewById(R.id.mImageViewCategoryItem);
        assertEquals(2, pager.getAdapter().getCount());
        // The pager shows one dot per banner.
        assertEquals(2, ((ViewGroup) run.current.findViewById(R.id.viewPagerCountDots)).getChildCount());
        run.follow = false;
        // One swipe moves the pager from page 0 to page 1, the referral banner, before the tap.
        swipeLeft(pager);
        run.run(300);
        assertEquals(1, pager.getCurrentItem());
        tapMiddle(pager);
        run.run(500);
        Intent contacts = run.intents.get(run.intents.size() - 1);
        assertEquals(MainContactListActivity.class.getName(), contacts.getComponent().getClassName());
        assertEquals("Palm Heights", contacts.getStringExtra("project_name"));
    }

    // Three banners slide on past the first page (each page leaving the pager), and leaving home stops the slide timer
    @Test
    public void threeBannersSlideAndLeavingHomeStopsTheirTimer() throws Exception {
        Portal.reply("GET", "/society_banners.json", "{\"society_banners\":[{\"id\":1,\"url\":\"https://www.portal.example/b1.png\"},"
                + "{\"id\":2,\"url\":\"https://www.portal.example/b2.png\"},{\"id\":3,\"url\":\"https://www.portal.example/b3.png\"}]}");
        // Timer threads that already exist are recorded, so that only threads started by this home
        // screen are checked afterwards.
        List<Thread> before = timerThreads();
        AppRun run = home();
        androidx.viewpager.widget.ViewPager pager = run.current.findViewById(R.id.mImageViewCategoryItem);
        swipeLeft(pager);
        run.run(300);
        swipeLeft(pager);
        run.run(300);
        // Two swipes move the pager through page 1 to page 2, the last of the three banners.
        assertEquals(2, pager.getCurrentItem());
        tab(run, "Notifications");
        for (Thread t : timerThreads()) {
            if (!before.contains(t)) {
                // Each new timer thread gets up to 3000 ms to end after the Notifications tab
                // replaces home.
                t.join(3000);
                assertFalse("a banner slide timer still runs after leaving home", t.isAlive());
            }
        }
    }

    @Test
    public void switchSocietyStoresChoiceAndReloadsHome() throws Exception {
        // The two entries differ in id (11 and 12), society (3 and 4) and flat ids. The picker
        // labels rows as block/flat-building, for example "B/202-Lake View".
        Portal.reply("GET", "/user_approved_societies.json", "{\"user_societies\":["
                + "{\"id\":11,\"id_society\":\"3\",\"society\":{\"id\":3,\"building_name\":\"Palm Court\"},\"user_flat\":{\"id\":21,\"block\":\"A\",\"flat\":\"101\",\"society_flat\":{\"id\":31}}},"
                + "{\"id\":12,\"id_society\":\"4\",\"society\":{\"id\":4,\"building_name\":\"Lake View\"},\"user_flat\":{\"id\":22,\"block\":\"B\",\"flat\":\"202\",\"society_flat\":{\"id\":32}}}]}");
        Portal.reply("GET", "/change_user_society.json", "{\"id\":12,\"user_flat\":{\"id\":22}}");
        AppRun run = home();
        // Before the switch, the associate flat id is the society_flat id (31) of the first entry.
        assertEquals("31", prefs.getAssociateFlatId());
        run.follow = false;
        AppRun.tap("A/101-Palm Court");
        run.run(300);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = picker.findViewById(R.id.listView);
        assertEquals(2, rows.getChildCount());
        AppRun.tap(picker.getWindow().getDecorView(), "B/202-Lake View");
        run.run(2000);
        // The switch request sends the chosen entry's id, 12, not its society id.
        assertEquals("token=tok1&user_society_id=12", Portal.last("GET", "/change_user_society.json").query);
        assertEquals("4", prefs.getSocietyId());
        assertEquals("B/202-Lake View", prefs.getSocietyName());
        assertEquals(22, prefs.getSocietyFlatId());
        // After storing the new society, name and flat, the app starts CRMActivity again to reload
        // home.
        assertEquals(CRMActivity.class.getName(), run.intents.get(run.intents.size() - 1).getComponent().getClassName());
    }

    @Test
    public void flatFeedbackPromptOpensWhenEnabled() throws Exception {
        // Feedback is marked as not given, and flat 21 is set, so startup asks for flat feedback.
        prefs.setFeedbackGiven(false);
        prefs.setSocietyFlatId(21);
        Portal.reply("GET", "/get_soc_feedback.json", "{\"feedback\":{\"id\":1},\"flat_feedback_enabled\":true}");
        AppRun run = home();
        // Only the start of the query is fixed, up to feedback_id=, so the id value that follows
        // is not checked.
        assertTrue(Portal.last("GET", "/get_soc_feedback.json").query.startsWith("feedback_type=SocietyFlat&token=tok1&feedback_id="));
        assertNotNull(((AppCompatActivity) run.current).getSupportFragmentManager().findFragmentByTag("FEEDBACK"));
        // The prompt shows the first entry of the feedback_questions array.
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getResources().getStringArray(R.array.feedback_questions)[0]));
    }

    @Test
    public void gridTileOpensModuleScreen() throws Exception {
        AppRun run = home();
        run.follow = false;
        tapTile(run, "Notice Board");
        run.run(300);
        Intent module = run.intents.get(run.intents.size() - 1);
        assertEquals(MySocietyActivity.class.getName(), module.getComponent().getClassName());
        // The tile's label is passed on as the moduleName extra.
        assertEquals("Notice Board", module.getStringExtra("moduleName"));
    }

    @Test
    public void gridTileWithoutSocietyPermissionIsRefused() throws Exception {
        replies(STATUS, ACCOUNT);
        // Removing the spree_mysociety section removes the permission needed to open tiles. A tap
        // then shows permission_denied and starts nothing.
        Portal.reply("GET", "/admin/get_role.json", ROLES.replace("{\"section\":\"spree_mysociety\",\"permission\":{\"index\":\"true\"}},", ""));
        AppRun run = start();
        run.follow = false;
        tapTile(run, "My Events");
        run.run(300);
        assertEquals(app.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        assertTrue(run.intents.isEmpty());
    }

    @Test
    public void galleryAndMyFlatTilesShowForTheirRolesAndOpen() throws Exception {
        replies(STATUS, ACCOUNT);
        // The gallery and my-flat sections are added after the existing ones. Their tiles follow
        // the defaults in that order.
        Portal.reply("GET", "/admin/get_role.json", ROLES.replace("]}", ",{\"section\":\"spree_gallery\",\"permission\":{\"index\":\"true\"}},"
                + "{\"section\":\"spree_myflat\",\"permission\":{\"index\":\"true\"}}]}"));
        AppRun run = start();
        assertEquals(List.of("Notice Board", "My Events", "Gallery", "My Flat"), grid(run));
        run.follow = false;
        tapTile(run, "Gallery");
        run.run(300);
        assertEquals(GallaryActivity.class.getName(), run.intents.get(run.intents.size() - 1).getComponent().getClassName());
        tapTile(run, "My Flat");
        run.run(300);
        Intent page = run.intents.get(run.intents.size() - 1);
        assertEquals(PoliciesActivity.class.getName(), page.getComponent().getClassName());
        // My Flat opens PoliciesActivity with the my_flat_link resource as SectionURL.
        assertEquals(app.getString(R.string.my_flat_link), page.getStringExtra("SectionURL"));
    }

    @Test
    public void committeeTileListsTheCommittee() throws Exception {
        replies(STATUS, ACCOUNT);
        Portal.reply("GET", "/admin/get_role.json", ROLES.replace("]}", ",{\"section\":\"spree_committee\",\"permission\":{\"index\":\"true\"}}]}"));
        Portal.reply("GET", "/manage/members.json", "{\"committee\":[{\"status\":\"Secretary\",\"user_flat\":{\"flat\":\"204\"},"
                + "\"user\":{\"firstname\":\"Ravi\",\"lastname\":\"Kumar\",\"mobile\":\"9800000002\",\"email\":\"ravi@example.org\"}}]}");
        AppRun run = start();
        assertEquals(List.of("Notice Board", "My Events", "Committee"), grid(run));
        tapTile(run, "Committee");
        run.run(2000);
        assertEquals(MySocietyActivity.class, run.current.getClass());
        // The committee list is fetched for society 3 with the stored token.
        assertEquals("token=tok1&society_id=3", Portal.last("GET", "/manage/members.json").query);
        assertTrue(run.texts().containsAll(List.of("Ravi Kumar", "204", "Secretary")));
    }

    @Test
    public void adminTileOpensAdminForSocietyAdmins() throws Exception {
        replies(STATUS, ACCOUNT);
        Portal.reply("GET", "/admin/get_role.json", ROLES.replace("]}", ",{\"section\":\"spree_society_admin\",\"permission\":{\"index\":\"true\"}},"
                + "{\"section\":\"spree_events\",\"permission\":{\"index\":\"true\",\"admin\":\"true\"}}]}"));
        // The roles answer after the modules (a fresh process): the grid waits for them.
        Portal.delay("GET", "/admin/get_role.json", 1500);
        AppRun run = start();
        assertEquals(List.of("Notice Board", "My Events", "Admin"), grid(run));
        run.follow = false;
        tapTile(run, "Admin");
        run.run(300);
        assertEquals(com.lorvarel.SunteckReality.Admin.AdminActivity.class.getName(), run.intents.get(run.intents.size() - 1).getComponent().getClassName());
        // Another user signs in while the admin's roles are still held: his grid waits for his own roles.
        Portal.reply("GET", "/admin/get_role.json", ROLES);
        assertEquals(List.of("Notice Board", "My Events"), grid(start()));
    }

    @Test
    public void aboutUsAndDocumentsOpenInHome() throws Exception {
        replies(STATUS, ACCOUNT);
        Portal.reply("GET", "/active_society_modules.json", MODULES.replace("]}", ",{\"module\":\"ABOUTUS\",\"active\":true,\"visible\":true}]}"));
        AppRun run = start();
        drawer(run, "About Us");
        run.run(500);
        assertTrue(shown(run) instanceof AboutUsFragment);
        assertEquals("About Us", ((TextView) run.current.findViewById(R.id.toolbarTitleTXT)).getText().toString());
        // "Navigate up" leaves About Us before switching tabs.
        AppRun.tap(run.current.findViewById(R.id.toolbar), "Navigate up");
        run.run(500);
        tab(run, "Documents");
        assertTrue(shown(run) instanceof DocumentFragment);
        // The resource URL is appended to the Drive viewer address as is, with no encoding.
        assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=" + app.getString(R.string.resident_manual_url),
                org.robolectric.Shadows.shadowOf((android.webkit.WebView) shown(run).getView().findViewById(R.id.mWebView)).getLastLoadedUrl());
    }

    @Test
    public void drawerFeedbackRateAndShareStartTheirIntents() throws Exception {
        prefs.setSocietyName("A/101-Palm Court");
        AppRun run = home();
        android.view.Menu menu = ((com.google.android.material.navigation.NavigationView) run.current.findViewById(R.id.nav_view)).getMenu();
        // Drawer items are found by their menu titles, so the test does not depend on the wording
        // of the string resources.
        drawer(run, menu.findItem(R.id.feedback).getTitle().toString());
        Intent mail = started();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(app.getString(R.string.contact_us_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The subject is "App Feedback: " followed by the first and last name and the society name
        // with "-" replaced by a space. "A/101-Palm Court" becomes "A/101 Palm Court".
        assertEquals("App Feedback: Asha Rao A/101 Palm Court", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        drawer(run, menu.findItem(R.id.ratings).getTitle().toString());
        assertEquals("market://details?id=com.lorvarel.SunteckReality", started().getDataString());
        drawer(run, menu.findItem(R.id.share).getTitle().toString());
        // Share starts a chooser whose EXTRA_INTENT holds the send intent carrying sharing_url.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(R.string.sharing_url), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void changePasswordFromProfileRequestsOtpThenOpensScreen() throws Exception {
        Portal.reply("POST", "/api/users/forgot_password_otp", "{\"code\":200,\"message\":\"OTP sent\",\"otp\":\"4321\"}");
        AppRun run = home();
        tab(run, "Account");
        run.follow = false;
        AppRun.tap("Change Password");
        run.run(2000);
        JSONObject body = new JSONObject(Portal.last("POST", "/api/users/forgot_password_otp").body);
        // request_otp is the string "1". The mobile number comes from the account's "mobile"
        // field.
        assertEquals("1", body.getString("request_otp"));
        assertEquals("9800000001", body.getString("mobile"));
        Intent change = run.intents.get(run.intents.size() - 1);
        assertEquals(com.lorvarel.SunteckReality.SignUp.activity.ChangePasswordActivity.class.getName(), change.getComponent().getClassName());
        // The OTP reply leads to ChangePasswordActivity, which receives the same number as
        // mobileno.
        assertEquals("9800000001", change.getStringExtra("mobileno"));
    }

    @Test
    public void pullToRefreshReloadsSession() throws Exception {
        AppRun run = home();
        // Requests are cleared after startup, so the checks below see only the calls made by the
        // pull-to-refresh.
        Portal.clearRequests();
        View swipe = run.current.findViewById(R.id.swipeRefresh);
        AppRun.pullDown(swipe);
        run.run(3000);
        assertNotNull(Portal.last("POST", "/api/users/sign_in"));
        assertNotNull(Portal.last("GET", "/admin/get_role.json"));
        assertNotNull(Portal.last("GET", "/api/users/account"));
        assertNotNull(Portal.last("GET", "/active_pg.json"));
    }
}
