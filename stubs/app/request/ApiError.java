// Stand-in for Volley's VolleyError renamed into the app.
package app.request;

import com.android.volley.VolleyError;

/** A failed request: the Volley error with its reply, if any. */
public class ApiError extends VolleyError {
    public final VolleyError cause;

    public ApiError(VolleyError cause) {
        super(cause == null ? null : cause.networkResponse);
        this.cause = cause;
    }

    @Override
    public String getMessage() {
        return cause == null ? super.getMessage() : cause.getMessage();
    }
}
