package app.lib.main.common.network;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.RequestQueue;

import app.network.NetworkManager;

/**
 * The request helper under another name: a NetworkManager of its own (its own last request) on
 * the shared queue.
 */
public class RequestHelper extends NetworkManager {
    public static RequestHelper helper;

    public RequestHelper(Context context) {
        super(context);
    }

    public static synchronized RequestHelper getInstance(Context context) {
        NetworkManager.getInstance(context);
        if (helper == null) {
            helper = new RequestHelper(context);
        }
        return helper;
    }

    /** The body as JSON text (null for none). */
    public void sendRequest(String tag, int method, String url, String body, Response.Listener listener, Response.ErrorListener errorListener) {
        org.json.JSONObject json = null;
        try {
            json = body == null ? null : new org.json.JSONObject(body);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        sendRequest(tag, method, url, json, listener, errorListener);
    }

    /** The queue of the shared NetworkManager, so no second queue is started. */
    @Override
    public RequestQueue getRequestQueue() {
        return NetworkManager.getInstance(appContext).getRequestQueue();
    }
}
