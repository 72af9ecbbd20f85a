// Stand-in for com.bumptech.glide.RequestBuilder<T> (obfuscated d.b.a.h_2): C = load, b = apply, B = into(ImageView), z = into(Target), A = into(future target); G = model, J = model set.
package d.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import d.b.a.r.a_2;
import d.b.a.r.d_2;
import d.b.a.r.i.g_2;

import java.util.concurrent.Executor;

import portal.Images;

public class h_2<T> {
    final Context context;
    public Object G;
    public boolean J;
    a_2 options = new a_2();

    h_2(Context context) {
        this.context = context;
    }

    public h_2<T> C(Object model) {
        G = model;
        J = true;
        return this;
    }

    public h_2<T> b(a_2 options) {
        this.options = options;
        return this;
    }

    /** apply (real name) */
    public h_2<T> apply(a_2 options) {
        return b(options);
    }

    /** asBitmap */
    public h_2<Bitmap> e() {
        h_2<Bitmap> copy = new h_2<>(context);
        copy.G = G;
        copy.J = J;
        copy.options = options;
        return copy;
    }

    public void B(ImageView view) {
        Images.into(view, J ? G : null, options.placeholderId, options.errorId, null);
    }

    /** into (real name) */
    public void into(ImageView view) {
        B(view);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void z(g_2 target) {
        Images.fetch(context, J ? G : null, new Images.Result() {
            @Override
            public void loaded(Bitmap bitmap) {
                target.b(bitmap, null);
            }

            @Override
            public void failed(Exception e) {
            }
        });
    }

    /** into(target, listener, options, executor): loads now, on the calling thread, into the future target. */
    public void A(d_2 target, d_2 listener, h_2<?> options, Executor executor) {
        try {
            target.set(Images.load(context, J ? G : null));
        } catch (Exception e) {
            target.fail(e);
        }
    }
}
