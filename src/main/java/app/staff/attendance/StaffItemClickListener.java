package app.staff.attendance;

import android.view.View;
import android.widget.AdapterView;

public class StaffItemClickListener implements AdapterView.OnItemClickListener
{
	public final StaffAttendanceFragment fragment;

	public StaffItemClickListener(StaffAttendanceFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id)
	{
		// The same position indexes staffWorkings and staffNames, so both lists must stay in the
		// same length and order.
		String str_staff_id = fragment.staffWorkings.get(position).getStaffId();
		// The selection is stored in static fields, so it outlives this fragment instance.
		StaffAttendanceFragment.selectedStaffName = fragment.staffNames.get(position);
		StaffAttendanceFragment.selectedWorkType = fragment.staffWorkings.get(position).getStaff().getWorkType();
		fragment.fetchStaffInfo(str_staff_id);
	}
}
