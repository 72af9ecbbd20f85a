// Stand-in for com.squareup.picasso.RequestCreator (obfuscated d.o.a.y): e = placeholder, c/d = into(ImageView[, Callback]), a = createRequest, b = placeholder drawable; fields a = picasso, b = request data, c = deferred (fit), d_5 = set placeholder, f = error resource, g = tag.
package d.o.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import portal.Images;

public class y {
    public final u a;
    public final x.b_2 b;
    public boolean c;
    public boolean d_5 = true;
    public int f;
    public Object g;
    int placeholderResId;

    public y(u picasso, Uri uri, int resourceId) {
        this.a = picasso;
        this.b = new x.b_2(uri, resourceId);
    }

    public y e(int placeholderResId) {
        this.placeholderResId = placeholderResId;
        return this;
    }

    public x a(long startedNanos) {
        return new x(b.a, b.b);
    }

    public Drawable b() {
        return placeholderResId == 0 ? null : Images.app().getResources().getDrawable(placeholderResId, null);
    }

    /** into(ImageView) */
    public void c(ImageView view) {
        d(view, null);
    }

    /** into(ImageView, Callback) */
    public void d(ImageView view, e_2 callback) {
        g0.c();
        if (b.a == null && b.b == 0) {
            Images.cancel(view);
            if (d_5) {
                view.setImageResource(placeholderResId);
            }
            return;
        }
        Images.into(view, new x(b.a, b.b).model(), d_5 ? placeholderResId : 0, f, new Images.Result() {
            @Override
            public void loaded(Bitmap bitmap) {
                if (callback != null) {
                    callback.a();
                }
            }

            @Override
            public void failed(Exception e) {
                if (callback != null) {
                    callback.b(e);
                }
            }
        });
    }
}
