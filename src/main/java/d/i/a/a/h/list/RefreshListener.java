/*
 * Handles pull-to-refresh for OsrAppointmentsFragment. It empties or creates the fragment's
 * appointment list, asks the fragment to load again, and stops the spinner as soon as the request
 * is queued.
 */
package d.i.a.a.h.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final OsrAppointmentsFragment fragment;

    public RefreshListener(OsrAppointmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.appointments != null)
            fragment.appointments.clear();
        else
            fragment.appointments = new ArrayList<>();
        fragment.loadAppointments();
        // This runs right after loadAppointments returns, not when the response arrives. From then
        // on, the fragment's progress bar is what shows the loading state.
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
