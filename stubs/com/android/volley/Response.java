// Stand-in for com.android.volley.Response (shadows the Volley jar's class, same members): Listener/ErrorListener are also the obfuscated d.a.b.q.b_2/q.a_2.
package com.android.volley;

import d.a.b.q;
import d.a.b.u;

public class Response<T> {

    /** Response.Listener; m(T) (the obfuscated name) forwards to onResponse. */
    public interface Listener<T> extends q.b_2<T> {
        void onResponse(T response);

        @Override
        default void m(T response) {
            onResponse(response);
        }
    }

    /** Response.ErrorListener; y(u) (the obfuscated name) forwards to onErrorResponse. */
    public interface ErrorListener extends q.a_2 {
        void onErrorResponse(VolleyError error);

        @Override
        default void y(u error) {
            onErrorResponse(error);
        }
    }

    public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
        return new Response<>(result, cacheEntry);
    }

    public static <T> Response<T> error(VolleyError error) {
        return new Response<>(error);
    }

    public final T result;
    public final Cache.Entry cacheEntry;
    public final VolleyError error;
    public boolean intermediate = false;

    public boolean isSuccess() {
        return error == null;
    }

    private Response(T result, Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    private Response(VolleyError error) {
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }
}
