/*
 * Volley error listener that ignores the adapter it is given and only builds the error's string,
 * discarding it.
 */
package app.crm.personal;

import com.android.volley.Response;
import com.android.volley.VolleyError;


public class ErrorResponseLogger implements Response.ErrorListener {
    public ErrorResponseLogger(NotificationSettingFragment.NotificationAdapter settingAdapter) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.toString();
    }
}
