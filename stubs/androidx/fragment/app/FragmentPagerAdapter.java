// Stand-in for androidx.fragment.app.FragmentPagerAdapter: pages are fragments from getItem(int), added into the pager through its FragmentManager.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;

public class FragmentPagerAdapter extends PagerAdapter {
    public static final int BEHAVIOR_SET_USER_VISIBLE_HINT = 0;
    public static final int BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT = 1;

    private final FragmentManager manager;
    private Fragment primary;

    public FragmentPagerAdapter(FragmentManager fm) {
        this(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    /**
     * The behavior is ignored, so pages always get setUserVisibleHint, unlike the library under
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
     */
    public FragmentPagerAdapter(FragmentManager fm, int behavior) {
        manager = fm;
    }

    public Fragment getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String name = "android:switcher:" + container.getId() + ":" + getItemId(position);
        Fragment fragment = manager.findFragmentByTag(name);
        if (fragment == null) {
            fragment = getItem(position);
            if (fragment == null) return null;
            if (fragment != primary) fragment.setUserVisibleHint(false);
            manager.beginTransaction().addInto(container, fragment, name).commitNow();
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof Fragment) {
            if (object == primary) primary = null;
            // Removes the fragment at once; the library detaches it and keeps the instance.
            manager.beginTransaction().remove((Fragment) object).commitNow();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object instanceof Fragment && ((Fragment) object).getView() == view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (object == primary || !(object instanceof Fragment)) return;
        if (primary != null) primary.setUserVisibleHint(false);
        primary = (Fragment) object;
        primary.setUserVisibleHint(true);
    }
}
