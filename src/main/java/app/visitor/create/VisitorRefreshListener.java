/*
 * Handles swipe-to-refresh on FavouriteVisitorsFragment: it empties favourites, refreshes or
 * creates the adapter, turns off the refresh spinner and reloads through loadFavourites.
 */
package app.visitor.create;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.adapter.FavouriteVisitorAdapter;

public class VisitorRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FavouriteVisitorsFragment fragment;

    public VisitorRefreshListener(FavouriteVisitorsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Old entries are removed first, so the adapter is notified of an empty list.
        fragment.favourites.clear();
        if (fragment.adapter != null)
            fragment.adapter.notifyDataSetChanged();
        else {
            fragment.adapter = new FavouriteVisitorAdapter(fragment.activity, fragment, fragment.favourites);
            fragment.favouriteRecycler.setAdapter(fragment.adapter);
        }
        fragment.refreshLayout.setRefreshing(false);
        fragment.loadFavourites();
    }
}
