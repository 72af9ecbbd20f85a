/*
 * Static helpers that turn server date and time text, mostly "yyyy-MM-ddTHH:mm:ss..." stamps, into
 * display forms such as "dd/MM/yyyy" and "hh:mm a", plus small Android helpers for downloads,
 * dialogs, scrolling, bitmaps and analytics. Most formatters first check for the literal text
 * "null" and return a placeholder such as "No Date". On a parse error they print the stack trace
 * and return the input or a partial result instead of throwing. Several formatters are built from
 * others: the date-and-time variants join a date part with formatTimeOfDay, and the one-line
 * methods near the end forward to the main helpers. Each call makes its own SimpleDateFormat, so
 * calls share no formatter state.
 */
package app.photo;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import app.analytics.Analytics;

import com.lorvarel.SunteckReality.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;
import java.util.StringTokenizer;

public class AppUtils {

    public static String formatTimeOfDay(String str) {
        // Keeps the text after the first "T". With no "T", indexOf is -1 and the whole string
        // stays. The hour is read on the 24-hour clock, so "14:05:00.000Z" becomes "02:05 PM" and
        // "12:30:00" becomes "12:30 PM". On a parse failure the text after "T" is returned.
        String substring = str.substring(str.indexOf("T") + 1);
        // StringTokenizer splits on whitespace, so anything after a space, such as a zone name, is
        // dropped before parsing; an empty remainder makes nextToken throw, and that exception is
        // not caught here.
        String str2 = new StringTokenizer(substring).nextToken();
        // parse(String) stops once the seconds field is read and ignores trailing text such as
        // ".000Z", so fractional seconds and zone never change the result.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        try {
            substring = simpleDateFormat2.format(simpleDateFormat.parse(str2));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return substring;
    }

    /**
     * Only the literal text "null" yields "No Time"; every other value goes straight to
     * formatTimeOfDay with its fallbacks.
     */
    public static String formatTimeOfDaySafe(String str) {
        String substring = "No Time";
        if (!str.equals("null")) {
            substring = formatTimeOfDay(str);
        }
        return substring;
    }

    public static void trackEvent(Context context, String str) {
        HashMap<String, String> hashMap = new HashMap<>();
        SharedPreferences sharedPreferences = context.getSharedPreferences("LORVAREL_PREFS", 0);
        sharedPreferences.edit();
        sharedPreferences.getString("Email", "");
        // The event is logged under the given name with an empty parameter map.
        Analytics.logEvent(str, hashMap);
    }

    /**
     * Both strings are read as "HH:mm" on the same day, so "09:30" before "10:00" is true; equal
     * times give false, and if either string fails to parse the result is also false.
     */
    public static boolean isTimeBefore(String str, String str2) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        try {
            if (simpleDateFormat.parse(str).before(simpleDateFormat.parse(str2))) {
                return true;
            }
            return false;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Removes any file at path str, saves the bitmap through PhotoUtils, then maps the returned
     * Uri to a filesystem path by its authority and scheme. When no branch matches, the result is
     * null.
     */
    public static String getRealPathFromBitmap(String str, Bitmap bitmap, Context context) {
        File file = new File(str);
        if (file.exists()) {
            file.delete();
        }
        String str2 = null;
        Uri saveBitmapToGallery = PhotoUtils.saveBitmapToGallery(context, bitmap);
        Uri uri = null;
        if (DocumentsContract.isDocumentUri(context, saveBitmapToGallery)) {
            if ("com.android.externalstorage.documents".equals(saveBitmapToGallery.getAuthority())) {
                // External storage document ids have the form "volume:relative/path"; only the
                // primary volume is mapped, to the storage root joined with the text after the
                // colon, and other volumes leave the result null.
                String[] split = DocumentsContract.getDocumentId(saveBitmapToGallery).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    str2 = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(saveBitmapToGallery.getAuthority())) {
                // Here the document id is used as a numeric row id; Long.parseLong throws
                // NumberFormatException for any id that is not a plain number.
                str2 = PhotoUtils.getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(Long.parseLong(DocumentsContract.getDocumentId(saveBitmapToGallery)))), null, null);
            } else if ("com.android.providers.media.documents".equals(saveBitmapToGallery.getAuthority())) {
                // Media document ids have the form "type:id"; the type picks the MediaStore table
                // and the id is matched against its _id column.
                String[] split2 = DocumentsContract.getDocumentId(saveBitmapToGallery).split(":");
                String str3 = split2[0];
                if ("image".equals(str3)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(str3)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(str3)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                str2 = PhotoUtils.getDataColumn(context, uri, "_id=?", new String[]{split2[1]});
            }
        } else if ("content".equalsIgnoreCase(saveBitmapToGallery.getScheme())) {
            // For this authority the last path segment is returned as it is, with no query for the
            // data column.
            if ("com.google.android.apps.photos.content".equals(saveBitmapToGallery.getAuthority())) {
                str2 = saveBitmapToGallery.getLastPathSegment();
            } else {
                str2 = PhotoUtils.getDataColumn(context, saveBitmapToGallery, null, null);
            }
        } else if ("file".equalsIgnoreCase(saveBitmapToGallery.getScheme())) {
            // Plain file Uris already hold a filesystem path.
            str2 = saveBitmapToGallery.getPath();
        }
        return str2;
    }

