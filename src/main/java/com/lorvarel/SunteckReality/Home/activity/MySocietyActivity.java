/*
 * Shows a tabbed home screen whose tab titles come from the static MenuPermissions.menuItems list.
 * It opens the tab named by the moduleName extra, or else the one at crmItemPosition. When
 * MenuPermissions has no context yet, it first requests the user's role; the role reply
 * initialises MenuPermissions and chains a second request for the society's active modules. The
 * module reply loads ModulePermissionManager and rebuilds the tabs. onResponse tells the two
 * replies apart by their JSON keys, not by the request tag.
 */
package com.lorvarel.SunteckReality.Home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.util.AppHelper;
import app.util.TextHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.tabs.TabLayout;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.modulepermission.ModulePermission;

import com.google.gson.Gson;

import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.photo.AppUtils;
import app.permissions.MenuPermissions;
import app.permissions.ModulePagerAdapter;
import app.permissions.ModulePermissionManager;

import org.json.JSONException;
import org.json.JSONObject;

public class MySocietyActivity extends AppCompatActivity implements Response.ErrorListener, Response.Listener {
    public String[] tabs;
    public ViewPager viewPager;
    public NetworkManager requestHelper;
    public AppPrefs preferences;
    public Dialog progressDialog;
    public ModulePermission modulePermission;
    public TabLayout tabLayout;
    /**
     * Defaults used when no extras are passed; getInt also returns 0 for a missing key.
     */
    public int position = 0, childPosition = 0;
    /**
     * When set, setupTabs overrides position with the index of the menu item whose name matches.
     */
    public String moduleName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_society);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView toolbarTitleTxt = findViewById(R.id.toolbarTitleTXT);
        toolbarTitleTxt.setText("Home");

        preferences = new AppPrefs(this);
        progressDialog = AppUtils.createCustomDialog(this);

        if (getIntent().getExtras() != null) {
            position = getIntent().getExtras().getInt("crmItemPosition");
            moduleName = getIntent().getExtras().getString("moduleName");
            childPosition = getIntent().getExtras().getInt("crmItemPosition_child");
        }

        // A null context on the MenuPermissions singleton is taken to mean it is not yet
        // initialised, which triggers the role request. setupTabs still runs right away with
        // whatever menu items exist, and runs again once the module reply arrives.
        if (MenuPermissions.getInstance().context == null) {
            if (AppHelper.isNetworkAvailable(this)) {
                progressDialog.show();
                requestHelper = NetworkManager.getInstance(this);
                StringBuilder url = TextHelper.newBuilderFrom("https://www.residence-portal.example/admin/get_role.json?token=");
                String endUrl = TextHelper.appendKey(preferences, url);
                // Request method 0 with a null body; this activity receives both success and error
                // callbacks.
                requestHelper.sendJsonRequest("GET ROLES", 0, endUrl, null, this, this);
            } else {
                AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
            }
        }
        setupTabs();
    }

    /**
     * Rebuilds tabs and pager from scratch. Clearing the listeners and tabs first keeps a second
     * call from duplicating them.
     */
    public void setupTabs() {
        // tabs always ends up as a copy of MenuPermissions.menuItems, whatever it held before the
        // call.
        tabs = MenuPermissions.menuItems.toArray(new String[0]);
        // Scans every item and keeps the last index whose name equals moduleName. For example,
        // items [Notices, Construction Updates] with moduleName "Construction Updates" give
        // position 1. With no match, position keeps its extra or earlier value.
        for (int i = 0; i < MenuPermissions.menuItems.size(); i++) {
            String t = MenuPermissions.menuItems.get(i);
            if (moduleName != null) {
                if (moduleName.equals(MenuPermissions.menuItems.get(i))) {
                    position = i;
                }
            }
        }
        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();
        for (String tab : tabs) {
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager = findViewById(R.id.mPagerAdapter);
        viewPager.clearOnPageChangeListeners();
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);

        ModulePagerAdapter adapter = new ModulePagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), position, childPosition, tabs, this);

        viewPager.setAdapter(adapter);
        // Pager swipes update the selected tab, and tab taps move the pager, so the two stay in
        // step in both directions.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }
        });
        // Applies the computed start tab only after the adapter is set, so the index refers to
        // existing pages.
        viewPager.setCurrentItem(position);
    }

    /**
     * Called from onResponse after the role reply, so it reuses the requestHelper created in
     * onCreate. The progress dialog stays shown until the module reply or an error.
     */
    public final void fetchSocietyModules() {
        if (AppHelper.isNetworkAvailable(this)) {
            progressDialog.show();
            StringBuilder params = new StringBuilder();
            params.append("https://www.residence-portal.example/active_society_modules.json?token=");
            // The URL is built as the token part, then "&society_id=", then a value, with both
            // pieces filled from preferences through TextHelper.
            TextHelper.appendKeyWithSuffix(preferences, params, "&society_id=");
            String url = TextHelper.appendValue(preferences, params);
            requestHelper.sendJsonRequest("GET MODULE", 0, url, null, this, this);
        } else {
            AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Returns true without inflating anything, so the toolbar shows no menu items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the progress dialog when the activity is paused; the isShowing check avoids
        // dismissing one that is not visible.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Repeats the pause-time dismissal when the activity stops.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Replaces the default back handling: CLEAR_TOP brings an existing CRMActivity forward by
     * removing the activities above it, and this one then finishes.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), CRMActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsoNobject = (JSONObject) response;
        jsoNobject.toString();
        Gson mapper = new Gson();
        try {
            // A reply with both name and permissions is the role reply. It is handed to
            // MenuPermissions as a string and chained into the module request, leaving the dialog
            // shown.
            if (jsoNobject.has("name") && jsoNobject.has("permissions")) {
                MenuPermissions.getInstance().initialize(this, jsoNobject.toString());
                fetchSocietyModules();
            } else if (jsoNobject.has("lock_fees") && jsoNobject.getJSONArray("lock_fees").length() > 0) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // Gson maps the whole reply onto ModulePermission before it is loaded into the
                // manager.
                modulePermission = mapper.fromJson(jsoNobject.toString(), ModulePermission.class);
                ModulePermissionManager.getInstance().loadPermissions(this, modulePermission);
                tabs = MenuPermissions.getInstance().buildMenuItems().toArray(new String[0]);
                setupTabs();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A failure of either request ends here: the dialog is hidden and a generic toast is
        // shown, with no retry.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        AppUtils.showToast(this, "Something went wrong. Please try again.");
    }
}
