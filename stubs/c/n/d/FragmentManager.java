// Stand-in for androidx.fragment.app.FragmentManager (hybrid name c.n.d.FragmentManager): common base of c.n.d.r and androidx.fragment.app.FragmentManager, which holds the implementation.
package c.n.d;

public abstract class FragmentManager {
}
