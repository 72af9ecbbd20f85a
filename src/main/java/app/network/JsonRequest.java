/*
 * A JSON request type built on k_2 that adds a fixed JSON Content-Type header and a readable label
 * for the numeric HTTP method.
 */
package app.network;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import d.a.b.w.k_2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JsonRequest extends k_2 {
    /** The tag that NetworkManager gives the request (also held in p). */
    public String tag;
    /** The HTTP method as text: Get, Post, Put, Delete, Patch. */
    public String method;

    public JsonRequest(int i, String str, JSONObject jSONObject, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(i, str, jSONObject, listener, errorListener);
        // Only codes 0 to 3 and 7 map to a word. Any other code keeps its digits, so 5 becomes
        // "5".
        method = i == 0 ? "Get" : i == 1 ? "Post" : i == 2 ? "Put" : i == 3 ? "Delete" : i == 7 ? "Patch" : String.valueOf(i);
    }

    @Override
    public Map<String, String> p() {
        HashMap<String, String> hashMap = new HashMap<>();
        // A new map is built on every call, so callers cannot change the header through the
        // returned map.
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }

    @Override
    public String n() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    public DefaultRetryPolicy t() {
        // Returns the inherited field n, which NetworkManager sets to its retry policy before
        // queueing the request.
        return n;
    }

    public Object getTag() {
        return p;
    }
}
