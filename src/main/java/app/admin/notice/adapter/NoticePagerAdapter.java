/*
 * Supplies the pages of the notice tab pager. Page 0 builds a PendingNoticeFragment listing active
 * notices and page 1 builds an ExpiredNoticeFragment. The page count and titles come from
 * NoticeTabsFragment, which passes its tab count and the same title array it shows in the tab
 * strip.
 */
package app.admin.notice.adapter;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.notice.ui.ExpiredNoticeFragment;
import app.notice.ui.PendingNoticeFragment;

public class NoticePagerAdapter extends FragmentPagerAdapter {
    public int count;
    public String[] titles;
    public int position;

    public NoticePagerAdapter(FragmentManager fm, int NumOfTabs, int position, String[] tabTitles) {
        super(fm);
        this.count = NumOfTabs;
        this.position = position;
        titles = tabTitles;
    }

    @Override
    public int getItemPosition(Object object) {
        // -1 is PagerAdapter.POSITION_UNCHANGED, so a data set change keeps the existing page
        // fragments in their places.
        return -1;
    }
    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter builds each page fragment's tag from this id. Returning the
        // position lets an existing fragment for that page be found and reused instead of being
        // created again.
        return position;
    }
    @Override
    public int getCount() {
        return count;
    }

    // the title at the requested page position
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new PendingNoticeFragment();

            case 1:
                return new ExpiredNoticeFragment();

            // Any position past 1 falls back to the active list.
            default:
                return new PendingNoticeFragment();
        }
    }

}
