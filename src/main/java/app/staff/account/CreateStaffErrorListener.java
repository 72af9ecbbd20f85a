package app.staff.account;

import com.lorvarel.SunteckReality.BottomTab.Account.activity.CreateStaffActivity;

import d.a.b.q;
import d.a.b.u;

/**
 * Error listener for the staff creation request. It reads the error's message and does nothing
 * further.
 */
public class CreateStaffErrorListener implements q.a_2 {

    public CreateStaffErrorListener(CreateStaffActivity activity) {

    }

    @Override
    public void y(u error) {
        try {
            String response = error.getMessage();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
