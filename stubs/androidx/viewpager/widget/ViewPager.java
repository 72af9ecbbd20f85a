// Stand-in for androidx.viewpager.widget.ViewPager: pages from a PagerAdapter side by side, the current one scrolled into view; setCurrentItem, swipes and page-change listeners (b = addOnPageChangeListener).
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewPager extends ViewGroup {
    private PagerAdapter mAdapter;
    private int mCurItem;
    private int mOffscreenLimit = 1;
    private final ArrayList<Object[]> mItems = new ArrayList<>();
    private final ArrayList<OnPageChangeListener> mListeners = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mNeedPopulate, mPosted, mPopulating, mFirstLayout = true;
    private float mDownX, mDownY;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            standinDataSetChanged();
        }
    };

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        PagerAdapter old = mAdapter;
        if (old != null) {
            old.unregisterDataSetObserver(mObserver);
            for (Object[] item : new ArrayList<>(mItems)) old.destroyItem(this, (Integer) item[1], item[0]);
            mItems.clear();
            mCurItem = 0;
            scrollTo(0, 0);
        }
        mAdapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(mObserver);
        standinRequestPopulate();
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored in this stub, which always jumps to the page with scrollTo, while
     * the library can animate the move.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (mAdapter == null || mAdapter.getCount() <= 0) return;
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        boolean changed = item != mCurItem;
        mCurItem = item;
        if (mFirstLayout) {
            standinRequestPopulate();
        } else {
            standinPopulate();
            standinScrollToCurrent();
        }
        if (changed) {
            // Listeners get onPageSelected and then a single onPageScrolled at offset 0, and this
            // stub never calls onPageScrollStateChanged, while the library reports scroll progress
            // and state changes as the page moves.
            for (OnPageChangeListener l : new ArrayList<>(mListeners)) l.onPageSelected(item);
            for (OnPageChangeListener l : new ArrayList<>(mListeners)) l.onPageScrolled(item, 0f, 0);
        }
    }

    public void setOffscreenPageLimit(int limit) {
        mOffscreenLimit = Math.max(1, limit);
        standinRequestPopulate();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.add(listener);
    }

    public void clearOnPageChangeListeners() {
        mListeners.clear();
    }

    // ---- pages ----

    private void standinRequestPopulate() {
        mNeedPopulate = true;
        requestLayout();
        if (!mPosted) {
            mPosted = true;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mPosted = false;
                    if (mNeedPopulate) standinPopulate();
                }
            });
        }
    }

    /** Keeps pages current-limit..current+limit instantiated and the rest destroyed. */
    private void standinPopulate() {
        mNeedPopulate = false;
        if (mAdapter == null || mPopulating) return;
        mPopulating = true;
        try {
            int count = mAdapter.getCount();
            if (count > 0) mCurItem = Math.max(0, Math.min(mCurItem, count - 1));
            int start = Math.max(0, mCurItem - mOffscreenLimit), end = Math.min(count - 1, mCurItem + mOffscreenLimit);
            for (Object[] item : new ArrayList<>(mItems)) {
                int pos = (Integer) item[1];
                if (pos < start || pos > end) {
                    mItems.remove(item);
                    mAdapter.destroyItem(this, pos, item[0]);
                }
            }
            for (int p = start; p <= end; p++) {
                if (standinItemAt(p) == null) mItems.add(new Object[]{mAdapter.instantiateItem(this, p), p});
            }
            Object[] current = standinItemAt(mCurItem);
            if (current != null) mAdapter.setPrimaryItem(this, mCurItem, current[0]);
        } finally {
            mPopulating = false;
        }
        requestLayout();
        invalidate();
    }

    private Object[] standinItemAt(int position) {
        for (Object[] item : mItems) if ((Integer) item[1] == position) return item;
        return null;
    }

    private int standinPositionOf(View child) {
        if (mAdapter == null) return -1;
        for (Object[] item : mItems) if (mAdapter.isViewFromObject(child, item[0])) return (Integer) item[1];
        return -1;
    }

    private void standinDataSetChanged() {
        if (mAdapter == null) return;
        for (Object[] item : new ArrayList<>(mItems)) {
            int pos = mAdapter.getItemPosition(item[0]);
            if (pos == PagerAdapter.POSITION_UNCHANGED) continue;
            if (pos == PagerAdapter.POSITION_NONE) {
                mItems.remove(item);
                mAdapter.destroyItem(this, (Integer) item[1], item[0]);
            } else {
                item[1] = pos;
            }
        }
        standinRequestPopulate();
    }

    private void standinScrollToCurrent() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        scrollTo(mCurItem * width, 0);
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        if (mNeedPopulate) standinPopulate();
        int w = Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
        int h = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int pos = standinPositionOf(child);
            int left = getPaddingLeft() + (pos < 0 ? mCurItem : pos) * w;
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        mFirstLayout = false;
        standinScrollToCurrent();
    }

    // ---- swiping between pages ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - mDownX;
            return Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop() && Math.abs(dx) > Math.abs(ev.getY() - mDownY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - mDownX;
            // In this stub the pages do not follow the finger, and lifting after a horizontal move
            // of more than a quarter of the width steps exactly one page, while the library also
            // weighs fling velocity and drags the pages live.
            if (Math.abs(dx) > getWidth() / 4f) setCurrentItem(mCurItem + (dx < 0 ? 1 : -1));
        }
        return true;
    }

    /** ViewPager.OnPageChangeListener. */
    public interface OnPageChangeListener {
        default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        default void onPageSelected(int position) {
        }

        default void onPageScrollStateChanged(int state) {
        }
    }
}
