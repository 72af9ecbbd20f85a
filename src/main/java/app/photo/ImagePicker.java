package app.photo;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Starts the camera or the system document picker for attachments.
 */
public class ImagePicker {

    public static void openCamera(Activity activity, int requestCode) {
        PhotoUtils.captureImage(activity, "Pic Image From Camera", requestCode, false, false);
    }

    /** Opens the document picker (any type, several allowed); results come back as uris. */
    public static void start(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        fragment.startActivityForResult(Intent.createChooser(intent, "Select File"), requestCode);
    }

    public static void startChooser(Fragment fragment, int requestCode) {
        start(fragment, requestCode);
    }
}
