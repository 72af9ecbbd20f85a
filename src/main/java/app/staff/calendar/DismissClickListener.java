/*
 * Closes whatever dialog is in the adapter's dialog field at click time, which is the one assigned
 * most recently.
 */
package app.staff.calendar;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final StaffAttendanceCalendarAdapter adapter;

    public DismissClickListener(StaffAttendanceCalendarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.dialog.dismiss();
    }
}
