/*
 * Hosts the facility screen as tabs over a ViewPager. It adds one tab per title, builds a
 * FacilityPagerAdapter with the same count, and links the two both ways. The starting tab can come
 * from the "crmItemChildPosition" argument. ModulePermissionManager.cmsActive then decides whether
 * the tab layout or a configuration error is shown.
 */
package facility.fragment;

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

import app.permissions.ModulePermissionManager;

import facility.adapter.FacilityPagerAdapter;

public class FacilityTabsFragment extends Fragment {

    /**
     * This order sets the tab order and must match FacilityPagerAdapter.getItem: index 0 is
     * facilities and 1 is bookings.
     */
    public String[] titles = {"Facilities","Bookings"};

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public LinearLayout layout;
    public TextView errorView;

    public FacilityTabsFragment() {
        // Required empty public constructor
    }
    public int selectedTab;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_mycub, container, false);
        this.layout = (LinearLayout)rootView.findViewById(R.id.linearLayout);
        this.errorView = (TextView)rootView.findViewById(R.id.mTxtError);
        this.tabLayout =  rootView.findViewById(R.id.tab_layout);
        this.viewPager = rootView.findViewById(R.id.mPagerAdapter);
        Bundle bundle = this.getArguments();
        if(bundle!=null){
            // Without arguments, selectedTab stays 0, the first tab.
            selectedTab = bundle.getInt("crmItemChildPosition");
        }
        for (String str: titles) {
            tabLayout.addTab(tabLayout.newTab().setText(str));
        }
        this.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The tabs must be added first, because getTabCount supplies the page count.
        FacilityPagerAdapter adapter = new FacilityPagerAdapter(this.getChildFragmentManager(), tabLayout.getTabCount(),selectedTab,titles);
        this.viewPager.setAdapter(adapter);
        // Pager swipes update the tab highlight, and FacilityTabListener below covers the
        // tab-to-pager direction.
        this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        // Runs after the adapter is set, so the requested page exists when the pager moves to it.
        this.viewPager.setCurrentItem(selectedTab);

        TabLayout tabs = this.tabLayout;
        FacilityTabListener listener = new FacilityTabListener(this);
        if (!tabs.selectedListeners.contains(listener)) {
            tabs.selectedListeners.add(listener);
        }

        // cmsActive only decides whether the tabs or the config_error message is visible. The
        // pager and its adapter are set up either way.
        if (ModulePermissionManager.cmsActive) {
            this.layout.setVisibility(View.VISIBLE);
            this.errorView.setVisibility(View.GONE);
        } else {
            this.layout.setVisibility(View.GONE);
            this.errorView.setVisibility(View.VISIBLE);
            this.errorView.setText(getActivity().getResources().getString(R.string.config_error));
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
