// Stand-in for androidx.loader.app.LoaderManager (obfuscated name c.r.a.a_2): b(owner) = getInstance, c(...) = initLoader; results go to the callbacks' x (onLoadFinished).
package c.r.a;

import android.os.Bundle;
import android.util.SparseArray;
import c.r.b.c_2;
import java.util.WeakHashMap;

public class a_2 {
    /** LoaderCallbacks<D>: B = onCreateLoader, x = onLoadFinished, F = onLoaderReset */
    public interface a_3<D> {
        c_2<D> B(int id, Bundle args);

        void x(c_2<D> loader, D data);

        void F(c_2<D> loader);
    }

    private static final WeakHashMap<Object, a_2> INSTANCES = new WeakHashMap<>();
    private final SparseArray<c_2<?>> loaders = new SparseArray<>();
    private boolean creating;

    /** getInstance(LifecycleOwner) */
    public static a_2 b(Object owner) {
        a_2 manager = INSTANCES.get(owner);
        if (manager == null) {
            manager = new a_2();
            INSTANCES.put(owner, manager);
        }
        return manager;
    }

    /** initLoader(int, Bundle, LoaderCallbacks) */
    @SuppressWarnings("unchecked")
    public <D> c_2<D> c(int id, Bundle args, a_3<D> callbacks) {
        if (creating) throw new IllegalStateException("Called while creating a loader");
        c_2<D> loader = (c_2<D>) loaders.get(id);
        if (loader != null) return loader;
        creating = true;
        try {
            loader = callbacks.B(id, args);
        } finally {
            creating = false;
        }
        if (loader == null) throw new IllegalArgumentException("Object returned from onCreateLoader must not be null");
        loaders.put(id, loader);
        loader.registerListener(id, (l, data) -> callbacks.x(l, data));
        loader.startLoading();
        return loader;
    }
}
