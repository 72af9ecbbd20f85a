package app.admin.notice.dialog;

import android.content.DialogInterface;

import com.lorvarel.SunteckReality.Admin.Notice.activity.AdminNoticeDetailActivity;

/**
 * "No" button of the disable-notice confirmation: closes the dialog and leaves the notice as it is.
 */
public class CancelNoticeListener implements DialogInterface.OnClickListener {
    public final AdminNoticeDetailActivity activity;

    public CancelNoticeListener(AdminNoticeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
