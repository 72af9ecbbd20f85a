// Stand-in for Volley's Response.Listener/ErrorListener renamed into the app.
package app.request;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Request callbacks under the app's own names. They are Volley listeners too, so a class that
 * implements them can be handed to NetworkManager.
 */
public interface ApiCallbacks {
    interface ResponseListener extends Response.Listener<Object> {
        void onSuccess(Object response);

        @Override
        default void onResponse(Object response) {
            onSuccess(response);
        }
    }

    interface ErrorListener extends Response.ErrorListener {
        void onError(ApiError error);

        @Override
        default void onErrorResponse(VolleyError error) {
            onError(new ApiError(error));
        }
    }
}
