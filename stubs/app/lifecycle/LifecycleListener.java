// Stand-in for androidx.lifecycle renamed into the app (LifecycleListener).
package app.lifecycle;

/** Marker for classes with @OnEvent handlers. */
public interface LifecycleListener {
}
