/*
 * Handles the server's reply that names the payment gateway to use for an invoice. The pg value is
 * first stored as the user role on MenuPermissions. It must be stored before the comparison,
 * because the comparison reads that static field. A match with the gateway constant starts that
 * gateway's flow on the detail activity, and any other value makes the activity request a
 * checksum. A reply without pg does nothing.
 */
package app.ui.invoice.payment;

import com.android.volley.Response;
import com.lorvarel.SunteckReality.ResidentUser.BillPayment.activity.InvoiceDetailActivity;

import app.permissions.MenuPermissions;
import app.permissions.PaymentGateway;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentResponseListener implements Response.Listener {

    public final InvoiceDetailActivity activity;

    public PaymentResponseListener(InvoiceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject result = (JSONObject)response;
          if(result.has("pg")) {
              try {
                  MenuPermissions.getInstance().setUserRole(result.getString("pg"));
                  if(MenuPermissions.userRole.equals(PaymentGateway.ccavenue)){
                      //cc avenue
                      InvoiceDetailActivity.startCcavenuePayment(activity);
                  } else {
                      activity.requestChecksum();
                  }
              } catch (JSONException e) {
                  e.printStackTrace();
              }
          }
    }
}
