// Stand-in for androidx.fragment.app.FragmentTransaction (hybrid name c.n.d.FragmentTransaction).
package c.n.d;

public abstract class FragmentTransaction extends androidx.fragment.app.FragmentTransaction {
    protected FragmentTransaction(FragmentManager manager) {
        super((androidx.fragment.app.FragmentManager) manager);
    }
}
