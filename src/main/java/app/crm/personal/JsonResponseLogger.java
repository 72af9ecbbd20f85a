/*
 * Volley response listener that casts the response to JSONObject and builds its string without
 * keeping it; the adapter argument is not stored.
 */
package app.crm.personal;

import com.android.volley.Response;
import org.json.JSONObject;


public class JsonResponseLogger implements Response.Listener {
    public JsonResponseLogger(NotificationSettingFragment.NotificationAdapter settingAdapter) {
    }

    @Override
    public void onResponse(Object response) {
        JSONObject o = (JSONObject) response;
        o.toString();
    }
}
