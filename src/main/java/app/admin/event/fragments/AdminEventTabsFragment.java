/*
 * Builds the admin events screen as a tab strip over a swipeable pager and keeps the two in step.
 * Tabs are created from tabTitles first, because the pager adapter is sized from the resulting tab
 * count. Swiping updates the selected tab through the library's page-change listener. Tapping a
 * tab moves the pager through EventTabListener, which reads the viewPager field assigned here.
 */
package app.admin.event.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvarel.SunteckReality.R;

import app.admin.event.adapters.EventPagerAdapter;
import app.util.TextHelper;

public class AdminEventTabsFragment extends Fragment {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public String[] tabTitles = {"Upcoming", "Past"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_event_admin, container, false);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);

        String[] titles = tabTitles;
        int length = titles.length;
        TabLayout layout;
        TabLayout.Tab tab;
        // the helper adds the new tab to the layout and returns the next index
        for (int i = 0; i < length; i = TextHelper.addTabAndNext(layout.tabs, layout, tab, i, 1)) {
            // Each pass creates one tab titled from tabTitles, so with the two titles the loop
            // runs for i = 0 and i = 1.
            String tabTitle = titles[i];
            layout = tabLayout;
            tab = layout.newTab();
            tab.setText(tabTitle);
        }

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager = (ViewPager) rootView.findViewById(R.id.mViewPager);
        // getTabCount is read after the loop, so with two titles the adapter reports 2 pages;
        // building the adapter before the loop would size the pager from an empty strip.
        EventPagerAdapter adapter = new EventPagerAdapter
                (getChildFragmentManager(), tabLayout.getTabCount(), tabTitles);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        EventTabListener tabListener = new EventTabListener(this);
        // The listener is added only when an equal one is not already registered, so a tab tap is
        // not handled twice.
        if (!tabLayout.selectedListeners.contains(tabListener)) {
            tabLayout.selectedListeners.add(tabListener);
        }

        return rootView;
    }
}
