// Stand-in for androidx.core.app.NotificationCompat.DecoratedCustomViewStyle (obfuscated name c.i.j.k_2).
package c.i.j;

import android.app.Notification;

public class k_2 extends n_2 {
    @Override
    void apply(Notification.Builder builder) {
        builder.setStyle(new Notification.DecoratedCustomViewStyle());
    }
}
