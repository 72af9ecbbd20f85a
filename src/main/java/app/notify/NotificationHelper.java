/*
 * Builds and posts status-bar notifications from a title, message, timestamp, target intent and
 * optional image URL. showNotification creates the tap PendingIntent; if the image URL downloads
 * into a bitmap it posts a big-picture notification itself, otherwise it passes the prepared
 * builder to postNotification. postNotification builds either a custom visitor layout with approve
 * and reject broadcast buttons or a plain inbox-style notification, creates the channel, plays a
 * ringtone and posts. Both paths may copy the dep_id and dep_name extras into fields of the
 * application object the context is cast to, so the helper must be given the application context.
 * The Random and the notificationId chosen at construction are shared by every later call on the
 * same instance.
 */
package app.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.RemoteViews;


import androidx.core.app.NotificationCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.util.Executors;
import com.lorvarel.SunteckReality.CommonFiles.pushnotification.broadcastlisteners.VisitorApproveRejectReceiver;
import com.lorvarel.SunteckReality.LorvarelApplication;
import com.lorvarel.SunteckReality.R;


import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class NotificationHelper {

    /**
     * Used to build notifications and also cast to the application class whenever a nonzero dep_id
     * arrives, so it must be that application object.
     */
    public Context context;
    /**
     * Picked once per helper in the range 1000..9998 (nextInt(8999) gives 0..8998, plus 1000);
     * postNotification posts under it, so a second call on the same instance replaces the first
     * notification, while a new instance almost always gets a new id.
     */
    public int notificationId;
    /**
     * Shared by the builder and by the channel created on Android O and later; the two must match
     * or those versions do not show the notification.
     */
    public String channelId =  "Sunteck";
    /**
     * Display name of that channel; once the channel exists, creating it again only updates this
     * name.
     */
    public CharSequence channelName = "Example Projects";
    /**
     * Single source for the notification id and for every PendingIntent request code drawn below.
     */
    public Random random;

    public NotificationHelper(Context context) {
        random = new Random();
        notificationId = random.nextInt(8999) + 1000;
        this.context = context;
    }

    /**
     * Turns a yyyy-MM-dd HH:mm:ss string, read in the device's default time zone, into epoch
     * milliseconds for the notification's when field; unparseable text logs the exception and
     * returns 0, and null gives the current time.
     */
    public static long parseTimestamp(String timestamp) {
        long createdAt = 0;
        if (timestamp != null) {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            try {
                Date d1 = sdf1.parse(timestamp);
                createdAt = d1.getTime();
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        } else {
            // With no timestamp the current time is formatted and parsed back, which drops the
            // milliseconds: a clock 12.345 seconds into the minute yields a value ending at 12.000
            // seconds.
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            timestamp = sdf1.format(cal.getTime());
            try {
                Date d1 = sdf1.parse(timestamp);
                createdAt = d1.getTime();
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }
        return createdAt;
    }

    public void showNotification(String title, String message, String timestamp, Intent intent, String imageUrl) {
        // A null or empty message posts nothing.
        if (!TextUtils.isEmpty(message)) {
            PendingIntent pendingIntent = null;
            // This local id hides the field and only serves as the tap PendingIntent's request
            // code, so successive notifications keep separate PendingIntents instead of
            // FLAG_UPDATE_CURRENT rewriting one shared entry.
            int notificationId = random.nextInt(8999) + 1000;
            // getExtras() is dereferenced directly, so the intent must carry at least one extra;
            // intents with force_close or userId are used as given, and all others get SINGLE_TOP
            // and CLEAR_TOP so a tap brings an existing instance of the target activity forward,
            // closing the activities above it, instead of stacking a new one.
            if (intent.getExtras().containsKey("force_close")) {
                pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            } else if (intent.getExtras().containsKey("userId")) {
                pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // The same builder is filled in either here or in postNotification, depending on which
            // path runs.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            if (!TextUtils.isEmpty(imageUrl)) {
                Bitmap bitmap = null;
                // Only strings longer than four characters that match Patterns.WEB_URL are
                // fetched; anything else leaves bitmap null and falls through to postNotification.
                if (imageUrl != null && imageUrl.length() > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {
                    HttpURLConnection connection = null;
                    try {
                        // The URL is first passed through portal.PortalUrl.rewrite; the download
                        // runs synchronously on the calling thread, so this method must be called
                        // off the main thread.
                        URL url = new URL(portal.PortalUrl.rewrite(imageUrl));
                        connection = (HttpURLConnection) url.openConnection();
                        connection.setDoInput(true);
                        connection.connect();
                        InputStream input = connection.getInputStream();
                        // decodeStream returns null for data it cannot decode, which, like an
                        // IOException, sends the notification down the plain path.
                        bitmap = BitmapFactory.decodeStream(input);
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                }
                if (bitmap != null) {
                    // A nonzero dep_id switches the intent to NEW_TASK and copies dep_id and
                    // dep_name into the application object's selectedSocietyId and authToken; a
                    // dep_id of 0 or a missing key leaves everything unchanged.
                    if (intent.getExtras() != null && intent.getExtras().containsKey("dep_id") && intent.getExtras().containsKey("dep_name")) {
                        if (intent.getExtras().getInt("dep_id") != 0) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ((LorvarelApplication) context).selectedSocietyId = intent.getExtras().getInt("dep_id");
                            ((LorvarelApplication) context).authToken = intent.getExtras().getString("dep_name");
                        }
                    }
                    // Style and builder fields are assigned directly; the title and summary are
                    // passed through limitCharSequenceLength, and the message is turned from HTML
                    // into plain text for the summary.
                    NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                    bigPictureStyle.mBigContentTitle = NotificationCompat.Builder.limitCharSequenceLength(title);
                    bigPictureStyle.mSummaryText = NotificationCompat.Builder.limitCharSequenceLength(Html.fromHtml(message).toString());
                    bigPictureStyle.mSummaryTextSet = true;
                    bigPictureStyle.mPicture = bitmap;
                    notificationBuilder.mNotification.tickerText = NotificationCompat.Builder.limitCharSequenceLength(title);
                    // This zero is replaced by the parsed timestamp a few steps later.
                    notificationBuilder.mNotification.when = 0;
                    notificationBuilder.setFlag(android.app.Notification.FLAG_AUTO_CANCEL, true);
                    notificationBuilder.setContentTitle(title);
                    notificationBuilder.mContentIntent = pendingIntent;
                    notificationBuilder.setSound(defaultSoundUri);
                    notificationBuilder.setStyle(bigPictureStyle);
                    long createdAt = parseTimestamp(timestamp);
                    notificationBuilder.mNotification.when = createdAt;
                    notificationBuilder.mNotification.icon = R.drawable.ic_state_notififation_small_icon;
                    notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                    notificationBuilder.setContentText(message);
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                    bigTextStyle.bigText(message);
                    notificationBuilder.setStyle(bigPictureStyle);

                    android.app.Notification notification = notificationBuilder.build();
                    // Picture notifications always use the id 101, so each new one replaces the
                    // previous picture notification rather than stacking beside it.
                    final int pictureNotificationId = 101;
                    NotificationManager notificationManager = (NotificationManager)
                            context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // Unlike postNotification, this path neither creates the channel nor plays a
                    // ringtone itself.
                    notificationManager.notify(pictureNotificationId, notification);
                } else {
                    // An image URL was given but produced no bitmap, so it is handled the same way
                    // as no image.
                    postNotification(notificationBuilder, R.drawable.ic_state_notififation_small_icon, R.mipmap.ic_launcher, title, message, timestamp, pendingIntent, defaultSoundUri, intent);
                }
            } else {
                postNotification(notificationBuilder, R.drawable.ic_state_notififation_small_icon, R.mipmap.ic_launcher, title, message, timestamp, pendingIntent, defaultSoundUri, intent);
            }
        }

    }

    /**
     * Completes the builder that showNotification started and posts it under the field
     * notificationId; smallIcon and icon are resource ids, and pendingIntent is the tap action the
     * caller already built.
     */
    public final void postNotification(NotificationCompat.Builder notificationBuilder, int smallIcon, int icon, String title, String message, String timestamp, PendingIntent pendingIntent, Uri defaultSoundUri, Intent intent) {
        android.app.Notification notification;
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        // The inbox style holds just this one message line and is applied only in the non-visitor
        // branch.
        inboxStyle.mTexts.add(NotificationCompat.Builder.limitCharSequenceLength(message));
        if (intent.getExtras() != null && intent.getExtras().containsKey("dep_id") && intent.getExtras().containsKey("dep_name")) {
            if (intent.getExtras().getInt("dep_id") != 0) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((LorvarelApplication) context).selectedSocietyId = intent.getExtras().getInt("dep_id");
                ((LorvarelApplication) context).authToken = intent.getExtras().getString("dep_name");
            }
        }
        String ntype = intent.getStringExtra("ntype");
        String actionCategory = intent.getStringExtra("action_category");
        int isRingtonePlay = 0;
        // The visitor layout is used only when ntype is newvisitorgatekeeper and action_category
        // is VisitorAction, both compared ignoring case; a null in either selects the plain
        // branch.
        if (ntype != null && ntype.equalsIgnoreCase("newvisitorgatekeeper") && actionCategory != null && actionCategory.equalsIgnoreCase("VisitorAction")) {

            // Visitor notification with approve / reject actions and its own tone
            String hostId = intent.getStringExtra("host_id");
            String visitorImage = intent.getStringExtra("visitor_image");
            String gateKeeperId = intent.getStringExtra("gateKeeper_Id");

            // The approve and reject intents differ only in approve, 1 or 2, and both carry the
            // field notificationId as nId, the id under which this notification is posted.
            Intent visitorApproveIntent = new Intent(context, VisitorApproveRejectReceiver.class);
            visitorApproveIntent.putExtra("host_id", hostId);
            visitorApproveIntent.putExtra("approve", "1");
            visitorApproveIntent.putExtra("gateKeeper_Id", gateKeeperId);
            visitorApproveIntent.putExtra("nId", notificationId);

            // Intents that differ only in extras count as the same PendingIntent, so each button
            // needs its own request code in 1000..9998; with one shared code, FLAG_UPDATE_CURRENT
            // would leave both buttons sending approve 2.
            int approveRequestId = random.nextInt(8999) + 1000;

            PendingIntent approvePendingIntent = PendingIntent.getBroadcast(context, approveRequestId, visitorApproveIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Intent visitorRejectIntent = new Intent(context, VisitorApproveRejectReceiver.class);
            visitorRejectIntent.putExtra("host_id", hostId);
            visitorRejectIntent.putExtra("approve", "2");
            visitorRejectIntent.putExtra("gateKeeper_Id", gateKeeperId);
            visitorRejectIntent.putExtra("nId", notificationId);

            int rejectRequestId = random.nextInt(8999) + 1000;

            PendingIntent rejectPendingIntent = PendingIntent.getBroadcast(context, rejectRequestId, visitorRejectIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // One RemoteViews serves as both the collapsed and the expanded view, holding the
            // message, the visitor picture and the two click targets.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ll_new_visitor_approve_reject_layout);
            remoteViews.setTextViewText(R.id.tvNotification, message);
            try {
                // Load the visitor picture synchronously at 512x512
                RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
                requestBuilder.load(visitorImage);
                RequestFutureTarget futureTarget = new RequestFutureTarget(512, 512);
                requestBuilder.into(futureTarget, futureTarget, requestBuilder, Executors.directExecutor());
                // get() blocks until Glide finishes or fails; any exception is caught, and the
                // layout keeps its own picture.
                remoteViews.setImageViewBitmap(R.id.ivProfilePic, (Bitmap) futureTarget.get());
            }catch (Exception e){
                e.printStackTrace();
            }
            remoteViews.setOnClickPendingIntent(R.id.tvApprove, approvePendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.tvReject, rejectPendingIntent);

            // In this branch the large-icon resource also serves as the status-bar icon, and it is
            // assigned again after the other fields.
            notificationBuilder.mNotification.icon = icon;
            notificationBuilder.mNotification.tickerText = NotificationCompat.Builder.limitCharSequenceLength(title);
            notificationBuilder.mNotification.when = 0;
            notificationBuilder.setFlag(android.app.Notification.FLAG_AUTO_CANCEL, true);
            // DecoratedCustomViewStyle keeps the system header around the custom views assigned
            // next.
            notificationBuilder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            notificationBuilder.mContentView = remoteViews;
            notificationBuilder.mBigContentView = remoteViews;
            notificationBuilder.mContentIntent = pendingIntent;
            notificationBuilder.setSound(defaultSoundUri);
            long createdAt = parseTimestamp(timestamp);
            notificationBuilder.mNotification.when = createdAt;
            notificationBuilder.mNotification.icon = icon;
            // Set directly to the same channel id that is created further down.
            notificationBuilder.mChannelId = channelId;
            long[] vibrate = new long[1];
            vibrate[0] = 15000;
            notificationBuilder.mNotification.vibrate = vibrate;
            // Selects the packaged ringtone instead of the default sound in the playback step
            // below.
            isRingtonePlay = 1;
            notification = notificationBuilder.build();
        } else {
            notificationBuilder.mNotification.tickerText = NotificationCompat.Builder.limitCharSequenceLength(title);
            notificationBuilder.mNotification.when = 0;
            notificationBuilder.setFlag(android.app.Notification.FLAG_AUTO_CANCEL, true);
            notificationBuilder.setContentTitle(title);
            notificationBuilder.mContentIntent = pendingIntent;
            notificationBuilder.setSound(defaultSoundUri);
            notificationBuilder.setStyle(inboxStyle);
            long createdAt = parseTimestamp(timestamp);
            notificationBuilder.mNotification.when = createdAt;
            notificationBuilder.mNotification.icon = smallIcon;
            notificationBuilder.mChannelId = channelId;
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon));
            notificationBuilder.setContentText(message);
            notificationBuilder.mPriority = 3;
            notification = notificationBuilder.build();
        }

        // FLAG_AUTO_CANCEL is also forced onto the built notification, so a tap removes it in
        // either branch.
        notification.flags |= android.app.Notification.FLAG_AUTO_CANCEL;
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O the channel must exist before notify or nothing is shown; creating an
        // existing id again does not change its importance, so IMPORTANCE_HIGH only applies the
        // first time.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The ringtone is played by hand on top of the builder's sound: visitor notifications use
        // a packaged resource URI built from the package name, and all others use the default
        // notification sound.
        try {
            Uri notification1 = null;
            if (isRingtonePlay == 1) {
                notification1 = Uri.parse("android.resource://" + context.getPackageName() + "/2131820551");
            } else {
                notification1 = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }
            // getRingtone returns null for a URI it cannot play; the resulting exception, like any
            // playback error, is caught, so the notification is still posted.
            Ringtone r = RingtoneManager.getRingtone(LorvarelApplication.getInstance().getApplicationContext(), notification1);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
        notificationManager.notify(notificationId, notification);
    }

}
