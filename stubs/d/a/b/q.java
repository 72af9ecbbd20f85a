// Stand-in for com.android.volley.Response (obfuscated d.a.b.q): holds Listener (b_2, m = onResponse) and ErrorListener (a_2, y = onErrorResponse).
package d.a.b;

public final class q {
    private q() {
    }

    /** Response.Listener: m(T) = onResponse. */
    public interface b_2<T> {
        void m(T response);
    }

    /** Response.ErrorListener: y(u) = onErrorResponse. */
    public interface a_2 {
        void y(u error);
    }
}
