/*
 * Runs one album upload as an AsyncTask and mirrors it on a list item's views. onPreExecute shows
 * the progress bar at 0, hides the upload icon and gives the listener a placeholder for the
 * position. doInBackground turns params into form fields, wraps the multipart entity with a
 * progress callback and posts it through ComplaintUploadTask.post. onPostExecute hides the bar and
 * then either passes the server's JSON to the listener, or restores the icon and reports an error.
 * On success the listener thus gets two items; on failure it gets the placeholder and then an
 * error.
 */
package app.gallery.album;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import org.apache.http.HttpEntity;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.listeners.callbacks.JsonItemListener;
import app.photo.ComplaintUploadTask;

/**
 * Uploads one photo or video to an album as multipart (file part "image", plus the fields of
 * params: album_id, item_name) and shows the progress on the item's bar. The listener first gets
 * {"Upload": ...} for the item's position (placeholder), then the created gallery item.
 */
public class AlbumUploadTask extends UploadTask {

    /**
     * The token is appended directly after this address.
     */
    public static final String UPLOAD_URL = "https://www.portal.example/galleries.json?token=";

    public final Context context;
    public final JsonItemListener listener;
    public final int position;
    public final ProgressBar progressBar;
    public final ImageView uploadIcon;
    public final String token;
    public final JSONObject params;
    public final File file;

    public AlbumUploadTask(Context context, JsonItemListener listener, int position, ProgressBar progressBar,
                           ImageView uploadIcon, String token, JSONObject params, File file) {
        this.context = context;
        this.listener = listener;
        this.position = position;
        this.progressBar = progressBar;
        this.uploadIcon = uploadIcon;
        this.token = token;
        this.params = params;
        this.file = file;
    }

    @Override
    protected void onPreExecute() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
        }
        if (uploadIcon != null) {
            uploadIcon.setVisibility(View.GONE);
        }
        try {
            // The placeholder is an object whose single key, Upload, holds the file name. It is
            // sent for the same position the final reply will use.
            listener.onJsonItem(new JSONObject().put("Upload", file.getName()), position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject doInBackground(Void... voids) {
        try {
            Map<String, String> fields = new HashMap<>();
            // Every value is read as a string, so numbers such as album_id are sent as text. A
            // failure here goes to the catch and ends as a null result.
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                fields.put(key, params.getString(key));
            }
            ArrayList<Map<String, File>> files = new ArrayList<>();
            Map<String, File> part = new HashMap<>();
            part.put("image", file);
            files.add(part);
            // The entity is wrapped with a callback built on this task, which is how write
            // progress can reach onProgressUpdate.
            HttpEntity entity = new ProgressHttpEntity(new MultipartRequestBuilder(context, files, fields).entity,
                    new UploadCallbackImpl(this));
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            int status = ComplaintUploadTask.post(UPLOAD_URL + token, entity, body);
            // Only a status below 400 with a non-empty body is parsed. An error status, an empty
            // reply, or text that is not a JSON object gives null, which onPostExecute treats as a
            // failure.
            return status < 400 && body.size() > 0 ? new JSONObject(body.toString("UTF-8")) : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (progressBar != null && values.length > 0) {
            // values[0] is used directly as the bar's progress, so it has to be in the bar's
            // range, 0 to 100 by default.
            progressBar.setProgress(values[0]);
        }
    }

    @Override
    protected void onPostExecute(JSONObject reply) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (reply != null) {
            listener.onJsonItem(reply, position);
        } else {
            // The icon hidden in onPreExecute is shown again only on failure; on success it stays
            // hidden.
            if (uploadIcon != null) {
                uploadIcon.setVisibility(View.VISIBLE);
            }
            listener.onJsonError(position);
        }
    }
}
