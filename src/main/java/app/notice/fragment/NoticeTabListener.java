package app.notice.fragment;

import com.google.android.material.tabs.TabLayout;

/**
 * Forwards one tab callback to the fragment's pager; the other two callbacks do nothing.
 */
public class NoticeTabListener implements TabLayout.d_2 {
    public final NoticeListFragment fragment;
    public NoticeTabListener(NoticeListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void c(TabLayout.g_2 tab) {
        fragment.viewPager.setCurrentItem(tab.d);
    }

    @Override
    public void a(TabLayout.g_2 tab) {
    }

    @Override
    public void b(TabLayout.g_2 tab) {

    }
}
