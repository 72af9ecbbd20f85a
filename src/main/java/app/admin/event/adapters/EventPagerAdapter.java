/*
 * Supplies the two admin event pages to a ViewPager: position 0 builds the upcoming list, position
 * 1 the past list, and any other position also falls back to the upcoming list. The page count
 * comes from the constructor. Titles are left to the tab strip, so getPageTitle gives none.
 */
package app.admin.event.adapters;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.admin.event.fragments.PastEventFragment;
import app.admin.event.fragments.UpcomingEventFragment;

public class EventPagerAdapter extends FragmentPagerAdapter {

    public boolean enabled;
    public int tabCount;

    public EventPagerAdapter(FragmentManager fm, int tabCount, String[] titles) {
        super(fm);
        this.tabCount = tabCount;
        this.enabled = enabled;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new UpcomingEventFragment();
            case 1:
                return new PastEventFragment();

            default:
                return new UpcomingEventFragment();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // -1 equals PagerAdapter.POSITION_UNCHANGED, so after a data change the pager keeps every
        // existing page where it is rather than rebuilding it.
        return -1;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return null;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter builds each page's fragment tag from this id, so an existing
        // fragment at a position is reused instead of calling getItem again.
        return position;
    }
}
