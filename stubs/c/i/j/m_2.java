// Stand-in for androidx.core.app.NotificationCompat.InboxStyle (obfuscated name c.i.j.m_2): e = text lines.
package c.i.j;

import android.app.Notification;
import java.util.ArrayList;

public class m_2 extends n_2 {
    public ArrayList<CharSequence> e = new ArrayList<>();

    @Override
    void apply(Notification.Builder builder) {
        Notification.InboxStyle style = new Notification.InboxStyle();
        for (CharSequence line : e) style.addLine(line);
        builder.setStyle(style);
    }
}
