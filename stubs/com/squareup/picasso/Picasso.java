// Stand-in for com.squareup.picasso.Picasso: loads through portal.Images, keeps a small memory cache of target loads.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.LruCache;

import java.util.Map;
import java.util.WeakHashMap;

import portal.Images;

public class Picasso {
    private static Picasso instance;

    /**
     * Holds at most 40 bitmaps, counted by entries, while Picasso sizes its memory cache in bytes
     * from the available memory.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<>(40);
    private final Map<Target, TargetAction> pending = new WeakHashMap<>();

    public static synchronized Picasso get() {
        if (instance == null) {
            instance = new Picasso();
        }
        return instance;
    }

    public RequestCreator load(int resourceId) {
        return new RequestCreator(this, null, resourceId);
    }

    public RequestCreator load(String path) {
        return new RequestCreator(this, uriOf(path), 0);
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

    public void cancelRequest(Target target) {
        pending.remove(target);
    }

    public void enqueueAndSubmit(TargetAction action) {
        pending.put(action.target, action);
        Images.fetch(null, action.request.model(), new Images.Result() {
            @Override
            public void loaded(Bitmap bitmap) {
                if (pending.get(action.target) != action) {
                    return;
                }
                pending.remove(action.target);
                cache.put(action.key, bitmap);
                // Always reports NETWORK, even for a resource id, while Picasso reports where the
                // bitmap really came from.
                action.target.onBitmapLoaded(bitmap, LoadedFrom.NETWORK);
            }

            @Override
            public void failed(Exception e) {
                if (pending.get(action.target) != action) {
                    return;
                }
                pending.remove(action.target);
                action.target.onBitmapFailed(e, action.errorDrawable);
            }
        });
    }

    public Bitmap quickMemoryCacheCheck(String key) {
        return key == null ? null : cache.get(key);
    }

    public enum LoadedFrom {
        MEMORY, DISK, NETWORK
    }
}
