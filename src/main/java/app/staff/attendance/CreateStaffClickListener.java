/*
 * Opens the create-staff screen from the holder's activity, then collapses that activity's
 * floating menu.
 */
package app.staff.attendance;

import android.content.Intent;
import android.view.View;

import com.lorvarel.SunteckReality.BottomTab.Account.Staff.MyStaffActivty;
import com.lorvarel.SunteckReality.BottomTab.Account.activity.CreateStaffActivity;

public class CreateStaffClickListener implements View.OnClickListener
{
	public final MyStaffActivty.StaffActionAdapter holder;

	public CreateStaffClickListener(MyStaffActivty.StaffActionAdapter holder)
	{
		this.holder = holder;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(holder.activity, CreateStaffActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		holder.activity.startActivity(intent);
		// The menu is collapsed after the launch call, so both steps run on every click.
		holder.activity.collapseFloatingMenu();
	}
}
