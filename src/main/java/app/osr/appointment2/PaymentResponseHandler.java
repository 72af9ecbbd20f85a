/*
 * Reads the payment gateway name from a response's "pg" field and stores it through
 * MenuPermissions. When the stored value equals PaymentGateway.ccavenue, the fragment's
 * startCcavenueActivity runs; otherwise the fragment's generateChecksum runs.
 */
package app.osr.appointment2;

import app.permissions.MenuPermissions;
import app.permissions.PaymentGateway;


import com.android.volley.Response;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentResponseHandler implements Response.Listener {
    public final OsrAppointmentFragment callback;

    public PaymentResponseHandler(OsrAppointmentFragment callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        // A response without "pg" is ignored, and neither payment flow starts.
        if (jsonObject.has("pg")) {

            try {
                MenuPermissions.getInstance().setUserRole(jsonObject.getString("pg"));
                // Compares against the static userRole set just above, so the branch follows the
                // newly received "pg" value.
                if (MenuPermissions.userRole.equals(PaymentGateway.ccavenue)) {
                    callback.startCcavenueActivity();
                } else {
                    callback.generateChecksum();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
