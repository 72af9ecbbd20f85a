/*
 * Shows one event to an admin. onCreate binds the views, removes a stored notification row when
 * the screen was opened from a notification, and requests the event JSON. onResponse fills the
 * texts, counts, attachment strip, feedback list and the RSVP and like lists from that reply.
 * Those lists are state shared with onClick, which opens dialogs over them, builds share intents
 * from the rendered texts, or asks for confirmation before rejectEvent sends the reject request.
 * Both requests report back to this activity as their Volley listener, so onResponse and
 * onErrorResponse handle either reply. progressDialog is shown before each request and dismissed
 * on reply, error, pause or stop.
 */
package com.lorvarel.SunteckReality.Admin.Event.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.admin.event.listeners.EventImageTarget;
import app.listeners.UpdateListener;
import app.listeners.callbacks.RemoveListener;
import app.database.dao.NotificationDao;
import app.database.dao.NotificationItem;
import app.lib.main.common.dialog.PreviewDialog;
import app.lib.main.common.network.RequestHelper;
import app.lib.main.common.session.SessionManager;
import app.lib.main.common.util.CommonUtils;
import app.photo.DividerItemDecoration;
import app.photo.PermissionChecker;
import app.attachment.AttachmentAdapter;
import app.event.rsvp.list.FeedbackAdapter;
import app.util.AppHelper;
import app.util.TextHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.squareup.picasso.Picasso;
import event.feedback.EventRsvpDialog;
import event.feedback.EventFeedbackListDialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.lorvarel.SunteckReality.Admin.AdminActivity;
import com.lorvarel.SunteckReality.CommonFiles.LocalDataBase.StaffDataBase;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.EventModel.EventDocument;
import com.lorvarel.SunteckReality.model.EventModel.Feedback;
import com.lorvarel.SunteckReality.model.EventModel.GoingList;
import com.lorvarel.SunteckReality.model.EventModel.LikedUser;
import com.lorvarel.SunteckReality.model.EventModel.MaybeList;
import com.lorvarel.SunteckReality.model.EventModel.NotGoingList;

import d.c.a.b_2;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Admin view of a single event: fetches the event named by the "event_id" extra, renders it in onResponse,
 * and offers attachment preview, attendee and like lists, sharing, and rejection.
 */
public class AdminEventDetailActivity extends AppCompatActivity implements Response.ErrorListener, RemoveListener, Response.Listener, View.OnClickListener, UpdateListener {
    /**
     * Created in onCreate before any request is sent; onResponse, onErrorResponse, onPause and
     * onStop all call isShowing on it, so it must be assigned before any of them can run.
     */
    public Dialog progressDialog;

    /**
     * Supplies the session key that TextHelper.appendKeyWithSuffix writes into the event and
     * reject URLs, and the society id for the event URL.
     */
    public SessionManager userSession;

    /**
     * Bound in onCreate; onResponse fills them or hides them when the matching JSON array is
     * missing or empty.
     */
    public TextView goingHeadingText, feedbackHeadingText, moreFeedbacksText;
    public TextView descriptionText, dateText, timeText, locationText, statusText, descriptionInsideCardText, maybeCountText;
    /**
     * Enabled only when the reply's total_likes is above zero; a click opens the liked-users
     * dialog.
     */
    public RelativeLayout likeView;
    /**
     * goingLayout is hidden when going_list is missing or empty; a click on it opens the RSVP
     * dialog with all three attendance lists.
     */
    public LinearLayout shareView, goingLayout;
    /**
     * extraGoingCountText shows "+n" for going entries beyond the six avatar slots;
     * noAttachmentText replaces the attachment strip when there are no documents.
     */
    public TextView goingCountText, extraGoingCountText,noAttachmentText;
    public TextView notGoingCountText;
    public TextView totalLikesText;
    /**
     * Hidden once the reply's status is "Rejected"; a click asks for confirmation before
     * rejectEvent runs.
     */
    public TextView rejectView;
    public Toolbar toolbar;

