/*
 * Hosts the Visitors, Cab, Attendance and Favourite tabs in a ViewPager kept in step with a
 * TabLayout, plus a floating add button that opens a bottom dialog of creation choices. When
 * MenuPermissions already has a context and ModulePermissionManager has an instance, onCreate
 * builds the tabs at once. Otherwise it GETs the user's role, onResponse initializes
 * MenuPermissions from the reply and calls loadModules, and that reply loads module permissions
 * before setupTabs runs. All requests share one loadingDialog, which is closed on the modules
 * reply, on any error, and on pause or stop.
 */
package com.lorvarel.SunteckReality.ResidentUser.Visitor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.Home.activity.CRMActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.modulepermission.ModulePermission;

import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.photo.AppUtils;
import app.listeners.UpdateListener;
import app.permissions.MenuPermissions;
import app.permissions.ModulePermissionManager;
import app.ui.adapter.TabPagerAdapter;
import app.util.TextHelper;
import app.visitor.listeners.DismissDialogClickListener;
import app.visitor.listeners.GuestPreviewClickListener;
import app.visitor.listeners.PreviewDialogClickListener;
import app.visitor.listeners.PreviewSheetClickListener;
import app.visitor.listeners.VisitorsTabBackClickListener;
import app.visitor.listeners.VisitorsTabSelectedListener;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitorsTabActivity extends AppCompatActivity implements UpdateListener, Response.Listener, Response.ErrorListener {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public FloatingActionButton addButton;
    public TabPagerAdapter pagerAdapter;
    public TextView errorText, toolbarTitle;
    public String[] tabTitles;
    public Dialog loadingDialog, visitorDialog;
    public NetworkManager requestManager;
    /**
     * Page shown once the tabs are built, taken from the "item_position" extra; it is 0 when that
     * key is absent.
     */
    public int initialItem;
    /**
     * When this equals "true", a back press opens CRMActivity before the activity finishes.
     */
    public String notification;
    public AppPrefs userSession;
    public ModulePermission modulePermission;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitors_tab);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        toolbar.setNavigationOnClickListener(new VisitorsTabBackClickListener(this));

        toolbarTitle = (TextView) findViewById(R.id.toolbarTitleTXT);
        toolbarTitle.setText(R.string.visitor);

        errorText = findViewById(R.id.mTxtError);
        addButton = findViewById(R.id.fab);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.mPagerAdapter);
        // Created once and reused for both the role request and the modules request.
        loadingDialog = AppUtils.createCustomDialog(this);
        requestManager = NetworkManager.getInstance(this);
        userSession = new AppPrefs(this);

        if (getIntent().getExtras() != null) {
            initialItem = getIntent().getExtras().getInt("item_position");
            notification = getIntent().getExtras().getString("notification");
        }

        // The array order sets the tab order, and its length (4) becomes the page count given to
        // TabPagerAdapter.
        tabTitles = new String[]{"Visitors", "Cab", "Attendance", "Favourite"};

        // Skips the network when menu and module permissions are already present in memory.
        if(MenuPermissions.getInstance().context!=null && ModulePermissionManager.getInstance()!=null){
            setupTabs();
        }else {
            if (AppHelper.isNetworkAvailable(this)) {
                loadingDialog.show();
                requestManager = NetworkManager.getInstance(this);
                String url = TextHelper.appendKey(userSession, TextHelper.newBuilderFrom("https://www.backend.example/admin/get_role.json?token="));

                // request method 0 = GET
                requestManager.sendJsonRequest("GET ROLES", 0, url, null, this, this);

            } else {
                AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
            }
        }


    }

    /**
     * Builds the tabs only when ModulePermissionManager.visitorActive is set; otherwise it hides
     * the button, tabs and pager and shows the config_error text in their place.
     */
    public final void setupTabs(){
        if (!ModulePermissionManager.visitorActive) {
            addButton.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            errorText.setText(getResources().getString(R.string.config_error));
        }else {
            tabLayout = (TabLayout) findViewById(R.id.tab_layout);
            for (int i = 0; i < tabTitles.length; ) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(tabTitles[i]);
                // adds the tab to the layout and returns the next index
                i = TextHelper.addTabAndAdvance(tabLayout.tabs, tabLayout, tab, i, 1);
            }
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            viewPager = (ViewPager) findViewById(R.id.mPagerAdapter);
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), tabTitles);
            viewPager.setAdapter(pagerAdapter);
            // Swiping the pager updates the selected tab through this listener.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            VisitorsTabSelectedListener tabSelectedListener = new VisitorsTabSelectedListener(this);
            // The contains check keeps an equal listener from being added twice if setupTabs runs
            // more than once.
            if (!tabLayout.selectedListeners.contains(tabSelectedListener)) {
                tabLayout.selectedListeners.add(tabSelectedListener);
            }
            // Called after the adapter is set, so the requested page exists when it is selected.
            viewPager.setCurrentItem(initialItem);

            // The add button is wired only on the visitorActive path, so it opens the creation
            // dialog only when the tabs are shown.
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showVisitorDialog(VisitorsTabActivity.this);
                }
            });
        }
    }

    @Override
    public void onUpdate() {

    }

    /**
     * Requests the society's active modules, with the token and then "&society_id=" plus a session
     * value appended by TextHelper; onResponse handles the reply in its "lock_fees" branch.
     */
    public final void loadModules() {
        if (AppHelper.isNetworkAvailable(this)) {
            loadingDialog.show();
            StringBuilder builder = new StringBuilder();
            builder.append("https://www.backend.example/active_society_modules.json?").
                    append("token=");
            TextHelper.appendKeyWithSuffix(userSession,builder,"&society_id=");

            String url = TextHelper.appendValue(userSession,builder);
            // request method 0 = GET
            requestManager.sendJsonRequest("GET MODULE", 0, url, null, this, this);
        } else {
            AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onResponse(Object o) {

        // The cast assumes every reply is a JSONObject, since both requests go through
        // sendJsonRequest.
        JSONObject response = (JSONObject) o;
        response.toString();
        Gson jsonMapper = new Gson();
        try {

            // Replies are told apart by content. A role reply has "name" and "permissions" and
            // leads to the module request. A modules reply with a "lock_fees" list loads
            // permissions and builds the tabs. Any other reply leaves the loading dialog up until
            // pause or stop.
            if (response.has("name") && response.has("permissions")) {
                MenuPermissions.getInstance().initialize(this, response.toString());
                loadModules();
            }  else if(response.has("lock_fees") && response.getJSONArray("lock_fees") != null){
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // The whole reply is mapped by Gson into ModulePermission and loaded before
                // setupTabs, so setupTabs reads visitorActive only after this load.
                modulePermission = jsonMapper.fromJson(response.toString(), ModulePermission.class);
                ModulePermissionManager.getInstance().loadPermissions(this, modulePermission);
                setupTabs();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Any request failure closes the dialog and shows the same connection-error toast,
        // whatever the cause.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the loading dialog whenever the activity leaves the foreground, even if a request
        // is still pending.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Runs the default back handling first, then either opens CRMActivity and finishes (when
     * launched with notification "true") or just finishes.
     */
    @Override
    public void onBackPressed() {
        // dispatches the default back press handling
        mOnBackPressedDispatcher.onBackPressed();
        if (notification!=null && notification.equals("true")){
            Intent intent = new Intent(this, CRMActivity.class);
            startActivity(intent);
            finish();
        }else{
            finish();
        }

    }

    /**
     * Builds the bottom-sheet style creation dialog for the given activity and stores it in that
     * activity's visitorDialog field. Each of its four views gets a listener holding the activity:
     * close, create visitor, create cab and create support staff.
     */
    public static void showVisitorDialog(VisitorsTabActivity visitorsTabActivity) {
        View view = visitorsTabActivity.getLayoutInflater().inflate(R.layout.visitor_creation_child_dialog, new LinearLayout(visitorsTabActivity));
        ImageView imgCloseVistorDialog = view.findViewById(R.id.closeVistorDialog);
        CardView mCreateCabView = view.findViewById(R.id.mCreateCabView);
        CardView mCreateSupportStaffView = view.findViewById(R.id.mCreateSupportStaff);
        CardView mCreateVisitorView = view.findViewById(R.id.mCreateVisitroView);

        imgCloseVistorDialog.setOnClickListener(new DismissDialogClickListener(visitorsTabActivity));
        mCreateVisitorView.setOnClickListener(new GuestPreviewClickListener(visitorsTabActivity));
        mCreateCabView.setOnClickListener(new PreviewDialogClickListener(visitorsTabActivity));
        mCreateSupportStaffView.setOnClickListener(new PreviewSheetClickListener(visitorsTabActivity));

        visitorsTabActivity.visitorDialog = new Dialog(visitorsTabActivity, R.style.DialogAnimation);
        visitorsTabActivity.visitorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The layout params start as a copy of the dialog's window attributes made by the helper,
        // then are changed to full width, content height, bottom gravity and a 0.75 dim behind.
        TextHelper.copyDialogAttributes(visitorsTabActivity.visitorDialog, layoutParams);

        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.dimAmount = 0.75f;
        visitorsTabActivity.visitorDialog.getWindow().setBackgroundDrawableResource(R.drawable.top_radius_background);

        visitorsTabActivity.visitorDialog.show();
        // The custom attributes and the content view are applied after show().
        visitorsTabActivity.visitorDialog.getWindow().setAttributes(layoutParams);
        visitorsTabActivity.visitorDialog.setContentView(view);
        visitorsTabActivity.visitorDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
