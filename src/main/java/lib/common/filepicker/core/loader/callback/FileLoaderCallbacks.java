/*
 * Queries MediaStore through a CursorLoader, newest first: either images of three MIME types, or
 * files whose path ends in one of the given suffixes. When the cursor arrives, its rows are
 * grouped by parent directory into FolderGroup objects and filled as ImageItem or FileItem,
 * depending on type. The resulting list is handed to the ResultCallback. The type chosen at
 * construction decides both the query and the item class, so the casts in the callbacks depend on
 * it.
 */
package lib.common.filepicker.core.loader.callback;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import lib.common.filepicker.core.model.FileItem;
import lib.common.filepicker.core.model.FolderGroup;
import lib.common.filepicker.core.model.ImageItem;

/**
 * Loads images (type 0) or files with the given suffixes (type 3) from MediaStore through the
 * LoaderManager, groups them by folder and hands the folder list to the result callback.
 */
public class FileLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Any type other than TYPE_IMAGE takes the file branch in both onCreateLoader and
     * onLoadFinished.
     */
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_FILE = 3;

    /** Receives the loaded folders (a List of FolderGroup). */
    public interface ResultCallback {
        void onResult(List data);
    }

    public final Context context;
    public final ResultCallback callback;
    public final int type;
    /**
     * When null or empty, no selection is built and the query covers every row under the external
     * files URI.
     */
    public final String[] suffixes;

    public FileLoaderCallbacks(Context context, ResultCallback callback, int type, String[] suffixes) {
        this.context = context;
        this.callback = callback;
        this.type = type;
        this.suffixes = suffixes;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (type == TYPE_IMAGE) {
            String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.TITLE,
                    MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_ADDED};
            // Three placeholders joined with "or", bound in order to the three values of args0.
            String selection = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or "
                    + MediaStore.Images.Media.MIME_TYPE + "=?";
            String[] args0 = {"image/jpeg", "image/png", "image/jpg"};
            return new CursorLoader(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, args0,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
        }
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.TITLE,
                MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_ADDED};
        String selection = null;
        String[] selectionArgs = null;
        // Each suffix adds one LIKE clause. For example, suffixes {"pdf","doc"} give the selection
        // "_data LIKE ? or _data LIKE ?" with arguments "%.pdf" and "%.doc", so a path must end in
        // a dot followed by that suffix.
        if (suffixes != null && suffixes.length > 0) {
            StringBuilder builder = new StringBuilder();
            selectionArgs = new String[suffixes.length];
            for (int i = 0; i < suffixes.length; i++) {
                // The separator goes before every clause except the first, so the expression never
                // starts with a bare "or".
                if (i > 0) builder.append(" or ");
                builder.append(MediaStore.Files.FileColumns.DATA).append(" LIKE ?");
                selectionArgs[i] = "%." + suffixes[i];
            }
            selection = builder.toString();
        }
        Uri uri = MediaStore.Files.getContentUri("external");
        return new CursorLoader(context, uri, projection, selection, selectionArgs, MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        List<FolderGroup> folders = new ArrayList<>();
        if (data != null) {
            // LinkedHashMap keeps folders in the order their first row appears. With the
            // DATE_ADDED DESC sort, the folder holding the newest item comes first.
            LinkedHashMap<String, FolderGroup> byPath = new LinkedHashMap<>();
            // The cursor is rewound before reading, so a cursor the loader delivers again is still
            // read from its first row.
            data.moveToPosition(-1);
            while (data.moveToNext()) {
                String path = data.getString(data.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                // Rows without a path are skipped, because grouping and both fill methods need
                // one.
                if (path == null) continue;
                File file = new File(path);
                // A path with no parent directory is grouped under the empty key.
                String parent = file.getParent() == null ? "" : file.getParent();
                FolderGroup folder = byPath.get(parent);
                if (folder == null) {
                    folder = new FolderGroup(new File(parent).getName(), parent);
                    byPath.put(parent, folder);
                }
                if (type == TYPE_IMAGE) {
                    ImageItem item = new ImageItem();
                    fill(data, item, path);
                    folder.addFile(item);
                } else {
                    FileItem item = new FileItem();
                    fillFile(data, item, path);
                    folder.addFile(item);
                }
            }
            // If data is null, the callback still receives an empty list.
            folders.addAll(byPath.values());
        }
        // With no callback, the grouped result is simply dropped.
        if (callback != null) {
            callback.onResult(folders);
        }
    }

    /**
     * Image items take their name from the TITLE column, while fillFile uses the file name from
     * the path. In both, bucketName is the last segment of the parent directory: "x/Photos/a.jpg"
     * gives "Photos".
     */
    private static void fill(Cursor c, ImageItem item, String path) {
        item.id = c.getLong(c.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
        item.name = c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.TITLE));
        item.path = path;
        item.size = c.getLong(c.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE));
        item.bucketName = new File(path).getParentFile() == null ? "" : new File(path).getParentFile().getName();
        item.date = c.getLong(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED));
    }

    private static void fillFile(Cursor c, FileItem item, String path) {
        item.id = c.getLong(c.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
        // The name keeps its extension: "x/Docs/report.pdf" gives "report.pdf".
        item.name = new File(path).getName();
        item.path = path;
        item.size = c.getLong(c.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE));
        item.bucketName = new File(path).getParentFile() == null ? "" : new File(path).getParentFile().getName();
        item.date = c.getLong(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED));
    }

    /**
     * The class holds no reference to the cursor, so there is nothing to clear when the loader
     * resets.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
