package app.resident.facility.ui;

import com.lorvarel.SunteckReality.Custom.CustomeCalendar.CalendarView;
import com.lorvarel.SunteckReality.ResidentUser.Facility.activity.CreateFacilityActivity;

import app.photo.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Handles the calendar picker for the booking date.
 */
public class CalendarDateListener implements CalendarView.DateSelectListener {

    private final CreateFacilityActivity activity;

    public CalendarDateListener(CreateFacilityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Paging to another month rebuilds the calendar with the activity's highlightedDates.
        activity.calendarView.refresh(activity.highlightedDates);
    }

    @Override
    public void onDateSelected(Date date) {
        SimpleDateFormat.getDateInstance();
        // The same "dd/MM/yyyy" text is shown to the user and passed to isDateWithinDays.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        activity.dateText.setText(sdf.format(date.getTime()));
        String formattedDate = sdf.format(date.getTime());

        // When advanceBookDays is 0, the range check is skipped and onValidDateSelected is not called.
        if (activity.advanceBookDays != 0 && AppUtils.isDateWithinDays(formattedDate, activity.advanceBookDays)) {
            activity.onValidDateSelected();
        }
    }
}