    /**
     * Used to send the event request from onCreate; rejectEvent fetches the RequestHelper instance
     * again from the context it is given.
     */
    public RequestHelper apiRequest;
    public RecyclerView attachmentRecyclerView, feedbackRecyclerView;
    public ImageView likeImage;
    /**
     * Avatar slots filled in order from the first six going entries; a slot with no matching entry
     * is hidden.
     */
    public ImageView goingImageOne, goingImageTwo, goingImageThree, goingImageFour, goingImageFive, goingImageSix;
    public LinearLayoutManager detailLayoutManager, feedbackLayoutManager;
    public StaffDataBase staffDataBase;
    /**
     * Hidden while the event request is in flight and made visible at the start of onResponse.
     */
    public ScrollView scrollIndicator;
    /**
     * eventId comes from the "event_id" extra and fromNotification from the "notification" extra;
     * documentUrl and fileName are taken from the first document only when it is an image.
     */
    public String eventId,documentUrl,fileName,fromNotification;

    public Bitmap previewBitmap;

    public DividerItemDecoration itemDecoration;
    public FeedbackAdapter feedbackAdapter;

    /**
     * Rebuilt from the reply's "documents" array. It backs AttachmentAdapter and PreviewDialog,
     * and share attaches an image only while it is non-empty.
     */
    public ArrayList<EventDocument> documents;
    /**
     * The feedback, RSVP and like lists are cleared and refilled on each rendered reply. Dialogs
     * receive them when clicked, so before the first reply they are empty.
     */
    public ArrayList<Feedback> feedbacks;
    public ArrayList<GoingList> goingList;
    public ArrayList<NotGoingList> notGoingList;
    public ArrayList<MaybeList> maybeList;
    public ArrayList<LikedUser> likedUsers;

    /**
     * Checked before sharing; without write permission the share click only asks for it.
     */
    public PermissionChecker connectionHelper;
    public AttachmentAdapter attachmentAdapter;
    /**
     * Share sends an image stream only when this is non-null and documents is non-empty; otherwise
     * it sends text alone.
     */
    public Uri shareUri;
    /**
     * Callback from AttachmentAdapter, which gets this activity as its listener. Only a tap on the
     * attachmentImages view acts: it opens PreviewDialog with every document and the tapped
     * position, so the preview starts at that item.
     */
    @Override
    public void onRemove(View view, int position) {
        if (view.getId() == R.id.attachmentImages) {
            PreviewDialog previewDialogFragment = new PreviewDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("EVENT_DOCUMENT", documents);
            bundle.putInt("item_position", position);
            previewDialogFragment.setArguments(bundle);
            previewDialogFragment.show(getSupportFragmentManager(), "PreviewDialog");
        }
    }

    /**
     * Does nothing when context is null; with AppHelper.isNetworkAvailable false it only shows the connection error,
     * otherwise it shows progress and sends "RejectEvent" with a null body to this activity's
     * callbacks.
     */
    public void rejectEvent(Context context, JSONObject object, String url) {
        if (context != null) {
            if (AppHelper.isNetworkAvailable(context)) {
                progressDialog.show();

                String jsonString = null;

                // The reply goes to onResponse like the event reply. onResponse only renders when
                // the JSON has both "id" and "user_society_id"; any other reply just dismisses
                // progress and shows the scroll view.
                RequestHelper.getInstance(context).sendRequest("RejectEvent", 0, url, jsonString, this, this);
            } else {
                TextHelper.toastResource(context, R.string.internet_connection_error, context);

            }
        }
    }


