/*
 * Click listener that forwards a click on its view to the staff detail activity's onBackPressed,
 * acting like the Back key.
 */
package app.staff.account;

import android.view.View;

import com.lorvarel.SunteckReality.BottomTab.Account.activity.StaffDetailActivity;

public class BackPressListener implements View.OnClickListener {

    public final StaffDetailActivity activity;

    public BackPressListener(StaffDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
