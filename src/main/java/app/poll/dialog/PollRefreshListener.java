/*
 * Handles a swipe on the poll list by emptying the fragment's list, detaching its adapter and
 * reloading through loadPolls. It stops the swipe spinner at once, leaving the fragment's progress
 * bar to show the loading.
 */
package app.poll.dialog;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvarel.SunteckReality.model.usermodel.Polls.AllPolls.AllPoll;

import java.util.ArrayList;

public class PollRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PollListFragment fragment;

    public PollRefreshListener(PollListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.polls != null) {
            fragment.polls.clear();
        } else {
            fragment.polls = new ArrayList<AllPoll>();
        }
        fragment.recyclerView.setAdapter(null);
        fragment.loadPolls();
        fragment.refreshLayout.setRefreshing(false);
    }
}
