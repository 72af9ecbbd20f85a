/*
 * A FrameLayout whose measured height is capped at the smaller of an optional XML dimension and a
 * fraction of the display height. The constructor reads both styled attributes once and fixes
 * maxHeight; onMeasure then rewrites each incoming height spec against that cap before FrameLayout
 * measures the children.
 */
package com.lorvarel.filepickerlibrary.AttachmentView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lorvarel.filepickerlibrary.R;

public class MaxHeightLayout extends FrameLayout {
    /**
     * Fraction of the display height, 0.6 unless mhl_HeightRatio is set.
     */
    public float heightRatio = 0.6f;
    /**
     * Starts as the mhl_HeightDimen value in pixels, or 0 when unset, and after construction holds
     * the final cap.
     */
    public float maxHeight = 0;

    public MaxHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightLayout);

        // Loops only over attributes actually present in XML, so unset ones keep the field
        // defaults.
        final int N = a.getIndexCount();
        for (int i = 0; i < N; ++i) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.MaxHeightLayout_mhl_HeightRatio) {
                heightRatio = a.getFloat(attr, 0.6f);
            } else if (attr == R.styleable.MaxHeightLayout_mhl_HeightDimen) {
                maxHeight = a.getDimension(attr, 0);
            }
        }
        a.recycle();

        // Cap the height at the given ratio of the screen height
        if (maxHeight <= 0) {
            // With no dimension, a ratio of 0.6 on a 1920-pixel display gives a 1152-pixel cap.
            maxHeight = heightRatio * (
                    (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getHeight();
        } else {
            // Against that 1152, a dimension of 800 pixels stays 800, while 1500 drops to 1152.
            maxHeight = Math.min( maxHeight,
                    heightRatio * (
                            (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE))
                            .getDefaultDisplay().getHeight()
            );
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY and AT_MOST clamp the requested size to maxHeight and keep the mode. An
        // UNSPECIFIED spec becomes AT_MOST with maxHeight as its size.
        if (heightMode == MeasureSpec.EXACTLY && heightSize > maxHeight) {
            // The mode stays EXACTLY, so the layout is forced to exactly maxHeight; the cast drops
            // any fraction.
            heightSize = (int)maxHeight;
        }
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            heightSize = (int)maxHeight;
            heightMode = MeasureSpec.AT_MOST;
        }
        if (heightMode == MeasureSpec.AT_MOST && heightSize > maxHeight) {
            heightSize = (int)maxHeight;
        }

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
