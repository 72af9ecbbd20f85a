// Stand-in for com.google.gson.Gson (obfuscated d.f.d.j_2): wraps the real Gson, naming fields by @d.f.d.b0.b_2 (and @SerializedName); b = fromJson.
package d.f.d;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import d.f.d.b0.b_2;

public class j_2 {
    private final Gson gson = new GsonBuilder()
            .setFieldNamingStrategy(field -> {
                b_2 name = field.getAnnotation(b_2.class);
                return name != null ? name.value() : field.getName();
            })
            .create();

    /** fromJson(String, Class) */
    public <T> T b(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
