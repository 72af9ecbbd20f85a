/*
 * Handles the gallery choice in the create-event attach dialog. It closes the dialog, and on API
 * 23 and later it opens the gallery picker only when external-storage write permission is already
 * granted. Otherwise it requests that permission with code 102 and opens nothing on this click.
 * Below API 23 the picker opens at once.
 */
package app.admin.event.listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import com.lorvarel.SunteckReality.Admin.Event.activity.AdminCreateEventActivty;

public class StoragePermissionClickListener implements View.OnClickListener {
    public final AdminCreateEventActivty activity;

    public StoragePermissionClickListener(AdminCreateEventActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.attachDialog.dismiss();
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
            } else {
                activity.attachDialog.dismiss();
                activity.openGalleryPicker();
            }
        } else {
            activity.attachDialog.dismiss();
            activity.openGalleryPicker();
        }
    }
}
