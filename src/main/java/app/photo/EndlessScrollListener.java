/*
 * Turns scroll events from a RecyclerView with a LinearLayoutManager into page requests and a
 * controls-visibility flag. Each onScrolled call refreshes the item counts, resets paging when the
 * list shrinks, marks a load done when the list grows, calls the subclass's onLoadMore near the
 * end, and then updates mControlsVisible from the accumulated vertical scroll.
 */
package app.photo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Because loading starts true, the first nonempty list clears loading and sets this to 1, so
     * that first page counts as loaded.
     */
    public int loadedPage = 0;
    public int firstVisibleItem;
    public boolean loading = true;
    public boolean mControlsVisible = true;
    public int previousTotalItemCount = 0;
    public int scrollThreshold = 60;
    public int scrolledDistance = 0;
    public int startingPageIndex = 1;
    public int totalItemCount;
    public int visibleItemCount;
    public int visibleThreshold = 5;

    public abstract void onLoadMore(int page, int totalItems);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        this.visibleItemCount = recyclerView.getChildCount();
        this.totalItemCount = linearLayoutManager.getItemCount();
        this.firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
        // A shorter list means the data was replaced. At zero items the page drops below
        // startingPageIndex, so the next growth brings it back to startingPageIndex.
        if (this.totalItemCount < this.previousTotalItemCount) {
            this.loadedPage = this.startingPageIndex;
            this.previousTotalItemCount = this.totalItemCount;
            if (this.totalItemCount == 0) {
                this.loadedPage = this.startingPageIndex - 1;
                this.loading = true;
            }
        }
        if (this.loading && this.totalItemCount > this.previousTotalItemCount) {
            this.loading = false;
            this.loadedPage++;
            this.previousTotalItemCount = this.totalItemCount;
        }
        // Example: with 20 items, 8 visible and 7 first, 12 <= 12, so page loadedPage+1 is
        // requested.
        if (!this.loading && this.totalItemCount - this.visibleItemCount <= this.firstVisibleItem + this.visibleThreshold) {
            onLoadMore(this.loadedPage + 1, this.totalItemCount);
            // This stays true until a later call sees more items than before, so only one request
            // is out at a time.
            this.loading = true;
        }
        // This uses the distance summed over earlier events. With dy 25 each time, the fourth
        // event sees 75 > 60 and hides the controls.
        int distance = this.scrolledDistance;
        if (distance > this.scrollThreshold && this.mControlsVisible) {
            this.mControlsVisible = false;
            this.scrolledDistance = 0;
        } else if (distance < (-this.scrollThreshold) && !this.mControlsVisible) {
            this.mControlsVisible = true;
            this.scrolledDistance = 0;
        }
        boolean controlsVisible = this.mControlsVisible;
        if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
            this.scrolledDistance += dy;
        }
    }
}
