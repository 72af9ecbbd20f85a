/*
 * Keeps BookingsTabFragment's view pager on the page of the tapped tab, reading the owner's
 * viewPager field at each selection; unselecting or reselecting a tab does nothing.
 */
package app.torvolin.ui;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves the view pager to the selected tab.
 */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final BookingsTabFragment owner;

    public TabSelectedListener(BookingsTabFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        owner.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
