/*
 * Handles pull-to-refresh for MyReferralFragment by clearing the current referrals, detaching the
 * adapter, showing the progress bar and calling loadReferrals again.
 */
package app.crm.personal;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class ReferralRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MyReferralFragment fragment;

    public ReferralRefreshListener(MyReferralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.referrals != null) {
            fragment.referrals.clear();
        }
        fragment.recyclerView.setAdapter(null);
        fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.loadReferrals();
        // The swipe spinner stops at once; the fragment's progress bar shows loading until
        // onResponse or onErrorResponse hides it.
        fragment.swipeRefresh.setRefreshing(false);
    }
}
