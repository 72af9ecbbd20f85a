// Stand-in for androidx.fragment.app.BackStackRecord: the transaction that a FragmentManager runs.
package androidx.fragment.app;

class BackStackRecord extends FragmentTransaction {
    BackStackRecord(FragmentManager manager) {
        super(manager);
    }
}
