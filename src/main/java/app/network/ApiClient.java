package app.network;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * The request helper under another name: a NetworkManager of its own (its own last request) on
 * the shared queue.
 */
public class ApiClient extends NetworkManager {
    public static ApiClient client;

    public ApiClient(Context context) {
        super(context);
    }

    public static synchronized ApiClient getInstance(Context context) {
        // The shared queue lives in NetworkManager's instance, so it is made first.
        NetworkManager.getInstance(context);
        if (client == null) {
            client = new ApiClient(context);
        }
        return client;
    }

    /** The queue of the shared NetworkManager, so no second queue is started. */
    @Override
    public RequestQueue getRequestQueue() {
        return NetworkManager.getInstance(appContext).getRequestQueue();
    }
}
