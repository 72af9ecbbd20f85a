package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.LorvarelApplication;
import com.lorvarel.SunteckReality.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormatSymbols;
import java.util.Locale;

import org.json.JSONObject;

/**
 * The app's own static helpers: network check, request error report,
 * keyboard, dp to px, bitmap save and view capture, month names.
 */
public final class AppHelper {
    /** Whether a network connection is available. */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Shows the error of a failed request as a toast. */
    public static void showRequestError(Context context, VolleyError error) {
        if (context == null) {
            return;
        }
        String message = null;
        if (error instanceof NoConnectionError || !isNetworkAvailable(context)) {
            message = context.getResources().getString(R.string.internet_connection_error);
        } else if (error instanceof TimeoutError) {
            message = "Request timed out. Please try again.";
        } else if (error != null && error.networkResponse != null && error.networkResponse.data != null) {
            try {
                JSONObject body = new JSONObject(new String(error.networkResponse.data, "UTF-8"));
                message = body.optString("message", body.optString("error", null));
            } catch (Exception e) {
                message = null;
            }
        }
        if (message == null || message.isEmpty()) {
            message = "Something went wrong. Please try again.";
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Hides the soft keyboard of the activity's focused view. */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** dp to px, rounded. */
    public static int dpToPx(Context context, int dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /** dp to px. */
    public static float dpToPxFloat(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Saves the bitmap as a PNG in the app's cache and returns its Uri. */
    public static Uri saveBitmap(Context context, Bitmap bitmap, String name) {
        return save(context.getCacheDir(), bitmap, name);
    }

    /** Saves the bitmap (from captureView) as a PNG in the app's cache and returns its Uri. */
    public static Uri saveBitmap(Object bitmap, String name) {
        LorvarelApplication app = LorvarelApplication.getInstance();
        File dir = app != null ? app.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        return save(dir, (Bitmap) bitmap, name);
    }

    public static Uri save(File dir, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(dir, (name == null || name.isEmpty() ? "image" : name.replace('/', '_')) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }

    /** Draws the view into a new bitmap of its size. */
    public static Bitmap captureView(View view) {
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Name of the month, 1 = January. */
    public static String monthName(int month) {
        String[] names = new DateFormatSymbols(Locale.ENGLISH).getMonths();
        return month >= 1 && month <= 12 ? names[month - 1] : "";
    }
}
