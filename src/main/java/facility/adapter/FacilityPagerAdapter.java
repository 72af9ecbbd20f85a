/*
 * Supplies the pages behind the facility tabs. Position 0 is a new FacilityListFragment, position
 * 1 a new BookedFacilityFragment, and any other position falls back to a FacilityListFragment. The
 * page count and titles come from the constructor, so titles needs at least pageCount entries.
 */
package facility.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import facility.fragment.BookedFacilityFragment;
import facility.fragment.FacilityListFragment;

public class FacilityPagerAdapter extends FragmentPagerAdapter {
    public int pageCount;
    public int tabIndex;
    public String[] titles;

    public FacilityPagerAdapter(FragmentManager fragmentManager, int tabCount, int selectedPosition, String[] titles) {
        super(fragmentManager);
        this.pageCount = tabCount;
        this.tabIndex = selectedPosition;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws ArrayIndexOutOfBoundsException if the position reaches titles.length.
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new FacilityListFragment();
            case 1:
                return new BookedFacilityFragment();
            default:
                break;
        }
        return new FacilityListFragment();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_UNCHANGED tells the pager its existing fragments stay valid after
        // notifyDataSetChanged, so pages are not recreated.
        return POSITION_UNCHANGED;
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter uses this id to tag and look up fragments it has already created. A
        // position therefore maps back to the same cached fragment instead of calling getItem
        // again.
        return position;
    }
}
