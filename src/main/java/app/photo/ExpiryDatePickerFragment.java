/*
 * Shows a date picker whose start date and selectable range come from flags set by the caller,
 * then writes the pick into dateView as dd/MM/yyyy. The last date is also kept on the
 * LorvarelApplication object, with the year in screenWidth, the zero-based month in screenHeight
 * and the day in versionCode. A later picker with minFromToday and no savedDate reads those values
 * back. onAttach must run first, because onCreateDialog and onDateSet read hostActivity, and
 * dateView must be set before a date is picked.
 */
package app.photo;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import app.util.TextHelper;

import com.lorvarel.SunteckReality.LorvarelApplication;
import com.lorvarel.SunteckReality.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ExpiryDatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public AppCompatActivity hostActivity ;

    /**
     * The range flags are checked in onCreateDialog in this order: hasDateLimit applies only when
     * minFromToday is false, and maxToToday applies only when neither of them does.
     */
    public boolean hasDateLimit = false;
    public boolean minFromToday = false;

    /**
     * dateText holds the limit date for hasDateLimit as d/M/y or d-M-y. savedDate is yyyy-MM-dd
     * and is read only when minFromToday is set.
     */
    public String dateText, savedDate = null;
    public int selectedDay = 0;

    public int yearsAhead = 0;
    public boolean maxToToday = false;
    /** Set by CreateStaffActivity for the valid-from picker; the range comes from hasDateLimit. */
    public boolean isFromDate;


    public TextView dateView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (AppCompatActivity) context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Calendar c = Calendar.getInstance();
        // A selectedDay of 0 is taken by the lenient Calendar as day 0, which resolves to the last
        // day of the previous month.
        c.set(Calendar.DAY_OF_MONTH,selectedDay);

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // With minFromToday and no savedDate, the start date is read back from the application
        // fields written by earlier picks.
        if (minFromToday && savedDate==null){
            year = ((LorvarelApplication)hostActivity.getApplicationContext()).screenWidth;
            month = ((LorvarelApplication)hostActivity.getApplicationContext()).screenHeight;
            day = ((LorvarelApplication)hostActivity.getApplicationContext()).versionCode;
            c.set(Calendar.YEAR,year);
            c.set(Calendar.MONTH,month);
            c.set(Calendar.DAY_OF_MONTH,day);
        }
        else if (minFromToday) {
            // A saved yyyy-MM-dd date is parsed and copied into the application fields, so the
            // next picker opened without savedDate reads the same date.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = sdf.parse(savedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            Calendar calSelectedDate = Calendar.getInstance();
            calSelectedDate.setTimeInMillis(date.getTime());
            c.setTime(date);

            ((LorvarelApplication)hostActivity.getApplicationContext()).versionCode = calSelectedDate.get(Calendar.DATE);
            ((LorvarelApplication)hostActivity.getApplicationContext()).screenHeight = calSelectedDate.get(Calendar.MONTH);
            ((LorvarelApplication)hostActivity.getApplicationContext()).screenWidth = calSelectedDate.get(Calendar.YEAR);
        }

        DatePickerDialog dialog = new DatePickerDialog(hostActivity, R.style.datepicker, this,year, month, day);

        // At API 21 and below, the dialog window background is made transparent.
        if (Build.VERSION.SDK_INT<=21) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }


        if(!minFromToday && hasDateLimit){
            int day_Inc;
            int month_Inc;
            int year_Inc;

            // The limit date is tried as d/M/y first. Any failure, including a split that yields
            // too few parts, retries with '-' separators, and a failure there propagates out of
            // onCreateDialog.
            try {
                String[] tmpArray = dateText.split("/");
                day_Inc = Integer.parseInt(tmpArray[0]);
                month_Inc = Integer.parseInt(tmpArray[1]);
                year_Inc = Integer.parseInt(tmpArray[2]);
            } catch (Exception e) {
                e.printStackTrace();
                String[] tmpArray = dateText.split("-");
                day_Inc = Integer.parseInt(tmpArray[0]);
                month_Inc = Integer.parseInt(tmpArray[1]);
                year_Inc = Integer.parseInt(tmpArray[2]);
            }
            final Calendar calender_max = Calendar.getInstance();
            // The range is one year wide. With day 15, month 6 and year Y, the minimum is year Y,
            // month index 5, day 15, and the maximum is the same day in Y+1. Both keep the current
            // time of day, because set() leaves the hour and minute untouched.
            calender_max.set(year_Inc+1,month_Inc-1,day_Inc);

            final Calendar calender_min = Calendar.getInstance();
            calender_min.set(year_Inc,month_Inc-1,day_Inc);

            dialog.getDatePicker().setMaxDate(calender_max.getTimeInMillis());
            dialog.getDatePicker().setMinDate(calender_min.getTimeInMillis());
        } else if(minFromToday) {
            // The earliest selectable moment is now, and the picker is moved to today whatever
            // start date was computed above.
            dialog.getDatePicker().setMinDate(System.currentTimeMillis());
            final Calendar cal = Calendar.getInstance();
            dialog.updateDate(cal.get(Calendar.YEAR),cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH));
        } else {
            // With no limit flag, maxToToday caps the range at now and jumps to today. Otherwise
            // the minimum is one second before now, which leaves today selectable.
            if(maxToToday) {

                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                final Calendar cal = Calendar.getInstance();
                dialog.updateDate(cal.get(Calendar.YEAR),cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH));
            } else
            dialog.getDatePicker().setMinDate(System.currentTimeMillis()-1000);
        }

        // A non-zero yearsAhead replaces any earlier minimum with the start date moved back that
        // many years. For example, 18 with a start year Y gives a minimum in Y-18 on the same
        // month and day.
        if(yearsAhead!=0){
            c.set(Calendar.YEAR,year - (yearsAhead));
            c.set(Calendar.MONTH,month);
            c.set(Calendar.DAY_OF_MONTH,day);
            dialog.getDatePicker().setMinDate(c.getTimeInMillis());
        }

        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {

        // Day and month are zero-padded to two digits, so day 5 with month index 2 becomes
        // "05/03/" followed by the year.
        String strDay = String.valueOf(day);
        String strMonth = String.valueOf(month + 1);

        if (strDay.length() == 1)
            strDay = TextHelper.concat("0", strDay);

        if (strMonth.length() == 1)
            strMonth = TextHelper.concat("0", strMonth);

        String start_date = strDay + "/" + strMonth + "/" + year;


        dateView.setText(start_date);

        // Picks made with minFromToday are not stored back. Other picks overwrite the application
        // fields, with the month still zero-based.
        if(!minFromToday){
            ((LorvarelApplication)hostActivity.getApplicationContext()).versionCode = day;
            ((LorvarelApplication)hostActivity.getApplicationContext()).screenHeight = month;
            ((LorvarelApplication)hostActivity.getApplicationContext()).screenWidth = year;
        }

    }
}
