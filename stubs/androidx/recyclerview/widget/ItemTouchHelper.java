// Stand-in for androidx.recyclerview.widget.ItemTouchHelper: attachToRecyclerView attaches a touch listener that swipes an item sideways and reports it through the callback.
package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class ItemTouchHelper {
    public static final int UP = 1;
    public static final int DOWN = 2;
    public static final int LEFT = 4;
    public static final int RIGHT = 8;
    public static final int START = 16;
    public static final int END = 32;
    public static final int ACTION_STATE_IDLE = 0;
    public static final int ACTION_STATE_SWIPE = 1;

    private final SimpleCallback mCallback;
    private RecyclerView mRecyclerView;
    private final RecyclerView.OnItemTouchListener mListener = new SwipeListener();

    public ItemTouchHelper(SimpleCallback callback) {
        mCallback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView == recyclerView) return;
        if (mRecyclerView != null) mRecyclerView.removeOnItemTouchListener(mListener);
        mRecyclerView = recyclerView;
        if (recyclerView != null) recyclerView.addOnItemTouchListener(mListener);
    }

    private class SwipeListener implements RecyclerView.OnItemTouchListener {
        private float mStartX, mStartY, mDx;
        private RecyclerView.ViewHolder mHolder;
        private final Canvas mCanvas = new Canvas();

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mStartX = e.getX();
                    mStartY = e.getY();
                    mHolder = rv.getChildViewHolder(rv.findChildViewUnder(e.getX(), e.getY()));
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (mHolder == null) return false;
                    float dx = e.getX() - mStartX, dy = e.getY() - mStartY;
                    int slop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
                    int dir = dx < 0 ? LEFT : RIGHT;
                    int allowed = mCallback.convertToAbsoluteDirection(mCallback.standinSwipeDirs, rv.getLayoutDirection());
                    // Only sideways swipes start here and drags never do, so onMove and the stored
                    // drag directions go unused, unlike the library, which also starts drags.
                    if (Math.abs(dx) > slop && Math.abs(dx) > Math.abs(dy) && (allowed & dir) != 0) {
                        mCallback.onSelectedChanged(mHolder, ACTION_STATE_SWIPE);
                        return true;
                    }
                    return false;
                default:
                    mHolder = null;
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            RecyclerView.ViewHolder holder = mHolder;
            if (holder == null) return;
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE) {
                mDx = e.getX() - mStartX;
                // Only onChildDraw runs, on a Canvas with no bitmap; onChildDrawOver is never
                // called, unlike the library, which draws both while the RecyclerView draws.
                mCallback.onChildDraw(mCanvas, rv, holder, mDx, 0f, ACTION_STATE_SWIPE, true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mHolder = null;
                mDx = e.getX() - mStartX;
                mCallback.onSelectedChanged(null, ACTION_STATE_IDLE);
                // A fixed half-width threshold on release; the library consults getSwipeThreshold
                // and fling velocity, and animates the item off screen before onSwiped.
                boolean swiped = action == MotionEvent.ACTION_UP && Math.abs(mDx) > rv.getWidth() * 0.5f;
                if (swiped) mCallback.onSwiped(holder, mDx < 0 ? LEFT : RIGHT);
                mCallback.clearView(rv, holder);
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            if (disallowIntercept) mHolder = null;
        }
    }

    public static abstract class SimpleCallback {
        final int standinDragDirs;
        final int standinSwipeDirs;

        public SimpleCallback(int dragDirs, int swipeDirs) {
            standinDragDirs = dragDirs;
            standinSwipeDirs = swipeDirs;
        }

        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            ItemTouchUIUtilImpl.INSTANCE.clearView(viewHolder.itemView);
        }

        public int convertToAbsoluteDirection(int flags, int layoutDirection) {
            int abs = flags & ~(START | END);
            boolean rtl = layoutDirection == 1;
            if ((flags & START) != 0) abs |= rtl ? RIGHT : LEFT;
            if ((flags & END) != 0) abs |= rtl ? LEFT : RIGHT;
            return abs;
        }

        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            ItemTouchUIUtilImpl.INSTANCE.onDraw(c, recyclerView, viewHolder.itemView, dX, dY, actionState, isCurrentlyActive);
        }

        public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        }

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        }

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);
    }
}
