/*
 * Lists the staff working on the user's flat and offers a two-item floating menu for creating or
 * searching staff. loadStaffList sends one request through NetworkManager with the activity as
 * both listeners; onResponse turns each element of staff_workings into a StaffWorking with Gson
 * and appends it to staffList, which StaffWorkingAdapter draws. Because onResponse only appends,
 * swipe-to-refresh and onResume clear staffList before reloading, and onResume reloads only while
 * the static shouldRefresh flag is set. onRemove opens StaffDetailActivity for a view with id
 * staffLayout, and the addButton toggles the floating menu, whose state isFloatingOpen tracks.
 */
package com.lorvarel.SunteckReality.BottomTab.Account.Staff;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppHelper;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvarel.SunteckReality.BottomTab.Account.activity.StaffDetailActivity;
import com.lorvarel.SunteckReality.Home.activity.CRMActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AdminSocietyStaffAssign.StaffWorking;

import app.listeners.callbacks.RemoveListener;
import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.photo.AppUtils;
import app.society.adapter.StaffWorkingAdapter;
import app.staff.attendance.CreateStaffClickListener;
import app.staff.attendance.SearchStaffClickListener;
import app.staff.attendance.StaffBackClickListener;
import app.util.TextHelper;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the staff working on the user's flat and hosts a two-item floating menu (Create, Search).
 * Server replies arrive in onResponse and failures in onErrorResponse, both hooked up by loadStaffList.
 */
public class MyStaffActivty extends AppCompatActivity implements Response.Listener, RemoveListener, View.OnClickListener, Response.ErrorListener {

