// Stand-in for Gson renamed into the app: hands on to the Gson stand-in d.f.d.j_2.
package app.json;

import d.f.d.j_2;

/**
 * Maps JSON text to a model class, honouring the models' field-name annotations (the app's Gson).
 */
public class JsonMapper {

    public final j_2 gson = new j_2();

    public <T> T fromJson(String json, Class<T> type) {
        return gson.b(json, type);
    }
}
