// Stand-in for R8-relocated library statics in c.b0.u: I = Glide Preconditions.checkNotNull(Object, String), y0 = Volley.newRequestQueue(Context).
package c.b0;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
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
    public static RequestQueue y0(Context context) {
        RequestQueue queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley"), 5 * 1024 * 1024), new BasicNetwork(new f_2()));
        queue.start();
        return queue;
    }
}
