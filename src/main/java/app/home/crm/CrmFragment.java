/*
 * Drives the home CRM screen in one of two ways. onCreateView either hands the container to
 * OtherProjectsFragment, or it requests banners and the user's societies and fills a three-column
 * menu grid from the crm_name argument. Both responses come back through onResponse. There the
 * banners fill the list the pager adapter holds and start the carousel, and the societies refresh
 * the shared cache and the adapter shown by the society dialog. The carousel runs on a
 * java.util.Timer whose two tasks post BannerSlideRunnable to a Handler; onPause cancels that
 * timer and onResume makes a new one, so timer, autoSlideEnabled and slideRunnable must stay in
 * step. Tile positions reach onRemove, which opens a screen only when MenuPermissions and session
 * approval allow it, and page changes recolour the dots built by setupDots.
 */
package app.home.crm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.Admin.AdminActivity;
import com.lorvarel.SunteckReality.BottomTab.Policy.activity.PoliciesActivity;
import com.lorvarel.SunteckReality.Home.activity.CRMActivity;
import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.LorvarelApplication;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Convineance.activity.ConvineanceActivity;
import com.lorvarel.SunteckReality.ResidentUser.Gallery.activity.GallaryActivity;
import com.lorvarel.SunteckReality.ResidentUser.Visitor.activity.VisitorsTabActivity;
import com.lorvarel.SunteckReality.model.Banner.Society.SocietyBanner_all;
import com.lorvarel.SunteckReality.model.userSocieties.UserSocieties;

import com.google.gson.Gson;

import app.cache.UserDataCache;
import app.home.ui.BannerPagerAdapter;
import app.home.ui.HomeGridAdapter;
import app.listeners.UpdateListener;
import app.listeners.callbacks.RemoveListener;
import app.network.NetworkManager;
import app.permissions.MenuPermissions;
import app.photo.AppUtils;
import app.prefs.AppPrefs;
import app.society.adapter.UserSocietiesAdapter;
import app.ui.project.fragment.OtherProjectsFragment;

import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home CRM screen: a banner carousel with dots, a three-column menu grid and a society picker. It
 * receives both request responses (onResponse) and request errors (onErrorResponse).
 */
public class CrmFragment extends Fragment implements View.OnClickListener, RemoveListener, Response.ErrorListener, Response.Listener, UpdateListener, ViewPager.OnPageChangeListener {

    /**
     * Tile grid; onRemove(View, int) turns a tile position back into a label through crmNames.
     */
    public RecyclerView recyclerView;
    public GridLayoutManager gridManager;
    public HomeGridAdapter menuAdapter;

    public NetworkManager apiClient;

    /**
     * Set in onAttach and used as the Context for views, toasts, intents and requests; null before
     * onAttach.
     */
    public Activity hostActivity;
    /**
     * Both are hidden together, with statusImage shown, whenever onCreateView redirects to
     * OtherProjectsFragment.
     */
    public RelativeLayout recyclerLayout, pagerIndicatorLayout;
    public LinearLayout dotsLayout;

    public UserSocietiesAdapter societyAdapter;
    public AlertDialog societyDialog;
    /**
     * Shared singleton cache; onResponse clears and refills its societies list on each non-empty
     * society response.
     */
    public UserDataCache userSocieties;

    /**
     * Built by setupDots; onPageSelected recolours them.
     */
    public TextView[] dots;
    /**
     * Zero until setupDots first runs; onPageSelected does nothing while it is zero.
     */
    public int dotCount;
    /**
     * Read from resources in onCreateView and indexed by a slot from 0 to 3.
     */
    public int[] activeDotColors;
    public int[] inactiveDotColors;
    /**
     * The same list instance is given to bannerPagerAdapter, so onResponse appends here rather
     * than replacing it.
     */
    public ArrayList<SocietyBanner_all> banners;
    public SocietyBanner_all latestBanner;

    /**
     * Menu labels from the "crm_name" argument; a grid position is an index into this array.
     */
    public String[] crmNames;
    public AppPrefs session;
    public LinearLayout societyLayout;
    public TextView changeSocietyText;

    public ViewPager bannerPager;
    public TextView errorText;

    public BannerPagerAdapter bannerPagerAdapter;

