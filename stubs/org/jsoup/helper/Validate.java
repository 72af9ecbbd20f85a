// Stand-in for org.jsoup.helper.Validate: c(String) = notEmpty.
package org.jsoup.helper;

public final class Validate {
    private Validate() {
    }

    public static void c(String string) {
        if (string == null || string.length() == 0) {
            throw new IllegalArgumentException("String must not be empty");
        }
    }
}
