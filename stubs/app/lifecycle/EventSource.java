// Stand-in for androidx.lifecycle renamed into the app (EventSource).
package app.lifecycle;

/** An owner of a lifecycle that sends events. */
public interface EventSource {
}
