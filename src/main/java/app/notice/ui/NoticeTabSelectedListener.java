package app.notice.ui;

import com.google.android.material.tabs.TabLayout;

/**
 * tab listener for NoticeTabsFragment; only selection does anything, the other two callbacks are
 * empty
 */
public class NoticeTabSelectedListener implements TabLayout.d_2 {
    public final NoticeTabsFragment fragment;

    public NoticeTabSelectedListener(NoticeTabsFragment fragment) {
        this.fragment = fragment;
    }

    // shows the page of the selected tab
    @Override
    public void c(TabLayout.Tab tab) {
        fragment.viewPager.setCurrentItem(tab.d);
    }

    @Override
    public void a(TabLayout.Tab tab) {
    }

    @Override
    public void b(TabLayout.Tab tab) {
    }
}
