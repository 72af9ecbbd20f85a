/*
 * Callback that hands an org.json JSONArray to its implementer.
 */
package app.listeners.callbacks;

import org.json.JSONArray;

public interface JsonArrayListener{

    void onJsonArray(JSONArray array);
}
