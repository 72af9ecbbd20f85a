/*
 * Dialog button handler that dismisses the dialog and then finishes the contact list activity it
 * holds, closing that screen.
 */
package app.contacts.picker;

import android.content.DialogInterface;

import com.lorvarel.SunteckReality.CommonFiles.Contact.activity.MainContactListActivity;

public class CloseActivityListener implements DialogInterface.OnClickListener {
    public final MainContactListActivity activity;

    public CloseActivityListener(MainContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
