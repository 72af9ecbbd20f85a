// Stand-in for androidx.recyclerview.widget.GridLayoutManager: a LinearLayoutManager that puts items in rows of spanCount cells (span sizes from field N = SpanSizeLookup).
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    /** mSpanSizeLookup */
    public SpanSizeLookup N;
    private final int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        mSpanCount = Math.max(1, spanCount);
    }

    @Override
    int standinSpanCount() {
        return mSpanCount;
    }

    @Override
    int standinSpanSize(int position) {
        return N == null ? 1 : N.getSpanSize(position);
    }

    public static abstract class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
