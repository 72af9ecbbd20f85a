/*
 * Shows the detail screen for one OSR appointment and lets the resident act on it. The appointment
 * comes either as a parcel in the launch intent or from a backend request keyed by an id. Every
 * network reply returns to onResponse, which parses it into the shared appointment field and calls
 * bindAppointment to redraw the screen. The schedule, cancel and feedback dialogs receive this
 * activity as their loadingHelper, and onUpdate refetches the appointment. onCreate must look up
 * all views before updateTabs or bindAppointment runs, because both write to those fields.
 */
package com.lorvarel.SunteckReality.ResidentUser.Osr.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.sqlite.db.SimpleSQLiteQuery;

import app.util.AppHelper;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.CommonFiles.LocalDataBase.StaffDataBase;
import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.OSR.Appointments.OsrAppointment;
import com.lorvarel.SunteckReality.model.OSR.Appointments.OsrLog;

import app.cache.UserDataCache;
import app.database.dao.NotificationDao;
import app.database.dao.NotificationItem;
import app.listeners.UpdateListener;
import app.network.NetworkManager;
import app.osr.appointment.OsrAppointmentDismissListener;
import app.osr.appointment2.OsrCancelDialog;
import app.osr.appointment2.OsrFeedbackDialog;
import app.osr.appointment2.OsrScheduleDialog;
import app.photo.AppUtils;
import app.prefs.AppPrefs;
import app.util.TextHelper;


import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for its own buttons and as both Volley listeners for every request it
 * sends, so a single onResponse handles replies to fetch, accept and comment requests alike.
 */
public class OsrAppointmentDetailActivity extends AppCompatActivity implements View.OnClickListener, UpdateListener, Response.Listener, Response.ErrorListener {

    /**
     * Id placed in the detail request path; set from the intent extra and overwritten by
     * bindAppointment, so later refetches use the id of the appointment last bound.
     */
    public String osrId;

    public RelativeLayout ratingLayout, commentLayout, secondAptLayout;

    public TextView feedbackTab, commentTab;
    public View feedbackIndicator, commentIndicator;
    public TextView appointmentTitle, convenienceCharge, totalAmountPaid;
    public TextView createdOn, createdBy;
    public TextView appointmentDateTime, appointmentStatus, updatedOn, appointmentId, appointmentType, appointmentDescription, scheduleDate, scheduleTime,
            assignedTo, paymentMethod, paymentStatus, transactionNo, secondDate, secondTime, acceptButton, editButton, cancelAppointmentButton, addCommentButton;
    public TextView ratingText, ratingLabel, updatedBy;
    public ImageView ratingImage;

    public ScrollView serviceDetailScroll;
    public LinearLayout updatedOnLayout;
    public LinearLayout assignLayout;
    public LinearLayout feedbackLayout;
    public LinearLayout changeLayout;

    /**
     * Holds only the log entries that carry a comment; bindAppointment clears and refills it on
     * each bind so rows are not duplicated.
     */
    public ArrayList<OsrLog> osrLogs;
    /**
     * Created afresh each time the add-comment button is tapped, and dismissed by postComment
     * after a send is attempted.
     */
    public Dialog commentDialog;
    public EditText commentEdit;
    public TextView commentAddButton;
    public LinearLayout commentContainer, commentRowLayout;
    public ViewGroup commentRow;
    public TextView commentQueryText, commentByText, commentStatusText;
    public TextView scheduleSecondButton, errorMsg;
    public LinearLayout commentContainerLayout;

    /**
     * Reassigned to the NetworkManager singleton before each request rather than once in onCreate.
     */
    public NetworkManager requestManager;
    /**
     * Passed to TextHelper.appendKey to complete each request URL after its token parameter.
     */
    public AppPrefs presenter;
    public Dialog progressDialog;

