/*
 * Supplies the facility tabs to a ViewPager. Page 0 builds a FacilityListFragment and page 1 a
 * BookedFacilityFragment. The caller supplies the tab count and titles, and getPageTitle indexes
 * the titles array directly.
 */
package app.facility.adapters;

import androidx.fragment.app.Fragment;

import app.torvolin.ui.BookedFacilityFragment;
import app.torvolin.ui.FacilityListFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class FacilityTabsAdapter extends FragmentPagerAdapter {
    public int tabCount, pageIndex;
    public String[] titles;

    public FacilityTabsAdapter(FragmentManager fragmentManager, int tabCount, int index, String[] titles) {
        super(fragmentManager);
        this.tabCount = tabCount;
        pageIndex = index;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Returns titles[position] for each position, so titles needs at least tabCount
        // entries.
        return titles[position];
    }

    @Override
    public Fragment getItem(int index) {
        switch (index) {
            case 0:
                return new FacilityListFragment();
            case 1:
                return new BookedFacilityFragment();
        }
        // Any index other than 0 or 1 gets a new FacilityListFragment instead of failing, so a
        // tabCount above 2 repeats the list tab.
        return new FacilityListFragment();
    }

    @Override
    public int getItemPosition(Object object) {
        // -1 is PagerAdapter.POSITION_UNCHANGED, so on notifyDataSetChanged the pager keeps every
        // existing fragment where it is.
        return -1;
    }

    @Override
    public long getItemId(int position) {
        // The page id equals the position, so the pager's fragment manager finds the fragment for
        // each page by its index.
        return position;
    }

}
