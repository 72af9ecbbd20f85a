/*
 * Shows one OSR booking to an admin and lets them comment on it, change its priority, assignee or
 * status, report acceptance or the edit choice, cancel it, or schedule a second visit. onCreate
 * binds the views, reads the osr_staff permission, then fires GET requests for the OSR setup, the
 * society's staff list and, when an osr_id extra is present, the booking itself. Every response
 * lands in the single onResponse, which tells them apart by the keys in the JSON: a staff list
 * fills staffAssignments, the setup fills osrCategory, and a booking is rendered into the views.
 * Updates go out as an osr_log PUT, and the UpdateListener hook refetches the booking. Because the
 * GETs run at the same time, the status popup can only list the staff and statuses whose responses
 * have already arrived.
 */
package com.lorvarel.SunteckReality.Admin.Osr.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.util.AppHelper;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.Admin.AdminActivity;
import com.lorvarel.SunteckReality.CommonFiles.LocalDataBase.StaffDataBase;
import com.lorvarel.SunteckReality.model.AdminSocietyStaffAssign.SocietyStaffAssign;
import com.lorvarel.SunteckReality.model.OSR.Appointments.OsrAppointment;
import com.lorvarel.SunteckReality.model.OSR.Appointments.OsrLog;
import com.lorvarel.SunteckReality.model.OSR.Setup.OSR.OSRCategory;

import d.c.a.b_2;
import com.google.gson.Gson;
import d.i.a.a.h.dialog.DismissDialogListener;
import app.cache.UserDataCache;
import app.database.dao.NotificationItem;
import app.listeners.UpdateListener;
import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.photo.AppUtils;
import app.osr.appointment2.OsrCancelDialog;
import app.osr.appointment2.OsrFeedbackDialog;
import app.osr.appointment2.OsrScheduleDialog;
import app.util.TextHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for nearly everything: view clicks, all three spinners, Volley
 * success and error callbacks for every request except the success side of updateAcceptance, and
 * UpdateListener, which the schedule, cancel and feedback dialogs receive as their loadingHelper.
 */
