/*
 * Shows a 12-hour time picker dialog and writes the chosen time into timeView as "hh:mm aa".
 * Callers set timeView, startDate and endDate, and optionally otherTimeView or useSavedTime,
 * before showing it. When startDate and endDate are the same day, a time earlier than the other
 * time, taken from otherTimeView or the saved time, is refused with a toast. A picker without
 * useSavedTime stores its hour and minute in the application's pendingCount and retryCount. A
 * later picker with useSavedTime opens at that time and uses it as the lower bound.
 */
package app.photo;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import com.lorvarel.SunteckReality.LorvarelApplication;
import com.lorvarel.SunteckReality.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    public AppCompatActivity activity;

    /**
     * Held in dd/MM/yyyy form; an empty value skips the same-day check.
     */
    public String endDate;

    public String startDate;
    public TextView timeView;
    public TextView otherTimeView;
    /** Set by CreateStaffActivity; the check against startDate/endDate runs whenever both are set. */
    public boolean limitToValidity;
    public boolean useSavedTime = false;
    /**
     * Stays -1 until onCreateDialog loads a saved time.
     */
    public int savedHour = -1;
    public int savedMinute = -1;

    /**
     * Pads to two digits: 7 gives "07", and 12 stays "12".
     */
    public static String formatTwoDigits(int value) {
        if (value >= 10) {
            return String.valueOf(value);
        }
        return new StringBuilder("0").append(String.valueOf(value)).toString();
    }

    /**
     * This picker shows "06:30 PM"; this gives "18:30". A label in another form is kept as it is.
     */
    public static String toDayTime(String label) {
        try {
            return new SimpleDateFormat("HH:mm").format(new SimpleDateFormat("hh:mm aa").parse(label));
        } catch (ParseException e) {
            return label;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Calendar instance = Calendar.getInstance();
        // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, so without a saved
        // time the dialog opens at the current time.
        int hour = instance.get(11);
        int minute = instance.get(12);
        instance.get(13);
        if (this.useSavedTime) {
            // Reads the hour and minute that an earlier picker stored in the application object
            // and keeps them as the lower bound for onTimeSet.
            hour = ((LorvarelApplication) this.activity.getApplicationContext()).pendingCount;
            minute = ((LorvarelApplication) this.activity.getApplicationContext()).retryCount;
            instance.set(11, hour);
            instance.set(12, minute);
            instance.set(13, 0);
            this.savedHour = hour;
            this.savedMinute = minute;
        }
        // The final false selects the 12-hour clock, matching the "hh:mm aa" text written back.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this.activity, R.style.datepicker, this, hour, minute, false);
        if (Build.VERSION.SDK_INT <= 21) {
            // Color 0 is fully transparent, so on these older versions the window draws no
            // background of its own.
            timePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        if (this.useSavedTime) {
            timePickerDialog.updateTime(hour, minute);
        }
        return timePickerDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be a AppCompatActivity, or this cast throws.
        this.activity = (AppCompatActivity) context;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        try {
            TextView timeView = this.timeView;
            // A value of 1 lets the time through; 0 refuses it.
            int allowed = 1;
            if (timeView != null && this.startDate.length() > 0 && this.endDate.length() > 0) {
                // The dates are in the form the date picker writes, dd/MM/yyyy.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                Date startDay = null;
                Date endDay;
                try {
                    startDay = simpleDateFormat.parse(this.startDate);
                    endDay = simpleDateFormat.parse(this.endDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                    endDay = null;
                }
                // On the same day the picked time must not be before the other time
                if (this.otherTimeView != null) {
                    // The other time is in the form this picker writes, read back as HH:mm. Each
                    // part must parse as an int, or the outer catch shows the time unchecked.
                    String[] split = toDayTime(this.otherTimeView.getText().toString()).split(":");
                    // Example: an other time of "09:15 AM" splits into 09 and 15, so on the same
                    // day 09:10 is refused and 09:20 is kept. If a date failed to parse, compareTo
                    // throws and the outer catch shows the time unchecked.
                    if (startDay.compareTo(endDay) == 0 && (hourOfDay < Integer.valueOf(split[0]).intValue() || (hourOfDay == Integer.valueOf(split[0]).intValue() && minute < Integer.valueOf(split[1]).intValue()))) {
                        allowed = 0;
                    }
                } else if (this.useSavedTime && startDay.compareTo(endDay) == 0 && (hourOfDay < this.savedHour || (hourOfDay == this.savedHour && minute < this.savedMinute))) {
                    allowed = 0;
                }
            }
            if (allowed != 0) {
                String str = formatTwoDigits(hourOfDay) + ":" + formatTwoDigits(minute);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                Date date;
                try {
                    // Round-trips through "HH:mm" only to get a Date that the 12-hour format can
                    // print; 18:30 becomes "06:30 PM".
                    date = simpleDateFormat.parse(str);
                } catch (ParseException e) {
                    e.printStackTrace();
                    date = null;
                }
                String formatted = new SimpleDateFormat("hh:mm aa").format(date);
                this.timeView.setText(formatted);
                // A picker with useSavedTime never overwrites the stored time.
                if (!this.useSavedTime) {
                    ((LorvarelApplication) this.activity.getApplicationContext()).pendingCount = hourOfDay;
                    ((LorvarelApplication) this.activity.getApplicationContext()).retryCount = minute;
                }
            } else {
                if (this.endDate.length() > 0) {
                    this.timeView.setText("");
                }
                // A refused time leaves timeView empty and writes nothing to the application
                // fields.
                AppUtils.showToast(this.activity, "End time can not be prior to start time");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception above, including a time or date that fails to parse, ends here, and
            // the picked time is shown and stored without the check.
            String str = formatTwoDigits(hourOfDay) + ":" + formatTwoDigits(minute);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            Date date;
            try {
                date = simpleDateFormat.parse(str);
            } catch (ParseException e1) {
                e1.printStackTrace();
                date = null;
            }
            String formatted = new SimpleDateFormat("hh:mm aa").format(date);
            this.timeView.setText(formatted);
            if (!this.useSavedTime) {
                ((LorvarelApplication) this.activity.getApplicationContext()).pendingCount = hourOfDay;
                ((LorvarelApplication) this.activity.getApplicationContext()).retryCount = minute;
            }
        }
    }


}
