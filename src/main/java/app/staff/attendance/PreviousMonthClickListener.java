/*
 * Moves the attendance calendar back one month, recomputing month, year and header from the
 * fragment's shared Calendar, then rebuilding the grid adapter with the cached records.
 */
package app.staff.attendance;

import android.graphics.PorterDuff;
import android.view.View;

import androidx.core.content.ContextCompat;
import app.util.AppHelper;
import com.lorvarel.SunteckReality.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;


public class PreviousMonthClickListener implements View.OnClickListener
{
	public final StaffAttendanceFragment fragment;

	public PreviousMonthClickListener(StaffAttendanceFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view)
	{
		// Same pattern setupCalendar uses, so the formatted date can be compared with selectedDate
		// as a string.
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
		fragment.calendar.add(Calendar.MONTH, -1);
		String di = dateFormat.format(fragment.calendar.getTime());
		try
		{
			fragment.month = fragment.calendar.get(Calendar.MONTH);
			fragment.year = fragment.calendar.get(Calendar.YEAR);

			fragment.monthName = AppHelper.monthName(fragment.month + 1);
			fragment.monthYearText.setText(fragment.monthName + " " + fragment.year);

			// The forward arrow is set both ways here: enabled and black when the new date differs
			// from selectedDate, disabled and accent when equal. A null selectedDate lands in the
			// catch, skipping the grid rebuild.
			if (!fragment.selectedDate.equals(di))
			{
				fragment.nextButton.setEnabled(true);
				fragment.nextButton.setColorFilter(ContextCompat.getColor(fragment.activity, R.color.black), PorterDuff.Mode.SRC_IN);
			} else
			{
				fragment.nextButton.setEnabled(false);
				fragment.nextButton.setColorFilter(ContextCompat.getColor(fragment.activity, R.color.accent), PorterDuff.Mode.SRC_IN);
			}

			fragment.showCalendar(fragment.monthNames.indexOf(fragment.monthName), false);
			if (!fragment.staffInouts.isEmpty())
				fragment.calendarAdapter.setStaffInouts(fragment.staffInouts);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
