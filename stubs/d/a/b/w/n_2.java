// Stand-in for com.android.volley.toolbox.StringRequest (obfuscated d.a.b.w.n_2): q() = getParams; delivers the body text to a Response.Listener.
package d.a.b.w;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import d.a.b.o;

import java.io.UnsupportedEncodingException;

/**
 * Unlike Volley's StringRequest, this stub does not override cancel(), so the listener is kept
 * after a cancel.
 */
public class n_2 extends o<String> {
    private final Response.Listener<String> listener;

    public n_2(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String text;
        try {
            text = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            text = new String(response.data);
        }
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
