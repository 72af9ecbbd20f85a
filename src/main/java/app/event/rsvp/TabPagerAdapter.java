/*
 * Maps the resident event tabs to fragments. getItem returns a new past-events fragment for
 * position 1 and an upcoming-events fragment for every other position. getCount and getPageTitle
 * read the count and titles given at construction.
 */
package app.event.rsvp;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.event.list.PastEventsFragment;
import app.event.list.UpcomingEventsFragment;

/**
 * Pager for the resident event tabs: page 0 lists upcoming events and page 1 past events, titled
 * by the tab titles.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    public int tabCount;
    public int childPosition;
    public String[] titles;

    public TabPagerAdapter(FragmentManager fm, int tabCount, int childPosition, String[] titles) {
        super(fm);
        this.tabCount = tabCount;
        this.childPosition = childPosition;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 1) {
            return new PastEventsFragment();
        }
        return new UpcomingEventsFragment();
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Null titles, or a position beyond the array, give a null title rather than an exception.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
