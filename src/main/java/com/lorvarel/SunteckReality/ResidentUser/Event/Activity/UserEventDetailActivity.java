/*
 * Shows one event to a resident. onCreate binds the views, reads the event id and the notification
 * flag from the intent extras, deletes a matching stored notification when the screen was opened
 * from one, and calls loadEventData. The reply to that request reaches onResponse, which fills in
 * the dates, counts, like state, attachments, feedback and RSVP buttons. Taps arrive in onClick,
 * which sends like and RSVP requests through the shared NetworkManager, with this activity as both
 * the success and the error listener; an RSVP reply re-highlights the buttons and reloads the
 * event. The documents list and the liked, rsvpStatus and rsvpChanged fields are shared by the
 * reply handler, the click handler and onBackPressed, which uses rsvpChanged and the notification
 * flag to choose where back leads.
 */
package com.lorvarel.SunteckReality.ResidentUser.Event.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.CommonFiles.LocalDataBase.StaffDataBase;
import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.model.EventModel.EventDocument;

import app.util.TextHelper;
import app.photo.AppUtils;
import app.photo.PermissionChecker;
import app.prefs.AppPrefs;
import app.network.NetworkManager;
import app.listeners.UpdateListener;
import app.listeners.callbacks.RemoveListener;
import app.listeners.callbacks.PairSelectedListener;
import app.attachment.AttachmentAdapter;
import app.event.rsvp.image.EventImageTarget;
import app.database.dao.NotificationItem;
import app.database.dao.NotificationDaoImpl;
import event.feedback.EventFeedbackDialog;
import app.documents.PreviewDialogFragment;
import com.google.gson.Gson;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event detail screen for a resident. Three request tags share the one response handler onResponse(), which
 * tells the replies apart by which keys each JSON reply carries.
 */
public class UserEventDetailActivity extends AppCompatActivity implements RemoveListener, Response.ErrorListener, Response.Listener, View.OnClickListener, UpdateListener, PairSelectedListener {
    public TextView addFeedbackText;
    public AppPrefs session;
    /**
     * Holds the "notification" extra. Only the exact string "true" counts as opened from a
     * notification, both in onCreate and in onBackPressed; null or any other text counts as a
     * normal open.
     */
    public String fromNotification;
    public LinearLayoutManager layoutManager;
    /**
     * Set from is_liked in every event reply and every like reply. onClick reads it to choose
     * whether the next tap on the like image sends 1 or 0.
     */
    public boolean liked;
    public ImageView likeImage;
    public NetworkManager requestManager;
    public TextView rsvpHeading;
    /**
     * The RSVP codes are 1 going, 2 not going and 3 maybe, as onClick passes them to sendRsvp and
     * as updateRsvpButtons highlights them. It stays at the default 0 until a reply sets it.
     */
    public int rsvpStatus;
    /**
     * Set as soon as an RSVP request is sent, whatever its reply. onBackPressed reads and clears
     * it to decide between finishing and opening the events list.
     */
    public boolean rsvpChanged = false;
    public TextView timeText;
    public TextView totalLikes;
    public TextView yesGoingButton;
    public AttachmentAdapter attachmentAdapter;
    public RecyclerView attachmentList;
    public TextView dateText;
    /**
     * Created empty in onCreate and refilled from each event reply. onRemove passes it to the
     * preview, and onClick uses its size to choose between an image share and a text share.
     */
    public ArrayList<EventDocument> documents;
    /**
     * documentUrl and documentName are set only when the first document has one of the three image
     * doctypes. Otherwise they keep their earlier values, which are null before any image reply.
     */
    public String documentName, documentUrl;
    public TextView eventNameText;
    public StaffDataBase database;
    public TextView descriptionInCard, noAttachmentText;
    public String eventId;
    public ImageView feedbackUserImage;
    public TextView feedbackText;
    public TextView feedbackTime;
    public LinearLayout feedbackLayout;
    public RatingBar ratingBar;
    public TextView goingCount, notGoingCount, maybeCount;
    public TextView locationText;
    /**
     * The three totals are copied from the going, not_going and maybe counts of each event reply
     * and shown as text.
     */
    public int maybeTotal;
    public TextView maybeGoingButton;
    public int notGoingTotal;
    public TextView noGoingButton;
    public int goingTotal;
    /**
     * Created in onCreate before the first request. onPause and onStop also dismiss it, and every
     * dismiss checks isShowing first, so a late reply never dismisses it twice.
     */
    public Dialog progressDialog;
    public PermissionChecker permissionHelper;
    public Bitmap previewBitmap;
    public ScrollView scrollView;
    public LinearLayout shareLayout;
    public TextView statusText;
    /**
     * Used by the image share in onClick as the stream extra. This class never assigns it; it is
     * public, and EventImageTarget receives this activity.
     */
    public Uri shareUri;

