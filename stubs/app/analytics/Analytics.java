// Stand-in for an analytics SDK renamed into the app (Flurry-like builder, event log): sends nothing.
package app.analytics;

import android.content.Context;

import java.util.Map;

/**
 * The app's analytics front (plain stand-in): events and screens are taken and nothing is sent.
 * Also called under the names app.analytics.tracker/tracking.Analytics,
 * app.tracking.event.Analytics and tracking.Analytics, whose callers import this class.
 */
public class Analytics {
    public static boolean logEnabled;
    public static String apiKey;

    public static void logEvent(String name, Map<String, String> values) {
    }

    public static void logEvent(String name) {
        logEvent(name, null);
    }

    public static void logScreen(String name) {
        logEvent(name, null);
    }

    public static void track(String name) {
        logEvent(name, null);
    }

    public static class Builder {
        public boolean logEnabled;

        public Builder setLogEnabled(boolean enabled) {
            this.logEnabled = enabled;
            return this;
        }

        public void build(Context context, String key) {
            Analytics.logEnabled = logEnabled;
            Analytics.apiKey = key;
        }
    }
}
