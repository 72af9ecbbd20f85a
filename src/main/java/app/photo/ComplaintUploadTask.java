/*
 * Sends a multipart form in the background and passes the parsed reply back on the main thread.
 * doInBackground builds the entity with MultipartBuilder from context, files, params and
 * operations, sends it through the static post, and parses whatever body comes back. onPostExecute
 * hands the result and the status code to the listener. post is also called by AlbumUploadTask,
 * which gives its own entity and reads the status and body itself.
 */
package app.photo;

import android.content.Context;
import android.os.AsyncTask;

import app.listeners.callbacks.JsonItemListener;
import app.network.MultipartBuilder;

import org.apache.http.HttpEntity;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

/**
 * Posts a multipart form (text fields, files, optional operation rows) to a URL in the background
 * and hands the JSON reply to the listener on the main thread: onJsonItem(reply, status code), or
 * onJsonItem(null, -1) when the upload fails.
 */
public class ComplaintUploadTask extends AsyncTask<Void, Void, JSONObject> {

    public final Context context;
    public final JsonItemListener listener;
    public final String url;
    public final Map<String, String> params;
    public final ArrayList<Map<String, File>> files;
    public final JSONArray operations;
    /**
     * Stays -1 until post returns. onPostExecute reports -1 whenever the reply is null, so a
     * failed parse after a real status still reads as -1.
     */
    public int statusCode = -1;

    public ComplaintUploadTask(Context context, JsonItemListener listener, String url, Map<String, String> params,
                               ArrayList<Map<String, File>> files, JSONArray operations) {
        this.context = context;
        this.listener = listener;
        this.url = url;
        this.params = params;
        // A null file list becomes an empty one, so a form with only text fields can be sent.
        this.files = files == null ? new ArrayList<Map<String, File>>() : files;
        this.operations = operations;
    }

    @Override
    protected JSONObject doInBackground(Void... voids) {
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            statusCode = post(url, new MultipartBuilder(context, files, params, operations).entity, body);
            // The body is parsed whatever the status, so a JSON error reply reaches the listener
            // with its code. For example, a 422 with a JSON message gives onJsonItem(message,
            // 422).
            return body.size() == 0 ? null : new JSONObject(body.toString("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * POSTs the entity to url, copies the reply body (of any status; none when the server sent
     * none) into body and returns the status code.
     */
    public static int post(String url, HttpEntity entity, ByteArrayOutputStream body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(portal.PortalUrl.rewrite(url)).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // The content type comes from the entity, which carries the multipart boundary the
            // server needs to split the parts.
            connection.setRequestProperty("Content-Type", entity.getContentType().getValue());
            OutputStream out = connection.getOutputStream();
            entity.writeTo(out);
            out.close();
            int status = connection.getResponseCode();
            // For status 400 and above the body is read from the error stream, because
            // getInputStream throws for those codes. getErrorStream can return null, in which case
            // body stays empty.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in != null) {
                // The reply is copied in 8 KB chunks until read returns -1 at the end of the
                // stream.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                }
                in.close();
            }
            return status;
        } finally {
            // The connection is released on every path, including when writing or reading throws,
            // and the exception still reaches the caller.
            connection.disconnect();
        }
    }

    @Override
    protected void onPostExecute(JSONObject reply) {
        if (listener != null) {
            listener.onJsonItem(reply, reply == null ? -1 : statusCode);
        }
    }
}
