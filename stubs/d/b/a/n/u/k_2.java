// Stand-in for com.bumptech.glide.load.engine.DiskCacheStrategy (obfuscated d.b.a.n.u.k_2): a = ALL.
package d.b.a.n.u;

public class k_2 {
    public static final k_2 a = new k_2();
}
