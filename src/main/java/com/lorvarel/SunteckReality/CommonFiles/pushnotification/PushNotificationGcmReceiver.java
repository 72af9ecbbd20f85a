/*
 * Handles incoming Firebase data messages by turning the message bundle into a string map and
 * reading the known fields from it. A message is saved and acted on only when the session is
 * logged in, approved and has a token, and the payload's user_id matches the session user. A saved
 * message becomes a NotificationItem row in the staff database. Its ntype then picks a target
 * activity and the extras that screen needs, after which a local "pushNotification" broadcast is
 * sent and NotificationHelper posts the notification. The session field is set here and read later
 * by onResponse, which writes video username and channel preferences when a JSON response has
 * status 1.
 */
package com.lorvarel.SunteckReality.CommonFiles.pushnotification;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lorvarel.SunteckReality.Admin.Event.activity.AdminEventDetailActivity;
import com.lorvarel.SunteckReality.Admin.Facility.activity.AdminFacilityBookedDetailActivity;
import com.lorvarel.SunteckReality.Admin.HelpDesk.activity.PendingComplaintsDetailViewActivity;
import com.lorvarel.SunteckReality.Admin.ManageUser.activity.AdminUserManageActivity;
import com.lorvarel.SunteckReality.Admin.Osr.activity.OsrAdminAppointmentDetailActivity;
import com.lorvarel.SunteckReality.CommonFiles.LocalDataBase.StaffDataBase;
import com.lorvarel.SunteckReality.Home.activity.CRMActivity;
import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.LorvarelApplication;
import com.lorvarel.SunteckReality.ResidentUser.BillPayment.activity.InvoiceDetailActivity;
import com.lorvarel.SunteckReality.ResidentUser.Event.Activity.UserEventDetailActivity;
import com.lorvarel.SunteckReality.ResidentUser.Facility.activity.FacilityBookedDetailActivity;
import com.lorvarel.SunteckReality.ResidentUser.Helpdesk.activity.HelpDeskDetailViewActivity;
import com.lorvarel.SunteckReality.ResidentUser.Notice.activity.NoticeDetailActivity;
import com.lorvarel.SunteckReality.ResidentUser.Osr.activity.OsrAppointmentDetailActivity;
import com.lorvarel.SunteckReality.ResidentUser.Visitor.activity.NewExpectedVisitorInDetailView;

import app.database.dao.NotificationItem;
import app.database.dao.NotificationDaoImpl;
import app.prefs.AppPrefs;
import app.notify.NotificationHelper;

import java.util.Map;

import org.json.JSONObject;

/**
 * Receives push payloads and stores each one that is for the signed-in user. It then posts a
 * notification that opens the screen chosen by "ntype". onResponse reads recipientId, which is kept from
 * the last message.
 */
public class PushNotificationGcmReceiver extends FirebaseMessagingService implements Response.ErrorListener, Response.Listener {
    /**
     * Built anew for each notification that is posted; its context supplies the LORVAREL_PREFS
     * file checked before posting a notification without an image.
     */
    public NotificationHelper notificationHelper;
    public AppPrefs session;
    /**
     * Stays null until some payload carries recipient_id, so onResponse before that would write
     * values such as "sampleco-user-null".
     */
    public String recipientId = null;

    @Override
    @SuppressLint("LongLogTag")
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String from = remoteMessage.bundle.getString("from");

