// Stand-in for com.bumptech.glide.util.Util (obfuscated d.b.a.t.j_2): k = isOnBackgroundThread.
package d.b.a.t;

import android.os.Looper;

public final class j_2 {
    public static boolean k() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
