/*
 * Closes the given AlertDialog when clicked. Only the dialog is kept; the activity argument is not
 * stored.
 */
package app.helpdesk.detail.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lorvarel.SunteckReality.ResidentUser.Helpdesk.activity.HelpDeskDetailViewActivity;

public class DialogDismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public DialogDismissClickListener(HelpDeskDetailViewActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
