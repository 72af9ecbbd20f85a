package com.lorvarel.SunteckReality.ResidentUser;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lorvarel.SunteckReality.model.modulepermission.ModulePermission;

import app.cache.UserDataCache;
import app.permissions.MenuPermissions;
import app.permissions.ModulePermissionManager;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

/** Setup for the resident jobs (bills, club, concierge, offers): the signed-in, approved resident of ResidentModules. */
public abstract class ResidentJobs extends ResidentModules {
    /** Leaves no gateway or signed-in account behind for the next test class. */
    @After
    public void tearDownResidentJobs() {
        MenuPermissions.userRole = null;
        UserDataCache.getInstance().accounts.clear();
    }

    /** The module flags the home screen loads from active_society_modules.json before any module screen opens. */
    protected static void loadModules(String reply) {
        ModulePermissionManager.getInstance().loadPermissions(RuntimeEnvironment.getApplication(),
                new com.google.gson.Gson().fromJson(reply, ModulePermission.class));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }
}
