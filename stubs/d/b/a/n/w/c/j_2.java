// Stand-in for com.bumptech.glide.load.resource.bitmap.CenterInside (obfuscated d.b.a.n.w.c.j_2): a transformation this stand-in does not apply.
package d.b.a.n.w.c;

public class j_2 {
}
