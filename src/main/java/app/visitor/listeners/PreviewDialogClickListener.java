/*
 * Click handler that dismisses the activity's visitorDialog and shows AddCabFragment as a dialog,
 * with no arguments, through the activity's support fragment manager under the tag
 * "PreviewDialog".
 */
package app.visitor.listeners;

import android.view.View;

import com.lorvarel.SunteckReality.ResidentUser.Visitor.activity.VisitorsTabActivity;

import app.visitor.create.AddCabFragment;

public class PreviewDialogClickListener implements View.OnClickListener {
    public final VisitorsTabActivity activity;

    public PreviewDialogClickListener(VisitorsTabActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.visitorDialog.dismiss();
        AddCabFragment demo = new AddCabFragment();
        demo.show(activity.getSupportFragmentManager(), "PreviewDialog");
    }

}
