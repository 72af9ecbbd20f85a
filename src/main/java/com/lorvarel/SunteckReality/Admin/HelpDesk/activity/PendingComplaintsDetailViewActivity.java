/*
 * Shows one help-desk complaint to an admin and lets the admin comment on it or change its status.
 * onCreate starts two GET lookups, one for help-desk categories and one for society staff, whose
 * replies reach the shared onResponse and fill staffList and statusList for the status dialog.
 * When the intent carries "complaint_id", onCreate also calls loadComplaintDetails and deletes a
 * matching stored notification. loadComplaintDetails parses the reply with Gson into a Complaint
 * and binds the header fields, status colour, comment rows, first feedback and attachment list. A
 * new comment goes through onValuesChosen and postComplaintLog, and a status change comes back
 * through onUpdate; both end in loadComplaintDetails, so the screen is redrawn from the server's
 * copy. Every failed request ends in onErrorResponse, which closes the shared progress dialog.
 */
package com.lorvarel.SunteckReality.Admin.HelpDesk.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SimpleSQLiteQuery;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.Admin.AdminActivity;
import com.lorvarel.SunteckReality.CommonFiles.LocalDataBase.StaffDataBase;
import com.lorvarel.SunteckReality.CommonFiles.utils.ShowImage;
import com.lorvarel.SunteckReality.model.AdminModel.AdminComplaints.Complaint;
import com.lorvarel.SunteckReality.model.AdminModel.AdminComplaints.ComplaintLog;
import com.lorvarel.SunteckReality.model.AdminModel.AdminComplaints.Feedback;
import com.lorvarel.SunteckReality.model.AdminModel.AdminComplaints.HelpDeskDocument;
import com.lorvarel.SunteckReality.model.AdminSocietyStaffAssign.SocietyStaffAssign;
import com.lorvarel.SunteckReality.model.AdminStatuses.HelpDeskAll;
import com.lorvarel.SunteckReality.model.usermodel.HelpDesk.ComplaintComment;

import app.photo.AppUtils;
import app.photo.AddCommentFragment;
import app.prefs.AppPrefs;
import app.network.NetworkManager;
import app.listeners.UpdateListener;
import app.listeners.ValuesListener;
import app.listeners.callbacks.RemoveListener;
import app.helpdesk.pending.ComplaintUpdateDialog;
import app.helpdesk.document.DocumentClickListener;
import app.helpdesk.documents.HelpDeskDocumentAdapter;
import app.database.dao.NotificationDao;
import app.database.dao.NotificationDaoImpl;
import app.database.dao.NotificationItem;
import app.documents.PreviewDialogFragment;


import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own Volley success and error listener for the two lookups started in onCreate. It is
 * the click handler for the download, update-status and add-comment views. It is also the callback
 * target for the status dialog (UpdateListener), attachment taps (RemoveListener) and comment
 * entry (ValuesListener). The complaint fetch and the comment post use their own anonymous success
 * listeners, but their errors still reach onErrorResponse here.
 */
