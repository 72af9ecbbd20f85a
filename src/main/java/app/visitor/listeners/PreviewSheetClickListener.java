/*
 * Click handler that dismisses the activity's visitorDialog and shows CreateVisitorFragment as a
 * dialog under the tag "PreviewDialog".
 */
package app.visitor.listeners;

import android.os.Bundle;
import android.view.View;

import com.lorvarel.SunteckReality.ResidentUser.Visitor.activity.VisitorsTabActivity;

import app.visitor.create.CreateVisitorFragment;

public class PreviewSheetClickListener implements View.OnClickListener {
    public final VisitorsTabActivity activity;

    public PreviewSheetClickListener(VisitorsTabActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.visitorDialog.dismiss();
        // The arguments Bundle stays empty, so unlike the guest path no "visitor_type" value
        // reaches the new fragment.
        Bundle extra = new Bundle();
        CreateVisitorFragment demo = new CreateVisitorFragment();
        demo.setArguments(extra);
        demo.show(activity.getSupportFragmentManager(), "PreviewDialog");
    }

}
