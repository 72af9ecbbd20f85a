/*
 * Handles a swipe-to-refresh gesture on CRMActivity. When the preferences enable global refresh,
 * it runs reloadData, reloadCounts, reloadLists and checkEoib in that order. Otherwise it runs
 * them only while the fragment in crmContainer is a CrmFragment, and in any other case it just
 * stops the static swipeRefresh spinner.
 */
package app.crm.listeners;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvarel.SunteckReality.Home.activity.CRMActivity;
import com.lorvarel.SunteckReality.R;

import app.home.crm.CrmFragment;

public class CrmRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CRMActivity activity;

    public CrmRefreshListener(CRMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The fragment is looked up before the flag check. A null result, such as an empty
        // container, is not a CrmFragment, so it leads to the stop-spinner branch.
        Fragment crmFragment = activity.getSupportFragmentManager().findFragmentById(R.id.crmContainer);
        if (activity.preferences.isGlobalRefreshEnabled()) {
            activity.reloadData();
            activity.reloadCounts();
            activity.reloadLists();
            activity.checkEoib();
        } else {
            // Without the flag only the CRM screen reloads; elsewhere the spinner is stopped.
            if (crmFragment instanceof CrmFragment) {
                activity.reloadData();
                activity.reloadCounts();
                activity.reloadLists();
                activity.checkEoib();
            } else {
                CRMActivity.swipeRefresh.setRefreshing(false);
            }
        }
    }
}
