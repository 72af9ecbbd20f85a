/*
 * Tests push-message handling and the screens that follow from it. push builds an FCM data message
 * and starts PushNotificationGcmReceiver with it. posted reads what reached the
 * NotificationManager shadow, and stored reads every row of the NotificationDatabase table. Other
 * tests open CRMActivity for the inbox and badge, UpdateAppActivity for the update dialog, and
 * GcmIntentService for topics and the token. setUp resets Portal, marks user "5" as signed in and
 * approved with token "tok1", and calls StaffDataBase.clearInstance before any test touches the
 * database.
 */
package com.lorvarel.SunteckReality.CommonFiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.lorvarel.SunteckReality.AppRun;
import com.lorvarel.SunteckReality.CommonFiles.LocalDataBase.StaffDataBase;
import com.lorvarel.SunteckReality.CommonFiles.pushnotification.GcmIntentService;
import com.lorvarel.SunteckReality.CommonFiles.pushnotification.PushNotificationGcmReceiver;
import com.lorvarel.SunteckReality.CommonFiles.pushnotification.UpdateAppActivity;
import com.lorvarel.SunteckReality.Home.activity.CRMActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Notice.activity.NoticeDetailActivity;

import app.database.dao.NotificationDaoImpl;
import app.database.dao.NotificationItem;
import app.prefs.AppPrefs;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import portal.Portal;

