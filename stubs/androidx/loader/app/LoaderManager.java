// Stand-in for androidx.loader.app.LoaderManager: initLoader creates a loader through the callbacks, starts it and hands its results to onLoadFinished.
package androidx.loader.app;

import android.os.Bundle;
import android.util.SparseArray;
import androidx.loader.content.Loader;
import java.util.WeakHashMap;

public class LoaderManager {
    public interface LoaderCallbacks<D> {
        Loader<D> onCreateLoader(int id, Bundle args);

        void onLoadFinished(Loader<D> loader, D data);

        void onLoaderReset(Loader<D> loader);
    }

    private static final WeakHashMap<Object, LoaderManager> INSTANCES = new WeakHashMap<>();
    private final SparseArray<Loader<?>> loaders = new SparseArray<>();
    private boolean creating;

    public static LoaderManager getInstance(Object owner) {
        LoaderManager manager = INSTANCES.get(owner);
        if (manager == null) {
            manager = new LoaderManager();
            INSTANCES.put(owner, manager);
        }
        return manager;
    }

    @SuppressWarnings("unchecked")
    public <D> Loader<D> initLoader(int id, Bundle args, LoaderCallbacks<D> callbacks) {
        if (creating) throw new IllegalStateException("Called while creating a loader");
        Loader<D> loader = (Loader<D>) loaders.get(id);
        // An existing loader keeps its first callbacks; the library switches to the new callbacks
        // and redelivers data already loaded.
        if (loader != null) return loader;
        creating = true;
        try {
            loader = callbacks.onCreateLoader(id, args);
        } finally {
            creating = false;
        }
        if (loader == null) throw new IllegalArgumentException("Object returned from onCreateLoader must not be null");
        loaders.put(id, loader);
        loader.registerListener(id, (l, data) -> callbacks.onLoadFinished(l, data));
        loader.startLoading();
        return loader;
    }
}