    public ArrayList<StaffWorking> staffList;
    public NetworkManager requestManager;
    public TextView errorText;
    public StaffWorkingAdapter staffAdapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ProgressBar progressBar;
    public RecyclerView staffRecyclerView;
    public View overlayView;
    public AppPrefs sessionManager;
    public FloatingActionButton addButton;
    /**
     * True while the floating menu is hidden: onClick opens the menu when it is true and sets it
     * false, and both the closing branch and collapseFloatingMenu set it back to true.
     */
    public boolean isFloatingOpen;
    /**
     * Created in onCreate but attached to floatingRecyclerView only when onClick opens the menu.
     */
    public LinearLayoutManager floatingLayoutManager;
    public RecyclerView floatingRecyclerView;
    public LinearLayoutManager staffLayoutManager;
    /**
     * Static, so it outlives this instance; onResume reloads the list when it is true and resets
     * it to false.
     */
    public static boolean shouldRefresh = false;
    /**
     * Holds the "notification" extra; only the string "true" changes what onBackPressed does.
     */
    public String notificationType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_staff);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        ((TextView) findViewById(R.id.toolbarTitleTXT)).setText("My Staff");
        getSupportActionBar().setTitle(null);
        toolbar.setOnClickListener(new StaffBackClickListener(this));
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        requestManager = NetworkManager.getInstance(this);
        sessionManager = new AppPrefs(this);
        errorText = (TextView) findViewById(R.id.errorMsg);
        // Starts empty; the same list object is later cleared and refilled but never replaced.
        staffList = new ArrayList<>();
        addButton = (FloatingActionButton) findViewById(R.id.addButtonLayout);
        staffRecyclerView = (RecyclerView) findViewById(R.id.listViewStaffManagement);
        progressBar = (ProgressBar) findViewById(R.id.mProgressBarView);
        floatingRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerFloating);
        staffLayoutManager = new LinearLayoutManager(LinearLayout.VERTICAL, false);
        staffLayoutManager.setOrientation(LinearLayout.VERTICAL);
        staffRecyclerView.setLayoutManager(staffLayoutManager);
        staffAdapter = new StaffWorkingAdapter(this, staffList, getSupportFragmentManager(), this);
        staffRecyclerView.setAdapter(staffAdapter);
        // Starts as true so that the first tap on addButton opens the menu.
        isFloatingOpen = true;
        floatingLayoutManager = new LinearLayoutManager(LinearLayout.VERTICAL, false);
        addButton.setOnClickListener(this);
        overlayView = findViewById(R.id.viesS);
        overlayView.setOnClickListener(this);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner stops at once; progressBar shows the load instead. The list is
                // cleared first because onResponse appends rather than replaces, so skipping the clear
                // would show every row twice.
                swipeRefreshLayout.setRefreshing(false);
                if (!staffList.isEmpty())
                    staffList.clear();
                if (null != staffAdapter)
                    staffAdapter.notifyDataSetChanged();
                loadStaffList();
            }
        });

        // Extras can be absent, which leaves notificationType null, and onBackPressed then does a
        // plain close.
        if (getIntent().getExtras() != null) {
            Bundle b = getIntent().getExtras();
            notificationType = b.getString("notification");
        }
        // First load; later loads come from swipe-to-refresh and from onResume when shouldRefresh
        // is set.
        loadStaffList();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // The dispatcher runs first, then the activity finishes in both branches below.
        mOnBackPressedDispatcher.onBackPressed();

        // Null is checked before equals, so a missing extra takes the plain finish. With "true",
        // CRMActivity is started before this screen closes.
        if (notificationType != null && notificationType.equals("true")) {
            startActivity(new Intent(MyStaffActivty.this, CRMActivity.class));
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate.
        AppUtils.trackEvent(this, "Staff Working List");
        // Clearing here is needed for the same reason as on refresh: onResponse adds to whatever staffList
        // already holds.
        if (shouldRefresh) {
            if (!staffList.isEmpty()) {
                staffList.clear();
                // onResponse sets the cache size to the list size, so it drops back to 0 while the list is
                // empty.
                staffRecyclerView.setItemViewCacheSize(0);
            }
            if (null != staffAdapter)
                staffAdapter.notifyDataSetChanged();
            // Hides any earlier no-data message so it does not linger while the new request runs.
            errorText.setVisibility(View.GONE);
            // Reset before loading so that the next resume does not reload again unless the flag
            // is set anew.
            shouldRefresh = false;
            loadStaffList();
        }
    }

    @Override
    public void onRemove(View view, int position) {
        // Only a view with id staffLayout opens details; position indexes staffList, so it must
        // refer to a current row.
        if (view.getId() == R.id.staffLayout) {
            Intent intent = new Intent(MyStaffActivty.this, StaffDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The detail screen gets the tapped row's staff id and the string "false" under
            // isSerchScreenOn.
            intent.putExtra("StaffId", staffList.get(position).getStaffId());
            intent.putExtra("isSerchScreenOn", "false");
            startActivity(intent);
            // Hides the floating menu so it is closed when the user comes back.
            collapseFloatingMenu();
        }
    }

    /**
     * Hides the menu and overlay at once, without the slide and fade of onClick's closing branch,
     * and resets isFloatingOpen so the next addButton tap opens the menu again.
     */
    public void collapseFloatingMenu() {
        floatingRecyclerView.setVisibility(View.GONE);
        overlayView.setVisibility(View.GONE);
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_forward);
        addButton.setAnimation(rotate);
        isFloatingOpen = true;
    }

    public void loadStaffList() {

        // When offline, only a toast is shown: no request is sent, progressBar stays as it was and
        // staffList keeps its rows.
        if (AppHelper.isNetworkAvailable(MyStaffActivty.this)) {
            // progressBar is switched to VISIBLE while the URL is built. Both onErrorResponse and onResponse hide it
            // again.
            String api = TextHelper.appendKey(sessionManager,
                    TextHelper.setVisibilityAndBuild(progressBar, View.VISIBLE, "https://www.host.example/staffworkingsonflat.json?token="));
            // This activity is passed as both the response and the error listener, so exactly one
            // of onResponse or onErrorResponse ends each request.
            requestManager.sendJsonRequest("STAFF LIST", 0,
                    api, null, this, this);
        } else {
            AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Hides the spinner that loadStaffList showed; staffList and errorText stay as they were.
        progressBar.setVisibility(View.GONE);
        AppHelper.showRequestError(this, error);
        error.toString();
    }

    @Override
    public void onResponse(Object response) {
        JSONObject staffResponse = (JSONObject) response;
        // The spinner is hidden before parsing, so it goes away even when parsing fails.
        progressBar.setVisibility(View.GONE);
        staffResponse.toString();
        try {
            // An empty JSON object changes nothing, so the list or error text from before stays on
            // screen.
            if (staffResponse.length() > 0) {
                // A missing or non-array staff_workings throws JSONException, which is caught
                // below, so nothing is shown or changed. For {"staff_workings":[{...},{...}]} two
                // StaffWorking objects are appended.
                if (staffResponse.getJSONArray("staff_workings").length() > 0) {
                    JSONArray staffArray = staffResponse.getJSONArray("staff_workings");
                    Gson objectMapper = new Gson();

                    for (int i = 0; i < staffArray.length(); i++) {
                        StaffWorking staff = objectMapper.fromJson(staffArray.getJSONObject(i).toString(),
                                StaffWorking.class);
                        staffList.add(staff);
                    }
                    // Cache size follows the list, so with 2 rows RecyclerView keeps up to 2
                    // offscreen row views.
                    staffRecyclerView.setItemViewCacheSize(staffList.size());
                    staffAdapter.notifyDataSetChanged();
                    staffRecyclerView.setVisibility(View.VISIBLE);
                    errorText.setVisibility(View.GONE);

                } else {
                    // An empty staff_workings array hides the list and shows no_data_error in its
                    // place.
                    staffRecyclerView.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(R.string.no_data_error);
                }
            }
        } catch (JSONException e) {
            // Parse errors are only printed; the spinner was already hidden above.
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.addButtonLayout) {
            if (isFloatingOpen) {
                overlayView.setVisibility(View.VISIBLE);
                // Slides the menu to addButton's height minus 200 px, for example -32 for a 168 px
                // button, and fades it in. setListener(null) drops the listener set by the closing
                // branch, which would otherwise hide the list when this opening animation ends.
                floatingRecyclerView.animate().translationY(addButton.getHeight() - 200).alpha(1.0f).setListener(null);
                floatingRecyclerView.setVisibility(View.VISIBLE);
                floatingLayoutManager.setOrientation(LinearLayout.VERTICAL);
                LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(
                        this, R.anim.layout_animation_from_bottom);
                floatingRecyclerView.setLayoutManager(floatingLayoutManager);
                floatingRecyclerView.setLayoutAnimation(controller);
                floatingRecyclerView.scheduleLayoutAnimation();
                // A new two-item adapter is built each time the menu opens.
                StaffActionAdapter actionAdapter = new StaffActionAdapter(this, this);
                floatingRecyclerView.setAdapter(actionAdapter);
                Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_backward);
                addButton.setAnimation(rotate);
                isFloatingOpen = false;

            } else {
                overlayView.setVisibility(View.GONE);
                // Slides down to addButton's height and fades out; visibility turns GONE only when
                // the animation ends, so the fade stays visible.
                floatingRecyclerView.animate().translationY(addButton.getHeight()).alpha(0f).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        floatingRecyclerView.setVisibility(View.GONE);
                    }
                });
                Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_forward);
                addButton.setAnimation(rotate);
                isFloatingOpen = true;
            }
        }

    }

    /**
     * Fixed two-row menu: position 0 is Create and position 1 is Search.
     */
    public class StaffActionAdapter extends RecyclerView.Adapter {

        public Context ctx;
        public RemoveListener listener;
        // The screen, as the floating-action listeners reach it.
        public MyStaffActivty activity = MyStaffActivty.this;

        public StaffActionAdapter(Context context, RemoveListener listener) {
            this.ctx = context;
            this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(ctx).inflate(R.layout.floatin_action_list, parent, false);
            // Each holder gets the listener passed to the adapter, which is the activity when
            // onClick builds it.
            return new ActionViewHolder(v, listener);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ActionViewHolder viewHolder = (ActionViewHolder) holder;
            // getItemCount is 2, so only positions 0 and 1 reach here.
            switch (position) {
                case 0:
                    viewHolder.actionButton.setImageResource(R.drawable.ic_create_staff);
                    viewHolder.actionButton.setBackgroundTintList(ColorStateList.valueOf(ctx.getResources().getColor(R.color.create_staff)));
                    viewHolder.labelText.setText("Create");
                    viewHolder.itemView.setOnClickListener(new CreateStaffClickListener(this)
                    );

                    break;
                case 1:
                    viewHolder.actionButton.setImageResource(R.drawable.ic_search_staff);
                    viewHolder.actionButton.setBackgroundTintList(ColorStateList.valueOf(ctx.getResources().getColor(R.color.search_staff)));
                    viewHolder.labelText.setText("Search");
                    viewHolder.itemView.setOnClickListener(new SearchStaffClickListener(this));
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return 2;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returning the position gives each row its own view type, so a Create holder is never
         * recycled to bind Search.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public class ActionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public TextView labelText;
            public RemoveListener itemListener;
            public FloatingActionButton actionButton;

            /**
             * Keeps the listener along with the row's button and label views that onBindViewHolder
             * fills in.
             */
            public ActionViewHolder(View itemView, RemoveListener listener) {
                super(itemView);
                itemListener = listener;
                actionButton = (FloatingActionButton) itemView.findViewById(R.id.floatin_action);
                labelText = (TextView) itemView.findViewById(R.id.nameTXT);
            }

            @Override
            public void onClick(View v) {
                // Forwards the clicked view and its adapter position to the listener's onRemove.
                itemListener.onRemove(v, getAdapterPosition());
            }
        }
    }
}
