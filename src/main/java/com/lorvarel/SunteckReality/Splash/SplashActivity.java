/*
 * Runs the app's launch screen: it checks that Google Play services are present, makes sure a
 * push-notification token is stored and registers the device with the backend, then asks for
 * runtime permissions and, after a 2000 ms delay, sends the user either to the login screen or to
 * an account fetch. The account reply is copied into AppPrefs and UserDataCache, and then decides
 * between phone verification and the home screen. A launch that carries an "ntype" extra is sent
 * through handleNotification, which stores the notification locally and opens the matching detail
 * screen. Both network requests report back to this activity's own onResponse and onErrorResponse,
 * so the two replies share one handler.
 */
package com.lorvarel.SunteckReality.Splash;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.util.AppHelper;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.lorvarel.SunteckReality.Admin.Event.activity.AdminEventDetailActivity;
import com.lorvarel.SunteckReality.Admin.Facility.activity.AdminFacilityBookedDetailActivity;
import com.lorvarel.SunteckReality.Admin.HelpDesk.activity.PendingComplaintsDetailViewActivity;
import com.lorvarel.SunteckReality.Admin.ManageUser.activity.AdminUserManageActivity;
import com.lorvarel.SunteckReality.Admin.Osr.activity.OsrAdminAppointmentDetailActivity;
import com.lorvarel.SunteckReality.CommonFiles.LocalDataBase.StaffDataBase;
import com.lorvarel.SunteckReality.CommonFiles.pushnotification.UpdateAppActivity;
import com.lorvarel.SunteckReality.Home.activity.CRMActivity;
import com.lorvarel.SunteckReality.Home.activity.IndexActivity;
import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.LorvarelApplication;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.BillPayment.activity.InvoiceDetailActivity;
import com.lorvarel.SunteckReality.ResidentUser.Event.Activity.UserEventDetailActivity;
import com.lorvarel.SunteckReality.ResidentUser.Facility.activity.FacilityBookedDetailActivity;
import com.lorvarel.SunteckReality.ResidentUser.Helpdesk.activity.HelpDeskDetailViewActivity;
import com.lorvarel.SunteckReality.ResidentUser.Notice.activity.NoticeDetailActivity;
import com.lorvarel.SunteckReality.ResidentUser.Osr.activity.OsrAppointmentDetailActivity;
import com.lorvarel.SunteckReality.ResidentUser.Visitor.activity.VisitorsTabActivity;
import com.lorvarel.SunteckReality.model.AccountApiData.AccountData;
import com.lorvarel.SunteckReality.model.AccountApiData.Residence;

import app.cache.UserDataCache;
import app.database.dao.NotificationDaoImpl;
import app.database.dao.NotificationItem;
import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.photo.AppUtils;
import app.core.base.listener.SplashRetryListener;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the Volley success and error listener for every request it sends, so onResponse and
 * onErrorResponse receive both the device-registration reply and the account reply.
 */
public class SplashActivity extends AppCompatActivity implements Response.Listener, Response.ErrorListener {

    public static final String TAG = SplashActivity.class.getSimpleName();
    public static int splashDelayMs = 9000;
    /**
     * Shared preference wrapper holding the session token, push id and the user and society
     * details that onResponse writes; handleNotification replaces it with a new instance built
     * from its context argument.
     */
    public AppPrefs prefs;
    /**
     * Singleton account cache whose accounts list onResponse resets to hold just the latest
     * AccountData.
     */
    public UserDataCache accountStore;

    /**
     * Device description fields filled in by sendDeviceDetails just before the registration body
     * is built.
     */
    public String deviceType;
    public String gcmKey;
    public String deviceName;
    public String osVersion;
    public String className = SplashActivity.class.getSimpleName();

    /**
     * Runtime permissions checked as a group in onCreate; if any one is missing, the whole array
     * is requested under request code 112.
     */
    public String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.INTERNET,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window flags are set before super.onCreate, so the splash window is fullscreen from
        // its first frame.
        getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        d.c.a.b_2.b("App Launch");

