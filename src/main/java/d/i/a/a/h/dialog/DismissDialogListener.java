/*
 * Click handler that closes the popupDialog of the appointment detail activity it is constructed
 * with, whichever view it is attached to.
 */
package d.i.a.a.h.dialog;

import android.view.View;

import com.lorvarel.SunteckReality.Admin.Osr.activity.OsrAdminAppointmentDetailActivity;

public class DismissDialogListener implements View.OnClickListener {
    public final OsrAdminAppointmentDetailActivity activity;

    public DismissDialogListener(OsrAdminAppointmentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.popupDialog.dismiss();
    }
}