    public static String formatLongDate(String str) {
        if (str != null && !str.equals("null")) {
            // The input must carry milliseconds and a zone that the z field accepts; otherwise
            // parsing fails and the input comes back unchanged. The output is a two-digit day, the
            // full English month name, a comma and the year.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSz", Locale.ENGLISH);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMMM', 'yyyy", Locale.ENGLISH);
            Date date = null;
            try {
                date = simpleDateFormat.parse(str);
            } catch (ParseException e) {
                e.printStackTrace();
                return str;
            }
            str = simpleDateFormat2.format(date);
        } else {
            str = "No Date";
        }
        return str;
    }

    public static String formatDateAndTime(String str) {
        // The input needs a "T": formatDateOnly reads the second half of split("T"), so text
        // without a "T" throws instead of falling back.
        if (!str.equals("null")) {
            return formatDateOnly(str) + " " + formatTimeOfDay(str);
        }
        return "No Date";
    }

    /**
     * Null or empty input gives "No Date". The text "null" is not special-cased here: it has no
     * "T", becomes the fallback, fails to parse and is returned as "null".
     */
    public static String formatShortDate(String str) {
        if (str == null || str.equals("")) {
            return "No Date";
        }
        String str3 = "No data";
        try {
            if (str.contains("T")) {
                str = str.substring(0, str.indexOf("T"));
            }
            // falls back to the bare date part when it cannot be parsed
            str3 = str;
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(str);
            str = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(date);
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            return str3;
        }
    }

