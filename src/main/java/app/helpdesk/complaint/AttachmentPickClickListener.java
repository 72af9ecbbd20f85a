/*
 * Starts the image chooser from the complaint attachment dialog once permissions allow it. On API
 * 23 and above a click requests storage permission first, then camera permission, one request per
 * click. ImagePicker.startChooser runs only when both are held, and older versions go straight to
 * the chooser.
 */
package app.helpdesk.complaint;

import android.os.Build;
import android.view.View;

import app.photo.ImagePicker;

public class AttachmentPickClickListener implements View.OnClickListener {
    public final CreateComplaintFragment fragment;

    public AttachmentPickClickListener(CreateComplaintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.attachmentDialog.dismiss();
        // Runtime permission checks only apply from API 23. Below that, manifest permissions are
        // granted at install.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!fragment.permissionHelper.hasStoragePermission()) {
                fragment.permissionHelper.requestStoragePermission();
            } else if (!fragment.permissionHelper.hasCameraPermission()) {
                fragment.permissionHelper.requestCameraPermission();
            } else {
                fragment.attachmentDialog.dismiss();                ImagePicker.startChooser(fragment, 105);
            }
        } else {
            fragment.attachmentDialog.dismiss();            ImagePicker.startChooser(fragment, 105);
        }
    }
}
