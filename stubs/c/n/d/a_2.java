// Stand-in for androidx.fragment.app.BackStackRecord (obfuscated name c.n.d.a_2).
package c.n.d;

public class a_2 extends BackStackRecord {
    public a_2(r manager) {
        super(manager);
    }
}
