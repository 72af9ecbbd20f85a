/*
 * Shows a two-tab screen, "Facilities" and "Bookings", whose pages come from FacilityTabsAdapter
 * in a ViewPager. The start page is the "crmItemChildPosition" argument, or 0 when there are no
 * arguments. Tabs and pages stay in step both ways: TabLayoutOnPageChangeListener moves the tab on
 * a swipe, and TabSelectedListener moves the pager on a tab tap. When
 * ModulePermissionManager.cmsActive is false, the whole content is hidden behind a configuration
 * error.
 */
package app.torvolin.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.facility.adapters.FacilityTabsAdapter;
import app.permissions.ModulePermissionManager;

import com.google.android.material.tabs.TabLayout;
import com.lorvarel.SunteckReality.R;

public class BookingsTabFragment extends Fragment {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public String tabTitles[] = new String[]{"Facilities", "Bookings"};
    public int position;

    public LinearLayout linearLayout;
    public TextView mTxtError;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_mycub, container, false);
        linearLayout = (LinearLayout) v.findViewById(R.id.linearLayout);
        mTxtError = (TextView) v.findViewById(R.id.mTxtError);
        tabLayout = (TabLayout) v.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) v.findViewById(R.id.mPagerAdapter);
        Bundle b = getArguments();
        if (b != null) {
            // getInt gives 0 when the key is absent, so a bundle without it opens the first tab.
            position = b.getInt("crmItemChildPosition");
        }

        TabLayout.Tab tab;
        String[] arrayOfString = tabTitles;
        int j = arrayOfString.length;
        // Tabs are added in title order, so tab i, tabTitles[i] and pager page i line up.
        for (int i = 0; i < j; ) {
            String title = arrayOfString[i];
            tab = tabLayout.newTab();
            tab.setText(title);
            tabLayout.addTab(tab);
            i++;
        }


        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Created after the loop so getTabCount() already returns 2.
        final FacilityTabsAdapter adapter = new FacilityTabsAdapter(getChildFragmentManager(), tabLayout.getTabCount(), position, tabTitles);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setCurrentItem(position);

        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));

        // The static flag is read once here; a later change is not reflected until the view is
        // recreated.
        if (ModulePermissionManager.cmsActive) {
            linearLayout.setVisibility(View.VISIBLE);
            mTxtError.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.GONE);
            mTxtError.setVisibility(View.VISIBLE);
            mTxtError.setText(getActivity().getResources().getString(R.string.config_error));
        }


        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
