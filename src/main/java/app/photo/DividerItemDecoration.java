/*
 * Draws the theme's list divider after each RecyclerView child: below it in vertical mode, or to
 * its right in horizontal mode. getItemOffsets reserves room for the divider's intrinsic size
 * beside every item, and onDraw paints the divider into that room before the children are drawn
 * over it. The orientation is fixed at construction and chooses both the offset and the drawing
 * path.
 */
package app.photo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Resolving android.R.attr.listDivider against the context's theme gives the one drawable used
     * for every divider.
     */
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    public Drawable divider;
    public int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        // The TypedArray is recycled right after the drawable is read, because it must not be
        // touched after recycle.
        styledAttributes.recycle();
        // Only LinearLayout.VERTICAL or HORIZONTAL is accepted; any other value fails at once with
        // IllegalArgumentException.
        if(orientation == LinearLayout.VERTICAL
                || orientation == LinearLayout.HORIZONTAL){
            this.orientation = orientation;
        }
        else{
            throw new IllegalArgumentException("invalid orientation");
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        if(orientation == LinearLayout.VERTICAL){
            // Only the bottom edge (vertical) or the right edge (horizontal) gets space, equal to
            // the divider's intrinsic height or width.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }
        else{
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if(orientation == LinearLayout.VERTICAL){
            drawVertical(c, parent);
        }
        else{
            drawHorizontal(c, parent);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView recyclerView){
        int top = recyclerView.getPaddingTop();
        int bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();

        // Only the attached children are visited, so dividers are drawn for laid-out items. Each
        // divider spans the padded height and starts right after the child's right margin.
        for (int i = 0; i < recyclerView.getChildCount(); ++i) {
            View child = recyclerView.getChildAt(i);
            // These casts need RecyclerView.LayoutParams params to be MarginLayoutParams, which the
            // assignment requires.
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getRight() +  params.rightMargin;
            int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent){
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0; i < parent.getChildCount(); ++i) {
            View child = parent.getChildAt(i);
            ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: a child bottom of 200, a bottom margin of 8 and a divider height of 2 give
            // bounds from 208 to 210 across the padded width.
            int top = child.getBottom() + marginLayoutParams.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

}
