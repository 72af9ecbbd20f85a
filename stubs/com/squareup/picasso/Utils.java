// Stand-in for com.squareup.picasso.Utils.
package com.squareup.picasso;

import android.os.Looper;

public final class Utils {
    public static void checkMain() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method call should happen from the main thread.");
        }
    }

    /**
     * Picasso's key also encodes resize, rotation and transformations, but this one holds only the
     * uri or the resource id.
     */
    public static String createKey(Request request) {
        return request.uri != null ? request.uri.toString() + "\n" : request.resourceId + "\n";
    }
}
