// Stand-in for com.google.android.material.tabs.TabLayout: a row of clickable tab views; selecting a tab tells the listeners (obfuscated a/b/c and real names). app:tabMode="scrollable" lays tabs out at their natural width in a strip that scrolls horizontally (fixed mode: equal widths). h() = newTab, a(tab[, selected]) = addTab, fields b_4 = tabs, F = selected listeners.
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

public class TabLayout extends LinearLayout {
    public static final int GRAVITY_FILL = 0;
    public static final int GRAVITY_CENTER = 1;
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    /** tabs */
    public final ArrayList<Tab> b_4 = new ArrayList<>();
    /** selectedListeners */
    public final ArrayList<d_2> F = new ArrayList<>();
    private Tab mSelected;
    private d_2 mSetListener;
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

    /** newTab() */
    public Tab h() {
        return newTab();
    }

    public void addTab(Tab tab) {
        addTab(tab, b_4.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        standinAddTab(tab, b_4.size(), setSelected);
    }

    private void standinAddTab(Tab t, int position, boolean setSelected) {
        t.standinParent = this;
        b_4.add(position, t);
        for (int i = 0; i < b_4.size(); i++) b_4.get(i).d = i;
        LayoutParams lp = standinFill()
                ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        addView(t.standinView, position, lp);
        if (setSelected) t.select();
    }

    /** addTab(Tab) */
    public void a(g_2 tab) {
        addTab((Tab) tab);
    }

    /** addTab(Tab, boolean setSelected) */
    public void a(g_2 tab, boolean setSelected) {
        addTab((Tab) tab, setSelected);
    }

    public void removeAllTabs() {
        for (Tab tab : b_4) removeView(tab.standinView);
        b_4.clear();
        mSelected = null;
    }

    public int getTabCount() {
        return b_4.size();
    }

    private Tab standinTabAt(int index) {
        return index < 0 || index >= b_4.size() ? null : b_4.get(index);
    }

    private int standinSelectedPosition() {
        return mSelected == null ? -1 : mSelected.d;
    }

    public void setTabGravity(int gravity) {
        mTabGravity = gravity;
        for (Tab tab : b_4) {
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

    public void addOnTabSelectedListener(d_2 listener) {
        if (!F.contains(listener)) F.add(listener);
    }

    public void clearOnTabSelectedListeners() {
        F.clear();
        mSetListener = null;
    }

    /** Replaces the listener set by the previous call (deprecated real API). */
    public void setOnTabSelectedListener(d_2 listener) {
        if (mSetListener != null) F.remove(mSetListener);
        mSetListener = listener;
        if (listener != null) addOnTabSelectedListener(listener);
    }

    /** Tells the listeners through the obfuscated a/b/c(g_2), which forward to the other names. */
    void selectTab(Tab t) {
        Tab old = mSelected;
        if (old == t) {
            if (old != null) for (int i = F.size() - 1; i >= 0; i--) F.get(i).a((g_2) old);
            return;
        }
        mSelected = t;
        for (Tab each : b_4) each.standinView.standinUpdate(each == t);
        if (mMode == MODE_SCROLLABLE) {
            // the library scrolls the selected tab to the middle of the strip
            mScrollToSelected = true;
            requestLayout();
        }
        if (old != null) for (int i = F.size() - 1; i >= 0; i--) F.get(i).b((g_2) old);
        if (t != null) for (int i = F.size() - 1; i >= 0; i--) F.get(i).c((g_2) t);
    }

    /** The view of one tab: its text, bold when selected; a click selects the tab. */
    static class TabView extends TextView {
        TabView(Context context, final g_2 tab) {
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
            setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    /** TabLayout.Tab (obfuscated name); field d = position, a(text) = setText. */
    public static class g_2 {
        /** position */
        public int d = -1;
        TabLayout standinParent;
        TabView standinView;

        /** setText(CharSequence) */
        public g_2 a(CharSequence text) {
            if (standinView != null) standinView.setText(text);
            return this;
        }

        void select() {
            if (standinParent != null) standinParent.selectTab((Tab) this);
        }
    }

    /** TabLayout.Tab (real name); every tab is one, so it passes as either name. */
    public static class Tab extends g_2 {
        public Tab setText(CharSequence text) {
            a(text);
            return this;
        }

        public int getPosition() {
            return d;
        }
    }

    /** TabLayout.OnTabSelectedListener (obfuscated): c = selected, b = unselected, a = reselected (the app switches pages in c); each forwards along to the real-named callbacks. */
    public interface d_2 {
        default void a(g_2 tab) {
            a((Tab) tab);
        }

        default void a(Tab tab) {
            onTabReselected(tab);
        }

        default void onTabSelected(Tab tab) {
            onTabSelected((g_2) tab);
        }

        default void onTabSelected(g_2 tab) {
        }

        default void b(g_2 tab) {
            b((Tab) tab);
        }

        default void b(Tab tab) {
            onTabUnselected(tab);
        }

        default void onTabUnselected(Tab tab) {
            onTabUnselected((g_2) tab);
        }

        default void onTabUnselected(g_2 tab) {
        }

        default void c(g_2 tab) {
            c((Tab) tab);
        }

        default void c(Tab tab) {
            onTabSelected(tab);
        }

        default void onTabReselected(Tab tab) {
            onTabReselected((g_2) tab);
        }

        default void onTabReselected(g_2 tab) {
        }
    }

    /** TabLayout.OnTabSelectedListener (real name). */
    public interface OnTabSelectedListener extends d_2 {
    }

    /** TabLayout.TabLayoutOnPageChangeListener (obfuscated): selects the tab of the page the pager shows. */
    public static class h_2 implements ViewPager.OnPageChangeListener {
        private final TabLayout mTabLayout;

        public h_2(TabLayout tabLayout) {
            mTabLayout = tabLayout;
        }

        @Override
        public void onPageSelected(int position) {
            Tab tab = mTabLayout.standinTabAt(position);
            if (tab != null && mTabLayout.standinSelectedPosition() != position) tab.select();
        }
    }

    /** TabLayout.TabLayoutOnPageChangeListener (real name). */
    public static class TabLayoutOnPageChangeListener extends h_2 {
        public TabLayoutOnPageChangeListener(TabLayout tabLayout) {
            super(tabLayout);
        }
    }
}
