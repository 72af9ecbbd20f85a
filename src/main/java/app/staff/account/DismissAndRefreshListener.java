/*
 * Button handler for a staff detail dialog: it closes the dialog and then calls
 * StaffDetailActivity's static deassociateStaff with the activity, so the dialog is gone before
 * that work starts.
 */
package app.staff.account;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lorvarel.SunteckReality.BottomTab.Account.activity.StaffDetailActivity;

public class DismissAndRefreshListener implements View.OnClickListener {

    public final StaffDetailActivity activity;
    public final AlertDialog dialog;

    public DismissAndRefreshListener(StaffDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        StaffDetailActivity.deassociateStaff(activity);
    }
}
