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

import c.i.j.h_2;
import c.i.j.i_2;
import c.i.j.j_2;
import c.i.j.k_2;
import c.i.j.m_2;

import com.lorvarel.SunteckReality.CommonFiles.pushnotification.broadcastlisteners.VisitorApproveRejectReceiver;
import com.lorvarel.SunteckReality.LorvarelApplication;
import com.lorvarel.SunteckReality.R;

import d.b.a.t.e_2;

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

    public Context context;
    public int notificationId;
    public String channelId =  "Sunteck";
    public CharSequence channelName = "Example Projects";
    public Random random;

    public NotificationHelper(Context context) {
        random = new Random();
        notificationId = random.nextInt(8999) + 1000;
        this.context = context;
    }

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
        if (!TextUtils.isEmpty(message)) {
            PendingIntent pendingIntent = null;
            int notificationId = random.nextInt(8999) + 1000;
            if (intent.getExtras().containsKey("force_close")) {
                pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            } else if (intent.getExtras().containsKey("userId")) {
                pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            j_2 notificationBuilder = new j_2(context, channelId);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            if (!TextUtils.isEmpty(imageUrl)) {
                Bitmap bitmap = null;
                if (imageUrl != null && imageUrl.length() > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {
                    HttpURLConnection connection = null;
                    try {
                        URL url = new URL(portal.PortalUrl.rewrite(imageUrl));
                        connection = (HttpURLConnection) url.openConnection();
                        connection.setDoInput(true);
                        connection.connect();
                        InputStream input = connection.getInputStream();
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
                    if (intent.getExtras() != null && intent.getExtras().containsKey("dep_id") && intent.getExtras().containsKey("dep_name")) {
                        if (intent.getExtras().getInt("dep_id") != 0) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ((LorvarelApplication) context).selectedSocietyId = intent.getExtras().getInt("dep_id");
                            ((LorvarelApplication) context).authToken = intent.getExtras().getString("dep_name");
                        }
                    }
                    h_2 bigPictureStyle = new h_2();
                    bigPictureStyle.b_4 = j_2.c(title);
                    bigPictureStyle.c_4 = j_2.c(Html.fromHtml(message).toString());
                    bigPictureStyle.d = true;
                    bigPictureStyle.e = bitmap;
                    notificationBuilder.B.tickerText = j_2.c(title);
                    notificationBuilder.B.when = 0;
                    notificationBuilder.g(16, true);
                    notificationBuilder.e(title);
                    notificationBuilder.f = pendingIntent;
                    notificationBuilder.j(defaultSoundUri);
                    notificationBuilder.k(bigPictureStyle);
                    long createdAt = parseTimestamp(timestamp);
                    notificationBuilder.B.when = createdAt;
                    notificationBuilder.B.icon = R.drawable.ic_state_notififation_small_icon;
                    notificationBuilder.h(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
                    notificationBuilder.d(message);
                    i_2 bigTextStyle = new i_2();
                    bigTextStyle.g(message);
                    notificationBuilder.k(bigPictureStyle);

                    android.app.Notification notification = notificationBuilder.a();
                    final int pictureNotificationId = 101;
                    NotificationManager notificationManager = (NotificationManager)
                            context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.notify(pictureNotificationId, notification);
                } else {
                    postNotification(notificationBuilder, R.drawable.ic_state_notififation_small_icon, R.mipmap.ic_launcher, title, message, timestamp, pendingIntent, defaultSoundUri, intent);
                }
            } else {
                postNotification(notificationBuilder, R.drawable.ic_state_notififation_small_icon, R.mipmap.ic_launcher, title, message, timestamp, pendingIntent, defaultSoundUri, intent);
            }
        }

    }

    public final void postNotification(j_2 notificationBuilder, int smallIcon, int icon, String title, String message, String timestamp, PendingIntent pendingIntent, Uri defaultSoundUri, Intent intent) {
        android.app.Notification notification;
        m_2 inboxStyle = new m_2();
        inboxStyle.e.add(j_2.c(message));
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
        if (ntype != null && ntype.equalsIgnoreCase("newvisitorgatekeeper") && actionCategory != null && actionCategory.equalsIgnoreCase("VisitorAction")) {

            // Visitor notification with approve / reject actions and its own tone
            String hostId = intent.getStringExtra("host_id");
            String visitorImage = intent.getStringExtra("visitor_image");
            String gateKeeperId = intent.getStringExtra("gateKeeper_Id");

            Intent visitorApproveIntent = new Intent(context, VisitorApproveRejectReceiver.class);
            visitorApproveIntent.putExtra("host_id", hostId);
            visitorApproveIntent.putExtra("approve", "1");
            visitorApproveIntent.putExtra("gateKeeper_Id", gateKeeperId);
            visitorApproveIntent.putExtra("nId", notificationId);

            int approveRequestId = random.nextInt(8999) + 1000;

            PendingIntent approvePendingIntent = PendingIntent.getBroadcast(context, approveRequestId, visitorApproveIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Intent visitorRejectIntent = new Intent(context, VisitorApproveRejectReceiver.class);
            visitorRejectIntent.putExtra("host_id", hostId);
            visitorRejectIntent.putExtra("approve", "2");
            visitorRejectIntent.putExtra("gateKeeper_Id", gateKeeperId);
            visitorRejectIntent.putExtra("nId", notificationId);

            int rejectRequestId = random.nextInt(8999) + 1000;

            PendingIntent rejectPendingIntent = PendingIntent.getBroadcast(context, rejectRequestId, visitorRejectIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ll_new_visitor_approve_reject_layout);
            remoteViews.setTextViewText(R.id.tvNotification, message);
            try {
                // Load the visitor picture synchronously at 512x512
                d.b.a.h_2<Bitmap> requestBuilder = d.b.a.b_2.e(context).e();
                requestBuilder.C(visitorImage);
                d.b.a.r.d_2 futureTarget = new d.b.a.r.d_2(512, 512);
                requestBuilder.A(futureTarget, futureTarget, requestBuilder, e_2.b);
                remoteViews.setImageViewBitmap(R.id.ivProfilePic, (Bitmap) futureTarget.get());
            }catch (Exception e){
                e.printStackTrace();
            }
            remoteViews.setOnClickPendingIntent(R.id.tvApprove, approvePendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.tvReject, rejectPendingIntent);

            notificationBuilder.B.icon = icon;
            notificationBuilder.B.tickerText = j_2.c(title);
            notificationBuilder.B.when = 0;
            notificationBuilder.g(16, true);
            notificationBuilder.k(new k_2());
            notificationBuilder.v = remoteViews;
            notificationBuilder.w = remoteViews;
            notificationBuilder.f = pendingIntent;
            notificationBuilder.j(defaultSoundUri);
            long createdAt = parseTimestamp(timestamp);
            notificationBuilder.B.when = createdAt;
            notificationBuilder.B.icon = icon;
            notificationBuilder.x = channelId;
            long[] vibrate = new long[1];
            vibrate[0] = 15000;
            notificationBuilder.B.vibrate = vibrate;
            isRingtonePlay = 1;
            notification = notificationBuilder.a();
        } else {
            notificationBuilder.B.tickerText = j_2.c(title);
            notificationBuilder.B.when = 0;
            notificationBuilder.g(16, true);
            notificationBuilder.e(title);
            notificationBuilder.f = pendingIntent;
            notificationBuilder.j(defaultSoundUri);
            notificationBuilder.k(inboxStyle);
            long createdAt = parseTimestamp(timestamp);
            notificationBuilder.B.when = createdAt;
            notificationBuilder.B.icon = smallIcon;
            notificationBuilder.x = channelId;
            notificationBuilder.h(BitmapFactory.decodeResource(context.getResources(), icon));
            notificationBuilder.d(message);
            notificationBuilder.i = 3;
            notification = notificationBuilder.a();
        }

        notification.flags |= android.app.Notification.FLAG_AUTO_CANCEL;
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        try {
            Uri notification1 = null;
            if (isRingtonePlay == 1) {
                notification1 = Uri.parse("android.resource://" + context.getPackageName() + "/2131820551");
            } else {
                notification1 = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }
            Ringtone r = RingtoneManager.getRingtone(LorvarelApplication.getInstance().getApplicationContext(), notification1);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
        notificationManager.notify(notificationId, notification);
    }

}