        LorvarelApplication.getInstance();
        // Shared state is set up before the Play services check, because the token callback and
        // sendDeviceDetails both read prefs.
        accountStore = UserDataCache.getInstance();
        prefs = new AppPrefs(SplashActivity.this);

        // Check for Google Play services
        boolean playServicesAvailable = false;
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        // A result of 0 is ConnectionResult.SUCCESS; any other code means Play services are
        // missing, disabled or out of date.
        int result = apiAvailability.isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);

        if (result == 0) {
            playServicesAvailable = true;
        } else {
            // A recoverable problem shows Google's resolution dialog with request code 9000, and
            // start-up then carries on with the permission step below; onActivityResult only
            // passes the result to super, so the dialog's outcome is not acted on here.
            if (GooglePlayServicesUtil.isUserRecoverableError(result)) {
                apiAvailability.getErrorDialog(this, result,
                        9000, null).show();
            } else {

                Toast.makeText(getApplicationContext(), "This device is not supported. Google Play Services not installed!", Toast.LENGTH_LONG).show();
                // When the problem cannot be resolved by the user, the activity is finished after
                // the toast.
                finish();
            }
        }

        if (playServicesAvailable) {

            // A new push token is fetched when no id is stored, when the stored id is the "blank"
            // marker, or when there is no session token; otherwise the stored id is registered
            // again straight away.
            if ((prefs.getGcmId() == null) || prefs.getGcmId().equals("blank") || prefs.getToken().equals("")) {
                // The token arrives asynchronously and the listener is scoped to this activity, so
                // registration runs only after the new id has been saved through prefs.setGcmId.
                FirebaseInstanceId.getInstance()
                        .getInstanceId().addOnSuccessListener(this, new OnSuccessListener<Object>() {
                    @Override
                    public void onSuccess(Object instanceIdResult) {
                        String newToken = ((InstanceIdResult) instanceIdResult).getToken();

                        prefs.setGcmId(newToken);
                        sendDeviceDetails();
                    }
                });
            } else {
                sendDeviceDetails();
            }

        }

        try {
            // Runtime permissions exist only from Android M onward; older releases skip straight
            // to the delayed navigation in the else branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // check api
                boolean hasPermissions = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions != null) {
                    for (String permission : permissions) {
                        // A value other than 0 (PERMISSION_GRANTED) for any single permission is
                        // enough to trigger a request for all of them.
                        if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                            hasPermissions = false;
                            break;
                        }
                    }
                }
                if (!hasPermissions) {
                    // Request code 112 must match the check in onRequestPermissionsResult, which
                    // carries on with navigation once the user answers.
                    ActivityCompat.requestPermissions(this, permissions,
                            112);
                }else {
                    // Once every permission is already granted, the splash stays up for 2000 ms
                    // and then routes on the session token: an empty token goes to login,
                    // otherwise the account is fetched.
                    new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (prefs.getToken().equals("")) {
                                        navigateToLogin(SplashActivity.this);
                                    } else {
                                        fetchAccount(SplashActivity.this);
                                    }
                                }
                            }
                            ,2000);
                }
            } else {
                // On releases below M no permission prompt is needed, so the same 2000 ms
                // token-based routing runs straight away.
                new Handler().postDelayed(() -> {

                        if (prefs.getToken().equals("")) {
                            navigateToLogin(SplashActivity.this);
                        } else {
                            fetchAccount(SplashActivity.this);
                        }
                },2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    //Send Details for Push Notification to server
    public final void sendDeviceDetails() {

        int versionCode = 0;

        // Without a network connection the registration is dropped after a toast, and nothing
        // retries it later in this class.
        if (!AppHelper.isNetworkAvailable(SplashActivity.this)) {
            AppUtils.showToast(SplashActivity.this, getResources().getString(R.string.internet_connection_error));
            return;
        }

        // Registration needs a logged-in session, so a null, empty or whitespace-only token ends
        // the method before any request is built.
        if(prefs.getToken()==null||prefs.getToken().trim().equalsIgnoreCase("")) {
            return;
        }

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // If the package lookup fails, app_version is sent as 0.
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        deviceType = "android";
        gcmKey = prefs.getGcmId();
        deviceName = android.os.Build.MODEL;
        String androidOS = Build.VERSION.RELEASE;
        String osVersionNumber = Build.VERSION.SDK_INT + "";
        // For example, SDK_INT 30 with release "11" gives "Android SDK: 30 (11)".
        osVersion = "Android SDK: " + osVersionNumber + " (" + androidOS + ")";
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObjectParent = new JSONObject();

        try {
            jsonObject.put("device_id", "1");// hard-coded
            jsonObject.put("app_id", "16");// hard-coded
            jsonObject.put("device_type", deviceType);
            jsonObject.put("gcm_key", gcmKey);
            jsonObject.put("device_name", deviceName);
            jsonObject.put("device_os_version", osVersion);
            jsonObject.put("app_version", versionCode);

            // The fields are nested under a "user_device" key in the body; if a put fails, the
            // stack trace is printed and whatever was already added is still sent.
            jsonObjectParent.put("user_device", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The session token is passed as the token query parameter of the request URL.
        StringBuilder networkUrl = new StringBuilder().append("https://www.backend.example/user_devices.json?token=");
        networkUrl.append(prefs.getToken());
        // request method 1: POST
        NetworkManager.getInstance(this)
                .sendJsonRequest("SEND USER DETAILS", 1,
                        networkUrl.toString(), jsonObjectParent, this, this);
    }

    /**
     * Opens IndexActivity as a new task with CLEAR_TOP and finishes the splash, so Back does not
     * come back here; the extra asks it to show its login fragment.
     */
    public static void navigateToLogin(SplashActivity act) {
        Intent intent = new Intent(act, IndexActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("FromSplashOpenLoginFragment","LOGINFRAGMENT");
        act.startActivity(intent);
        act.finish();
    }

    /**
     * Requests the current user's account using the stored token, with the given activity as both
     * listeners, so the result continues in its onResponse or onErrorResponse.
     */
    public static void fetchAccount(SplashActivity act) {
        // When offline, this shows the indefinite retry snackbar instead of requesting, and the
        // user stays on the splash screen.
        if (!AppHelper.isNetworkAvailable(act)) {
            act.showRetrySnackbar(act.getResources().getString(R.string.internet_connection_error));
            return;
        }
        StringBuilder networkUrl = new StringBuilder("https://www.backend.example/api/users/account").append("?token=");
        networkUrl.append(act.prefs.getToken());
        // request method 0: GET
        NetworkManager.getInstance(act)
                .sendJsonRequest("SplashActivity", 0,
                        networkUrl.toString(), null, act, act);

    }



    /**
     * Chooses where a verified user lands: a launch intent whose extras hold a non-empty "ntype"
     * goes through handleNotification, and every other case opens CRMActivity as a new task with
     * CLEAR_TOP; the splash finishes in every branch.
     */
    public final void navigateToHome() {
        if (getIntent() != null) {
            if ( getIntent().getExtras() != null) {
                Bundle bundle = getIntent().getExtras();
                String uri = getIntent().toUri(0);
                if (getIntent().getExtras().getString("ntype") != null &&
                        !getIntent().getExtras().getString("ntype").equalsIgnoreCase("")) {
                    // If the notification is rejected or its type has no target screen,
                    // CRMActivity is opened instead, without the task flags used in the other
                    // branches.
                    if (!handleNotification(this, bundle)) {
                        startActivity(new Intent(this, CRMActivity.class));
                    }
                    finish();
                } else {
                    Intent intent = new Intent(this, CRMActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            } else {
                Intent intent = new Intent(this, CRMActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }

        } else {
            Intent intent = new Intent(this, CRMActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    //Handle Notification data
    public boolean handleNotification(Context context, Bundle data) {
        String title, message, image, createdAt, userId, noticeId, eventId, gatekeeperId;
        String cabType, cabModel, driverNumber, carNumber, type, senderIdJsonString;
        String senderId, peerName, conversationId, recipientId, complaintId,
                invoiceId, facilityId, osrAppointmentId;
        boolean forceClose;

        // Missing keys become null, except complaint, OSR, invoice and facility ids, which default
        // to "" and are put into extras as they are.
        title       = data.containsKey("title")         ? data.get("title").toString()      : null;
        message     = data.containsKey("message")       ? data.get("message").toString()    : null;
        image       = data.containsKey("image")         ? data.get("image").toString()      : null;
        createdAt   = data.containsKey("created_at")    ? data.get("created_at").toString() : null;
        userId      = data.containsKey("user_id")       ? data.get("user_id").toString()    : null;
        noticeId    = data.containsKey("notice_id")     ? data.get("notice_id").toString()  : null;
        eventId     = data.containsKey("event_id")      ? data.get("event_id").toString()   : null;
        gatekeeperId = data.containsKey("gatekeeper_id")? data.get("gatekeeper_id").toString() : null;
        cabType     = data.containsKey("cab_type")      ? data.get("cab_type").toString()   : null;
        cabModel    = data.containsKey("cab_model")     ? data.get("cab_model").toString()  : null;
        driverNumber = data.containsKey("driver_number")? data.get("driver_number").toString() : null;
        carNumber   = data.containsKey("car_number")   ? data.get("car_number").toString() : null;
        type        = data.containsKey("ntype")         ? data.get("ntype").toString()   : null;
        senderIdJsonString = data.containsKey(null)         ? data.get("sender_id").toString() : null;
        type        = data.containsKey("ntype")         ? data.get("ntype").toString()   : type;
        peerName    = data.containsKey("peer_name")     ? data.get("peer_name").toString() : null;
        complaintId = data.containsKey("complaint_id")  ? data.get("complaint_id").toString()   : "";
        osrAppointmentId = data.containsKey("osr_appointment_id")   ? data.get("osr_appointment_id").toString() : "";
        invoiceId   = data.containsKey("invoice_id")    ? data.get("invoice_id").toString() : "";
        facilityId  = data.containsKey("facility_booking_id") ? data.get("facility_booking_id").toString() : "";
        conversationId = data.containsKey("conv_id")    ? data.get("conv_id").toString() : null;
        senderId    = data.containsKey("sender_id")     ? data.get("sender_id").toString() : senderIdJsonString;
        recipientId = data.containsKey("recipient_id")  ? data.get("recipient_id").toString() : null;
        // Boolean.valueOf gives true only for the text "true" in any letter case, so a missing or
        // unrecognised value means false.
        forceClose  = data.containsKey("force_close")   ? Boolean.valueOf(data.get("force_close").toString()) : false;

        boolean isLogout;
        // Fresh preferences are read from the given context and also replace the activity's prefs
        // field.
        prefs = new AppPrefs(context);
        isLogout = prefs.isLogout();

        // Notifications are ignored when the user is logged out, has no token, is not approved, or
        // when the payload's user_id differs from the stored user id; a payload with no user_id is
        // rejected too, because equals(null) returns false.
        if (isLogout || prefs.getToken().equals("") || !prefs.isApproved() || !prefs.getUserId().equals(userId)) {
            return false;
        }

        if (userId.equals(prefs.getUserId()) && prefs.isApproved()) {
            String societyName = "";
            int societyId = 0;

            // A non-numeric dep_id makes Integer.parseInt throw; the exception leaves this method,
            // and when the call comes from navigateToHome it is caught in onResponse and shown in
            // the retry snackbar.
            if (data.containsKey("dep_id")) {
                if (data.get("dep_id") != null) {
                    societyId = Integer.parseInt(data.get("dep_id").toString());
                } else {
                    LorvarelApplication application =
                            ((LorvarelApplication) context.getApplicationContext());
                }
            }

            if (data.containsKey("dep_name") && data.get("dep_name") != null) {
                societyName = data.get("dep_name").toString();
            }

            // Every notification that passes the user check is written to the local notification
            // table before routing, even if its type opens no screen.
            StaffDataBase staffDataBase = StaffDataBase.getInstance(context);
            NotificationItem notificationItem = new NotificationItem();
            notificationItem.title = title;
            notificationItem.message = message;
            notificationItem.image = image;
            notificationItem.createdAt = createdAt;
            notificationItem.userId = userId;
            notificationItem.type = type;
            notificationItem.noticeId = noticeId;
            notificationItem.eventId = eventId;
            notificationItem.gatekeeperId = gatekeeperId;
            notificationItem.senderId = senderId;
            notificationItem.complaintId = complaintId;
            notificationItem.osrId = osrAppointmentId;
            notificationItem.facilityId = facilityId;

            notificationItem.peerName = "";
            notificationItem.invoiceId = invoiceId;
            // The stored item keeps force_close as the text "true" or "false" rather than as a
            // boolean.
            if (forceClose) {
                notificationItem.forceClose = "true";
            } else {
                notificationItem.forceClose = "false";
            }

            NotificationDaoImpl notificationDao = (NotificationDaoImpl) staffDataBase.getStaffDao();
            notificationDao.insert(notificationItem);

            Object intent = null;

            // Types are compared without regard to letter case and the first matching branch wins;
            // for example, an ntype of "NewEventAdmin" opens AdminEventDetailActivity with
            // event_id taken from the payload.
            if ((type != null) && type.equalsIgnoreCase("updateapp")) {

                intent = new Intent(context, UpdateAppActivity.class);
                ((Intent) intent).putExtra("force_close", forceClose);
                ((Intent) intent).putExtra("message", message);

            } else if ((type != null) && type.equalsIgnoreCase("newmemberadmin")) {

                intent = new Intent(context, AdminUserManageActivity.class);
                ((Intent) intent).putExtra("moduleName", "Manage User");

            } else if ((type != null) && type.equalsIgnoreCase("rejectedonsociety")) {
                // Society approval notices update the stored approval flag before landing on the
                // home screen.
                prefs.setUserApprovedInSociety(false);
                intent = new Intent(context, CRMActivity.class);

            } else if ((type != null) && type.equalsIgnoreCase("approvedonsociety")) {
                prefs.setUserApprovedInSociety(true);
                intent = new Intent(context, CRMActivity.class);

            } else if ((type != null) && type.equalsIgnoreCase("allnotices")) {

                // A missing notice_id arrives here as null, and concatenation turns it into the
                // text "null" in the extra.
                intent = new Intent(context, NoticeDetailActivity.class);
                ((Intent)intent).putExtra("notice_id", "" + noticeId);

            } else if ((type != null) && type.equalsIgnoreCase("approvednotice")) {

                intent = new Intent(context, NoticeDetailActivity.class);
                ((Intent)intent).putExtra("notice_id", "" + noticeId);

            } else if ((type != null) && type.equalsIgnoreCase("rejectednotice")) {

                intent = new Intent(context, NoticeDetailActivity.class);
                ((Intent)intent).putExtra("notice_id", "" + noticeId);

            } else if ((type != null) && type.equalsIgnoreCase("neweventadmin")) {

                intent = new Intent(context, AdminEventDetailActivity.class);
                ((Intent)intent).putExtra("event_id", "" + eventId);

            } else if ((type != null) && type.equalsIgnoreCase("allevents")) {

                intent = new Intent(context, UserEventDetailActivity.class);
                ((Intent)intent).putExtra("event_id", "" + eventId);

            } else if ((type != null) && type.equalsIgnoreCase("approvedevent")) {

                intent = new Intent(context, UserEventDetailActivity.class);
                ((Intent)intent).putExtra("event_id", "" + eventId);

            } else if ((type != null) && type.equalsIgnoreCase("rejectedevent")) {

                intent = new Intent(context, UserEventDetailActivity.class);
                ((Intent)intent).putExtra("event_id", "" + eventId);

            } else if ((type != null) && type.equalsIgnoreCase("newpolladmin")) {

                // Poll notifications open MySocietyActivity on its "My Opinion" module at item
                // position 0.
                intent = new Intent(context, MySocietyActivity.class);
                ((Intent)intent).putExtra("crmItemPosition", 0);
                ((Intent)intent).putExtra("moduleName", "My Opinion");

            } else if ((type != null) && type.equalsIgnoreCase("allpolls")) {

                intent = new Intent(context, MySocietyActivity.class);
                ((Intent)intent).putExtra("crmItemPosition", 0);
                ((Intent)intent).putExtra("moduleName", "My Opinion");

            } else if ((type != null) && type.equalsIgnoreCase("approvedpoll")) {

                intent = new Intent(context, MySocietyActivity.class);
                ((Intent)intent).putExtra("crmItemPosition", 0);
                ((Intent)intent).putExtra("moduleName", "My Opinion");

            } else if ((type != null) && type.equalsIgnoreCase("rejectedpoll")) {

                intent = new Intent(context, MySocietyActivity.class);
                ((Intent)intent).putExtra("crmItemPosition", 0);
                ((Intent)intent).putExtra("moduleName", "My Opinion");

            } else if ((type != null) && (type.equalsIgnoreCase("newcomplaintadmin") ||
                    type.equalsIgnoreCase("statuschangecomplaintadmin") ||
                    type.equalsIgnoreCase("newcommentbyadmin") ||
                    type.equalsIgnoreCase("newcommentbyuser"))) {

                intent = new Intent(context, PendingComplaintsDetailViewActivity.class);
                ((Intent)intent).putExtra("complaint_id", complaintId);

            } else if ((type != null) && type.equalsIgnoreCase("statuschangecomplaint")) {

                intent = new Intent(context, HelpDeskDetailViewActivity.class);
                ((Intent)intent).putExtra("complaint_id", complaintId);

            } else if (type == null) {
                // The branches above each test for null themselves; from this point on, type is
                // known to be non-null, so the remaining checks call it directly.
                intent = null;
            } else if (type.equalsIgnoreCase("newosrassigned") ||
                    type.equalsIgnoreCase("user_canceled_osr") ||
                    type.equalsIgnoreCase("admin_canceled_osr") ||
                    type.equalsIgnoreCase("user_second_visit") ||
                    type.equalsIgnoreCase("user_new_osr")) {

                intent = new Intent(context, OsrAdminAppointmentDetailActivity.class);
                ((Intent)intent).putExtra("osr_id", osrAppointmentId);

            } else if (type.equalsIgnoreCase("osrstatuschange") || type.equalsIgnoreCase("admin_second_visit")) {

                intent = new Intent(context, OsrAppointmentDetailActivity.class);
                ((Intent)intent).putExtra("osr_id", osrAppointmentId);

            } else if (type.equalsIgnoreCase("newvisitoruser") ||
                    type.equalsIgnoreCase("newvisitorgatekeeper") ||
                    type.equalsIgnoreCase("moveinapproveduser") ||
                    type.equalsIgnoreCase("moveoutapproveduser")) {

                // Visitor and move-in/move-out notices store the payload's gatekeeper id, which
                // may be null, before the visitors screen opens.
                prefs.setGateKeeperId(gatekeeperId);
                intent = new Intent(context, VisitorsTabActivity.class);

            } else if (type.equalsIgnoreCase("complaintassigned") ||
                    type.equalsIgnoreCase("newcomplaintuser")) {

                prefs.setGateKeeperId(gatekeeperId);
                intent = new Intent(context, MySocietyActivity.class);
                ((Intent) intent).putExtra("crmItemPosition", 0);
                ((Intent) intent).putExtra("moduleName", "My Helpdesk");

            } else if (type.equalsIgnoreCase("user_new_facility_booking")) {

                intent = new Intent(context, FacilityBookedDetailActivity.class);
                ((Intent)intent).putExtra("facility_id", facilityId);
            } else if (type.equalsIgnoreCase("admin_new_facility_booking")) {

                intent = new Intent(context, AdminFacilityBookedDetailActivity.class);
                ((Intent)intent).putExtra("facility_id", facilityId);
            } else if (type.equalsIgnoreCase("user_new_invoice")) {

                intent = new Intent(context, InvoiceDetailActivity.class);
                ((Intent) intent).putExtra("invoice_id", invoiceId);
            } else if (type.equalsIgnoreCase("log_offers")) {

                intent = new Intent(context, MySocietyActivity.class);
                ((Intent) intent).putExtra("moduleName", "Offers");
            }

            // Every routed intent is marked with a "notification" extra, and setFlags leaves
            // CLEAR_TOP as its only flag; any type with no branch leaves intent null, and the
            // method returns false.
            if (intent != null) {
                ((Intent)intent).putExtra("notification", "true");
                ((Intent)intent).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity((Intent) intent);
                return true;
            }
        }
        return false;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A notification delivered to an already running splash is routed directly; its return value
     * is ignored, and the splash neither navigates home nor finishes here.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            handleNotification(this, bundle);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Navigation goes ahead after 2000 ms whatever the user granted or denied, following the
        // same token-based choice as onCreate.
        if (requestCode == 112) {
            try {
                if (grantResults.length > 0) {
                    int firstResult = grantResults[0];
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (prefs.getToken().equals("")) {
                            navigateToLogin(SplashActivity.this);
                        } else {
                            fetchAccount(SplashActivity.this);
                        }
                    }
                }, 2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives both the device-registration reply and the account reply, and treats the body as
     * account data only when it has a "number_verified" key; any other body is ignored.
     */
    @Override
    public void onResponse(Object respData) {
        JSONObject response = (JSONObject) respData;
        try {
            if (response.has("number_verified")) {
                Gson jsonMapper = new Gson();
                if (response.has("number_verified")) {
                    // The cache is cleared first, so it holds just this account.
                    accountStore.accounts.clear();
                    AccountData data = jsonMapper.fromJson(response.toString(), AccountData.class);
                    accountStore.accounts.add(data);
                    int size = accountStore.accounts.size();

                    // The multiple-society flag is set to true whenever the residences list has at
                    // least one entry.
                    if (data.getResidences().size() > 0) {
                        prefs.setMultipleSociety(true);
                    } else {
                        prefs.setMultipleSociety(false);
                    }

                    prefs.setPrimary(data.getIsPrimary());
                    prefs.setOwnership(data.getOwnership());
                    prefs.setContactNumber(data.getMobile());
                    prefs.setCustomUrl(data.getSocietySplashScreen());
                    prefs.setProjectType(data.getProjectType());
                    prefs.setUserSocietyId(data.getSelectedUserSociety());
                    prefs.setClubMembership(data.isClubMembership());
                    prefs.setUserId(String.valueOf(data.getId()));
                    prefs.setFirstName(data.getFirstname());
                    prefs.setLastName(data.getLastname());
                    prefs.setEmail(data.getEmail());
                    prefs.setUsername(data.getFirstname() + data.getLastname());
                    boolean isApproved = data.isApprove();
                    prefs.setApproved(data.isApprove());
                    isApproved = prefs.isApproved();
                    // Approval within a society is reset to false on every account load; only the
                    // approvedonsociety notification sets it back to true.
                    prefs.setUserApprovedInSociety(false);

                    if (response.has("country_code"))
                        prefs.setCountryCode(data.getCountryCode());

                    if (response.has("country_code_name"))
                        prefs.setCountryNameCode(data.getCountryCodeName());

                    // "Pre Sales" maps to view 0 and "Post Sales" to 1; any other value, or none,
                    // leaves the stored view unchanged.
                    if (data.getDisplayView() != null && data.getDisplayView().equals("Pre Sales"))
                        prefs.setDisplayView(0);
                    else if (data.getDisplayView() != null && data.getDisplayView().equals("Post Sales"))
                        prefs.setDisplayView(1);

                    String dataSoceity = "";
                    if (response.has("user_flat")) {
                        if (data.getUserFlat() != null && data.getSociety() != null) {
                            // The label has the form block/flat-building, so block "A", flat "101"
                            // and building "Tower" give "A/101-Tower"; without a user flat or
                            // society, the first residence supplies the parts.
                            dataSoceity = data.getUserFlat().getBlock() + "/" + data.getUserFlat().getFlat() + "-" + data.getSociety().getBuildingName();
                            prefs.setSocietyName(dataSoceity);
                        } else if (data.getResidences() != null && data.getResidences().size() > 0) {
                            dataSoceity = ((Residence) data.getResidences().get(0)).getBlock() + "/" + ((Residence) data.getResidences().get(0)).getFlat() + "-" + ((Residence) data.getResidences().get(0)).getSociety().getBuildingName();
                            prefs.setSocietyName(dataSoceity);
                        }
                    }

                    if (data.getSociety() != null) {
                        prefs.setSocietyUrl(data.getSociety().getUrl());
                        prefs.setSocietyId(String.valueOf(data.getSociety().getId()));
                        if (data.getSociety().getOsrSubscription() != null)
                            prefs.setOsrStaffSubscription(data.getSociety().getOsrSubscription());
                    } else if (data.getResidences() != null && data.getResidences().size() != 0) {
                        // With no primary society, the first residence's society id is used; with
                        // none at all, the "blank" marker is written directly, the same value
                        // onCreate tests for the push id.
                        prefs.setSocietyId(String.valueOf(((Residence) data.getResidences().get(0)).getSocietyId()));
                    } else {
                        prefs.editor.putString(prefs.keySocietyId, "blank").commit();
                    }

                    // The IVR flag is only ever written as true here; a false or missing value
                    // leaves any earlier stored value in place.
                    if(data.getUserFlat()!=null && data.getUserFlat().getIvrEnabled()!=null && data.getUserFlat().getIvrEnabled()) {
                        prefs.setIvrCallEnabled(data.getUserFlat().getIvrEnabled());
                    }

                    // A numberVerified value of 0 sends the user to IndexActivity's OTP fragment;
                    // any other value continues to navigateToHome.
                    if (data.getNumberVerified() == 0) {
                        Intent intent = new Intent(this, IndexActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("FromSplashOtpFragment","OTPFRAGMENT");
                        startActivity(intent);
                        finish();
                    } else {
                        navigateToHome();
                    }

                }
            }
        } catch (Exception e) {
            // Any failure while parsing or saving, including a throw from notification routing, is
            // shown in the retry snackbar with the exception text.
            e.printStackTrace();
            showRetrySnackbar(e.toString());
        }
    }



    @Override
    public void onErrorResponse(VolleyError error) {

        // Runs for a failure of either request, so a failed device registration also shows the
        // retry snackbar.
        AppHelper.showRequestError(this, error);

        showRetrySnackbar(error.getMessage());
    }

    /**
     * Shows an indefinite snackbar on the root content view with a "Retry" action backed by
     * SplashRetryListener, which receives this activity; the message text is drawn in white.
     */
    public void showRetrySnackbar(String message) {
        Snackbar snackbar = Snackbar
                .make(findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Retry", new SplashRetryListener(this));
        View sbView = snackbar.view;
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

}
