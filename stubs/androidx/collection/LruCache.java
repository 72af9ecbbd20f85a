// Stand-in for androidx.collection.LruCache<K,V>: evicts least recently used entries beyond maxSize.
package androidx.collection;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A negative sizeOf result goes unchecked here, where androidx LruCache throws
 * IllegalStateException, and an eviction calls no entryRemoved hook.
 */
public class LruCache<K, V> {
    private final LinkedHashMap<K, V> map = new LinkedHashMap<>(0, 0.75f, true);
    private final int maxSize;
    private int size;

    public LruCache(int maxSize) {
        if (maxSize <= 0) throw new IllegalArgumentException("maxSize <= 0");
        this.maxSize = maxSize;
    }

    protected int sizeOf(K key, V value) {
        return 1;
    }

    public final synchronized V get(K key) {
        if (key == null) throw new NullPointerException("key == null");
        return map.get(key);
    }

    public final synchronized V put(K key, V value) {
        if (key == null || value == null) throw new NullPointerException("key == null || value == null");
        size += sizeOf(key, value);
        V previous = map.put(key, value);
        if (previous != null) size -= sizeOf(key, previous);
        trimToSize(maxSize);
        return previous;
    }

    public final synchronized V remove(K key) {
        if (key == null) throw new NullPointerException("key == null");
        V previous = map.remove(key);
        if (previous != null) size -= sizeOf(key, previous);
        return previous;
    }

    public final synchronized void trimToSize(int max) {
        Iterator<Map.Entry<K, V>> it = map.entrySet().iterator();
        while (size > max && it.hasNext()) {
            Map.Entry<K, V> eldest = it.next();
            it.remove();
            size -= sizeOf(eldest.getKey(), eldest.getValue());
        }
    }

    public final void evictAll() {
        trimToSize(-1);
    }

    public final synchronized int size() {
        return size;
    }

    public final synchronized int maxSize() {
        return maxSize;
    }
}
