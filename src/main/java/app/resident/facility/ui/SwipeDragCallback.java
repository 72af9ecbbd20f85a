/*
 * Supplies drag and swipe direction flags to ItemTouchHelper through SimpleCallback. onMove
 * returns false and onSwiped does nothing, so neither drag nor swipe changes the list. Drawing is
 * left to the default.
 */
package app.resident.facility.ui;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.ResidentUser.Facility.activity.CreateFacilityActivity;

public class SwipeDragCallback extends ItemTouchHelper.SimpleCallback {
    public SwipeDragCallback(CreateFacilityActivity createFacilityActivity, int drag, int swipe) {
        super(drag, swipe);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning false reports the move as not done, so dragged items never change position.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder source, int direction) {

    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