    /**
     * Because parse(String) ignores trailing text, a full timestamp also works here; only its
     * leading "yyyy-MM-dd" is read.
     */
    public static String formatDateSlash(String str) {
        if (str == null || str.equals("null")) {
            return "No Date";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = null;
        try {
            date = simpleDateFormat.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return str;
        }
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(date);
    }

    /**
     * Only the part before the first "T" is converted. The substring(0, 5) call on the time part
     * needs at least five characters, but its value is discarded.
     */
    public static String formatDateOnly(String str) {
        if (str == null || str.equals("null")) {
            return "No Date";
        }
        String[] split = str.split("T");
        String str3 = split[0];
        String str4 = split[1];
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date = null;
        try {
            date = simpleDateFormat.parse(str3);
            str4.substring(0, 5);
        } catch (ParseException e) {
            e.printStackTrace();
            return str;
        }
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(date);
    }

    /**
     * The month must be an English month name, full or short. The output is dd/MM/yyyy, and text
     * that does not parse is returned unchanged.
     */
    public static String formatMonthNameDate(String str) {
        String str2 = "No Date";
        if (str == null || str.equals("null")) {
            return str2;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
        Date date = null;
        try {
            date = simpleDateFormat.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return str;
        }
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(date);
    }

    /**
     * Same date handling as formatDateOnly, followed by a space and the 12-hour time from
     * formatTimeOfDay on the whole input.
     */
    public static String formatDateWithTime(String str) {
        String str2 = "No Date";
        if (!str.equals("null")) {
            String[] split = str.split("T");
            String str3 = split[0];
            str2 = split[1];
            Date date = null;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            try {
                date = simpleDateFormat.parse(str3);
                str2.substring(0, 5);
            } catch (ParseException e) {
                e.printStackTrace();
                return str;
            }
            return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(date) + " " + formatTimeOfDay(str);
        }
        return str2;
    }

    /**
     * Works like formatShortDate, except that "null" gives "No Date". An empty string has no "T",
     * becomes the fallback, fails to parse and is returned as "".
     */
    public static String formatShortDateSafe(String str) {
        String str2 = "No Date";
        if (!str.equals("null")) {
            str2 = "No data";
            try {
                if (str.contains("T")) {
                    str = str.substring(0, str.indexOf("T"));
                }
                // falls back to the bare date part when it cannot be parsed
                str2 = str;
                Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(str);
                str = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(date);
                return str;
            } catch (Exception e) {
                e.printStackTrace();
                return str2;
            }
        }
        return str2;
    }

    /**
     * With no "T" in the input, both halves receive the whole string: formatShortDate reads it as
     * a date and formatTimeOfDay as a time.
     */
    public static String formatShortDateWithTime(String str) {
        if (str == null || str.equals("")) {
            return "No Date";
        }
        String formatShortDate = formatShortDate(str);
        String formatTimeOfDay = formatTimeOfDay(str);
        return formatShortDate + " " + formatTimeOfDay;
    }

    /**
     * Produces a two-digit year, dd/MM/yy. If the date part fails to parse, the bare text before
     * the "T" is used in its place.
     */
    public static String formatShortDateAndTime(String str) {
        String str2 = "No Date";
        if (!str.equals("null")) {
            if (!str.equals("null")) {
                str2 = "No data";
                try {
                    if (str.contains("T")) {
                        str2 = str.substring(0, str.indexOf("T"));
                    } else {
                        str2 = str;
                    }
                    Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(str2);
                    str2 = new SimpleDateFormat("dd/MM/yy", Locale.ENGLISH).format(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String substring = str.substring(str.indexOf("T") + 1);
            String str3 = new StringTokenizer(substring).nextToken();
            // When parsing, SimpleDateFormat ignores how many times a numeric field letter
            // repeats, so "ssss" still reads two-digit seconds. Unlike formatTimeOfDay, both
            // patterns use the device locale, so the AM/PM marker follows the device language.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ssss", Locale.getDefault());
            try {
                substring = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(simpleDateFormat.parse(str3));
            } catch (ParseException e2) {
                e2.printStackTrace();
            }
            return str2 + " " + substring;
        }
        return str2;
    }

    public static void downloadFile(Context context, String str) {
        showToast(context, "Downloading file...");
        // The file name is guessed from the URL alone, with no content-disposition or MIME type
        // passed in.
        String guessFileName = URLUtil.guessFileName(str, null, null);
        new Random().nextInt(1000);
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        // "download" is the DownloadManager system service.
        DownloadManager downloadManager = (DownloadManager) context.getSystemService("download");
        Uri parse = Uri.parse(str);
        DownloadManager.Request request = new DownloadManager.Request(parse);
        request.setTitle(guessFileName);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, guessFileName);
        // Visibility 1 keeps the system notification visible during the download and after it
        // completes.
        request.setNotificationVisibility(1);
        downloadManager.enqueue(request);
    }

    /**
     * Null input gives null. The bitmap is compressed as JPEG at quality 90, and flag 0 is
     * Base64.DEFAULT, which wraps the output with line breaks.
     */
    public static String encodeBitmapToBase64(Bitmap bitmap) {
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
            return Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
        }
        return null;
    }

    /**
     * Uses the device's default locale. A parse failure yields an empty string rather than the
     * input.
     */
    public static String convertIsoDate(String str) {
        String str2;
        Date date;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = simpleDateFormat.parse(str);
            str2 = new SimpleDateFormat("dd/MM/yyyy").format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            str2 = "";
        }
        return str2;
    }

    /**
     * The days left can be fractional and negative, and a past date always counts as within range.
     * With i = 3, a date 2.9 days ahead gives 2.9 <= 3, which is true, while 3.5 days ahead gives
     * false. A parsed date falls at midnight, so today's date gives a small negative value, which
     * is also true.
     */
    public static boolean isDateWithinDays(String str, int i) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        boolean z = false;
        try {
            Date parse = simpleDateFormat.parse(str);
            Date time = Calendar.getInstance().getTime();
            // difference in days (milliseconds per day)
            if ((parse.getTime() - time.getTime()) / 8.64E07F <= i) {
                z = true;
            }
            return z;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Adds getTop up the parent chain until the parent is the root view, so the result is measured
     * from the root. For example, a view at top 20 inside a parent at top 100 that sits directly
     * under the root gives 120.
     */
    public static int getAbsoluteTop(View view) {
        if (view.getParent() == view.getRootView()) {
            return view.getTop();
        }
        return view.getTop() + getAbsoluteTop((View) view.getParent());
    }

    /**
     * The date is read as midnight at the start of that day and compared with the current moment.
     * As a result, today's date gives false and only later dates give true.
     */
    public static boolean isFutureDate(String str) {
        Date date;
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            date = simpleDateFormat.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        Date time = Calendar.getInstance().getTime();
        String timeText = "" + time;
        String dateText = "" + date;
        return date.after(time);
    }

    /**
     * Takes the first five characters after the "T" and reformats them to the 12-hour clock, so
     * "14:05" becomes "02:05 PM". The device locale supplies the AM/PM text, and input without a
     * "T" throws.
     */
    public static String formatTimeString(String str) {
        String str2 = "No Time";
        if (!str.equals("null")) {
            String[] split = str.split("T");
            str = split[1].substring(0, 5);
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("H:mm");
                Date parse = simpleDateFormat.parse(str);
                System.out.println(parse);
                System.out.println(new SimpleDateFormat("hh:mm a").format(parse));
                str = new SimpleDateFormat("hh:mm a").format(parse);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return str;
        }
        return str2;
    }

    /**
     * The first view is the scroll container, which is cast to NestedScrollView, and the second is
     * the target. The target gets focus first, and a scroll is scheduled only when the target is
     * not visible within the container's hit rectangle.
     */
    public static void scrollToView(final View view, final View view2) {
        view2.requestFocus();
        Rect rect = new Rect();
        view.getHitRect(rect);
        if (!view2.getLocalVisibleRect(rect)) {
            // The scroll runs in a later message on the current thread's Looper, not during this
            // call.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    int absoluteTop = AppUtils.getAbsoluteTop(view2) - AppUtils.getAbsoluteTop(view);
                    NestedScrollView nestedScrollView = (NestedScrollView) view;
                    // The y passed is the target's offset within the container, minus a 120 px
                    // margin and minus the current scrollY, animated over 250 ms. For an offset of
                    // 900 with scrollY 300, that is 900 - 120 - 300 = 480.
                    nestedScrollView.smoothScrollTo(0 - nestedScrollView.getScrollX(), absoluteTop - 120 - nestedScrollView.getScrollY(), 250, false);
                }
            });
        }
    }

