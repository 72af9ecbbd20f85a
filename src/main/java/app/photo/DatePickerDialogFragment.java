package app.photo;

import android.widget.DatePicker;
import android.widget.TextView;

/**
 * DatePickerFragment under the name the torvolin form uses: the chosen date (yyyy-M-d) goes into
 * dateTextView.
 */
public class DatePickerDialogFragment extends DatePickerFragment {

    public TextView dateTextView;

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        dateView = dateTextView;
        super.onDateSet(view, year, month, day);
    }
}
