// Stand-in for androidx.core.app.NotificationCompat.BigTextStyle (obfuscated name c.i.j.i_2): g = bigText.
package c.i.j;

import android.app.Notification;

public class i_2 extends n_2 {
    private CharSequence bigText;

    /** bigText(CharSequence) */
    public i_2 g(CharSequence text) {
        bigText = j_2.c(text);
        return this;
    }

    @Override
    void apply(Notification.Builder builder) {
        builder.setStyle(new Notification.BigTextStyle().bigText(bigText));
    }
}