    /**
     * Last bound appointment; the schedule and cancel dialogs receive it as a parcel, and the
     * comment payload reads its id.
     */
    public OsrAppointment appointment;
    /**
     * Value of the "from" extra; onBackPressed compares it with "Concierge Services" to decide
     * where back navigation goes.
     */
    public String fromScreen = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_appointment_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView heading = findViewById(R.id.toolbarTitleTXT);
        heading.setText("Services");
        presenter = new AppPrefs(this);
        feedbackTab = findViewById(R.id.feedbackClickTXT);
        feedbackTab.setOnClickListener(this);
        // Built before any request is sent, because fetchAppointmentDetail and postComment show it
        // and onPause, onStop and both response callbacks dismiss it.
        progressDialog = AppUtils.createCustomDialog(this);
        commentTab = findViewById(R.id.commentClickTXT);
        commentTab.setOnClickListener(this);
        // The tab whose tag is "1" is the selected one; feedbackTab has no tag yet, so the first
        // updateTabs call opens the comment tab.
        commentTab.setTag("1");
        feedbackIndicator = findViewById(R.id.feedbackClickV);
        commentIndicator = findViewById(R.id.commentClickV);
        ratingLayout = findViewById(R.id.RatingAptLayout);
        ratingLayout.setVisibility(View.GONE);
        appointmentTitle = findViewById(R.id.txtAppointmentTitle);
        convenienceCharge = findViewById(R.id.txtConvinienceChrg);
        totalAmountPaid = findViewById(R.id.txtTotalAmntPaid);
        createdOn = findViewById(R.id.txtCreatedOn);
        createdBy = findViewById(R.id.txtCreatedBy);
        appointmentDateTime = findViewById(R.id.txtAppointmentDateTime);
        updatedBy = findViewById(R.id.txtAppointmentUpdatedBy);
        appointmentStatus = findViewById(R.id.txtAppointmentStatus);
        updatedOn = findViewById(R.id.txtAppointmentUpdatedOn);
        appointmentId = findViewById(R.id.txtAppointmentId);
        appointmentType = findViewById(R.id.txtAppointmentType);
        appointmentDescription = findViewById(R.id.txtAppointmentDescription);
        scheduleDate = findViewById(R.id.txtAppointmentScheduleDate);
        scheduleTime = findViewById(R.id.txtAppointmentScheduleTime);
        assignedTo = findViewById(R.id.txtAppointmentAssignedTo);
        paymentMethod = findViewById(R.id.txtAppointmentPaymentMethod);
        secondDate = findViewById(R.id.txtAppointmentSecondDate);
        paymentStatus = findViewById(R.id.txtPaymnetStatus);
        transactionNo = findViewById(R.id.txtTransactionNo);
        serviceDetailScroll = findViewById(R.id.mUserServiceDetail);
        secondTime = findViewById(R.id.txtAppointmentSecondTime);
        TextView secondVisitAccept = findViewById(R.id.txtAppointmentSecondVisitAccept);
        TextView secondVisitEdit = findViewById(R.id.txtAppointmentSecondVisitEdit);
        cancelAppointmentButton = findViewById(R.id.mCancelAppointment);
        ratingImage = findViewById(R.id.imgRatingImage);
        ratingLabel = findViewById(R.id.getRatings);
        ratingText = findViewById(R.id.txtRatingText);
        addCommentButton = findViewById(R.id.addCommentTXT);
        addCommentButton.setOnClickListener(this);
        LinearLayout updatedByLayout = findViewById(R.id.layoutUpdatedBy);
        updatedOnLayout = findViewById(R.id.layoutUpdatedOn);
        assignLayout = findViewById(R.id.assignLayout);
        feedbackLayout = findViewById(R.id.layoutFeedback);
        commentLayout = findViewById(R.id.commentLayout);
        errorMsg = findViewById(R.id.errorMsg);
        scheduleSecondButton = findViewById(R.id.txtScheduleSecondApt);
        // Must exist before bindAppointment, which clears and fills this list.
        osrLogs = new ArrayList<>();
        UserDataCache.getInstance();
        changeLayout = findViewById(R.id.changeLayout);
        acceptButton = findViewById(R.id.acceptButton);
        editButton = findViewById(R.id.editButton);
        commentContainer = findViewById(R.id.mCommentContainer);
        commentContainerLayout = findViewById(R.id.mCommentContainerLL);
        secondAptLayout = findViewById(R.id.relativeSecondAptLayout);
        scheduleSecondButton.setOnClickListener(this);
        cancelAppointmentButton.setOnClickListener(this);
        acceptButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        updateTabs();
        // With no extras at all, nothing is fetched or bound and the detail views stay in their
        // layout state.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("osr_id")) {
                String isNotification = getIntent().getExtras().getString("notification");
                osrId = getIntent().getExtras().getString("osr_id");
                fromScreen = getIntent().getExtras().getString("from");
                // Sends a plain GET-style fetch with no body and push value 0; the screen is
                // filled later in onResponse.
                fetchAppointmentDetail(null, 0);
                StaffDataBase staffDataBase = StaffDataBase.getInstance(OsrAppointmentDetailActivity.this);
                NotificationDao mStaffDao = staffDataBase.getStaffDao();
                // Looks up the first stored notification row whose osr_appointment_id matches this
                // appointment; the result may be null when none is stored.
                NotificationItem notification = mStaffDao.getFourthMatch(new SimpleSQLiteQuery("SELECT * From NotificationDatabase WHERE osr_appointment_id = ? LIMIT 1", new Object[]{osrId}));
                String notificationText = "" + notification;
                // The row is deleted only when the launch came from a notification, the extra is
                // exactly the string "true", and a matching row exists.
                if (isNotification != null && isNotification.equals("true") && notification != null) {
                    // delete the stored notification
                    staffDataBase.getStaffDao().deleteById(notification.id);
                }
            } else {
                // Without an id extra the caller must supply the full appointment parcel under
                // "data", which is bound at once with no network call.
                appointment = getIntent().getExtras().getParcelable("data");
                bindAppointment(appointment);
            }
        }
    }

    /**
     * The argument is passed as the dialog's "from" value: onClick uses 0 for scheduling a second
     * visit and 1 for editing the schedule proposed by admin.
     */
    public final void showScheduleDialog(int rescheduled){
        OsrScheduleDialog dialog = new OsrScheduleDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", appointment);
        bundle.putInt("from", rescheduled);
        dialog.setArguments(bundle);
        // Gives the dialog this activity as its UpdateListener, so the dialog can trigger onUpdate
        // and a refetch.
        dialog.loadingHelper = this;
        dialog.show(getSupportFragmentManager(), "Show");

    }

    /**
     * Fills every detail view from the appointment and chooses which sections and buttons are
     * visible. It runs after each successful fetch, so every branch sets visibility both ways and
     * no state carries over from an earlier bind.
     */
    public final void bindAppointment(OsrAppointment appointment) {
        if (appointment != null) {
            serviceDetailScroll.setVisibility(View.VISIBLE);
        }
        // A paid amount of exactly 0.0 shows "NA"; for example an amountPaid of 450.0 shows the
        // rupees_symbol string, a space and "450.0".
        if (appointment.getAmountPaid() != 0.0) {
            totalAmountPaid.setText(getResources().getString(R.string.rupees_symbol) + " " + appointment.getAmountPaid());
        } else {
            totalAmountPaid.setText("NA");
        }
        // The convenience charge is derived as amountFull minus amountPaid; for example full 500.0
        // and paid 450.0 gives 50.0, and full 200.0 with paid 0.0 gives 200.0. "NA" appears only
        // when both amounts are 0.0.
        if (appointment.getAmountPaid() == 0.0 && appointment.getAmountFull() == 0.0) {
            convenienceCharge.setText("NA");
        } else {
            convenienceCharge.setText(getResources().getString(R.string.rupees_symbol) + " " + (appointment.getAmountFull() - appointment.getAmountPaid()));
        }
        // Keeps osrId in step with a parcel-bound appointment, so onUpdate fetches the same
        // record.
        osrId = String.valueOf(appointment.getId());
        appointmentTitle.setText(appointment.getHeading());
        createdOn.setText(AppUtils.formatDateTime(appointment.getCreatedAt()));
        createdBy.setText(appointment.getPlacedBy());
        appointmentDateTime.setText(AppUtils.formatDateTime(appointment.getCreatedAt()));
        appointmentStatus.setText(appointment.getStatusText());
        updatedOn.setText(AppUtils.formatDateTime(appointment.getUpdatedAt()));
        // Shown with a leading hash, for example id 1234 displays as "#1234".
        appointmentId.setText(TextHelper.newBuilderFrom("#").append(appointment.getId()).toString());
        appointmentType.setText(appointment.getCategoryName());
        appointmentDescription.setText(appointment.getSubCategoryName());
        scheduleDate.setText(AppUtils.formatDate(appointment.getScheduleDate()));
        scheduleTime.setText(AppUtils.formatTimeSlot(appointment.getScheduleSlot()));
        // Null and empty strings are both treated as absent and shown as "NA"; the same rule
        // applies to payment method, status, transaction number and updated-by.
        if (appointment.getAssignedTo() != null && !(appointment.getAssignedTo().equals("")))
            assignedTo.setText(TextHelper.newBuilderFrom("").append(appointment.getAssignedTo()).toString());
        else
            assignedTo.setText("NA");

        if (appointment.getPaymentMethod() != null && !(appointment.getPaymentMethod().equals("")))
            paymentMethod.setText(appointment.getPaymentMethod());
        else
            paymentMethod.setText("NA");

        if (appointment.getCurrentStatus() != null && !(appointment.getCurrentStatus().equals("")))
            paymentStatus.setText(appointment.getCurrentStatus());
        else
            paymentStatus.setText("NA");
        if (appointment.getPgTransactionId() != null && !(appointment.getPgTransactionId().equals("")))
            transactionNo.setText(appointment.getPgTransactionId());
        else
            transactionNo.setText("NA");
        // A rating of 0 means no feedback yet, so the feedback tab, its indicator and its layout
        // are all hidden.
        if (appointment.getRatings() != 0) {
            feedbackLayout.setVisibility(View.VISIBLE);
            feedbackTab.setVisibility(View.VISIBLE);
            if (appointment.getRating_text() != null && !(appointment.getRating_text().equals(""))) {
                ratingText.setText(appointment.getRating_text());
                ratingText.setVisibility(View.VISIBLE);
            } else {
                ratingText.setVisibility(View.GONE);
            }
            // Ratings 1 to 5 map to an icon and a label; any other non-zero value leaves the image
            // and label unchanged from the layout or from an earlier bind.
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
            feedbackTab.setVisibility(View.GONE);
            feedbackIndicator.setVisibility(View.GONE);
        }
        if (appointment.getLastUpdatedBy() != null && !(appointment.getLastUpdatedBy().equals("")))
            updatedBy.setText(appointment.getLastUpdatedBy());
        else
            updatedBy.setText("NA");

        if (appointment.getUpdatedAt() != null) {
            updatedOnLayout.setVisibility(View.VISIBLE);
        } else {
            updatedOnLayout.setVisibility(View.GONE);
        }
        // The accept/edit area is shown only when admin proposed the second schedule and
        // ssAccepted is not 1; once accepted it hides on the next bind.
        if (appointment.getSecondScheduleByText() != null && appointment.getSecondScheduleByText().equals("admin") && appointment.getSsAccepted() != 1) {
            changeLayout.setVisibility(View.VISIBLE);
        } else {
            changeLayout.setVisibility(View.GONE);
        }
        // Unlike the text above, these checks test only for null, so an empty assignee still shows
        // the assign section, with "NA" as its text.
        if (appointment.getAssignedTo() != null) {
            assignLayout.setVisibility(View.VISIBLE);
        } else {
            assignLayout.setVisibility(View.GONE);
        }
        if (appointment.getPaymentMethod() != null) {
            commentLayout.setVisibility(View.VISIBLE);
        } else {
            commentLayout.setVisibility(View.GONE);
        }
        if (appointment.isCanScheduleSecond()) {
            scheduleSecondButton.setVisibility(View.VISIBLE);
        } else {
            scheduleSecondButton.setVisibility(View.GONE);
        }
        if (appointment.isCanCancelBool()) {
            cancelAppointmentButton.setVisibility(View.VISIBLE);
        } else {
            cancelAppointmentButton.setVisibility(View.GONE);
        }
        // errorMsg appears only when the log list is empty; logs that exist but all lack comments
        // hide errorMsg and still add no rows.
        if (appointment.getOsrLogs().size() > 0) {
            osrLogs.clear();
            errorMsg.setVisibility(View.GONE);
            for (int i = 0; i < appointment.getOsrLogs().size(); i++) {
                if (appointment.getOsrLogs().get(i).getComment() != null)
                    osrLogs.add(appointment.getOsrLogs().get(i));
            }
            // Removes rows from the previous bind before inflating new ones; otherwise each
            // refetch would append duplicates.
            commentContainer.removeAllViews();
            for (int i = 0; i < osrLogs.size(); i++) {
                // Inflated with the container as parent but attachToRoot false, so the row is
                // added explicitly at index i below.
                commentRow = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.osr_comment_row, commentContainer, false);
                commentRowLayout = commentRow.findViewById(R.id.llComplaintLayout);
                CircleImageView imgProfile = commentRow.findViewById(R.id.proIMG);
                commentQueryText = commentRow.findViewById(R.id.mComplaintQuery);
                commentByText = commentRow.findViewById(R.id.mComplainQueryGeneratedBy);
                commentStatusText = commentRow.findViewById(R.id.mComplainQueryGeneratedOn);
                // The tag stores the row's index into osrLogs.
                commentRowLayout.setTag(i);
                commentQueryText.setText(osrLogs.get(i).getComment());
                commentStatusText.setText(osrLogs.get(i).getStatus());
                commentByText.setText(osrLogs.get(i).getLogBy());
                commentContainer.addView(commentRow, i);
            }

        } else {
            errorMsg.setVisibility(View.VISIBLE);
        }

        // The second-visit date and slot strings are shown as received, without the date
        // formatting used for the first schedule.
        if (appointment.getSecondDate() != null) {
            secondAptLayout.setVisibility(View.VISIBLE);
            secondDate.setText(appointment.getSecondDate());
            secondTime.setText(appointment.getSecondSlot());
        } else {
            secondAptLayout.setVisibility(View.GONE);
        }

        // Because this check runs on every bind, a closed appointment with rating 0 opens the
        // feedback dialog again after each refetch until a rating arrives.
        if (appointment.getCurrentStatus() != null && appointment.getCurrentStatus().equals("closed")) {
            appointment.getCurrentStatus();
            String ratingString = String.valueOf(appointment.getRatings());
            // a closed appointment without rating asks for feedback
            if (appointment.getRatings() == 0) {
                OsrFeedbackDialog dialog = new OsrFeedbackDialog();
                Bundle bundle = new Bundle();
                // The dialog receives only the numeric id and the source "osr", not the whole
                // appointment parcel.
                bundle.putInt("id", appointment.getId());
                bundle.putString("from", "osr");
                dialog.setArguments(bundle);
                dialog.loadingHelper = this;
                dialog.show(getSupportFragmentManager(), "Show");
            }
        }
    }


    /**
     * Applies the selection held in the tab tags: the selected tab gets the primary colour and a
     * visible indicator. The feedback tab is checked first, so if both tags were "1" the feedback
     * tab would win. The comment list is set to INVISIBLE rather than GONE, so it keeps its space
     * in the layout.
     */
    public void updateTabs() {
        if (feedbackTab.getTag() != null && feedbackTab.getTag().equals("1")) {
            feedbackTab.setTextColor(getResources().getColor(R.color.primary));
            commentTab.setTextColor(getResources().getColor(R.color.primary_2));
            commentIndicator.setVisibility(View.INVISIBLE);
            feedbackIndicator.setVisibility(View.VISIBLE);
            commentContainerLayout.setVisibility(View.INVISIBLE);
            ratingLayout.setVisibility(View.VISIBLE);
        } else if (commentTab.getTag() != null && commentTab.getTag().equals("1")) {
            feedbackTab.setTextColor(getResources().getColor(R.color.primary_2));
            commentTab.setTextColor(getResources().getColor(R.color.primary));
            commentIndicator.setVisibility(View.VISIBLE);
            feedbackIndicator.setVisibility(View.INVISIBLE);
            commentContainerLayout.setVisibility(View.VISIBLE);
            ratingLayout.setVisibility(View.GONE);
        }
    }


    /**
     * The optional JSON body and the push value pass straight to NetworkManager under the tag
     * "GET_APPOINTMENT_DETAIL"; onClick's accept action uses body {"ss_accepted":1} with push 2.
     * Offline, only a toast appears and no progress dialog is shown.
     */
    public final void fetchAppointmentDetail(JSONObject jsonObject, int push) {
        if (AppHelper.isNetworkAvailable(this)) {
            progressDialog.show();
            String appointDetailUrl = "https://backend.example/crm/osr_bookings/" + osrId + ".json?token=";
            // The id is added to the path and appendKey fills in the token parameter from prefs.
            String url = TextHelper.appendKey(presenter, new StringBuilder(appointDetailUrl));
            requestManager = NetworkManager.getInstance(this);
            requestManager.sendJsonRequest("GET_APPOINTMENT_DETAIL", push, url, jsonObject, this, this);
        } else {
            AppUtils.showToast(OsrAppointmentDetailActivity.this, getResources().getString(R.string.internet_connection_error));
        }
    }


    /**
     * Sends the comment payload under the tag "PUT_REQUEST" with push value 1; the reply reaches
     * onResponse, which redraws only if the reply carries the full appointment keys.
     */
    public final void postComment(JSONObject jsonObject) {
        if (AppHelper.isNetworkAvailable(this)) {
            progressDialog.show();
            String addCommentUrl = "https://backend.example/crm/create_osr_log.json?token=";
            String url = TextHelper.appendKey(presenter, new StringBuilder(addCommentUrl));
            requestManager = NetworkManager.getInstance(this);
            requestManager.sendJsonRequest("PUT_REQUEST", 1, url, jsonObject, this, this);
        } else {
            AppUtils.showToast(OsrAppointmentDetailActivity.this, getResources().getString(R.string.internet_connection_error));
        }
        // The comment dialog closes whether or not the network was available, so an offline
        // comment is lost after the toast.
        if (commentDialog != null)
            commentDialog.dismiss();
    }

    /**
     * Called back through the loadingHelper given to the dialogs; it refetches with no body so the
     * screen reflects whatever the dialog changed.
     */
    @Override
    public void onUpdate() {
        fetchAppointmentDetail(null, 0);
    }


    /**
     * Casts every reply to JSONObject and always closes the progress dialog first.
     */
    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Gson gsonUtil = new Gson();
        // A reply is treated as a full appointment only if it has both the osr_schedule_id and
        // osr_logs keys; any other reply leaves the screen unchanged.
        if (jsonObject.has("osr_schedule_id") && jsonObject.has("osr_logs") ) {
            serviceDetailScroll.setVisibility(View.VISIBLE);
            appointment = gsonUtil.fromJson(jsonObject.toString(), OsrAppointment.class);
            bindAppointment(appointment);
        }
    }

    /**
     * Failures only close the progress dialog; no message is shown and the current data stays on
     * screen.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The default back handling runs first; a launch from "Concierge Services" then also starts
     * MySocietyActivity with CLEAR_TOP and extras that select position 0 of that module.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (fromScreen != null && fromScreen.equals("Concierge Services")) {
            Intent intent = new Intent(this, MySocietyActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("crmItemPosition", 0);
            intent.putExtra("moduleName", "Concierge Services");
            startActivity(intent);
        } else {
            finish();
        }
    }

    /**
     * The toolbar up arrow is routed through onBackPressed so it follows the same navigation rule.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Closes the progress dialog when the screen leaves the foreground so it is not left showing;
     * onStop does the same.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        d.c.a.b_2.b("Service Detail");
    }

    /**
     * Handles every button registered in this activity, including the add button inside the
     * comment dialog, which onClick registers when it builds that dialog.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtScheduleSecondApt:
                showScheduleDialog(0);
                break;
            case R.id.mCancelAppointment:
                OsrCancelDialog dialog = new OsrCancelDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", appointment);
                dialog.setArguments(bundle);
                dialog.loadingHelper = this;
                dialog.show(getSupportFragmentManager(), "Show");
                break;
            case R.id.acceptButton:
                // Accepting the admin's second schedule sends {"ss_accepted":1} through the detail
                // request with push value 2, so the reply re-binds the screen and hides the accept
                // area.
                JSONObject json = new JSONObject();
                try {
                    json.put("ss_accepted", 1);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                fetchAppointmentDetail(json, 2);
                break;
            case R.id.editButton:
                showScheduleDialog(1);
                break;
            // Reachable only after the addCommentTXT case has built the dialog and set
            // commentEdit.
            case R.id.commentButtonAdd:
                String comment = commentEdit.getText().toString();
                // The field is cleared before the send check, so an empty entry also leaves the
                // field empty.
                commentEdit.setText("");
                try {
                    JSONObject jsonObject = new JSONObject();
                    JSONObject parentJson = new JSONObject();
                    // Builds {"osr_log":{"about":"OsrAppointment","about_id":id,"comment":text}};
                    // the comment key is added only when text is non-empty.
                    jsonObject.put("about", "OsrAppointment");
                    jsonObject.put("about_id", appointment.getId());
                    boolean canSend = false;
                    if (!TextUtils.isEmpty(comment)) {
                        jsonObject.put("comment", comment);
                        canSend = true;
                    }
                    parentJson.put("osr_log", jsonObject);
                    String param = parentJson + "";
                    // An empty comment sends nothing and shows the "Nothing To Update" toast,
                    // leaving the dialog open.
                    if (canSend) {
                        postComment(parentJson);
                    } else {
                        AppUtils.showToast(OsrAppointmentDetailActivity.this, "Nothing To Update");

                    }
                } catch (JSONException e) {
                    e.getMessage();
                }
                break;
            // The dialog's header, image area and attachment text are hidden, so only the text
            // field and the add and cancel buttons remain.
            case R.id.addCommentTXT:
                commentDialog = new Dialog(this);
                commentDialog.setContentView(R.layout.add_comment_popup);
                TextView headerTitle = commentDialog.findViewById(R.id.txtATT);
                RelativeLayout imageLayout = commentDialog.findViewById(R.id.imgRR);
                TextView attachmentText = commentDialog.findViewById(R.id.attachmentText);
                headerTitle.setVisibility(View.GONE);
                imageLayout.setVisibility(View.GONE);
                attachmentText.setVisibility(View.GONE);
                commentEdit = commentDialog.findViewById(R.id.mEditCommentTitle);
                commentEdit.clearFocus();
                commentAddButton = commentDialog.findViewById(R.id.commentButtonAdd);
                commentAddButton.setOnClickListener(this);
                TextView commentCancelButton = commentDialog.findViewById(R.id.commentButtonCancel);
                // Cancel uses a separate listener built with this activity rather than this
                // onClick.
                commentCancelButton.setOnClickListener(new OsrAppointmentDismissListener(this));
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                // Starts from the dialog's current window attributes, then widens the dialog to
                // full width with wrap-content height.
                TextHelper.copyDialogAttributes(commentDialog, lp);
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                commentDialog.show();
                // Applied after show(), once the dialog's window is displayed, so the widened size
                // is used on screen.
                commentDialog.getWindow().setAttributes(lp);
                break;
            // Each tab tap sets one tag to "1" and the other to "0" before redrawing, which keeps
            // exactly one tab selected.
            case R.id.feedbackClickTXT:
                feedbackTab.setTag("1");
                commentTab.setTag("0");
                updateTabs();
                break;
            case R.id.commentClickTXT:
                feedbackTab.setTag("0");
                commentTab.setTag("1");
                updateTabs();
                break;
        }
    }

    /**
     * Also closes the progress dialog here, as in onPause.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
