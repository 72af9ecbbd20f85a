// Stand-in for androidx.recyclerview.widget.ItemTouchUIUtilImpl: onDraw moves the item view, clearView puts it back.
package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.view.View;

public class ItemTouchUIUtilImpl {
    public static final ItemTouchUIUtilImpl INSTANCE = new ItemTouchUIUtilImpl();

    public void clearView(View view) {
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

    public void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }
}
