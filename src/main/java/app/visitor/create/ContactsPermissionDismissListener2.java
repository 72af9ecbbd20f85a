/*
 * Asks the owning CreateVisitorFragment2 for the contacts permission with request code 105 on
 * every dismissal, however the dialog was closed.
 */
package app.visitor.create;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.os.Build;

/**
 * When the dialog is dismissed, requests the READ_CONTACTS permission.
 */
public class ContactsPermissionDismissListener2 implements DialogInterface.OnDismissListener {

    public final CreateVisitorFragment2 owner;

    public ContactsPermissionDismissListener2(CreateVisitorFragment2 owner) {
        this.owner = owner;
    }

    /**
     * Targets M because requestPermissions is the runtime permission call.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},
                105);
    }
}
