package app.crm.personal;

import org.json.JSONObject;

import d.a.b.q;

/**
 * This response listener only turns the response into a string. The adapter argument is not kept.
 */
public class JsonResponseLogger implements q.b_2 {
    public JsonResponseLogger(NotificationSettingFragment.NotificationAdapter settingAdapter) {
    }

    @Override
    public void m(Object response) {
        JSONObject o = (JSONObject) response;
        o.toString();
    }
}
