/*
 * Callback that casts its argument to a_2 and, only when that result's field a equals 2, opens
 * UpdateAppActivity with force_close set to false and a fixed message; any other value does
 * nothing, and an argument of another type throws ClassCastException.
 */
package app.notify;

import android.app.Activity;
import android.content.Intent;

import com.lorvarel.SunteckReality.CommonFiles.pushnotification.UpdateAppActivity;

import d.f.a.d.a.a.a_2;
import d.f.a.d.a.h.b_2;

public final class ForceUpdateListener implements b_2 {

    public final Activity activity;

    public ForceUpdateListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Object obj) {
        a_2 result = (a_2) obj;
        if (result.a == 2) {        // new Version is available
            activity.startActivity(new Intent(activity, UpdateAppActivity.class)
                    .putExtra("force_close", false)
                    .putExtra("message", "New version of app is available."));
        }
    }
}