    /**
     * Next page BannerSlideRunnable will show; it is not reset by onPause or onResume.
     */
    public int currentBannerIndex;
    /**
     * Loaded banners plus one; stays 0 until a non-empty banner response arrives.
     */
    public int bannerCount;
    public Timer timer;
    public String crmType = "crm";
    /**
     * Null until a non-empty banner response; onResume treats a non-null value as "banners are
     * loaded".
     */
    public Runnable slideRunnable;
    public ImageView statusImage;
    public Handler handler;
    /**
     * False only between onPause and the next onResume; onResponse starts slides only while it is
     * true.
     */
    public boolean autoSlideEnabled = true;

    public CrmFragment() {
    }

    /**
     * Builds a new fragment rather than configuring this one; the labels travel under "crm_name"
     * for onCreate to copy into crmNames.
     */
    public CrmFragment newInstance(String[] crmName) {
        CrmFragment fragment = new CrmFragment();
        Bundle args = new Bundle();
        args.putStringArray("crm_name", crmName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        hostActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments crmNames stays null, which onCreateView treats like an empty label
        // list.
        if (getArguments() != null) {
            crmNames = getArguments().getStringArray("crm_name");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_crm, container, false);
        // onPageSelected folds page positions to slots 0 to 3, so each colour array needs at least
        // four entries.
        activeDotColors = hostActivity.getResources().getIntArray(R.array.array_dot_active);
        inactiveDotColors = hostActivity.getResources().getIntArray(R.array.array_dot_inactive);

        apiClient = NetworkManager.getInstance(hostActivity);
        // Created on the main thread in onCreateView, so slides posted from the timer threads run
        // where views may be changed.
        handler = new Handler();
        // onPause cancels this timer. A cancelled java.util.Timer throws IllegalStateException on
        // schedule, which is why onResponse() checks autoSlideEnabled first.
        timer = new Timer();
        autoSlideEnabled = true;

        banners = new ArrayList<>();

        session = new AppPrefs(hostActivity);

        bannerPager = (ViewPager) rootView.findViewById(R.id.mImageViewCategoryItem);
        // Page changes, including those made by BannerSlideRunnable, reach onPageSelected to
        // recolour the dots.
        bannerPager.addOnPageChangeListener(this);

        dotsLayout = (LinearLayout) rootView.findViewById(R.id.viewPagerCountDots);
        pagerIndicatorLayout = (RelativeLayout)rootView.findViewById(R.id.pagerIndicatoRelative);
        societyLayout = (LinearLayout) rootView.findViewById(R.id.mLinearLayoutSociety);
        changeSocietyText = (TextView) rootView.findViewById(R.id.mTextViewChangeSociety);
        recyclerLayout = (RelativeLayout)rootView.findViewById(R.id.mRecyclerLayout);
        statusImage    = (ImageView)rootView.findViewById(R.id.appStausImageView);
        errorText      = (TextView) rootView.findViewById(R.id.txtError);

        userSocieties = UserDataCache.getInstance();
        MenuPermissions.init();


        // Shows the stored society name before the society list arrives.
        changeSocietyText.setText(session.getSocietyName());

        // Starts with the empty banners list; onResponse() fills that list and calls notifyDataSetChanged
        // on this adapter.
        bannerPagerAdapter = new BannerPagerAdapter(
                hostActivity, banners, crmType);
        bannerPager.setAdapter(bannerPagerAdapter);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.mRecyclerView);
        gridManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridManager);
        recyclerView.setVerticalScrollBarEnabled(true);

        // Tapping the society row opens the picker built in onClick.
        societyLayout.setOnClickListener(this);

