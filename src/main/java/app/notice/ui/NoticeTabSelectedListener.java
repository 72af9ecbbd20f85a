/*
 * Moves the notice pager to the page of whichever tab is selected in NoticeTabsFragment, reading
 * the fragment's viewPager at selection time; reselecting or leaving a tab does nothing.
 */
package app.notice.ui;

import com.google.android.material.tabs.TabLayout;

public class NoticeTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final NoticeTabsFragment fragment;

    public NoticeTabSelectedListener(NoticeTabsFragment fragment) {
        this.fragment = fragment;
    }

    // shows the page of the selected tab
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
