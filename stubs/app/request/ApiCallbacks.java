// Stand-in for Volley's Response.Listener/ErrorListener renamed into the app.
package app.request;

import d.a.b.q;
import d.a.b.u;

/**
 * Request callbacks under the app's own names. They are Volley listeners too, so a class that
 * implements them can be handed to NetworkManager.
 */
public interface ApiCallbacks {
    interface ResponseListener extends q.b_2<Object> {
        void onSuccess(Object response);

        @Override
        default void m(Object response) {
            onSuccess(response);
        }
    }

    interface ErrorListener extends q.a_2 {
        void onError(ApiError error);

        @Override
        default void y(u error) {
            onError(new ApiError(error));
        }
    }
}