        // The first account having an empty residences list redirects; an empty accounts list
        // skips this test and falls through to the approval check.
        if(userSocieties!=null && userSocieties.accounts.size()>0 && userSocieties.accounts.get(0).getResidences().size()==0){
            pagerIndicatorLayout.setVisibility(View.GONE);
            recyclerLayout.setVisibility(View.GONE);
            statusImage.setVisibility(View.VISIBLE);
            // Pull-to-refresh on CRMActivity is turned off while the redirected state is shown.
            CRMActivity.swipeRefresh.setEnabled(false);
            FragmentManager fragmentManager = getParentFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = getParentFragmentManager().findFragmentById(R.id.crmContainer);
            if (fragment != null)
                transaction.remove(fragment);
            // Puts OtherProjectsFragment into crmContainer under the tag "OTHER PROJECT FRAGMENT".
            transaction.replace(R.id.crmContainer, new OtherProjectsFragment(), "OTHER PROJECT FRAGMENT");
            transaction.commit();
        } else if (!session.isApproved() ) {
            pagerIndicatorLayout.setVisibility(View.GONE);
            recyclerLayout.setVisibility(View.GONE);
            statusImage.setVisibility(View.VISIBLE);
            CRMActivity.swipeRefresh.setEnabled(false);
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = getFragmentManager().findFragmentById(R.id.crmContainer);
            if (fragment != null)
                transaction.remove(fragment);
            transaction.replace(R.id.crmContainer, new OtherProjectsFragment(), "OTHER PROJECT FRAGMENT");
            transaction.commit();

        } else {
            // Approved user with residences: the pager and grid are shown and filled.
            pagerIndicatorLayout.setVisibility(View.VISIBLE);
            recyclerLayout.setVisibility(View.VISIBLE);
            statusImage.setVisibility(View.GONE);
            // Both requests use this fragment as listener. onResponse() tells the responses apart by their
            // top-level key, not by tag. When AppHelper.isNetworkAvailable returns false, only the connection toast is
            // shown.
            if (AppHelper.isNetworkAvailable(hostActivity)) {
                String url = "https://www.portal.example/society_banners.json?token=" + session.getToken();
                apiClient.sendJsonRequest("GET_BANNER_TAG", 0,
                        url, null, CrmFragment.this, CrmFragment.this);
            } else {
                AppUtils.showToast(hostActivity, getString(R.string.internet_connection_error));
            }
            if (AppHelper.isNetworkAvailable(hostActivity)) {
                String url = "https://www.portal.example//user_approved_societies.json?token=" + session.getToken();
                apiClient = NetworkManager.getInstance(hostActivity);
                apiClient.sendJsonRequest("GET_USER_SOCIETY_TAG", 0,
                        url, null, CrmFragment.this, CrmFragment.this);
            } else {
                AppUtils.showToast(hostActivity, getString(R.string.internet_connection_error));
            }
            // A null or empty label array leaves the grid without an adapter and shows errorText
            // instead.
            if (crmNames != null && crmNames.length > 0) {
                menuAdapter = new HomeGridAdapter(crmNames, CrmFragment.this, hostActivity);
                recyclerView.setAdapter(menuAdapter);
                menuAdapter.notifyDataSetChanged();
                errorText.setVisibility(View.GONE);
            } else
                errorText.setVisibility(View.VISIBLE);
        }

        // Runs after every branch: once a society flat id is stored, the first-run flag is
        // cleared.
        if (session.getSocietyFlatId() != 0 && session.isFirstRun()) {
            session.setFirstRun(false);
        }

        return rootView;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the timer, blocks any later scheduling in onResponse(), and drops slides already posted but
        // not yet run.
        timer.cancel();
        autoSlideEnabled = false;
        handler.removeCallbacks(slideRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView sets this flag true, so it is false only after onPause; the cancelled Timer
        // cannot take new tasks, so a fresh one replaces it.
        if (!autoSlideEnabled) {
            timer = new Timer();
            autoSlideEnabled = true;
            // If banners have not arrived yet, starting is left to onResponse.
            if (slideRunnable != null) {
                startSlides();
            }
        }
    }

    /** Starts both slide timers for the loaded banners and shows their dots. */
    public final void startSlides() {
        // bannerCount is at least 2 here, keeping both periods positive. Example with 3 banners
        // (bannerCount 4): SlideTimerTask posts a slide at once and then every 8000 ms, and
        // SlideStartTask adds one every 5000 ms from 40000 ms on. Both post the same runnable, so
        // after that point the pager advances on both schedules.
        timer.schedule(new SlideStartTask(this), 10000 * bannerCount, 5000);
        timer.schedule(new SlideTimerTask(this), 0, bannerCount * 2000);
        // One dot per banner (bannerCount is one more), with the first one active.
        setupDots(0, bannerCount - 1);
    }

