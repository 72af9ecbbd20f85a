/*
 * Runs the resident home screen: a toolbar showing either a logo or a title, a side drawer, a
 * bottom bar, and one fragment container whose content is swapped by the navigation handlers and
 * by back presses. On startup it asks the server for app status. That reply leads to one of three
 * things: a maintenance image, an update dialog, or loadHomeData, which sends the sign-in, roles,
 * account and payment-mode requests back to back. Every reply comes to the single onResponse,
 * which tells replies apart by the keys they contain and copies results into AppPrefs,
 * UserDataCache and MenuPermissions. The account reply triggers the modules request, whose menu is
 * only built once the roles reply is in.
 */
package com.lorvarel.SunteckReality.Home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppHelper;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.CommonFiles.LocalDataBase.StaffDataBase;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AccountApiData.AccountData;
import com.lorvarel.SunteckReality.model.Maintenance;
import com.lorvarel.SunteckReality.model.modulepermission.ModulePermission;

import app.crm.personal.AccountDetailFragment;
import app.crm.personal.EditPersonalInformationFragment;
import app.crm.personal.MembersDirectoryFragment;
import app.crm.personal.MyReferralFragment;
import app.crm.personal.PersonalInfoFragment;
import app.crm.personal.SocietyDetailFragment;
import app.documents.DocumentFragment;
import app.notification.list.NotificationFragment;
import app.cache.UserDataCache;
import app.database.dao.NotificationDao;
import app.database.dao.NotificationItem;
import app.prefs.AppPrefs;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.crm.listeners.CrmFlagResetRunnable;
import app.crm.listeners.CrmFlagResetRunnableSecond;
import app.crm.listeners.CrmRefreshListener;
import app.crm.listeners.DrawerToggleClickListener;
import app.crm.listeners.NotificationCountReceiver;
import app.home.crm.CrmFragment;
import app.ui.about.AboutUsFragment;
import app.torvolin.list.TorvolinListFragment;
import app.notice.fragment.ImportantNoticeDialog;
import app.permissions.MenuPermissions;
import app.permissions.ModulePermissionManager;


import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the Volley success and error listener for every request it sends. It is also the
 * selection listener for both the bottom bar and the drawer, so one onNavigationItemSelected
 * handles items from either.
 */
public class CRMActivity extends AppCompatActivity implements Response.ErrorListener, Response.Listener<JSONObject>, BottomNavigationView.OnNavigationItemSelectedListener, NavigationView.OnNavigationItemSelectedListener {

    public AppPrefs preferences;
    public UserDataCache dataManager;
    public NetworkManager requestManager;
    public Dialog progressDialog;
    public Toolbar toolbar;
    public BroadcastReceiver pushReceiver;
    public BottomNavigationView bottomNavigation;
    /**
     * Static, so code outside this instance can update the count. Each onCreate overwrites it with
     * the view of the newest instance, as it does for the other static views below.
     */
    public static TextView notificationBadge;
    public FrameLayout crmContainer;
    public NavigationView navigationView;
    public TextView versionName;
    /**
     * Installed version code, read in onCreate. It stays 0 if the package lookup fails, and then
     * any positive remote patch number counts as newer in the version check.
     */
    public int versionCode = 0;
    public DrawerLayout drawerLayout;
    public static TextView toolbarTitle;
    public static ImageView toolbarLogo;
    /**
     * Home menu entries for CrmFragment, built when a modules reply is handled. It is null until
     * then, yet handleBack and the home item pass it to CrmFragment.newInstance as it stands.
     */
    public String[] moduleNames;
    /**
     * Armed by the first back press on the home list or in maintenance mode. A second press while
     * it is still set finishes the activity.
     */
    public boolean backPressedOnce;
    public static SwipeRefreshLayout swipeRefresh;
    public ImageView maintenanceImage;
    public BottomNavigationMenuView bottomNavMenu;
    public BottomNavigationItemView bottomNavItem;

    /**
     * Filled in by registerDevice just before they are put into the registration body.
     */
    public String deviceType, gcmId, deviceModel, osVersion;
    public LinearLayout logoLayout;
    public ModulePermission modulePermission;
    /**
     * A modules reply parked by onResponse while rolesIn is false. It is replayed and cleared when
     * the roles reply arrives.
     */
    public JSONObject pendingModules;
    /**
     * False from the moment fetchRoles sends its request until a reply with both name and
     * permissions has been handled. Only then may a non-empty modules reply build the menu.
     */
    public boolean rolesIn;
    public ImportantNoticeDialog noticeDialog;
    public StaffDataBase staffDataBase;
    public List<NotificationItem> notifications;
    public LinearLayout bottomNavLayout;
    public ActionBarDrawerToggle drawerToggle;

