/*
 * Handles the two buttons of a cancel dialog shown over the payment web view. The positive button
 * only closes the dialog, and the negative button cancels according to the activity's serviceType.
 * For FACILITY and OSR it builds a nested JSON body from activity fields and, when the network is
 * available, sends it through the NetworkManager instance stored in activity.requestHelper,
 * passing the activity as both callback arguments. For INVOICE it opens MySocietyActivity instead.
 * Any other serviceType gives the negative button no effect, and the dialog stays open.
 */
package app.payment.webview;

import android.content.DialogInterface;
import android.content.Intent;

import app.util.AppHelper;
import com.lorvarel.SunteckReality.CommonFiles.CCAvenueUtility.activity.WebViewActivity;
import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.R;

import app.photo.AppUtils;
import app.network.NetworkManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Source of serviceType, requestId, accessToken, bookingData and requestHelper, each read at
     * click time rather than when the listener is built.
     */
    public final WebViewActivity activity;

    public CancelDialogClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which){
            case DialogInterface.BUTTON_POSITIVE:
                dialog.dismiss();
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                switch (activity.serviceType) {
                    case "FACILITY": {
                        dialog.dismiss();
                        // The body becomes {"facility_booking": {"pg_state": "FAILED",
                        // "current_status": "Cancelled"}}. The catch only prints the trace, so
                        // sending still goes ahead with whatever was built.
                        JSONObject object1 = new JSONObject();
                        JSONObject object2 = new JSONObject();
                        try {
                            object1.put("pg_state", "FAILED");
                            object1.put("current_status", "Cancelled");

                            object2.put("facility_booking", object1);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // When AppHelper.isNetworkAvailable returns false, only a toast is shown and no request is sent.
                        if (AppHelper.isNetworkAvailable(activity)) {
                            // The loading state is shown only on this path; the OSR branch below
                            // sends without it.
                            activity.showLoading();
                            String url = "https://www.backend.example/crm/admin/facility_bookings/" + activity
                                    .requestId + ".json?token=" + activity.accessToken;

                            // The instance is stored on the activity, replacing any earlier one.
                            // The first argument is a tag that differs per branch:
                            // PUT_FACILITY_REQUEST here, PUT_OSR_REQUEST for OSR.
                            activity.requestHelper = NetworkManager.getInstance(activity);
                            activity.requestHelper.sendJsonRequest("PUT_FACILITY_REQUEST",
                                    2, url, object2, activity, activity);

                        } else {
                            AppUtils.showToast(activity, activity.getResources().getString(R.string.internet_connection_error));

                        }
                        break;
                    }

                    case "OSR": {
                        dialog.dismiss();
                        JSONObject object1 = new JSONObject();
                        JSONObject object2 = new JSONObject();
                        Calendar c = Calendar.getInstance();
                        // Locale.ENGLISH keeps the digits ASCII whatever the device locale, so
                        // cancelled_on is always a four-digit year, two-digit month and two-digit
                        // day joined by slashes.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                        String strDate = sdf.format(c.getTime());

                        try {
                            // The id of the first booking item is turned into a string. An empty
                            // items list throws IndexOutOfBoundsException here, which the
                            // JSONException handler does not catch.
                            object2.put("cancelled_by", ""
                                    + activity.bookingData.items.get(0).getId());

                            object2.put("cancelled_on", strDate);
                            object2.put("cancellation_reason", "User pressed back button");

                            // The outer key is osr_appointment, so the sent body is
                            // {"osr_appointment": {cancelled_by, cancelled_on,
                            // cancellation_reason}}.
                            object1.put("osr_appointment", object2);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (AppHelper.isNetworkAvailable(activity)) {
                            String url = "https://www.backend.example/crm/osr_bookings/"
                                    + activity.requestId + ".json?token=" +
                                    activity.accessToken;
                            String body = "" + object1;

                            activity.requestHelper = NetworkManager.getInstance(activity);
                            activity.requestHelper.sendJsonRequest("PUT_OSR_REQUEST", 2,
                                    url, object1, activity, activity);

                        } else {
                            AppUtils.showToast(activity, activity.getResources().getString(R.string.internet_connection_error));

                        }
                        break;
                    }

                    case "INVOICE":
                        // No request is sent for invoices. FLAG_ACTIVITY_CLEAR_TOP brings an
                        // existing MySocietyActivity forward and finishes the activities above it,
                        // and the extras pass crmItemPosition 0 and moduleName "Account Book".
                        Intent invoiceIntent = new Intent(activity, MySocietyActivity.class);
                        invoiceIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        invoiceIntent.putExtra("crmItemPosition", 0);
                        invoiceIntent.putExtra("moduleName", "Account Book");
                        activity.startActivity(invoiceIntent);
                        dialog.dismiss();
                        break;
                }
        }
    }
}
