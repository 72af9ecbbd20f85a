/*
 * Wraps Android runtime-permission calls for one activity. The check methods compare
 * ContextCompat.checkSelfPermission against PERMISSION_GRANTED (0), and the request methods call
 * ActivityCompat.requestPermissions with a fixed request code per method. Each grant or denial
 * arrives later in the activity's onRequestPermissionsResult with that code, so the host activity
 * must branch on these codes. The methods at the end only forward to these checks and requests.
 */
package app.photo;

import android.app.Activity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionChecker {
    public Activity activity;
    /**
     * Holds the same activity as the activity field; the methods here use only activity.
     */
    public Activity context;

    public PermissionChecker(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }

    /**
     * This only checks the permission; it never prompts the user.
     */
    public boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this.activity, "android.permission.CAMERA") == 0;
    }

    public boolean hasWriteStoragePermission() {
        return ContextCompat.checkSelfPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }

    public boolean hasReadStoragePermission() {
        return ContextCompat.checkSelfPermission(this.activity, "android.permission.READ_EXTERNAL_STORAGE") == 0;
    }

    /**
     * Same check as hasWriteStoragePermission.
     */
    public boolean canWriteExternalStorage() {
        return ContextCompat.checkSelfPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }

    /**
     * The result reaches the activity's onRequestPermissionsResult under request code 7.
     */
    public void requestCallPhonePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, "android.permission.CALL_PHONE")) {
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.CALL_PHONE"}, 7);
        } else {
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.CALL_PHONE"}, 7);
        }
    }

    /**
     * The result comes back under request code 3.
     */
    public void requestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, "android.permission.CAMERA")) {
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.CAMERA"}, 3);
        } else {
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.CAMERA"}, 3);
        }
    }

    /**
     * Uses code 2, while requestExternalStorageWrite asks for the same permission under code 8, so
     * the result handler can tell which caller asked.
     */
    public void requestWriteStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
        } else {
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
        }
    }

    /**
     * The result comes back under request code 6.
     */
    public void requestReadStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, "android.permission.READ_EXTERNAL_STORAGE")) {
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 6);
        } else {
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 6);
        }
    }

    /**
     * Prompts for write storage like requestWriteStoragePermission, but under code 8.
     */
    public void requestExternalStorageWrite() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 8);
        } else {
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 8);
        }
    }

    // Other names that callers use for the checks and requests above.
    public boolean a() { return hasCameraPermission(); }
    public void f() { requestCameraPermission(); }
    public boolean d() { return canWriteExternalStorage(); }
    public void i() { requestExternalStorageWrite(); }
    /**
     * Each camera alias forwards to hasCameraPermission with no extra logic.
     */
    public boolean checkCameraPermission() { return hasCameraPermission(); }
    public boolean isCameraGranted() { return hasCameraPermission(); }
    public boolean isCameraAllowed() { return hasCameraPermission(); }
    public boolean isCameraPermissionGranted() { return hasCameraPermission(); }
    /**
     * The storage aliases, including the generic hasPermission and requestPermission, check or
     * request write storage with code 2, not read storage.
     */
    public boolean hasStoragePermission() { return hasWriteStoragePermission(); }
    public boolean isStorageGranted() { return hasWriteStoragePermission(); }
    public boolean checkStoragePermission() { return hasWriteStoragePermission(); }
    public boolean isStoragePermissionGranted() { return hasWriteStoragePermission(); }
    public boolean hasPermission() { return hasWriteStoragePermission(); }
    public boolean hasWritePermission() { return hasWriteStoragePermission(); }
    public void requestStoragePermission() { requestWriteStoragePermission(); }
    public void requestPermission() { requestWriteStoragePermission(); }
    public void requestWritePermission() { requestWriteStoragePermission(); }
    /**
     * The document and read aliases use read storage and request it with code 6.
     */
    public boolean hasDocumentPermission() { return hasReadStoragePermission(); }
    public boolean hasReadPermission() { return hasReadStoragePermission(); }
    public void requestDocumentPermission() { requestReadStoragePermission(); }
    public void requestReadPermission() { requestReadStoragePermission(); }
}
