// Stand-in for androidx.fragment.app.FragmentStatePagerAdapter (obfuscated name c.n.d.z): pages behave as in FragmentPagerAdapter.
package c.n.d;

import androidx.fragment.app.FragmentPagerAdapter;

public class z extends FragmentPagerAdapter {
    public z(r fm) {
        super(fm);
    }

    public z(r fm, int behavior) {
        super(fm, behavior);
    }
}
