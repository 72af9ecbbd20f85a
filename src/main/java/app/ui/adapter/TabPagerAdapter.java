/*
 * Feeds a ViewPager with tabbed pages, each built from its position and titled from a parallel
 * array. getCount reports the caller's pageCount, so titles needs at least that many entries.
 * getItem only builds pages for positions 0 to 3.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;

import app.staff.attendance.StaffAttendanceFragment;
import app.visitor.create.CabListFragment;
import app.visitor.create.FavouriteVisitorsFragment;
import app.visitor.create.VisitorCornerFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TabPagerAdapter extends FragmentPagerAdapter {

    public String[] titles;
    public int pageCount;

    @SuppressLint("WrongConstant")
    public TabPagerAdapter(FragmentManager manager, int pageCount, String[] titles) {
        // 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, passed as a bare int,
        // which is why the lint check is suppressed. Only the visible page reaches the resumed
        // state.
        super(manager, 1);
        this.pageCount = pageCount;
        this.titles = titles;
    }

    @Override
    public int getItemPosition(Object object) {
        // -1 is POSITION_NONE. Every notifyDataSetChanged therefore treats each page as gone, and
        // the pager rebuilds them all.
        return -1;
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter uses this id to tag and reuse a page's fragment, so each position
        // maps to one fragment tag.
        return position;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new VisitorCornerFragment();
            case 1:
                return new CabListFragment();
            case 2:
                return new StaffAttendanceFragment();
            case 3:
                return new FavouriteVisitorsFragment();
            default:
                return null;
        }
    }
}
