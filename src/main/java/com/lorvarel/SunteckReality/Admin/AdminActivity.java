/*
 * Admin screen that shows permitted admin sections as tabs over a ViewPager, along with a society
 * picker. If MenuPermissions already has a context, tabs are built at once; otherwise a roles
 * request is sent, its reply triggers fetchModules, and the modules reply builds the tabs. Tab
 * selection and pager swipes are kept in step both ways. Tapping the society bar opens a dialog
 * listing cached societies, and onUpdate closes it. Back or the toolbar arrow always returns to
 * CRMActivity.
 */
package com.lorvarel.SunteckReality.Admin;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.cache.UserDataCache;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import app.util.NetworkUtils;
import app.dashboard.DashboardPagerAdapter;
import app.photo.DividerItemDecoration;
import app.json.JsonMapper;
import app.listeners.UpdateListener;
import app.network.NetworkManager;
import app.permissions.MenuPermissions;
import app.permissions.ModulePermissionManager;
import app.prefs.AppPrefs;
import app.photo.AppUtils;
import app.request.ApiCallbacks;
import app.request.ApiError;
import app.society.adapter.UserSocietiesAdapter;
import app.util.TextHelper;

import com.google.android.material.tabs.TabLayout;
import com.lorvarel.SunteckReality.Home.activity.CRMActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.modulepermission.ModulePermission;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminActivity extends AppCompatActivity
    implements View.OnClickListener, UpdateListener, ApiCallbacks.ResponseListener, ApiCallbacks.ErrorListener
{
  public TabLayout tabLayout;
  public String[]  tabNames;
  public ViewPager crmPager;
  /**
   * adminPosition is the pager page opened first; childPosition is only passed on to the pager
   * adapter.
   */
  public int       adminPosition, childPosition;
  public Spinner   societySpinner;
  public AppPrefs session;
  public UserDataCache    societyData;
  public ArrayList<String>     spinnerItems;
  public UserSocietiesAdapter  societyAdapter;
  public NetworkManager        requestHelper;
  public AlertDialog          societyDialog;
  public TextView             changeSocietyText;
  public LinearLayout         societyLayout;
  public Dialog               progressDialog;
  public ModulePermission     modulePermission;
  /**
   * Module name from the intent; when it equals an admin item, that item's index overrides
   * adminPosition.
   */
  public String               moduleName       = null;

  @Override public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_admin);
    session = new AppPrefs(this);
    progressDialog = AppUtils.createCustomDialog(this);
    final Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
    getSupportActionBar().setTitle(null);
    ((TextView) findViewById(
        R.id.toolbarTitleTXT
                                  )).setText("Admin");
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    societyData = UserDataCache.getInstance();
    spinnerItems = new ArrayList<>();
    tabLayout = findViewById(R.id.tab_layout);
    societySpinner = findViewById(R.id.mSpineerSocietyList);
    session = new AppPrefs(this);
    final LinearLayout mainLayout = findViewById(R.id.mLandingContainer);
    societyLayout = findViewById(R.id.mLinearLayoutSociety);
    final LinearLayout childLayout = findViewById(R.id.mLandingContainerSub);
    changeSocietyText = findViewById(R.id.mTextViewChangeSociety);
    final View colorView = findViewById(R.id.colorView);
    spinnerItems = new ArrayList<>();
    changeSocietyText.setText(session.getSocietyName());
    // The adapter exists only when cached societies are present; otherwise societyAdapter stays
    // null and the dialog list has no adapter.
    if (societyData.societies.size() > 0)
    {
      societyAdapter = new UserSocietiesAdapter(this, societyData.societies);
    }
    // Bound to the list created just above, which nothing here fills, so the spinner starts with
    // no entries.
    final ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(
        getBaseContext(), android.R.layout.simple_spinner_item,
        spinnerItems
    );
    spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    societySpinner.setAdapter(spinnerAdapter);
    societyLayout.setOnClickListener(this);
    // Without extras, both positions stay 0 and moduleName stays null, so the first tab opens.
    if (getIntent().getExtras() != null)
    {
      adminPosition = getIntent().getExtras().getInt("AdminActivityPosition");
      moduleName = getIntent().getExtras().getString("moduleName");
      childPosition = getIntent().getExtras().getInt("crmItemPosition_child");
    }
    // A non-null context is taken to mean the permissions are already loaded, so no request is
    // made.
    if (MenuPermissions.getInstance().context != null)
      setupTabs();
    else if (NetworkUtils.isConnected(this))
    {
      progressDialog.show();
      // requestHelper is assigned only on this path; fetchModules relies on it and is reached only
      // from the roles reply to this request.
      requestHelper = NetworkManager.getInstance(this);
      StringBuilder urlBuilder = TextHelper.builderOf(
              "https://www.portal.example/admin/get_role.json?token="
      );
      String url = TextHelper.buildWithToken(session, urlBuilder);
      // This activity is both the response and error listener, so the reply comes back to
      // onSuccess or onError.
      requestHelper.sendRequest("GET ROLES TAG", 0, url, null, this, this);
    }
    else
    {
      AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
    }
  }

  /**
   * Second request of the chain: the query carries the session token and the society id, both
   * added by TextHelper from the session.
   */
  public final void fetchModules()
  {
    if (!NetworkUtils.isConnected(this))
    {
      if (progressDialog.isShowing())
      {
        progressDialog.dismiss();
      }
      AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
      return;
    }

    // The dialog stays up until onSuccess or onError dismisses it.
    progressDialog.show();
    final StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("https://www.portal.example/active_society_modules.json?token=");
    TextHelper.appendToken(session, stringBuilder, "&society_id=");
    final String MODULES_URL = TextHelper.buildWithSocietyId(session, stringBuilder);
    String TASK_TAG = "GET Module TAG";
    requestHelper.sendRequest(TASK_TAG, 0, MODULES_URL, null, this,
                          this
                         );
  }

  public void setupTabs()
  {
    // Tab titles always come from adminItems here, replacing any tabNames set before the call.
    tabNames = MenuPermissions.adminItems.toArray(new String[0]);
    for (int i = 0; i < MenuPermissions.adminItems.size(); i++)
    {
      String workPlaceItem = MenuPermissions.adminItems.get(i);
      // For example, moduleName equal to the item at index 2 sets adminPosition to 2; if items
      // repeat, the last match wins.
      if (moduleName != null && moduleName.equals(MenuPermissions.adminItems.get(i)))
      {
        adminPosition = i;
      }
    }
    tabLayout = findViewById(R.id.tab_layout);
    for (final String tab : tabNames)
    {
      final TabLayout.Tab newTab = tabLayout.newTab();
      newTab.setText(tab);
      // The second argument is true only for the first tab, so only that tab starts selected.
      tabLayout.addTab(newTab, tabLayout.tabs.isEmpty());
    }
    tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    crmPager = findViewById(R.id.crmPager);
    crmPager.setOffscreenPageLimit(1);
    crmPager.setAdapter(new DashboardPagerAdapter(
        getSupportFragmentManager(), tabLayout.getTabCount(),
        adminPosition, childPosition, tabNames, this
    ));
    // Swipes update the selected tab; the listener below does the reverse.
    crmPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener()
    {
      @Override public void onTabReselected(TabLayout.Tab tab)
      {
        crmPager.setCurrentItem(tab.getPosition());
      }

      @Override public void onTabSelected(TabLayout.Tab tab)
      {
        crmPager.setCurrentItem(tab.getPosition());
      }

      @Override public void onTabUnselected(TabLayout.Tab tab)
      {

      }
    };

    // Register the listener only once
    if (!tabLayout.selectedListeners.contains(tabListener))
    {
      tabLayout.selectedListeners.add(tabListener);
    }
    // Opens the page chosen from the intent or from moduleName.
    crmPager.setCurrentItem(adminPosition);
  }

  @Override public void onUpdate()
  {
    // societyDialog is set only in onClick, so this assumes the dialog was opened first.
    societyDialog.dismiss();
  }

  @Override public void onClick(View view)
  {
    switch (view.getId())
    {
      case R.id.mLinearLayoutSociety:
        // A new dialog is built on every tap, replacing the reference in societyDialog.
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        final AlertController.AlertParams dialogParams = alertDialogBuilder.P;
        dialogParams.mTitle = dialogParams.mContext.getText(
            R.string.choose_society_dialog_message
                                                         );
        final View dialogView = getLayoutInflater()
            .inflate(R.layout.listview, null);
        alertDialogBuilder.setView(dialogView);
        final RecyclerView recyclerView = dialogView.findViewById(R.id.listView);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
            1, false
        );
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(
            new DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
                     );
        recyclerView.setAdapter(societyAdapter);
        societyDialog = alertDialogBuilder.create();
        // Outside touches do not close it; it closes through onUpdate or the back key.
        societyDialog.setCanceledOnTouchOutside(false);
        societyDialog.show();
        break;
    }
  }

  /**
   * Both network replies arrive here and are told apart by their keys. A roles reply initialises
   * MenuPermissions and then fetches modules. A modules reply saves permissions and builds tabs,
   * but only when lock_fees is non-empty; an empty array only closes the progress dialog.
   */
  @Override public void onSuccess(Object response)
  {
    // A reply that is not a JSONObject throws ClassCastException here, which the catch below does
    // not handle.
    JSONObject jsonObject = (JSONObject) response;
    jsonObject.toString();
    final JsonMapper mapper = new JsonMapper();
    try
    {
      // The roles reply is recognised by having both name and permissions keys.
      if (jsonObject.has("name") && jsonObject.has("permissions"))
      {
        MenuPermissions.getInstance().initialize(this, jsonObject.toString());
        fetchModules();
      }
      else if (jsonObject.has("lock_fees"))
      {
        if (progressDialog.isShowing())
        {
          progressDialog.dismiss();
        }
        // If lock_fees is not an array, getJSONArray throws JSONException, which is only printed.
        if (jsonObject.getJSONArray("lock_fees").length() > 0)
        {
          modulePermission = mapper.fromJson(jsonObject.toString(), ModulePermission.class);
          ModulePermissionManager.getInstance().savePermissions(this, modulePermission);
          tabNames = MenuPermissions.getInstance().buildMenuItems().toArray(new String[0]);
          setupTabs();
        }
      }
    } catch (JSONException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Every error, whatever its cause, shows the connection message.
   */
  @Override public void onError(ApiError error)
  {
    if (progressDialog.isShowing())
    {
      progressDialog.dismiss();
    }
    AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
  }

  @Override public void onBackPressed()
  {
    super.onBackPressed();
    final Intent intent = new Intent(this, CRMActivity.class);
    // With CLEAR_TOP, an existing CRMActivity in the task is brought forward and the activities
    // above it are closed.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    finish();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item)
  {
    switch (item.getItemId())
    {
      // The toolbar's up arrow takes the same path as the back key.
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
