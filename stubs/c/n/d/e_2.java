// Stand-in for androidx.fragment.app.FragmentActivity (obfuscated name c.n.d.e_2): the type Fragment.s() returns; K() = getSupportFragmentManager().
package c.n.d;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class e_2 extends FragmentActivity {
    /** getSupportFragmentManager() */
    public FragmentManager K() {
        return getSupportFragmentManager();
    }
}
