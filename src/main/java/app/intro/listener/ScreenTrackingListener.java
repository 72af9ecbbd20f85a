package app.intro.listener;

/**
 * Told when an intro tooltip is dismissed, with the usage id it was shown under.
 */
public interface ScreenTrackingListener {
    void onIntroComplete(String usageId);
}
