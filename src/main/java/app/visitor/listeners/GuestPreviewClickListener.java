/*
 * Click handler that closes the activity's visitorDialog and then opens CreateVisitorFragment2 as
 * a dialog, passing "Guest" under the "visitor_type" argument key so that fragment receives the
 * chosen visitor type.
 */
package app.visitor.listeners;

import android.os.Bundle;
import android.view.View;

import com.lorvarel.SunteckReality.ResidentUser.Visitor.activity.VisitorsTabActivity;

import app.visitor.create.CreateVisitorFragment2;

public class GuestPreviewClickListener implements View.OnClickListener {
    public final VisitorsTabActivity activity;

    public GuestPreviewClickListener(VisitorsTabActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        // The choice dialog is dismissed before the next dialog is shown under the "PreviewDialog"
        // tag, the same tag the other preview listeners use.
        activity.visitorDialog.dismiss();
        Bundle extra = new Bundle();
        CreateVisitorFragment2 demo = new CreateVisitorFragment2();
        String str_purpose = "Guest";
        extra.putString("visitor_type", str_purpose);
        demo.setArguments(extra);
        demo.show(activity.getSupportFragmentManager(), "PreviewDialog");
    }

}
