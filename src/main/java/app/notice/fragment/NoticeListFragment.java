/*
 * Builds a two-tab screen, with tabs for active and expired notices, backed by a ViewPager. The
 * starting tab comes from the "crmItemChildPosition" argument. The pager and the tabs are kept in
 * step both ways: swiping updates the tab through TabLayoutOnPageChangeListener, and tapping a tab
 * moves the pager through NoticeTabListener. The module permission flag then decides whether the
 * tab header or a configuration error is shown, and the tabs and pager are built either way.
 */
package app.notice.fragment;

import android.content.Context;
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

import app.notice.list.NoticePagerAdapter;
import app.permissions.ModulePermissionManager;
import app.util.TextHelper;

import d.c.a.b_2;

/**
 * This is the Notice related {@link Fragment}
 * to show the list of notices
 */

public class NoticeListFragment extends Fragment {

    public String[] tabTitles = new String[]{"Active ", "Expired "};

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public int selectedTab = 0;
    public TextView errorView;
    public LinearLayout header;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notice, container, false);


        header = (LinearLayout) rootView.findViewById(R.id.header);

        errorView = rootView.findViewById(R.id.mTxtError);

        tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
        getActivity().getSharedPreferences("LORVAREL_PREFS", Context.MODE_PRIVATE).edit();

        viewPager = (ViewPager) rootView.findViewById(R.id.mViewPager);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so both a missing bundle and a missing
            // key open the first (Active) tab.
            selectedTab = bundle.getInt("crmItemChildPosition");
        }
        // Adds one tab per title; the helper returns the next index
        for (int i = 0; i < tabTitles.length; ) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabTitles[i]);
            i = TextHelper.addTabAndAdvance(tabLayout.tabs, tabLayout, tab, i, 1);
        }

        // GRAVITY_FILL spreads the two tabs across the full width of the tab strip.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The adapter receives the tab count, which is 2 after the loop, along with the starting
        // tab and the titles, so the pages line up with the tabs by index.
        final NoticePagerAdapter adapter = new NoticePagerAdapter(getChildFragmentManager(), tabLayout.getTabCount(), selectedTab, tabTitles);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        NoticeTabListener tabListener = new NoticeTabListener(this);
        if (!tabLayout.selectedListeners.contains(tabListener)) {
            tabLayout.selectedListeners.add(tabListener);
        }
        // The adapter is already set at this point, so the selected index refers to an existing
        // page.
        viewPager.setCurrentItem(selectedTab);


        //Validating the module level permissions
        //Checking the module is accessible
        if (ModulePermissionManager.noticeboardActive) {
            header.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);

        } else {
            // With the module off, only the header is hidden; the pager set up above is not
            // removed.
            header.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(getActivity().getResources().getString(R.string.config_error));
        }


        return rootView;
    }

    @Override
    public void onResume() {
        mCalled = true;
        b_2.b("Notice List");
    }
}
