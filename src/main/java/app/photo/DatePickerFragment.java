/*
 * Shows a date picker that starts on today and writes the chosen date into dateView, which the
 * caller must set before a date is picked.
 */
package app.photo;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import com.lorvarel.SunteckReality.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {


    public TextView dateView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Calendar c = Calendar.getInstance();

        // Use the current date as the default date in the picker
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.datepicker, this,year, month, day);

        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {

        // Do something with the date chosen by the user
        String start_date = year+"-"+(month+1)+"-"+day;

        // The month arrives zero-based, so index 0 is written as 1, and no field is zero-padded.
        // The "yyyy-M-d" pattern matches that unpadded text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
        Date date = null;
        try {
            // dateView is updated only after a successful parse; on a ParseException it keeps its
            // old text.
            date = sdf.parse(start_date);

            Calendar calSelectedDate = Calendar.getInstance();
            Calendar calNow = Calendar.getInstance();
            calSelectedDate.setTimeInMillis(date.getTime());

            dateView.setText(start_date);


        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
