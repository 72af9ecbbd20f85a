/*
 * Keeps the activity's viewPager in step with its tab bar: selecting or reselecting a tab moves
 * the pager to that tab's position and tells pagerAdapter to refresh, while unselecting does
 * nothing.
 */
package app.visitor.listeners;

import com.google.android.material.tabs.TabLayout;
import com.lorvarel.SunteckReality.ResidentUser.Visitor.activity.VisitorsTabActivity;

public class VisitorsTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final VisitorsTabActivity activity;

    public VisitorsTabSelectedListener(VisitorsTabActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onTabSelected(TabLayout.Tab p) {
        // Tabs and pages share indices; for example, the tab at position 2 shows page 2.
        activity.viewPager.setCurrentItem(p.getPosition());
        activity.pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab p) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab p) {
        // Reselecting repeats the same step, which refreshes the current page again.
        activity.viewPager.setCurrentItem(p.getPosition());
        activity.pagerAdapter.notifyDataSetChanged();
    }
}
