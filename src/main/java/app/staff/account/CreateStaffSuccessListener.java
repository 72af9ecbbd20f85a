/*
 * Handles the server's reply to a create-staff request: it closes the progress dialog, parses the
 * raw response bytes as a JSON object, and treats an "id" key in that object as success.
 */
package app.staff.account;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.lorvarel.SunteckReality.BottomTab.Account.Staff.MyStaffActivty;
import com.lorvarel.SunteckReality.BottomTab.Account.activity.CreateStaffActivity;

import app.photo.AppUtils;


import org.json.JSONObject;

public class CreateStaffSuccessListener implements Response.Listener {

    public final CreateStaffActivity activity;

    public CreateStaffSuccessListener(CreateStaffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object data) {
        NetworkResponse dataObject = (NetworkResponse) data;
        try {
            if (activity.progressDialog.isShowing())
                activity.progressDialog.dismiss();
            // The body bytes are decoded with the platform default charset before parsing.
            JSONObject jsonObject = new JSONObject(new String(dataObject.data));
            String response = jsonObject + "";
            String tag_json_obj = jsonObject + "";
            // On success it sets MyStaffActivty's static shouldRefresh flag, shows a toast and
            // finishes the activity; a reply without "id" leaves the form open with an error
            // toast.
            if (jsonObject.has("id")) {
                String data1 = dataObject.toString();
                MyStaffActivty.shouldRefresh = true;
                AppUtils.showToast(activity, "Staff Created successfully.");
                activity.finish();
            } else {
                AppUtils.showToast(activity, "Something Went Wrong");
            }
        } catch (Exception e) {
            // An unparsable body is logged and reported with a toast, after the progress dialog
            // has already been closed.
            e.printStackTrace();
            AppUtils.showToast(activity, "Something Went Wrong");
        }
    }
}
