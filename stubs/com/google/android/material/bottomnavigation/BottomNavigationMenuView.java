// Stand-in for com.google.android.material.bottomnavigation.BottomNavigationMenuView: the row of BottomNavigationItemViews (child 0 of BottomNavigationView).
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

public class BottomNavigationMenuView extends LinearLayout {
    /** read and cleared by reflection in the app, as on the real class */
    private boolean mShiftingMode = true;

    public BottomNavigationMenuView(Context context) {
        this(context, null);
    }

    public BottomNavigationMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }
}
