// Stand-in for androidx.recyclerview.widget.ItemTouchHelper: the real name of c.v.e.o; SimpleCallback forwards the obfuscated callbacks of o.g_2 to the real-named ones.
package androidx.recyclerview.widget;

import android.graphics.Canvas;

public class ItemTouchHelper extends c.v.e.o {
    public ItemTouchHelper(c.v.e.o.g_2 callback) {
        super(callback);
    }

    public static abstract class SimpleCallback extends c.v.e.o.g_2 {
        public SimpleCallback(int dragDirs, int swipeDirs) {
            super(dragDirs, swipeDirs);
        }

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.f(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public boolean h(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return viewHolder instanceof RecyclerView.ViewHolder && target instanceof RecyclerView.ViewHolder
                    && onMove(recyclerView, (RecyclerView.ViewHolder) viewHolder, (RecyclerView.ViewHolder) target);
        }

        @Override
        public void j(RecyclerView.ViewHolder viewHolder, int direction) {
            if (viewHolder instanceof RecyclerView.ViewHolder) onSwiped((RecyclerView.ViewHolder) viewHolder, direction);
        }

        @Override
        public void f(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            if (viewHolder instanceof RecyclerView.ViewHolder) onChildDraw(c, recyclerView, (RecyclerView.ViewHolder) viewHolder, dX, dY, actionState, isCurrentlyActive);
            else super.f(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
