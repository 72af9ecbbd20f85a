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
		// The picked name's place in staffNames also indexes staffWorkings, which holds only the
		// workings that have staff, in the same order. A typed filter shortens the dropdown, so
		// its position is not used directly.
		position = fragment.staffNames.indexOf(adapter.getItemAtPosition(position));
		String str_staff_id = fragment.staffWorkings.get(position).getStaffId();
		// The selection is stored in static fields, so it outlives this fragment instance.
		StaffAttendanceFragment.selectedStaffName = fragment.staffNames.get(position);
		StaffAttendanceFragment.selectedWorkType = fragment.staffWorkings.get(position).getStaff().getWorkType();
		fragment.fetchStaffInfo(str_staff_id);
	}
}
