// Stand-in for androidx.tracing.Trace renamed into the app.
package app.tracing;

/** Whether system tracing is on; it is off in this app. */
public final class Tracing {
    public static boolean isEnabled() {
        return false;
    }
}
