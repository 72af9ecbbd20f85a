// Stand-in for androidx.lifecycle renamed into the app (AppLifecycle).
package app.lifecycle;

/** The app's lifecycle states and events. */
public abstract class AppLifecycle {
    public enum Event { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }
}
