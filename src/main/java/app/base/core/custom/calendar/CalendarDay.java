package app.base.core.custom.calendar;

import java.util.Date;

/** One day cell of the calendar strip, and whether it is the selected one. */
public class CalendarDay {
    public Date date;
    public boolean selected;

    public CalendarDay(Date date, boolean selected) {
        this.date = date;
        this.selected = selected;
    }
}
