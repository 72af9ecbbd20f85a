package app.helpdesk.detail.listeners;

import android.view.View;

import c.b.k.k_2;

import com.lorvarel.SunteckReality.ResidentUser.Helpdesk.activity.HelpDeskDetailViewActivity;

/**
 * Closes the dialog given at construction whenever the bound view is clicked.
 */
public class DialogDismissClickListener implements View.OnClickListener {
    public final k_2 dialog;
    public DialogDismissClickListener(HelpDeskDetailViewActivity activity, k_2 dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
