/*
 * Shows the staff search dialog over the holder's activity and collapses its floating menu.
 */
package app.staff.attendance;

import android.view.View;

import com.lorvarel.SunteckReality.BottomTab.Account.Staff.MyStaffActivty;

public class SearchStaffClickListener implements View.OnClickListener
{
	public final MyStaffActivty.StaffActionAdapter holder;

	public SearchStaffClickListener(MyStaffActivty.StaffActionAdapter holder)
	{
		this.holder = holder;
	}

	@Override
	public void onClick(View v)
	{
		// Created without arguments, so the dialog's openedFromActivity stays false and a pick
		// starts a new detail screen.
		StaffSearchDialogFragment staffSearchDialogFragment = new StaffSearchDialogFragment();
		staffSearchDialogFragment.show(holder.activity.getSupportFragmentManager(), "SEARCH");
		holder.activity.collapseFloatingMenu();
	}
}
