/*
 * Handles a swipe-to-refresh by emptying the fragment's appointment list, or creating it when
 * null, and then calling loadBookings and stopping the spinner.
 */
package app.osr.appointment2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

public class AppointmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AppointmentListFragment callback;

    public AppointmentRefreshListener(AppointmentListFragment callback) {
        this.callback = callback;
    }

    @Override
    public void onRefresh() {
        if (callback.appointments != null) {
            callback.appointments.clear();
        } else {
            callback.appointments = new ArrayList<>();
        }

        callback.loadBookings();
        // Runs as soon as loadBookings returns, so the spinner hides without waiting on anything
        // that call starts.
        callback.swipeRefresh.setRefreshing(false);
    }
}
