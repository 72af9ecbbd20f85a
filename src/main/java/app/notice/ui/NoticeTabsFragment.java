/*
 * Builds the admin notice screen: a two-tab strip over a pager whose pages come from
 * NoticePagerAdapter, with active notices first and expired second. The caller can choose the
 * opening tab through the crmItemChildPosition argument. Swipes move the tab indicator through
 * TabLayoutOnPageChangeListener and tab taps move the pager through NoticeTabSelectedListener,
 * which keeps the strip and the pager in step. ModulePermissionManager.noticeboardActive decides
 * whether the header with the tabs or a configuration error text is shown.
 */
package app.notice.ui;

import android.content.Context;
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

import app.admin.notice.adapter.NoticePagerAdapter;
import app.permissions.ModulePermissionManager;
import app.photo.AppUtils;

public class NoticeTabsFragment extends Fragment {

    public LinearLayout header;
    public TextView errorText;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * The trailing spaces are part of the labels. The order must match the page order in
     * NoticePagerAdapter: active first, then expired.
     */
    public String[] tabTitles = new String[]{"Active ", "Expired "};
    /**
     * The page selected when the view is built; 0 opens the active list.
     */
    public int initialTab = 0;

    public NoticeTabsFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View view = inflater.inflate(R.layout.fragment_notice, container, false);

        header = (LinearLayout) view.findViewById(R.id.header);
        errorText = (TextView) view.findViewById(R.id.mTxtError);

        tabLayout = view.findViewById(R.id.tab_layout);
        SharedPreferences prefs = getActivity().getSharedPreferences("LORVAREL_PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        viewPager = view.findViewById(R.id.mViewPager);

        if (getArguments() != null) {

            // getInt returns 0 when the key is absent, so arguments without it still open the
            // active tab.
            initialTab = getArguments().getInt("crmItemChildPosition");

        }
        for (String tabTitle : tabTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitle));
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The count comes from the tabs just added, so it is 2, matching the two titles.
        final NoticePagerAdapter adapter = new NoticePagerAdapter(getChildFragmentManager(), tabLayout.getTabCount(), initialTab, tabTitles);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        NoticeTabSelectedListener tabSelectedListener = new NoticeTabSelectedListener(this);
        // registers the tab listener only once
        if (!tabLayout.selectedListeners.contains(tabSelectedListener)) {
            tabLayout.selectedListeners.add(tabSelectedListener);
        }
        // The initial page is selected after both listeners are in place, so the page change
        // listener moves the tab indicator to match.
        viewPager.setCurrentItem(initialTab);

        // The pager is set up even when the module is inactive; only the header is hidden and the
        // error text shown.
        if (ModulePermissionManager.noticeboardActive) {
            header.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
        } else {
            header.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(getActivity().getResources().getString(R.string.config_error));
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The event is logged on every resume, so each return to this screen counts again.
        AppUtils.trackEvent(getActivity(), "Admin Notices");
    }
}
