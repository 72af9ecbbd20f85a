package app.staff.account;

import android.view.View;

import c.b.k.k_2;

import com.lorvarel.SunteckReality.BottomTab.Account.activity.StaffDetailActivity;

/**
 * Confirm action: closes the dialog first, then deassociates the staff member shown in
 * StaffDetailActivity.
 */
public class DismissAndRefreshListener implements View.OnClickListener {

    public final StaffDetailActivity activity;
    public final k_2 dialog;

    public DismissAndRefreshListener(StaffDetailActivity activity, k_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        StaffDetailActivity.deassociateStaff(activity);
    }
}
