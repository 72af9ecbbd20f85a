package app.util;

import android.content.Context;

import com.android.volley.VolleyError;

/**
 * The network check and the request error report under the names their callers use; both hand
 * on to AppHelper.
 */
public final class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        return AppHelper.isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return AppHelper.isNetworkAvailable(context);
    }

    public static boolean isInternetAvailable(Context context) {
        return AppHelper.isNetworkAvailable(context);
    }

    public static void showError(Context context, VolleyError error) {
        AppHelper.showRequestError(context, error);
    }

    public static void showApiError(Context context, VolleyError error) {
        AppHelper.showRequestError(context, error);
    }

    public static void handleVolleyError(Context context, VolleyError error) {
        AppHelper.showRequestError(context, error);
    }
}
