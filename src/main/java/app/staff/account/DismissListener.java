/*
 * Click listener that dismisses the alert dialog given to its constructor; a click has no other
 * effect on the staff detail activity.
 */
package app.staff.account;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lorvarel.SunteckReality.BottomTab.Account.activity.StaffDetailActivity;

public class DismissListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DismissListener(StaffDetailActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
