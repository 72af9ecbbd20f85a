// Stand-in for androidx.recyclerview.widget.ItemTouchHelper (obfuscated name): j(RecyclerView) attaches a touch listener that swipes an item sideways and reports it through the callback g_2.
package c.v.e;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class o {
    public static final int UP = 1;
    public static final int DOWN = 2;
    public static final int LEFT = 4;
    public static final int RIGHT = 8;
    public static final int START = 16;
    public static final int END = 32;
    public static final int ACTION_STATE_IDLE = 0;
    public static final int ACTION_STATE_SWIPE = 1;

    private final g_2 mCallback;
    private RecyclerView mRecyclerView;
    private final RecyclerView.OnItemTouchListener mListener = new SwipeListener();

    public o(g_2 callback) {
        mCallback = callback;
    }

    /** attachToRecyclerView(RecyclerView) */
    public void j(RecyclerView recyclerView) {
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
                    int allowed = mCallback.b(mCallback.standinSwipeDirs, rv.getLayoutDirection());
                    if (Math.abs(dx) > slop && Math.abs(dx) > Math.abs(dy) && (allowed & dir) != 0) {
                        mCallback.i(mHolder, ACTION_STATE_SWIPE);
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
                mCallback.f(mCanvas, rv, holder, mDx, 0f, ACTION_STATE_SWIPE, true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mHolder = null;
                mDx = e.getX() - mStartX;
                mCallback.i(null, ACTION_STATE_IDLE);
                boolean swiped = action == MotionEvent.ACTION_UP && Math.abs(mDx) > rv.getWidth() * 0.5f;
                if (swiped) mCallback.j(holder, mDx < 0 ? LEFT : RIGHT);
                mCallback.a(rv, holder);
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            if (disallowIntercept) mHolder = null;
        }
    }

    /** ItemTouchHelper.SimpleCallback (obfuscated): a = clearView, b = convertToAbsoluteDirection, f = onChildDraw, g = onChildDrawOver, h = onMove, i = onSelectedChanged, j = onSwiped. */
    public static abstract class g_2 {
        final int standinDragDirs;
        final int standinSwipeDirs;

        public g_2(int dragDirs, int swipeDirs) {
            standinDragDirs = dragDirs;
            standinSwipeDirs = swipeDirs;
        }

        /** clearView(RecyclerView, ViewHolder) */
        public void a(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            s.a.a(viewHolder.itemView);
        }

        /** convertToAbsoluteDirection(int flags, int layoutDirection) */
        public int b(int flags, int layoutDirection) {
            int abs = flags & ~(START | END);
            boolean rtl = layoutDirection == 1;
            if ((flags & START) != 0) abs |= rtl ? RIGHT : LEFT;
            if ((flags & END) != 0) abs |= rtl ? LEFT : RIGHT;
            return abs;
        }

        /** onChildDraw(...) */
        public void f(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            s.a.b(c, recyclerView, viewHolder.itemView, dX, dY, actionState, isCurrentlyActive);
        }

        /** onChildDrawOver(...) */
        public void g(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        }

        /** onMove(RecyclerView, ViewHolder, ViewHolder) */
        public abstract boolean h(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

        /** onSelectedChanged(ViewHolder, int) */
        public void i(RecyclerView.ViewHolder viewHolder, int actionState) {
        }

        /** onSwiped(ViewHolder, int) */
        public abstract void j(RecyclerView.ViewHolder viewHolder, int direction);
    }
}
