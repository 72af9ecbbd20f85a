/*
 * Moves the tab fragment's ViewPager to the position of whichever tab is selected; unselecting or
 * reselecting does nothing. This is the tab-to-pager half of the two-way sync set up in
 * FacilityTabsFragment.
 */
package facility.fragment;

import com.google.android.material.tabs.TabLayout;

public class FacilityTabListener implements TabLayout.OnTabSelectedListener{
    public final FacilityTabsFragment viewPager;

    public FacilityTabListener(FacilityTabsFragment viewPager){
        this.viewPager =viewPager;
    }
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions match pager positions because both are built from the same titles array.
        viewPager.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
