// Stand-in for okio.Okio (obfuscated l.n_2): d = buffer(Source).
package l;

public final class n_2 {
    public static g_2 d(v source) {
        return source::E;
    }
}
