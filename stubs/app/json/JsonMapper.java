// Stand-in for Gson renamed into the app: hands on to Gson.
package app.json;

import com.google.gson.Gson;

/**
 * Maps JSON text to a model class, honouring the models' field-name annotations (the app's Gson).
 */
public class JsonMapper {

    public final Gson gson = new Gson();

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
