// Stand-in for com.google.gson.Gson (obfuscated d.f.d.j_2): wraps the real Gson, whose default naming reads @d.f.d.b0.b_2 (see FieldNamingPolicy); b = fromJson.
package d.f.d;

import com.google.gson.Gson;

public class j_2 {
    private final Gson gson = new Gson();

    /** fromJson(String, Class) */
    public <T> T b(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
