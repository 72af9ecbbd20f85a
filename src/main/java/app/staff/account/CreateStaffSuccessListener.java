package app.staff.account;

import com.lorvarel.SunteckReality.BottomTab.Account.Staff.MyStaffActivty;
import com.lorvarel.SunteckReality.BottomTab.Account.activity.CreateStaffActivity;

import app.photo.AppUtils;

import d.a.b.l_2;
import d.a.b.q;

import org.json.JSONObject;

/**
 * Handles the staff creation response, whose body is parsed as a JSON object.
 */
public class CreateStaffSuccessListener implements q.b_2 {

    public final CreateStaffActivity activity;

    public CreateStaffSuccessListener(CreateStaffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void m(Object data) {
        l_2 dataObject = (l_2) data;
        try {
            if (activity.progressDialog.isShowing())
                activity.progressDialog.dismiss();
            JSONObject jsonObject = new JSONObject(new String(dataObject.b));
            String response = jsonObject + "";
            String tag_json_obj = jsonObject + "";
            // An "id" in the response counts as success: the staff list is flagged to reload and
            // this screen closes. Anything else only shows a toast.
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
