/*
 * Connects endless scrolling to BookedFacilityFragment: when more rows are needed, it stores the
 * requested page in the fragment and triggers the next fetch.
 */
package app.torvolin.ui;

import app.photo.EndlessScrollListener;

public class PageScrollListener extends EndlessScrollListener {

    public final BookedFacilityFragment parentFragment;

    public PageScrollListener(BookedFacilityFragment fragment) {
        super();
        parentFragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        parentFragment.page = page;
        parentFragment.fetchBookings();
    }
}
