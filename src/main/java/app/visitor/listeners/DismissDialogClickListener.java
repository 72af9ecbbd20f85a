/*
 * Click handler that closes the visitorDialog of the VisitorsTabActivity passed in at
 * construction; the activity must have created that dialog before any click arrives.
 */
package app.visitor.listeners;

import android.view.View;

import com.lorvarel.SunteckReality.ResidentUser.Visitor.activity.VisitorsTabActivity;

public class DismissDialogClickListener implements View.OnClickListener {
    public final VisitorsTabActivity activity;

    public DismissDialogClickListener(VisitorsTabActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.visitorDialog.dismiss();
    }

}
