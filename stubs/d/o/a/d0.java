// Stand-in for com.squareup.picasso.Target (obfuscated d.o.a.d0): a = onBitmapFailed, b = onBitmapLoaded.
package d.o.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface d0 {
    void a(Exception e, Drawable errorDrawable);

    void b(Bitmap bitmap, u.d_2 from);
}
