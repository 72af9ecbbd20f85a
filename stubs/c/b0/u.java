// Stand-in for R8-relocated library statics in c.b0.u: I = Glide Preconditions.checkNotNull(Object, String), y0 = Volley.newRequestQueue(Context).
package c.b0;

import android.content.Context;

import d.a.b.p;
import d.a.b.w.b_2;
import d.a.b.w.d_2;
import d.a.b.w.f_2;

import java.io.File;

public final class u {
    private u() {
    }

    public static void I(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    /** A started queue with a 5 MiB disk cache in cacheDir/volley and the URL-rewriting stack. */
    public static p y0(Context context) {
        p queue = new p(new d_2(new File(context.getCacheDir(), "volley"), 5 * 1024 * 1024), new b_2(new f_2()));
        queue.b();
        return queue;
    }
}
