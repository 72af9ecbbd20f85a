/*
 * Process-wide holder of one Volley RequestQueue, with a 10 MiB disk cache and an ImageLoader that
 * is created on first use. sendJsonRequest builds a JsonRequest, tags it, gives it a 120-second
 * retry policy, records it as the latest request and queues it. The other send methods forward to
 * it unchanged. The static appContext must be set before the queue is first created, because the
 * cache directory comes from it.
 */
package app.network;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.ImageLoader;

import org.json.JSONObject;

public class NetworkManager {
    /**
     * Overwritten by every constructor call; getRequestQueue reads it when creating the disk
     * cache.
     */
    public static Context appContext;
    public static NetworkManager instance;
    public ImageLoader imageLoader;
    public RequestQueue requestQueue;
    public JsonRequest jsonRequest;
    // Other names that callers use for the most recent request.
    public JsonRequest request, currentRequest;
    public RequestQueue activeQueue;

    public NetworkManager(Context context) {
        appContext = context;
        // Must come after the appContext assignment, since requestQueue is still null here and
        // creating the queue reads appContext.
        this.requestQueue = getRequestQueue();
    }

    /**
     * The method lock and the inner block both lock the class, so the nesting is harmless. Only
     * the first caller's context is used; later contexts are ignored.
     */
    public static synchronized NetworkManager getInstance(Context context) {
        NetworkManager networkManager;
        synchronized (NetworkManager.class) {
            if (instance == null) {
                instance = new NetworkManager(context);
            }
            networkManager = instance;
        }
        return networkManager;
    }

    public RequestQueue getRequestQueue() {
        if (this.requestQueue == null) {
            // 10485760 bytes is 10 × 1024 × 1024, the maximum size of the on-disk response cache.
            DiskBasedCache cache = new DiskBasedCache(appContext.getCacheDir(), 10485760);
            BasicNetwork network = new BasicNetwork(new d.a.b.w.f_2());
            requestQueue = new RequestQueue(cache, network);
            // start() runs only once, when the queue is first created.
            requestQueue.start();
        }
        return this.requestQueue;
    }

    public ImageLoader getImageLoader() {
        // Called so the queue exists before the ImageLoader constructor reads the field directly.
        getRequestQueue();
        if (this.imageLoader == null) {
            this.imageLoader = new ImageLoader(this.requestQueue, new BitmapLruCache());
        }
        return this.imageLoader;
    }

    /**
     * Returns the most recently sent request, or null before the first send; getCurrentRequest
     * returns the same field.
     */
    public JsonRequest getJsonRequest() {
        return jsonRequest;
    }

    /**
     * Method to send the json request
     *
     * @param tag           request tag
     * @param method        Http method
     * @param url           full url for the json request
     * @param body          request body json object
     * @param listener      success network response
     * @param errorListener network error response
     */
    public void sendJsonRequest(String tag, int method, String url, JSONObject body, Response.Listener<? super JSONObject> listener, Response.ErrorListener errorListener) {
        // Takes the queue from the singleton instance, not from this object.
        activeQueue = instance.getRequestQueue();
        jsonRequest = new JsonRequest(method, url, body, (Response.Listener<JSONObject>) listener, errorListener);
        jsonRequest.p = tag;
        jsonRequest.tag = tag;
        // Each send overwrites all three fields, so only the latest request is kept.
        request = currentRequest = jsonRequest;
        // 120000 ms is the first timeout, with one retry. Volley adds timeout × multiplier on each
        // retry, so with 1.0 the retry waits up to 240000 ms.
        DefaultRetryPolicy socketTimeout = new DefaultRetryPolicy(120000, 1, 1.0f);
        // Must be set before add, because the queue reads the policy through JsonRequest.t().
        jsonRequest.n = socketTimeout;
        activeQueue.add(jsonRequest);
    }

    public JsonRequest getCurrentRequest() {
        return jsonRequest;
    }

    // Other names that callers use for sendJsonRequest.
    public void sendRequest(String tag, int method, String url, JSONObject body, Response.Listener listener, Response.ErrorListener errorListener) {
        sendJsonRequest(tag, method, url, body, listener, errorListener);
    }

    public void addRequest(String tag, int method, String url, JSONObject body, Response.Listener listener, Response.ErrorListener errorListener) {
        sendJsonRequest(tag, method, url, body, listener, errorListener);
    }

    public void addJsonRequest(String tag, int method, String url, JSONObject body, Response.Listener listener, Response.ErrorListener errorListener) {
        sendJsonRequest(tag, method, url, body, listener, errorListener);
    }

    public void makeRequest(String tag, int method, String url, JSONObject body, Response.Listener listener, Response.ErrorListener errorListener) {
        sendJsonRequest(tag, method, url, body, listener, errorListener);
    }
}
