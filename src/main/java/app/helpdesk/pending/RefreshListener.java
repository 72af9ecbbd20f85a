/*
 * Handles pull-to-refresh by stopping the refresh indicator at once and clearing the search text.
 * Any text watcher on the search box then runs the search again.
 */
package app.helpdesk.pending;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PendingComplaintsFragment fragment;

    public RefreshListener(PendingComplaintsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.swipeRefresh.setRefreshing(false);
        fragment.searchEdit.setText("");
    }
}
