// Stand-in for androidx.core.app.NotificationCompat.Builder (obfuscated name c.i.j.j_2): builds a framework Notification (with its channel id on API 26+). B = the notification's base fields (icon, when, tickerText, vibrate), f = content intent, i = priority, v/w = custom views, x = channel id.
package c.i.j;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

public class j_2 {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    private final Context context;
    public Notification B = new Notification();
    public PendingIntent f;
    public int i;
    public RemoteViews v;
    public RemoteViews w;
    public String x;
    private CharSequence title, text;
    private Bitmap largeIcon;
    private Uri sound;
    private n_2 style;
    private int flags;

    public j_2(Context context, String channelId) {
        this.context = context;
        this.x = channelId;
        B.when = System.currentTimeMillis();
    }

    /** limitCharSequenceLength(CharSequence) */
    public static CharSequence c(CharSequence cs) {
        if (cs != null && cs.length() > MAX_CHARSEQUENCE_LENGTH) return cs.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        return cs;
    }

    /** setContentText */
    public j_2 d(CharSequence s) {
        text = c(s);
        return this;
    }

    /** setContentTitle */
    public j_2 e(CharSequence s) {
        title = c(s);
        return this;
    }

    /** setFlag(int, boolean) */
    public void g(int mask, boolean value) {
        if (value) flags |= mask; else flags &= ~mask;
    }

    /** setLargeIcon(Bitmap) */
    public j_2 h(Bitmap icon) {
        largeIcon = icon;
        return this;
    }

    /** setSound(Uri) */
    public j_2 j(Uri uri) {
        sound = uri;
        return this;
    }

    /** setStyle(Style) */
    public j_2 k(n_2 s) {
        style = s;
        return this;
    }

    /** build() */
    @SuppressWarnings("deprecation")
    public Notification a() {
        Notification.Builder nb = Build.VERSION.SDK_INT >= 26 && x != null
                ? new Notification.Builder(context, x) : new Notification.Builder(context);
        if (B.icon != 0) nb.setSmallIcon(B.icon);
        nb.setWhen(B.when);
        nb.setShowWhen(B.when != 0);
        if (B.tickerText != null) nb.setTicker(B.tickerText);
        if (B.vibrate != null) nb.setVibrate(B.vibrate);
        if (title != null) nb.setContentTitle(title);
        if (text != null) nb.setContentText(text);
        if (f != null) nb.setContentIntent(f);
        if (largeIcon != null) nb.setLargeIcon(largeIcon);
        if (sound != null) nb.setSound(sound);
        if (v != null) nb.setCustomContentView(v);
        if (w != null) nb.setCustomBigContentView(w);
        nb.setPriority(i);
        if ((flags & Notification.FLAG_AUTO_CANCEL) != 0) nb.setAutoCancel(true);
        if ((flags & Notification.FLAG_ONGOING_EVENT) != 0) nb.setOngoing(true);
        if (style != null) style.apply(nb);
        Notification n = nb.build();
        n.flags |= flags;
        return n;
    }
}