    public static Dialog createCustomDialog(Context context) {
        Dialog dialog = new Dialog(context);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Copying the window's current attributes keeps every other field as it was; only the
        // width and height are then set to wrap_content (-2).
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = -2;
        layoutParams.height = -2;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setContentView(R.layout.communiti_custom_dialog);
        return dialog;
    }

    public static void playBlinkAnimation(Context context, View view) {
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.blink);
        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        // 3 is MODE_IN_COMMUNICATION. The previous mode and speakerphone setting are restored
        // after the click.
        int previousMode = audioManager.getMode();
        boolean wasSpeakerphoneOn = audioManager.isSpeakerphoneOn();
        audioManager.setMode(3);
        audioManager.setSpeakerphoneOn(true);
        // Sound effect 0 is the standard key click. It plays while the mode and speakerphone are
        // switched, and both are restored right after.
        audioManager.playSoundEffect(0);
        audioManager.setSpeakerphoneOn(wasSpeakerphoneOn);
        audioManager.setMode(previousMode);
        view.startAnimation(loadAnimation);
    }

    public static void showToast(Context context, String str) {
        // Duration 0 is the short toast length.
        Toast.makeText(context, str, 0).show();
    }

    public static String formatTimeRange(String str) {
        try {
            // split("to") cuts at every occurrence, so "9:00 to 17:30" gives "09:00 AM to 05:30
            // PM". Input without "to", or with halves that do not parse, is returned unchanged,
            // because both exceptions are caught.
            String[] split = str.split("to");
            String trim = split[0].trim();
            String trim2 = split[1].trim();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("H:mm");
            Date parse = simpleDateFormat.parse(trim);
            Date parse2 = simpleDateFormat.parse(trim2);
            str = new SimpleDateFormat("hh:mm a").format(parse) + " to " + new SimpleDateFormat("hh:mm a").format(parse2);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return str;
    }

    // Other names that callers use for the helpers above.
    public static String formatDate(String str) { return formatShortDate(str); }
    public static String formatDateTime(String str) { return formatShortDateWithTime(str); }
    public static String formatSlot(String str) { return formatTimeRange(str); }
    public static String formatTimeSlot(String str) { return formatTimeRange(str); }
    public static String convertDate(String str) { return convertIsoDate(str); }
    public static String encodeBitmap(Bitmap bitmap) { return encodeBitmapToBase64(bitmap); }
    public static String bitmapToBase64(Bitmap bitmap) { return encodeBitmapToBase64(bitmap); }
    public static void showMessage(Context context, String str) { showToast(context, str); }
    public static void setScreenName(Context context, String str) { trackEvent(context, str); }
    /**
     * Today's date counts as not active, because its parsed midnight is earlier than the current
     * moment.
     */
    public static boolean isActive(String subscriptionDate) { return isFutureDate(subscriptionDate); }

    public static android.app.ProgressDialog createProgressDialog(Context context) {
        android.app.ProgressDialog progressDialog = new android.app.ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        // The dialog cannot be dismissed by back or outside touches, so the caller must dismiss
        // it.
        progressDialog.setCancelable(false);
        return progressDialog;
    }
}
