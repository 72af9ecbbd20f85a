// Stand-in for com.bumptech.glide.util.Util.
package com.bumptech.glide.util;

import android.os.Looper;

public final class Util {
    public static boolean isOnBackgroundThread() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
