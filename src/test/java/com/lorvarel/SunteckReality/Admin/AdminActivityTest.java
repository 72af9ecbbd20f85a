/*
 * Checks the admin home screen: it loads the role, then the active modules, builds only the tabs
 * that are permitted, copes with an empty module list or no network, and switches society from a
 * picker dialog. Its static helpers are public and build the role and module replies, the
 * signed-in admin preferences and the opened screen, so other tests can open admin screens the
 * same way. setUp resets the permissions singleton through signedInAdmin before each test.
 * openAdmin must run after that, because it registers the replies that the screen reads when it
 * starts.
 */
package com.lorvarel.SunteckReality.Admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.Home.activity.CRMActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.userSocieties.UserSocieties;

import app.cache.UserDataCache;
import app.permissions.MenuPermissions;
import app.prefs.AppPrefs;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import portal.Portal;

/** Admin home: load permissions, show the permitted admin tabs and switch society. */
@RunWith(RobolectricTestRunner.class)
public class AdminActivityTest {
    Application app;
    AppPrefs prefs;

    /** A roles reply granting index+admin in each section named. */
    public static String roles(String... sections) {
        // Each section gets one entry with index, create, show and admin all set to the string
        // "true". A comma goes before every entry except the first, and with no sections the
        // permissions array is empty.
        StringBuilder sb = new StringBuilder("{\"name\":\"admin\",\"permissions\":[");
        for (int i = 0; i < sections.length; i++) {
            sb.append(i == 0 ? "" : ",").append("{\"section\":\"").append(sections[i])
                    .append("\",\"permission\":{\"index\":\"true\",\"create\":\"true\",\"show\":\"true\",\"admin\":\"true\"}}");
        }
        return sb.append("]}").toString();
    }

    /** An active_society_modules reply with each module active and visible. */
    public static String modules(String... names) {
        // Ids count up from 1 in argument order, so modules("EVENT") gives a single entry with id
        // 1.
        StringBuilder sb = new StringBuilder("{\"code\":200,\"lock_fees\":[");
        for (int i = 0; i < names.length; i++) {
            sb.append(i == 0 ? "" : ",").append("{\"id\":").append(i + 1).append(",\"module\":\"").append(names[i])
                    .append("\",\"active\":true,\"visible\":true}");
        }
        return sb.append("]}").toString();
    }

    /** The preferences an approved admin has after sign-in; menu permissions not loaded yet. */
    public static AppPrefs signedInAdmin(Application app) {
        AppPrefs prefs = new AppPrefs(app);
        prefs.setToken("tok1");
        prefs.setSocietyId("3");
        prefs.setSocietyName("Palm Court");
        prefs.setUserId("5");
        prefs.setUserSocietyId(77);
        prefs.setDisplayView(1);
        prefs.setApproved(true);
        // The singleton is dropped and a fresh instance is constructed, so permissions loaded in
        // an earlier test are not reused.
        MenuPermissions.instance = null;
        new MenuPermissions();
        return prefs;
    }

    /** Opens the admin area on the tab named, as the back paths of the admin screens do. */
    public static AppRun openAdmin(Application app, String moduleName, String[] sections, String... mods) throws Exception {
        Portal.reply("GET", "/admin/get_role.json", roles(sections));
        Portal.reply("GET", "/active_society_modules.json", modules(mods));
        AppRun run = new AppRun();
        // Starts at position 0 with the module name as an extra. The first test shows the pager
        // then opening on the tab with that name.
        run.start(new Intent(app, AdminActivity.class).putExtra("AdminActivityPosition", 0).putExtra("moduleName", moduleName));
        run.run(3000);
        return run;
    }

