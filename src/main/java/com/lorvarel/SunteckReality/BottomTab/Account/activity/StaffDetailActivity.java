/*
 * Shows one society staff member's record, fetched by the id passed in the launching intent, and
 * lets the signed-in resident associate the staff with their flat, dissociate them, blacklist them
 * or open rating dialogs. onCreate binds the views and then calls loadStaffDetails. Every network
 * call goes through the shared ApiClient with a string tag, and onResponse branches on the tag of
 * the client's current request to decide whether to fill the screen or close it. The detail
 * response fills shared fields (flatWorkingId, ratingList, userRating, ratingStatus, documents,
 * flatList) that later clicks and the static helpers read, so those actions depend on a finished
 * load. Each write action (associate, dissociate, block) sets MyStaffActivty.shouldRefresh and
 * finishes this screen on success.
 */
package com.lorvarel.SunteckReality.BottomTab.Account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.BottomTab.Account.Staff.MyStaffActivty;
import com.lorvarel.SunteckReality.model.AdminSocietyStaffAssign.Flat;
import com.lorvarel.SunteckReality.model.SocietyStaffs.Rating;
import com.lorvarel.SunteckReality.model.SocietyStaffs.UserRating;
import com.lorvarel.SunteckReality.model.UserModule.LorvarelDocuments;

