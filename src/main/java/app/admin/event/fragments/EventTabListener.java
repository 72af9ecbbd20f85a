/*
 * Moves the event pager to the page matching a tapped tab, completing the two-way link set up by
 * AdminEventTabsFragment. Reselecting or leaving a tab does nothing.
 */
package app.admin.event.fragments;

import com.google.android.material.tabs.TabLayout;

public class EventTabListener implements TabLayout.OnTabSelectedListener {
    public final AdminEventTabsFragment fragment;

    public EventTabListener(AdminEventTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
