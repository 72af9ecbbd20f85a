// Stand-in for androidx.lifecycle renamed into the app (EventAdapter).
package app.lifecycle;

/** Generated adapter that routes lifecycle events to a listener's handlers. */
public interface EventAdapter {
    void onLifecycleEvent(EventSource owner, AppLifecycle.Event event, boolean onAny, CallLogger logger);
}
