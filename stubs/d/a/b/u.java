// Stand-in for com.android.volley.VolleyError (obfuscated d.a.b.u): b = networkResponse; wraps the Volley jar's errors (kept as cause).
package d.a.b;

import com.android.volley.VolleyError;

public class u extends VolleyError {
    public final l_2 b;

    public u(VolleyError error) {
        super(error == null ? null : error.networkResponse);
        this.b = networkResponse == null ? null
                : networkResponse instanceof l_2 ? (l_2) networkResponse : new l_2(networkResponse);
        if (error != null) {
            initCause(error);
        }
    }

    /** The error as a u: itself if it is one, else a u carrying its networkResponse with it as cause. */
    public static u of(VolleyError error) {
        return error instanceof u ? (u) error : new u(error);
    }

    @Override
    public String getMessage() {
        return getCause() != null ? getCause().getMessage() : super.getMessage();
    }
}
