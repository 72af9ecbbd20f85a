/*
 * Shows a dialog with GOING, NOT-GOING and MAYBE tabs over a ViewPager whose pages come from
 * RsvpPagerAdapter, which is fed the three parcelable lists passed as arguments. onCreate pulls
 * the lists, and onCreateView builds the tabs, sets up the pager and links tabs and pager in both
 * directions. Because only onCreateView is overridden, DialogFragment creates the dialog itself
 * and hosts this view in it.
 */
package event.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;


import com.google.android.material.tabs.TabLayout;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.EventModel.GoingList;
import com.lorvarel.SunteckReality.model.EventModel.MaybeList;
import com.lorvarel.SunteckReality.model.EventModel.NotGoingList;

import app.event.rsvp.RsvpPagerAdapter;
import app.util.TextHelper;

import java.util.ArrayList;

public class EventRsvpDialog extends DialogFragment implements View.OnClickListener {

    public ImageView closeButton;
    public TabLayout tabLayout;
    public String[] tabTitles;
    public ViewPager viewPager;

    public ArrayList<GoingList> goingList;
    public ArrayList<NotGoingList> notGoingList;
    public ArrayList<MaybeList> maybeList;


    public EventRsvpDialog() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisible()) {
            if (!isVisibleToUser) {
                mCalled = true;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // When arguments exist, all three keys ("GoingList", "NotGoingList", "MayBeList") must
            // be present, since size() is called on each list.
            goingList = args.getParcelableArrayList("GoingList");
            goingList.size();

            notGoingList = args.getParcelableArrayList("NotGoingList");
            notGoingList.size();

            maybeList = args.getParcelableArrayList("MayBeList");
            maybeList.size();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rsvpdialog, new ConstraintLayout(getActivity()), false);

        closeButton = view.findViewById(R.id.mEventFeedBackClose);

        // The array order fixes the positions: GOING is 0, NOT-GOING 1 and MAYBE 2, and the same
        // array is passed to the adapter.
        tabTitles = new String[]{"GOING", "NOT-GOING", "MAYBE"};

        tabLayout = view.findViewById(R.id.mEventRsvptabs);
        viewPager = view.findViewById(R.id.mEventRsvpPager);
        // builds one tab per title
        String[] titles = tabTitles;
        int length = titles.length;
        TabLayout tabs;
        TabLayout.Tab tab;
        for (int i = 0; i < length; i = TextHelper.addTabAndAdvance(tabs.tabs, tabs, tab, i, 1)) {
            String tabTitle = titles[i];
            tabs = tabLayout;
            tab = tabs.newTab();
            tab.setText(tabTitle);
        }

        viewPager.setOffscreenPageLimit(0);

        // The page count comes from tabLayout.getTabCount(), so the tabs must be added before the
        // adapter is built; with three titles the pager gets three pages.
        RsvpPagerAdapter adapter = new RsvpPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount(), tabTitles, goingList, notGoingList, maybeList);

        viewPager.setAdapter(adapter);
        // The dialog opens on the GOING page, position 0.
        viewPager.setCurrentItem(0);
        // TabLayout.TabLayoutOnPageChangeListener keeps the tabs in step with pager swipes. RsvpTabListener handles the
        // opposite direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        TabLayout layout = tabLayout;
        RsvpTabListener listener = new RsvpTabListener(this);
        // The listener is added only if selectedListeners does not already hold one equal to it.
        if (!layout.selectedListeners.contains(listener)) {
            layout.selectedListeners.add(listener);
        }

        closeButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mEventFeedBackClose:
                // getDialog() is the dialog DialogFragment created around the view returned from
                // onCreateView.
                getDialog().dismiss();
                break;
        }
    }
}
