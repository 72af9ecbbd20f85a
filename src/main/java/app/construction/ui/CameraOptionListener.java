/*
 * Reacts to a tap in a single-choice dialog whose labels are held in options. Only the label
 * "Camera" leads anywhere: it starts the fragment's camera permission request, and every other
 * item is ignored.
 */
package app.construction.ui;

import android.content.DialogInterface;

public class CameraOptionListener implements DialogInterface.OnClickListener {
    public final CharSequence[] options;
    public final CreateConstructionFragment fragment;

    public CameraOptionListener(CreateConstructionFragment fragment, CharSequence[] options) {
        this.fragment = fragment;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        if (options[item].equals("Camera")) {
            CreateConstructionFragment.requestCameraPermission(fragment);
        }

    }
}
