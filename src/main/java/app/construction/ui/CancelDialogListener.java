/*
 * Cancels whichever dialog delivered the tap, no matter which button was pressed.
 */
package app.construction.ui;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(CreateConstructionFragment createConstructionFragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() rather than dismiss() also runs the dialog's cancel listener, if one is set.
        dialog.cancel();
    }
}
