// Stand-in for androidx.recyclerview.widget.ItemTouchUIUtilImpl (obfuscated name): a = INSTANCE, b = onDraw (moves the item view), a(View) = clearView.
package c.v.e;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class s {
    public static final s a = new s();

    /** clearView(View) */
    public void a(View view) {
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

    /** onDraw(Canvas, RecyclerView, View, dX, dY, actionState, isCurrentlyActive) */
    public void b(Canvas c, RecyclerView recyclerView, View view, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }
}
