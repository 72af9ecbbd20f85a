// Stand-in for com.google.android.material.bottomnavigation.BottomNavigationItemView: one item of the bottom bar (icon with id "icon", label), clickable; getItemData() is its menu item.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class BottomNavigationItemView extends FrameLayout {
    private final ImageView mIcon;
    private final TextView mLabel;
    private MenuItem mItem;
    private boolean mShifting;

    public BottomNavigationItemView(Context context) {
        this(context, null);
    }

    public BottomNavigationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mIcon = new ImageView(context);
        mIcon.setId(standinId(context, "icon"));
        LayoutParams iconLp = new LayoutParams((int) (24 * density), (int) (24 * density), Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        iconLp.topMargin = (int) (8 * density);
        addView(mIcon, iconLp);
        // One label only; Material's item view has separate small and large labels.
        mLabel = new TextView(context);
        mLabel.setId(standinId(context, "largeLabel"));
        mLabel.setTextSize(12);
        LayoutParams labelLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        labelLp.bottomMargin = (int) (6 * density);
        addView(mLabel, labelLp);
        setClickable(true);
    }

    private static int standinId(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : generateViewId();
    }

    void standinBind(MenuItem item) {
        mItem = item;
        mIcon.setImageDrawable(item.getIcon());
        mLabel.setText(item.getTitle());
        setVisibility(item.isVisible() ? VISIBLE : GONE);
        setChecked(item.isChecked());
    }

    public MenuItem getItemData() {
        return mItem;
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
        mIcon.setSelected(checked);
        // Bold marks the checked item here; Material instead swaps label sizes.
        mLabel.setTypeface(null, checked ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void setShifting(boolean shifting) {
        // Only stored; shifting layout is not applied, unlike Material.
        mShifting = shifting;
    }
}
