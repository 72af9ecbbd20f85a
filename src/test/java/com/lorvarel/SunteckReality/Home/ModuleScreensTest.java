/*
 * Robolectric tests that drive the society module screen and the admin area through AppRun, with
 * Portal answering the role-permission and active-module requests with canned JSON. setUp clears
 * Portal's replies and requests, resets MenuPermissions and stores a token and society id in
 * AppPrefs. Each test registers any extra replies before run.start, runs the loop, and then checks
 * three things: the query strings Portal recorded, the tab strip and pager position, and the
 * fragments that the fragment helper finds.
 */
package com.lorvarel.SunteckReality.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvarel.SunteckReality.Admin.AdminActivity;
import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.R;

import admin.manageuser.ui.UserManageFragment;
import app.admin.event.fragments.AdminEventTabsFragment;
import app.dashboard.construction.AdminConstructionFragment;
import app.event.list.EventTabsFragment;
import app.permissions.MenuPermissions;
import app.prefs.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayDeque;

import portal.Portal;

/** Module tabs screen, admin module pages (DashboardPagerAdapter), admin construction-updates tab. */
@RunWith(RobolectricTestRunner.class)
public class ModuleScreensTest {
    /**
     * Grants index on six sections and admin on manage users, construction updates and events; the
     * many-tabs test extends it by inserting entries before the closing "]}", which appears only
     * once, at the end.
     */
    static final String ROLES = "{\"name\":\"admin\",\"permissions\":["
            + "{\"section\":\"spree_mysociety\",\"permission\":{\"index\":\"true\"}},"
            + "{\"section\":\"spree_society_admin\",\"permission\":{\"index\":\"true\"}},"
            + "{\"section\":\"spree_manage_users\",\"permission\":{\"index\":\"true\",\"admin\":\"true\"}},"
            + "{\"section\":\"spree_construction_updates\",\"permission\":{\"index\":\"true\",\"admin\":\"true\"}},"
            + "{\"section\":\"spree_noticeboards\",\"permission\":{\"index\":\"true\"}},"
            + "{\"section\":\"spree_events\",\"permission\":{\"index\":\"true\",\"admin\":\"true\"}}]}";
    /**
     * Two active, visible modules; with ROLES this yields the two-tab module screen asserted in
     * the first test.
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
        prefs.setSocietyId("3");
        prefs.setDisplayView(1);
        prefs.setApproved(true);
        // A fresh process: no permissions loaded yet.
        MenuPermissions.instance = null;
        new MenuPermissions();
        // Later Portal.reply calls in a test register different bodies for these same paths before
        // the activity starts.
        Portal.reply("GET", "/admin/get_role.json", ROLES);
        Portal.reply("GET", "/active_society_modules.json", MODULES);
    }

    /**
     * Breadth-first search over the activity's support fragments and, level by level, their child
     * fragments. It returns the first visible instance of type, or throws AssertionError, so a
     * returned value is never null. The activity must be a FragmentActivity, or the cast fails.
     */
    static <T> T fragment(android.app.Activity activity, Class<T> type) {
        ArrayDeque<Fragment> todo = new ArrayDeque<>(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.poll();
            // Fragments that are added but not visible are skipped, though their children are
            // still searched.
            if (type.isInstance(f) && f.isVisible()) {
                return type.cast(f);
            }
            // Children are queued whether or not f matched the type, so nested hosts are reached.
            todo.addAll(f.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    @Test
    public void moduleScreenLoadsPermissionsAndOpensTheNamedTab() throws Exception {
        AppRun run = new AppRun();
        // Opens on "My Events" with child position 1; the test expects the outer pager at item 1
        // and the events screen's own pager at page 1.
        run.start(new Intent(app, MySocietyActivity.class).putExtra("moduleName", "My Events").putExtra("crmItemPosition_child", 1));
        run.run(3000);
        // The roles request carries only the token, while the modules request also carries
        // society_id 3 from prefs.
        assertEquals("token=tok1", Portal.last("GET", "/admin/get_role.json").query);
        assertEquals("token=tok1&society_id=3", Portal.last("GET", "/active_society_modules.json").query);
        TabLayout tabs = run.current.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(java.util.List.of("Home", "Notice Board"), run.texts().subList(0, 2));
        // The strip's direct children are cast to TextView here, so child 0 is the first tab's
        // title view.
        assertEquals("Notice Board", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals(1, ((ViewPager) run.current.findViewById(R.id.mPagerAdapter)).getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
        // The events screen opens on its second page, and its tab strip shows that page's tab.
        EventTabsFragment events = fragment(run.current, EventTabsFragment.class);
        assertEquals(1, events.viewPager.getCurrentItem());
        assertTrue(events.tabLayout.getChildAt(1).isSelected());
    }

    // With eight modules each tab title keeps one line at its own width, in a strip that scrolls to the last tab
    // (text measured as drawn, hence native graphics)
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void manyModuleTabsKeepTheirWidthsInAScrollingStrip() throws Exception {
        // Adds five sections to ROLES and six modules to MODULES, one replace per name. Together
        // with NOTICEBOARD and EVENT this gives the eight tabs asserted below.
        String roles = ROLES, modules = MODULES;
        for (String section : new String[] {"spree_about_complex", "spree_other_projects", "spree_myclub", "spree_quick_calls", "spree_invoices"}) {
            roles = roles.replace("]}", ",{\"section\":\"" + section + "\",\"permission\":{\"index\":\"true\"}}]}");
        }
        for (String module : new String[] {"ABOUTCOMPLEX", "OTHERPROJECT", "CMS", "QUICK_CALL", "INVOICE", "OFFERS"}) {
            modules = modules.replace("]}", ",{\"module\":\"" + module + "\",\"active\":true,\"visible\":true}]}");
        }
        Portal.reply("GET", "/admin/get_role.json", roles);
        Portal.reply("GET", "/active_society_modules.json", modules);
        AppRun run = new AppRun();
        run.start(new Intent(app, MySocietyActivity.class));
        run.run(3000);
        TabLayout tabs = run.current.findViewById(R.id.tab_layout);
        assertEquals(8, tabs.getTabCount());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            assertEquals(1, ((TextView) tabs.getChildAt(i)).getLineCount());
        }
        // Tab 0 and tab 2 differ in width, so tabs are sized to their titles rather than sharing
        // an equal width.
        assertTrue(tabs.getChildAt(0).getWidth() != tabs.getChildAt(2).getWidth());
        // True when the strip's content extends past its right edge, i.e. not all eight tabs fit.
        assertTrue(tabs.canScrollHorizontally(1));
        // "Offers" is the last tab (pager item 7); selecting it must scroll the strip, giving
        // scrollX > 0.
        AppRun.tap(tabs, "Offers");
        run.run(500);
        assertEquals(7, ((ViewPager) run.current.findViewById(R.id.mPagerAdapter)).getCurrentItem());
        assertTrue(tabs.getScrollX() > 0);
    }

    @Test
    public void adminPagesFollowTheirTitles() throws Exception {
        AppRun run = new AppRun();
        // The admin activity opened on "Manage User" lands on pager page 0, which hosts
        // UserManageFragment.
        run.start(new Intent(app, AdminActivity.class).putExtra("moduleName", "Manage User"));
        run.run(3000);
        ViewPager pager = run.current.findViewById(R.id.crmPager);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(fragment(run.current, UserManageFragment.class) != null);
        // Switching tabs by title must swap the visible page to the admin events screen.
        AppRun.tap(run.current.findViewById(R.id.tab_layout), "My Events");
        run.run(1000);
        assertTrue(fragment(run.current, AdminEventTabsFragment.class) != null);
    }

    // The admin area's Construction Updates tab
    @Test
    public void adminConstructionListShowsCardsAndOpensDetail() throws Exception {
        // One update with id 8, shared 1 and status "draft"; the card is expected to render these
        // as "Shared" and "Draft".
        Portal.reply("GET", "/api/admin_construction_updates.json", "{\"code\":200,\"construction_updates\":["
                + "{\"id\":8,\"title\":\"Tower B slab\",\"description\":\"Slab cast\",\"created_at\":\"2026-11-02T10:00:00.000+05:30\",\"shared\":1,\"status\":\"draft\"}]}");
        AppRun run = new AppRun();
        run.start(new Intent(app, AdminActivity.class).putExtra("moduleName", "Construction Updates"));
        run.run(3000);
        run.follow = false;
        // The admin list request sends only the token, with no society id.
        assertEquals("token=tok1", Portal.last("GET", "/api/admin_construction_updates.json").query);
        View host = fragment(run.current, AdminConstructionFragment.class).getView();
        RecyclerView list = host.findViewById(R.id.recyclerView);
        // One JSON entry gives exactly one card.
        assertEquals(1, list.getChildCount());
        View card = list.getChildAt(0);
        assertEquals("Tower B slab", ((TextView) card.findViewById(R.id.subjectName1)).getText().toString());
        assertEquals("Shared", ((TextView) card.findViewById(R.id.mShareStatus)).getText().toString());
        assertEquals("Draft", ((TextView) card.findViewById(R.id.txtStatus)).getText().toString());
        AppRun.tap(card, "Tower B slab");
        run.run(300);
        // Tapping the card launches an intent whose "id" extra is the update's id, 8.
        assertEquals(8, run.intents.get(run.intents.size() - 1).getIntExtra("id", 0));
        AppRun.tap(host, "Add");
        run.run(300);
        // The Add button's intent carries "from" = 1, which the test uses to tell it apart from
        // the detail intent.
        assertEquals(1, run.intents.get(run.intents.size() - 1).getIntExtra("from", 0));
    }
}
