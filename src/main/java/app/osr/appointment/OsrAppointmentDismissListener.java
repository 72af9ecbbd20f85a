/*
 * Closes the activity's commentDialog on click. The dialog must be assigned before the click
 * arrives, or dismiss() is called on null.
 */
package app.osr.appointment;

import android.view.View;

import com.lorvarel.SunteckReality.ResidentUser.Osr.activity.OsrAppointmentDetailActivity;

public class OsrAppointmentDismissListener implements View.OnClickListener {
	public final OsrAppointmentDetailActivity activity;

	public OsrAppointmentDismissListener(OsrAppointmentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.commentDialog.dismiss();
	}
}