    /**
     * Shows a CrmFragment built from the given names. An existing fragment of another type is
     * removed first, and an empty container just gets one added. When a CrmFragment is already
     * showing, no transaction is committed and that fragment stays as it is. Pull-to-refresh is
     * enabled in every case.
     */
    public void showModules(String[] names) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.crmContainer);
        if (fragment != null) {
            if (!(fragment instanceof CrmFragment)) {
                transaction.remove(fragment);
                transaction.add(R.id.crmContainer, new CrmFragment().newInstance(names));
                transaction.commit();
            }
        } else {
            transaction.add(R.id.crmContainer, new CrmFragment().newInstance(names));
            transaction.commit();
        }

        swipeRefresh.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Handles both the system back key and the toolbar home button. Account sub-screens return to
     * the account page. The home list needs two presses to exit. Any other screen returns home,
     * except in maintenance mode, where it also takes two presses to exit.
     */
    public void handleBack() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }

        // Writes the stored noty value back unchanged; when the key is unset, false is stored.
        if (preferences.prefs.getBoolean(preferences.notyValueKey, false)) {
            preferences.setNotyValue(true);
        } else {
            preferences.setNotyValue(false);
        }

        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.crmContainer);
        // Only the home list uses the two-press exit. The first press sets the flag and shows the
        // hint, and the runnable posted for 2000 ms later is handed this activity.
        if (fragment instanceof CrmFragment) {
            if (backPressedOnce) {
                finish();
            } else {
                backPressedOnce = true;
                AppUtils.showToast(this, getString(R.string.back_twice));
                new Handler().postDelayed(new CrmFlagResetRunnable(this), 2000);
            }

        } else if (fragment instanceof SocietyDetailFragment) {

            // Every account sub-screen follows the same steps: refresh off, title shown instead of
            // the logo, account tab selected, then PersonalInfoFragment replaces the current
            // fragment.
            swipeRefresh.setEnabled(false);
            toolbarTitle.setText("Accounts");
            toolbarLogo.setVisibility(View.GONE);
            toolbarTitle.setVisibility(View.VISIBLE);
            bottomNavigation.setSelectedItemId(R.id.action_user);

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.replace(R.id.crmContainer, new PersonalInfoFragment(), null);
            transaction.commit();

        } else if (fragment instanceof MyReferralFragment) {

            swipeRefresh.setEnabled(false);
            toolbarTitle.setText("Accounts");
            toolbarLogo.setVisibility(View.GONE);
            toolbarTitle.setVisibility(View.VISIBLE);
            bottomNavigation.setSelectedItemId(R.id.action_user);

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.replace(R.id.crmContainer, new PersonalInfoFragment(), null);
            transaction.commit();

        } else if (fragment instanceof MembersDirectoryFragment) {

            swipeRefresh.setEnabled(false);
            toolbarTitle.setText("Accounts");
            toolbarLogo.setVisibility(View.GONE);
            toolbarTitle.setVisibility(View.VISIBLE);
            bottomNavigation.setSelectedItemId(R.id.action_user);

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.replace(R.id.crmContainer, new PersonalInfoFragment(), null);
            transaction.commit();

        } else if (fragment instanceof EditPersonalInformationFragment) {

            swipeRefresh.setEnabled(false);
            toolbarTitle.setText("Accounts");
            toolbarLogo.setVisibility(View.GONE);
            toolbarTitle.setVisibility(View.VISIBLE);
            bottomNavigation.setSelectedItemId(R.id.action_user);

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.replace(R.id.crmContainer, new PersonalInfoFragment(), null);
            transaction.commit();
        } else if (fragment instanceof TorvolinListFragment) {

            swipeRefresh.setEnabled(false);
            toolbarTitle.setText("Accounts");
            toolbarLogo.setVisibility(View.GONE);
            toolbarTitle.setVisibility(View.VISIBLE);
            bottomNavigation.setSelectedItemId(R.id.action_user);

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.replace(R.id.crmContainer, new PersonalInfoFragment(), null);
            transaction.commit();
        } else if (fragment instanceof AccountDetailFragment) {

            swipeRefresh.setEnabled(false);
            toolbarTitle.setText("Accounts");
            toolbarLogo.setVisibility(View.GONE);
            toolbarTitle.setVisibility(View.VISIBLE);
            bottomNavigation.setSelectedItemId(R.id.action_user);

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.replace(R.id.crmContainer, new PersonalInfoFragment(), null);
            transaction.commit();

        } else {

            // Reached for any other fragment, or for an empty container. The logo toolbar comes
            // back, and the preferences flag chooses between going home and treating back as an
            // exit attempt.
            swipeRefresh.setEnabled(true);
            toolbarTitle.setVisibility(View.GONE);
            toolbarLogo.setVisibility(View.VISIBLE);


            // Outside maintenance, back from any other screen rebuilds the home list from the last
            // moduleNames and shows the bottom bar again.
            if (!preferences.isAppMaintenance()) {
                bottomNavigation.setSelectedItemId(R.id.action_home);
                bottomNavigation.setVisibility(View.VISIBLE);
                FragmentManager fragmentManager = getSupportFragmentManager();


                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.crmContainer, new CrmFragment().newInstance(moduleNames), null);
                transaction.commit();
            } else {

                // In maintenance mode the container is hidden, so there is no screen to return to.
                // Back works like the two-press exit on the home list.
                if (backPressedOnce) {
                    finish();
                } else {
                    backPressedOnce = true;
                    AppUtils.showToast(this, getString(R.string.back_twice));
                    new Handler().postDelayed(new CrmFlagResetRunnableSecond(this), 2000);
                }
            }
        }
    }

    /**
     * The reply is recognised in onResponse by its pg key, whose value is passed to
     * MenuPermissions as the user role.
     */
    public void fetchPaymentMode() {
        String url = "https://www.portal.example/active_pg.json?token=" + preferences.getToken();
        NetworkManager.getInstance(this).sendJsonRequest("GET_PAYMENT_MODE", Request.Method.GET, url, null, this, this);
    }

    /**
     * Asks only for notices flagged important for the stored society. Display view 1 (set from
     * Post Sales, Post Possession or Post Handover accounts) picks the first endpoint; 0 or any
     * other value picks the second. Offline, it returns without any message. A reply with entries
     * opens ImportantNoticeDialog.
     */
    public final void fetchImportantNotices() {
        if (AppHelper.isNetworkAvailable(this)) {
            String url;

            if (preferences.getDisplayView() == 1) {
                url = "https://www.portal.example/active_notices.json?token=" + preferences.getToken() + "&id_society=";
                url = url + preferences.getSocietyId() + "&is_important=1";
            } else {
                url = "https://www.portal.example/post_sale_active_notices.json?token=" + preferences.getToken() + "&id_society=";
                url = url + preferences.getSocietyId() + "&is_important=1";
            }

            requestManager = NetworkManager.getInstance(this);
            requestManager.sendJsonRequest("GET_IMPORTANT_NOTICE", Request.Method.GET, url, null, this, this);
        }
    }

    /**
     * Called from the account reply once the society id is stored, and it sends through the
     * requestManager field set in onCreate. Its reply carries lock_fees and goes to the
     * menu-building branch of onResponse.
     */
    public final void fetchModules() {
        if (AppHelper.isNetworkAvailable(this)) {
            String url = "https://www.portal.example/active_society_modules.json?token=" + preferences.getToken()
                    + "&society_id=" + preferences.getSocietyId();
            requestManager.sendJsonRequest("GET_MODULE_TAG", Request.Method.GET, url, null, this, this);
        } else {
            AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Clears rolesIn before the request goes out. A modules reply that lands while this request is
     * in flight is then parked rather than building the menu from roles of an earlier call.
     */
    public final void fetchRoles() {
        if (AppHelper.isNetworkAvailable(this)) {
            rolesIn = false;
            requestManager = NetworkManager.getInstance(this);
            String url = "https://www.portal.example/admin/get_role.json?token=" + preferences.getToken();
            requestManager.sendJsonRequest("GET_ROLES_TAG", Request.Method.GET, url, null, this, this);
        } else {
            AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Stops the pull-to-refresh spinner as soon as it is called, before the request is sent, so
     * the spinner does not wait for the reply. The reply is matched in onResponse by its
     * number_verified key.
     */
    public final void fetchAccount() {
        swipeRefresh.setRefreshing(false);
        if (AppHelper.isNetworkAvailable(this)) {
            String url = "https://www.portal.example/api/users/account" + "?token=" + preferences.getToken();
            requestManager = NetworkManager.getInstance(this);
            requestManager.sendJsonRequest("GET_ACCOUNT_TAG", Request.Method.GET, url, null, this, this);
        } else {
            AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * CLEAR_TOP closes any activities above an existing CRMActivity in this task. When a fresh
     * instance starts, onCreate runs again and re-requests app status.
     */
    public final void restartActivity() {
        Intent intent = new Intent(this, CRMActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppHelper.showRequestError(this, error);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Read once before the switch, so each case can skip all work when its screen is already
        // showing.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.crmContainer);
        // The bottom bar wrapper is shown for every item; the about_us case hides the bar itself
        // afterwards.
        bottomNavLayout.setVisibility(View.VISIBLE);

        switch (item.getItemId()) {

            // Hides the maintenance image and reveals the container, so About Us can open from the
            // drawer even during maintenance. In that mode its back arrow restarts the activity,
            // because handleBack there only arms the exit flag and never swaps fragments.
            case R.id.about_us:
                if (!(fragment instanceof AboutUsFragment)) {
                    FragmentManager fragmentManager = getSupportFragmentManager();

                    FragmentTransaction transaction = fragmentManager.beginTransaction();

                    Fragment fragment1 = getSupportFragmentManager().findFragmentById(R.id.crmContainer);
                    if (fragment1 != null) {
                        transaction.remove(fragment1);
                    }

                    swipeRefresh.setEnabled(false);

                    if (maintenanceImage.getVisibility() == View.VISIBLE) {
                        maintenanceImage.setVisibility(View.GONE);
                    }

                    if (crmContainer.getVisibility() == View.GONE) {
                        crmContainer.setVisibility(View.VISIBLE);
                    }

                    transaction.replace(R.id.crmContainer, new AboutUsFragment(), "About Us");
                    transaction.commit();

                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                    getSupportActionBar().setTitle(null);
                    CRMActivity.toolbarTitle.setText("About Us");
                    CRMActivity.toolbarTitle.setVisibility(View.VISIBLE);
                    CRMActivity.toolbarLogo.setVisibility(View.GONE);
                    // With the drawer indicator off, the toolbar shows the custom back icon. A tap
                    // on it goes to the listener set next instead of toggling the drawer.
                    drawerToggle.setDrawerIndicatorEnabled(false);
                    drawerToggle.setHomeAsUpIndicator(R.drawable.back_new);
                    drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!preferences.isAppMaintenance()) {
                                onBackPressed();
                            } else {
                                Intent intent = new Intent(CRMActivity.this, CRMActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        }
                    });
                }

                // Runs even when About Us was already showing, so the drawer closes and the bottom
                // bar hides in both cases.
                drawerLayout.closeDrawers(false);
                bottomNavigation.setVisibility(View.GONE);
                break;
            // Unlike About Us and notifications, this case neither closes the drawer nor touches
            // the maintenance image or the container.
            case R.id.action_document:
                if (!(fragment instanceof DocumentFragment)) {
                    FragmentManager fragmentManager = getSupportFragmentManager();

                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    Fragment fragment1 = getSupportFragmentManager().findFragmentById(R.id.crmContainer);
                    if (fragment1 != null) {
                        transaction.remove(fragment1);
                    }

                    swipeRefresh.setEnabled(false);

                    transaction.replace(R.id.crmContainer, new DocumentFragment(), "DOCUMENT FRAGMENT");
                    transaction.commit();

                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                    getSupportActionBar().setTitle(null);
                    CRMActivity.toolbarTitle.setText("Documents");
                    CRMActivity.toolbarTitle.setVisibility(View.VISIBLE);
                    CRMActivity.toolbarLogo.setVisibility(View.GONE);
                    drawerToggle.setDrawerIndicatorEnabled(false);
                    drawerToggle.setHomeAsUpIndicator(R.drawable.back_new);
                    drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    });
                }
                break;
            // Rebuilds the home list from the last moduleNames. The menu icon's click opens the
            // drawer from the left edge instead of going back.
            case R.id.action_home:
                if (logoLayout != null) {
                    logoLayout.setVisibility(View.VISIBLE);
                }
                if (!(fragment instanceof CrmFragment)) {
                    FragmentManager fragmentManager = getSupportFragmentManager();

                    FragmentTransaction transaction = fragmentManager.beginTransaction();

                    Fragment fragment1 = getSupportFragmentManager().findFragmentById(R.id.crmContainer);

                    if (fragment1 != null) {
                        transaction.remove(fragment1);
                    }

                    transaction.replace(R.id.crmContainer, new CrmFragment().newInstance(moduleNames), "CRM FRAGMENT");
                    transaction.commit();

                    swipeRefresh.setEnabled(true);

                    CRMActivity.toolbarLogo.setVisibility(View.VISIBLE);
                    CRMActivity.toolbarTitle.setVisibility(View.GONE);

                    // The drawer indicator stays off even here. The menu icon is a plain
                    // home-as-up image whose click is handled by the listener below.
                    drawerToggle.setDrawerIndicatorEnabled(false);
                    drawerToggle.setHomeAsUpIndicator(R.drawable.ic_action_menu);
                    drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            drawerLayout.openDrawer(Gravity.LEFT);
                        }
                    });
                }

                break;
            // Like About Us, this clears the maintenance image and reveals the container. The
            // drawer is closed whether or not the screen changed.
            case R.id.action_notification:
                if (!(fragment instanceof NotificationFragment)) {
                    FragmentManager fragmentManager = getSupportFragmentManager();

                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    Fragment fragment1 = getSupportFragmentManager().findFragmentById(R.id.crmContainer);
                    if (fragment1 != null) {
                        transaction.remove(fragment1);
                    }

                    swipeRefresh.setEnabled(false);

                    if (maintenanceImage.getVisibility() == View.VISIBLE) {
                        maintenanceImage.setVisibility(View.GONE);
                    }

                    if (crmContainer.getVisibility() == View.GONE) {
                        crmContainer.setVisibility(View.VISIBLE);
                    }

                    transaction.replace(R.id.crmContainer, new NotificationFragment(), "Notification");
                    transaction.commit();

                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                    getSupportActionBar().setTitle(null);
                    CRMActivity.toolbarTitle.setText("Notifications");
                    CRMActivity.toolbarTitle.setVisibility(View.VISIBLE);
                    CRMActivity.toolbarLogo.setVisibility(View.GONE);
                    drawerToggle.setDrawerIndicatorEnabled(false);
                    drawerToggle.setHomeAsUpIndicator(R.drawable.back_new);
                    drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    });
                }
                drawerLayout.closeDrawers(false);
                break;
            case R.id.action_user:

                // Here the toolbar is set before the transaction, the reverse of the other cases.
                // Fragment commits run later on the main thread either way, so the order has no
                // visible effect.
                if (!(fragment instanceof PersonalInfoFragment)) {
                    swipeRefresh.setEnabled(false);

                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                    getSupportActionBar().setTitle(null);
                    CRMActivity.toolbarTitle.setText("My Account");
                    CRMActivity.toolbarTitle.setVisibility(View.VISIBLE);
                    CRMActivity.toolbarLogo.setVisibility(View.GONE);
                    drawerToggle.setDrawerIndicatorEnabled(false);
                    drawerToggle.setHomeAsUpIndicator(R.drawable.back_new);
                    drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    });

                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    Fragment fragment1 = getSupportFragmentManager().findFragmentById(R.id.crmContainer);
                    if (fragment1 != null) {
                        transaction.remove(fragment1);
                    }
                    transaction.replace(R.id.crmContainer, new PersonalInfoFragment(), "ACCOUNT FRAGMENT");
                    transaction.commit();
                }

                break;
            // Limits ACTION_SEND to the first handler whose package name ends in ".gm" or whose
            // activity name contains the matched word. If none matches, the system resolves the
            // intent. The subject adds the user's name and society name with dashes turned into
            // spaces. For example, first name "First", last name "Last" and society "A/101-Tower"
            // give "App Feedback: First Last A/101 Tower".
            case R.id.feedback: {
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.setType("text/html");
                final PackageManager pm = getPackageManager();
                final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);
                ResolveInfo best = null;
                for (final ResolveInfo info : matches) {
                    if (info.activityInfo.packageName.endsWith(".gm") ||
                            info.activityInfo.name.toLowerCase().contains("gmail")) {
                        best = info;
                        break;
                    }
                }
                if (best != null)
                    emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);

                String email = preferences.getFirstName() + " " + preferences.getLastName() + " " + preferences.getSocietyName().replaceAll("-", " ");

                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                        new String[]{getString(R.string.contact_us_email)});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "App Feedback: " + email);
                startActivity(emailIntent);
                break;
            }
            case R.id.ratings: {
                // Tries the store app through the market scheme first. If nothing handles that, it
                // opens the same listing over the web. The flags keep the store out of this task's
                // history and open it as a separate document.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            }
            // Shares the app's sharing_url text through a system chooser titled by share_message.
            case R.id.share: {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing_url));
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.share_message)));
                break;
            }
            // Any other item id, from either the drawer or the bottom bar, restarts the activity.
            default: {
                getApplicationContext().getResources().getString(R.string.home_clicked);
                restartActivity();
                break;
            }
        }
        // Returning true for every id marks the tapped item as selected in whichever view sent it.
        return true;
    }

    /**
     * Every reply is routed by its keys, because all requests share this listener. The first chain
     * checks android_maintenance (app status), then number_verified (account), then lock_fees
     * (modules). A second chain, run separately, checks pg (payment mode), then name with
     * permissions (roles), then noticeboards without user_societies (important notices). A reply
     * whose keys match in both chains is handled by both. A NullPointerException at any point
     * shows a retry snackbar that resends the sign-in, roles and account requests.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onResponse(JSONObject response) {
        Gson mapper = new Gson();

        try {
            if (response.has("android_maintenance")) {
                swipeRefresh.setRefreshing(false);

                // Both URLs are stored whatever the maintenance flag says.
                Maintenance maintenance = new Gson().fromJson(response.toString(), Maintenance.class);
                preferences.setPendingUrl(maintenance.getApprovalPendingFileUrl());
                preferences.setNotAssociatedUrl(maintenance.getNotAssociatedFileUrl());

                // A null flag counts as not in maintenance. In maintenance, the bottom bar and
                // container are hidden and the image is loaded with 30-pixel rounded corners,
                // cached on disk.
                if (maintenance.getAndroidMaintenance() != null && maintenance.getAndroidMaintenance()) {
                    bottomNavigation.setVisibility(View.GONE);
                    maintenanceImage.setVisibility(View.VISIBLE);
                    preferences.setAppMaintenance(true);
                    RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new RoundedCorners(30)).priority(Priority.HIGH);
                    crmContainer.setVisibility(View.GONE);
                    Glide.with(this).load(maintenance.getFileUrl()).apply(options).into(maintenanceImage);
                } else {
                    // Leaving maintenance undoes each change made by the branch above, so a later
                    // status reply can restore the normal screen.
                    if (maintenanceImage.getVisibility() == View.VISIBLE) {
                        maintenanceImage.setVisibility(View.GONE);
                    }
                    if (bottomNavigation.getVisibility() == View.GONE) {
                        bottomNavigation.setVisibility(View.VISIBLE);
                    }
                    if (crmContainer.getVisibility() == View.GONE) {
                        crmContainer.setVisibility(View.VISIBLE);
                    }
                    preferences.setAppMaintenance(false);

                    // Tells the catch below how far the version check got. False means the version
                    // string was null and split threw, so the full load is retried at once. True
                    // means the string split but had fewer than three parts, or a later call
                    // threw, so the user gets a retry snackbar.
                    boolean alreadyTriedHome = false;
                    try {
                        String[] version = maintenance.getAndroidCurrentVersion().split("\\.");
                        alreadyTriedHome = true;
                        // Only the third dotted part is compared with versionCode. A remote
                        // "1.0.33" gives 33, which beats a versionCode of 32 and shows the update
                        // dialog. "1.0.32" or "2.0.5" against 32 goes straight to loadHomeData.
                        if (Integer.parseInt(version[2]) > versionCode) {
                            // Only an explicit false makes the update optional; null or true hides
                            // the skip link.
                            if (maintenance.getAndroidForceUpdate() != null && !maintenance.getAndroidForceUpdate()) {
                                showUpdateDialog(false);
                            } else {
                                showUpdateDialog(true);
                            }
                        } else {
                            loadHomeData();
                        }
                    } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
                        // Resends the login, roles and account requests only. Payment mode and
                        // device registration, which loadHomeData also sends, are not retried
                        // here.
                        if (!alreadyTriedHome) {
                            login();
                            fetchRoles();
                            fetchAccount();
                        } else {
                            Snackbar snackbar = Snackbar.make(this.findViewById(android.R.id.content), "Having Troubble Loading Home Screen", Snackbar.LENGTH_INDEFINITE);
                            snackbar.setAction("Retry", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    login();
                                    fetchRoles();
                                    fetchAccount();
                                }
                            });
                            ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
                            snackbar.show();
                        }
                        e.printStackTrace();
                    }
                }
            } else if (response.has("number_verified")) {

                // For an account reply, the cache is cleared and given the one parsed account.
                // Most profile fields are then copied into AppPrefs.
                dataManager.clearAccounts();
                //convert json into object and parse in list
                AccountData data = mapper.fromJson(response.toString(), AccountData.class);
                dataManager.accounts.add(data);
                dataManager.accounts.size();

                // Multiple society is true only when the residences list exists and has at least
                // one entry.
                if (data.getResidences() != null && data.getResidences().size() > 0) {
                    preferences.setMultipleSociety(true);
                } else {
                    preferences.setMultipleSociety(false);
                }


                preferences.setPrimary(data.getIsPrimary());
                preferences.setOwnership(data.getOwnership());
                preferences.setContactNumber(data.getMobile());
                preferences.setCustomUrl(data.getSocietySplashScreen());
                preferences.setProjectType(data.getProjectType());
                preferences.setUserSocietyId(data.getSelectedUserSociety());
                preferences.setClubMembership(data.isClubMembership());
                preferences.setUserId(String.valueOf(data.getId()));
                preferences.setFirstName(data.getFirstname());
                preferences.setLastName(data.getLastname());

                //Display View

                if (data.getDisplayView() != null && data.getDisplayView().equals("Pre Sales")) {
                    preferences.setDisplayView(0);
                } else if (data.getDisplayView() != null && (data.getDisplayView().equals("Post Sales") || data.getDisplayView().equals("Post Possession")
                        || data.getDisplayView().equals("Post Handover"))) {
                    preferences.setDisplayView(1);
                }
                data.isApprove();


                boolean isApprove = data.isApprove();
                preferences.setApproved(isApprove);
                preferences.isApproved();
                preferences.setNotyValue(false);


                // The society name is built only when the reply has user_flat, in the form
                // block/flat-building. For example, block A, flat 101, building Tower gives
                // "A/101-Tower". Without a flat object the first residence is used, and with
                // neither the old name stays.
                if (response.has("user_flat")) {
                    if (data.getUserFlat() != null) {
                        preferences.setSocietyFlatId(data.getUserFlat().getId());
                        preferences.setSocietyName(data.getUserFlat().getBlock()
                                + "/" + data.getUserFlat().getFlat() + "-" + data.getSociety().getBuildingName());
                    } else {
                        if (data.getResidences() != null && data.getResidences().size() > 0) {
                            preferences.setSocietyName(data.getResidences().get(0).getBlock()
                                    + "/" + data.getResidences().get(0).getFlat() + "-" + data.getResidences().get(0).getSociety().getBuildingName());
                        }
                    }
                    // IVR is only ever switched on here. A false or missing value leaves any
                    // earlier true in place.
                    if (data.getUserFlat() != null && data.getUserFlat().getIvrEnabled() != null && data.getUserFlat().getIvrEnabled()) {
                        preferences.setIvrCallEnabled(data.getUserFlat().getIvrEnabled());
                    }
                }

                // The society id comes from the society object, else the first residence, else the
                // literal "blank". fetchModules and fetchImportantNotices send whatever ends up
                // stored.
                if (data.getSociety() != null) {
                    preferences.setSocietyUrl(data.getSociety().getUrl());
                    preferences.setSocietyId(String.valueOf(data.getSociety().getId()));
                    if(data.getSociety().getOsrSubscription()!=null)
                        preferences.setOsrStaffSubscription(data.getSociety().getOsrSubscription());

                } else {
                    if (data.getResidences() != null && data.getResidences().size() != 0) {
                        preferences.setSocietyId(String.valueOf(data.getResidences().get(0).getSocietyId()));

                    } else {
                        preferences.setSocietyId("blank");
                    }
                }

                // Sent only after the society id above is stored, because the modules URL carries
                // it.
                fetchModules();

                // A failure while storing the staff id is swallowed, so it cannot reach the
                // NullPointerException snackbar below.
                try {
                    if (response.has("user_staff_id")) {
                        preferences.setUserStaffId(data.getUserStaffId());
                        preferences.getUserStaffId();
                    }
                } catch (Exception e) {
                    e.getMessage();
                }

            } else if (response.has("lock_fees")) {
                JSONArray fees = response.getJSONArray("lock_fees");
                if (fees.length() > 0) {
                    // This menu is built from the roles (initialize must run first): a modules reply
                    // that lands before this session's roles reply waits for it.
                    if (!rolesIn) {
                        pendingModules = response;
                        return;
                    }

                    // The spinner shown by login is dismissed here, once the menu is about to be
                    // built.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    modulePermission = mapper.fromJson(response.toString(), ModulePermission.class);
                    ModulePermissionManager.getInstance().loadPermissions(this, modulePermission);

                    MenuPermissions permissions = MenuPermissions.getInstance();
                    // MenuPermissions builds the entries from the permissions loaded above and the
                    // roles passed in by initialize.
                    moduleNames = permissions.buildMenuItems().toArray(new String[0]);
                    showModules(moduleNames);
                } else {

                    // An empty lock_fees list builds the fallback menu at once, without waiting
                    // for the roles reply.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    MenuPermissions permissions = MenuPermissions.getInstance();
                    moduleNames = permissions.buildFallbackMenuItems().toArray(new String[0]);
                    showModules(moduleNames);
                }

                // When MenuPermissions has no context set, the toast is shown and About Us is
                // forced visible. Otherwise the permission manager's flag decides.
                if (MenuPermissions.getInstance().context != null) {
                    if (ModulePermissionManager.aboutUsVisible) {
                        navigationView.getMenu().findItem(R.id.about_us).setVisible(true);
                    } else {
                        navigationView.getMenu().findItem(R.id.about_us).setVisible(false);
                    }
                } else {
                    Toast.makeText(this, "null instance", Toast.LENGTH_SHORT).show();
                    navigationView.getMenu().findItem(R.id.about_us).setVisible(true);
                }

                // Important notices are requested only on a first run, after the menu is in place.
                if (preferences.isFirstRun()) {
                    fetchImportantNotices();
                }
            }

            // This second chain runs after the first one, so the same reply is checked again
            // against these keys.
            if (response.has("pg")) {
                MenuPermissions.getInstance().setUserRole(response.getString("pg"));
            } else if (response.has("name") && response.has("permissions")) {
                MenuPermissions.getInstance().initialize(this, response.toString());
                // The flag is set before the replay so the parked modules reply passes the rolesIn
                // check. The field is cleared first, so the replay cannot park the reply again or
                // loop.
                rolesIn = true;
                if (pendingModules != null) {
                    JSONObject modules = pendingModules;
                    pendingModules = null;
                    onResponse(modules);
                }
            } else if (!response.has("user_societies") && response.has("noticeboards")) {
                // The dialog opens only when the noticeboards array has entries. No notice data is
                // handed to it here.
                if (response.length() > 0) {
                    JSONArray notices = response.getJSONArray("noticeboards");
                    if (notices.length() > 0) {
                        noticeDialog = new ImportantNoticeDialog();
                        noticeDialog.show(getSupportFragmentManager(), "Show");
                    }
                }
            }

        } catch (JSONException e) {
            // A malformed field only prints the trace, and whichever branch was running stops part
            // way through.
            e.printStackTrace();
        } catch (NullPointerException e) {
            // Same retry snackbar as in the version check: its button resends login, roles and
            // account.
            Snackbar snackbar = Snackbar.make(this.findViewById(android.R.id.content), "Having Troubble Loading Home Screen", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("Retry", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    login();
                    fetchRoles();
                    fetchAccount();
                }
            });
            ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
            snackbar.show();
            e.printStackTrace();
        }
    }

    //LOGIN METHOD
    public final void login() {
        // Sends the stored username and password as a user object with email and password. A
        // missing password is sent as the string "blank". The progress dialog shown here is
        // dismissed when a modules reply builds the menu, or when the activity pauses or stops.
        if (AppHelper.isNetworkAvailable(this)) {
            progressDialog.show();
            JSONObject mainObject = new JSONObject();
            JSONObject subObject = new JSONObject();

            try {
                subObject.put("email", preferences.getUsername());
                subObject.put("password", preferences.prefs
                        .getString(preferences.passwordKey, "blank"));
                mainObject.put("user", subObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            NetworkManager.getInstance(this).sendJsonRequest("POST_LOGIN_TAG", Request.Method.POST,
                    "https://www.portal.example/api/users/sign_in", mainObject, this, this);
        } else {
            AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    //GCM pass
    public final void registerDevice() {
        if (AppHelper.isNetworkAvailable(this)) {

            // Reads the push id and session token from the named SharedPreferences file rather
            // than through AppPrefs. A missing push id is sent as "blank" and a missing token as
            // an empty string.
            SharedPreferences prefs = getSharedPreferences("LORVAREL_PREFS",
                    Context.MODE_PRIVATE);
            prefs.edit();
            deviceType = "android";
            gcmId = prefs.getString("GCMID", "blank");
            deviceModel = android.os.Build.MODEL;
            String androidOS = android.os.Build.VERSION.RELEASE;
            // For example, SDK level 30 on release 11 gives "Android SDK: 30 (11)".
            osVersion = "Android SDK: " + android.os.Build.VERSION.SDK_INT
                    + " (" + androidOS + ")";
            String deviceid = "1";
            String appid = "16";
            JSONObject mainObject = new JSONObject();
            JSONObject subObject = new JSONObject();

            try {
                subObject.put("device_id", deviceid);
                subObject.put("app_id", appid);
                subObject.put("device_type", deviceType);
                subObject.put("gcm_key", gcmId);
                subObject.put("device_name", deviceModel);
                subObject.put("device_os_version", osVersion);
                // Sends versionCode, which is 0 when the package lookup failed in onCreate.
                subObject.put("app_version", versionCode);
                mainObject.put("user_device", subObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String tag_json_obj = "GCMHomeFragment";
            String token = prefs.getString("Lorvarel_Token", "");
            String url = "https://www.portal.example/user_devices.json?token=" + token;
            NetworkManager.getInstance(this).sendJsonRequest(tag_json_obj,
                    Request.Method.POST, url, mainObject, this, this);
        } else {
            AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    // The pull-to-refresh steps (CrmRefreshListener): the same requests as loadHomeData, in order.
    public final void reloadData() {
        login();
    }

    public final void reloadCounts() {
        fetchRoles();
    }

    public final void reloadLists() {
        fetchAccount();
    }

    public final void checkEoib() {
        fetchPaymentMode();
    }

    //Data loading methods
    public final void loadHomeData() {
        // The four requests go out back to back, and their replies can arrive in any order.
        // onResponse handles that through the rolesIn and pendingModules handshake. Login also
        // shows the progress dialog.
        login();
        fetchRoles();
        fetchAccount();
        fetchPaymentMode();
        // A new push token is fetched first when none is stored, the stored one is "blank", or the
        // session token is empty. Registration runs only in the success callback, and the listener
        // is scoped to this activity, so it is dropped if the activity stops first.
        if (preferences.getGcmId() == null || preferences.getGcmId().equals("blank") || preferences.getToken().equals("")) {

            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, new OnSuccessListener() {
                @Override
                public void onSuccess(Object result) {

                    String mToken = ((InstanceIdResult) result).getToken();
                    preferences.setGcmId(mToken);
                    registerDevice();
                }
            });

        } else {

            registerDevice();
        }
    }

    //Update Pop Up
    public final void showUpdateDialog(boolean forceUpdate) {

        // The dialog is not cancelable, so the buttons are the only way out. The update button
        // opens the store listing and leaves the dialog showing. The skip link, hidden when
        // forceUpdate is true, dismisses the dialog and continues with loadHomeData.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setCancelable(false);

        View view = getLayoutInflater().inflate(R.layout.update_app_dialog, null);

        ImageView updateImage = (ImageView) view.findViewById(R.id.mUpdateImageAnim);
        Button updateButton = (Button) view.findViewById(R.id.updateAppBTN);
        TextView skipUpdate = (TextView) view.findViewById(R.id.skipUpdateTXT);

        if (forceUpdate) {
            skipUpdate.setVisibility(View.GONE);
        }

        // Glide loads the raw update resource into the dialog's image view.
        Glide.with(this).load(R.raw.update).into(updateImage);
        dialog.setView(view);
        final AlertDialog dialog1 = dialog.create();

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lorvarel.SunteckReality"));
                startActivity(intent);
            }
        });
        skipUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                loadHomeData();
            }
        });
        dialog1.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters. Views and the drawer toggle come first, AppPrefs and the progress dialog
        // before any request, and the bottom-bar changes before the badge is inflated into an
        // item. The app status request goes last, since its reply drives everything else.
        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(R.layout.activity_crm);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        logoLayout = (LinearLayout) findViewById(R.id.logoLayout);
        toolbarLogo = (ImageView) findViewById(R.id.toolbarLogo);
        toolbarTitle = (TextView) findViewById(R.id.toolbarTitleTXT);
        toolbarTitle.setVisibility(View.GONE);
        if (logoLayout != null) {
            logoLayout.setVisibility(View.VISIBLE);
        }
        toolbarLogo.setVisibility(View.VISIBLE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setTitle(null);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        //Navigation Menu
        drawerToggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Indicator off with a menu icon as home-as-up: taps go to DrawerToggleClickListener
        // rather than the toggle's own open and close.
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerToggle.setHomeAsUpIndicator(R.drawable.ic_action_menu);
        drawerToggle.setToolbarNavigationClickListener(new DrawerToggleClickListener(this));

        // Applies the icon and listener settings above to the toolbar.
        drawerToggle.syncState();

        //Nav bar with version display
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        versionName = (TextView) navigationView.findViewById(R.id.version_name);
        versionName.setText("Ver 1.0.32");
        navigationView.setNavigationItemSelectedListener(this);

        try {
            // Left at 0 on NameNotFoundException; registerDevice and the version check then use 0.
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //SWIPE REFRESH
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        staffDataBase = StaffDataBase.getInstance(this);

        //HANDLER
        Handler handler = new Handler();

        //PREFS
        preferences = new AppPrefs(this);

        //PROGRESS DIALOG
        progressDialog = AppUtils.createCustomDialog(this);
        dataManager = UserDataCache.getInstance();
        MenuPermissions.getInstance();

        //NETWORK
        requestManager = NetworkManager.getInstance(this);

        crmContainer = (FrameLayout) findViewById(R.id.crmContainer);
        maintenanceImage = (ImageView) findViewById(R.id.appMaintainance);

        bottomNavigation = (BottomNavigationView) findViewById(R.id.bottom_navigation);
        bottomNavLayout = (LinearLayout) findViewById(R.id.bottom_navigationLL);
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigation.getChildAt(0);
        // Turns off the bottom bar's shifting mode through a private field. If that field does not
        // exist, both exceptions are swallowed, the per-item loop is skipped with it, and the
        // library's default stays.
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setShifting(false);
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {

        } catch (IllegalAccessException e) {

        }
        // Sizes every item icon to 28 dp, which is 84 px on a screen of density 3.0.
        ViewGroup menuViewB = (BottomNavigationMenuView) bottomNavigation.getChildAt(0);
        for (int i = 0; i < menuViewB.getChildCount(); i++) {
            View icon = menuViewB.getChildAt(i).findViewById(R.id.icon);
            ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            layoutParams.height = (int) TypedValue.applyDimension
                    (TypedValue.COMPLEX_UNIT_DIP, 28, displayMetrics);
            layoutParams.width = (int) TypedValue.applyDimension
                    (TypedValue.COMPLEX_UNIT_DIP, 28, displayMetrics);
            icon.setLayoutParams(layoutParams);
        }

        bottomNavigation.setOnNavigationItemSelectedListener(this);

        bottomNavMenu = (BottomNavigationMenuView) bottomNavigation.getChildAt(0);
        // The badge is inflated into the fourth item, at index 3, and attached to it. This relies
        // on the menu having at least four items.
        bottomNavItem = (BottomNavigationItemView) bottomNavMenu.getChildAt(3);
        View notificationLayout = LayoutInflater.from(this).inflate(R.layout.notification_badge,
                bottomNavItem, true);

        notificationBadge = (TextView) notificationLayout.findViewById(R.id.notificationsBadge);

        // The badge shows the row count of the local notification table, read when the screen is
        // created. With no rows, the badge is hidden and left blank.
        NotificationDao notificationDao = staffDataBase.getStaffDao();
        SimpleSQLiteQuery query = new SimpleSQLiteQuery("SELECT * FROM NotificationDatabase");
        notifications = notificationDao.getAll(query);
        if (notifications.size() == 0) {
            notificationBadge.setVisibility(View.GONE);
        } else {
            notificationBadge.setText(String.valueOf(notifications.size()));
        }

        // Created here but registered only in onStart.
        pushReceiver = new NotificationCountReceiver(this);

        // The account cache is emptied before any account reply can refill it.
        dataManager.accounts.clear();
        if (AppHelper.isNetworkAvailable(this)) {
            // The app status request shares the modules tag but is told apart in onResponse by its
            // android_maintenance key. Offline, only a toast is shown and nothing else loads until
            // a refresh.
            String url = "https://www.portal.example/app_statuses_list.json?token=" + preferences.getToken() + "&app_id=" + "16";

            requestManager.sendJsonRequest("GET_MODULE_TAG", Request.Method.GET, url, null, this, this);

        } else {
            AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }

        // Pull-to-refresh goes through CrmRefreshListener, which is handed this activity.
        swipeRefresh.setOnRefreshListener(new CrmRefreshListener(this));
        AppHelper.hideKeyboard(this);
    }

    //Action listener
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar home button goes through the same handleBack as the system back key.
        if (id == android.R.id.home) {
            handleBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing the dialog when leaving keeps a spinner shown by login from outliving the
        // visible screen.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 11 with one granted result dials the calling_number string. The permission
        // is checked again because ACTION_CALL needs CALL_PHONE.
        if (requestCode == 11) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getString(R.string.calling_number)));
                int granted = ContextCompat.checkSelfPermission(CRMActivity.this, Manifest.permission.CALL_PHONE);
                if (granted == PackageManager.PERMISSION_GRANTED) {
                    startActivity(callIntent);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        d.c.a.b_2.b("Home Screen");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so broadcasts with the pushNotification
        // action are only received while the activity is started.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                pushReceiver, new IntentFilter("pushNotification"));
    }

    @Override
    public void onStop() {
        super.onStop();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Pairs with the registration in onStart; the same receiver object is used for both.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
    }
}
