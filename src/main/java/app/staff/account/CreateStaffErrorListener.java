package app.staff.account;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.BottomTab.Account.activity.CreateStaffActivity;


/**
 * Error listener for the staff creation request. It reads the error's message and does nothing
 * further.
 */
public class CreateStaffErrorListener implements Response.ErrorListener {

    public CreateStaffErrorListener(CreateStaffActivity activity) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            String response = error.getMessage();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
