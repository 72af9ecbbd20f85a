/*
 * Handles the camera choice in the create-event attach dialog. It closes the dialog, and on API 23
 * and later each click asks for at most one missing permission, storage before camera. The camera
 * opens with request code 104 only once both are granted. Below API 23 it opens the camera
 * straight away, because runtime permissions begin at that level.
 */
package app.admin.event.listeners;

import android.os.Build;
import android.view.View;

import com.lorvarel.SunteckReality.Admin.Event.activity.AdminCreateEventActivty;

import app.photo.ImagePicker;

public class CameraClickListener implements View.OnClickListener {
    public final AdminCreateEventActivty activity;

    public CameraClickListener(AdminCreateEventActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.attachDialog.dismiss();
        if (Build.VERSION.SDK_INT >= 23) {
            if (!activity.permissionChecker.isStorageGranted()) {
                activity.permissionChecker.requestStoragePermission();
            } else if (!activity.permissionChecker.isCameraGranted()) {
                activity.permissionChecker.requestCameraPermission();
            } else {
                activity.attachDialog.dismiss();
                ImagePicker.openCamera(activity, 104);
            }
        } else {
            activity.attachDialog.dismiss();
            ImagePicker.openCamera(activity, 104);
        }
    }
}
