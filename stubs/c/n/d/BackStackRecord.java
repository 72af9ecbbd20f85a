// Stand-in for androidx.fragment.app.BackStackRecord (hybrid name c.n.d.BackStackRecord): the transaction that a FragmentManager runs.
package c.n.d;

public class BackStackRecord extends FragmentTransaction {
    public BackStackRecord(FragmentManager manager) {
        super(manager);
    }
}
