package admin.manageuser.ui;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the pager in step with the tab bar.
 */
public class PagerTabListener implements TabLayout.d_2 {
    public final UserManageFragment pager;

    public PagerTabListener(UserManageFragment pager) {
        this.pager = pager;
    }
    /**
     * Passes tab.d to setCurrentItem. The other two callbacks do nothing.
     */
    @Override
    public void c(TabLayout.g_2 tab) {
        pager.viewPager.setCurrentItem(tab.d);
    }
    @Override
    public void a(TabLayout.g_2 tab) {

    }

    @Override
    public void b(TabLayout.g_2 tab) {

    }
}
