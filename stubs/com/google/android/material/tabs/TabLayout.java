// Stand-in for com.google.android.material.tabs.TabLayout: a row of clickable tab views; selecting a tab tells the listeners. app:tabMode="scrollable" lays tabs out at their natural width in a strip that scrolls horizontally (fixed mode: equal widths).
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * The library's TabLayout is a HorizontalScrollView and draws a selection indicator; this stub is
 * a LinearLayout that scrolls by hand, draws no indicator and does not fling after a drag.
 */
public class TabLayout extends LinearLayout {
    public static final int GRAVITY_FILL = 0;
    public static final int GRAVITY_CENTER = 1;
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    public final ArrayList<Tab> tabs = new ArrayList<>();
    public final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    private Tab mSelected;
    private OnTabSelectedListener mSetListener;
    private int mTabGravity = GRAVITY_FILL;
    private int mMode = MODE_FIXED;
    private int mStripWidth;
    private float mLastX;
    private boolean mDragging, mScrollToSelected;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                // Only tabMode is read from XML here; the library also reads tabGravity and its
                // other tab attributes from the layout, which this stub ignores.
                if ("tabMode".equals(attrs.getAttributeName(i))) mMode = attrs.getAttributeIntValue(i, MODE_FIXED);
            }
        }
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.standinParent = this;
        tab.standinView = new TabView(getContext(), tab);
        return tab;
    }

    public void addTab(Tab tab) {
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        standinAddTab(tab, tabs.size(), setSelected);
    }

    private void standinAddTab(Tab t, int position, boolean setSelected) {
        t.standinParent = this;
        tabs.add(position, t);
        for (int i = 0; i < tabs.size(); i++) tabs.get(i).position = i;
        LayoutParams lp = standinFill()
                ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        addView(t.standinView, position, lp);
        if (setSelected) t.select();
    }

    public void removeAllTabs() {
        for (Tab tab : tabs) removeView(tab.standinView);
        tabs.clear();
        mSelected = null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    private Tab standinTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    private int standinSelectedPosition() {
        return mSelected == null ? -1 : mSelected.position;
    }

    public void setTabGravity(int gravity) {
        mTabGravity = gravity;
        for (Tab tab : tabs) {
            LayoutParams lp = (LayoutParams) tab.standinView.getLayoutParams();
            lp.width = standinFill() ? 0 : LayoutParams.WRAP_CONTENT;
            lp.weight = standinFill() ? 1f : 0f;
        }
        setGravity(gravity == GRAVITY_CENTER && mMode != MODE_SCROLLABLE ? Gravity.CENTER_HORIZONTAL : Gravity.NO_GRAVITY);
        requestLayout();
    }

    /** Equal widths filling the row: fixed mode with GRAVITY_FILL (scrollable mode keeps natural widths, as the library does). */
    private boolean standinFill() {
        return mTabGravity == GRAVITY_FILL && mMode != MODE_SCROLLABLE;
    }

    // ---- scrollable mode: the tabs at their natural width, the strip wider than the view scrolls ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMode != MODE_SCROLLABLE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
        mStripWidth = getMeasuredWidth();
        setMeasuredDimension(resolveSize(mStripWidth, widthMeasureSpec), getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mScrollToSelected && mSelected != null) {
            View v = mSelected.standinView;
            scrollTo(v.getLeft() + v.getWidth() / 2 - getWidth() / 2, 0);
        } else {
            scrollTo(getScrollX(), 0);
        }
        mScrollToSelected = false;
    }

    @Override
    public void scrollTo(int x, int y) {
        int max = mMode == MODE_SCROLLABLE ? Math.max(0, mStripWidth - getWidth()) : 0;
        super.scrollTo(Math.max(0, Math.min(x, max)), y);
    }

    /** As the library's scrolling strip does: scrolls the least that brings a tab's rectangle into view. */
    @Override
    public boolean requestChildRectangleOnScreen(View child, android.graphics.Rect rect, boolean immediate) {
        if (mMode != MODE_SCROLLABLE) return false;
        int left = child.getLeft() + rect.left - getScrollX(), right = left + rect.width();
        int delta = left < 0 ? left : right > getWidth() ? Math.min(right - getWidth(), left) : 0;
        scrollBy(delta, 0);
        return delta != 0;
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return mMode == MODE_SCROLLABLE ? mStripWidth : super.computeHorizontalScrollRange();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mMode != MODE_SCROLLABLE) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastX = ev.getX();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - mLastX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            mDragging = true;
            mLastX = ev.getX();
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mMode != MODE_SCROLLABLE) return super.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) scrollBy((int) (mLastX - ev.getX()), 0);
        mLastX = ev.getX();
        return true;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!selectedListeners.contains(listener)) selectedListeners.add(listener);
    }

    public void clearOnTabSelectedListeners() {
        selectedListeners.clear();
        mSetListener = null;
    }

    /** Replaces the listener set by the previous call (deprecated real API). */
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        if (mSetListener != null) selectedListeners.remove(mSetListener);
        mSetListener = listener;
        if (listener != null) addOnTabSelectedListener(listener);
    }

    void selectTab(Tab t) {
        Tab old = mSelected;
        if (old == t) {
            if (old != null) for (int i = selectedListeners.size() - 1; i >= 0; i--) selectedListeners.get(i).onTabReselected(old);
            return;
        }
        mSelected = t;
        for (Tab each : tabs) each.standinView.standinUpdate(each == t);
        if (mMode == MODE_SCROLLABLE) {
            // the library scrolls the selected tab to the middle of the strip
            mScrollToSelected = true;
            requestLayout();
        }
        if (old != null) for (int i = selectedListeners.size() - 1; i >= 0; i--) selectedListeners.get(i).onTabUnselected(old);
        if (t != null) for (int i = selectedListeners.size() - 1; i >= 0; i--) selectedListeners.get(i).onTabSelected(t);
    }

    /** The view of one tab: its text, bold when selected; a click selects the tab. */
    static class TabView extends TextView {
        TabView(Context context, final Tab tab) {
            super(context);
            setGravity(Gravity.CENTER);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
            setClickable(true);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tab.select();
                }
            });
        }

        void standinUpdate(boolean selected) {
            setSelected(selected);
            // The library marks the selected tab with its selected text colour and the indicator,
            // not with a bold typeface as here.
            setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    /** TabLayout.Tab. */
    public static class Tab {
        public int position = -1;
        TabLayout standinParent;
        TabView standinView;

        public Tab setText(CharSequence text) {
            if (standinView != null) standinView.setText(text);
            return this;
        }

        public int getPosition() {
            return position;
        }

        void select() {
            if (standinParent != null) standinParent.selectTab(this);
        }
    }

    /** TabLayout.OnTabSelectedListener. */
    public interface OnTabSelectedListener {
        /**
         * In the library these three methods are abstract, so every listener must implement all of
         * them; here each has an empty default.
         */
        default void onTabSelected(Tab tab) {
        }

        default void onTabUnselected(Tab tab) {
        }

        default void onTabReselected(Tab tab) {
        }
    }

    /** TabLayout.TabLayoutOnPageChangeListener: selects the tab of the page the pager shows. */
    public static class TabLayoutOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private final TabLayout mTabLayout;

        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            mTabLayout = tabLayout;
        }

        @Override
        public void onPageSelected(int position) {
            Tab tab = mTabLayout.standinTabAt(position);
            if (tab != null && mTabLayout.standinSelectedPosition() != position) tab.select();
        }
    }
}
