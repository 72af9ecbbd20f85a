// Stand-in for com.google.android.material.navigation.NavigationView: a FrameLayout showing app:headerLayout and one clickable row per item of the app:menu resource (a framework Menu); a click reports the item to the listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows show titles only, with no icons, unlike Material's navigation rows.
 */
public class NavigationView extends FrameLayout {
    private final Menu mMenu;
    private final LinearLayout mList;
    private final ArrayList<View> mHeaders = new ArrayList<>();
    private final ArrayList<TextView> mRows = new ArrayList<>();
    private final ArrayList<MenuItem> mRowItems = new ArrayList<>();
    private OnNavigationItemSelectedListener mListener;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) setBackgroundColor(0xFFFFFFFF);
        mMenu = new PopupMenu(context, this).getMenu();
        ScrollView scroll = new ScrollView(context);
        mList = new LinearLayout(context);
        mList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(mList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int menuRes = 0, headerRes = 0;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("menu".equals(attrs.getAttributeName(i))) menuRes = attrs.getAttributeResourceValue(i, 0);
                else if ("headerLayout".equals(attrs.getAttributeName(i))) headerRes = attrs.getAttributeResourceValue(i, 0);
            }
        }
        if (headerRes != 0) standinInflateHeader(headerRes);
        if (menuRes != 0) standinInflateMenu(menuRes);
    }

    /**
     * Headers come only from the headerLayout attribute; Material also offers inflateHeaderView,
     * addHeaderView and getHeaderView.
     */
    private View standinInflateHeader(int res) {
        View header = LayoutInflater.from(getContext()).inflate(res, mList, false);
        mList.addView(header, mHeaders.size());
        mHeaders.add(header);
        return header;
    }

    private void standinInflateMenu(int res) {
        new MenuInflater(getContext()).inflate(res, mMenu);
        standinBuildRows();
    }

    /**
     * Items added through this menu after inflation get no row, since rows are built once;
     * Material's view shows them.
     */
    public Menu getMenu() {
        return mMenu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        mListener = listener;
    }

    private void standinBuildRows() {
        for (TextView row : mRows) mList.removeView(row);
        mRows.clear();
        mRowItems.clear();
        standinAddRows(mMenu, false);
        standinSyncRows();
    }

    private void standinAddRows(Menu menu, boolean sub) {
        Context context = getContext();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            TextView row = new TextView(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad / 2 + pad / 4, pad, pad / 2 + pad / 4);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.hasSubMenu() ? 14 : 16);
            row.setTextColor(0xDE000000);
            if (!item.hasSubMenu()) {
                row.setClickable(true);
                row.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener's return value is ignored and the item is not checked;
                        // Material checks a checkable item when the listener returns true.
                        if (mListener != null) mListener.onNavigationItemSelected(item);
                    }
                });
            }
            mList.addView(row);
            mRows.add(row);
            mRowItems.add(item);
            if (item.hasSubMenu()) standinAddRows(item.getSubMenu(), true);
        }
    }

    /** Brings the rows in line with the menu items (title, visibility) before each measure. */
    private void standinSyncRows() {
        for (int i = 0; i < mRows.size(); i++) {
            MenuItem item = mRowItems.get(i);
            TextView row = mRows.get(i);
            row.setText(item.getTitle());
            row.setVisibility(item.isVisible() ? VISIBLE : GONE);
            row.setEnabled(item.isEnabled());
            // Rows have no state-list colours, so a checked item shows no highlight, unlike
            // Material.
            row.setSelected(item.isChecked());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        standinSyncRows();
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            int max = (int) (280 * getResources().getDisplayMetrics().density);
            int size = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? max : Math.min(max, MeasureSpec.getSize(widthMeasureSpec));
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
