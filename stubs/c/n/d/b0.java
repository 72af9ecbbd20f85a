// Stand-in for androidx.fragment.app.FragmentTransaction (obfuscated name c.n.d.b0): obfuscated members b = add, d = commitAllowingStateLoss, e = commit, h = remove, i = replace; androidx.fragment.app.FragmentTransaction implements them.
package c.n.d;

import androidx.fragment.app.Fragment;

public abstract class b0 {
    /** add(int, Fragment) */
    public abstract b0 b(int containerViewId, Fragment fragment);

    /** commitAllowingStateLoss() */
    public abstract int d();

    /** commit() */
    public abstract int e();

    /** remove(Fragment) */
    public abstract b0 h(Fragment fragment);

    /** replace(int, Fragment, String) */
    public abstract b0 i(int containerViewId, Fragment fragment, String tag);
}
