package d.c.a;

import app.analytics.Analytics;

/** Screen log: each screen name is handed on to the app's analytics (record only). */
public final class b_2 {
    public static void b(String screenName) {
        Analytics.logScreen(screenName);
    }
}
