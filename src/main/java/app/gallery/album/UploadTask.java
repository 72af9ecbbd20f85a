package app.gallery.album;

import android.os.AsyncTask;

import org.json.JSONObject;

/**
 * Base of the background uploads whose request entity reports progress (ProgressHttpEntity):
 * postProgress hands a percentage to the task's onProgressUpdate on the main thread.
 */
public abstract class UploadTask extends AsyncTask<Void, Integer, JSONObject> {

    public static void postProgress(UploadTask task, Integer[] values) {
        task.publishProgress(values);
    }
}
