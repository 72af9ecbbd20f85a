/*
 * Starts camera captures and decodes attachment images at a bounded size. captureIntent makes a
 * fresh IMG_<millis>.jpg path under the app's picture folder and records it in capturedPaths under
 * the request code. The result handler reads that path back with getCapturedPath or its aliases,
 * using the same code. Every loadBitmap variant picks a power-of-two sample from a bounds-only
 * decode before the real decode, and throws IOException when no bitmap results. The remaining
 * methods save a bitmap to the media store or read a _data column.
 */
package app.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import c.i.k.b_2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Camera capture and bitmap loading for attachments. A capture writes to a new file in the app's
 * picture folder, whose path is kept under the request code until the result comes back.
 */
public class PhotoUtils {

    /** Largest edge, in pixels, of a loaded attachment bitmap. */
    public static final int MAX_EDGE = 1280;

    /**
     * Maps a request code to the path of the last capture started with it; a new capture under the
     * same code replaces the entry. This class only puts and reads entries. Being static, the map
     * outlives the fragment or activity that started the capture.
     */
    public static final Map<Integer, String> capturedPaths = new HashMap<Integer, String>();

    /** Opens the camera from a fragment; title names the chooser. */
    public static void startPickerForFragment(Fragment fragment, String title, int requestCode, boolean crop, boolean gallery) {
        // requireContext throws if the fragment isn't attached, so this has to be called while it
        // is.
        fragment.startActivityForResult(captureIntent(fragment.requireContext(), title, requestCode), requestCode);
    }

    /** Opens the camera from an activity. */
    public static void captureImage(Activity activity, String title, int requestCode, boolean crop, boolean gallery) {
        activity.startActivityForResult(captureIntent(activity, title, requestCode), requestCode);
    }

    public static Intent captureIntent(Context context, String title, int requestCode) {
        // The app-specific external folder is null when external storage isn't available, hence
        // the fallback to the internal files folder.
        File dir = context.getExternalFilesDir("Pictures");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "Pictures");
        }
        // Creates the folder if it is missing; the image file itself isn't created here.
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // The path is recorded before the camera starts, keyed by the same code the result will
        // arrive with.
        capturedPaths.put(requestCode, file.getAbsolutePath());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The value that b_2.b builds from the context, the authority string and the file is
        // passed as the capture output.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, b_2.b(context, "com.lorvarel.SunteckReality.provider", file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        return intent;
    }

    /** Path of the file the capture under this request code was written to. */
    public static String getCapturedPath(int requestCode) {
        // Null when no capture was started with this code.
        return capturedPaths.get(requestCode);
    }

    public static String getImagePath(int requestCode) {
        return getCapturedPath(requestCode);
    }

    /** Decodes the image at uri, scaled down so its longer edge is at most MAX_EDGE. */
    public static Bitmap loadBitmap(Context context, Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // The bounds pass consumes this stream, so the uri is opened again for the real decode.
        InputStream in = open(context, uri);
        BitmapFactory.decodeStream(in, null, bounds);
        in.close();
        int sample = 1;
        // Same halving as FileUtils.compress: a 3000x2000 image gives 3000, 1500, then 750 for the
        // edge divided by the sample, so the sample is 4 and the bitmap is about 750x500.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_EDGE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        in = open(context, uri);
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        // A null decode, as for content that isn't an image, becomes an IOException naming the
        // uri.
        if (bitmap == null) {
            throw new IOException("Not an image: " + uri);
        }
        return bitmap;
    }

    public static Bitmap getBitmap(Context context, Uri uri) throws IOException {
        return loadBitmap(context, uri);
    }

    public static Bitmap getBitmapFromUri(Context context, Uri uri) throws IOException {
        return loadBitmap(context, uri);
    }

    public static InputStream open(Context context, Uri uri) throws IOException {
        // openInputStream can return null; that is turned into an IOException so the loaders never
        // decode from null.
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }

    // Other names that callers use for the capture steps above.
    public static void captureFromCamera(Fragment fragment, String title, int requestCode, boolean crop, boolean gallery) {
        startPickerForFragment(fragment, title, requestCode, crop, gallery);
    }

    public static void captureFromCamera(Activity activity, String title, int requestCode, boolean crop, boolean gallery) {
        startPickerForActivity(activity, title, requestCode, crop, gallery);
    }

    public static void startPickerForActivity(Activity activity, String title, int requestCode, boolean crop, boolean gallery) {
        captureImage(activity, title, requestCode, crop, gallery);
    }

    public static String getCapturedImagePath(int requestCode) {
        return getCapturedPath(requestCode);
    }

    public static Bitmap decodeBitmap(Context context, Uri uri) throws IOException {
        return loadBitmap(context, uri);
    }

    public static Bitmap decodeBitmap(Context context, File file) throws IOException {
        // File overloads go through a file uri, so they use the same content-resolver path as
        // picked uris.
        return loadBitmap(context, Uri.fromFile(file));
    }

    public static Bitmap loadBitmap(Context context, File file) throws IOException {
        return loadBitmap(context, Uri.fromFile(file));
    }

    /** Decodes the image in the stream (which is closed), scaled down to at most MAX_EDGE. */
    public static Bitmap loadBitmap(Context context, InputStream in) throws IOException {
        // The whole stream is buffered in memory because it can't be read twice; both decode
        // passes then run on the same byte array.
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, read);
        }
        in.close();
        byte[] data = bytes.toByteArray();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_EDGE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            throw new IOException("Not an image");
        }
        return bitmap;
    }

    /** Adds the bitmap to the device's pictures and returns its content Uri (null on failure). */
    public static Uri saveBitmapToGallery(Context context, Bitmap bitmap) {
        try {
            android.content.ContentValues values = new android.content.ContentValues();
            // Display name and type for the new media-store row; the row is inserted before any
            // bytes are written.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return null;
            }
            java.io.OutputStream out = context.getContentResolver().openOutputStream(uri);
            // When no output stream opens, the uri of the inserted row is still returned, with
            // nothing written to it.
            if (out != null) {
                // JPEG at quality 90, unlike the quality 80 that FileUtils.compress uses.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
            }
            return uri;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The value of column "_data" for the uri, with the given selection; null if none. */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // Try-with-resources closes the cursor on every path, including a return from inside the
        // block.
        try (android.database.Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if the provider has no such column; that, like a
                // failed query, is printed and ends in null.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
