// Stand-in for a screen tracker relocated by R8 (static b(screen name)): hands on to the analytics stand-in.
package d.c.a;

import app.analytics.Analytics;

/** Screen log: each screen name is handed on to the app's analytics (record only). */
public final class b_2 {
    public static void b(String screenName) {
        Analytics.logScreen(screenName);
    }
}
