/*
 * Click handler for the update prompt: it dismisses the dialog, calls
 * UpdateAppActivity.openPlayStore with the activity, then finishes that activity so the user does
 * not come back to the prompt.
 */
package app.notify;

import android.app.Dialog;
import android.view.View;

import com.lorvarel.SunteckReality.CommonFiles.pushnotification.UpdateAppActivity;

public class UpdateNowListener implements View.OnClickListener {

    public final UpdateAppActivity activity;
    public final Dialog dialog;

    public UpdateNowListener(UpdateAppActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        UpdateAppActivity.openPlayStore(activity);
        activity.finish();
    }
}
