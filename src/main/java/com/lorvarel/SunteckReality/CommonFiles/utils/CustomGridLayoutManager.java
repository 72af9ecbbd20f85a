/*
 * A LinearLayoutManager whose scrolling can be switched off at runtime through a public flag.
 */
package com.lorvarel.SunteckReality.CommonFiles.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomGridLayoutManager extends LinearLayoutManager {

    /**
     * When false, both canScroll checks return false; when true, the superclass decides by its
     * orientation.
     */
    public boolean scrollEnabled = true;

    public CustomGridLayoutManager(Context context) {
        super(0, true);
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }
}
