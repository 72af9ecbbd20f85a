package app.staff.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.BottomTab.Account.activity.CreateStaffActivity;


/**
 * Error listener for the staff creation request. It hands the error to the activity, which closes
 * the progress dialog and shows the error.
 */
public class CreateStaffErrorListener implements Response.ErrorListener {
    public final CreateStaffActivity activity;

    public CreateStaffErrorListener(CreateStaffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            String response = error.getMessage();
            activity.onErrorResponse(error);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
