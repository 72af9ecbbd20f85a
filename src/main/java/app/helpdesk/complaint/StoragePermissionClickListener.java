/*
 * Opens the gallery picker for a complaint attachment. On API 23 and above it first asks for
 * WRITE_EXTERNAL_STORAGE when that permission is not granted. Making a request ends the click, and
 * request code 103 comes back in the fragment's onRequestPermissionsResult. Devices that already
 * hold the permission, and those below 23, go straight to openGalleryPicker.
 */
package app.helpdesk.complaint;

import android.Manifest.permission;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import androidx.core.content.ContextCompat;


public class StoragePermissionClickListener implements View.OnClickListener {
    public final CreateComplaintFragment fragment;

    public StoragePermissionClickListener(CreateComplaintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The attachment dialog is closed first, so it is gone whether the picker opens or a
        // permission prompt appears.
        fragment.attachmentDialog.dismiss();
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                fragment.requestPermissions(new String[]{permission.WRITE_EXTERNAL_STORAGE},
                        103);
            } else {
                fragment.attachmentDialog.dismiss();
                fragment.openGalleryPicker();
            }
        } else {
            fragment.attachmentDialog.dismiss();
            fragment.openGalleryPicker();
        }
    }
}
