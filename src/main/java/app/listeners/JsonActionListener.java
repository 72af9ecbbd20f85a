/*
 * Callback for a row action that carries a JSON object plus a key and a value.
 */
package app.listeners;

import android.view.View;

import org.json.JSONObject;

public interface JsonActionListener {
    void onJsonAction(View view, int position, int itemType, JSONObject object, String key, String value);
}
