/*
 * Builds the two-tab event screen and keeps its tabs and pages in step. One tab is added per entry
 * of tabTitles, and the tab count, starting position and titles go to a TabPagerAdapter on the
 * ViewPager. Page swipes move the tab selection through TabLayoutOnPageChangeListener, and tab
 * taps move the pager through TabPageSyncListener, which reads the public viewPager field. The
 * starting page comes from the crmItemChildPosition argument, and a static permission flag decides
 * whether the header or a configuration error text is shown.
 */
package app.event.list;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvarel.SunteckReality.R;

import app.event.rsvp.TabPagerAdapter;
import app.permissions.ModulePermissionManager;

public class EventTabsFragment extends Fragment{

    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Order fixes page indices, so Upcoming is index 0 and Past is index 1, and the length becomes
     * the tab count passed to the adapter.
     */
    public String[] tabTitles = {"Upcoming", "Past"};
    /**
     * Page to open first; it stays 0, the first tab, when no arguments are given.
     */
    public int childPosition;
    public TextView errorText;
    public LinearLayout headerLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_tabs, container, false);

        headerLayout = (LinearLayout) view.findViewById(R.id.header);
        errorText = (TextView) view.findViewById(R.id.mTxtError);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        SharedPreferences preferences = getActivity().getSharedPreferences("LORVAREL_PREFS", 0);
        preferences.edit();
        viewPager = (ViewPager) view.findViewById(R.id.mViewPager);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt returns 0 for an absent key, so a bundle without it also opens the first tab.
            childPosition = bundle.getInt("crmItemChildPosition");
        }
        for (String tabTitle : tabTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitle));
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Tabs must already be added because getTabCount is read here; the child fragment manager
        // makes the hosted pages belong to this fragment.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount(), childPosition, tabTitles );
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabPageSyncListener(this));
        // Called after both listeners are attached, so the pager change also selects the matching
        // tab.
        viewPager.setCurrentItem(childPosition);
        // The adapter and listeners above are set up in both branches; only the header and error
        // text visibility differ.
        if(ModulePermissionManager.eventActive){
            headerLayout.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
        }else {
            headerLayout.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(getActivity().getResources().getString(R.string.config_error));
        }

        return view;
    }
}
