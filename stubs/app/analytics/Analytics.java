// Stand-in for an analytics SDK renamed into the app (Flurry-like builder, event log): records only.
package app.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's analytics front (record only): events and screens are kept in memory, nothing is
 * sent. Also called under the names app.analytics.tracker/tracking.Analytics,
 * app.tracking.event.Analytics and tracking.Analytics, whose callers import this class.
 */
public class Analytics {
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    public static final List<Map<String, String>> params = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    public static boolean logEnabled;
    public static String apiKey;

    public static void logEvent(String name, Map<String, String> values) {
        events.add(name);
        params.add(values == null ? new HashMap<String, String>() : values);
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
