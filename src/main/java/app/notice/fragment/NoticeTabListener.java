/*
 * Moves the notice pager to match whichever tab the user selects.
 */
package app.notice.fragment;

import com.google.android.material.tabs.TabLayout;

public class NoticeTabListener implements TabLayout.OnTabSelectedListener {
    public final NoticeListFragment fragment;
    public NoticeTabListener(NoticeListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions map directly to page indexes, so selecting tab 1 ("Expired ") shows page
        // 1.
        fragment.viewPager.setCurrentItem(tab.getPosition());
    }

    /**
     * Reselecting or leaving a tab changes nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