        // Build the data map from the bundle once and cache it on the message
        if (remoteMessage.data == null) {
            Bundle data = remoteMessage.bundle;
            Map<String, String> params2 = new ArrayMap<String, String>();
            // Only String values are copied, and keys with a google. or gcm. prefix plus from,
            // message_type and collapse_key are dropped, so
            // {"gcm.notification.title":"x","ntype":"allnotices"} becomes {"ntype":"allnotices"}.
            for (String key : data.keySet()) {
                Object value = data.get(key);
                if (value instanceof String) {
                    String strValue = (String) value;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        params2.put(key, strValue);
                    }
                }
            }
            remoteMessage.data = params2;
        }
        // If the message already had a data map, that map is used as it is and the bundle is not
        // scanned.
        Map<String, String> params = remoteMessage.data;

        final String tmp = null;
        String ntype        = tmp;
        String complaintId  = tmp;
        String osrAppoinmentId = tmp;
        String InvoiceId    = tmp;
        String FacilityBookingId = tmp;
        String convId       = tmp;
        String senderId     = null;

        // Each optional field below is null when its key is absent, and that null flows into the
        // stored row and into the intent extras.
        String title = (params.containsKey("title")) ? params.get("title").toString() : tmp;
        String host_id = (params.containsKey("host_id")) ? params.get("host_id").toString() : tmp;
        String visitor_image = (params.containsKey("visitor_image")) ? params.get("visitor_image").toString() : tmp;
        String bodyMessage = (params.containsKey("message")) ? params.get("message").toString() : tmp;
        String image = (params.containsKey("image")) ? params.get("image").toString() : tmp;
        String action_category = (params.containsKey("action_category")) ? params.get("action_category").toString() : tmp;
        String created_at = (params.containsKey("created_at")) ? params.get("created_at").toString() : tmp;
        String userId = (params.containsKey("user_id")) ? params.get("user_id").toString() : tmp;
        String id = (params.containsKey("notice_id")) ? params.get("notice_id").toString() : tmp;
        String event_id = (params.containsKey("event_id")) ? params.get("event_id").toString() : tmp;
        String gateKeeper_Id = (params.containsKey("gatekeeper_id")) ? params.get("gatekeeper_id").toString() : tmp;

        String cabType = (params.containsKey("cab_type")) ? params.get("cab_type").toString() : tmp;
        String cabModel = (params.containsKey("cab_model")) ? params.get("cab_model").toString() : tmp;
        String driverNo = (params.containsKey("driver_number")) ? params.get("driver_number").toString() : tmp;
        String carNumber = (params.containsKey("car_number")) ? params.get("car_number").toString() : tmp;

        // ntype is the value the routing chain below compares against, case-insensitively.
        ntype = (params.containsKey("ntype")) ? params.get("ntype").toString() : tmp;
        senderId = (params.containsKey(null)) ? params.get("sender_id").toString() : tmp;
        ntype = (params.containsKey("ntype")) ? params.get("ntype").toString() : ntype;

        String vc_peer_name = (params.containsKey("peer_name")) ? params.get("peer_name").toString() : tmp;

        // The ids for complaint, OSR appointment, invoice, facility booking and conversation
        // default to "" rather than null, so screens receive an empty id when the key is missing.
        if (params.containsKey("complaint_id")) {
            complaintId = params.get("complaint_id").toString();
        } else {
            complaintId = "";
        }

        if (params.containsKey("osr_appointment_id")) {
            osrAppoinmentId = params.get("osr_appointment_id").toString();
        } else {
            osrAppoinmentId = "";
        }

        if (params.containsKey("invoice_id")) {
            InvoiceId = params.get("invoice_id").toString();
        } else {
            InvoiceId = "";
        }

        if (params.containsKey("facility_booking_id")) {
            FacilityBookingId = params.get("facility_booking_id").toString();
        } else {
            FacilityBookingId = "";
        }

        if (params.containsKey("conv_id")) {
            convId = params.get("conv_id").toString();
        } else {
            convId = "";
        }
        // When sender_id is present, its value replaces whatever senderId held before.
        if (params.containsKey("sender_id")) {
            senderId = params.get("sender_id").toString();
        }

        // This is stored on the instance, not locally, because onResponse builds preference values from it
        // later. It keeps the previous message's value when this payload has none.
        if (params.containsKey("recipient_id")) {
            recipientId = params.get("recipient_id").toString();
        }

        // Boolean.valueOf gives true only for "true" in any letter case, so "1" or "yes" leave
        // forceClose false.
        boolean forceClose = false;
        if (params.containsKey("force_close")) {
            forceClose = Boolean.valueOf(params.get("force_close").toString());
        }

        // A new prefs wrapper is created per message. onResponse reads this field, so onResponse must run after at
        // least one message has reached this point.
        session = new AppPrefs(PushNotificationGcmReceiver.this);

        // A logged-out session, an empty token or an unapproved user drops the message entirely:
        // nothing is stored, broadcast or shown.
        if (session.isLogout() || session.getToken().equals("") || !session.isApproved()) {
//			Do Nothing.....
        } else {
            if (session.isApproved()) { //If user is approved then only

                // A payload without user_id leaves userId null, and equals(null) is false, so such
                // a message is dropped here.
                if (session.getUserId().equals(userId)) {

                    // A dep_id value that is not numeric makes Integer.parseInt throw, which ends
                    // handling before the item is stored.
                    if (params.containsKey("dep_id")) {
                        int departmentId;
                        if (params.get("dep_id") != null)
                            departmentId = Integer.parseInt(params.get("dep_id").toString());
                        else
                            departmentId = ((LorvarelApplication) getApplicationContext()).selectedSocietyId;
                    }
                    if (params.containsKey("dep_name")) {
                        if (params.get("dep_name") != null)
                            params.get("dep_name").toString();
                    }

                    NotificationItem notificationItem;
                    StaffDataBase staffDataBase = StaffDataBase.getInstance(getApplicationContext());
                    // The row mirrors the parsed fields. conv_id is stored as "" whatever the
                    // payload holds, and force_close is stored as the string "true" or "false".
                    notificationItem = new NotificationItem();
                    notificationItem.title = title;
                    notificationItem.body = bodyMessage;
                    notificationItem.image = image;
                    notificationItem.createdAt = created_at;
                    notificationItem.userId = userId;
                    notificationItem.type = ntype;
                    notificationItem.noticeId = id;
                    notificationItem.eventId = event_id;
                    notificationItem.gatekeeperId = gateKeeper_Id;
                    notificationItem.senderId = senderId;
                    notificationItem.complaintId = complaintId;
                    notificationItem.osrId = osrAppoinmentId;
                    notificationItem.facilityBookingId = FacilityBookingId;
                    notificationItem.conv_id = "";
                    notificationItem.invoiceId = InvoiceId;
                    if (forceClose) {
                        notificationItem.force_close = "true";
                    } else {
                        notificationItem.force_close = "false";
                    }

                    ((NotificationDaoImpl) staffDataBase.getStaffDao()).insert(notificationItem);

                    // The row is already inserted at this point, so every accepted message is kept
                    // even when ntype maps to no screen.
                    Intent intent = null;

                    // The branches are tested in order and the first match wins. A non-null ntype
                    // that matches nothing leaves intent null, so no broadcast or notification
                    // follows.
                    if (ntype != null && ntype.equalsIgnoreCase("updateapp")) {// Update App
                        intent = new Intent(getApplicationContext(), UpdateAppActivity.class);
                        // UpdateAppActivity reads this value with getBoolean. Having this extra
                        // also keeps the task-clearing flags off the intent further down.
                        intent.putExtra("force_close", forceClose);
                        intent.putExtra("message", bodyMessage);
                    } else if (ntype != null && ntype.equalsIgnoreCase("newmemberadmin")) {
                        intent = new Intent(getApplicationContext(), AdminUserManageActivity.class);
                        intent.putExtra("moduleName", "Manage User");

                    } else if (ntype != null && ntype.equalsIgnoreCase("rejectedonsociety")) {
                        // Both society status types record the change in prefs before opening
                        // CRMActivity.
                        session.setSocietyStatusChanged(true);
                        intent = new Intent(getApplicationContext(), CRMActivity.class);

                    } else if (ntype != null && ntype.equalsIgnoreCase("approvedonsociety")) {// User approval
                        // actions

                        session.setSocietyStatusChanged(true);
                        intent = new Intent(getApplicationContext(), CRMActivity.class);
                    } else if (ntype != null && ntype.equalsIgnoreCase("allnotices")) {// Notice
                        // actions

                        intent = new Intent(getApplicationContext(), NoticeDetailActivity.class);
                        // The "" + id concatenation turns a missing notice_id into the string
                        // "null" instead of a null extra.
                        intent.putExtra("notice_id", "" + id);

                    } else if (ntype != null && ntype.equalsIgnoreCase("approvednotice")) {// Notice actions
                        intent = new Intent(getApplicationContext(), NoticeDetailActivity.class);
                        intent.putExtra("notice_id", "" + id);

                    } else if (ntype != null && ntype.equalsIgnoreCase("rejectednotice")) {// Notice actions
                        intent = new Intent(getApplicationContext(), NoticeDetailActivity.class);
                        intent.putExtra("notice_id", "" + id);

                    } else if (ntype != null && ntype.equalsIgnoreCase("neweventadmin")) {// Event actions
                        intent = new Intent(getApplicationContext(), AdminEventDetailActivity.class);
                        intent.putExtra("event_id", "" + event_id);

                    } else if (ntype != null && ntype.equalsIgnoreCase("allevents")) {// Event actions
                        intent = new Intent(getApplicationContext(), UserEventDetailActivity.class);
                        intent.putExtra("event_id", "" + event_id);

                    } else if (ntype != null && ntype.equalsIgnoreCase("approvedevent")) {// Event actions
                        intent = new Intent(getApplicationContext(), UserEventDetailActivity.class);
                        intent.putExtra("event_id", "" + event_id);

                    } else if (ntype != null && ntype.equalsIgnoreCase("rejectedevent")) {// Event actions
                        intent = new Intent(getApplicationContext(), UserEventDetailActivity.class);
                        intent.putExtra("event_id", "" + event_id);

                    } else if (ntype != null && ntype.equalsIgnoreCase("newpolladmin")) {// Poll actions
                        intent = new Intent(getApplicationContext(), MySocietyActivity.class);
                        // All four poll types open the same screen: position 0 with module name
                        // "My Opinion".
                        intent.putExtra("crmItemPosition", 0);
                        intent.putExtra("moduleName", "My Opinion");
                    } else if (ntype != null && ntype.equalsIgnoreCase("allpolls")) {// Poll actions
                        intent = new Intent(getApplicationContext(), MySocietyActivity.class);
                        intent.putExtra("crmItemPosition", 0);
                        intent.putExtra("moduleName", "My Opinion");
                    } else if (ntype != null && ntype.equalsIgnoreCase("approvedpoll")) {// Poll actions
                        intent = new Intent(getApplicationContext(), MySocietyActivity.class);
                        intent.putExtra("crmItemPosition", 0);
                        intent.putExtra("moduleName", "My Opinion");
                    } else if (ntype != null && ntype.equalsIgnoreCase("rejectedpoll")) {// Poll actions
                        intent = new Intent(getApplicationContext(), MySocietyActivity.class);
                        intent.putExtra("crmItemPosition", 0);
                        intent.putExtra("moduleName", "My Opinion");
                    } else if (ntype != null && (ntype.equalsIgnoreCase("newcomplaintadmin") || ntype.equalsIgnoreCase("statuschangecomplaintadmin")
                            || ntype.equalsIgnoreCase("newcommentbyadmin") || ntype.equalsIgnoreCase("newcommentbyuser"))) {// Complaint
                        // actions

                        intent = new Intent(getApplicationContext(), PendingComplaintsDetailViewActivity.class);
                        // The admin-side complaint types open the pending-complaint screen, while
                        // statuschangecomplaint opens the resident help-desk view.
                        intent.putExtra("complaint_id", complaintId);

                    } else if (ntype != null && ntype.equalsIgnoreCase("statuschangecomplaint")) {// Complaint actions
                        intent = new Intent(getApplicationContext(), HelpDeskDetailViewActivity.class);
                        intent.putExtra("complaint_id", complaintId);
                        // Osr
                    } else if (ntype != null && (ntype.equalsIgnoreCase("newosrassigned") || ntype.equalsIgnoreCase("user_canceled_osr") || ntype.equalsIgnoreCase("admin_canceled_osr") || ntype.equalsIgnoreCase("user_second_visit") || ntype.equalsIgnoreCase("user_new_osr"))) {
                        // admin notify after book an appointment , cancelled appointment by user , cancelled appointment by admin, set second visit by resident, new osr intent //admin

                        intent = new Intent(getApplicationContext(), OsrAdminAppointmentDetailActivity.class);
                        // osrAppoinmentId is "" when the key is missing, so the appointment screen
                        // then gets an empty id.
                        intent.putExtra("osr_id", osrAppoinmentId);

                    } else if (ntype == null) {
                        // No notification type, nothing to open
                        intent = null;
                    } else if ((ntype.equalsIgnoreCase("osrstatuschange") || (ntype.equalsIgnoreCase("admin_second_visit")))) { //user

                        // Reaching this branch means ntype is non-null because of the null branch
                        // above, which is why this and later branches call equalsIgnoreCase
                        // without a null test.
                        intent = new Intent(getApplicationContext(), OsrAppointmentDetailActivity.class);
                        intent.putExtra("osr_id", osrAppoinmentId);
                    } else if (ntype.equalsIgnoreCase("newvisitorgatekeeper")) {// Visitor actions
                        // The gatekeeper id is saved in prefs before the visitor screen opens.
                        // This branch puts host_id, image and category even when they are null.
                        session.setGateKeeperId(gateKeeper_Id);
                        intent = new Intent(getApplicationContext(), NewExpectedVisitorInDetailView.class);
                        intent.putExtra("ntype", ntype);
                        intent.putExtra("host_id", host_id);
                        intent.putExtra("visitor_image", visitor_image);
                        intent.putExtra("gateKeeper_Id", gateKeeper_Id);
                        intent.putExtra("action_category", action_category);

                    } else if (ntype.equalsIgnoreCase("newvisitoruser") || ntype.equalsIgnoreCase("moveinapproveduser") || ntype.equalsIgnoreCase("visitor_out") || ntype.equalsIgnoreCase("moveoutapproveduser")) {// Visitor actions

                        // Unlike the gatekeeper branch, this one skips the host_id, visitor_image
                        // and action_category extras when they are null.
                        session.setGateKeeperId(gateKeeper_Id);
                        intent = new Intent(getApplicationContext(), NewExpectedVisitorInDetailView.class);
                        intent.putExtra("ntype", ntype);
                        if (host_id != null)
                            intent.putExtra("host_id", host_id);
                        if (visitor_image != null)
                            intent.putExtra("visitor_image", visitor_image);

                        if (action_category != null)
                            intent.putExtra("action_category", action_category);

                        intent.putExtra("gateKeeper_Id", gateKeeper_Id);

                    } else if (ntype.equalsIgnoreCase("gatekeeperremarksadded")) {

                        session.setGateKeeperId(gateKeeper_Id);
                        intent = new Intent(getApplicationContext(), NewExpectedVisitorInDetailView.class);
                        intent.putExtra("gateKeeper_Id", gateKeeper_Id);

                    } else if (ntype.equalsIgnoreCase("complaintassigned") || ntype.equalsIgnoreCase("newcomplaintuser")) {// Complaint

                        // These complaint types store the gatekeeper id and then open the "My
                        // Helpdesk" module instead of a complaint detail screen.
                        session.setGateKeeperId(gateKeeper_Id);
                        intent = new Intent(getApplicationContext(), MySocietyActivity.class);
                        intent.putExtra("crmItemPosition", 0);
                        intent.putExtra("moduleName", "My Helpdesk");
                    } else if (ntype.equalsIgnoreCase("user_new_facility_booking")) {
                        // resident user - facility booking successfull
                        intent = new Intent(getApplicationContext(), FacilityBookedDetailActivity.class);
                        // The booking id is passed under the key facility_id.
                        intent.putExtra("facility_id", FacilityBookingId);
                    } else if (ntype.equalsIgnoreCase("admin_new_facility_booking")) {
                        // admin user - new facility booking done by resident
                        intent = new Intent(getApplicationContext(), AdminFacilityBookedDetailActivity.class);
                        intent.putExtra("facility_id", FacilityBookingId);

                    } else if (ntype.equalsIgnoreCase("user_new_invoice")) {
                        // resident user - new invoice
                        intent = new Intent(getApplicationContext(), InvoiceDetailActivity.class);
                        intent.putExtra("invoice_id", InvoiceId);

                    }

                    // Every routed intent carries "notification" as the string "true", so target
                    // screens can tell they were opened from a push.
                    if (intent != null)
                        intent.putExtra("notification", "true");

                    // Only a routed intent is broadcast and posted, and videocall_request is
                    // excluded by name. The broadcast is sent before the image and login checks,
                    // so in-app listeners hear about each routed message.
                    if (ntype != null && !ntype.equalsIgnoreCase("videocall_request") && (intent != null)) {
                        intent.putExtra("message", bodyMessage);

                        Intent pushIntent = new Intent("pushNotification");
                        LocalBroadcastManager.getInstance(this).sendBroadcast(pushIntent);
                        // Without an image, the notification is posted only while "Logout" in
                        // LORVAREL_PREFS is false. A missing flag counts as logged out. With an
                        // image, no such check is made.
                        if (TextUtils.isEmpty(image))
                        {
                            // getExtras is non-null here because the "notification" extra was just
                            // added.
                            notificationHelper = new NotificationHelper(getApplicationContext());

                            // The task-clearing flags are set only when neither force_close nor
                            // userId is an extra. No branch above puts userId, so the updateapp
                            // intent alone keeps its default flags.
                            if (!intent.getExtras().containsKey("force_close"))
                                if (!intent.getExtras().containsKey("userId"))
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);

                            // Only notify while the user is still logged in
                            SharedPreferences sharedPreferences = notificationHelper.context.getSharedPreferences("LORVAREL_PREFS", 0);
                            sharedPreferences.edit();
                            // getBoolean defaults to true, so a device that never wrote "Logout"
                            // shows nothing on this path.
                            if (!sharedPreferences.getBoolean("Logout", true)) {
                                notificationHelper.showNotification(title, bodyMessage, created_at, intent, null);
                            }
                        } else {

                            notificationHelper = new NotificationHelper(getApplicationContext());

                            if (!intent.getExtras().containsKey("force_close"))
                                if (!intent.getExtras().containsKey("userId"))
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);

                            // The image value goes to NotificationHelper along with the text, and
                            // no Logout check is made on this path.
                            notificationHelper.showNotification(title, bodyMessage, created_at, intent, image);
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when FCM reports deleted messages, so no catch-up fetch happens.
     */
    @Override
    public void onDeletedMessages() {
    }

    /**
     * Volley failures are ignored, and the video preferences keep their previous values.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

    }

    @Override
    public void onResponse(Object object) {
        // The cast throws ClassCastException for a response that is not a JSONObject. The method
        // also relies on session having been set by onMessageReceived.
        JSONObject jsonObject = ((JSONObject) object);
        // optInt returns 0 for a missing or non-numeric status, so only a numeric 1 passes. With
        // recipientId "42" the keys become "sampleco-user-42" and "sampleco-channel-42", each
        // committed on its own.
        if (jsonObject.has("status") && jsonObject.optInt("status") == 1) {
            session.editor.putString(session.videoUsernameKey, "sampleco-user-" + recipientId).commit();
            session.editor.putString(session.videoChannelNameKey, "sampleco-channel-" + recipientId).commit();

            final String videoUsername = session.preferences.getString(session.videoUsernameKey, "blank");
            final String videoChannelname = session.preferences.getString(session.videoChannelNameKey, "blank");
        }
    }

    @Override
    public void onSendError(String s, Exception e) {
        e.getMessage();
    }

    @Override
    public void onMessageSent(String s) {

    }

    @Override
    public void onNewToken(String s) {

    }
}
