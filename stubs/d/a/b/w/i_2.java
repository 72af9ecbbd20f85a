// Stand-in for com.android.volley.toolbox.ImageLoader (obfuscated d.a.b.w.i_2): the jar's ImageLoader on a RequestQueue queue; c_2 = ImageCache.
package d.a.b.w;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;

import com.android.volley.RequestQueue;

public class i_2 extends ImageLoader {
    public i_2(RequestQueue queue, c_2 cache) {
        super(queue, cache);
    }

    /** ImageLoader.ImageCache; an implementation that is a c.f.f_2 (LruCache) needs no methods of its own. */
    public interface c_2 extends ImageLoader.ImageCache {
        @Override
        @SuppressWarnings("unchecked")
        default Bitmap getBitmap(String url) {
            return this instanceof c.f.f_2 ? (Bitmap) ((c.f.f_2<Object, Object>) this).get(url) : null;
        }

        @Override
        @SuppressWarnings("unchecked")
        default void putBitmap(String url, Bitmap bitmap) {
            if (this instanceof c.f.f_2) {
                ((c.f.f_2<Object, Object>) this).put(url, bitmap);
            }
        }
    }
}
