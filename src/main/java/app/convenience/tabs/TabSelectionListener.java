/*
 * Keeps the activity's view pager in step with its tabs. Selecting or reselecting a tab moves the
 * pager to that tab's index, and unselecting does nothing.
 */
package app.convenience.tabs;

import com.google.android.material.tabs.TabLayout;
import com.lorvarel.SunteckReality.ResidentUser.Convineance.activity.ConvineanceActivity;

public class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    /**
     * Read for its viewPager field, which must be set before any tab event arrives.
     */
    public final ConvineanceActivity activity;

    public TabSelectionListener(ConvineanceActivity activity){
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
