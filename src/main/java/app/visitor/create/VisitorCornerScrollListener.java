/*
 * Each onLoadMore callback from the endless-scroll base class requests VisitorCornerFragment's
 * next page while pageNumber is below totalPages.
 */
package app.visitor.create;

public class VisitorCornerScrollListener extends app.photo.EndlessScrollListener {

    public final VisitorCornerFragment fragment;

    public VisitorCornerScrollListener(VisitorCornerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        // The page argument is ignored; the fragment's own counter decides.
        if (fragment.pageNumber < fragment.totalPages) {
            fragment.pageNumber++;
            fragment.loadVisitors();
        }
    }
}
