package app.torvolin.ui;

import android.view.View;
import androidx.appcompat.app.AlertDialog;

/**
 * Click listener that dismisses the given dialog when the
 * button is clicked.
 */
public class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    /**
     * Only the dialog is kept, and a click does nothing but dismiss it.
     */
    public DismissClickListener(UpdateFacilityStatusDialog host, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
