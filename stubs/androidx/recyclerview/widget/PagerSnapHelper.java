// Stand-in for androidx.recyclerview.widget.PagerSnapHelper: attaching is accepted; the stand-in RecyclerView does not fling.
package androidx.recyclerview.widget;

public class PagerSnapHelper {
    private RecyclerView mRecyclerView;

    public void attachToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }
}
