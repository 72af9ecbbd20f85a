// Stand-in for com.google.android.gms.common.GoogleApiAvailability (obfuscated d.f.a.b.f.e_2): Play services always report available (0 = SUCCESS).
package d.f.a.b.f;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class e_2 {
    /** The shared instance. */
    public static final e_2 d_5 = new e_2();

    /** isGooglePlayServicesAvailable(context, minApkVersion). */
    public int d(Context context, int minApkVersion) {
        return 0;
    }

    /** getErrorDialog(activity, errorCode, requestCode, cancelListener). */
    public Dialog f(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage("Google Play services error " + errorCode)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.setOnCancelListener(cancelListener);
        return dialog;
    }
}
