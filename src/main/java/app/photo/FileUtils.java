/*
 * Turns picked attachments into local files and Uris. getPath gives a content uri a file path by
 * copying its bytes into the app's cache. compress shrinks an image file into a JPEG copy whose
 * longer edge is brought down by halving steps to at most PhotoUtils.MAX_EDGE. checkFile guards
 * the file-based steps by throwing FileNotFoundException for a null or missing file. The other
 * methods hand straight on to these under further names.
 */
package app.photo;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File and Uri conversions for picked attachments.
 */
public class FileUtils {

    public static Uri getUriFromFile(File file) {
        return Uri.fromFile(file);
    }

    public static Uri fromFile(File file) {
        return getUriFromFile(file);
    }

    /**
     * A local path for the picked uri: the file's own path for file uris, otherwise a copy in the
     * app's cache named after the document.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // File uris are already local, so their path is returned without copying; every other
        // scheme goes through the copy below.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Fallback name for when the provider gives no display name or the query fails; a query
        // failure is only printed, and the copy still goes ahead.
        String name = "attachment_" + System.currentTimeMillis();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                // Only the last segment of the display name is kept, so a name like a/b.pdf
                // becomes b.pdf directly inside the cache folder.
                name = new File(cursor.getString(0)).getName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        File copy = new File(context.getCacheDir(), name);
        // When the cache already holds that name, the copy goes into numbered subfolders instead:
        // cache/attachment_1/name, then attachment_2/name, and so on until a free path is found,
        // so earlier copies are kept.
        for (int i = 1; copy.exists(); i++) {
            copy = new File(new File(context.getCacheDir(), "attachment_" + i), name);
        }
        try {
            // Creates the numbered subfolder when one was chosen; for the plain cache path the
            // folder already exists.
            copy.getParentFile().mkdirs();
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            OutputStream out = null;
            try {
                out = new FileOutputStream(copy);
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                // The output is closed first and the input in an inner finally, so the input is
                // closed even if closing the output throws.
                try {
                    if (out != null) {
                        out.close();
                    }
                } finally {
                    in.close();
                }
            }
            // Any failure in opening, copying or closing is printed and yields null, so callers
            // must handle a null path.
            return copy.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getPathFromUri(Context context, Uri uri) {
        return getPath(context, uri);
    }

    public static Uri getFileUri(File file) {
        return getUriFromFile(file);
    }

    public static InputStream openInputStream(File file) throws java.io.IOException {
        return new java.io.FileInputStream(file);
    }

    /** Throws if the picked file is missing, so the caller's catch skips it. */
    public static void checkFile(File file) throws java.io.IOException {
        if (file == null || !file.exists()) {
            throw new java.io.FileNotFoundException(String.valueOf(file));
        }
    }

    public static void prepareFile(File file) throws java.io.IOException {
        checkFile(file);
    }

    /**
     * A copy of the image scaled down (longer edge at most PhotoUtils.MAX_EDGE) and saved as JPEG
     * in the cache; the file itself when it can't be read as an image.
     */
    public static File compress(File file) throws java.io.IOException {
        // Throws before any decoding when the file is null or absent.
        checkFile(file);
        android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
        android.graphics.BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        int sample = 1;
        // Doubles the sample until the longer edge divided by it fits: for a 4000x3000 photo that
        // gives 4000, 2000, then 1000, so the sample is 4 and the decode is about 1000x750.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > PhotoUtils.MAX_EDGE) {
            sample *= 2;
        }
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inSampleSize = sample;
        android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            // Files that don't decode as bitmaps, such as documents, are returned unchanged, so
            // callers get either the original or a compressed copy.
            return file;
        }
        com.lorvarel.SunteckReality.LorvarelApplication app = com.lorvarel.SunteckReality.LorvarelApplication.getInstance();
        File dir = app != null ? app.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        // The copy is always JPEG at quality 80, whatever the source's extension; compressing
        // another file with the same name later writes over this copy.
        File out = new File(dir, "compressed_" + file.getName());
        OutputStream stream = new FileOutputStream(out);
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
        return out;
    }

    public static File compressImage(File file) throws java.io.IOException {
        return compress(file);
    }

    public static File prepareImageFile(File file) throws java.io.IOException {
        return compress(file);
    }

    public static File resolveImageFile(File file) throws java.io.IOException {
        return compress(file);
    }
}
