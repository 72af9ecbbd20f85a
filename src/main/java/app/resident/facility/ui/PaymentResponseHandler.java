/*
 * Handles a Volley response by reading its "pg" field and passing it to MenuPermissions as the
 * user role. It then chooses a payment path: a matching CCAvenue value launches that flow, and any
 * other value requests a checksum from the activity.
 */
package app.resident.facility.ui;

import com.android.volley.Response;
import com.lorvarel.SunteckReality.ResidentUser.Facility.activity.FacilityPaymentMethodActivity;

import app.permissions.MenuPermissions;
import app.permissions.PaymentGateway;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentResponseHandler implements Response.Listener {
    private final FacilityPaymentMethodActivity activity;

    public PaymentResponseHandler(FacilityPaymentMethodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The cast requires the request to deliver a JSONObject; any other type throws
        // ClassCastException.
        JSONObject json = (JSONObject) response;
        // If "pg" is absent, neither payment path starts.
        if (json.has("pg")) {
            try {
                // The pg value is passed to setUserRole before userRole is compared.
                MenuPermissions.getInstance().setUserRole(json.getString("pg"));
                if (MenuPermissions.userRole.equals(PaymentGateway.ccavenue)) {
                    FacilityPaymentMethodActivity.launchCcAvenue(activity);
                } else {
                    activity.requestChecksum();
                }
            } catch (JSONException e) {
                // A JSON error is only printed, and no payment path is taken.
                e.printStackTrace();
            }
        }
    }
}
