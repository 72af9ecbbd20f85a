/*
 * Builds a three-tab user management screen whose pages come from ManageUserPagerAdapter, and only
 * does so when MenuPermissions.manageUsersIndex is set at the moment the view is created. The tab
 * strip and the pager are linked both ways. A swipe moves the tab indicator through
 * TabLayoutOnPageChangeListener. A tab tap is handed to a PagerTabListener built with this
 * fragment.
 */
package admin.manageuser.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.admin.user.pager.ManageUserPagerAdapter;
import app.permissions.MenuPermissions;

import com.google.android.material.tabs.TabLayout;
import com.lorvarel.SunteckReality.R;

public class UserManageFragment extends Fragment {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * This order sets both the order of the tabs and the titles given to the pager adapter. The
     * tab count passed to the adapter is read back from the tab layout after the loop, so it
     * always equals this array's length, 3.
     */
    public String[] tabTitles = new String[]{"Pending User", "Approved User", "Rejected User"};

    public UserManageFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_user_manage_admin, container, false);
        SharedPreferences prefs = getActivity().getSharedPreferences("LORVAREL_PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        RelativeLayout mLandingContainer = view.findViewById(R.id.mLandingContainer);

        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.noticeBoardPager);

        // Without this permission the inflated layout is returned with no tabs and no adapter, so
        // the pager stays empty.
        if (MenuPermissions.manageUsersIndex) {
            for (String tabTitle : tabTitles) {
                tabLayout.addTab(tabLayout.newTab().setText(tabTitle));
            }
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

            // The child fragment manager ties the page fragments to this fragment's lifecycle
            // rather than to the activity's.
            final ManageUserPagerAdapter adapter = new ManageUserPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount(), tabTitles);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(0);

            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            tabLayout.setOnTabSelectedListener(new PagerTabListener(this));
        }

        return view;
    }

}
