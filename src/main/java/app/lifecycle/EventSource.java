package app.lifecycle;

/** An owner of a lifecycle that sends events. */
public interface EventSource {
}
