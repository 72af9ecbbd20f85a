// Stand-in for okio.ForwardingSource (obfuscated l.j_2): b = delegate, E = read.
package l;

public abstract class j_2 implements v {
    public final v b;

    public j_2(v delegate) {
        this.b = delegate;
    }

    @Override
    public long E(e_2 sink, long byteCount) {
        return b.E(sink, byteCount);
    }
}
