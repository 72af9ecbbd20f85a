package com.lorvarel.SunteckReality.ResidentUser;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;

import app.permissions.MenuPermissions;
import app.prefs.AppPrefs;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import portal.Portal;

/** Shared setup for the resident module tests: a signed-in, approved resident who opens a module from the home grid. */
public abstract class ResidentModules {
    protected Application app;
    protected AppPrefs prefs;

    @Before
    public void setUpResident() throws Exception {
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        prefs = new AppPrefs(app);
        prefs.setToken("tok1");
        prefs.setSocietyId("3");
        prefs.setUserId("5");
        prefs.editor.putString(prefs.loginUserIdKey, "5").commit();
        prefs.setUserSocietyId(11);
        prefs.setDisplayView(1);
        prefs.setApproved(true);
        MenuPermissions.instance = null;
    }

    /** The role reply of get_role.json granting index/show/create on the given sections. */
    protected static String roles(String... sections) {
        StringBuilder b = new StringBuilder("{\"name\":\"resident\",\"permissions\":[");
        for (int i = 0; i < sections.length; i++) {
            b.append(i > 0 ? "," : "").append("{\"section\":\"").append(sections[i])
                    .append("\",\"permission\":{\"index\":\"true\",\"show\":\"true\",\"create\":\"true\"}}");
        }
        return b.append("]}").toString();
    }

    /** As roles(), with admin on each section (a society admin's role). */
    protected static String adminRoles(String... sections) {
        return roles(sections).replace("\"create\":\"true\"}", "\"create\":\"true\",\"admin\":\"true\"}");
    }

    /** The active_society_modules.json reply with the given modules active and visible. */
    protected static String modules(String... names) {
        StringBuilder b = new StringBuilder("{\"lock_fees\":[");
        for (int i = 0; i < names.length; i++) {
            b.append(i > 0 ? "," : "").append("{\"id\":").append(i + 1).append(",\"module\":\"").append(names[i])
                    .append("\",\"active\":true,\"visible\":true,\"fee_type\":\"fixed\",\"rate\":0}");
        }
        return b.append("]}").toString();
    }

    /** Opens a module page as a tile tap does (CrmFragment.openSocietyModule): MySocietyActivity with moduleName. */
    protected AppRun openModule(String moduleName, String roleReply, String moduleReply) throws Exception {
        Portal.reply("GET", "/admin/get_role.json", roleReply);
        Portal.reply("GET", "/active_society_modules.json", moduleReply);
        AppRun run = new AppRun();
        run.start(new Intent(app, MySocietyActivity.class).putExtra("moduleName", moduleName)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        run.run(3000);
        return run;
    }

    /** Opens a tab of the admin area (AdminActivity with moduleName), as the admin menu does. */
    protected AppRun openAdmin(String moduleName, String roleReply, String moduleReply) throws Exception {
        Portal.reply("GET", "/admin/get_role.json", roleReply);
        Portal.reply("GET", "/active_society_modules.json", moduleReply);
        AppRun run = new AppRun();
        run.start(new Intent(app, com.lorvarel.SunteckReality.Admin.AdminActivity.class).putExtra("moduleName", moduleName));
        run.run(3000);
        return run;
    }

    /** The first fragment of a type anywhere in an activity's fragments (pages, child pages, dialogs). */
    protected static <T> T fragment(Activity a, Class<T> type) {
        return find(((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager(), type);
    }

    private static <T> T find(androidx.fragment.app.FragmentManager fm, Class<T> type) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = f.getView() == null && !(f instanceof androidx.fragment.app.DialogFragment) ? null : find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The first shown RecyclerView under a view. */
    protected static RecyclerView list(View root) {
        if (root instanceof RecyclerView && root.isShown()) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static RecyclerView list(Activity a) {
        return list(a.getWindow().getDecorView());
    }

    /** The shown texts under a view, in layout order. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
