/*
 * Builds one page per module title for a view pager. getItem maps the title at a position to a new
 * fragment and passes selectedPosition along, getPageTitle returns that same title, and getCount
 * returns the caller's pageCount. pageCount and titles arrive separately, so titles must hold at
 * least pageCount entries.
 */
package app.permissions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.construction.ui.ConstructionFragment;
import app.directory.SocietyDirectoryFragment;
import app.event.list.EventTabsFragment;
import app.helpdesk.complaint.HelpDeskFragment;
import app.invoice.ui.InvoiceTabsFragment;
import app.notice.fragment.NoticeListFragment;
import app.offers.fragment.OffersFragment;
import app.osr.appointment2.AppointmentListFragment;
import app.poll.dialog.PollListFragment;
import app.society.about.fragment.AboutComplexFragment;
import app.torvolin.ui.BookingsTabFragment;
import app.ui.about.AboutUsFragment;
import app.ui.project.fragment.OtherProjectsFragment;
import d.i.a.i.society.SocietyCommitteeListFragment;

/**
 * Pager adapter with a fixed page count that shows the same title for every page.
 */

public class ModulePagerAdapter extends FragmentStatePagerAdapter {
    public int pageCount = 0;
    public int titleIndex = 0;
    /**
     * Titles by position. getItem and getPageTitle both index this array with no bounds check.
     */
    public String[] titles;
    public int selectedPosition   = 0;
    public Bundle savedState;

    @SuppressLint("WrongConstant")
    public ModulePagerAdapter(FragmentManager fm, int pageCount, int titleIndex, int selectedPosition, String[] titles, Context context) {
        // 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the page on screen reaches the
        // resumed state. Passing the literal is why the WrongConstant lint is suppressed.
        super(fm, 1);
        this.pageCount = pageCount;
        this.titleIndex = titleIndex;
        this.selectedPosition = selectedPosition;
        this.titles = titles;

        SharedPreferences prefs = context.getSharedPreferences("LORVAREL_PREFS", 0);
        SharedPreferences.Editor editor = prefs.edit();
    }

    /**
     * The page for each module title, as the admin twin DashboardPagerAdapter does it; the child
     * position goes to every page as "crmItemChildPosition". Unknown titles show AboutUsFragment.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Titles must match exactly and case-sensitively. Several titles share a fragment; for
        // example, My Club and Down Town both open BookingsTabFragment. A null title throws.
        switch (titles[position]) {
            case "Notice Board":
                fragment = new NoticeListFragment();
                break;
            case "My Events":
                fragment = new EventTabsFragment();
                break;
            case "My Helpdesk":
                fragment = new HelpDeskFragment();
                break;
            case "Account Book":
                fragment = new InvoiceTabsFragment();
                break;
            case "My Opinion":
                fragment = new PollListFragment();
                break;
            case "Concierge Services":
            case "Ease Of Business Cell":
                fragment = new AppointmentListFragment();
                break;
            case "My Club":
            case "Down Town":
                fragment = new BookingsTabFragment();
                break;
            case "Offers":
                fragment = new OffersFragment();
                break;
            case "My Community":
                fragment = new AboutComplexFragment();
                break;
            case "Other Projects":
                fragment = new OtherProjectsFragment();
                break;
            case "Construction Updates":
            case "Stay Updated":
                fragment = new ConstructionFragment();
                break;
            case "My Directory":
                fragment = new SocietyDirectoryFragment();
                break;
            case "Committee":
                fragment = new SocietyCommitteeListFragment();
                break;
            default:
                fragment = new AboutUsFragment();
        }
        // Every page receives the same selectedPosition fixed at construction, not its own
        // position.
        Bundle args = new Bundle();
        args.putInt("crmItemChildPosition", selectedPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // -1 is PagerAdapter.POSITION_UNCHANGED, so after notifyDataSetChanged the existing pages
        // keep their fragments and are not rebuilt.
        return -1;
    }

    @Override
    public int getCount() {
        // Not tied to titles.length. Positions 0 to pageCount - 1 index titles directly.
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
