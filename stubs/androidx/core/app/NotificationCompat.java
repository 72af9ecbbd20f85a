// Stand-in for androidx.core.app.NotificationCompat: the Builder builds a framework Notification (with its channel id on API 26+); each Style applies itself to the framework builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;
import java.util.ArrayList;

public class NotificationCompat {

    public static class Builder {
        private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

        private final Context context;
        public Notification mNotification = new Notification();
        public PendingIntent mContentIntent;
        public int mPriority;
        public RemoteViews mContentView;
        public RemoteViews mBigContentView;
        public String mChannelId;
        private CharSequence title, text;
        private Bitmap largeIcon;
        private Uri sound;
        private Style style;
        private int flags;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.mChannelId = channelId;
            mNotification.when = System.currentTimeMillis();
        }

        public static CharSequence limitCharSequenceLength(CharSequence cs) {
            if (cs != null && cs.length() > MAX_CHARSEQUENCE_LENGTH) return cs.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
            return cs;
        }

        public Builder setContentText(CharSequence s) {
            text = limitCharSequenceLength(s);
            return this;
        }

        public Builder setContentTitle(CharSequence s) {
            title = limitCharSequenceLength(s);
            return this;
        }

        public void setFlag(int mask, boolean value) {
            if (value) flags |= mask; else flags &= ~mask;
        }

        public Builder setLargeIcon(Bitmap icon) {
            largeIcon = icon;
            return this;
        }

        public Builder setSound(Uri uri) {
            sound = uri;
            return this;
        }

        public Builder setStyle(Style s) {
            style = s;
            return this;
        }

        @SuppressWarnings("deprecation")
        public Notification build() {
            // Of mNotification only icon, when, tickerText and vibrate are read, so its defaults,
            // lights and flags are dropped, where androidx copies them to the framework builder;
            // the time shows only when when is non-zero, while androidx shows it unless
            // setShowWhen(false) is called.
            Notification.Builder nb = Build.VERSION.SDK_INT >= 26 && mChannelId != null
                    ? new Notification.Builder(context, mChannelId) : new Notification.Builder(context);
            if (mNotification.icon != 0) nb.setSmallIcon(mNotification.icon);
            nb.setWhen(mNotification.when);
            nb.setShowWhen(mNotification.when != 0);
            if (mNotification.tickerText != null) nb.setTicker(mNotification.tickerText);
            if (mNotification.vibrate != null) nb.setVibrate(mNotification.vibrate);
            if (title != null) nb.setContentTitle(title);
            if (text != null) nb.setContentText(text);
            if (mContentIntent != null) nb.setContentIntent(mContentIntent);
            if (largeIcon != null) nb.setLargeIcon(largeIcon);
            if (sound != null) nb.setSound(sound);
            if (mContentView != null) nb.setCustomContentView(mContentView);
            if (mBigContentView != null) nb.setCustomBigContentView(mBigContentView);
            nb.setPriority(mPriority);
            if ((flags & Notification.FLAG_AUTO_CANCEL) != 0) nb.setAutoCancel(true);
            if ((flags & Notification.FLAG_ONGOING_EVENT) != 0) nb.setOngoing(true);
            if (style != null) style.apply(nb);
            Notification n = nb.build();
            n.flags |= flags;
            return n;
        }
    }

    public abstract static class Style {
        abstract void apply(Notification.Builder builder);
    }

    public static class BigPictureStyle extends Style {
        public CharSequence mBigContentTitle;
        public CharSequence mSummaryText;
        public boolean mSummaryTextSet;
        public Bitmap mPicture;

        @Override
        void apply(Notification.Builder builder) {
            Notification.BigPictureStyle style = new Notification.BigPictureStyle().bigPicture(mPicture);
            if (mBigContentTitle != null) style.setBigContentTitle(mBigContentTitle);
            if (mSummaryTextSet) style.setSummaryText(mSummaryText);
            builder.setStyle(style);
        }
    }

    public static class BigTextStyle extends Style {
        private CharSequence bigText;

        public BigTextStyle bigText(CharSequence text) {
            bigText = Builder.limitCharSequenceLength(text);
            return this;
        }

        @Override
        void apply(Notification.Builder builder) {
            builder.setStyle(new Notification.BigTextStyle().bigText(bigText));
        }
    }

    public static class DecoratedCustomViewStyle extends Style {
        @Override
        void apply(Notification.Builder builder) {
            builder.setStyle(new Notification.DecoratedCustomViewStyle());
        }
    }

    public static class InboxStyle extends Style {
        public ArrayList<CharSequence> mTexts = new ArrayList<>();

        @Override
        void apply(Notification.Builder builder) {
            Notification.InboxStyle style = new Notification.InboxStyle();
            for (CharSequence line : mTexts) style.addLine(line);
            builder.setStyle(style);
        }
    }
}
