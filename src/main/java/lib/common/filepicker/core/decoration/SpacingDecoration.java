/*
 * Gives every tile of a RecyclerView the same margin on all four sides, so two neighbouring tiles
 * end up with twice that margin between them.
 */
package lib.common.filepicker.core.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing around the tiles of the image grid.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

    public final int space;

    public SpacingDecoration(Context context) {
        // The 2 dp are converted to pixels by screen density, and the cast truncates: density 3.0
        // gives 6 px, density 1.5 gives 3 px.
        space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
