/*
 * Click listener that ignores which view was clicked and opens the CRMActivity drawer attached to
 * the absolute left edge.
 */
package app.crm.listeners;

import android.view.Gravity;
import android.view.View;

import com.lorvarel.SunteckReality.Home.activity.CRMActivity;

public class CrmTabClickListener implements View.OnClickListener {
    public final CRMActivity activity;

    public CrmTabClickListener(CRMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.drawerLayout.openDrawer(Gravity.LEFT);
    }
}
