/*
 * Handles the Call button in the quick-call popup. It closes the popup, then checks that the
 * device has telephony. It then either asks the owning fragment for the CALL_PHONE permission or
 * dials the entry at the stored position through the adapter. The adapter, dialog and position are
 * fixed when the popup is built, so each popup gets its own listener.
 */
package app.directory;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;

import app.directory.SocietyDirectoryFragment.DirectoryAdapter;
import app.photo.AppUtils;

 public class CallClickListener implements View.OnClickListener {

        public final int position;
        public final DirectoryAdapter adapter;
        public final AlertDialog dialog;

        public CallClickListener(DirectoryAdapter adapter, AlertDialog dialogBuilder, int position) {
            this.adapter = adapter;
            this.dialog = dialogBuilder;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The dialog is dismissed before any check, so the popup closes whether the call goes
            // ahead, is refused for lack of a phone, or waits on a permission prompt.
            dialog.dismiss();
            TelephonyManager tManager = (TelephonyManager) adapter.context.getSystemService(Context.TELEPHONY_SERVICE);//gets the current TelephonyManager
            int phoneType = tManager.getPhoneType();

            if (phoneType == TelephonyManager.PHONE_TYPE_NONE) {
//currently no phone type
                AppUtils.showToast(adapter.context,"Call feature not available in this device");
            } else {
                // From M on, CALL_PHONE can be denied at runtime. When it isn't granted, requestPermissions gets
                // the permission array and code 11 instead of a call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(adapter.context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // The request is made through the fragment rather than the activity, so
                        // the permission result is delivered to that fragment; no call is placed
                        // on this tap.
                        adapter.getFragment().requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 11);

                    } else {
                        adapter.dialNumber(position);
                    }
                } else {
                    // Below M, CALL_PHONE is granted at install time, so the number is dialed
                    // without a runtime check here.
                    adapter.dialNumber(position);
                }
            }
        }
}
