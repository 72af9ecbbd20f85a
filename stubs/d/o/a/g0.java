// Stand-in for com.squareup.picasso.Utils (obfuscated d.o.a.g0): c = checkMain, f = createKey.
package d.o.a;

import android.os.Looper;

public final class g0 {
    public static void c() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method call should happen from the main thread.");
        }
    }

    public static String f(x request) {
        return request.uri != null ? request.uri.toString() + "\n" : request.resourceId + "\n";
    }
}
