/*
 * Moves the tab fragment's ViewPager to the page of each newly selected tab, reading the public
 * viewPager field at selection time; unselect and reselect do nothing.
 */
package app.event.list;

import com.google.android.material.tabs.TabLayout;

public class TabPageSyncListener implements TabLayout.OnTabSelectedListener {
    public final EventTabsFragment tabFragment;

    public TabPageSyncListener(EventTabsFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tabFragment.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
