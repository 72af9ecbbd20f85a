// Stand-in for com.bumptech.glide.RequestManager (obfuscated d.b.a.i_2): e = asBitmap, m = asDrawable, p = load.
package d.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class i_2 {
    final Context context;

    public i_2(Context context) {
        this.context = context;
    }

    public h_2<Bitmap> e() {
        return new h_2<>(context);
    }

    public h_2<Drawable> m() {
        return new h_2<>(context);
    }

    public h_2<Drawable> p(Object model) {
        return new h_2<Drawable>(context).C(model);
    }

    /** load (real name) */
    public h_2<Drawable> load(Object model) {
        return p(model);
    }
}
