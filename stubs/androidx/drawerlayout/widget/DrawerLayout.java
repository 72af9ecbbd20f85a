// Stand-in for androidx.drawerlayout.widget.DrawerLayout: a FrameLayout whose children with a start/end layout_gravity are drawers, shown when open and gone when closed; a touch outside an open drawer closes it.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class DrawerLayout extends FrameLayout {
    private final ArrayList<View> mOpen = new ArrayList<>();

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int standinEdge(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        int gravity = lp instanceof FrameLayout.LayoutParams ? ((FrameLayout.LayoutParams) lp).gravity : Gravity.NO_GRAVITY;
        if (gravity == -1) return 0;
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean standinIsDrawer(View child) {
        int edge = standinEdge(child);
        return edge == Gravity.LEFT || edge == Gravity.RIGHT;
    }

    private View standinFindDrawer(int gravity) {
        int edge = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (standinIsDrawer(child) && standinEdge(child) == edge) return child;
        }
        return null;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (standinIsDrawer(child) && !mOpen.contains(child)) child.setVisibility(View.GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && !mOpen.isEmpty()) {
            View drawer = mOpen.get(mOpen.size() - 1);
            int x = (int) ev.getX(), y = (int) ev.getY();
            if (x < drawer.getLeft() || x >= drawer.getRight() || y < drawer.getTop() || y >= drawer.getBottom()) {
                closeDrawers(false);
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * A gravity with no matching drawer is silently ignored here and in closeDrawer, where
     * androidx throws IllegalArgumentException; the drawer shows at once, with no slide or scrim.
     */
    public void openDrawer(int gravity) {
        View drawer = standinFindDrawer(gravity);
        if (drawer == null || mOpen.contains(drawer)) return;
        mOpen.add(drawer);
        drawer.setVisibility(View.VISIBLE);
        drawer.bringToFront();
    }

    public void closeDrawer(int gravity) {
        View drawer = standinFindDrawer(gravity);
        if (drawer != null && mOpen.remove(drawer)) drawer.setVisibility(View.GONE);
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = standinFindDrawer(gravity);
        return drawer != null && mOpen.contains(drawer);
    }

    /**
     * With peekingOnly true nothing closes, whereas androidx closes the drawers that are peeking.
     */
    public void closeDrawers(boolean peekingOnly) {
        if (peekingOnly) return;
        for (View drawer : mOpen) drawer.setVisibility(View.GONE);
        mOpen.clear();
    }
}
