// Stand-in for com.android.volley.toolbox.JsonObjectRequest (obfuscated d.a.b.w.k_2): sends the JSONObject body and delivers the parsed JSONObject to a Response.Listener.
package d.a.b.w;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import d.a.b.o;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class k_2 extends o<JSONObject> {
    private final Response.Listener<JSONObject> listener;
    private final String body;

    public k_2(int method, String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.body = body == null ? null : body.toString();
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(new JSONObject(text), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any exception, runtime ones included, becomes a ParseError here; Volley's
            // JsonObjectRequest turns only encoding and JSON errors into one.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public String n() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }
}
