/*
 * A dialog button handler that dismisses the dialog and then finishes the given project detail
 * activity, so pressing the button leaves that screen.
 */
package app.ui.project.detail.dialog;

import android.content.DialogInterface;

import com.lorvarel.SunteckReality.ResidentUser.OtherProjects.activity.OtherProjectDetailActivity;

public class DismissAndFinishListener implements DialogInterface.OnClickListener {

    public final OtherProjectDetailActivity activity;

    public DismissAndFinishListener(OtherProjectDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.finish();
    }
}
