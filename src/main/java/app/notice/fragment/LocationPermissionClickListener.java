/*
 * On click, closes the attachment dialog and starts ImagePicker for the fragment with request code
 * 105 once storage read and write permissions are held. On Android 6.0 or later each click asks
 * for at most one missing permission, read first and then write. The picker therefore opens only
 * on a click made after both are granted, while older versions open it directly.
 */
package app.notice.fragment;

import android.os.Build;
import android.view.View;

import app.photo.ImagePicker;

public class LocationPermissionClickListener implements View.OnClickListener {

    public final CreateNoticeFragment fragment;

    public LocationPermissionClickListener(CreateNoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.attachmentDialog.dismiss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Ask for each missing permission in turn before opening the picker
            if (!fragment.permissionHelper.hasReadPermission()) {
                fragment.permissionHelper.requestReadPermission();
            } else if (!fragment.permissionHelper.hasWritePermission()) {
                fragment.permissionHelper.requestWritePermission();
            } else {
                fragment.attachmentDialog.dismiss();
                ImagePicker.start(fragment, 105);
            }
        } else {
            fragment.attachmentDialog.dismiss();
            ImagePicker.start(fragment, 105);
        }
    }
}
