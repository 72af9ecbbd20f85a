// Stand-in for a showcase/tooltip library renamed into the app (app.intro.listener.ScreenTrackingListener).
package app.intro.listener;

/**
 * Told when an intro tooltip is dismissed, with the usage id it was shown under.
 */
public interface ScreenTrackingListener {
    void onIntroComplete(String usageId);
}
