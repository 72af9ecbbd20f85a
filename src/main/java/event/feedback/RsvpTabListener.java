package event.feedback;

import com.google.android.material.tabs.TabLayout;

/**
 * Methods a and c both move the owner's pager to tab.d, and b does nothing. owner.viewPager must
 * be set before any tab event arrives.
 */
public class RsvpTabListener implements TabLayout.d_2 {
    public final EventRsvpDialog owner;

    public RsvpTabListener(EventRsvpDialog owner) {
        this.owner = owner;
    }

    @Override
    public void a(TabLayout.g_2 tab) {
        owner.viewPager.setCurrentItem(tab.d);
    }

    @Override
    public void b(TabLayout.g_2 tab) {

    }

    @Override
    public void c(TabLayout.g_2 tab) {
        owner.viewPager.setCurrentItem(tab.d);
    }
}
