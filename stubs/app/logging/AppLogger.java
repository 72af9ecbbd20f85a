// Stand-in for the push SDK front renamed into the app (log level, init, app id): keeps its settings, sends nothing.
package app.logging;

import android.content.Context;

/**
 * The push SDK front that the application starts (plain stand-in): it keeps its settings and
 * sends nothing.
 */
public class AppLogger {
    public enum LogLevel { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public static LogLevel logLevel = LogLevel.NONE;
    public static LogLevel visualLevel = LogLevel.NONE;
    public static Context appContext;
    public static String appId;

    public static void setLogLevel(LogLevel level, LogLevel visual) {
        logLevel = level;
        visualLevel = visual;
    }

    public static void init(Context context) {
        appContext = context;
    }

    public static void setAppId(String id) {
        appId = id;
    }
}
