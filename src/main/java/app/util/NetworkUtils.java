package app.util;

import android.content.Context;

import com.android.volley.VolleyError;

import d.f.a.b.f.r.g_2;

/**
 * The network check and the request error report under the names their callers use; both hand
 * on to g_2 (f0, t0).
 */
public final class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        return g_2.f0(context);
    }

    public static boolean isConnected(Context context) {
        return g_2.f0(context);
    }

    public static boolean isInternetAvailable(Context context) {
        return g_2.f0(context);
    }

    public static void showError(Context context, VolleyError error) {
        g_2.t0(context, error);
    }

    public static void showApiError(Context context, VolleyError error) {
        g_2.t0(context, error);
    }

    public static void handleVolleyError(Context context, VolleyError error) {
        g_2.t0(context, error);
    }
}
