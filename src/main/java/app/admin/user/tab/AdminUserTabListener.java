/*
 * On tab selection, moves the activity's viewPager to the tab's index and passes b_2.b a fixed
 * label for pages 0, 1 and 2. Any other index only moves the pager. Unselect and reselect do
 * nothing.
 */
package app.admin.user.tab;

import com.google.android.material.tabs.TabLayout;
import com.lorvarel.SunteckReality.Admin.ManageUser.activity.AdminUserManageActivity;

import d.c.a.b_2;

public class AdminUserTabListener implements TabLayout.OnTabSelectedListener {

    public final AdminUserManageActivity activity;


    public AdminUserTabListener(AdminUserManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab order must match ManageUserPagerAdapter: pending, approved, rejected.
        activity.viewPager.setCurrentItem(tab.getPosition());
        switch (tab.getPosition()) {
            case 0:
                b_2.b("Manage Pending User List");
                break;
            case 1:
                b_2.b("Manage Approved User List");
                break;
            case 2:
                b_2.b("Manage Rejected User List");
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
