/*
 * Supplies the tabs of a ViewPager, up to pageCount pages. Position 0 is the active notices list,
 * 1 is the expired list, and any other position gets another active list. Every tab gets the same
 * title, titles[titleIndex].
 */
package app.notice.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.notice.fragment.ActiveNoticesFragment;
import app.notice.fragment.ExpiredNoticesFragment;

public class NoticePagerAdapter extends FragmentPagerAdapter {
    /**
     * The total pages
     */
    public int pageCount;
    public int titleIndex;
    public String[] titles;

    public NoticePagerAdapter(FragmentManager fm, int pageCount, int titleIndex, String[] titles) {
        // With this behaviour only the visible tab's fragment is resumed, so onResume in the list
        // fragments runs just for the tab on screen.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pageCount = pageCount;
        this.titleIndex = titleIndex;
        this.titles = titles;
    }

    /**
     * Return the number of pages available
     */
    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[titleIndex];
    }

    @Override
    public Fragment getItem(int index) {
        switch (index) {

            case 0:
                return new ActiveNoticesFragment();

            case 1:
                return new ExpiredNoticesFragment();

            default:
                return new ActiveNoticesFragment();

        }

    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every fragment as unchanged means notifyDataSetChanged never recreates
        // existing tabs.
        return POSITION_UNCHANGED;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
