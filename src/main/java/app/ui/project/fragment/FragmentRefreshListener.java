/*
 * Swipe-to-refresh handler for OtherProjectsFragment: it empties the project list, redraws the now
 * empty adapter and requests the list again.
 */
package app.ui.project.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

public class FragmentRefreshListener  implements SwipeRefreshLayout.OnRefreshListener {

    public final OtherProjectsFragment fragment;

    public FragmentRefreshListener(OtherProjectsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.projects != null) {
            fragment.projects.clear();
        } else {
            fragment.projects = new ArrayList<>();
        }
        fragment.adapter.notifyDataSetChanged();
        fragment.loadProjects();
        // The swipe spinner stops at once; loadProjects shows the fragment's own progress bar
        // while the request runs.
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
