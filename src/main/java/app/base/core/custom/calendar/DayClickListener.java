package app.base.core.custom.calendar;

import android.view.View;
import android.widget.AdapterView;

import com.lorvarel.SunteckReality.Custom.CustomeCalendar.CalendarView;

/** A tap on a day: it becomes the only selected day, and the host hears the date. */
public class DayClickListener implements AdapterView.OnItemClickListener {
    public final CalendarView calendarView;

    public DayClickListener(CalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (calendarView.days == null || position < 0 || position >= calendarView.days.size()) {
            return;
        }
        for (CalendarDay day : calendarView.days) {
            day.selected = false;
        }
        CalendarDay day = calendarView.days.get(position);
        day.selected = true;
        if (calendarView.dayAdapter != null) {
            calendarView.dayAdapter.notifyDataSetChanged();
        }
        if (calendarView.eventHandler != null) {
            calendarView.eventHandler.onDateSelected(day.date);
        }
    }
}
