// Stand-in for androidx.fragment.app.FragmentManager (obfuscated name c.n.d.r): the members called on r values; androidx.fragment.app.FragmentManager implements them.
package c.n.d;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public abstract class r extends FragmentManager {
    public abstract FragmentTransaction beginTransaction();

    public abstract Fragment findFragmentById(int id);

    public abstract Fragment findFragmentByTag(String tag);

    /** findFragmentById(int) */
    public Fragment G(int id) {
        return findFragmentById(id);
    }
}
