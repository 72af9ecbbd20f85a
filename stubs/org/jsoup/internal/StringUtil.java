// Stand-in for org.jsoup.internal.StringUtil: b() = borrowBuilder, j(builder) = releaseBuilder (returns its text).
package org.jsoup.internal;

public final class StringUtil {
    private StringUtil() {
    }

    public static StringBuilder b() {
        return new StringBuilder(256);
    }

    public static String j(StringBuilder sb) {
        return sb.toString();
    }
}
