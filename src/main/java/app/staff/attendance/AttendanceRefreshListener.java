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
	 * Pull-to-refresh only stops the spinner and drops cached attendance; nothing is refetched
	 * here.
	 */
	@Override
	public void onRefresh()
	{
		fragment.swipeRefresh.setRefreshing(false);
		if (!fragment.staffInouts.isEmpty())
			fragment.staffInouts.clear();
	}
}
