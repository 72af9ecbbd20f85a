/*
 * Supplies the pages of a dashboard view pager from a caller-given count and an array of title
 * strings. The page at each position takes its tab title from `titles`, and getItem chooses that
 * page's fragment by matching the same title string, so the order of the array is the order of the
 * pages. Unrecognised titles fall back to AboutUsFragment. Only the "My Club" page receives
 * arguments, taken from `childPosition`.
 */
package app.dashboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.admin.event.fragments.AdminEventTabsFragment;
import app.helpdesk.pending.PendingComplaintsFragment;
import admin.manageuser.ui.UserManageFragment;
import app.notice.ui.NoticeTabsFragment;
import d.i.a.a.h.list.OsrAppointmentsFragment;
import app.poll.fragment.PollFragment;
import app.admin.directory.AdminDirectoryFragment;
import app.society.about.fragment.AboutComplexFragment;
import app.ui.about.AboutUsFragment;
import facility.fragment.FacilityTabsFragment;
import app.dashboard.construction.AdminConstructionFragment;

public class DashboardPagerAdapter extends FragmentPagerAdapter {

    /**
     * Must not exceed titles.length, because getPageTitle and getItem index `titles` directly for
     * every position below this count.
     */
    public int count;
    public int titleIndex = 0;
    public int childPosition = 0;
    public String[] titles;
    public Bundle clubArgs;



    public DashboardPagerAdapter(FragmentManager fm, int count, int titleIndex, int childPosition, String[] titles, Context context) {
        super(fm);
        this.count = count;
        this.titleIndex = titleIndex;
        this.childPosition = childPosition;
        this.titles = titles;

        SharedPreferences preferences = context.getSharedPreferences("LORVAREL_PREFS", Context.MODE_PRIVATE);
        preferences.edit();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;
        // Switching on a null title throws NullPointerException. "Construction Updates" and "Stay
        // Updated" both produce the same fragment type.
        switch (titles[position]) {
            case "Construction Updates":
            case "Stay Updated":
                fragment = new AdminConstructionFragment();
                break;

            case "My Directory":
                fragment = new AdminDirectoryFragment();
                break;

            case "Manage User":
                fragment = new UserManageFragment();
                break;

            case "Concierge Services":
                fragment = new OsrAppointmentsFragment();
                break;

            case "Notice Board":
                fragment = new NoticeTabsFragment();
                break;

            case "My Helpdesk":
                fragment = new PendingComplaintsFragment();
                break;

            case "My Events":
                fragment = new AdminEventTabsFragment();
                break;

            case "My Opinion":
                fragment = new PollFragment();
                break;

            case "My Club":
                fragment = new FacilityTabsFragment();
                // A new Bundle is made on each call and stored in the field, so `clubArgs` holds
                // only the most recently created club page's arguments.
                clubArgs = new Bundle();
                // The club page reads the child position from the key "crmItemChildPosition". For
                // example, childPosition 2 arrives there as the int 2.
                clubArgs.putInt("crmItemChildPosition", childPosition);
                fragment.setArguments(clubArgs);
                break;
            case "My Community":
                fragment = new AboutComplexFragment();
                break;

            default:
                fragment = new AboutUsFragment();
        }
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // -1 is PagerAdapter.POSITION_UNCHANGED, so notifyDataSetChanged keeps every existing page
        // where it is and never re-creates it, even if `titles` has changed.
        return -1;
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter builds each fragment's tag from this id. Using the position means a
        // fragment already held by the FragmentManager for that index is reused, and getItem runs
        // only when none exists.
        return position;
    }
}
