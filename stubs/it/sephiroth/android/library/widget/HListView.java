// Stand-in for it.sephiroth.android.library.widget.HListView: a horizontal list over a framework ListAdapter; drag to scroll, tap to click an item; I0(pos) = smoothScrollToPosition.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public class HListView extends g.a.a.a.d.a_2 {
    private final int touchSlop;
    private final List<View> itemViews = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };
    private ListAdapter adapter;
    private int[] itemLeft = new int[1];
    private int scrollOffset;
    private int firstVisible;
    private float downX;
    private float lastX;
    private boolean dragging;

    public HListView(Context context) {
        this(context, null);
    }

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        scrollOffset = 0;
        rebuild();
    }

    private void rebuild() {
        itemViews.clear();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                // A view is built for every item at once, with no convertView, and all are rebuilt
                // on each data change; the library's HListView creates only the visible views and
                // recycles them.
                itemViews.add(adapter.getView(i, null, this));
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /** Scrolls so that position is the first item shown. */
    @Override
    public void setSelection(int position) {
        if (itemViews.isEmpty()) {
            return;
        }
        position = Math.max(0, Math.min(position, itemViews.size() - 1));
        scrollTo(itemLeft.length > position ? itemLeft[position] : 0);
    }

    /** smoothScrollToPosition(position): scrolls just enough to show that item whole. */
    public void I0(int position) {
        if (position < 0 || position >= itemViews.size() || itemLeft.length <= position + 1) {
            return;
        }
        int left = itemLeft[position];
        int right = itemLeft[position + 1];
        // The offset jumps straight to the new value with no animation, unlike the library's
        // smooth scroll.
        if (left < scrollOffset) {
            scrollTo(left);
        } else if (right > scrollOffset + getWidth()) {
            scrollTo(right - getWidth());
        }
    }

    @Override
    public int getFirstVisiblePosition() {
        return firstVisible;
    }

    @Override
    public int getLastVisiblePosition() {
        return firstVisible + getChildCount() - 1;
    }

    private void scrollTo(int offset) {
        int max = Math.max(0, itemLeft[itemLeft.length - 1] - getWidth());
        scrollOffset = Math.max(0, Math.min(offset, max));
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        itemLeft = new int[itemViews.size() + 1];
        int maxHeight = 0;
        for (int i = 0; i < itemViews.size(); i++) {
            View view = itemViews.get(i);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                view.setLayoutParams(lp);
            }
            int widthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int heightSpec;
            if (lp.height > 0) {
                heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else if (heightMode == MeasureSpec.UNSPECIFIED) {
                heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(heightSize,
                        lp.height == ViewGroup.LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
            view.measure(widthSpec, heightSpec);
            itemLeft[i + 1] = itemLeft[i] + view.getMeasuredWidth();
            maxHeight = Math.max(maxHeight, view.getMeasuredHeight());
        }
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? itemLeft[itemLeft.length - 1] : MeasureSpec.getSize(widthMeasureSpec);
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize
                : heightMode == MeasureSpec.AT_MOST ? Math.min(maxHeight, heightSize) : maxHeight;
        setMeasuredDimension(width, height);
    }

    // Only the items inside the visible width are children, so getChildAt(0) is the first one shown.
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        removeAllViewsInLayout();
        int max = Math.max(0, itemLeft[itemLeft.length - 1] - getWidth());
        scrollOffset = Math.max(0, Math.min(scrollOffset, max));
        firstVisible = 0;
        boolean found = false;
        for (int i = 0; i < itemViews.size(); i++) {
            int left = itemLeft[i] - scrollOffset;
            int right = itemLeft[i + 1] - scrollOffset;
            if (right <= 0 || left >= getWidth()) {
                continue;
            }
            if (!found) {
                firstVisible = i;
                found = true;
            }
            View view = itemViews.get(i);
            addViewInLayout(view, -1, view.getLayoutParams(), true);
            // Items sit edge to edge with no divider, while the library class draws a divider
            // between items when one is set.
            view.layout(left, 0, right, view.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return Math.abs(event.getX() - downX) > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Only states 1 and 0 are ever reported: there is no fling, so the list stops
                    // when the finger lifts, while the library flings and reports state 2.
                    reportScrollStateChange(1);
                }
                if (dragging) {
                    scrollTo(scrollOffset + (int) (lastX - event.getX()));
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    reportScrollStateChange(0);
                } else {
                    clickAt(event.getX());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    reportScrollStateChange(0);
                }
                return true;
            default:
                return true;
        }
    }

    private void clickAt(float x) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight()) {
                int position = firstVisible + i;
                // A tap only performs the item click; long presses and choice modes are not
                // handled, unlike in the library class.
                performItemClick(child, position, adapter.getItemId(position));
                return;
            }
        }
    }
}
