// Stand-in for androidx.recyclerview.widget.PagerSnapHelper (obfuscated name): attaching is accepted; the stand-in RecyclerView does not fling.
package c.v.e;

import androidx.recyclerview.widget.RecyclerView;

public class a0 {
    private RecyclerView mRecyclerView;

    /** attachToRecyclerView(RecyclerView) */
    public void a(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }
}
