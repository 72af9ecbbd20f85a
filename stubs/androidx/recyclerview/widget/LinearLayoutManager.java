// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: orientation, reverse and stack-from-end for the stand-in RecyclerView's layout; E1/F1/G1/l1 and field s are the obfuscated names.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    /** mOrientation */
    public int s = VERTICAL;
    private boolean mReverse, mFromEnd;

    public LinearLayoutManager(Context context) {
        this(VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation, reverseLayout);
    }

    /** (Context, int, boolean) with the context dropped */
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        s = orientation;
        mReverse = reverseLayout;
    }

    public void setOrientation(int orientation) {
        s = orientation;
        if (standinRecycler != null) standinRecycler.requestLayout();
    }

    /** setOrientation(int) */
    public void E1(int orientation) {
        setOrientation(orientation);
    }

    public int getOrientation() {
        return s;
    }

    /** setReverseLayout(boolean) */
    public void F1(boolean reverseLayout) {
        mReverse = reverseLayout;
        if (standinRecycler != null) standinRecycler.requestLayout();
    }

    /** setStackFromEnd(boolean) */
    public void G1(boolean stackFromEnd) {
        mFromEnd = stackFromEnd;
        if (standinRecycler != null) standinRecycler.requestLayout();
    }

    /** findFirstVisibleItemPosition() */
    public int l1() {
        return standinFirstVisible();
    }

    /** canScrollHorizontally() */
    @Override
    public boolean g() {
        return s == HORIZONTAL;
    }

    /** canScrollVertically() */
    @Override
    public boolean h() {
        return s == VERTICAL;
    }

    @Override
    int standinOrientation() {
        return s;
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
