package app.staff.account;

import android.view.View;

import c.b.k.k_2;

import com.lorvarel.SunteckReality.BottomTab.Account.activity.StaffDetailActivity;

/**
 * Closes the given dialog on tap. Nothing else happens.
 */
public class DismissListener implements View.OnClickListener {

    public final k_2 dialog;

    public DismissListener(StaffDetailActivity activity, k_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
