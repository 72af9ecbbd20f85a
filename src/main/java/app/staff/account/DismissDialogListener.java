/*
 * Click listener whose only action is to dismiss the alert dialog it was built with, leaving the
 * activity unchanged.
 */
package app.staff.account;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lorvarel.SunteckReality.BottomTab.Account.activity.StaffDetailActivity;

public class DismissDialogListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DismissDialogListener(StaffDetailActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
