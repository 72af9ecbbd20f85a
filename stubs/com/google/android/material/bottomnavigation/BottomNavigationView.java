// Stand-in for com.google.android.material.bottomnavigation.BottomNavigationView: a FrameLayout holding a BottomNavigationMenuView with one item view per item of the app:menu resource; selecting an item asks the listener and checks it.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

/**
 * No getMenu or reselection listener is offered, unlike Material's view.
 */
public class BottomNavigationView extends FrameLayout {
    private final Menu mMenu;
    private final BottomNavigationMenuView mMenuView;
    private OnNavigationItemSelectedListener mListener;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMenu = new PopupMenu(context, this).getMenu();
        mMenuView = new BottomNavigationMenuView(context);
        addView(mMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (56 * getResources().getDisplayMetrics().density)));
        int menuRes = 0;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("menu".equals(attrs.getAttributeName(i))) menuRes = attrs.getAttributeResourceValue(i, 0);
            }
        }
        // Only app:menu is read; tint, background and other styling attributes are ignored.
        if (menuRes != 0) standinInflateMenu(menuRes);
    }

    private void standinInflateMenu(int res) {
        new MenuInflater(getContext()).inflate(res, mMenu);
        mMenuView.removeAllViews();
        for (int i = 0; i < mMenu.size(); i++) {
            final MenuItem item = mMenu.getItem(i);
            item.setCheckable(true);
            item.setChecked(i == 0);
            BottomNavigationItemView view = new BottomNavigationItemView(getContext());
            view.standinBind(item);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    standinSelect(item);
                }
            });
            mMenuView.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        mListener = listener;
    }

    public void setSelectedItemId(int itemId) {
        MenuItem item = mMenu.findItem(itemId);
        if (item != null) standinSelect(item);
    }

    private void standinSelect(MenuItem item) {
        if (mListener != null && !mListener.onNavigationItemSelected(item)) return;
        for (int i = 0; i < mMenu.size(); i++) mMenu.getItem(i).setChecked(mMenu.getItem(i) == item);
        for (int i = 0; i < mMenuView.getChildCount(); i++) {
            BottomNavigationItemView view = (BottomNavigationItemView) mMenuView.getChildAt(i);
            view.standinBind(view.getItemData());
        }
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
