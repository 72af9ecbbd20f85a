/*
 * Broadcast receiver that reacts only to the "pushNotification" action. It rereads every row of
 * NotificationDatabase through the activity's DAO and stores the list in activity.notifications.
 * It then shows that count on the static notification badge, or hides the badge when there are no
 * rows.
 */
package app.crm.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvarel.SunteckReality.Home.activity.CRMActivity;

import app.database.dao.NotificationDao;
import app.database.dao.NotificationDaoImpl;

public class NotificationCountReceiver extends BroadcastReceiver {
    public final CRMActivity activity;

    public NotificationCountReceiver(CRMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action leaves both the stored list and the badge untouched.
        if (intent.getAction().equals("pushNotification")) {
            NotificationDao notificationDao = activity.staffDataBase.notificationDao();
            c.y.a.a_2 notificationQuery = new c.y.a.a_2("SELECT * FROM NotificationDatabase");
            // getAll is called on the NotificationDaoImpl type, so the DAO from staffDataBase must
            // be that implementation or the cast throws ClassCastException.
            activity.notifications = ((NotificationDaoImpl) notificationDao).getAll(notificationQuery);
            // Zero rows hide the badge. Otherwise the badge is shown and its text becomes the row
            // count, for example 3 rows give "3".
            if (activity.notifications.size() == 0) {
                CRMActivity.notificationBadge.setVisibility(View.GONE);
            } else {
                // Only GONE is switched to VISIBLE; a badge set to INVISIBLE gets new text but
                // stays hidden.
                if (CRMActivity.notificationBadge.getVisibility() == View.GONE) {
                    CRMActivity.notificationBadge.setVisibility(View.VISIBLE);
                }
                CRMActivity.notificationBadge.setText(String.valueOf(activity.notifications.size()));
            }
        }
    }
}
