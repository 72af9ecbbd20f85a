// Stand-in for com.bumptech.glide.load.resource.bitmap.DownsampleStrategy (obfuscated d.b.a.n.w.c.l_2): b = CENTER_INSIDE.
package d.b.a.n.w.c;

public class l_2 {
    public static final l_2 b = new l_2();
}
