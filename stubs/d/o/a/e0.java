// Stand-in for com.squareup.picasso.TargetAction (obfuscated d.o.a.e0): one load into a Target, submitted with Picasso.c.
package d.o.a;

import android.graphics.drawable.Drawable;

public class e0 {
    public final u picasso;
    public final d0 target;
    public final x request;
    public final int memoryPolicy;
    public final int networkPolicy;
    public final Drawable errorDrawable;
    public final String key;
    public final Object tag;
    public final int errorResId;

    public e0(u picasso, d0 target, x request, int memoryPolicy, int networkPolicy, Drawable errorDrawable,
              String key, Object tag, int errorResId) {
        this.picasso = picasso;
        this.target = target;
        this.request = request;
        this.memoryPolicy = memoryPolicy;
        this.networkPolicy = networkPolicy;
        this.errorDrawable = errorDrawable;
        this.key = key;
        this.tag = tag;
        this.errorResId = errorResId;
    }
}
