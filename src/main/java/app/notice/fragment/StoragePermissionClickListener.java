/*
 * On click, closes the attachment dialog and opens the fragment's gallery picker. On Android 6.0
 * or later, if WRITE_EXTERNAL_STORAGE is missing, it requests that permission with code 103
 * instead, and this click does not open the picker. Earlier versions grant permissions at install,
 * so the picker opens at once.
 */
package app.notice.fragment;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

public class StoragePermissionClickListener implements View.OnClickListener {

    public final CreateNoticeFragment fragment;

    public StoragePermissionClickListener(CreateNoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.attachmentDialog.dismiss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                fragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 103);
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
