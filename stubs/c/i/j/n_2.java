// Stand-in for androidx.core.app.NotificationCompat.Style (never named in the code; base of h_2/i_2/k_2/m_2): applies itself to a framework Notification.Builder.
package c.i.j;

import android.app.Notification;

public abstract class n_2 {
    abstract void apply(Notification.Builder builder);
}
