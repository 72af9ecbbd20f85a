// Stand-in for androidx.startup.StartupException renamed into the app.
package app.startup;

/** Thrown when a component can't be initialized. */
public final class InitializationException extends RuntimeException {
    public InitializationException(String message) {
        super(message);
    }

    public InitializationException(Throwable throwable) {
        super(throwable);
    }
}