import app.staff.rating.dialog.StaffRatingDialog;
import app.staff.account.DismissListener;
import app.staff.account.DismissDialogListener;
import app.staff.account.DismissAndRefreshListener;
import app.staff.account.ReasonSubmitListener;
import app.staff.account.BackPressListener;
import app.staff.account.SearchDialogOpener;
import app.documents.PreviewDialogFragment;
import app.documents.DocumentsAdapter;
import app.listeners.UpdateListener;
import app.listeners.MarkerListener;
import app.listeners.callbacks.RemoveListener;
import app.prefs.AppPrefs;
import app.network.ApiClient;
import app.photo.AppUtils;
import app.society.adapter.FlatAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class StaffDetailActivity extends AppCompatActivity implements View.OnClickListener,RemoveListener, Response.ErrorListener, Response.Listener<JSONObject>, UpdateListener, MarkerListener {

    /**
     * Session preferences supply the token appended to every URL, the current flat id used when
     * matching staff workings and in the association body, and the user's society id compared
     * against block_requested_by.
     */
    public AppPrefs session;
    /**
     * Shared client; the tag passed to makeRequest is what onResponse later reads back through
     * getCurrentRequest to choose a branch.
     */
    public ApiClient apiClient;

    public ImageView staffImage,searchButton;
    public TextView staffName,workTypeText,validTillText,createdOnText,mobileText,staffTypeText,validFromText,staffIdText;
    public TextView startTimeText,endTimeText,totalRatingText,avgRatingText,myRatingText,activeStatus,blacklistStatus;
    public TextView deassociateButton,associateButton,blacklistButton;
    /**
     * Weekday boxes ticked from helpdesk_operations; no listener is attached to them here.
     */
    public CheckBox mondayCheck,tuesdayCheck,wednesdayCheck,thursdayCheck,fridayCheck,saturdayCheck,sundayCheck;
    public LinearLayout associateLayout,deassociateLayout,pagerIndicatorLayout,associationLayout;

    /**
     * Shown before each request and hidden by the matching onResponse branch or by
     * onErrorResponse; an empty detail response leaves it visible.
     */
    public ProgressBar progressBar;
    public NestedScrollView scrollView;

    /**
     * The adapter is built over flatList itself, so the detail response clears and refills this
     * same list and then calls notifyDataSetChanged rather than creating a new adapter.
     */
    public FlatAdapter flatAdapter;
    public ArrayList<Flat> flatList;
    public RecyclerView flatsRecycler,documentsRecycler;
    /**
     * Rebuilt from the response's ratings array on each detail load; the total-ratings click opens
     * its dialog only when this list has entries.
     */
    public ArrayList<Rating> ratingList;

    /**
     * staffId comes from the StaffId intent extra and goes into the detail, block and rating
     * requests; notification, when "true", makes back navigation reopen the staff list.
     */
    public String staffId, notification;
    /**
     * Id of the staff_workings entry that links this staff to the current user's flat. It stays
     * empty until a detail response contains a matching flat_id, and deassociateStaff sends it as
     * the id query parameter.
     */
    public String flatWorkingId = "";

    public LinearLayoutManager layoutManager;
    /**
     * Set to "Update Ratings" or "Add Ratings" by the detail response and handed to the rating
     * dialog; it stays null if the response has no user_rating key.
     */
    public String ratingStatus;
    public UserRating userRating;

    /**
     * Attachment list shared by showAttachments and onRemove, so the preview dialog pages over the
     * same documents the strip shows.
     */
    public ArrayList<LorvarelDocuments> documents;

    /**
     * Static helper that sends the removal request for flatWorkingId under the DEASSOCIATED tag;
     * onResponse then sets the refresh flag and closes the screen. It relies on a prior detail
     * load, because flatWorkingId is set only there. Without a network it only shows the
     * connection message.
     */
    public static void deassociateStaff(StaffDetailActivity activity) {
        try {
            if (AppHelper.isNetworkAvailable(activity)) {
                activity.progressBar.setVisibility(View.VISIBLE);
                // Dissociation is sent with query parameters only and no JSON body.
                String url = "https://www.societyapp.example/staff_workings_destroy.json?id=" + activity.flatWorkingId + "&token=" + activity.session.getToken();
                activity.apiClient.makeRequest("DEASSOCIATED", 0, url, null, activity, activity);
            } else {
                AppUtils.showMessage(activity, activity.getResources().getString(R.string.internet_connection_error));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Sends the blacklist request for staffId with a JSON body holding the given reason and the
     * staff id, tagged BLOCK so onResponse closes the screen afterwards. The progress bar shown
     * here is hidden again by either the response or the error callback.
     */
    public static void blockStaff(StaffDetailActivity activity, String reason) {
        try {
            if (AppHelper.isNetworkAvailable(activity)) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("block_reason", reason);
                jsonObject.put("id", activity.staffId);
                activity.progressBar.setVisibility(View.VISIBLE);
                String url = "https://www.societyapp.example/blockstaff/" + activity.staffId + ".json?token=" + activity.session.getToken();
                activity.apiClient.makeRequest("BLOCK", 1, url, jsonObject, activity, activity);
            } else {
                AppUtils.showMessage(activity, activity.getResources().getString(R.string.internet_connection_error));
            }
        } catch (JSONException e) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView textView = findViewById(R.id.toolbarTitleTXT);
        searchButton=findViewById(R.id.searchStaff);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
            getSupportActionBar().setTitle(null);

            // The back and search listeners are attached only when an action bar exists, since
            // they sit inside this null check.
            toolbar.setNavigationOnClickListener(new BackPressListener(this));
            searchButton.setOnClickListener(new SearchDialogOpener(this));

            textView = (TextView) findViewById(R.id.toolbarTitleTXT);
            textView.setText("Staff Detail");
        }
        // Session, client and the three lists are created before the adapter below is built over
        // flatList and before loadStaffDetails runs.
        session = new AppPrefs(this);
        apiClient = ApiClient.getInstance(this);
        flatList = new ArrayList<>();
        ratingList = new ArrayList<>();
        documents=new ArrayList<>();

        staffImage = (ImageView) findViewById(R.id.mStaffImageView);
        activeStatus = (TextView)findViewById(R.id.mTextStaffActive);
        blacklistStatus = (TextView)findViewById(R.id.mTextStaffBlacklist);
        staffName = (TextView)findViewById(R.id.mTextStaffName);
        mobileText = (TextView)findViewById(R.id.mTextMobileNumber);
        associationLayout = (LinearLayout) findViewById(R.id.associalAndDessociatLYT);
        documentsRecycler = findViewById(R.id.mRecyclerAttachments);
        pagerIndicatorLayout = findViewById(R.id.pagerIndicatoRelative);

        avgRatingText = (TextView)findViewById(R.id.mTextStaffAVGRatings);
        totalRatingText = (TextView)findViewById(R.id.mTextStaffTotalRating);
        deassociateButton = (TextView)findViewById(R.id.deassociateWithTXT);
        myRatingText = (TextView)findViewById(R.id.mTextStaffMYRatings);
        blacklistButton = (TextView)findViewById(R.id.blacklistTXT);
        deassociateLayout = (LinearLayout)findViewById(R.id.deassLL);

        associateButton = (TextView)findViewById(R.id.associateWithTXT);

        // This activity handles clicks for the associate, blacklist, dissociate, my-rating and
        // total-rating views; onClick tells them apart by view id.
        associateButton.setOnClickListener(this);
        blacklistButton.setOnClickListener(this);
        deassociateButton.setOnClickListener(this);

        myRatingText.setOnClickListener(this);
        totalRatingText.setOnClickListener(this);

        mondayCheck = (CheckBox)findViewById(R.id.monCHK);
        tuesdayCheck = (CheckBox)findViewById(R.id.tuesCHK);
        wednesdayCheck = (CheckBox)findViewById(R.id.wedCHK);
        thursdayCheck = (CheckBox)findViewById(R.id.thusCHK);
        fridayCheck = (CheckBox)findViewById(R.id.friCHK);
        saturdayCheck = (CheckBox)findViewById(R.id.satCHK);
        sundayCheck = (CheckBox)findViewById(R.id.sunCHK);

        LinearLayout created_at = (LinearLayout) findViewById(R.id.createdONLL);
        LinearLayout valid = (LinearLayout) findViewById(R.id.datValFrmTillLL);
        LinearLayout operations = (LinearLayout) findViewById(R.id.daysLL);
        LinearLayout time = (LinearLayout) findViewById(R.id.timeLLMAIN);

        startTimeText = (TextView)findViewById(R.id.mTextStartTime);
        endTimeText = (TextView)findViewById(R.id.mTextEndTime);

        staffIdText = (TextView) findViewById(R.id.mTextStaffId);
        workTypeText = (TextView)findViewById(R.id.mTextWorkType);
        staffTypeText = (TextView)findViewById(R.id.mTextStaffType);
        associateLayout = (LinearLayout) findViewById(R.id.mAssociateLayout);
        validTillText = (TextView)findViewById(R.id.mTextValidTill);
        validFromText = (TextView)findViewById(R.id.mTextValidFrom);
        TextView validtxt = (TextView)findViewById(R.id.mTextStaffValidity);
        createdOnText = (TextView)findViewById(R.id.mTextCreatedOn);
        flatsRecycler = (RecyclerView) findViewById(R.id.mAssociateFlatsList);

        progressBar = (ProgressBar) findViewById(R.id.mProgressBarView);

        scrollView = (NestedScrollView) findViewById(R.id.mStaffDetailsScroll);

        flatsRecycler = findViewById(R.id.mAssociateFlatsList);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        flatsRecycler.setLayoutManager(layoutManager);
        flatsRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The flats list scrolls with the surrounding NestedScrollView, so its own nested
        // scrolling is turned off.
        flatsRecycler.setNestedScrollingEnabled(false);
        flatAdapter = new FlatAdapter(this, this, flatList, getSupportFragmentManager());
        flatsRecycler.setAdapter(flatAdapter);

        // Extras are optional; without them staffId stays null and loadStaffDetails still runs
        // with that value in the URL.
        if(getIntent().getExtras() != null){
            notification = getIntent().getExtras().getString("notification");
            String isSerachScreenOn = getIntent().getExtras().getString("isSerchScreenOn");
            staffId = getIntent().getExtras().getString("StaffId");
        }

        // The detail request is sent last, after every view and list it fills has been bound.
        loadStaffDetails();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen name on every resume, not only on first creation.
        AppUtils.setScreenName(this, "Staff Detail");
    }


    /**
     * Shows the attachment strip: each call makes a new horizontal layout manager and a new
     * DocumentsAdapter over the given list, with this activity passed as its listener.
     */
    public final void showAttachments(ArrayList<LorvarelDocuments> documents) {
        pagerIndicatorLayout.setVisibility(VISIBLE);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        documentsRecycler.setLayoutManager(layoutManager2);

        DocumentsAdapter flatAdapter1 = new DocumentsAdapter(this,documents,this);
        documentsRecycler.setAdapter(flatAdapter1);
    }

    @Override
    public void onRemove(View view, int position) {
        if (view.getId() == R.id.cardImageLayout) {
            PreviewDialogFragment dialogFragment = new PreviewDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("STAFF DOCUMENT", documents);
            bundle.putInt("item_position", position);
            dialogFragment.setArguments(bundle);
            dialogFragment.show(getSupportFragmentManager(), "PreviewDialog");
        }
    }

    /**
     * Hides the content and association area and shows the progress bar until onResponse fills the
     * screen, then requests the staff record under the StaffDetails tag. Called from onCreate and
     * again from onUpdate.
     */
    public final void loadStaffDetails() {
        if (AppHelper.isNetworkAvailable(StaffDetailActivity.this)) {
            progressBar.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            associationLayout.setVisibility(View.GONE);
            String url = "https://www.societyapp.example/society_staffs" + "/" + staffId + ".json?token=" + session.getToken();
            apiClient.makeRequest("StaffDetails", 0, url, null, this, this);

        } else {
            AppUtils.showMessage(StaffDetailActivity.this, getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onResponse(JSONObject response) {

        String apiName = response.toString();

        // The branch is chosen from the client's current request, not from the response body;
        // responses for every tag arrive through this one listener.
        if (apiClient.getCurrentRequest().getTag().equals("StaffDetails")) {
            Gson mapper = null;
            // An empty JSON object leaves the progress bar showing and the content hidden.
            if (response.length() > 0) {
                progressBar.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                associationLayout.setVisibility(View.VISIBLE);
                try {
                    mapper = new Gson();
                    // Both keys must be present or nothing is filled. Any later getString on a
                    // missing key throws JSONException, which skips all remaining fields while the
                    // content stays visible.
                    if (response.has("staff_workings") && response.has("society_id")) {
                        staffIdText.setText("" + response.getInt("id"));

                        try {
                            // Finds the working entry for the user's own flat by integer
                            // comparison; the last matching entry wins. A non-numeric flat id or a
                            // missing key leaves flatWorkingId unchanged, because the exception is
                            // caught here and the fill continues.
                            int model = Integer.parseInt(session.getFlatId());
                            JSONArray worksArray = response.getJSONArray("staff_workings");
                            for (int i = 0; i < worksArray.length(); i++) {
                                JSONObject flatObject = worksArray.getJSONObject(i);
                                if (model==flatObject.getInt("flat_id")){
                                    this.flatWorkingId = flatObject.getString("id");
                                }
                            }
                        } catch ( Exception e){

                        }

                        // getString returns JSON null as the text "null", so that text and an
                        // empty string both hide the average; a value of 4.5 is shown as "4.5".
                        if (!response.has("average_rating") || response.getString("average_rating").equals(null) || response.getString("average_rating").equals("null") || response.getString("average_rating").equals("")) {
                            avgRatingText.setVisibility(GONE);
                            avgRatingText.setText("0");
                        } else {
                            avgRatingText.setVisibility(VISIBLE);
                            avgRatingText.setText(response.getString("average_rating"));
                        }


                        // A user_rating object means the user has rated before, so its ratings
                        // value is shown and the dialog is told to update. If the value is not an
                        // object, getJSONObject throws and the catch falls back to the add state
                        // with a filled star icon.
                        if (response.has("user_rating")) {
                            try{
                                userRating = mapper.fromJson(response.getJSONObject("user_rating").toString(), UserRating.class);
                                if(userRating != null){
                                    ratingStatus = "Update Ratings";
                                    String myRatings = "Your Rating :" +response.getJSONObject("user_rating").getString("ratings");
                                  myRatingText.setText(myRatings);
                                } else {
                                    ratingStatus = "Add Ratings";
                                    myRatingText.setText("Add Rating");
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                                ratingStatus = "Add Ratings";
                                myRatingText.setText("Add Rating");
                                myRatingText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_star_filled, 0);
                            }
                        }

                        // Counts the ratings array, so three entries show "Total Ratings : 3", and
                        // rebuilds ratingList from it for the total-ratings dialog. An absent or
                        // empty array hides the count and leaves ratingList as it was.
                        if (!response.has("ratings") || response.getJSONArray("ratings").length() <= 0) {
                            totalRatingText.setVisibility(GONE);
                            totalRatingText.setText("Total Ratings : 0");

                        } else {
                            JSONArray ratingArray = null;
                            ratingArray = response.getJSONArray("ratings");
                            String totalRating = "Total Ratings : " + ratingArray.length();
                            totalRatingText.setText(totalRating);
                            totalRatingText.setVisibility(VISIBLE);
                            if(!ratingList.isEmpty()){
                                ratingList.clear();
                            }
                            for (int i = 0; i < ratingArray.length(); i++) {
                                Rating rating = mapper.fromJson(ratingArray.getJSONObject(i).toString(), Rating.class);
                                ratingList.add(rating);
                            }
                        }

                        if (!response.getString("first_name").equals(null) || !response.getString("last_name").equals(null)) {
                            String name = response.getString("first_name") + " " + response.getString("last_name");
                            staffName.setText(name);
                        }
                        // An empty document value falls back to the bundled staff icon; any other
                        // value is handed to Glide as the image source.
                        if (response.getString("document").equals(null) || response.getString("document").equals("")){
                            staffImage.setImageResource(R.drawable.staff_icon);
                        } else {
                                Glide.with(this).load(response.getString("document")).into(staffImage);
                        }

                        // active "1" means approved, "0" rejected, and JSON null or any other
                        // value pending; only an approved staff shows the my-rating entry.
                        String active = response.getString("active");
                        if (active.equals(null) || active.equals("null")){
                            activeStatus.setText("Pending");
                            myRatingText.setVisibility(GONE);
                            activeStatus.setTextColor(getResources().getColor(R.color.pending));
                        } else if (active.equals("1")){
                            activeStatus.setText("Approved");
                            myRatingText.setVisibility(VISIBLE);
                            activeStatus.setTextColor(getResources().getColor(R.color.submit));
                        } else if (active.equals("0")){
                            activeStatus.setText("Rejected");
                            myRatingText.setVisibility(GONE);
                            activeStatus.setTextColor(getResources().getColor(R.color.red));
                        } else {
                            myRatingText.setVisibility(GONE);
                            activeStatus.setText("Pending");
                            activeStatus.setTextColor(getResources().getColor(R.color.pending));
                        }

                        // A staff already blocked shows Blacklisted. Otherwise, if
                        // block_requested_by equals this user's society id as text (for id 42, the
                        // string "42"), it shows Blacklist Requested. Both cases hide the
                        // blacklist button; in all other cases the badge and button are left as
                        // they are.
                        if (response.getString("is_blocked").equals(null)){
                        } else if (response.getString("is_blocked").equals("true")){
                            blacklistStatus.setVisibility(VISIBLE);
                            blacklistStatus.setText("Blacklisted");
                            blacklistStatus.setBackground(getResources().getDrawable(R.drawable.full_rounded_black));
                            blacklistButton.setVisibility(GONE);
                        } else if (response.getString("block_requested_by").equals(null)){
                        } else if (response.getString("block_requested_by").equals(String.valueOf(session.getUserSocietyId()))){
                            blacklistStatus.setVisibility(VISIBLE);
                            blacklistStatus.setText("Blacklist Requested");
                            blacklistStatus.setBackground(getResources().getDrawable(R.drawable.full_rounded_black));
                            blacklistButton.setVisibility(GONE);
                        }




                        // isNull is true both for a missing key and for JSON null, so either case
                        // shows Not Available.
                        if (!response.isNull("mobile")){
                            mobileText.setText(response.getString("mobile"));
                        } else {
                            mobileText.setText("Not Available");
                        }

                        if (!response.isNull("work_type")){
                            workTypeText.setText(response.getString("work_type"));
                        } else {
                            workTypeText.setText("Not Available");
                        }

                        if (!response.isNull("staff_type")){
                            staffTypeText.setText(response.getString("staff_type"));
                        } else {
                            staffTypeText.setText("Not Available");
                        }

                        // Each entry ticks its weekday only when is_open is true; boxes are only
                        // ever set here, never cleared. Hours and minutes are zero-padded to two
                        // digits, so 9 and 5 show as 09:05. Every open entry overwrites the time
                        // fields, so the last open entry's hours are the ones shown.
                        if (!response.isNull("helpdesk_operations")){
                            JSONArray helpArray = response.getJSONArray("helpdesk_operations");
                            for (int i = 0; i < helpArray.length(); i++) {
                                JSONObject helpObject = helpArray.getJSONObject(i);
                                String day = helpObject.getString("dayofweek");
                                if (day.equalsIgnoreCase("Monday") && helpObject.getBoolean("is_open")){
                                    mondayCheck.setChecked(true);
                                } else if (day.equalsIgnoreCase("Tuesday") && helpObject.getBoolean("is_open")){
                                    tuesdayCheck.setChecked(true);
                                } else if (day.equalsIgnoreCase("Wednesday") && helpObject.getBoolean("is_open")){
                                    wednesdayCheck.setChecked(true);
                                } else if (day.equalsIgnoreCase("Thursday") && helpObject.getBoolean("is_open")){
                                    thursdayCheck.setChecked(true);
                                } else if (day.equalsIgnoreCase("Friday") && helpObject.getBoolean("is_open")){
                                    fridayCheck.setChecked(true);
                                } else if (day.equalsIgnoreCase("Saturday") && helpObject.getBoolean("is_open")){
                                    saturdayCheck.setChecked(true);
                                } else if (day.equalsIgnoreCase("Sunday") && helpObject.getBoolean("is_open")){
                                    sundayCheck.setChecked(true);
                                }

                                String startHour = helpObject.getString("start_hour");
                                String startMin = helpObject.getString("start_min");
                                String endHour = helpObject.getString("end_hour");
                                String endMin = helpObject.getString("end_min");

                                if (startHour.length()==1){
                                    startHour = "0"+startHour;
                                }
                                if (startMin.length()==1){
                                    startMin = "0"+startMin;
                                }

                                if (endHour.length()==1){
                                    endHour = "0"+endHour;
                                }
                                if (endMin.length()==1){
                                    endMin = "0"+endMin;
                                }
                               if (helpObject.getBoolean("is_open")){
                                   startTimeText.setText(startHour + ":" + startMin);
                                   endTimeText.setText(endHour + ":" + endMin);
                               }

                            }
                        }

                        // Expiry and created_at go through AppUtils.formatDate while valid_from
                        // uses AppUtils.convertDate; a missing key throws and stops the fill.
                        if (!response.getString("expiry").equals(null)){
                            String validTill = response.getString("expiry");
                            String[] days = validTill.split("T");
                            validTillText.setText(AppUtils.formatDate(response.getString("expiry")));
                        } else {
                            validTillText.setText("Not Available");
                        }

                        if (!response.getString("valid_from").equals(null)){
                            String validFrom = response.getString("valid_from");
                            validFromText.setText(AppUtils.convertDate(response.getString("valid_from")));
                        } else {
                            validFromText.setText("Not Available");
                        }

                        if (!response.getString("created_at").equals(null)){
                            String createdon = response.getString("created_at");
                            createdOnText.setText(AppUtils.formatDate(response.getString("created_at")));
                        }

                        if (!response.has("staff_workings")) {
                            return;
                        }
                        JSONArray worksArray = response.getJSONArray("staff_workings");

                        // Cleared before refilling so that repeated loads through onUpdate do not
                        // duplicate rows.
                        if (flatList.size() > 0) {
                            flatList.clear();
                        }
                        boolean isFlatPresend = false;
                        // Each working with a society_flat becomes a Flat row, and isFlatPresend
                        // records whether one of them belongs to the user's flat, compared here as
                        // strings.
                        for (int i = 0; i < worksArray.length(); i++) {
                            JSONObject flatObject = worksArray.getJSONObject(i);
                            if (!flatObject.getString("society_flat").equals(null)) {
                                associateLayout.setVisibility(View.VISIBLE);
                                if (worksArray.getJSONObject(i).getString("flat_id").equals(session.getFlatId())){
                                            isFlatPresend = true;
                                        }
                                Flat flat = mapper.fromJson(worksArray.getJSONObject(i).getString("society_flat"), Flat.class);
                                flatList.add(flat);
                            }
                        }

                        // With no flats, or with flats that do not include the user's own,
                        // Associate is offered; only when the user's flat is among them is the
                        // dissociate layout shown instead.
                        if (flatList.isEmpty()){
                            associateButton.setVisibility(VISIBLE);
                            deassociateLayout.setVisibility(GONE);

                        } else if (isFlatPresend){
                            associateButton.setVisibility(GONE);
                            deassociateLayout.setVisibility(VISIBLE);
                        } else {
                            associateButton.setVisibility(VISIBLE);
                            deassociateLayout.setVisibility(GONE);
                        }
                        // Must follow the refill above, since the adapter was built over this same
                        // list.
                        flatAdapter.notifyDataSetChanged();

                        try {
                            // Each attachment entry's attachment_url and doc_type become a
                            // LorvarelDocuments item. An empty array leaves the strip as it was,
                            // and any failure hides the pager indicator.
                            if (response.has("attachments")) {
                                if(!(response.getJSONArray("attachments").length() > 0)) {
                                } else {
                                    JSONArray ratingArray = response.getJSONArray("attachments");

                                    if(!documents.isEmpty()){
                                        documents.clear();
                                    }
                                    for (int i = 0; i < ratingArray.length(); i++) {
                                        String url = ratingArray.getJSONObject(i).getString("attachment_url") ,type = ratingArray.getJSONObject(i).getString("doc_type");
                                        LorvarelDocuments lorvarelDocuments = new LorvarelDocuments(url,type);
                                        documents.add(lorvarelDocuments);
                                    }
                                    showAttachments(documents);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            pagerIndicatorLayout.setVisibility(View.GONE);
                        }

                    } else {

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
            }
        } else if (apiClient.getCurrentRequest().getTag().equals("POSTStaffDetails")) {

            // Association succeeded: the shared shouldRefresh flag on MyStaffActivty is set, the
            // buttons are switched to the associated state and the screen closes.
            MyStaffActivty.shouldRefresh = true;
            progressBar.setVisibility(View.GONE);
            associateButton.setVisibility(GONE);
            deassociateLayout.setVisibility(VISIBLE);
            finish();
        }  else if (apiClient.getCurrentRequest().getTag().equals("DEASSOCIATED")) {
            // Dissociation succeeded; only the tag is checked, not the response body.
            progressBar.setVisibility(View.GONE);

            MyStaffActivty.shouldRefresh = true;
            String notidata ="" + response;
            finish();
        }else if (apiClient.getCurrentRequest().getTag().equals("BLOCK")) {
            // Blacklisting succeeded; handled the same way as dissociation.
            progressBar.setVisibility(View.GONE);

            MyStaffActivty.shouldRefresh = true;
            String notidata ="" + response;
            finish();
        }
    }

    @Override
    public void onUpdate() {
        scrollView.setVisibility(GONE);
        loadStaffDetails();
    }

    @Override
    public void onBackPressed() {


        // super.onBackPressed runs first; when the screen was opened from a notification, the
        // staff list activity is then started with the notification extra, so back leads to that
        // screen.
        super.onBackPressed();
        if (notification != null && notification.equals("true")){
            Intent intent	= new Intent(this, MyStaffActivty.class);
            intent.putExtra("notification","true");
            startActivity(intent);
            finish();
        } else {
            finish();
        }

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(StaffDetailActivity.this, "Error",
                Toast.LENGTH_SHORT).show();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Builds the association body from the user's flat, an active value of "1" and the staff
        // id read back from staffIdText, which holds the server id shown by the last load; the
        // local staffId shadows the field. Tagged POSTStaffDetails so that onResponse closes the
        // screen.
        if(view.getId() == R.id.associateWithTXT){
            try {
                if (AppHelper.isNetworkAvailable(StaffDetailActivity.this)) {

                    JSONObject jsonObject = new JSONObject();
                    String staffId = staffIdText.getText().toString();
                    jsonObject.put("flat_id", session.getFlatId());
                    jsonObject.put("active", "1");
                    jsonObject.put("staff_id", staffId);
                    progressBar.setVisibility(View.VISIBLE);
                    String url = "https://www.societyapp.example/staff_workings.json?token=" + session.getToken();
                    url = url.replace("{id}",session.getFlatId());
                    url = url.replace("{user_id}",session.getFlatId());

                    apiClient.makeRequest("POSTStaffDetails", 1, url, jsonObject, this, this);
                }  else {
                    AppUtils.showMessage(StaffDetailActivity.this, getResources().getString(R.string.internet_connection_error));
                }
            } catch (JSONException e) {

            }
        } else if(view.getId() == R.id.deassociateWithTXT){
            // Confirmation dialog that can't be dismissed by touching outside it; its cancel and
            // submit buttons get listeners holding this activity and the dialog.
            String name = staffName.getText().toString();
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
            View mView = getLayoutInflater().inflate(R.layout.deassociate_popup, null);
            mBuilder.setView(mView);
            AlertDialog reasonDialog = mBuilder.create();
            reasonDialog.setCanceledOnTouchOutside(false);
            reasonDialog.show();
            TextView cancel = (TextView)mView.findViewById(R.id.cancelTXT);
            TextView submit = (TextView)mView.findViewById(R.id.blockTXT);
            TextView title = (TextView)mView.findViewById(R.id.titleTXTPOP);
            String message = "Are you sure you want to dissociate" + "\n" + name + "?";
            title.setText(message);
            cancel.setOnClickListener(new DismissDialogListener(this, reasonDialog));
            submit.setOnClickListener(new DismissAndRefreshListener(this, reasonDialog));
        } else if(view.getId() == R.id.blacklistTXT){
            // Blacklist dialog with a reason field; the reason EditText is passed to
            // ReasonSubmitListener together with the activity and the dialog.
            String name = staffName.getText().toString();
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
            View mView = getLayoutInflater().inflate(R.layout.staff_popup_dialog, null);
            mBuilder.setView(mView);
            AlertDialog reasonDialog = mBuilder.create();
            reasonDialog.setCanceledOnTouchOutside(false);
            reasonDialog.show();
            EditText reason = (EditText)mView.findViewById(R.id.reasonEDT);
            TextView cancel = (TextView)mView.findViewById(R.id.cancelTXT);
            TextView submit = (TextView)mView.findViewById(R.id.blockTXT);
            TextView title = (TextView)mView.findViewById(R.id.titleTXTPOP);
            String message = "Are you sure you want to blacklist" + "\n" + name + "?";
            title.setText(message);
            cancel.setOnClickListener(new DismissListener(this, reasonDialog));
            submit.setOnClickListener(new ReasonSubmitListener(this, reason, reasonDialog));
        } else if(view.getId() == R.id.mTextStaffMYRatings){
            // Opens the rating dialog with show_ratings true and the current ratingStatus, adding
            // the user's existing rating when there is one; this activity is set as its
            // ratingListener.
            Bundle mybundle = new Bundle();
            mybundle.putString("staff_id", staffId);
            mybundle.putBoolean("show_ratings", true);
            mybundle.putString("rating_status", ratingStatus);
            if(userRating != null) {
                mybundle.putParcelable("user_ratings", userRating);
            }
            StaffRatingDialog staffRatingDialog = new StaffRatingDialog();
            staffRatingDialog.setArguments(mybundle);
            staffRatingDialog.ratingListener = StaffDetailActivity.this;
            staffRatingDialog.show(getSupportFragmentManager(), "Ratings");
        } else if (view.getId() == R.id.mTextStaffTotalRating) {
            // Lists every rating with show_ratings false. Nothing opens while ratingList is empty,
            // and no listener is set on this dialog.
            if (!ratingList.isEmpty()) {
                Bundle mybundle = new Bundle();
                mybundle.putParcelableArrayList("rating_list", ratingList);
                mybundle.putString("staff_id", staffId);
                mybundle.putBoolean("show_ratings", false);
                StaffRatingDialog staffRatingDialog = new StaffRatingDialog();
                staffRatingDialog.setArguments(mybundle);
                staffRatingDialog.show(getSupportFragmentManager(), "Ratings");
            }
        }
    }

}
