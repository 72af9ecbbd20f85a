// Stand-in for androidx.core.app.NotificationCompat.BigPictureStyle (obfuscated name c.i.j.h_2): b_4 = big content title, c_4 = summary text, d = summary given, e = picture.
package c.i.j;

import android.app.Notification;
import android.graphics.Bitmap;

public class h_2 extends n_2 {
    public CharSequence b_4;
    public CharSequence c_4;
    public boolean d;
    public Bitmap e;

    @Override
    void apply(Notification.Builder builder) {
        Notification.BigPictureStyle style = new Notification.BigPictureStyle().bigPicture(e);
        if (b_4 != null) style.setBigContentTitle(b_4);
        if (d) style.setSummaryText(c_4);
        builder.setStyle(style);
    }
}
