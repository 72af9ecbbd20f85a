/*
 * Click handler that forwards each click to onBackPressed of the NewExpectedVisitorInDetailView it
 * was built with, so a back control in the layout behaves like the system back key.
 */
package app.visitor.listeners;

import android.view.View;

import com.lorvarel.SunteckReality.ResidentUser.Visitor.activity.NewExpectedVisitorInDetailView;

public class VisitorViewBackClickListener implements View.OnClickListener {
    public final NewExpectedVisitorInDetailView view;

    public VisitorViewBackClickListener(NewExpectedVisitorInDetailView view) {
        this.view = view;
    }
    @Override
    public void onClick(View view1) {
        view.onBackPressed();
    }

}
