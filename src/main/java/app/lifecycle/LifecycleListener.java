package app.lifecycle;

/** Marker for classes with @OnEvent handlers. */
public interface LifecycleListener {
}
