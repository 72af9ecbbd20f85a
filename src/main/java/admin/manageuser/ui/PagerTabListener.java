/*
 * Keeps the pager of a UserManageFragment in step with its tab bar: selecting a tab moves
 * pager.viewPager to the page at that tab's index, while reselecting or leaving a tab does
 * nothing.
 */
package admin.manageuser.ui;

import com.google.android.material.tabs.TabLayout;

public class PagerTabListener implements TabLayout.OnTabSelectedListener {
    public final UserManageFragment pager;

    public PagerTabListener(UserManageFragment pager) {
        this.pager = pager;
    }
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        pager.viewPager.setCurrentItem(tab.getPosition());
    }
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
