package app.base.core.custom.calendar;

import android.view.View;

import com.lorvarel.SunteckReality.Custom.CustomeCalendar.CalendarView;

import java.util.Calendar;

/** Moves the calendar strip to the next month and redraws it. */
public class NextButtonListener implements View.OnClickListener {
    public final CalendarView calendarView;

    public NextButtonListener(CalendarView calendarView) {
        this.calendarView = calendarView;
    }

    @Override
    public void onClick(View v) {
        calendarView.currentDate.add(Calendar.MONTH, 1);
        // The host redraws with its highlighted dates; without a host the strip redraws plain.
        if (calendarView.eventHandler != null) {
            calendarView.eventHandler.onRefresh();
        } else {
            calendarView.refresh(null);
        }
    }
}
