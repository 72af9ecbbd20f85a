package app.listeners.callbacks;

import org.json.JSONObject;

public interface JsonItemListener {

    /**
     * Delivers one JSON object together with an int type chosen by the caller.
     */
    void onJsonItem(JSONObject object, int type);

    /**
     * Told when a request fails before any JSON arrives; most listeners ignore it.
     */
    default void onJsonError(int type) {
    }
}
