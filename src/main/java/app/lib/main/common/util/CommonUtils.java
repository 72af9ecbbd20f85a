package app.lib.main.common.util;

import android.app.ProgressDialog;
import android.content.Context;

import app.photo.AppUtils;

/** AppUtils helpers under the names their callers use. */
public final class CommonUtils {
    public static ProgressDialog getProgressDialog(Context context) {
        return AppUtils.createProgressDialog(context);
    }

    public static void showMessage(Context context, String message) {
        AppUtils.showToast(context, message);
    }

    /** ISO date-time to dd/MM/yyyy. */
    public static String formatDate(String dateTime) {
        return AppUtils.formatShortDate(dateTime);
    }

    /** ISO date-time to hh:mm a. */
    public static String formatTime(String dateTime) {
        return AppUtils.formatTimeOfDay(dateTime);
    }
}
