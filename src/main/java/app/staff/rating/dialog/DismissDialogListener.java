/*
 * Close-button handler for StaffRatingDialog; getDialog can return null when the fragment has no
 * dialog, and dismissal is skipped then.
 */
package app.staff.rating.dialog;

import android.app.Dialog;
import android.view.View;

public class DismissDialogListener implements View.OnClickListener {

    public final StaffRatingDialog fragment;

    public DismissDialogListener(StaffRatingDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = fragment.getDialog();
        if (dialog != null)
            dialog.dismiss();
    }
}