    @Override
    public void onRemove(View view, int position) {
        // Only taps on the attachmentImages view open a preview. The preview gets the whole
        // documents list and the tapped position, so it can start at that item.
        if (view.getId() == R.id.attachmentImages) {
            PreviewDialogFragment previewDialog = new PreviewDialogFragment();
            Bundle args = new Bundle();
            args.putParcelableArrayList("EVENT_DOCUMENT", this.documents);
            args.putInt("item_position", position);
            previewDialog.setArguments(args);
            previewDialog.show(getSupportFragmentManager(), "PreviewDialog");
        }
    }

    /**
     * Sends the chosen RSVP code with the event id and the user's society id, under the tag "RSVP"
     * and method code 1. The reply goes to onResponse, whose rsvp/event_id branch highlights the
     * button and reloads the event. Without a network it only shows a toast and leaves rsvpChanged
     * unchanged.
     */
    public final void sendRsvp(int rsvpNumber) {
        if (AppHelper.isNetworkAvailable(this)) {
            this.rsvpChanged = true;
            StringBuilder url = TextHelper.startBuilder("https://www.portal.example/event_rsvps.json?token=");
            String requestUrl = TextHelper.appendTokenAndBuild(this.session, url);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("event_id", this.eventId);
                jsonObject.put("rsvp", rsvpNumber);
                jsonObject.put("user_society_id", this.session.getUserSocietyId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.requestManager.sendRequest("RSVP", 1, requestUrl, jsonObject, this, this);
            return;
        }
        AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
    }

    /**
     * Highlights exactly one of the three buttons with white text on the green border and resets
     * the other two to the plain border. For example, status 2 highlights not going. Any other
     * value, including the default 0, changes nothing, so the previous colours stay.
     */
    public final void updateRsvpButtons(int status) {
        if (status == 1) {
            this.yesGoingButton.setTextColor(getResources().getColor(R.color.white));
            this.yesGoingButton.setBackground(getResources().getDrawable(R.drawable.border_green));
            this.noGoingButton.setTextColor(getResources().getColor(R.color.footercolor));
            this.noGoingButton.setBackground(getResources().getDrawable(R.drawable.border_add_remove));
            this.maybeGoingButton.setTextColor(getResources().getColor(R.color.footercolor));
            this.maybeGoingButton.setBackground(getResources().getDrawable(R.drawable.border_add_remove));
        } else if (status == 2) {
            this.yesGoingButton.setTextColor(getResources().getColor(R.color.footercolor));
            this.yesGoingButton.setBackground(getResources().getDrawable(R.drawable.border_add_remove));
            this.noGoingButton.setTextColor(getResources().getColor(R.color.white));
            this.noGoingButton.setBackground(getResources().getDrawable(R.drawable.border_green));
            this.maybeGoingButton.setTextColor(getResources().getColor(R.color.footercolor));
            this.maybeGoingButton.setBackground(getResources().getDrawable(R.drawable.border_add_remove));
        } else if (status == 3) {
            this.yesGoingButton.setTextColor(getResources().getColor(R.color.footercolor));
            this.yesGoingButton.setBackground(getResources().getDrawable(R.drawable.border_add_remove));
            this.noGoingButton.setTextColor(getResources().getColor(R.color.footercolor));
            this.noGoingButton.setBackground(getResources().getDrawable(R.drawable.border_add_remove));
            this.maybeGoingButton.setTextColor(getResources().getColor(R.color.white));
            this.maybeGoingButton.setBackground(getResources().getDrawable(R.drawable.border_green));
        }
    }

    /**
     * Builds the event URL from the id, the session token and the society id, then requests it
     * under the tag EVENT_DATA with method code 0 and no body. It is called from onCreate and
     * again after every RSVP reply, so the counts and lists come back fresh from the server.
     */
    public final void loadEventData(String eventID) {
        if (AppHelper.isNetworkAvailable(this)) {
            // Shown here and dismissed in onResponse() or onErrorResponse(), whichever receives the reply.
            this.progressDialog.show();
            StringBuilder request = new StringBuilder();
            request.append("https://www.portal.example/new_event/");
            request.append("");
            request.append(eventID);
            request.append(".json?&token=");
            TextHelper.appendTokenThen(this.session, request, "&society_id=");
            String requestUrl = TextHelper.appendSocietyIdAndBuild(this.session, request);
            this.requestManager.sendRequest("EVENT_DATA", 0, requestUrl, null, this, this);
            return;
        }
        AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
    }

    @Override
    public void onResponse(Object response) {
        // The replies are told apart by their keys. An event has id, user_society_id, event_name
        // and event_type; a like reply has thing and is_liked; an RSVP reply has rsvp and
        // event_id. A reply that matches none is ignored. Any exception inside, such as a missing
        // key, is printed and stops the remaining updates partway.
        boolean upcoming;
        JSONObject jsonObject = (JSONObject) response;
        jsonObject.toString();
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        try {
            // Made visible for every reply, including like and RSVP replies, which undoes the GONE
            // set in onCreate.
            this.scrollView.setVisibility(View.VISIBLE);
            if (jsonObject.has("id") && jsonObject.has("user_society_id") && jsonObject.has("event_name") && jsonObject.has("event_type")) {
                Gson jsonMapper = new Gson();
                this.eventNameText.setText(jsonObject.getString("event_name"));
                // Dates and times come separately from from_time and to_time, each formatted on
                // its own and then joined with " To ".
                String startTimeStamp = AppUtils.formatDateSlash(jsonObject.getString("from_time")) + " To " + AppUtils.formatDateSlash(jsonObject.getString("to_time"));
                String daytime = AppUtils.formatTimeOfDaySafe(jsonObject.getString("from_time")) + " To " + AppUtils.formatTimeOfDaySafe(jsonObject.getString("to_time"));
                this.dateText.setText("Event Date : " + startTimeStamp);
                this.timeText.setText("Event Time : " + daytime);
                this.locationText.setText("Location : " + jsonObject.getString("event_at"));
                DateFormat.getDateTimeInstance().format(new Date());
                String strDate = jsonObject.getString("from_time");
                // The pattern expects a literal T, milliseconds and then a zone. A from_time that
                // fails to parse counts as not upcoming, so the RSVP row is hidden.
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSz", Locale.ENGLISH);
                new SimpleDateFormat("dd MMM", Locale.ENGLISH);
                try {
                    // True only when the start is strictly later than now. An event that has
                    // already started, or starts at this very moment, therefore gets no RSVP
                    // buttons.
                    upcoming = inputFormat.parse(strDate).after(Calendar.getInstance().getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                    upcoming = false;
                }
                this.goingTotal = jsonObject.getInt("going");
                this.notGoingTotal = jsonObject.getInt("not_going");
                this.maybeTotal = jsonObject.getInt("maybe");
                this.goingCount.setText(String.valueOf(this.goingTotal));
                this.notGoingCount.setText(String.valueOf(this.notGoingTotal));
                this.maybeCount.setText(String.valueOf(this.maybeTotal));
                if (jsonObject.getBoolean("is_liked")) {
                    this.liked = true;
                    this.likeImage.setImageResource(R.drawable.like_active);
                    this.totalLikes.setText(jsonObject.getString("total_likes"));
                } else {
                    this.liked = false;
                    this.likeImage.setImageResource(R.drawable.like_inactive);
                    this.totalLikes.setText(jsonObject.getString("total_likes"));
                }
                if (jsonObject.getString("rsvp_action") == null) {
                    this.yesGoingButton.setVisibility(View.GONE);
                    this.noGoingButton.setVisibility(View.GONE);
                    this.maybeGoingButton.setVisibility(View.GONE);
                    this.rsvpHeading.setVisibility(View.GONE);
                }
                // Shows the RSVP heading and buttons only for events that start in the future, as
                // computed above.
                if (upcoming) {
                    this.yesGoingButton.setVisibility(View.VISIBLE);
                    this.noGoingButton.setVisibility(View.VISIBLE);
                    this.maybeGoingButton.setVisibility(View.VISIBLE);
                    this.rsvpHeading.setVisibility(View.VISIBLE);
                } else {
                    this.yesGoingButton.setVisibility(View.GONE);
                    this.noGoingButton.setVisibility(View.GONE);
                    this.maybeGoingButton.setVisibility(View.GONE);
                    this.rsvpHeading.setVisibility(View.GONE);
                }
                // shared 1 reads SHARED and 0 reads GENERAL. Any other value leaves the label's
                // earlier text.
                if (jsonObject.getInt("shared") == 1) {
                    this.statusText.setText("SHARED");
                } else if (jsonObject.getInt("shared") == 0) {
                    this.statusText.setText("GENERAL");
                }
                // A Rejected status replaces the SHARED or GENERAL label and swaps the label's
                // background.
                if (jsonObject.getString("status") != null && jsonObject.getString("status").equals("Rejected")) {
                    this.statusText.setBackground(getResources().getDrawable(R.drawable.event_rejected_background));
                    this.statusText.setText("REJECTED");
                }
                this.descriptionInCard.setText(jsonObject.getString("description"));
                // A missing or empty documents array hides the list and shows the no-attachment
                // text instead.
                if (!jsonObject.has("documents") || jsonObject.getJSONArray("documents").length() <= 0) {
                    this.attachmentList.setVisibility(View.GONE);
                    this.noAttachmentText.setVisibility(View.VISIBLE);
                } else {
                    // The list is cleared before refilling because every RSVP reply reloads the
                    // event. Without the clear, each reload would append the same documents again.
                    if (this.documents.size() > 0) {
                        this.documents.clear();
                    }
                    JSONArray documentArray = jsonObject.getJSONArray("documents");
                    for (int i = 0; i < documentArray.length(); i++) {
                        // Each array element is turned back into JSON text and mapped to an
                        // EventDocument with Gson.
                        this.documents.add(jsonMapper.fromJson(documentArray.getJSONObject(i).toString(), EventDocument.class));
                    }
                    // Only the first document is examined. If it is a JPEG or PNG, its URL is kept
                    // along with its file name, the last path segment; for example, a path ending
                    // in /files/a/pic.png gives pic.png.
                    if (this.documents.size() > 0 && (this.documents.get(0).getDoctype().equals("image/jpeg")
                            || this.documents.get(0).getDoctype().equals("image/jpg")
                            || this.documents.get(0).getDoctype().equals("image/png"))) {
                        Uri uri = Uri.parse(this.documents.get(0).getDocument());
                        this.documentUrl = this.documents.get(0).getDocument();
                        String path = uri.getPath();
                        this.documentName = new File(path).getName();
                    }
                    // Loads documentUrl as a bitmap into an EventImageTarget built with this
                    // activity. This runs for any non-empty documents array, whether or not the
                    // first document was an image.
                    RequestBuilder<Bitmap> imageRequest = Glide.with(this).asBitmap();
                    imageRequest.load(this.documentUrl);
                    imageRequest.into(new EventImageTarget(this));
                    // A new adapter is built on each reply over the same documents list, with this
                    // activity as its listener.
                    this.attachmentAdapter = new AttachmentAdapter(this, this.documents, this);
                    this.attachmentList.setAdapter(this.attachmentAdapter);
                    this.attachmentAdapter.notifyDataSetChanged();
                }
                // Only the first feedback is shown, which hides the add-feedback text. A rating of
                // 0 leaves the rating bar as it was.
                if (jsonObject.has("feedbacks") && jsonObject.getJSONArray("feedbacks").length() > 0) {
                    this.addFeedbackText.setVisibility(View.GONE);
                    this.feedbackLayout.setVisibility(View.VISIBLE);
                    JSONArray feedbackArray = jsonObject.getJSONArray("feedbacks");
                    Glide.with(this).load(feedbackArray.getJSONObject(0).getString("r_image")).into(this.feedbackUserImage);
                    this.feedbackText.setText(feedbackArray.getJSONObject(0).getString("comment"));
                    this.feedbackTime.setText(AppUtils.formatShortDateWithTime(feedbackArray.getJSONObject(0).getString("created_at")));
                    if (feedbackArray.getJSONObject(0).getInt("rating") != 0) {
                        this.ratingBar.setVisibility(View.VISIBLE);
                        this.ratingBar.setRating(feedbackArray.getJSONObject(0).getInt("rating"));
                    }
                }
                // The last entry of each list decides which RSVP button is highlighted
                if (jsonObject.has("going_list") && jsonObject.getJSONArray("going_list").length() > 0) {
                    JSONArray goingArray = jsonObject.getJSONArray("going_list");
                    goingArray.length();
                    for (int i = 0; i < goingArray.length(); i++) {
                        this.rsvpStatus = goingArray.getJSONObject(i).getInt("rsvp");
                    }
                    updateRsvpButtons(this.rsvpStatus);
                }
                // The lists are read in the order going, not going, maybe. When several are
                // non-empty, the last one read decides the final highlight.
                if (jsonObject.has("not_going_list") && jsonObject.getJSONArray("not_going_list").length() > 0) {
                    JSONArray notGoingArray = jsonObject.getJSONArray("not_going_list");
                    notGoingArray.length();
                    for (int i = 0; i < notGoingArray.length(); i++) {
                        int rsvp = notGoingArray.getJSONObject(i).getInt("rsvp");
                        this.rsvpStatus = rsvp;
                        String.valueOf(rsvp);
                    }
                    updateRsvpButtons(this.rsvpStatus);
                }
                if (jsonObject.has("maybe_list") && jsonObject.getJSONArray("maybe_list").length() > 0) {
                    JSONArray maybeArray = jsonObject.getJSONArray("maybe_list");
                    maybeArray.length();
                    for (int i = 0; i < maybeArray.length(); i++) {
                        this.rsvpStatus = maybeArray.getJSONObject(i).getInt("rsvp");
                    }
                    updateRsvpButtons(this.rsvpStatus);
                }
            } else if (jsonObject.has("thing") && jsonObject.has("is_liked")) {
                if (jsonObject.getInt("is_liked") == 1) {
                    this.liked = true;
                    this.likeImage.setImageResource(R.drawable.like_active);
                    this.totalLikes.setText(jsonObject.getString("total_likes"));
                } else {
                    this.liked = false;
                    this.likeImage.setImageResource(R.drawable.like_inactive);
                    this.totalLikes.setText(jsonObject.getString("total_likes"));
                }
            } else if (jsonObject.has("rsvp") && jsonObject.has("event_id")) {
                int rsvp = jsonObject.getInt("rsvp");
                this.rsvpStatus = rsvp;
                updateRsvpButtons(rsvp);
                loadEventData(this.eventId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdate() {
    }

    @Override
    public void onBackPressed() {
        // The dispatcher's default back handling runs first, and then the destination is chosen.
        // Opened from a notification, or after an RSVP change, the screen starts MySocietyActivity
        // at position 2, My Events; otherwise it finishes.
        mOnBackPressedDispatcher.onBackPressed();
        String notification = this.fromNotification;
        if (notification == null || !notification.equals("true")) {
            if (this.rsvpChanged) {
                // Cleared before the events list is opened, so the flag does not carry into a
                // later back press.
                this.rsvpChanged = false;
                Intent intent = new Intent(this, MySocietyActivity.class);
                // 67108864 is the clear-top flag: an existing MySocietyActivity in the task is
                // brought forward and the activities above it are closed.
                intent.setFlags(67108864);
                intent.putExtra("crmItemPosition", 2);
                intent.putExtra("moduleName", "My Events");
                startActivity(intent);
            } else {
                finish();
            }
            return;
        }
        Intent intent = new Intent(this, MySocietyActivity.class);
        intent.setFlags(67108864);
        intent.putExtra("crmItemPosition", 2);
        intent.putExtra("moduleName", "My Events");
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Handles taps from the like image, the feedback text, the three RSVP buttons and the
        // share layout, all of which onCreate registers with this activity.
        switch (v.getId()) {
            case R.id.mEventAddFeedback:
                Bundle bundleFeedBack = new Bundle();
                // eventId must be a plain decimal integer here, because parseInt throws otherwise
                // and this case catches nothing.
                bundleFeedBack.putInt("id", Integer.parseInt(this.eventId));
                EventFeedbackDialog eventFeedbackDialog = new EventFeedbackDialog();
                eventFeedbackDialog.setArguments(bundleFeedBack);
                eventFeedbackDialog.eventAnalytics = this;
                eventFeedbackDialog.show(getSupportFragmentManager(), "Show");
                return;
            case R.id.mEventLikeImageView:
                // Toggles the like. It sends is_liked 1 when not currently liked and 0 when liked,
                // and the screen updates only when the reply reaches onResponse().
                if (!this.liked) {
                    if (AppHelper.isNetworkAvailable(this)) {
                        StringBuilder url = TextHelper.startBuilder("https://www.portal.example/like_things.json?token=");
                        String requestUrl = TextHelper.appendTokenAndBuild(this.session, url);
                        JSONObject jsonObject = new JSONObject();
                        JSONObject likeObject = new JSONObject();
                        try {
                            likeObject.put("thing_id", this.eventId);
                            likeObject.put("thing", "Event");
                            likeObject.put("is_liked", 1);
                            jsonObject.put("like_thing", likeObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        this.requestManager.sendRequest("Like_Event", 1, requestUrl, jsonObject, this, this);
                        return;
                    }
                    AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
                } else if (AppHelper.isNetworkAvailable(this)) {
                    StringBuilder url2 = TextHelper.startBuilder("https://www.portal.example/like_things.json?token=");
                    String requestUrl2 = TextHelper.appendTokenAndBuild(this.session, url2);
                    JSONObject jsonObject2 = new JSONObject();
                    JSONObject likeObject2 = new JSONObject();
                    try {
                        likeObject2.put("thing_id", this.eventId);
                        likeObject2.put("thing", "Event");
                        likeObject2.put("is_liked", 0);
                        jsonObject2.put("like_thing", likeObject2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    this.requestManager.sendRequest("Like_Event", 1, requestUrl2, jsonObject2, this, this);
                } else {
                    AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
                }
                return;
            // Button ids map to RSVP codes: maybe 3, not going 2 and yes 1. These are the same
            // codes that updateRsvpButtons highlights.
            case R.id.mEventMaybeGoing:
                sendRsvp(3);
                return;
            case R.id.mEventNoGoing:
                sendRsvp(2);
                return;
            case R.id.mEventShareView:
                try {
                    // Below Android 10, sharing is skipped until write permission is granted: this
                    // tap only requests it, and the user must tap again. From 10 on a share needs
                    // no storage permission, and from 13 on the platform never grants it.
                    if (Build.VERSION.SDK_INT < 29 && !this.permissionHelper.canWriteExternalStorage()) {
                        this.permissionHelper.requestExternalStorageWrite();
                    } else if (this.documents.size() > 0) {
                        // The text is built from the labels already on screen, so it repeats their
                        // prefixes. For example, the date line reads "Event Date:Event Date : "
                        // followed by the two dates.
                        String eventNotication = this.eventNameText.getText().toString() + ".\nEvent Location:" + this.locationText.getText().toString() + ".\n\nEvent Date:" + this.dateText.getText().toString() + ".\n\nEvent Time:" + this.timeText.getText().toString() + ".";
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setType("image/*");
                        shareIntent.putExtra("android.intent.extra.TEXT", eventNotication);
                        shareIntent.putExtra("android.intent.extra.STREAM", this.shareUri);
                        // 268435456 is the new-task flag; 2 and 1 are the write- and read-URI grants.
                        shareIntent.setFlags(268435456);
                        shareIntent.addFlags(2 | 1);
                        String chooserTitle = "Share Image";
                        startActivity(Intent.createChooser(shareIntent, chooserTitle));
                    } else {
                        String eventNotication2 = this.eventNameText.getText().toString() + ".\nEvent Location:" + this.locationText.getText().toString() + ".\n\nEvent Date:" + this.dateText.getText().toString() + ".\n\nEvent Time:" + this.timeText.getText().toString() + ".";
                        Intent shareIntent2 = new Intent("android.intent.action.SEND");
                        shareIntent2.setType("text/plain");
                        shareIntent2.putExtra("android.intent.extra.TEXT", eventNotication2);
                        shareIntent2.setFlags(268435456);
                        startActivity(Intent.createChooser(shareIntent2, "Share Image"));
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.mEventYesGoing:
                sendRsvp(1);
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. The session, the request manager, the documents list, the dialog and
        // every view must exist before loadEventData runs, because its reply and any click use
        // them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_event_detail);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        ((TextView) findViewById(R.id.toolbarTitleTXT)).setText("Event Details");
        this.session = new AppPrefs(this);
        this.requestManager = NetworkManager.getInstance(this);
        this.documents = new ArrayList<>();
        this.permissionHelper = new PermissionChecker(this);
        // On API 23 and above it asks for read storage permission and then write storage
        // permission at start. The results return to onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!this.permissionHelper.hasReadStoragePermission()) {
                this.permissionHelper.requestReadStoragePermission();
            }
            if (!this.permissionHelper.canWriteExternalStorage()) {
                this.permissionHelper.requestExternalStorageWrite();
            }
        }
        this.progressDialog = AppUtils.createCustomDialog(this);
        this.eventNameText = (TextView) findViewById(R.id.mEventDescription);
        this.dateText = (TextView) findViewById(R.id.mEventdateFromTo);
        this.timeText = (TextView) findViewById(R.id.mEventTimeFromTo);
        this.locationText = (TextView) findViewById(R.id.mEventLocation);
        this.statusText = (TextView) findViewById(R.id.mEventStatus);
        this.shareLayout = (LinearLayout) findViewById(R.id.mEventShareView);
        this.descriptionInCard = (TextView) findViewById(R.id.mEventDescriptionInsideCard);
        this.maybeCount = (TextView) findViewById(R.id.mEventMayBeCount);
        this.goingCount = (TextView) findViewById(R.id.mEventGoingCount);
        this.notGoingCount = (TextView) findViewById(R.id.mEventNotGoingCount);
        this.yesGoingButton = (TextView) findViewById(R.id.mEventYesGoing);
        this.noGoingButton = (TextView) findViewById(R.id.mEventNoGoing);
        this.maybeGoingButton = (TextView) findViewById(R.id.mEventMaybeGoing);
        this.rsvpHeading = (TextView) findViewById(R.id.mEventRSVPHeading);
        this.addFeedbackText = (TextView) findViewById(R.id.mEventAddFeedback);
        RelativeLayout LikePanel = (RelativeLayout) findViewById(R.id.mEventLikeView);
        this.totalLikes = (TextView) findViewById(R.id.mEventTotallikes);
        this.likeImage = (ImageView) findViewById(R.id.mEventLikeImageView);
        this.attachmentList = (RecyclerView) findViewById(R.id.mRecyclerView);
        this.noAttachmentText = (TextView) findViewById(R.id.mEventNoAttcahment);
        this.scrollView = (ScrollView) findViewById(R.id.scrollIndicatorDown);
        this.feedbackUserImage = (ImageView) findViewById(R.id.mEventFeedbackuser);
        this.feedbackText = (TextView) findViewById(R.id.mEventFeedback);
        this.feedbackTime = (TextView) findViewById(R.id.mEventFeedbackTime);
        this.ratingBar = (RatingBar) findViewById(R.id.mEventRatingBar);
        this.feedbackLayout = (LinearLayout) findViewById(R.id.mEventFeedBackLayout);
        this.layoutManager = new LinearLayoutManager(1, false);
        this.layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.attachmentList.setLayoutManager(this.layoutManager);
        this.likeImage.setOnClickListener(this);
        this.addFeedbackText.setOnClickListener(this);
        this.yesGoingButton.setOnClickListener(this);
        this.noGoingButton.setOnClickListener(this);
        this.maybeGoingButton.setOnClickListener(this);
        this.shareLayout.setOnClickListener(this);
        this.database = StaffDataBase.getInstance(this);
        // Without extras no event id is read, no notification is removed and no request is sent.
        if (getIntent().getExtras() != null) {
            this.eventId = getIntent().getExtras().getString("event_id");
            this.fromNotification = getIntent().getExtras().getString("notification");
            String.valueOf(this.eventId);
            // Looks up at most one stored notification row whose event_id equals this event's id.
            // Here item can be null when no row matches.
            NotificationItem item = ((NotificationDaoImpl) this.database.getStaffDao()).getSecondMatch(new c.y.a.a_2("SELECT * From NotificationDatabase WHERE event_id = ? LIMIT 1", new Object[]{this.eventId}));
            String itemText = "";
            itemText = itemText + item;
            String notification = this.fromNotification;
            // Opened from a notification: remove the stored notification entry
            if (notification != null && notification.equals("true") && item != null) {
                ((NotificationDaoImpl) this.database.getStaffDao()).deleteById(item.id);
            }
            String.valueOf(this.eventId);
            // Hidden until the event reply arrives, when onResponse() makes it visible again.
            this.scrollView.setVisibility(View.GONE);
            loadEventData(this.eventId);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 16908332 is android.R.id.home, the toolbar up arrow enabled in onCreate. That arrow is
        // handled exactly like the back button.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing here as well as in onStop keeps the loading dialog from outliving the screen
        // in the foreground.
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 6) {
            if (requestCode == 7 && grantResults.length == 1) {
                int result = grantResults[0];
                return;
            }
            return;
        }
        if (grantResults.length == 1) {
            int result = grantResults[0];
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        d.c.a.b_2.b("Event Detail");
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Receives a feedback JSON string as the first argument. When it has a comment, it is shown
     * the same way the event reply shows its first feedback, and the add-feedback text is hidden.
     * A null or malformed string leaves the screen unchanged, and a rating of 0 leaves the rating
     * bar as it was.
     */
    @Override
    public void onPairSelected(String url, String url2) {
        if (url != null) {
            try {
                JSONObject jsonObject = new JSONObject(url);
                if (jsonObject.has("comment")) {
                    this.addFeedbackText.setVisibility(View.GONE);
                    this.feedbackLayout.setVisibility(View.VISIBLE);
                    Glide.with(this).load(jsonObject.getString("r_image")).into(this.feedbackUserImage);
                    this.feedbackText.setText(jsonObject.getString("comment"));
                    this.feedbackTime.setText(AppUtils.formatShortDateWithTime(jsonObject.getString("created_at")));
                    if (jsonObject.getInt("rating") != 0) {
                        this.ratingBar.setVisibility(View.VISIBLE);
                        this.ratingBar.setRating(jsonObject.getInt("rating"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Any of the three request tags can end here. The dialog is dismissed, the Volley error is
        // handed to AppHelper for display, and nothing is retried.
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        AppHelper.showRequestError(this, error);
    }
}
