// Stand-in for androidx.loader.content.Loader<D>: started by the LoaderManager stand-in; a subclass loads in onStartLoading/onForceLoad and hands the result to deliverResult.
package androidx.loader.content;

import android.content.Context;

public class Loader<D> {
    /** Receives a loader's results (the LoaderManager). */
    public interface OnLoadCompleteListener<D> {
        void onLoadComplete(Loader<D> loader, D data);
    }

    private final Context context;
    private int id;
    private OnLoadCompleteListener<D> listener;
    private boolean started;

    public Loader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    public int getId() {
        return id;
    }

    public void registerListener(int id, OnLoadCompleteListener<D> listener) {
        this.id = id;
        this.listener = listener;
    }

    public void deliverResult(D data) {
        if (listener != null) listener.onLoadComplete(this, data);
    }

    public final void startLoading() {
        started = true;
        onStartLoading();
    }

    public boolean isStarted() {
        return started;
    }

    protected void onStartLoading() {
    }

    public void forceLoad() {
        onForceLoad();
    }

    protected void onForceLoad() {
    }

    /**
     * Drops the listener and calls no onReset hook; the library's reset keeps the listener and
     * calls onReset.
     */
    public void reset() {
        started = false;
        listener = null;
    }
}