    /** The fragment of the given type that the activity shows, at any depth of child fragments. */
    public static <T> T fragment(android.app.Activity activity, Class<T> type) {
        // Breadth-first search over the fragment tree: each fragment is checked before its
        // children are queued, so the shallowest match wins.
        java.util.ArrayDeque<androidx.fragment.app.Fragment> todo =
                new java.util.ArrayDeque<>(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            androidx.fragment.app.Fragment f = todo.poll();
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            todo.addAll(f.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    @Before
    public void setUp() throws Exception {
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        prefs = signedInAdmin(app);
    }

    @Test
    public void loadsRolesThenModulesThenShowsPermittedTabs() throws Exception {
        AppRun run = openAdmin(app, "My Events",
                new String[] {"spree_society_admin", "spree_manage_users", "spree_events", "spree_polls"}, "EVENT");
        // The role request carries only the token, while the modules request also carries the
        // society id.
        assertEquals("token=tok1", Portal.last("GET", "/admin/get_role.json").query);
        assertEquals("token=tok1&society_id=3", Portal.last("GET", "/active_society_modules.json").query);
        TabLayout tabs = run.current.findViewById(R.id.tab_layout);
        // With four sections granted and only the EVENT module active, exactly two tabs are built.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Manage User", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("My Events", ((TextView) tabs.getChildAt(1)).getText().toString());
        // The pager opens on the tab named by moduleName, which is index 1, and that tab is also
        // the selected one.
        assertEquals(1, ((ViewPager) run.current.findViewById(R.id.crmPager)).getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
    }

    @Test
    public void emptyLockFeesBuildsNoTabs() throws Exception {
        Portal.reply("GET", "/admin/get_role.json", roles("spree_society_admin", "spree_manage_users"));
        Portal.reply("GET", "/active_society_modules.json", "{\"code\":200,\"lock_fees\":[]}");
        AppRun run = new AppRun();
        run.start(new Intent(app, AdminActivity.class));
        run.run(3000);
        // The modules request is still made. An empty lock_fees list leaves the tab bar empty and
        // the progress dialog no longer showing.
        assertNotNull(Portal.last("GET", "/active_society_modules.json"));
        assertEquals(0, ((TabLayout) run.current.findViewById(R.id.tab_layout)).getTabCount());
        assertFalse(((AdminActivity) run.current).progressDialog.isShowing());
    }

    @Test
    public void offlineShowsConnectionToastAndNoTabs() throws Exception {
        // With no active network, the screen shows the connection toast, sends no role request and
        // builds no tabs.
        shadowOf((android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AppRun run = new AppRun();
        run.start(new Intent(app, AdminActivity.class));
        run.run(1500);
        assertEquals(app.getString(R.string.internet_connection_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        org.junit.Assert.assertNull(Portal.last("GET", "/admin/get_role.json"));
        assertEquals(0, ((TabLayout) run.current.findViewById(R.id.tab_layout)).getTabCount());
    }

    @Test
    public void societyRowListsSocietiesAndPickSwitchesToHome() throws Exception {
        // The cache is cleared, so only these two societies are listed.
        UserDataCache.getInstance().societies.clear();
        UserDataCache.getInstance().societies.add(new Gson().fromJson("{\"id\":77,\"id_society\":\"3\",\"society\":{\"id\":3,\"building_name\":\"Palm Court\"},"
                + "\"user_flat\":{\"block\":\"A\",\"flat\":\"101\"}}", UserSocieties.class));
        UserDataCache.getInstance().societies.add(new Gson().fromJson("{\"id\":78,\"id_society\":\"4\",\"society\":{\"id\":4,\"building_name\":\"Lake View\"},"
                + "\"user_flat\":{\"block\":\"B\",\"flat\":\"202\"}}", UserSocieties.class));
        Portal.reply("GET", "/change_user_society.json", "{\"id\":78,\"user_flat\":{\"id\":9}}");
        AppRun run = openAdmin(app, "Manage User", new String[] {"spree_society_admin", "spree_manage_users"}, "EVENT");
        run.follow = false;
        AppRun.tap("Palm Court");
        // The main looper is idled, so the picker dialog is showing before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.listView);
        assertEquals(2, list.getChildCount());
        // Row text is block/flat-building name: block B, flat 202 and building Lake View give
        // "B/202-Lake View".
        assertEquals("B/202-Lake View", ((RadioButton) list.getChildAt(1).findViewById(R.id.societyNameText)).getText().toString());
        // The row for society 3, the one signed in, starts checked.
        assertTrue(((RadioButton) list.getChildAt(0).findViewById(R.id.societyNameText)).isChecked());
        AppRun.tap(dialog.getWindow().getDecorView(), "B/202-Lake View");
        run.run(2000);
        // Switching sends the picked row's id, 78, then stores its society id 4 and ends on the
        // home screen.
        assertEquals("token=tok1&user_society_id=78", Portal.last("GET", "/change_user_society.json").query);
        assertEquals("4", prefs.getSocietyId());
        assertEquals(CRMActivity.class.getName(), run.intents.get(run.intents.size() - 1).getComponent().getClassName());
    }
}
