/*
 * Handles the submit button of a reason dialog for blocking a staff member, checking the typed
 * reason before any block call is made.
 */
package app.staff.account;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.lorvarel.SunteckReality.BottomTab.Account.activity.StaffDetailActivity;
import com.lorvarel.SunteckReality.R;

import app.photo.AppUtils;
import app.util.TextHelper;

public class ReasonSubmitListener implements View.OnClickListener {

    public final StaffDetailActivity activity;
    public final EditText reasonField;
    public final AlertDialog dialog;

    public ReasonSubmitListener(StaffDetailActivity activity, EditText reasonField, AlertDialog dialog) {
        this.activity = activity;
        this.reasonField = reasonField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String reason = TextHelper.getTrimmedText(reasonField);
        // Blank or whitespace-only input is empty after trimming, so a toast asks for a reason and
        // the dialog stays open; otherwise the dialog closes first and blockStaff receives the
        // trimmed text.
        if (reason.isEmpty()) {
            AppUtils.showToast(activity, activity.getResources().getString(R.string.blacklist_reason));
        }
        if (!reason.isEmpty()) {
            dialog.dismiss();
            StaffDetailActivity.blockStaff(activity, reason);
        }
    }
}
