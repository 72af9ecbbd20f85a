/*
 * Moves the owning EventRsvpDialog's pager to the page at the selected or reselected tab's
 * position; unselecting a tab needs no action.
 */
package event.feedback;

import com.google.android.material.tabs.TabLayout;

public class RsvpTabListener implements TabLayout.OnTabSelectedListener {
    public final EventRsvpDialog owner;

    public RsvpTabListener(EventRsvpDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        owner.viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        owner.viewPager.setCurrentItem(tab.getPosition());
    }
}
