package app.convenience.tabs;

import com.google.android.material.tabs.TabLayout;
import com.lorvarel.SunteckReality.ResidentUser.Convineance.activity.ConvineanceActivity;

/**
 * Selecting or reselecting a tab both move the activity's view pager; unselecting a tab does
 * nothing.
 */
public class TabSelectionListener implements TabLayout.d_2 {

    public final ConvineanceActivity activity;

    public TabSelectionListener(ConvineanceActivity activity){
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.g_2 tab) {
        activity.viewPager.setCurrentItem(tab.d);
    }

    @Override
    public void onTabReselected(TabLayout.g_2 tab) {
        activity.viewPager.setCurrentItem(tab.d);
    }

    @Override
    public void onTabUnselected(TabLayout.g_2 tab) {

    }
}
