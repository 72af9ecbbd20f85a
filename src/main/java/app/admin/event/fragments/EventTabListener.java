package app.admin.event.fragments;

import com.google.android.material.tabs.TabLayout;

public class EventTabListener implements TabLayout.d_2 {
    public final AdminEventTabsFragment fragment;

    public EventTabListener(AdminEventTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void c(TabLayout.g_2 tab) {
        // Keeps the pager in step with the tabs, so tab order must match EventPagerAdapter's
        // pages.
        fragment.viewPager.setCurrentItem(tab.d);
    }

    @Override
    public void a(TabLayout.g_2 tab) {

    }

    @Override
    public void b(TabLayout.g_2 tab) {

    }
}
