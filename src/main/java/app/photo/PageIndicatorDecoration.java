/*
 * Draws a row of dots over the bottom of a RecyclerView, one per adapter item, plus one
 * highlighted dot that slides as the first visible item scrolls. getItemOffsets reserves a bottom
 * band under each item. onDrawOver centres the row in that band, paints every dot in
 * inactiveColor, then paints the highlight in activeColor on top. The layout manager must be a
 * LinearLayoutManager, because onDrawOver casts to it.
 */
package app.photo;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PageIndicatorDecoration extends RecyclerView.ItemDecoration{


    public final int bottomOffset;
    /**
     * Read from system resources, so the dp sizes below follow the device's display density rather
     * than any particular context.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;
    public final float dotSize;
    public final float dotSpacing;
    public final float strokeWidth;
    public final Paint paint;
    public final Interpolator interpolator;
    public int activeColor = 0xFF00FF00;
    public int inactiveColor = 0x33000000;

    public PageIndicatorDecoration() {
        bottomOffset = (int)(16 * density);
        strokeWidth = 4 * density;
        dotSize = 4 * density;
        dotSpacing = 8 * density;
        interpolator = new AccelerateDecelerateInterpolator();

        paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        // The circles are stroked, not filled: a 4dp stroke centred on a 2dp radius reaches the
        // centre, so each dot shows as a solid disc of about 4dp radius.
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.set(0, 0, 0, 0);
        // Every item gets the same bottom band of bottomOffset (16dp), whatever its position.
        outRect.bottom = bottomOffset;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int itemCount = parent.getAdapter().getItemCount();

        // center horizontally, calculate width and subtract half from center
        float totalLength = dotSize * itemCount;
        // Math.max keeps the spacing at zero for an empty adapter. With density 1, three items and
        // a width of 300, 12 of dots plus 16 of spacing gives 28, so the row starts at 136.
        float paddingBetweenItems = Math.max(0, itemCount - 1) * dotSpacing;
        float indicatorTotalWidth = totalLength + paddingBetweenItems;
        float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;

        // center vertically in the allotted space
        float indicatorPosY = parent.getHeight() - bottomOffset / 2F;

        drawInactiveDots(c, indicatorStartX, indicatorPosY, itemCount);

        LinearLayoutManager layoutManager = (LinearLayoutManager)parent.getLayoutManager();
        int activePosition = layoutManager.findFirstVisibleItemPosition();
        // no visible item
        if (activePosition == -1) {
            return;
        }

        // The scroll fraction is how far the first visible item has moved out to the left. For
        // example, left -150 with width 300 gives 0.5, which the accelerate-decelerate curve also
        // maps to 0.5.
        View activeChild = layoutManager.findViewByPosition(activePosition);
        int left = activeChild.getLeft();
        int width = activeChild.getWidth();
        activeChild.getRight();

        // width of item indicator including padding
        float itemWidth = dotSize + dotSpacing;

        float highlightPosition = - 1.0f * left / width;
        highlightPosition = interpolator.getInterpolation(highlightPosition);
        drawHighlights(c, indicatorStartX, indicatorPosY, highlightPosition, activePosition, itemWidth);
    }

    private void drawInactiveDots(Canvas c, float indicatorStartX, float indicatorPosY, int itemCount) {
        // width of item indicator including padding
        final float itemWidth = dotSize + dotSpacing;

        // Each dot is centred at start, so the first centre is indicatorStartX and later ones step
        // by one dot plus one spacing (12 at density 1).
        float start = indicatorStartX;
        paint.setColor(inactiveColor);
        for (int i = 0; i < itemCount; i++) {
            // draw the line for every item
            c.drawCircle(start, indicatorPosY, dotSize / 2F, paint);
            start += itemWidth;
        }
    }

    private void drawHighlights(Canvas c, float indicatorStartX, float indicatorPosY,
                                float highlightPosition, int currentPosition, float itemWidth)
    {
        paint.setColor(activeColor);

        // width of item indicator including padding
        final float itemWidth1 = dotSize + dotSpacing;

        if (highlightPosition == 0f) {
            float highlightStart = indicatorStartX + itemWidth1 * currentPosition;
            c.drawCircle(highlightStart, indicatorPosY, dotSize / 2F, paint);
        } else {
            // The highlight moves from the active item's dot toward the next one by the scrolled
            // fraction of one dot-plus-spacing step. Continuing the example, position 0 with
            // fraction 0.5 puts it at 136 + 6 = 142.
            float highlightStart = indicatorStartX + itemWidth1 * currentPosition;
            // shift the highlight toward the next item by the scrolled fraction
            highlightStart += dotSpacing * highlightPosition + dotSize * highlightPosition;
            highlightPosition = highlightStart;
            c.drawCircle(highlightPosition, indicatorPosY, dotSize / 2F, paint);
        }
    }
}
