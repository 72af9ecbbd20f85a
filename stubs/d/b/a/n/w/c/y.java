// Stand-in for com.bumptech.glide.load.resource.bitmap.RoundedCorners (obfuscated d.b.a.n.w.c.y): recorded, not applied.
package d.b.a.n.w.c;

public class y {
    public final int roundingRadius;

    public y(int roundingRadius) {
        this.roundingRadius = roundingRadius;
    }
}
