/*
 * Cancels the dialog on any button tap, so the dialog's cancel listener, if any, runs as well.
 */
package app.construction.ui;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(CreateConstructionFragment createConstructionFragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();


    }
}
