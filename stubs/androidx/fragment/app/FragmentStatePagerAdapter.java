// Stand-in for androidx.fragment.app.FragmentStatePagerAdapter: pages behave as in FragmentPagerAdapter.
package androidx.fragment.app;

public class FragmentStatePagerAdapter extends FragmentPagerAdapter {
    public FragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public FragmentStatePagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }
}
