// Stand-in for com.hsalf.smilerating.SmileRating: five faces (Terrible..Great) drawn in a row; a tap selects one and reports smiley 0-4 (e_2) and rating 1-5 (f_2).
package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SmileRating extends View {
    /** OnSmileySelectionListener: a(smiley, reselected) = onSmileySelected, smiley 0 (terrible) to 4 (great). */
    public interface e_2 {
        void a(int smiley, boolean reselected);
    }

    /** OnRatingSelectedListener: a(level, reselected) = onRatingSelected, level 1 to 5. */
    public interface f_2 {
        void a(int level, boolean reselected);
    }

    private static final String[] NAMES = {"Terrible", "Bad", "Okay", "Good", "Great"};

    private final Paint facePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint featurePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textSelectedColor = Color.BLACK;
    private int textNonSelectedColor = Color.GRAY;
    private int selected = -1;
    private e_2 smileySelectionListener;
    private f_2 ratingSelectedListener;

    public SmileRating(Context context) {
        this(context, null);
    }

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        featurePaint.setColor(Color.DKGRAY);
        featurePaint.setStyle(Paint.Style.STROKE);
        featurePaint.setStrokeWidth(dp(2));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(12));
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setOnSmileySelectionListener(e_2 listener) {
        this.smileySelectionListener = listener;
    }

    public void setOnRatingSelectedListener(f_2 listener) {
        this.ratingSelectedListener = listener;
    }

    public void setTextSelectedColor(int color) {
        this.textSelectedColor = color;
        invalidate();
    }

    public void setTextNonSelectedColor(int color) {
        this.textNonSelectedColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) dp(300), widthMeasureSpec);
        int height = resolveSize((int) dp(84), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 5f;
        float radius = Math.min(cell, getHeight() - dp(24)) / 2f - dp(4);
        float cy = radius + dp(4);
        for (int i = 0; i < 5; i++) {
            float cx = cell * i + cell / 2f;
            facePaint.setColor(i == selected ? Color.rgb(255, 200, 40) : Color.LTGRAY);
            canvas.drawCircle(cx, cy, radius, facePaint);
            canvas.drawCircle(cx - radius / 3f, cy - radius / 4f, dp(1.5f), featurePaint);
            canvas.drawCircle(cx + radius / 3f, cy - radius / 4f, dp(1.5f), featurePaint);
            // The mouth bends from a frown (0) to a smile (4).
            float bend = (i - 2) * radius / 8f;
            canvas.drawLine(cx - radius / 2f, cy + radius / 3f, cx, cy + radius / 3f + bend, featurePaint);
            canvas.drawLine(cx, cy + radius / 3f + bend, cx + radius / 2f, cy + radius / 3f, featurePaint);
            textPaint.setColor(i == selected ? textSelectedColor : textNonSelectedColor);
            canvas.drawText(NAMES[i], cx, getHeight() - dp(4), textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            // Only a tap is handled here, picking the face by which fifth of the width was
            // touched; the library also lets the user slide across the faces and animates the
            // change.
            int smiley = Math.max(0, Math.min(4, (int) (event.getX() * 5 / getWidth())));
            boolean reselected = smiley == selected;
            selected = smiley;
            invalidate();
            if (smileySelectionListener != null) {
                smileySelectionListener.a(smiley, reselected);
            }
            if (ratingSelectedListener != null) {
                ratingSelectedListener.a(smiley + 1, reselected);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