    /**
     * From a notification there may be no list screen beneath this one, so AdminActivity is
     * started with CLEAR_TOP and extras asking for position 2 and module "My Events". Otherwise
     * the activity finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (fromNotification != null && fromNotification.equals("true")) {
            Intent intent = new Intent(AdminEventDetailActivity.this, AdminActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("AdminActivityPosition", 2);
            intent.putExtra("moduleName", "My Events");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }
    }


    /**
     * Every listener set in onCreate routes here; the view id picks the action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the feedback dialog with the "FeedBackList" tag and the full feedbacks list.
            // It is reachable only while moreFeedbacksText is visible, which needs three or more
            // feedbacks.
            case R.id.mEventMoreFeedbacks:
                EventFeedbackListDialog feedbackListDialog = new EventFeedbackListDialog();
                Bundle bundle = new Bundle();
                bundle.putString("TAG", "FeedBackList");
                bundle.putParcelableArrayList("FeedbackList", feedbacks);
                feedbackListDialog.setArguments(bundle);
                feedbackListDialog.show(getSupportFragmentManager(), "Show");
                break;
            // All three RSVP lists go to one dialog; they are empty until onResponse has filled them.
            case R.id.mEventGoingLayout:
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                EventRsvpDialog editNameDialogFragment = new EventRsvpDialog();
                Bundle bundle1 = new Bundle();
                bundle1.putParcelableArrayList("GoingList", goingList);
                bundle1.putParcelableArrayList("NotGoingList", notGoingList);
                bundle1.putParcelableArrayList("MayBeList", maybeList);

                editNameDialogFragment.setArguments(bundle1);
                editNameDialogFragment.show(fragmentTransaction, "dialog");
                break;
            // Reachable only while likeView is enabled, which needs total_likes above zero; the
            // dialog gets likedUsers under the "LikedList" tag.
            case R.id.mEventLikeView:
                EventFeedbackListDialog likedDetailDialogFragment = new EventFeedbackListDialog();
                Bundle bundle2 = new Bundle();
                bundle2.putString("TAG", "LikedList");
                bundle2.putParcelableArrayList("Likedlist", likedUsers);

                likedDetailDialogFragment.setArguments(bundle2);
                likedDetailDialogFragment.show(getSupportFragmentManager(), "Show");
                break;
            case R.id.mEventShareView:
                // Without permission nothing is shared, and the user has to tap share again after
                // granting.
                if (!connectionHelper.canWriteExternalStorage()) {
                    connectionHelper.requestExternalStorageWrite();
                } else {
                    // An image share needs both a parsed document list and a shareUri; if either
                    // is missing, control falls to the text-only branch.
                    if (documents.size() > 0 && shareUri != null) {
                        // Built from the rendered texts, which already carry their own labels. For
                        // an event named "Meet" at "Hall", the message begins "Meet.\nEvent
                        // Location:Location : Hall.".
                        String shareMessage = descriptionText.getText().toString() + ".\nEvent Location:" +
                                locationText.getText().toString() + ".\n\nEvent Date:" + dateText.getText().toString() + ".\n\nEvent Time:" + timeText.getText().toString() + ".";
                        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
                        // The read and write grants let the receiving app open shareUri, and
                        // NEW_TASK lets the chooser start the target in its own task.
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(shareIntent, "Share Image"));
                    } else {
                        // Same message as the image branch, sent as plain text with no stream.
                        String shareMessage = descriptionText.getText().toString() + ".\nEvent Location:" + locationText.getText().toString() + ".\n\nEvent Date:" + dateText.getText().toString() + ".\n\nEvent Time:" + timeText.getText().toString() + ".";
                        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                        startActivity(Intent.createChooser(shareIntent, "Share Image"));

                    }
                }
                break;
            case R.id.rejectView:

                // The reject URL is the deny endpoint, then "?token=", then the session key, then
                // "&id=", then eventId.
                StringBuilder rejectUrlBuilder = TextHelper.newBuilderFrom("https://www.portal.example/deny_events.json?token=");
                TextHelper.appendKeyWithSuffix(userSession, rejectUrlBuilder, "&id=");
                final String url = rejectUrlBuilder.append(eventId).toString();

                // Nothing is sent until the user confirms. url is final so the anonymous Yes
                // listener can capture it.
                AlertDialog.Builder alert = new AlertDialog.Builder(AdminEventDetailActivity.this, R.style.DialogeTheme);
                final AlertDialog alertDialog;
                alert.setMessage("Are you sure you want to disable this event ? ");

                alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The body object is null, and the reply arrives in onResponse.
                        rejectEvent(AdminEventDetailActivity.this, null, url);
                    }
                });
                alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog = alert.create();
                alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                alertDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Views and lists are set up before the request is sent, so onResponse always finds them
     * bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_event_detail);
        staffDataBase = StaffDataBase.getInstance(this);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView toolbarTitleTXT = findViewById(R.id.toolbarTitleTXT);
        toolbarTitleTXT.setText("Event Detail");

        userSession = new SessionManager(this);
        apiRequest = RequestHelper.getInstance(this);
        connectionHelper = new PermissionChecker(this);
        // The lists start empty rather than null, so the dialogs and the share branch work even if
        // no reply has been rendered yet.
        documents = new ArrayList<>();
        feedbacks = new ArrayList<>();
        goingList = new ArrayList<>();
        notGoingList = new ArrayList<>();
        maybeList = new ArrayList<>();
        likedUsers = new ArrayList<>();
        ArrayList<String> photos = new ArrayList<>();
        progressDialog = CommonUtils.getProgressDialog(this);

        descriptionText = (TextView) findViewById(R.id.mEventDescription);
        dateText = (TextView) findViewById(R.id.mEventdateFromTo);
        timeText = (TextView) findViewById(R.id.mEventTimeFromTo);
        locationText = (TextView) findViewById(R.id.mEventLocation);
        statusText = (TextView) findViewById(R.id.mEventStatus);
        shareView = (LinearLayout) findViewById(R.id.mEventShareView);
        descriptionInsideCardText = (TextView) findViewById(R.id.mEventDescriptionInsideCard);
        maybeCountText = findViewById(R.id.mEventMayBeCount);
        goingCountText = findViewById(R.id.mEventGoingCount);
        notGoingCountText = findViewById(R.id.mEventNotGoingCount);
        likeView = (RelativeLayout) findViewById(R.id.mEventLikeView);
        totalLikesText = (TextView) findViewById(R.id.mEventTotallikes);
        likeImage = findViewById(R.id.mEventLikeImageView);
        attachmentRecyclerView = findViewById(R.id.mRecyclerView);
        goingImageOne = findViewById(R.id.mEventGoingOne);
        goingImageTwo = findViewById(R.id.mEventGoingTwo);
        goingImageThree = findViewById(R.id.mEventGoingThree);
        goingImageFour = findViewById(R.id.mEventGoingFour);
        goingImageFive = findViewById(R.id.mEventGoingFive);
        goingImageSix = findViewById(R.id.mEventGoingSix);
        extraGoingCountText = findViewById(R.id.mEventNoOfGoingCount);
        moreFeedbacksText = findViewById(R.id.mEventMoreFeedbacks);
        goingHeadingText = findViewById(R.id.mEventGoingHeading);
        feedbackHeadingText = findViewById(R.id.mEventFeedbackHeading);
        goingLayout = findViewById(R.id.mEventGoingLayout);
        feedbackRecyclerView = findViewById(R.id.mRecyclerViewFeedback);
        noAttachmentText = findViewById(R.id.mEventNoAttcahment);
        scrollIndicator = findViewById(R.id.scrollIndicatorDown);
        rejectView = findViewById(R.id.rejectView);

        // The orientation is then set to horizontal, so attachments scroll sideways whatever the
        // constructor was given.
        detailLayoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
        detailLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        attachmentRecyclerView.setLayoutManager(detailLayoutManager);

        // The feedback list stays vertical, and the divider is drawn along that same orientation.
        feedbackLayoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
        feedbackLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        itemDecoration = new DividerItemDecoration(this, feedbackLayoutManager.getOrientation());
        feedbackRecyclerView.setLayoutManager(feedbackLayoutManager);
        feedbackRecyclerView.addItemDecoration(itemDecoration);

        // All five clickable views share the one onClick switch.
        moreFeedbacksText.setOnClickListener(this);
        likeView.setOnClickListener(this);
        rejectView.setOnClickListener(this);
        goingLayout.setOnClickListener(this);
        shareView.setOnClickListener(this);

        // Without extras nothing is queried or requested, eventId stays null, and the layout keeps
        // its default contents.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            eventId = bundle.getString("event_id");
            fromNotification = getIntent().getExtras().getString("notification");

            c.y.a.a_2 staffDataBaseQuery;

            NotificationDao feedBackDatabase;
            // The SQL selects at most one NotificationDatabase row whose event_id matches; eventId
            // is the only entry in the argument array, one for the single ? placeholder.
            staffDataBaseQuery = new c.y.a.a_2("SELECT * From NotificationDatabase WHERE event_id = ? LIMIT 1", new Object[]{eventId});
            feedBackDatabase = staffDataBase.getStaffDao();

            // item can be null when no stored notification matches, so the deletion below checks
            // it first.
            NotificationItem item = feedBackDatabase.getSecondMatch(staffDataBaseQuery);

            String dataBase = item + "";

            // Opened from a notification: remove the stored notification for this event
            if (fromNotification != null && fromNotification.equals("true")) {
                if (item != null) {
                    staffDataBase.getStaffDao().deleteById(item.id);
                }
            }


            // The URL carries the event id in the path, then token and society_id, and side=admin;
            // the reply arrives in onResponse under the "EVENT_DATA" tag, and the scroll view stays hidden
            // until onResponse makes it visible.
            StringBuilder eventDataUrlBuilder = new StringBuilder("https://www.portal.example/new_event/" + eventId + ".json?" + "&token=");
            TextHelper.appendKeyWithSuffix(userSession, eventDataUrlBuilder, "&society_id=");
            // The finished URL carries the event id in the path, then "?&token=" with the session
            // key, then "&society_id=" with the society id, then "&side=admin".
            String eventDataUrl = eventDataUrlBuilder.append(userSession.getSocietyId()).append("&side=admin").toString();

            String eventString = null;
            // With AppHelper.isNetworkAvailable false no request is sent; the connection error is shown and the scroll
            // view stays hidden.
            if (AppHelper.isNetworkAvailable(AdminEventDetailActivity.this)) {
                progressDialog.show();
                // The scroll view is hidden so the layout, with empty texts and default counts,
                // stays out of sight until onResponse fills it.
                scrollIndicator.setVisibility(View.GONE);
                apiRequest.sendRequest("EVENT_DATA", 0, eventDataUrl, eventString, this, this);
            } else {
                CommonUtils.showMessage(this, getResources().getString(R.string.internet_connection_error));
            }
        }
    }


    /**
     * The toolbar's home arrow goes through onBackPressed, so the notification case returns to
     * AdminActivity the same way the back key does.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Handles both the event reply and the reject reply, telling them apart only by the keys
     * checked below. Any JSONException, such as a missing key, stops rendering at that point and
     * leaves the fields already set in place.
     */
    @Override
    public void onResponse(Object response) {
        JSONObject object = (JSONObject) response;
        String finalResponse = object.toString();

        // Dismissed first, so progress ends even if parsing throws.
        if (progressDialog.isShowing()) progressDialog.dismiss();

        try {
            // Shown for every reply, including replies that do not pass the key check below.
            scrollIndicator.setVisibility(View.VISIBLE);
            if (object.has("id") && object.has("user_society_id")) {
                Gson gson = new Gson();

                descriptionText.setText(object.getString("event_name"));

                // from_time and to_time are each formatted twice, once as a date and once as a
                // time, and each pair is joined as "from To to".
                String dateFrom = CommonUtils.formatDate(object.getString("from_time"));
                String dateTo = CommonUtils.formatDate(object.getString("to_time"));
                String fromToDate = dateFrom + " To " + dateTo;
                String timeFrom = CommonUtils.formatTime(object.getString("from_time"));
                String timeTo = CommonUtils.formatTime(object.getString("to_time"));
                String fromToTime = timeFrom + " To " + timeTo;

                dateText.setText("Event Date : " + fromToDate);
                timeText.setText("Event Time : " + fromToTime);
                locationText.setText("Location : " + object.getString("event_at"));
                goingCountText.setText(object.getString("going"));
                notGoingCountText.setText(object.getString("not_going"));
                maybeCountText.setText(object.getString("maybe"));


                // The icon shows whether is_liked is true; total_likes is written in both cases.
                if (object.getBoolean("is_liked")) {
                    likeImage.setImageResource(R.drawable.like_active);
                    totalLikesText.setText(String.valueOf(object.getInt("total_likes")));
                } else {
                    likeImage.setImageResource(R.drawable.like_inactive);
                    totalLikesText.setText(String.valueOf(object.getInt("total_likes")));
                }
                // With zero likes the view is disabled, so the liked-users dialog cannot open on
                // an empty list.
                if (object.getInt("total_likes") > 0)
                    likeView.setEnabled(true);
                else
                    likeView.setEnabled(false);


                // shared 1 shows "SHARED" and 0 shows "GENERAL"; any other value leaves the text
                // as it was.
                if (object.getInt("shared") == 1) {
                    statusText.setText("SHARED");
                } else if (object.getInt("shared") == 0) {
                    statusText.setText("GENERAL");
                }

                if (object.getInt("shared") == 1) {
                    statusText.setText("SHARED");
                } else if (object.getInt("shared") == 0) {
                    statusText.setText("GENERAL");
                }
                // A rejected event overrides the status text and background, and hides rejectView
                // so it cannot be rejected again from this screen.
                if ((object.getString("status") != null) && object.getString("status").equals("Rejected")) {
                    statusText.setBackground(getResources().getDrawable(R.drawable.event_rejected_background));
                    statusText.setText("REJECTED");
                    rejectView.setVisibility(View.GONE);
                }
                descriptionInsideCardText.setText(object.getString("description"));

                // A missing or empty "documents" array takes the else branch, which hides the
                // strip and shows the no-attachment text.
                if (object.has("documents") && object.getJSONArray("documents").length() > 0) {
                    JSONArray documentArray = object.getJSONArray("documents");
                    EventDocument eventDocument;

                    // Cleared so a second rendered reply replaces the documents instead of
                    // appending to them.
                    if (documents.size() > 0) documents.clear();

                    for (int i = 0; i < documentArray.length(); i++) {
                        documentArray.length();
                        eventDocument = gson.fromJson(documentArray.getJSONObject(i).toString(), EventDocument.class);
                        documents.add(eventDocument);
                    }
                    if (documents.size() > 0) {
                        // Only the first document's type is checked. For a jpeg, jpg or png, its
                        // URL becomes documentUrl, and the last path segment becomes fileName, so
                        // a path ending "/files/photo.png" gives "photo.png".
                        if (documents.get(0).getDoctype().equals("image/jpeg") ||
                                documents.get(0).getDoctype().equals("image/jpg") ||
                                documents.get(0).getDoctype().equals("image/png")) {
                            Uri uri = Uri.parse(documents.get(0).getDocument());
                            documentUrl = documents.get(0).getDocument();
                            String finalFilePath = uri.getPath();
                            fileName = new File(finalFilePath).getName();

                        }
                    }
                    // documentUrl is loaded as a Bitmap into a EventImageTarget built on this
                    // activity.
                    RequestBuilder<Bitmap> sharelink = Glide.with(this).asBitmap();
                    // documentUrl keeps its earlier value, null on the first load, when the first
                    // document is not one of those image types.
                    sharelink.load(documentUrl);
                    sharelink.into(new EventImageTarget(this));
                    documents.size();
                    // The adapter gets this activity as its listener, which is how attachment taps
                    // reach onRemove.
                    attachmentAdapter = new AttachmentAdapter(this, documents, this);
                    attachmentRecyclerView.setAdapter(attachmentAdapter);
                    attachmentAdapter.notifyDataSetChanged();
                } else {
                    attachmentRecyclerView.setVisibility(View.GONE);
                    noAttachmentText.setVisibility(View.VISIBLE);
                }

                // Cleared before the check, so a reply without feedbacks also empties the list
                // passed to the feedback dialog.
                feedbacks.clear();
                if (object.has("feedbacks") && object.getJSONArray("feedbacks").length() > 0) {

                    JSONArray feedbackarray = object.getJSONArray("feedbacks");
                    int length = feedbackarray.length();
                    Feedback myfeedbackEvent;
                    for (int i = 0; i < feedbackarray.length(); i++) {
                        myfeedbackEvent = gson.fromJson(feedbackarray.getJSONObject(i).toString(), Feedback.class);
                        feedbacks.add(myfeedbackEvent);
                    }
                    // With two or fewer feedbacks the "more" link is hidden. With three or more it
                    // stays, and both branches give the adapter the full list.
                    if (feedbacks.size() <= 2) {
                        moreFeedbacksText.setVisibility(View.GONE);
                        feedbackAdapter = new FeedbackAdapter(AdminEventDetailActivity.this, feedbacks, false);
                        feedbackRecyclerView.setAdapter(feedbackAdapter);
                    } else {
                        feedbackAdapter = new FeedbackAdapter(AdminEventDetailActivity.this, feedbacks, false);
                        feedbackRecyclerView.setAdapter(feedbackAdapter);
                    }
                } else {
                    // With no feedbacks, the heading, the list and the "more" link are all hidden.
                    feedbackHeadingText.setVisibility(View.GONE);
                    feedbackRecyclerView.setVisibility(View.GONE);
                    moreFeedbacksText.setVisibility(View.GONE);
                }

                goingList.clear();
                if (object.has("going_list") && object.getJSONArray("going_list").length() > 0) {
                    JSONArray goingListArray = object.getJSONArray("going_list");
                    GoingList mygoingList;
                    int length = goingListArray.length();
                    String goingCount;
                    for (int i = 0; i < goingListArray.length(); i++) {
                        mygoingList = gson.fromJson(goingListArray.getJSONObject(i).toString(), GoingList.class);
                        goingList.add(mygoingList);
                    }

                    if (goingList.size() != 0) {
                        // Entries past six are shown as a count. For example, nine going gives
                        // "+3" and six avatars, while four going hides the count text and slots
                        // five and six.
                        if (goingList.size() > 6) {
                            goingCount = String.valueOf(goingList.size() - 6);

                            extraGoingCountText.setText("+" + goingCount);
                        } else {
                            extraGoingCountText.setVisibility(View.GONE);
                        }

                        // Slot n is loaded when there are at least n entries and hidden otherwise;
                        // each image is fetched by Picasso from the entry's getRImg URL.
                        if (goingList.size() >= 1) {
                            Picasso.get().load(goingList.get(0).getRImg()).into(goingImageOne);
                        } else {
                            goingImageOne.setVisibility(View.GONE);
                        }
                        if (goingList.size() >= 2) {
                            Picasso.get().load(goingList.get(1).getRImg()).into(goingImageTwo);
                        } else {
                            goingImageTwo.setVisibility(View.GONE);
                        }
                        if (goingList.size() >= 3) {
                            Picasso.get().load(goingList.get(2).getRImg()).into(goingImageThree);
                        } else {
                            goingImageThree.setVisibility(View.GONE);
                        }
                        if (goingList.size() >= 4) {
                            Picasso.get().load(goingList.get(3).getRImg()).into(goingImageFour);
                        } else {
                            goingImageFour.setVisibility(View.GONE);
                        }
                        if (goingList.size() >= 5) {
                            Picasso.get().load(goingList.get(4).getRImg()).into(goingImageFive);
                        } else {
                            goingImageFive.setVisibility(View.GONE);
                        }
                        if (goingList.size() >= 6) {
                            Picasso.get().load(goingList.get(5).getRImg()).into(goingImageSix);
                        } else {
                            goingImageSix.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // With no going entries, the heading and goingLayout are hidden; goingLayout
                    // is the click target that opens the RSVP dialog.
                    goingHeadingText.setVisibility(View.GONE);
                    goingLayout.setVisibility(View.GONE);
                }

                NotGoingList mynotgoingList;
                // This list only feeds the RSVP dialog; the not-going number shown on screen comes
                // from the separate "not_going" value.
                notGoingList.clear();
                if (object.has("not_going_list") && object.getJSONArray("not_going_list").length() > 0) {
                    JSONArray notgoingListArray = object.getJSONArray("not_going_list");
                    for (int i = 0; i < notgoingListArray.length(); i++) {
                        mynotgoingList = gson.fromJson(notgoingListArray.getJSONObject(i).toString(), NotGoingList.class);
                        notGoingList.add(mynotgoingList);
                    }
                }
                // Same as the not-going list: it feeds the dialog, while the maybe count shown on
                // screen comes from "maybe".
                maybeList.clear();
                if (object.has("maybe_list") && object.getJSONArray("maybe_list").length() > 0) {
                    JSONArray maybeListArray = object.getJSONArray("maybe_list");
                    MaybeList myMaybeListlist;
                    for (int i = 0; i < maybeListArray.length(); i++) {
                        myMaybeListlist = gson.fromJson(maybeListArray.getJSONObject(i).toString(), MaybeList.class);
                        maybeList.add(myMaybeListlist);
                    }
                }

                LikedUser myLikedListUsers;
                // Cleared and refilled for the liked-users dialog; the like count shown comes from
                // total_likes, not from this list's size.
                likedUsers.clear();
                if (object.has("liked_users") && object.getJSONArray("liked_users").length() > 0) {
                    JSONArray jsonArray = object.getJSONArray("liked_users");
                    int length = jsonArray.length();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        myLikedListUsers = gson.fromJson(jsonArray.getJSONObject(i).toString(), LikedUser.class);
                        likedUsers.add(myLikedListUsers);
                    }
                }
            }
        } catch (Exception e) {
            // The exception is only printed, so a partly rendered screen is left as it is with no
            // message to the user.
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdate() {

    }

    /**
     * Failed requests also close the progress dialog, then the error is passed to AppHelper.showRequestError.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        AppHelper.showRequestError(AdminEventDetailActivity.this, error);

    }

    /**
     * Dismissing here keeps the dialog from staying attached to a stopped window. A later reply
     * still reaches onResponse, which checks isShowing before dismissing.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Same dismissal as onStop. Because it already happens on pause, progress disappears as soon
     * as another screen covers this one, even while a request is still pending.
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
        b_2.b("Event Detail");

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
