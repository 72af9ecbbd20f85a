/*
 * LRU cache of decoded bitmaps keyed by URL, sized in KiB, that Volley's ImageLoader reads and
 * fills through getBitmap and putBitmap.
 */
package app.network;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class BitmapLruCache extends LruCache implements ImageLoader.ImageCache {
    public BitmapLruCache() {
        // The capacity is one eighth of the heap limit in KiB. For example, a 268435456-byte limit
        // gives 262144 KiB, and dividing by 8 gives 32768.
        super((int) (Runtime.getRuntime().maxMemory() / 1024) / 8);
    }

    @Override
    public int sizeOf(Object obj, Object obj2) {
        Bitmap bitmap = (Bitmap) obj2;
        // Returns KiB so the unit matches the capacity; integer division makes a bitmap under 1024
        // bytes count as 0.
        return (bitmap.getRowBytes() * bitmap.getHeight()) / 1024;
    }

    @Override
    public Bitmap getBitmap(String url) {
        return (Bitmap) get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
