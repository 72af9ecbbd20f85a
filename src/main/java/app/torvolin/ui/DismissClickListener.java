package app.torvolin.ui;

import android.view.View;

/**
 * Click listener that dismisses the given dialog when the
 * button is clicked.
 */
public class DismissClickListener implements View.OnClickListener {
    public final c.b.k.k_2 dialog;

    /**
     * Only the dialog is kept, and a click does nothing but dismiss it.
     */
    public DismissClickListener(UpdateFacilityStatusDialog host, c.b.k.k_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