    /**
     * Opens the screen for the label at pos in crmNames; pos must be a valid index into that
     * array.
     */
    @Override
    public void onRemove(View v, int pos) {
        int id = 0;
        String menuName = crmNames[pos];
        String[] maps = MenuPermissions.menuItems.toArray(new String[MenuPermissions.menuItems.size()]);

        int searchIndex = 0;
        while (searchIndex < maps.length) {
            if (maps[searchIndex].equals(menuName)) {
                break;
            }
            searchIndex++;
        }
        // The numbers only pick a branch below. Labels mapped to 1 through 25 all end in
        // openSocietyModule with their own label, so "My Club" and "Concierge Services" sharing 16
        // changes nothing. Unknown labels get -1 and do nothing.
        switch (menuName) {
            case "My Flat":
                id = 30;
                break;
            case "About Us":
                id = 1;
                break;
            case "Other Projects":
                id = 2;
                break;
            case "About RDII":
                id = 3;
                break;
            case "Ease Of Business Cell":
                id = 4;
                break;
            case "Admin":
                id = 29;
                break;
            case "My Helpdesk":
                id = 5;
                break;
            case "Notice Board":
                id = 6;
                break;
            case "Account Book":
                id = 7;
                break;
            case "Construction Updates":
                id = 8;
                break;
            case "Raheja Care":
                id = 9;
                break;
            case "Buyer's Guide":
                id = 10;
                break;
            case "Faq's":
                id = 11;
                break;
            case "My Account":
                id = 12;
                break;
            case "Down Town":
                id = 13;
                break;
            case "Business Directory":
                id = 14;
                break;
            case "My Events":
                id = 19;
                break;
            case "My Club":
                id = 16;
                break;
            case "My Community":
                id = 15;
                break;
            case "Concierge Services":
                id = 16;
                break;
            case "Fitouts":
                id = 17;
                break;
            case "Retail":
                id = 18;
                break;
            case "Committee":
                id = 23;
                break;
            case "Gallery":
                id = 28;
                break;
            case "Stay Updated":
                id = 25;
                break;
            case "My Directory":
                id = 22;
                break;
            case "Convenience":
                id = 27;
                break;
            case "My Guests":
                id = 26;
                break;
            case "Offers":
                id = 24;
                break;
            case "My Opinion":
                id = 20;
                break;
            case "F&B":
                id = 21;
                break;
            default:
                id = -1;
                break;
        }
        switch (id) {

            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                openSocietyModule(menuName);
                break;
            case 26:
                // Order of checks: a missing society permission shows permission_denied even for
                // an unapproved user, and the approval message appears only when the permission is
                // present.
                if (MenuPermissions.societyIndex && session.isApproved()) {
                    Intent activity = new Intent(hostActivity, VisitorsTabActivity.class);
                    activity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(activity);
                } else if (!MenuPermissions.societyIndex) {
                    AppUtils.showToast(hostActivity, getString(R.string.permission_denied));
                } else if (!session.isApproved()) {
                    AppUtils.showToast(hostActivity, getString(R.string.permission_aprrove));
                }
                break;
            case 27:
                if (MenuPermissions.societyIndex && session.isApproved()) {
                    Intent activity = new Intent(hostActivity, ConvineanceActivity.class);
                    activity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(activity);
                } else if (!MenuPermissions.societyIndex) {
                    AppUtils.showToast(hostActivity, getString(R.string.permission_denied));
                } else if (!session.isApproved()) {
                    AppUtils.showToast(hostActivity, getString(R.string.permission_aprrove));
                }
                break;
            case 28:
                if (MenuPermissions.societyIndex && session.isApproved()) {
                    Intent activity = new Intent(hostActivity, GallaryActivity.class);
                    activity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(activity);
                } else if (!MenuPermissions.societyIndex) {
                    AppUtils.showToast(hostActivity, getString(R.string.permission_denied));
                } else if (!session.isApproved()) {
                    AppUtils.showToast(hostActivity, getString(R.string.permission_aprrove));
                }
                break;
            case 29:
                // Admin is gated by societyAdminIndex instead of societyIndex, with the same
                // message order.
                if (MenuPermissions.societyAdminIndex && session.isApproved()) {
                    Intent activity = new Intent(hostActivity, AdminActivity.class);
                    activity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(activity);
                } else if (!MenuPermissions.societyAdminIndex) {
                    AppUtils.showToast(hostActivity, getString(R.string.permission_denied));
                } else if (!session.isApproved()) {
                    AppUtils.showToast(hostActivity, getString(R.string.permission_aprrove));
                }
                break;
            case 30: {
                String sectionName = getString(R.string.my_flat);
                String sectionUrl = getString(R.string.my_flat_link);
                // When AppHelper.isNetworkAvailable returns false, only the connection toast is shown. Otherwise the
                // page title and link go out as the "SectionName" and "SectionURL" extras.
                if (AppHelper.isNetworkAvailable(hostActivity)) {
                    Intent policyActivity = new Intent(hostActivity, PoliciesActivity.class);
                    policyActivity.putExtra("SectionName", sectionName);
                    policyActivity.putExtra("SectionURL", sectionUrl);
                    ((LorvarelApplication)hostActivity.getApplicationContext()).authToken = sectionName;
                    ((LorvarelApplication)hostActivity.getApplicationContext()).societyName = sectionUrl;
                    policyActivity.putExtra("delay","delay");
                    startActivity(policyActivity);
                } else {
                    AppUtils.showToast(hostActivity, getString(R.string.internet_connection_error));
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Opens MySocietyActivity with the label as the "moduleName" extra when
     * MenuPermissions.societyIndex is set and the session is approved. Otherwise it shows one
     * toast, with permission_denied taking precedence over permission_aprrove.
     */
    public final void openSocietyModule(String moduleName) {
        session.isApproved();
        if (MenuPermissions.societyIndex && session.isApproved()) {
            Intent activity = new Intent(hostActivity, MySocietyActivity.class);
            activity.putExtra("moduleName", moduleName);
            activity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(activity);
        } else if (!MenuPermissions.societyIndex) {
            AppUtils.showToast(hostActivity, getString(R.string.permission_denied));
        } else if (!session.isApproved()) {
            AppUtils.showToast(hostActivity, getString(R.string.permission_aprrove));
        }
    }

    /**
     * Failures of the banner, society and feedback requests all land here and are dropped, so the
     * screen keeps whatever it already shows.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
    }

    /**
     * Closes the society picker; societyDialog is only assigned in onClick, so the dialog must
     * have been opened first.
     */
    @Override
    public void onUpdate() {
        societyDialog.dismiss();
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        String json = "" + jsonObject;
        String flatId = session.getAssociateFlatId();
        try {
            Gson mapper = new Gson();
            if (jsonObject.has("society_banners")) {
                // An empty banner array leaves the carousel stopped and the indicator at its
                // current visibility.
                if (jsonObject.getJSONArray("society_banners").length() > 0) {
                    pagerIndicatorLayout.setVisibility(View.VISIBLE);
                    JSONArray resArr = jsonObject.getJSONArray("society_banners");
                    for (int i = 0; i < resArr.length(); i++) {
                        latestBanner = new SocietyBanner_all(resArr.getJSONObject(i));
                        // Appending to the adapter's own list and then notifying is enough to show
                        // the new pages.
                        banners.add(latestBanner);
                    }
                    bannerPagerAdapter.notifyDataSetChanged();

                    // With 3 banners bannerCount is 4; BannerSlideRunnable then wraps when the
                    // index reaches 3, and startSlides asks setupDots for 3 dots.
                    bannerCount = resArr.length() + 1;
                    slideRunnable = new BannerSlideRunnable(this);
                    // While paused the start is deferred; onResume calls startSlides because
                    // slideRunnable is now set.
                    if (autoSlideEnabled) {
                        startSlides();
                    }
                }
            } else if (jsonObject.has("user_societies")) {
                if (jsonObject.getJSONArray("user_societies").length() > 0) {
                    societyLayout.setVisibility(View.VISIBLE);
                    // The shared cache's list is rebuilt from this response alone.
                    userSocieties.societies.clear();
                    JSONArray societyArray = jsonObject.getJSONArray("user_societies");
                    for (int i = 0; i < societyArray.length(); i++) {
                        int associateFlatId = session.getSocietyFlatId();
                        UserSocieties data = new Gson().fromJson(societyArray.getJSONObject(i).toString(), UserSocieties.class);
                        String society_id = "" + (data.getUserFlat() != null ? data.getUserFlat().getId() : "");
                        // Only entries whose user_flat object has at least one key are compared.
                        // Example: a stored society flat id of 42 and an entry whose user_flat id
                        // is 42, with society flat id 7, stores "7" as the associate flat id.
                        if (societyArray.getJSONObject(i).has("user_flat") && societyArray.getJSONObject(i).getJSONObject("user_flat").length() > 0) {
                            if (session.getSocietyFlatId() == data.getUserFlat().getId()) {
                                session.editor.putString(session.associateFlatIdKey,
                                        String.valueOf(data.getUserFlat().getSocietyFlat().getId())).commit();
                            }
                        }
                        userSocieties.societies.add(data);
                    }
                   String getassociateFlatId = session.getAssociateFlatId();

                    // The picker adapter is rebuilt only from a non-empty list.
                    if (userSocieties.societies.size() > 0) {
                        societyAdapter = new UserSocietiesAdapter(hostActivity, userSocieties.societies);
                    }
                } else {
                    // An empty list hides the society row and keeps any adapter built earlier.
                    societyLayout.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Builds a new picker on each tap around societyAdapter, which is null until a non-empty
        // society response, leaving the list empty. Touching outside does not close it; onUpdate
        // does.
        if (v.getId() == R.id.mLinearLayoutSociety) {
            AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
            builder.setMessage(R.string.choose_society_dialog_message);
            LayoutInflater inflater = getLayoutInflater();
            @SuppressLint("InflateParams")
            View dialogView = inflater.inflate(R.layout.listview, null);
            builder.setView(dialogView);
            RecyclerView tempstudentlist = (RecyclerView) dialogView.findViewById(R.id.listView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            tempstudentlist.setLayoutManager(layoutManager);
            tempstudentlist.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            tempstudentlist.setAdapter(societyAdapter);
            societyDialog = builder.create();
            societyDialog.setCanceledOnTouchOutside(false);
            societyDialog.show();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Asks for feedback only when a society flat id is stored and feedback has not been given
        // yet. The result goes to FeedbackResponseListener and errors go to onErrorResponse().
        if (hostActivity != null && isAdded()) {
            // The feedback flag is read with false as its default, so a missing key counts as not
            // given.
            if (session.getSocietyFlatId() != 0 && !session.preferences.getBoolean(session.feedbackGivenKey, false)) {
                if (AppHelper.isNetworkAvailable(getContext())) {
                    apiClient = NetworkManager.getInstance(getContext());
                    String url = "https://www.portal.example/get_soc_feedback.json?feedback_type=SocietyFlat&token=" + session.getToken();
                    // Uses the associate flat id stored so far; the society response in onResponse() may
                    // update it afterwards.
                    url = url + "&feedback_id=" + session.getAssociateFlatId();

                    apiClient.sendJsonRequest("GET_ROLES_TAG", 0,
                            url, null, new FeedbackResponseListener(CrmFragment.this), this);
                } else {
                    AppUtils.showToast(getContext(), getResources().getString(R.string.internet_connection_error));
                }
            }
        }

    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Fold the position into the four dot colour slots
        int resPosition = position;
        // Example: position 6 folds to slot 2; positions 0 to 3 are used as they are.
        if(position > 3){
            while(resPosition>3){
                resPosition -= 4;
            }
        }

        // Nothing happens until setupDots has built the dots.
        if (dotCount != 0) {
            for (int i = 0; i < dots.length; i++) {
                // Every dot takes the slot's inactive colour, then the selected one takes its
                // active colour; dots[position] needs position below the dot count.
                dots[i].setTextColor(inactiveDotColors[resPosition]);
            }
            if (dots.length > 0) {
                dots[position].setTextColor(activeDotColors[resPosition]);
            }
        }


    }
    /**
     * Replaces the dot row with count bullet TextViews. All dots use the inactive colour for slot
     * position, and the dot at position gets the active colour, so position must be below count
     * when count is positive. Each dot is 30 px wide with 3 px side margins.
     */
    public final void setupDots(int position, int count) {
        dotCount = count;
        dots = new TextView[dotCount];
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(hostActivity);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(inactiveDotColors[position]);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(30, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(3, 0, 3, 0);
            dotsLayout.addView(dots[i], params);
        }
        if (dots.length > 0) {
            dots[position].setTextColor(activeDotColors[position]);
        }
    }


}
