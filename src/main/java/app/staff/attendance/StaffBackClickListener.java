/*
 * Forwards a click to the held staff activity's onBackPressed, running the same path as the back
 * key.
 */
package app.staff.attendance;

import android.view.View;

import com.lorvarel.SunteckReality.BottomTab.Account.Staff.MyStaffActivty;

public class StaffBackClickListener implements View.OnClickListener
{
	public final MyStaffActivty activity;

	public StaffBackClickListener(MyStaffActivty activity)
	{
        this.activity = activity;
    }

	@Override
	public void onClick(View v)
	{
		activity.onBackPressed();
	}
}
