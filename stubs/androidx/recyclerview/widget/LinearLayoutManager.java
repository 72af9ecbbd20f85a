// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: orientation, reverse and stack-from-end for the stand-in RecyclerView's layout.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int mOrientation = VERTICAL;
    private boolean mReverse, mFromEnd;

    public LinearLayoutManager(Context context) {
        this(VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation, reverseLayout);
    }

    /** (Context, int, boolean) with the context dropped */
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        // Any orientation is stored unchecked; the library throws IllegalArgumentException for
        // values other than HORIZONTAL and VERTICAL.
        mOrientation = orientation;
        mReverse = reverseLayout;
    }

    public void setOrientation(int orientation) {
        mOrientation = orientation;
        if (standinRecycler != null) standinRecycler.requestLayout();
    }

    public int getOrientation() {
        return mOrientation;
    }

    public void setReverseLayout(boolean reverseLayout) {
        mReverse = reverseLayout;
        if (standinRecycler != null) standinRecycler.requestLayout();
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        mFromEnd = stackFromEnd;
        if (standinRecycler != null) standinRecycler.requestLayout();
    }

    public int findFirstVisibleItemPosition() {
        return standinFirstVisible();
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    int standinOrientation() {
        return mOrientation;
    }

    @Override
    boolean standinReverse() {
        return mReverse;
    }

    @Override
    boolean standinFromEnd() {
        return mFromEnd;
    }
}
