/*
 * Click handler that forwards each click to onBackPressed of its VisitorsTabActivity, so a back
 * control in the layout behaves like the system back key.
 */
package app.visitor.listeners;

import android.view.View;

import com.lorvarel.SunteckReality.ResidentUser.Visitor.activity.VisitorsTabActivity;

public class VisitorsTabBackClickListener implements View.OnClickListener {
    public final VisitorsTabActivity activity;

    public VisitorsTabBackClickListener(VisitorsTabActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

}
