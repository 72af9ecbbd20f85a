/*
 * Pull-to-refresh handler bound to one attendance fragment; it reads and changes that fragment's
 * lists and its static selected name directly.
 */
package app.staff.attendance;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class AttendanceRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
	public final StaffAttendanceFragment fragment;

	public AttendanceRefreshListener(StaffAttendanceFragment fragment)
	{
		this.fragment = fragment;
	}

	/**
	 * Pull-to-refresh stops the spinner, drops cached attendance and fetches the selected
	 * member's attendance again.
	 */
	@Override
	public void onRefresh()
	{
		fragment.swipeRefresh.setRefreshing(false);
		if (!fragment.staffInouts.isEmpty())
			fragment.staffInouts.clear();
		// The name's index in staffNames is used as the index into staffWorkings; with no
		// selection yet, indexOf gives -1 and nothing is fetched.
		int index = fragment.staffNames.indexOf(StaffAttendanceFragment.selectedStaffName);
		if (index >= 0)
			fragment.fetchStaffInfo(fragment.staffWorkings.get(index).getStaffId());
	}
}
