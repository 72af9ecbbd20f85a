/*
 * Moves the attendance calendar forward one month: it advances the fragment's shared Calendar,
 * recomputes month, year and header, disables the forward arrow once the new date equals
 * selectedDate, then rebuilds the grid adapter with the cached records.
 */
package app.staff.attendance;

import android.graphics.PorterDuff;
import android.view.View;

import androidx.core.content.ContextCompat;
import app.util.AppHelper;
import com.lorvarel.SunteckReality.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;


public class NextMonthClickListener implements View.OnClickListener
{
	public final StaffAttendanceFragment fragment;
	public final SimpleDateFormat dateFormat;

	public NextMonthClickListener(StaffAttendanceFragment fragment, SimpleDateFormat dateFormat)
	{
		this.fragment = fragment;
		this.dateFormat = dateFormat;
	}

	@Override
	public void onClick(View view)
	{
		// add rolls the year over, e.g. MONTH 11 plus one becomes MONTH 0 of the next year.
		fragment.calendar.add(Calendar.MONTH, 1);
		fragment.todayDate = dateFormat.format(fragment.calendar.getTime());

		try
		{
			fragment.month = fragment.calendar.get(Calendar.MONTH);
			fragment.year = fragment.calendar.get(Calendar.YEAR);

			// MONTH is zero-based, so adding 1 gives monthName a 1 to 12 value.
			fragment.monthName = AppHelper.monthName(fragment.month + 1);
			fragment.monthYearText.setText(fragment.monthName + " " + fragment.year);
			if (fragment.selectedDate != null && fragment.selectedDate.equals(fragment.todayDate))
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
