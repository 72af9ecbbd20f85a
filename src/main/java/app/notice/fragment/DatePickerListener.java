/*
 * Writes the date picked in a DatePickerDialog into the given TextView as dd/MM/yyyy.
 */
package app.notice.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

public class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final TextView dateText;

    public DatePickerListener(CreateNoticeFragment fragment, TextView eDate) {
        this.dateText = eDate;
    }

    @Override
    public void onDateSet(DatePicker view, int year,
                          int monthOfYear, int dayOfMonth) {
        String date, d, m;
        d = String.valueOf(dayOfMonth);
        // The picker's month is zero-based, so 1 is added. Single digits get a leading zero, e.g.
        // day 5 and month 0 become "05/01/" followed by the year.
        m = String.valueOf(monthOfYear + 1);
        date = d.length() == 1 ? "0" + d : d;
        date = date + "/";
        date = date + (m.length() == 1 ? "0" + m : m);
        date = date + "/";
        date = date + year;
        dateText.setText(date);
    }
}
