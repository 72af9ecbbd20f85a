/*
 * Handles swipe-to-delete for the member list shown in CreateFacilityActivity. During a swipe only
 * the row's foreground layer is drawn and translated. When the swipe completes, the member is
 * removed from the adapter's list and the activity refreshes its member list. A Snackbar then
 * offers UNDO through MemberUndoListener, which receives the removed member and its index. The
 * owner must be a CreateFacilityActivity, because onSwiped casts it.
 */
package app.facility.adapters;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.ItemTouchUIUtilImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.lorvarel.SunteckReality.ResidentUser.Facility.activity.CreateFacilityActivity;
import com.lorvarel.SunteckReality.model.facility.FacilitySetup.MemberData;

import app.resident.facility.ui.MemberUndoListener;

public class MemberSwipeCallback extends ItemTouchHelper.SimpleCallback {
    public SwipeOwner owner;

    public MemberSwipeCallback(int dragDirs, int swipeDirs, SwipeOwner owner) {
        super(dragDirs, swipeDirs);
        this.owner = owner;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returns true without changing the list, so any drag target is accepted but nothing is
        // reordered here.
        return true;
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (viewHolder != null) {
            final View foregroundView = ((MemberAdapter.MemberViewHolder) viewHolder).foreground;
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        final View foregroundView = ((MemberAdapter.MemberViewHolder) viewHolder).foreground;
        // Hands the foreground view, not the whole row, to the default ItemTouchHelper drawing, so
        // only that layer moves by dX and dY.
        ItemTouchUIUtilImpl.INSTANCE.onDraw(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        final View foregroundView = ((MemberAdapter.MemberViewHolder) holder).foreground;
        // Resets the foreground layer once the swipe or drag ends, so a recycled row starts back
        // in place.
        ItemTouchUIUtilImpl.INSTANCE.clearView(foregroundView);
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        final View foregroundView = ((MemberAdapter.MemberViewHolder) viewHolder).foreground;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // This cast throws ClassCastException unless the owner is a CreateFacilityActivity.
        CreateFacilityActivity activity = (CreateFacilityActivity) owner;
        // Remove the swiped member and offer to restore it
        if (viewHolder instanceof MemberAdapter.MemberViewHolder) {
            // The name, the member and the index are all read before the removal. Every
            // getAdapterPosition call here returns the same value because nothing has changed the
            // list yet.
            String name = activity.members.get(viewHolder.getAdapterPosition()).getName();
            MemberData deletedMember = activity.members.get(viewHolder.getAdapterPosition());
            int deletedIndex = viewHolder.getAdapterPosition();
            MemberAdapter adapter = activity.memberAdapter;
            int position = viewHolder.getAdapterPosition();
            adapter.members.remove(position);
            // Notifying one removed item at that position lets RecyclerView animate just that row
            // out.
            adapter.notifyItemRangeRemoved(position, 1);
            activity.refreshMemberList();
            // Anchored to the activity's content root, with the message reading "<name> removed
            // from Member List!".
            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), name + " removed from Member List!", Snackbar.LENGTH_LONG);
            // The undo listener receives the removed member and the index it had before removal.
            snackbar.setAction("UNDO", new MemberUndoListener(activity, deletedMember, deletedIndex));
            // yellow action text
            ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView().setTextColor(Color.YELLOW);
            snackbar.show();
        }
    }

    /**
     * Type the constructor accepts as owner, although onSwiped still casts it to
     * CreateFacilityActivity.
     */
    public interface SwipeOwner {
    }
}
