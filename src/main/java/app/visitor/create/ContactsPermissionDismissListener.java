/*
 * However the dialog is dismissed, by a button, back or an outside tap, asks for contact-read
 * access for the create-visitor screen.
 */
package app.visitor.create;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;

public class ContactsPermissionDismissListener implements DialogInterface.OnDismissListener {
    public final CreateVisitorFragment screen;

    public ContactsPermissionDismissListener(CreateVisitorFragment screen) {
        this.screen = screen;
    }

    /**
     * Runtime permission requests exist from API 23, matching this mark.
     */
    @TargetApi(23)
    @Override
    public void onDismiss(DialogInterface dialog) {
        String[] permissions = new String[] { Manifest.permission.READ_CONTACTS };
        // Request code 105 identifies the answer in the fragment's onRequestPermissionsResult.
        screen.requestPermissions(permissions, 105);
    }
}
