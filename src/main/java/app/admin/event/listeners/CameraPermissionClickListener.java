/*
 * Closes the attach dialog and starts the activity's camera flow at once when camera and storage
 * are both allowed, or when the device is below API 23. Otherwise it only asks for both
 * permissions in a single system request tagged with the activity's requestCode. The answer then
 * goes to that activity's permission-result callback, not to this listener.
 */
package app.admin.event.listeners;

import android.Manifest;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import com.lorvarel.SunteckReality.Admin.Event.activity.AdminCreateEventActivty;

public class CameraPermissionClickListener implements View.OnClickListener {
    public final AdminCreateEventActivty activity;

    public CameraPermissionClickListener(AdminCreateEventActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.attachDialog.dismiss();

        if (Build.VERSION.SDK_INT >= 23) {
            if (!activity.permissionChecker.isCameraAllowed()
                    || !activity.permissionChecker.isStorageGranted()) {
                ActivityCompat.requestPermissions(activity, new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, activity.requestCode);
            } else {
                activity.openCamera();
            }
        } else {
            activity.openCamera();
        }
    }
}