/** Receive a push, approve a visitor from its notification, notification inbox and badge,
 *  update prompt, FCM topic and token bookkeeping. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {
    Application app;
    AppPrefs prefs;

    @Before
    public void setUp() throws Exception {
        Portal.start();
        Portal.clearReplies();
        Portal.clearRequests();
        app = RuntimeEnvironment.getApplication();
        prefs = new AppPrefs(app);
        prefs.setToken("tok1");
        // With logout false, pushes are accepted. pushForAnotherUserOrSignedOutIsDropped flips
        // this flag partway through to show the opposite case.
        prefs.setLogout(false);
        prefs.setApproved(true);
        // User id "5" matches the user_id that push puts in every message by default, so default
        // pushes are addressed to this user.
        prefs.setUserId("5");
        StaffDataBase.clearInstance();
    }

    /** FCM hands a data message to the app's messaging service. */
    void push(String ntype, String... keyValues) {
        Bundle data = new Bundle();
        data.putString("from", "fcm");
        data.putString("ntype", ntype);
        data.putString("user_id", "5");
        data.putString("title", "Water cut");
        data.putString("message", "No water on Sunday");
        // Arguments are read in pairs, as key then value, and are written after the defaults, so a
        // pair overrides a default. For example, ("user_id","6") replaces "5" and ("message","Gym
        // closed") replaces the default message. An odd count fails on keyValues[i + 1].
        for (int i = 0; i < keyValues.length; i += 2) {
            data.putString(keyValues[i], keyValues[i + 1]);
        }
        // The data goes in as extras of an ACTION_MESSAGING_EVENT intent, the action
        // FirebaseMessagingService handles.
        Intent message = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtras(data);
        // create() then startCommand(0, 1) delivers the intent to the service within this call, so
        // the assertions that follow already see its effects.
        Robolectric.buildService(PushNotificationGcmReceiver.class, message).create().startCommand(0, 1);
    }

    List<Notification> posted() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    List<NotificationItem> stored() {
        // This runs a raw SELECT over the whole table. The cast to NotificationDaoImpl is what
        // exposes getAll.
        return ((NotificationDaoImpl) StaffDataBase.getInstance(app).getStaffDao()).getAll(new SimpleSQLiteQuery("SELECT * FROM NotificationDatabase"));
    }

    @Test
    public void pushIsStoredAndPostedAndItsTapOpensTheNotice() throws Exception {
        push("allnotices", "notice_id", "42");
        assertEquals(1, stored().size());
        assertEquals("No water on Sunday", stored().get(0).getMessage());
        assertEquals(1, posted().size());
        Notification n = posted().get(0);
        assertEquals("Water cut", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The shadow of the notification's PendingIntent gives back the Intent it wraps, so the
        // tap target can be checked without firing it.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(NoticeDetailActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("42", tap.getStringExtra("notice_id"));
        // The "notification" extra is the string "true", not a boolean.
        assertEquals("true", tap.getStringExtra("notification"));
    }

    @Test
    public void pushWithImageIsPostedWithThePicture() throws Exception {
        // A real 8x8 PNG is encoded here so that the fetched image decodes.
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        // The reply is registered under the path of the image URL used in the push below.
        Portal.reply("GET", "/uploads/notice.png", 200, png.toByteArray(), "image/png");
        push("allnotices", "notice_id", "42", "image", "https://www.portal.example/uploads/notice.png");
        assertNotNull(Portal.last("GET", "/uploads/notice.png"));
        // A push carrying an image is posted under notification id 101.
        assertNotNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(101));
    }

    @Test
    public void pushForAnotherUserOrSignedOutIsDropped() throws Exception {
        // This push is dropped because user_id "6" differs from the signed-in user "5".
        push("allnotices", "notice_id", "42", "user_id", "6");
        // From here on the user counts as signed out, so the next two pushes are dropped as well.
        // The image push never fetches its picture either, as the assertNull below confirms.
        prefs.setLogout(true);
        push("allnotices", "notice_id", "43");
        push("allnotices", "notice_id", "44", "image", "https://www.portal.example/uploads/notice.png");
        assertNull(Portal.last("GET", "/uploads/notice.png"));
        assertEquals(0, stored().size());
        assertEquals(0, posted().size());
    }

    @Test
    public void visitorNotificationApproveSendsDecision() throws Exception {
        Portal.reply("PUT", "/update_visitor_host/77.json", "{\"id\":77}");
        // gatekeeper_id "77" becomes the PUT path and host_id "9" becomes the query.
        // action_category "VisitorAction" gives the notification a custom contentView carrying the
        // Approve button.
        push("newvisitorgatekeeper", "gatekeeper_id", "77", "host_id", "9", "action_category", "VisitorAction");
        Notification n = posted().get(0);
        assertNotNull(n.contentView);
        AppRun run = new AppRun();
        // the notification shade shows the card
        run.current = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // RemoteViews.apply inflates the card from the posted notification, as the system shade
        // would.
        View card = n.contentView.apply(app, new FrameLayout(app));
        run.current.setContentView(card);
        assertEquals("No water on Sunday", ((TextView) card.findViewById(R.id.tvNotification)).getText().toString());
        // With follow off, activities the tap starts are left unopened, and the test reads their
        // intents from run.intents instead.
        run.follow = false;
        AppRun.tap(card, "Approve");
        run.run(2000);
        Portal.Call put = Portal.last("PUT", "/update_visitor_host/77.json");
        assertNotNull(put);
        // The query carries host_id first, then token.
        assertEquals("host_id=9&token=tok1", put.query);
        assertEquals("1", new JSONObject(put.body).getJSONObject("gatekeeper").getString("approve"));
        // After the decision, the visitor notification is no longer posted.
        assertEquals(0, posted().size());
        assertEquals("My Guests", run.intents.get(0).getStringExtra("from"));
        // The gatekeeper id is stored under "gateKeeper_id" in the raw preferences.
        assertEquals("77", prefs.prefs.getString("gateKeeper_id", null));
    }

    @Test
    public void inboxListsPushesUpdatesBadgeAndTapOpensTarget() throws Exception {
        AppRun run = new AppRun();
        run.start(new Intent(app, CRMActivity.class));
        run.run(1000);
        TextView badge = run.current.findViewById(R.id.notificationsBadge);
        // The badge stays GONE while the inbox is empty.
        assertEquals(View.GONE, badge.getVisibility());
        push("allnotices", "notice_id", "42");
        push("allevents", "event_id", "8", "message", "Gym closed");
        run.run(500);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // Two pushes give a badge of "2". After the notice row is tapped, one stored row and a
        // badge of "1" remain, so opening a row removes it from the table.
        assertEquals("2", badge.getText().toString());
        AppRun.tap(run.current.findViewById(R.id.bottom_navigation), "Notifications");
        run.run(500);
        RecyclerView list = run.current.findViewById(R.id.recyclerviewRC);
        assertEquals(2, list.getChildCount());
        View notice = null;
        // The row is found by its message text, so the test does not depend on the order in which
        // rows are listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("No water on Sunday".equals(((TextView) list.getChildAt(i).findViewById(R.id.msgTXT)).getText().toString())) {
                notice = list.getChildAt(i);
            }
        }
        assertEquals("Water cut", ((TextView) notice.findViewById(R.id.titleTXT)).getText().toString());
        run.follow = false;
        AppRun.tap(notice, "Water cut");
        run.run(300);
        assertEquals(NoticeDetailActivity.class.getName(), run.intents.get(run.intents.size() - 1).getComponent().getClassName());
        assertEquals(1, stored().size());
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void rejectionTapLeavesTheUserUnapproved() throws Exception {
        // A rejection row is inserted straight into the table, with no push, so it shows in the
        // inbox as a stored row.
        NotificationItem row = new NotificationItem();
        row.ntype = "rejectedonsociety";
        row.title = "Membership";
        row.message = "Your request was rejected";
        ((NotificationDaoImpl) StaffDataBase.getInstance(app).getStaffDao()).insert(row);
        AppRun run = new AppRun();
        run.start(new Intent(app, CRMActivity.class));
        run.run(1000);
        AppRun.tap(run.current.findViewById(R.id.bottom_navigation), "Notifications");
        run.run(500);
        run.follow = false;
        AppRun.tap(run.current.findViewById(R.id.recyclerviewRC), "Membership");
        run.run(300);
        // Tapping the rejection restarts CRMActivity and clears the approved flag that setUp set
        // to true.
        assertEquals(CRMActivity.class.getName(), run.intents.get(run.intents.size() - 1).getComponent().getClassName());
        assertFalse(prefs.isApproved());
    }

    @Test
    public void updatePromptShowsMessageAndOpensStore() throws Exception {
        AppRun run = new AppRun();
        // force_close true is what hides the close icon and makes Update finish the activity.
        run.start(new Intent(app, UpdateAppActivity.class).putExtra("force_close", true).putExtra("message", "Version 2 is out"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Version 2 is out", ((TextView) dialog.findViewById(R.id.tvUpdateText)).getText().toString());
        // A forced update offers no close icon.
        assertFalse(dialog.findViewById(R.id.ivClose).isShown());
        AppRun.readsWide();
        AppRun.tap(dialog.getWindow().getDecorView(), "Update");
        // Update starts the Play Store market URI for the app's own package.
        assertEquals("market://details?id=com.lorvarel.SunteckReality", shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(run.current.isFinishing());
    }

    // nothing in the app starts this service; it is started here as the system would
    @Test
    public void topicServiceSubscribesUnsubscribesAndStoresToken() throws Exception {
        // The "key" extra selects the action: "subscribe" adds the topic and "unsubscribe" removes
        // it, leaving an empty topic set.
        start(new Intent(app, GcmIntentService.class).putExtra("key", "subscribe").putExtra("topic", "society-3"));
        assertTrue(FirebaseMessaging.getInstance().topicsSubscriberTask.getResult().getTopics().contains("society-3"));
        start(new Intent(app, GcmIntentService.class).putExtra("key", "unsubscribe").putExtra("topic", "society-3"));
        assertTrue(FirebaseMessaging.getInstance().topicsSubscriberTask.getResult().getTopics().isEmpty());
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        // With no key extra, the service stores the instance token. It sets sentTokenToServer in
        // default preferences and saves the token as the GCM id in AppPrefs.
        start(new Intent(app, GcmIntentService.class));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("sentTokenToServer", false));
        assertEquals(token, prefs.getGcmId());
    }

    /** Starts the service as the system would and waits until its worker looper has handled the intent. */
    void start(Intent intent) throws Exception {
        // The service does its work on its own looper after startCommand returns. The loop below
        // idles every looper Robolectric knows, so that work is done before the test reads the
        // results.
        Robolectric.buildService(GcmIntentService.class, intent).create().startCommand(0, 1);
        for (android.os.Looper looper : org.robolectric.shadows.ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
    }
}
