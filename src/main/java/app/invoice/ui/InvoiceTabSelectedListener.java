/*
 * Keeps the ViewPager of an InvoiceTabsFragment in step with its TabLayout by moving the pager to
 * the position of the tab the user selects or reselects. The fragment registers a
 * TabLayoutOnPageChangeListener for the other direction.
 */
package app.invoice.ui;

import com.google.android.material.tabs.TabLayout;

public class InvoiceTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final InvoiceTabsFragment fragment;

    public InvoiceTabSelectedListener(InvoiceTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.viewPager.setCurrentItem(tab.getPosition());
    }
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        fragment.viewPager.setCurrentItem(tab.getPosition());

    }
}
