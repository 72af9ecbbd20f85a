/*
 * Swipe-to-refresh handler for PollFragment. It empties the fragment's poll list in place, keeping
 * the object the adapter reads, then calls loadPolls so new results are not appended after the old
 * ones.
 */
package app.poll.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvarel.SunteckReality.model.usermodel.Polls.AllPolls.AllPoll;

import java.util.ArrayList;

// Listener for SwipeRefreshLayout in PollFragment
public class PollRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final PollFragment fragment;

    // Constructor to set PollFragment instance
    public PollRefreshListener(PollFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {

        // Clear the list
        if (fragment.polls != null) {
            fragment.polls.clear();
        } else {
            fragment.polls = new ArrayList<>();
        }

        // Re-load
        fragment.loadPolls();
        // Stopped right away, because loadPolls only sends the request; the fragment's own
        // progress bar shows loading until the response arrives.
        fragment.refreshLayout.setRefreshing(false);
    }

}
