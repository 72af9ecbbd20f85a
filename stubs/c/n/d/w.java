// Stand-in for androidx.fragment.app.FragmentPagerAdapter (obfuscated name c.n.d.w).
package c.n.d;

import androidx.fragment.app.FragmentPagerAdapter;

public class w extends FragmentPagerAdapter {
    public w(r fm) {
        super(fm);
    }

    public w(r fm, int behavior) {
        super(fm, behavior);
    }
}
