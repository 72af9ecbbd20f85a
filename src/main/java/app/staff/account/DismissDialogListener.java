package app.staff.account;

import android.view.View;

import c.b.k.k_2;

import com.lorvarel.SunteckReality.BottomTab.Account.activity.StaffDetailActivity;

public class DismissDialogListener implements View.OnClickListener {

    public final k_2 dialog;

    /**
     * Only the dialog is kept, and a tap just closes it.
     */
    public DismissDialogListener(StaffDetailActivity activity, k_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
