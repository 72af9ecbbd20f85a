/*
 * On click, closes the attachment dialog and opens the fragment's camera picker. On Android 6.0 or
 * later without CAMERA granted, it asks for that permission with request code 102 instead. Below
 * that version permissions are granted at install, so the picker opens directly.
 */
package app.notice.fragment;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

public class CameraPermissionClickListener implements View.OnClickListener {

    public final CreateNoticeFragment fragment;

    public CameraPermissionClickListener(CreateNoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.attachmentDialog.dismiss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(fragment.hostActivity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                fragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 102);
            } else {
                fragment.openCameraPicker();
            }
        } else {
            fragment.openCameraPicker();
        }
    }
}
