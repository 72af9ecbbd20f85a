// Stand-in for com.squareup.picasso.MemoryPolicy.
package com.squareup.picasso;

/**
 * Picasso's MemoryPolicy is an enum with NO_CACHE and NO_STORE; this stub has only the static
 * check.
 */
public final class MemoryPolicy {
    public static boolean shouldReadFromMemoryCache(int memoryPolicy) {
        return (memoryPolicy & 1) == 0;
    }
}
