/*
 * Turns a tap in a chooser dialog into a permission request. The label at the tapped index is
 * compared with "Camera" and "Gallery", and the matching static request on the fragment starts;
 * any other label does nothing.
 */
package app.construction.ui;

import android.content.DialogInterface;

public class CameraGalleryOptionListener implements DialogInterface.OnClickListener {
    public final CharSequence[] options;
    public final CreateConstructionFragment fragment;

    public CameraGalleryOptionListener(CreateConstructionFragment fragment, CharSequence[] options) {
        this.fragment = fragment;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        if (options[item].equals("Camera")) {
            CreateConstructionFragment.requestCameraPermission(fragment);
        } else if (options[item].equals("Gallery")) {
            CreateConstructionFragment.requestGalleryPermission(fragment);
        }

    }
}
