// Stand-in for androidx.core.app.ActivityCompat (obfuscated name c.i.j.a_2): m = requestPermissions, n = shouldShowRequestPermissionRationale, forwarding to the framework Activity.
package c.i.j;

import android.app.Activity;

public class a_2 extends c.i.k.a_2 {
    protected a_2() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /** requestPermissions(Activity, String[], int) */
    public static void m(Activity activity, String[] permissions, int requestCode) {
        requestPermissions(activity, permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /** shouldShowRequestPermissionRationale(Activity, String) */
    public static boolean n(Activity activity, String permission) {
        return shouldShowRequestPermissionRationale(activity, permission);
    }
}
