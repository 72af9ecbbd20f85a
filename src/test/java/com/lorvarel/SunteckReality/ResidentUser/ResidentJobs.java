package com.lorvarel.SunteckReality.ResidentUser;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.model.modulepermission.ModulePermission;

import app.cache.UserDataCache;
import app.permissions.MenuPermissions;
import app.permissions.ModulePermissionManager;
import app.prefs.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import portal.Portal;

/** Setup for the resident jobs 29-55 (bills, club, concierge, offers): a signed-in, approved resident. */
public abstract class ResidentJobs {
    protected Application app;
    protected AppPrefs prefs;

    @Before
    public void setUpResidentJobs() throws Exception {
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        prefs = new AppPrefs(app);
        prefs.setToken("tok1");
        prefs.setSocietyId("3");
        prefs.setUserId("5");
        prefs.setUserSocietyId(11);
        prefs.setDisplayView(1);
        prefs.setApproved(true);
        MenuPermissions.instance = null;
    }

    /** Leaves no gateway or signed-in account behind for the next test class. */
    @After
    public void tearDownResidentJobs() {
        MenuPermissions.userRole = null;
        UserDataCache.getInstance().accounts.clear();
    }

    /** get_role.json reply granting index/show/create on the given sections. */
    protected static String roles(String... sections) {
        StringBuilder b = new StringBuilder("{\"name\":\"resident\",\"permissions\":[");
        for (int i = 0; i < sections.length; i++) {
            b.append(i > 0 ? "," : "").append("{\"section\":\"").append(sections[i])
                    .append("\",\"permission\":{\"index\":\"true\",\"show\":\"true\",\"create\":\"true\"}}");
        }
        return b.append("]}").toString();
    }

    /** active_society_modules.json reply with the given modules active and visible, no fee. */
    protected static String modules(String... names) {
        StringBuilder b = new StringBuilder("{\"lock_fees\":[");
        for (int i = 0; i < names.length; i++) {
            b.append(i > 0 ? "," : "").append("{\"id\":").append(i + 1).append(",\"module\":\"").append(names[i])
                    .append("\",\"active\":true,\"visible\":true,\"fee_type\":\"fixed\",\"rate\":0}");
        }
        return b.append("]}").toString();
    }

    /** The module flags the home screen loads from active_society_modules.json before any module screen opens. */
    protected static void loadModules(String reply) {
        ModulePermissionManager.getInstance().loadPermissions(RuntimeEnvironment.getApplication(),
                new com.google.gson.Gson().fromJson(reply, ModulePermission.class));
    }

    /** Opens a module page as a home tile tap does (CrmFragment.openSocietyModule). */
    protected AppRun openModule(String moduleName, String roleReply, String moduleReply) throws Exception {
        Portal.reply("GET", "/admin/get_role.json", roleReply);
        Portal.reply("GET", "/active_society_modules.json", moduleReply);
        AppRun run = new AppRun();
        run.start(new Intent(app, MySocietyActivity.class).putExtra("moduleName", moduleName)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        run.run(3000);
        return run;
    }

    /** The first fragment of a type under an activity (searching child managers). */
    protected static <T extends Fragment> T fragment(Activity a, Class<T> type) {
        return find(((AppCompatActivity) a).getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }
}
