/*
 * Opens the camera for a complaint attachment, asking for the CAMERA permission first on API 23
 * and above when it is not granted. When a request is made, the click ends there and the camera is
 * not opened by this listener.
 */
package app.helpdesk.complaint;

import android.Manifest.permission;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import androidx.core.content.ContextCompat;


public class CameraPermissionClickListener implements View.OnClickListener {
    public final CreateComplaintFragment fragment;

    public CameraPermissionClickListener(CreateComplaintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before any branch, so it is gone whether the camera opens or a
        // permission prompt appears.
        fragment.attachmentDialog.dismiss();
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                // Request code 102 is what the fragment receives back in
                // onRequestPermissionsResult for this prompt.
                fragment.requestPermissions(new String[]{permission.CAMERA},
                        102);
            } else {
                fragment.openCamera();
            }
        } else {
            fragment.openCamera();
        }
    }
}
