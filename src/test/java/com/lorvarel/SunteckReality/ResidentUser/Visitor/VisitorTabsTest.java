/*
 * These Robolectric tests check how VisitorsTabActivity builds its screen from two replies: the
 * role and the list of active society modules. Each test registers replies with Portal, starts the
 * activity through AppRun and runs it for 3000 ms. It then checks the tabs, the error text, the
 * loading dialog or the latest toast. setUp clears earlier replies and recorded requests, and
 * stores token "tok1" and society id "3" in AppPrefs, which the module request must carry. One
 * active, visible VISITOR module gives four tabs. An inactive module or an empty list gives the
 * config error instead.
 */
package com.lorvarel.SunteckReality.ResidentUser.Visitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Visitor.activity.VisitorsTabActivity;

import app.permissions.MenuPermissions;
import app.prefs.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import portal.Portal;

/** Building the visitor tabs. */
@RunWith(RobolectricTestRunner.class)
public class VisitorTabsTest {
    /**
     * The role reply has an empty permissions array, so these tests do not depend on any
     * particular permission.
     */
    public static final String ROLE = "{\"name\":\"resident\",\"permissions\":[]}";
    /**
     * The inactive-module test builds its variant by replacing the exact text "\"active\":true",
     * so that substring must stay in this constant as written.
     */
    public static final String MODULES = "{\"code\":200,\"lock_fees\":[{\"id\":1,\"module\":\"VISITOR\",\"active\":true,\"visible\":true}]}";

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
        // Clears the context held by the shared MenuPermissions instance before every test; the
        // two-launch test below does the same before its second launch.
        MenuPermissions.getInstance().context = null;
    }

    // Tab titles keep one line at their own width (text measured as drawn, hence native graphics).
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tabsBuiltAfterRoleAndModules() throws Exception {
        Portal.reply("GET", "/admin/get_role.json", ROLE);
        Portal.reply("GET", "/active_society_modules.json", MODULES);
        // The gatekeeper reply is registered only here, where the tabs are expected to be built.
        Portal.reply("GET", "/gatekeepers.json", "{\"gatekeepers\":[],\"pages\":0}");
        AppRun run = new AppRun();
        run.start(new Intent(app, VisitorsTabActivity.class));
        run.run(3000);
        // The query comes from the values stored in setUp, token first and then society id.
        assertEquals("token=tok1&society_id=3", Portal.last("GET", "/active_society_modules.json").query);
        TabLayout tabs = run.current.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals(app.getString(R.string.visitor), run.texts().get(0));
        // Every tab child is cast to TextView and must fit on one line at its drawn width, which
        // is why this test uses native graphics.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            assertEquals(1, ((android.widget.TextView) tabs.getChildAt(i)).getLineCount());
        }
        assertTrue(run.texts().contains("Favourite"));
        assertEquals(View.VISIBLE, run.current.findViewById(R.id.fab).getVisibility());
        assertNotNull(((ViewPager) run.current.findViewById(R.id.mPagerAdapter)).getAdapter());
    }

    @Test
    public void inactiveModuleShowsConfigError() throws Exception {
        Portal.reply("GET", "/admin/get_role.json", ROLE);
        // This is the same single VISITOR module with only active flipped to false. The tab layout
        // must then be GONE and the error text shown.
        Portal.reply("GET", "/active_society_modules.json", MODULES.replace("\"active\":true", "\"active\":false"));
        AppRun run = new AppRun();
        run.start(new Intent(app, VisitorsTabActivity.class));
        run.run(3000);
        assertEquals(View.GONE, run.current.findViewById(R.id.tab_layout).getVisibility());
        assertEquals(app.getString(R.string.config_error), ((android.widget.TextView) run.current.findViewById(R.id.mTxtError)).getText().toString());
    }

    @Test
    public void emptyModuleListOrFailedRoleRequestLeavesNoSpinner() throws Exception {
        Portal.reply("GET", "/admin/get_role.json", ROLE);
        // An empty lock_fees list still has code 200, yet it must end in the config error with the
        // spinner closed.
        Portal.reply("GET", "/active_society_modules.json", "{\"code\":200,\"lock_fees\":[]}");
        AppRun run = new AppRun();
        run.start(new Intent(app, VisitorsTabActivity.class));
        run.run(3000);
        // Reads the activity's loadingDialog field directly; a dialog left showing after a
        // finished request fails here.
        assertFalse(((VisitorsTabActivity) run.current).loadingDialog.isShowing());
        assertEquals(app.getString(R.string.config_error), ((android.widget.TextView) run.current.findViewById(R.id.mTxtError)).getText().toString());

        MenuPermissions.getInstance().context = null;
        // A 500 status on the role request must close the spinner and raise the internet
        // connection toast rather than the config error.
        Portal.reply("GET", "/admin/get_role.json", 500, "{}");
        run = new AppRun();
        run.start(new Intent(app, VisitorsTabActivity.class));
        run.run(3000);
        assertFalse(((VisitorsTabActivity) run.current).loadingDialog.isShowing());
        assertEquals(app.getString(R.string.internet_connection_error), ShadowToast.getTextOfLatestToast());
    }
}
