// Stand-in for com.bumptech.glide.load.model.GlideUrl (obfuscated d.b.a.n.v.g_2): named only as a class literal.
package d.b.a.n.v;

public class g_2 {
}
