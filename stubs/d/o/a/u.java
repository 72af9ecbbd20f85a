// Stand-in for com.squareup.picasso.Picasso (obfuscated d.o.a.u): d = get, f/e = load(path/resource), a = cancelRequest(Target), c = submit(TargetAction), g = memory-cache lookup.
package d.o.a;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.LruCache;

import java.util.Map;
import java.util.WeakHashMap;

import portal.Images;

public class u {
    private final LruCache<String, Bitmap> cache = new LruCache<>(40);
    private final Map<d0, e0> pending = new WeakHashMap<>();

    public static u d() {
        return com.squareup.picasso.Picasso.get();
    }

    public y e(int resourceId) {
        return new y(this, null, resourceId);
    }

    public y f(String path) {
        return new y(this, uriOf(path), 0);
    }

    /** Picasso.load(String): null = no image, blank = error. */
    public static Uri uriOf(String path) {
        if (path == null) {
            return null;
        }
        if (path.trim().length() == 0) {
            throw new IllegalArgumentException("Path must not be empty.");
        }
        return Uri.parse(path);
    }

    public void a(d0 target) {
        pending.remove(target);
    }

    public void c(e0 action) {
        pending.put(action.target, action);
        Images.fetch(null, action.request.model(), new Images.Result() {
            @Override
            public void loaded(Bitmap bitmap) {
                if (pending.get(action.target) != action) {
                    return;
                }
                pending.remove(action.target);
                cache.put(action.key, bitmap);
                action.target.b(bitmap, d_2.NETWORK);
            }

            @Override
            public void failed(Exception e) {
                if (pending.get(action.target) != action) {
                    return;
                }
                pending.remove(action.target);
                action.target.a(e, action.errorDrawable);
            }
        });
    }

    public Bitmap g(String key) {
        return key == null ? null : cache.get(key);
    }

    /** Picasso.LoadedFrom */
    public enum d_2 {
        MEMORY, DISK, NETWORK
    }
}
