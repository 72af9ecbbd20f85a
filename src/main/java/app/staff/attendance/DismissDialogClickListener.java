/*
 * Back-button handler for the staff search dialog that dismisses its hosting Dialog.
 */
package app.staff.attendance;

import android.app.Dialog;
import android.view.View;

public class DismissDialogClickListener implements View.OnClickListener
{

	public final StaffSearchDialogFragment searchDialog;

	public DismissDialogClickListener(StaffSearchDialogFragment searchDialog)
	{
		this.searchDialog = searchDialog;

	}

	@Override
	public void onClick(View view)
	{
		Dialog dialog = searchDialog.getDialog();
		// getDialog can return null, so dismiss is only called on a real dialog.
		if (dialog != null)
			dialog.dismiss();
	}
}