public class PendingComplaintsDetailViewActivity extends AppCompatActivity implements Response.ErrorListener, Response.Listener, View.OnClickListener, UpdateListener,
        RemoveListener, ValuesListener {
    /**
     * These four are per-row views from the comment loop in loadComplaintDetails, including
     * commentImageLayout and commentRowView; each pass overwrites them, so after a load they refer
     * to the last inflated row only.
     */
    public ImageView tempImageView;
    public RelativeLayout commentImageLayout;
    public TextView complaintTypeText;
    public ViewGroup commentRowView;
    /**
     * Read from the "complaint_id" intent extra; it forms the complaint URL, the notification
     * lookup, the posted log body and the update dialog arguments.
     */
    public String complaintId;
    public NestedScrollView detailScroll;
    /**
     * Reassigned to the singleton instance before every request; onResponse reads its
     * jsonRequest.p, so that check sees whatever request was sent most recently.
     */
    public NetworkManager apiRequestQueue;
    public ImageView updateStatusButton;
    /**
     * Starts empty and is replaced by the loaded complaint's list when that list has documents;
     * the preview dialog receives this same list object.
     */
    public ArrayList<HelpDeskDocument> helpDeskDocuments;
    public StaffDataBase staffDatabase;
    /**
     * Each reply carrying "society_staffs" is parsed whole into one SocietyStaffAssign and
     * appended; the list goes to ComplaintUpdateDialog as it stands when the button is tapped.
     */
    public ArrayList<SocietyStaffAssign> staffList;
    /**
     * Filled from replies with a "statuses" key, one HelpDeskAll per reply, and passed to the
     * update dialog together with staffList.
     */
    public ArrayList<HelpDeskAll> statusList;
    public AppPrefs sessionManager;
    public ArrayList<ComplaintComment> comments;
    public LinearLayout commentLayout;
    /**
     * Cleared and refilled from the server's log list on each successful load; the index stored in
     * each row's tags points into this list.
     */
    public ArrayList<ComplaintLog> complaintLogs;
    public ImageView downloadImageButton;
    /**
     * One dialog shared by the complaint fetch and the comment post; it is dismissed in their
     * success listeners, in onErrorResponse, and in onPause and onStop.
     */
    public Dialog progressDialog;
    public TextView postedByText;
    public TextView postedOnText;
    public TextView updatedOnText;
    public TextView issueTypeText;
    public TextView descriptionText;
    public TextView flatNumberText;
    public TextView categoryText;
    public TextView headingText;
    public TextView attachmentLabel;
    public TextView errorMsgText;
    public TextView updatedByText;
    public LinearLayout relatedLayout;
    public TextView ticketNumberText;
    public TextView assignedToText;
    public RecyclerView attachmentRecyclerView;
    public LinearLayout priorityLayout;
    public TextView priorityLabel;
    public TextView relatedToText;
    public LinearLayout pagerIndicatorLayout;
    /**
     * Copied from the loaded complaint's getIdUser; it stays 0 until the first load succeeds. It
     * is sent as "changed_by" with comments and as "user_id" to the update dialog.
     */
    public int userId;
    public ViewGroup commentContainer;
    public TextView statusLabel;
    /**
     * Static, so one value is shared by every instance and outlives this activity; onBackPressed
     * resets it to false the first time it routes to AdminActivity because of it.
     */
    public static boolean openAdminOnBack;
    /**
     * The "notification" extra as a string; only the exact value "true" counts as opened from a
     * notification, both for cleanup and for back navigation.
     */
    public String notificationFlag;
    public TextView addCommentButton;
    public TextView queryText;
    public TextView queryGeneratedByText;
    public TextView queryGeneratedOnText;
    public ImageView queryImageView;

    // Feedback views
    public LinearLayout feedbackLayout;
    public LinearLayout ratingImageLayout;
    public LinearLayout ratingTextLayout;

    public ImageView ratingImage;
    public TextView ratingLabel;
    public TextView feedbackCommentText;
    public TextView feedbackPostedByText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_help_desk_detail_view);

        // The custom title TextView carries the screen title, so the action bar title is set to
        // null to keep it from also showing; the up arrow uses the back_new drawable.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);

        getSupportActionBar().setTitle(null);
        TextView toolbarTitleTXT = findViewById(R.id.toolbarTitleTXT);
        toolbarTitleTXT.setText(R.string.helpdesk_detail);

        helpDeskDocuments = new ArrayList<>();
        sessionManager = new AppPrefs(this);
        pagerIndicatorLayout = findViewById(R.id.pagerIndicatoRelative);
        relatedToText=findViewById(R.id.mTextRelatedTo);

        staffList = new ArrayList<>();
        statusList = new ArrayList<>();

        detailScroll = findViewById(R.id.mHelpdeskAdminDetailView);
        updateStatusButton = findViewById(R.id.updateHepdeskStatus);
        comments = new ArrayList<>();

        statusList = new ArrayList<>();
        JSONObject commentObject = new JSONObject();
        complaintLogs = new ArrayList<>();
        progressDialog = AppUtils.createCustomDialog(this);
        addCommentButton = findViewById(R.id.addCommentTXT);
        complaintTypeText=findViewById(R.id.isComplaintType);
        commentContainer=findViewById(R.id.mCommentContainer);
        flatNumberText = findViewById(R.id.mFlatNumber);
        TextView addCommentTXT = findViewById(R.id.commentButtonAdd);
        postedByText = findViewById(R.id.mPostedBy);
        categoryText = findViewById(R.id.mTextCategory);
        headingText = findViewById(R.id.mIssueCategory);
        postedOnText = findViewById(R.id.mPostedOn);
        updatedOnText = findViewById(R.id.mUpdatedOn);
        issueTypeText = findViewById(R.id.mIssueType);
        descriptionText = findViewById(R.id.mIssueDescription);
        attachmentLabel = findViewById(R.id.mTextAttachment);
        errorMsgText = findViewById(R.id.errorMsg);
        updatedByText = findViewById(R.id.mUpdatedBy);
        TextView longRentalDurationLabel = findViewById(R.id.isUrgentTextLable);
        statusLabel = findViewById(R.id.mStatusMainLable);
        ticketNumberText = findViewById(R.id.mComplaintId);
        priorityLabel = findViewById(R.id.isPriorityTextLable);
        assignedToText = findViewById(R.id.mAssignedTo);
        LinearLayout assignLayout = findViewById(R.id.assignLayout);
        priorityLayout = findViewById(R.id.prorityLayout);
        relatedLayout = findViewById(R.id.relatedLayout);

        feedbackLayout = (LinearLayout) findViewById(R.id.layoutFeedback);
        ratingImageLayout = (LinearLayout) findViewById(R.id.layoutRatingImage);
        ratingTextLayout = (LinearLayout) findViewById(R.id.layoutRatingText);

        ratingImage = (ImageView) findViewById(R.id.imgRatingImage);
        ratingLabel = (TextView) findViewById(R.id.getRatings);
        feedbackCommentText = (TextView) findViewById(R.id.txtRatingText);
        feedbackPostedByText = (TextView)findViewById(R.id.txtFeedPostedByText);

        // Built as vertical and then switched to horizontal, so the attachments end up in a single
        // sideways-scrolling row.
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);

        attachmentRecyclerView = findViewById(R.id.mRecyclerView);
        attachmentRecyclerView.setLayoutManager(layoutManager);
        attachmentRecyclerView.setNestedScrollingEnabled(false);

        downloadImageButton = findViewById(R.id.mImageDownload);
        // All three views share this listener; onClick tells them apart by view id.
        downloadImageButton.setOnClickListener(this);
        updateStatusButton.setOnClickListener(this);
        addCommentButton.setOnClickListener(this);
        staffDatabase = StaffDataBase.getInstance(this);

        // A display view of 1 selects the crm categories path, and any other value selects the
        // post_sale path. Method 0 is Volley's GET, and the reply, tagged "COMMENT_TAG", arrives
        // at this activity's onResponse.
        if (AppHelper.isNetworkAvailable(PendingComplaintsDetailViewActivity.this)) {
            String complaintsUrl = "";
            if (sessionManager.getDisplayView() == 1) {
                StringBuilder builder = new StringBuilder("https://www.service.example/crm/admin/helpdesk_categories.json?token=");
                builder.append(sessionManager.getAccessToken());
                complaintsUrl = builder.toString();
            } else {
                StringBuilder builder = new StringBuilder("https://www.service.example/post_sale/admin/helpdesk_categories.json?token=");
                builder.append(sessionManager.getAccessToken());
                complaintsUrl = builder.toString();
            }
            apiRequestQueue = NetworkManager.getInstance(this.getApplicationContext());
            apiRequestQueue.sendJsonRequest("COMMENT_TAG", 0, complaintsUrl, null, this, this);
        } else {
            AppUtils.showToast(this, this.getResources().getString(R.string.internet_connection_error));
        }

        // Checked again so the staff request is attempted on its own; its reply is recognised in
        // onResponse by the "society_staffs" key, whichever of the two replies arrives first.
        if (AppHelper.isNetworkAvailable(PendingComplaintsDetailViewActivity.this)) {
            String assignStaffURL = "";
            StringBuilder builder = new StringBuilder("https://www.service.example/all_staff.json?society_id=");
            builder.append(sessionManager.getSocietyId());
            builder.append("&token=");
            builder.append(sessionManager.getAccessToken());
            assignStaffURL = builder.toString();


            apiRequestQueue = NetworkManager.getInstance(this);
            apiRequestQueue.sendJsonRequest("GET_REQUEST", 0, assignStaffURL,
                    null, this, this);

        } else {
            AppUtils.showToast(this, this.getResources().getString(R.string.internet_connection_error));
        }
        // Without a "complaint_id" extra, neither the complaint fetch nor the notification cleanup
        // runs.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("complaint_id")) {
            complaintId = getIntent().getExtras().getString("complaint_id");
            notificationFlag = getIntent().getExtras().getString("notification");

            loadComplaintDetails();

            // clear the stored notification entry when opened from a notification
            NotificationDao notification = staffDatabase.getStaffDao();
            // The id is bound through the ? placeholder rather than concatenated into the SQL, and
            // LIMIT 1 yields at most the first stored notification for this complaint.
            SimpleSQLiteQuery sharedSQLiteStatement = new SimpleSQLiteQuery("SELECT * From NotificationDatabase WHERE complaint_id = ? LIMIT 1", new Object[]{complaintId});
            NotificationItem notifydata = ((NotificationDaoImpl) notification).getFirstMatch(sharedSQLiteStatement);
            String notificationText = "" + notifydata;

            // The null check comes first because equals on a null flag would throw; the row is
            // deleted only when the flag is exactly "true" and a matching row was found.
            if (notificationFlag != null) {
                if (notificationFlag.equals("true") && notifydata != null) {
                    ((NotificationDaoImpl) staffDatabase.getStaffDao()).deleteById(notifydata.id);
                }
            }
        }
    }

    /**
     * Reacts only to a view with id attachmentImages. The whole document list plus the tapped
     * position go to PreviewDialogFragment, so it can open at that item, for example position 2 of
     * four documents.
     */
    @Override
    public void onRemove(View view, int position) {
        if (view.getId() == R.id.attachmentImages) {
            PreviewDialogFragment fragment = new PreviewDialogFragment();
            Bundle complaintBundle = new Bundle();
            complaintBundle.putParcelableArrayList("HELPDESK_DOCUMENT", helpDeskDocuments);
            complaintBundle.putInt("item_position", position);
            fragment.setArguments(complaintBundle);
            fragment.show(getSupportFragmentManager(), "PreviewDialog");
        }
    }

    /**
     * Builds a body of the form
     * {"complaint_comment":{"docs":[image]},"complaint_log":{"complaint_id":...,
     * "changed_by":userId, "comment":comment}} and passes it to postComplaintLog; the image is
     * always wrapped as a one-element docs array.
     */
    @Override
    public void onValuesChosen(String comment, String image) {
        try {
            JSONObject array_commit = new JSONObject();
            JSONObject array_commot_obj = new JSONObject();
            array_commit.put("complaint_id", complaintId);
            array_commit.put("changed_by", userId);
            array_commit.put("comment", comment);
            JSONObject array_comments_obj = new JSONObject();
            List<String> tamp = new ArrayList<String>();
            tamp.add(image);

            JSONArray urlJsonObj = new JSONArray(tamp);
            array_comments_obj.put("docs", urlJsonObj);
            array_commot_obj.put("complaint_comment", array_comments_obj);
            array_commot_obj.put("complaint_log", array_commit);
            String who_commit = "" + array_commot_obj;
            postComplaintLog(array_commot_obj);
        } catch (Exception e) {
            // Any exception while building the JSON ends here, so nothing is posted and no message
            // is shown.
            e.getMessage();
        }
    }

    /**
     * Sends a GET to complaints/{id}.json with the access token and binds the parsed reply; errors
     * go to onErrorResponse. It runs from onCreate, after a comment post and from onUpdate, so
     * each binding step below also runs on a screen already filled by an earlier load.
     */
    public final void loadComplaintDetails() {
        if (AppHelper.isNetworkAvailable(PendingComplaintsDetailViewActivity.this)) {
            StringBuilder builder = new StringBuilder("https://www.service.example/complaints/");
            builder.append(complaintId);
            builder.append(".json?token=");
            builder.append(sessionManager.getAccessToken());
            String complaintsUrl = builder.toString();

            // Shown only on the online path; offline, a toast appears and the dialog is never
            // opened.
            progressDialog.show();
            apiRequestQueue = NetworkManager.getInstance(this);
            apiRequestQueue.sendJsonRequest("REQUEST_TAG", 0, complaintsUrl, null, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    JSONObject responseObj = (JSONObject) response;
                    responseObj.toString();
                    // Dismissed before any binding, so a throw further down cannot leave it on
                    // screen.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // The detail content is made visible only once a reply has arrived.
                    detailScroll.setVisibility(View.VISIBLE);
                    Gson se = new Gson();
                    Complaint complaint = se.fromJson(responseObj.toString(), Complaint.class);
                    userId = complaint.getIdUser();
                    // Called right after parsing and before any view is set, so an override sees
                    // the complaint first.
                    onComplaintLoaded(complaint);
                    descriptionText.setText(complaint.getText());

                    flatNumberText.setText(complaint.getFlatNumber());
                    postedByText.setText(complaint.getPostedBy());

                    // Null and empty both show "NA"; the related-to text below follows the same
                    // rule.
                    if (complaint.getUpdatedBy() != null && !complaint.getUpdatedBy().equals("")) {
                        updatedByText.setText(new StringBuilder("").append(complaint.getUpdatedBy()).toString());
                    } else {
                        updatedByText.setText("NA");
                    }
                    // Only null hides the type; an empty string leaves an empty but visible label.
                    if (complaint.getComplaintType() != null) {
                        complaintTypeText.setText(complaint.getComplaintType());
                        complaintTypeText.setVisibility(View.VISIBLE);
                    }else{complaintTypeText.setVisibility(View.GONE);}

                    if (complaint.getPriority() != null) {
                        priorityLabel.setText(complaint.getPriority());
                        priorityLabel.setVisibility(View.VISIBLE);
                        priorityLayout.setVisibility(View.VISIBLE);
                    }else {
                        priorityLabel.setVisibility(View.GONE);
                        priorityLayout.setVisibility(View.GONE);
                    }

                    // Here only null gives "NA"; an empty assignee shows as blank text.
                    if (complaint.getAssignedTo() != null) {
                        assignedToText.setText(complaint.getAssignedTo());
                    }else{assignedToText.setText("NA");}

                    if (complaint.getIssueType() != null && !complaint.getIssueType().equals("")) {
                        relatedToText.setText(complaint.getIssueType());
                    } else {
                        relatedToText.setText("NA");
                    }

                    // Appending to an empty builder turns the ticket number into text, whatever
                    // its type.
                    ticketNumberText.setText(new StringBuilder("").append(complaint.getTicketNumber()).toString());


                    updatedOnText.setText(new StringBuilder("").append(AppUtils.formatShortDateWithTime(complaint.getUpdatedAt())).toString());
                    postedOnText.setText(new StringBuilder("").append(AppUtils.formatShortDateWithTime(complaint.getCreatedAt())).toString());

                    headingText.setText(complaint.getHeading());
                    categoryText.setText(complaint.getCategoryType());
                    // When the issue type is null, these views are not hidden, so they keep
                    // whatever visibility the layout or an earlier load gave them.
                    if(complaint.getIssueType()!=null){
                        issueTypeText.setVisibility(View.VISIBLE);
                        issueTypeText.setText(complaint.getIssueType());
                        relatedLayout.setVisibility(View.VISIBLE);
                    }
                    // INVISIBLE rather than GONE keeps the label's space in the layout.
                    if (complaint.getIssueStatus() != null) {
                        statusLabel.setText(complaint.getIssueStatus());
                        statusLabel.setVisibility(View.VISIBLE);
                    } else {
                        statusLabel.setVisibility(View.INVISIBLE);
                    }
                    try {
                        // A colour string such as "#4CAF50" is applied to whichever drawable type
                        // backs the label, so shape, gradient and plain colour backgrounds all
                        // change. Any other drawable type keeps its colour but still gets white
                        // text.
                        if (complaint.getStatusColor() != null) {
                            StringBuilder string = new StringBuilder(complaint.getStatusColor());
                            System.out.println("string = " + string);
                            Drawable backgroundDrawable = statusLabel.getBackground();
                            if (backgroundDrawable instanceof ShapeDrawable) {
                                ((ShapeDrawable) backgroundDrawable).getPaint().setColor(Color.parseColor("" + string));
                            } else if (backgroundDrawable instanceof GradientDrawable) {
                                ((GradientDrawable) backgroundDrawable).setColor(Color.parseColor("" + string));
                            } else if (backgroundDrawable instanceof ColorDrawable) {
                                ((ColorDrawable) backgroundDrawable).setColor(Color.parseColor("" + string));
                            }
                            statusLabel.setBackground(backgroundDrawable);
                            statusLabel.setTextColor(getResources().getColor(R.color.white));
                        }
                    } catch (StringIndexOutOfBoundsException e) {
                        // If Color.parseColor throws this exception, the background keeps its old
                        // colour and the text turns orange instead of white.
                        statusLabel.setTextColor(getResources().getColor(R.color.orange));
                    }


                    // Every server log is copied into complaintLogs, and the container is emptied
                    // first, so a reload replaces the rows from the previous load instead of
                    // appending to them.
                    if (complaint.getComplaintLogs().size() > 0) {
                        errorMsgText.setVisibility(View.GONE);
                        complaintLogs.clear();
                        for (int i = 0; i < complaint.getComplaintLogs().size(); i++) {
                            if( complaint.getComplaintLogs().get(i).getLogComment() != null && !complaint.getComplaintLogs().get(i).getLogComment().equals("")){}
                            complaintLogs.add(complaint.getComplaintLogs().get(i));
                        }
                        commentContainer.removeAllViews();
                        int n=complaintLogs.size();
                        for (int i = 0; i < n; i++) {
                            // Inflated with attachToRoot false so the row is added only later, and
                            // only when its comment is non-blank.
                            commentRowView = (ViewGroup) LayoutInflater.from(PendingComplaintsDetailViewActivity.this).inflate(R.layout.fragment_complaint_comment_row, commentContainer, false);
                            commentLayout = commentRowView.findViewById(R.id.llComplaintLayout);
                            commentImageLayout = commentRowView.findViewById(R.id.mCommentImageLayout);
                            queryText = commentRowView.findViewById(R.id.mComplaintQuery);
                            queryGeneratedByText = commentRowView.findViewById(R.id.mComplainQueryGeneratedBy);
                            queryGeneratedOnText = commentRowView.findViewById(R.id.mComplainQueryGeneratedOn);
                            queryImageView = commentRowView.findViewById(R.id.mQueryImageView);
                            tempImageView=commentRowView.findViewById(R.id.tempImageAddImage);
                            // Both tags hold the log's index in complaintLogs, which stays correct
                            // even when rows with blank comments are skipped.
                            commentLayout.setTag(i);
                            queryImageView.setTag(i);
                            queryText.setText(complaintLogs.get(i).getLogComment());
                            // With no author, the by-line keeps its layout visibility and text.
                            if (complaintLogs.get(i).getLogBy() != null && !complaintLogs.get(i).getLogBy().equals("")) {
                                queryGeneratedByText.setVisibility(View.VISIBLE);
                                queryGeneratedByText.setText(new StringBuilder("").append(complaintLogs.get(i).getLogBy()).toString());
                            }
                           queryGeneratedOnText.setText(new StringBuilder("").append(AppUtils.formatDateOnly(complaintLogs.get(i).getCreatedAt())).toString());
                            // Only the first document of a log is loaded, with the loading
                            // drawable as placeholder; a log without documents hides its image
                            // area.
                            if (complaintLogs.get(i).getHelpDeskDocuments().size() != 0) {
                                tempImageView.setVisibility(View.GONE);
                                RequestCreator imageRequest = Picasso.get().load(complaintLogs.get(i).getHelpDeskDocuments().get(0).getDocument());
                                imageRequest.deferred = true;
                                imageRequest.placeholder(R.drawable.loading);
                                imageRequest.into(queryImageView, null);
                            } else  {
                                tempImageView.setVisibility(View.GONE);
                                commentImageLayout.setVisibility(View.GONE);
                            }
                            queryImageView.setOnClickListener(new DocumentClickListener(PendingComplaintsDetailViewActivity.this));
                            // Rows are added only for comments that are non-empty after trim. For
                            // example, three logs with comments "Fixed", "  " and "Done" give two
                            // rows, while complaintLogs still holds all three.
                            if(complaintLogs.get(i).getLogComment() != null && !complaintLogs.get(i).getLogComment().trim().equalsIgnoreCase("")){
                            commentContainer.addView(commentRowView);}
                        }
                        Integer logCommnentSize = complaintLogs.size();

                    } else {
                        Integer logCommnentSize = complaintLogs.size();
                        // With no logs, the empty-state message is shown in place of rows.
                        errorMsgText.setVisibility(View.VISIBLE);

                    }


                    // Only the first feedback is used. A rating of 0 hides the section, and an
                    // empty feedback list leaves its visibility as it was.
                    if (complaint.getFeedbacks().size() != 0) {

                        if (complaint.getFeedbacks().get(0).getRating() != 0) {
                            feedbackLayout.setVisibility(View.VISIBLE);
                            ratingTextLayout.setVisibility(View.VISIBLE);
                            ratingImageLayout.setVisibility(View.VISIBLE);

                            String logName = complaint.getFeedbacks().get(0).getLogBy();
                            String postedAt = complaint.getFeedbacks().get(0).getCreatedAt();
                            if (complaint.getFeedbacks().get(0).getComment() != null && !complaint.getFeedbacks().get(0).getComment().equals("")) {
                                feedbackCommentText.setText(complaint.getFeedbacks().get(0).getComment());
                                feedbackCommentText.setVisibility(View.VISIBLE);
                            } else {feedbackCommentText.setVisibility(View.GONE);}

                            // If the feedback author matches the poster, ignoring case, only the
                            // date is shown; otherwise the author's name sits above it, for
                            // example "Admin\n" followed by the formatted date.
                            if (logName != null && !logName.equals("")) {
                                if(logName.equalsIgnoreCase(complaint.getPostedBy())){
                                    feedbackPostedByText.setText(AppUtils.formatDateAndTime(postedAt));}
                                else{
                                    feedbackPostedByText.setText(new StringBuilder(logName).append("\n").append(AppUtils.formatDateAndTime(postedAt)).toString());
                                }
                                feedbackPostedByText.setVisibility(View.VISIBLE);
                            } else {
                                feedbackPostedByText.setVisibility(View.GONE);
                            }

                            int rating = complaint.getFeedbacks().get(0).getRating();

                            // Ratings 1 to 5 each pick a face and a label; any other non-zero
                            // value leaves the image and label as they were.
                            switch (rating) {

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

                    }

                    // The adapter is built over the same list held in helpDeskDocuments, which
                    // onRemove passes to the preview. With no documents, the attachment label is
                    // shown and the pager indicator hidden.
                    if (complaint.getHelpDeskDocuments() != null && complaint.getHelpDeskDocuments().size() > 0) {

                        helpDeskDocuments = complaint.getHelpDeskDocuments();
                        HelpDeskDocumentAdapter helpDeskDocumentAdapter = new HelpDeskDocumentAdapter(PendingComplaintsDetailViewActivity.this, helpDeskDocuments, PendingComplaintsDetailViewActivity.this);
                        attachmentRecyclerView.setAdapter(helpDeskDocumentAdapter);

                    } else {
                        attachmentLabel.setVisibility(View.VISIBLE);
                        pagerIndicatorLayout.setVisibility(View.GONE);
                    }
                }
            }, this);
        } else {
            AppUtils.showToast(this, this.getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * The progress dialog is shown before the AppHelper.isNetworkAvailable check. For that reason the else branch has to
     * dismiss it.
     */
    public final void postComplaintLog(JSONObject jsonObject) {
        progressDialog.show();
        if (AppHelper.isNetworkAvailable(PendingComplaintsDetailViewActivity.this)) {
            StringBuilder builder = new StringBuilder("https://www.service.example/complaint_logs.json?token=");
            builder.append(sessionManager.getAccessToken());


            apiRequestQueue = NetworkManager.getInstance(this);
            // Method 1 is Volley's POST with the built JSON as body. On success, the rows are
            // cleared and loadComplaintDetails fetches the complaint again, so the new comment
            // appears from the server's data.
            apiRequestQueue.sendJsonRequest("POST_COMMENT_TAG", 1, builder.toString(), jsonObject, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    JSONObject responseOb = (JSONObject) response;
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    String responseText = "" + responseOb;

               // Clearing here empties the comment area while the reload is in flight;
               // loadComplaintDetails clears it again before adding rows.
               commentContainer.removeAllViews();
                   loadComplaintDetails();


                }
            }, this);

        } else {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AppUtils.showToast(this, this.getResources().getString(R.string.internet_connection_error));
        }
    }


    /**
     * Reached through the UpdateListener handed to the status dialog; a status change is shown by
     * reloading the whole complaint.
     */
    @Override
    public void onUpdate() {
        loadComplaintDetails();
    }

    /** The ticket as loaded; the resident's HelpDeskDetailViewActivity keeps it to offer reopen. */
    public void onComplaintLoaded(Complaint complaint) {
    }

    /**
     * Handles replies for requests sent with this activity as listener, which are the category and
     * staff lookups from onCreate. The branch is chosen first by apiRequestQueue.jsonRequest.p
     * equalling "PUT_ISSUE_TYPE", then by the first key found among "society_staffs", "statuses",
     * "complaint_comments" and "issue_types". A reply with none of these changes nothing.
     */
    @Override
    public void onResponse(Object response) {
        JSONObject responseObj = (JSONObject) response;

        try {
            String responseText = "" + responseObj;
            Gson se = new Gson();
            if (apiRequestQueue.jsonRequest.p.equals("PUT_ISSUE_TYPE")) {
                issueTypeText.setVisibility(View.VISIBLE);
                issueTypeText.setText(null);
            } else if (responseObj.has("society_staffs")) {
                SocietyStaffAssign user = se.fromJson(responseObj.toString(), SocietyStaffAssign.class);
                // The whole reply becomes one SocietyStaffAssign, not one entry per staff member.
                staffList.add(user);
            } else if (responseObj.has("statuses")) {
                try {
                    HelpDeskAll statuses = se.fromJson(responseObj.toString(), HelpDeskAll.class);
                    statusList.add(statuses);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (responseObj.has("complaint_comments")) {

                if (responseObj.getJSONArray("complaint_comments").length() > 0) {

                    for (int i = 0; i < responseObj.getJSONArray("complaint_comments").length(); i++) {
                        ComplaintComment complaintComment = se.fromJson(responseObj.getJSONArray("complaint_comments").
                                getJSONObject(i).toString(), ComplaintComment.class);
                        comments.add(complaintComment);
                    }

                    for (int i = 0; i < comments.size(); i++) {


                    }

                } else {
                    // An empty comments array only shows the empty-state message.
                    errorMsgText.setVisibility(View.VISIBLE);

                }


            } else if (responseObj.has("issue_types")) {
                try {
                    JSONArray issueTypeArray = responseObj.getJSONArray("issue_types");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        } catch (
                Exception e) {
            // The outer catch only prints the stack trace, so a reply that fails to parse leaves
            // entries already in the lists in place.
            e.printStackTrace();
        }
    }

    /**
     * Shared by every request here, including the complaint fetch and the comment post, so this is
     * where the progress dialog closes on failure before AppHelper reports the error.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        AppHelper.showRequestError(getApplication(), error);
    }

    /**
     * super.onBackPressed runs first; the rest decides whether AdminActivity is also started at
     * position 0 under "My Helpdesk" with CLEAR_TOP. A flag of "true" always opens it. Any other
     * flag, or none, opens it only when openAdminOnBack is set, clearing that flag; otherwise
     * finish() is called.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (notificationFlag != null) {
            if (notificationFlag.equals("true")) {
                Intent i = new Intent(PendingComplaintsDetailViewActivity.this, AdminActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("AdminActivityPosition", 0);
                i.putExtra("moduleName", "My Helpdesk");
                startActivity(i);
            } else {

                if (openAdminOnBack) {
                    openAdminOnBack = false;
                    Intent i = new Intent(PendingComplaintsDetailViewActivity.this, AdminActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("AdminActivityPosition", 0);
                    i.putExtra("moduleName", "My Helpdesk");
                    startActivity(i);
                } else {
                    finish();
                }
            }
        } else {
            if (openAdminOnBack) {
                openAdminOnBack = false;
                Intent i = new Intent(PendingComplaintsDetailViewActivity.this, AdminActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("AdminActivityPosition", 0);
                i.putExtra("moduleName", "My Helpdesk");
                startActivity(i);
            } else {
                finish();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow follows the same path as the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mImageAttachment:
                Intent intent = new Intent(getApplicationContext(), ShowImage.class);
                String imagUrl = null;

                intent.putExtra("imageUrlString", imagUrl);
                startActivity(intent);
                break;
            // AddCommentFragment receives the "Admin" flag and this activity as commentApi;
            // onValuesChosen here is the ValuesListener method that posts a comment.
            case R.id.addCommentTXT:
                Bundle bundle = new Bundle();
                bundle.putBoolean("Admin", true);
                AddCommentFragment addCommentFragment = new AddCommentFragment();
                addCommentFragment.setArguments(bundle);
                addCommentFragment.commentApi = this;
                addCommentFragment.show(getSupportFragmentManager(), "Show");
                break;

            // The staff and status lists hold whatever lookup replies have arrived by the time of
            // the tap, so they can still be empty; this activity, an UpdateListener, is set as
            // listAdapter.
            case R.id.updateHepdeskStatus:
                Bundle complaintBundle = new Bundle();
                complaintBundle.putParcelableArrayList("Society Staff", staffList);
                complaintBundle.putParcelableArrayList("HelpdeskAll", statusList);
                complaintBundle.putString("complaint_id", complaintId);
                complaintBundle.putString("user_id", String.valueOf(userId));
                ComplaintUpdateDialog complaintUpdateDialog = new ComplaintUpdateDialog();
                complaintUpdateDialog.setArguments(complaintBundle);
                complaintUpdateDialog.listAdapter = this;
                complaintUpdateDialog.show(getSupportFragmentManager(), "Show");
                break;
        }
    }

    /**
     * Closing the dialog here and in onStop keeps it from staying on screen after the activity
     * leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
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
}