public class OsrAdminAppointmentDetailActivity extends AppCompatActivity implements View.OnClickListener, UpdateListener,
        Response.ErrorListener, Response.Listener, AdapterView.OnItemSelectedListener  {

    /**
     * The booking last rendered by onResponse; it stays null until the first booking payload
     * arrives, and it is what the schedule and cancel dialogs receive as their "data" parcelable.
     */
    public OsrAppointment appointment;
    public TextView appointmentTitle, appointmentDateTime, createdOn, updatedBy, statusText, updatedOn, appointmentId, appointmentType, description, scheduleDate, scheduleTime, assignedTo,
            paymentMethod, secondDate, secondTime, ratingText, paymentStatus, transactionNo, totalAmountPaid, cancelAppointmentButton, ratingLabel, errorMessage,
        convenienceCharge, placedBy, addCommentText, commentTab, feedbackTab,acceptButton, submitOsrButton, cancelOsrButton;
    public Spinner assignSpinner,statusSpinner, prioritySpinner;
    public TextView scheduleSecondButton;
    public ImageView tempCommentImage, commentImage, ratingImage, updateStatusButton;
    public LinearLayout cancelAppointmentLayout, assignSpinnerLayout, assignLayout, updatedOnLayout, commentContainerLayout, feedbackLayout;
    public RelativeLayout secondAptLayout, ratingLayout;
    public Dialog progressDialog, popupDialog;
    public ScrollView scrollView;
    public NetworkManager requestManager;
    public AppPrefs sessionManager;
    /**
     * osrId starts as the "osr_id" intent extra and is overwritten with the rendered booking's id;
     * fromSource is the "from" extra, which onBackPressed checks.
     */
    public String osrId, fromSource;
    /**
     * The priority adapter is built once in onCreate, while the status and assignee adapters are
     * rebuilt every time the status popup opens.
     */
    public ArrayAdapter<String> priorityAdapter, statusAdapter, assignAdapter;
    /**
     * Only the log entries with a non-null comment; the list is refilled on each render and drives
     * the rows in commentContainer.
     */
    public ArrayList<OsrLog> comments;
    public LinearLayout commentContainer;
    /**
     * One entry is appended per staff-list response, but the status popup reads only element 0.
     */
    public ArrayList<SocietyStaffAssign> staffAssignments;
    /**
     * Each list runs parallel to its popup adapter: index 0 holds a placeholder 0 for the "Select
     * ..." row, and index i holds the id of the item at spinner position i.
     */
    public  ArrayList<Integer>statusIds,staffIds;
    /**
     * Set by onItemSelected from the assignee and status spinners, and sent by submitUpdate only
     * while the matching spinner is away from position 0.
     */
    public int selectedStaffId;
    public int selectedStatusId;
    /**
     * The text of the priority item last chosen; it stays null until a non-placeholder item is
     * picked.
     */
    public String priority = null;
    public TextView editButton;
    /**
     * The "index" value of the osr_staff permission; when it equals "true", updateAssignVisibility
     * hides the assign spinner layout, and when it is null or anything else, that layout stays
     * visible.
     */
    public String indexPermission;

    public ViewGroup commentRowParent;
    public EditText commentEditText;
    public TextView commentText, commentBy, commentAddButton;
    public View commentTabView, feedbackTabView;
    public LinearLayout commentRowLayout;

    public OSRCategory osrCategory;


    public StaffDataBase staffDataBase;

    @Override
    public void onBackPressed() {
        // super.onBackPressed() runs first in both branches; when the screen was opened from
        // "Concierge Services", AdminActivity is started with CLEAR_TOP and that module name,
        // otherwise the activity simply finishes.
        super.onBackPressed();

        if(fromSource!=null && fromSource.equals("Concierge Services")) {
            Intent intent = new Intent(OsrAdminAppointmentDetailActivity.this, AdminActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("moduleName", "Concierge Services");
            startActivity(intent);
        } else {
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_appointment_detail);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);

        TextView toolbarTitleTXT = findViewById(R.id.toolbarTitleTXT);
        toolbarTitleTXT.setText("Service");

        staffDataBase = StaffDataBase.getInstance(this);
        //Local Storage
        sessionManager = new AppPrefs(this);


        acceptButton = (TextView) findViewById(R.id.acceptButton);
        editButton = (TextView) findViewById(R.id.editButton);

        commentContainer = (LinearLayout) findViewById(R.id.mCommentContainer);
        commentContainerLayout = (LinearLayout) findViewById(R.id.mCommentContainerLL);
        feedbackTabView = (View) findViewById(R.id.feedbackClickV);
        commentTabView = (View) findViewById(R.id.commentClickV);

        ratingLayout = (RelativeLayout) findViewById(R.id.RatingAptLayout);
        // The feedback panel starts hidden, and updateTabSelection shows it only once the feedback
        // tab is chosen.
        ratingLayout.setVisibility(View.GONE);
        feedbackTab = (TextView) findViewById(R.id.feedbackClickTXT);
        feedbackTab.setOnClickListener(this);
        commentTab = (TextView) findViewById(R.id.commentClickTXT);
        commentTab.setOnClickListener(this);
        // The tab whose tag is "1" is the selected one; with feedbackTab untagged, the comment tab
        // is shown on first layout.
        commentTab.setTag("1");

        progressDialog = AppUtils.createProgressDialog(this);
        updateStatusButton = (ImageView) findViewById(R.id.updatOsrStatus);
        appointmentTitle = (TextView) findViewById(R.id.txtAppointmentTitle);
        appointmentDateTime = (TextView) findViewById(R.id.txtAppointmentDateTime);
        createdOn = (TextView) findViewById(R.id.txtCreatedOn);
        updatedBy = (TextView) findViewById(R.id.txtAppointmentUpdatedBy);
        statusText = (TextView) findViewById(R.id.txtAppointmentStatus);
        updatedOn = (TextView) findViewById(R.id.txtAppointmentUpdatedOn);
        appointmentId = (TextView) findViewById(R.id.txtAppointmentId);
        appointmentType = (TextView) findViewById(R.id.txtAppointmentType);
        description = (TextView) findViewById(R.id.txtAppointmentDescription);
        scheduleDate = (TextView) findViewById(R.id.txtAppointmentScheduleDate);
        scheduleTime = (TextView) findViewById(R.id.txtAppointmentScheduleTime);
        assignedTo = (TextView) findViewById(R.id.txtAppointmentAssignedTo);
        paymentMethod = (TextView) findViewById(R.id.txtAppointmentPaymentMethod);
        secondDate = (TextView) findViewById(R.id.txtAppointmentSecondDate);
        secondTime = (TextView) findViewById(R.id.txtAppointmentSecondTime);
        TextView mAccept = (TextView) findViewById(R.id.txtAppointmentSecondVisitAccept);
        TextView mEdit = (TextView) findViewById(R.id.txtAppointmentSecondVisitEdit);
        scrollView = (ScrollView) findViewById(R.id.serviceAdminScrollView);
        paymentStatus = (TextView) findViewById(R.id.txtPaymnetStatus);
        transactionNo = (TextView) findViewById(R.id.txtTransactionNo);
        totalAmountPaid = (TextView) findViewById(R.id.txtTotalAmntPaid);
        convenienceCharge = (TextView) findViewById(R.id.txtConvinienceChrg);
        cancelAppointmentButton = (TextView) findViewById(R.id.mCancelAppointment);
        errorMessage = (TextView) findViewById(R.id.errorMsg);
        scheduleSecondButton = (TextView) findViewById(R.id.txtScheduleSecondApt);
        TextView assignedToText = (TextView) findViewById(R.id.mAssignedTo);
        TextView isPriority = (TextView) findViewById(R.id.isPriorityTextLable);
        placedBy = (TextView) findViewById(R.id.txtAppointntmentPlacedBy);
        addCommentText = (TextView) findViewById(R.id.addCommentTXT);
        ratingImage = (ImageView) findViewById(R.id.imgRatingImage);
        ratingLabel = (TextView) findViewById(R.id.getRatings);
        ratingText = (TextView) findViewById(R.id.txtRatingText);
        assignLayout = (LinearLayout) findViewById(R.id.assignLayout);
        assignSpinnerLayout = (LinearLayout) findViewById(R.id.layoutAssignSpinner);
        feedbackLayout = (LinearLayout) findViewById(R.id.layoutFeedback);
        prioritySpinner=(Spinner)findViewById(R.id.mSpinnerPriority);
        // Position 0 of the priority array is treated as "no choice": onItemSelected ignores it,
        // and submitUpdate leaves priority out when the spinner sits there.
        priorityAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.priority));
        prioritySpinner.setAdapter(priorityAdapter);
        prioritySpinner.setOnItemSelectedListener(this);
        LinearLayout updatedByLayout = (LinearLayout) findViewById(R.id.layoutUpdatedBy);
        updatedOnLayout = (LinearLayout) findViewById(R.id.layoutUpdatedOn);
        statusIds = new ArrayList<>();
        staffIds = new ArrayList<>();
        staffAssignments = new ArrayList<>();
        comments = new ArrayList<>();

        UserDataCache.getInstance();

        commentEditText = (EditText)findViewById(R.id.mEditCommentTitle);
        commentContainer = (LinearLayout)findViewById(R.id.mCommentContainer);
        cancelAppointmentLayout = (LinearLayout) findViewById(R.id.linearCancelAppointment);
        secondAptLayout = (RelativeLayout) findViewById(R.id.relativeSecondAptLayout);

        scheduleSecondButton.setOnClickListener(this);
        addCommentText.setOnClickListener(this);
        updateStatusButton.setOnClickListener(this);
        cancelAppointmentButton.setOnClickListener(this);
        acceptButton.setOnClickListener(this);
        editButton.setOnClickListener(this);

        // The tab tags must be set before this call, because updateTabSelection reads them to
        // decide which panel is visible.
        updateTabSelection();

        // check if index menu permission is there or not & on what basis (true or false)
        if(sessionManager.getPermissions() != null && !sessionManager.getPermissions().equals("blank")) {
            try {
                JSONObject fullObj = new JSONObject(sessionManager.getPermissions());
                for (int i = 0; i < fullObj.getJSONArray(getResources().getString(R.string.permissions_value)).length(); i++) {
                    JSONObject permission = fullObj.getJSONArray(getResources().getString(R.string.permissions_value)).getJSONObject(i);
                    if (permission.has(getResources().getString(R.string.section_value))
                            && permission.getString(getResources().getString(R.string.section_value)).equals("osr_staff")) {
                        if (permission.getJSONObject(getResources().getString(R.string.permission_value)).has(getResources().getString(R.string.index_value))) {
                            if (permission.getJSONObject(getResources().getString(R.string.permission_value)).has("create")) {
                                String create = permission.getJSONObject(getResources().getString(R.string.permission_value)).getString("create");
                            }
                            if (permission.getJSONObject(getResources().getString(R.string.permission_value)).has("index")) {
                                indexPermission = permission.getJSONObject(getResources().getString(R.string.permission_value)).getString("index");
                            }
                            if (permission.getJSONObject(getResources().getString(R.string.permission_value)).has("update")) {
                                String update = permission.getJSONObject(getResources().getString(R.string.permission_value)).getString("update");
                            }
                            if (permission.getJSONObject(getResources().getString(R.string.permission_value)).has("edit")) {
                                String edit = permission.getJSONObject(getResources().getString(R.string.permission_value)).getString("edit");
                            }
                            if (permission.getJSONObject(getResources().getString(R.string.permission_value)).has("show")) {
                                String show = permission.getJSONObject(getResources().getString(R.string.permission_value)).getString("show");
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //Fetching OSR Setup Details
        if (AppHelper.isNetworkAvailable(this)) {

            // Loads the OSR setup; its response carries osr_statuses and osr_categories and
            // becomes osrCategory, which supplies the status popup's choices.
            StringBuilder url = TextHelper.newBuilder("https://www.service-portal.example/crm/admin/osr_setup.json?token=");
            String setupUrl = TextHelper.withToken(sessionManager, url);

            requestManager = NetworkManager.getInstance(this);
            requestManager.sendRequest("GET_REQUEST", 0, setupUrl, null,
                    this, this);

        } else {
            AppUtils.showMessage(this, getResources().getString(R.string.internet_connection_error));
        }

        //Fetching the staff list.
        if (AppHelper.isNetworkAvailable(this)) {

            // Loads the society's staff with the session's society id and token; the response
            // carries society_staffs and becomes the assignee list in the status popup.
            StringBuilder url = TextHelper.newBuilder("https://www.service-portal.example/all_staff.json?society_id=");
            TextHelper.appendSocietyId(sessionManager, url, "&token=");
            String staffUrl = TextHelper.withToken(sessionManager, url);

            requestManager = NetworkManager.getInstance(this);
            requestManager.sendRequest("GET_REQUEST", 0, staffUrl, null,
                    this, this);
        } else {
            AppUtils.showMessage(this, getResources().getString(R.string.internet_connection_error));
        }

        TextHelper.newBuilder("").append(getIntent().getExtras()).toString();

        // The booking is fetched only when an osr_id extra exists; without one, only the setup and
        // staff requests run and the detail views stay unfilled.
        if (getIntent().getExtras()!=null && getIntent().getExtras().containsKey("osr_id")) {
            String notification = getIntent().getExtras().getString("notification");
            osrId = getIntent().getExtras().getString("osr_id");
            fromSource = getIntent().getExtras().getString("from");
            fetchAppointment();

            // Looks up the stored notification row for this booking by osr_appointment_id; it is
            // deleted by id only when the "notification" extra is exactly "true" and a row was
            // found, so the screen clears the notification it was opened from.
            NotificationItem item = staffDataBase.getStaffDao().getFourthMatch(new c.y.a.a_2("SELECT * From NotificationDatabase WHERE osr_appointment_id = ? LIMIT 1",new Object[]{osrId}));
            TextHelper.newBuilder("").append(item).toString();
            if (notification != null && notification.equals("true")) {
                if (item != null) {
                    staffDataBase.getStaffDao().deleteById(item.id);
                }
            }
        }
    }

    /**
     * The feedback tag is checked first, so if both tags read "1" the feedback panel wins. The
     * comment container becomes INVISIBLE and keeps its space, while the rating layout becomes
     * GONE and gives its space up.
     */
    public void updateTabSelection() {
        if (feedbackTab.getTag() != null && feedbackTab.getTag().equals("1")) {
            feedbackTab.setTextColor(getResources().getColor(R.color.primary));
            commentTab.setTextColor(getResources().getColor(R.color.white));

            commentTabView.setVisibility(View.INVISIBLE);
            feedbackTabView.setVisibility(View.VISIBLE);

            commentContainerLayout.setVisibility(View.INVISIBLE);
            ratingLayout.setVisibility(View.VISIBLE);

        } else if (commentTab.getTag() != null && commentTab.getTag().equals("1")) {
            feedbackTab.setTextColor(getResources().getColor(R.color.white));
            commentTab.setTextColor(getResources().getColor(R.color.primary));

            commentTabView.setVisibility(View.VISIBLE);
            feedbackTabView.setVisibility(View.INVISIBLE);

            commentContainerLayout.setVisibility(View.VISIBLE);
            ratingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissed here and in onStop so the shared progress dialog is not left showing after the
        // activity leaves the foreground.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        b_2.b("Service Detail");
    }

    @Override
    public void onUpdate() {
        fetchAppointment();
    }

    public final void fetchAppointment() {
        // Any response dismisses this progress dialog, including the setup or staff response that
        // was started in the same onCreate, so the spinner can disappear before the booking itself
        // arrives.
        if (AppHelper.isNetworkAvailable(this)) {
            progressDialog.show();

            StringBuilder url = new StringBuilder();
            // The booking id is placed in the path, and the token is added by TextHelper.withToken
            // from the session.
            url.append("https://www.service-portal.example/crm/osr_bookings/").append(osrId).append(".json?token=");
            String appointmentUrl = TextHelper.withToken(sessionManager, url);

            requestManager = NetworkManager.getInstance(this);
            requestManager.sendRequest("GET_REQUEST", 0, appointmentUrl, null,
                    this, this);
        } else {
            AppUtils.showMessage(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Called from onResponse after a booking is rendered; the staff check-in and check-out getters
     * are called, but their results are not used.
     */
    public final void updateAssignVisibility() {
        if (indexPermission != null && indexPermission.equals("true")) {
            assignSpinnerLayout.setVisibility(View.GONE);
            appointment.getStaffCheckIn();
            appointment.getStaffCheckOut();
        } else {
            assignSpinnerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the schedule and cancel dialogs are given the current booking and this activity
            // as loadingHelper, and the booking is null until the first booking response has
            // arrived.
            case R.id.txtScheduleSecondApt:
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("data", appointment);
                OsrScheduleDialog scheduleDialog = new OsrScheduleDialog();
                scheduleDialog.setArguments(bundle1);
                scheduleDialog.loadingHelper = this;
                scheduleDialog.show(getSupportFragmentManager(), "Show");
                break;

            case R.id.addCommentTXT:
                // popupDialog is shared: it holds whichever popup was opened last, either this
                // comment popup or the status popup.
                popupDialog = new Dialog(this);
                popupDialog.setContentView(R.layout.add_comment_popup);

                tempCommentImage = (ImageView) popupDialog.findViewById(R.id.tempAddCommentImage);
                commentImage = (ImageView) popupDialog.findViewById(R.id.mComplainCommentImage);
                tempCommentImage.setOnClickListener(this);
                commentImage.setOnClickListener(this);

                tempCommentImage.setVisibility(View.GONE);
                commentImage.setVisibility(View.GONE);

                // commentEditText is rebound here from the main layout's field to the popup's
                // field, so commentButtonAdd reads the text typed into the popup.
                commentEditText = (EditText) popupDialog.findViewById(R.id.mEditCommentTitle);
                commentEditText.clearFocus();
                commentAddButton = (TextView) popupDialog.findViewById(R.id.commentButtonAdd);
                commentAddButton.setOnClickListener(this);

                TextView commentCancelButton = (TextView) popupDialog.findViewById(R.id.commentButtonCancel);
                commentCancelButton.setOnClickListener(new DismissDialogListener(this));

                WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                TextHelper.copyWindowAttributes(popupDialog, wmlp);
                wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                popupDialog.show();
                // The width and height are applied after show(), so they take effect on the shown
                // dialog's window and it spans the full screen width.
                popupDialog.getWindow().setAttributes(wmlp);
                break;

            case R.id.commentButtonAdd:
                // The field is cleared before submitting; an empty comment reaches submitUpdate as
                // "", which it rejects with "Nothing To Update".
                String com = commentEditText.getText().toString();
                commentEditText.setText("");
                submitUpdate(1, com);
                break;

            case R.id.mCancelAppointment:
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", appointment);
                OsrCancelDialog cancelDialog = new OsrCancelDialog();
                cancelDialog.setArguments(bundle);
                cancelDialog.loadingHelper = this;
                cancelDialog.show(getSupportFragmentManager(), "Show");
                break;

            case R.id.acceptButton:
                updateAcceptance(true);
                break;
            case R.id.editButton:
                updateAcceptance(false);
                break;
            case R.id.feedbackClickTXT:
                feedbackTab.setTag("1");
                commentTab.setTag("0");
                updateTabSelection();
                break;
            case R.id.commentClickTXT:
                feedbackTab.setTag("0");
                commentTab.setTag("1");
                updateTabSelection();
                break;
            case R.id.mCancelOsr:
                // Reached only from the status popup's cancel button, so popupDialog is the status
                // popup here.
                popupDialog.dismiss();
                break;

            case R.id.mSubmitOsr:
                // Type 0 reads the priority, assignee and status spinners; the last two exist only
                // after the status popup has been opened, which is the only way this button can be
                // reached.
                submitUpdate(0, null);
                break;
            case R.id.updatOsrStatus:
                popupDialog = new Dialog(this);
                popupDialog.setContentView(R.layout.osr_status_update);
                assignSpinner = (Spinner) popupDialog.findViewById(R.id.mSpinnerAssignTo);
                statusSpinner = (Spinner) popupDialog.findViewById(R.id.mSpinnerStatus);
                cancelOsrButton = (TextView) popupDialog.findViewById(R.id.mCancelOsr);
                submitOsrButton = (TextView) popupDialog.findViewById(R.id.mSubmitOsr);
                // the id lists must line up with the freshly built adapters
                staffIds.clear();
                statusIds.clear();
                assignAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
                assignAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Staff come from the first staff response only. If no staff response has arrived
                // yet, get(0) throws, the catch swallows it, and the adapter keeps only "Select
                // Assignee". Example: staff A (id 7) and B (id 9) give staffIds [0, 7, 9].
                try {
                    assignAdapter.add("Select Assignee");
                    staffIds.add(0, 0);
                    for (int i =0; i< staffAssignments.get(0).getSocietyStaffs().size() ; i++) {
                        assignAdapter.add(staffAssignments.get(0).getSocietyStaffs().get(i).getFirstName() + " "
                                + staffAssignments.get(0).getSocietyStaffs().get(i).getLastName());
                        staffIds.add(staffAssignments.get(0).getSocietyStaffs().get(i).getId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                statusAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);
                statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                statusAdapter.add("Select Status");
                statusIds.add(0);
                // When the setup has not arrived yet or lists no statuses, only "Select Status"
                // and its placeholder 0 are offered.
                if(osrCategory != null && osrCategory.getOsrStatuses().size()!=0) {
                    for (int i = 0; i < osrCategory.getOsrStatuses().size(); i++) {
                        statusAdapter.add(osrCategory.getOsrStatuses().get(i).getName());
                        statusIds.add(osrCategory.getOsrStatuses().get(i).getId());
                    }
                }
                assignSpinner.setAdapter(assignAdapter);
                assignAdapter.notifyDataSetChanged();
                statusSpinner.setAdapter(statusAdapter);
                statusAdapter.notifyDataSetChanged();
                cancelOsrButton.setOnClickListener(this);
                submitOsrButton.setOnClickListener(this);
                // Setting the listeners makes both new spinners report through onItemSelected; the
                // first report at position 0 is ignored there.
                assignSpinner.setOnItemSelectedListener(this);
                statusSpinner.setOnItemSelectedListener(this);
                WindowManager.LayoutParams wmlp2 = new WindowManager.LayoutParams();
                TextHelper.copyWindowAttributes(popupDialog, wmlp2);
                wmlp2.width = WindowManager.LayoutParams.MATCH_PARENT;
                wmlp2.height = WindowManager.LayoutParams.WRAP_CONTENT;
                popupDialog.show();
                popupDialog.getWindow().setAttributes(wmlp2);
                break;

        }
    }

    /**
     * Reports acceptance (ss_accepted=1) or the edit choice (ss_accepted=0) for this booking. Both
     * buttons are hidden only if the response carries an "id". The token is appended directly from
     * the session here, and errors go to this activity's onErrorResponse.
     */
    public final void updateAcceptance(boolean isAccept) {
        if (AppHelper.isNetworkAvailable(this)) {
            progressDialog.show();
            StringBuilder taskUrl = TextHelper.newBuilder("https://www.service-portal.example/crm/osr_bookings/");
            taskUrl.append(osrId).append(".json?token=");
            taskUrl.append(sessionManager.getToken());
            if (isAccept) {
                taskUrl.append("&ss_accepted=1");
            } else {
                taskUrl.append("&ss_accepted=0");
            }

            requestManager = NetworkManager.getInstance(this);
            requestManager.sendRequest("GET_REQUEST", 0, taskUrl.toString(), null,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object o) {
                            // This anonymous listener handles success only; a network failure
                            // still goes to this activity's onErrorResponse, which also dismisses
                            // the progress dialog.
                            JSONObject jsonObject = (JSONObject) o;
                            if (jsonObject.has("id")) {
                                acceptButton.setVisibility(View.GONE);
                                editButton.setVisibility(View.GONE);
                            }
                            progressDialog.dismiss();
                        }
                    }, this);

        } else {
            AppUtils.showMessage(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * type 0 collects the popup's priority, assignee and status choices, and type 1 carries a
     * comment. Each accepted field sets allOk, and a log with nothing in it is never sent.
     * Example: the assignee at position 2 with the other two spinners at 0 sends {"osr_log":
     * {"about": "OsrAppointment", "about_id": id, "osr_staff_id": staffIds[2]}}.
     */
    public final void submitUpdate(int type, String comment) {
        boolean allOk = false;

        try {
            JSONObject postObj = new JSONObject();
            JSONObject logObj = new JSONObject();

            postObj.put("about", "OsrAppointment");
            // appointment must already hold a loaded booking here; about_id ties the log to it.
            postObj.put("about_id", appointment.getId());

            switch (type) {
                case 0:
                    if(prioritySpinner.getSelectedItemPosition()!=0){
                        // The spinner position is checked rather than whether priority is null, so
                        // a priority chosen earlier is not sent once the spinner is moved back to
                        // its placeholder.
                        postObj.put("priority",priority);
                        allOk = true;
                    }
                    if (assignSpinner.getSelectedItemPosition() != 0) {
                        postObj.put("osr_staff_id", selectedStaffId);
                        allOk = true;
                    }
                    if(statusSpinner.getSelectedItemPosition()!=0){
                        postObj.put("osr_status_id",selectedStatusId);
                        allOk =true;
                    }
                    break;

                case 1:
                    if (!TextUtils.isEmpty(comment)) {
                        postObj.put("comment", comment);
                        allOk = true;
                    }
                    break;


            }

            // The fields are nested under "osr_log" before sending; postOsrLog receives this
            // wrapper, not postObj.
            logObj.put("osr_log", postObj);
            String reqObj = "" + logObj;

            if (allOk) {
                postOsrLog(logObj);
            } else {
                AppUtils.showMessage(this, "Nothing To Update");
            }

        } catch (JSONException e) {
            // A JSONException here ends the method silently: nothing is sent and no message is
            // shown.
            e.getMessage();
        }
    }

    /**
     * Sends the log as a PUT with a JSON body. Its response comes back through onResponse with the other
     * requests.
     */
    public final void postOsrLog(JSONObject object) {
        // Request type 1 with the JSON body is used here, while the fetches use 0 with a null
        // body.
        if (AppHelper.isNetworkAvailable(this)) {
            progressDialog.show();

            StringBuilder url = new StringBuilder();
            url.append("https://www.service-portal.example/crm/create_osr_log.json?token=");
            String logUrl = TextHelper.withToken(sessionManager, url);

            requestManager = NetworkManager.getInstance(this);
            requestManager.sendRequest("PUT_REQUEST", 1, logUrl, object,
                    this, this);
        } else {
            AppUtils.showMessage(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onResponse(Object response) {
        // All requests started with this activity as their listener end up here, so the payload is
        // told apart only by its keys. A response that matches none of the three branches just
        // hides the progress dialog and shows the scroll view.
        JSONObject jsonObject = (JSONObject) response;
        String res = "" + jsonObject;
        Gson mapper = new Gson();

        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The scroll view is revealed on the first response of any kind, not only on a booking.
        scrollView.setVisibility(View.VISIBLE);

        // The order of the checks matters: a payload that has society_staffs is always treated as
        // a staff list, even if it also holds the keys tested further down.
        if (jsonObject.has("society_staffs")) {
            SocietyStaffAssign staffAssign = mapper.fromJson(jsonObject.toString(), SocietyStaffAssign.class);
            staffAssignments.add(staffAssign);
        }
        else if (jsonObject.has("osr_statuses") && jsonObject.has("osr_categories")) {
            OSRCategory osrCategory1 = mapper.fromJson(jsonObject.toString(), OSRCategory.class);
            osrCategory = osrCategory1;
        }
        else if (jsonObject.has("osr_schedule_id") && jsonObject.has("osr_logs")) {
            // A booking payload closes any open comment or status popup, so after a log is saved
            // the popup closes if this response carries the booking.
            if(popupDialog != null && popupDialog.isShowing()) {
                popupDialog.dismiss();
            }
            OsrAppointment mAppointment = mapper.fromJson(jsonObject.toString(), OsrAppointment.class);
            appointment = mAppointment;
            //Inflating view with appropriate data.
            osrId = String.valueOf(appointment.getId());
            appointmentTitle.setText(appointment.getHeading());
            appointmentDateTime.setText(AppUtils.formatDate(appointment.getCreatedAt()));
            createdOn.setText(AppUtils.formatDate(appointment.getCreatedAt()));
            statusText.setText(appointment.getStatusText());

            if (appointment.getUpdatedAt() != null && appointment.getUpdatedAt() != null) {
                updatedOn.setText(AppUtils.formatDate(appointment.getUpdatedAt()));
            } else {
                updatedOn.setText("NA");
            }

            appointmentId.setText(TextHelper.newBuilder("#").append(appointment.getId()).toString());
            appointmentType.setText(appointment.getCategoryName());
            description.setText(appointment.getSubCategoryName());
            scheduleDate.setText(appointment.getScheduleDate());
            scheduleTime.setText(AppUtils.formatSlot(appointment.getScheduleSlot()));
            assignedTo.setText(TextHelper.newBuilder("").append(appointment.getAssignedTo()).toString());

            if (appointment.getPaymentMethod() != null && !appointment.getPaymentMethod().equals("")) {
                paymentMethod.setText(appointment.getPaymentMethod());
            } else {
                paymentMethod.setText("NA");
            }

            placedBy.setText(appointment.getPlacedBy());
            ratingText.setText(appointment.getRating_text());
            if (appointment.getPgState() != null && !appointment.getPgState().equals("")) {
                paymentStatus.setText(appointment.getPgState());
            } else {
                paymentStatus.setText("NA");
            }

            if (appointment.getPgTransactionId() != null && !appointment.getPgTransactionId().equals("")) {
                transactionNo.setText(appointment.getPgTransactionId());
            } else {
                transactionNo.setText("NA");
            }

            // A zero amount shows "NA"; otherwise the rupees_symbol string, a space and the amount
            // as Java string concatenation formats it. The convenience charge below follows the
            // same rule.
            if (appointment.getAmountPaid() != 0) {
                totalAmountPaid.setText(getResources().getString(R.string.rupees_symbol) + " " + appointment.getAmountPaid());
            } else {
                totalAmountPaid.setText("NA");
            }

            if (appointment.getConv_charge() != 0) {
                convenienceCharge.setText(getResources().getString(R.string.rupees_symbol) + " " + appointment.getConv_charge());
            } else {
                convenienceCharge.setText("NA");
            }

            // A ratings value of 0 means no feedback, and the feedback section is hidden. For
            // values 1 to 5 a matching image and label are set, from 1 "Terrible" to 5 "Great";
            // any other value leaves the image and label as they were.
            if (appointment.getRatings() != 0) {
                feedbackLayout.setVisibility(View.VISIBLE);
                if (appointment.getRating_text() != null && !appointment.getRating_text().equals("")) {
                    ratingText.setText(appointment.getRating_text());
                    ratingText.setVisibility(View.VISIBLE);

                } else {
                    ratingText.setVisibility(View.GONE);
                }
                switch (appointment.getRatings()) {
                    case 1:
                        ratingImage.setImageResource(R.drawable.terrible);
                        ratingLabel.setText("Terrible");
                        break;

                    case 2:
                        ratingImage.setImageResource(R.drawable.angry);
                        ratingLabel.setText("Bad");
                        break;

                    case 3:
                        ratingImage.setImageResource(R.drawable.okay);
                        ratingLabel.setText("Okay");
                        break;

                    case 4:
                        ratingImage.setImageResource(R.drawable.good);
                        ratingLabel.setText("Good");
                        break;

                    case 5:
                        ratingImage.setImageResource(R.drawable.great);
                        ratingLabel.setText("Great");
                        break;
                }
            } else {
                feedbackLayout.setVisibility(View.GONE);
            }

            updateAssignVisibility();


            if (appointment.getLastUpdatedBy() != null && !appointment.getLastUpdatedBy().equals("")) {
                updatedBy.setText(appointment.getLastUpdatedBy());
            } else {
                updatedBy.setText("NA");
            }


            if (appointment.isCanCancelBool()) {
                cancelAppointmentLayout.setVisibility(View.VISIBLE);
            } else {
                cancelAppointmentLayout.setVisibility(View.GONE);
            }

            // One flag, the booking's second-visit flag, controls the schedule-second button and
            // both the accept and edit buttons.
            if (appointment.isCanScheduleSecond()) {
                scheduleSecondButton.setVisibility(View.VISIBLE);
                acceptButton.setVisibility(View.VISIBLE);
                editButton.setVisibility(View.VISIBLE);
            } else {
                scheduleSecondButton.setVisibility(View.GONE);
                acceptButton.setVisibility(View.GONE);
                editButton.setVisibility(View.GONE);
            }

            if (appointment.getUpdatedAt() != null) {
                updatedOnLayout.setVisibility(View.VISIBLE);
            } else {
                updatedOnLayout.setVisibility(View.GONE);
            }

            if (appointment.getAssignedTo() != null) {
                assignLayout.setVisibility(View.VISIBLE);
            } else {
                assignLayout.setVisibility(View.GONE);
            }

            // With no logs at all, the error message is shown and the container keeps whatever
            // rows it already had. With logs but none carrying a comment, the message is hidden
            // and the container is emptied.
            if (appointment.getOsrLogs().size() > 0) {
                comments.clear();
                errorMessage.setVisibility(View.GONE);
                for (int i = 0; i < appointment.getOsrLogs().size(); i++) {
                    if (appointment.getOsrLogs().get(i).getComment() != null) {
                        comments.add(appointment.getOsrLogs().get(i));
                    }
                }

                commentContainer.removeAllViews();

                for (int j = 0; j< comments.size() ; j++) {

                    // Each row is inflated without being attached (false) and then added at index
                    // j, so the rows follow the order of the server's logs. The row layout is
                    // tagged with its comment index.
                    commentRowParent = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.osr_comment_row, commentContainer, false);
                    commentRowLayout = (LinearLayout) commentRowParent.findViewById(R.id.llComplaintLayout);
                    commentText = (TextView) commentRowParent.findViewById(R.id.mComplaintQuery);
                    commentBy = (TextView) commentRowParent.findViewById(R.id.mComplainQueryGeneratedBy);
                    TextView commentOn = (TextView) commentRowParent.findViewById(R.id.mComplainQueryGeneratedOn);

                    commentRowLayout.setTag(j);

                    String comment = comments.get(j).getComment();
                    commentText.setText(comments.get(j).getComment());
                    commentBy.setText(comments.get(j).getLogBy());

                    commentContainer.addView(commentRowParent,j);

                }

            } else {
                errorMessage.setVisibility(View.VISIBLE);
            }

            String secDate = appointment.getSecondDate();

            // The second-visit block is shown only when the booking carries a second date; its
            // slot text is shown as it is.
            if (appointment.getSecondDate() != null) {
                secondAptLayout.setVisibility(View.VISIBLE);

                secondDate.setText(appointment.getSecondDate());
                secondTime.setText(appointment.getSecondSlot());
            } else {
                secondAptLayout.setVisibility(View.GONE);
            }

            // A closed booking with no rating opens the feedback dialog every time it is rendered,
            // including after each refetch, until a rating is present.
            if (appointment.getCurrentStatus() != null && appointment.getCurrentStatus().equals("closed")) {
                appointment.getCurrentStatus();
                String rating = String.valueOf(appointment.getRatings());

                if (appointment.getRatings() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", appointment.getId());
                    bundle.putString("from", "osr");
                    OsrFeedbackDialog feedbackDialog = new OsrFeedbackDialog();
                    feedbackDialog.setArguments(bundle);
                    feedbackDialog.loadingHelper = this;
                    feedbackDialog.show(getSupportFragmentManager(), "Show");
                }
            }

            if (appointment.isCanCancelBool()) {
                cancelAppointmentButton.setVisibility(View.VISIBLE);
            } else {
                cancelAppointmentButton.setVisibility(View.GONE);
            }

            updateAssignVisibility();
        }

    }

    @Override
    public void onErrorResponse(VolleyError response) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Every failed request, whichever one it was, shows the same generic message; nothing is
        // retried.
        AppUtils.showMessage(this, "Something went wrong, please try again");
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // The check uses the spinner's view id, so one callback serves all three spinners.
        // Position 0 is the placeholder and is ignored, keeping the last real choice. Example: the
        // status at position 3 sets selectedStatusId to statusIds[3], the id of the third status
        // in the setup.
        if (parent.getId() == R.id.mSpinnerAssignTo) {
            if(pos != 0) {
                String selectedItem = TextHelper.newBuilder("").append(parent.getSelectedItem()).toString();
                selectedStaffId = staffIds.get(pos);
            }
        }
        if(parent.getId() == R.id.mSpinnerPriority) {
            if(pos != 0) {
                String selectedItem = TextHelper.newBuilder("").append(parent.getSelectedItem()).toString();
                priority =parent.getSelectedItem().toString();
            }
        }
        if(parent.getId() == R.id.mSpinnerStatus) {
            if(pos != 0) {
                String selectedItem = TextHelper.newBuilder("").append(parent.getSelectedItem()).toString();
                selectedStatusId = statusIds.get(pos);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow goes through onBackPressed, so the "Concierge Services"
            // return path applies to it as well.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
