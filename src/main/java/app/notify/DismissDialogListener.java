/*
 * Click handler that dismisses the given dialog and then finishes the UpdateAppActivity it belongs
 * to, so closing the prompt leaves that screen instead of returning to it.
 */
package app.notify;

import android.app.Dialog;
import android.view.View;

import com.lorvarel.SunteckReality.CommonFiles.pushnotification.UpdateAppActivity;

public class DismissDialogListener implements View.OnClickListener {

    public final UpdateAppActivity activity;
    public final Dialog dialog;

    public DismissDialogListener(UpdateAppActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
