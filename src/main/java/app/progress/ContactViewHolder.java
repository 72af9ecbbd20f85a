/*
 * Row holder that forwards clicks, long clicks and checkbox changes alike to its RemoveListener,
 * passing the view that fired and the row's current adapter position; the listener tells them
 * apart by view id.
 */
package app.progress;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.callbacks.RemoveListener;

public class ContactViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener,
        CompoundButton.OnCheckedChangeListener {

    public RemoveListener listener;

    public ContactViewHolder(View view, RemoveListener onItemClickListener) {
        super(view);
        this.listener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is no longer bound
        // to an adapter item, and that value is passed on unchecked.
        listener.onRemove(v, getAdapterPosition());
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long click, so no ordinary click follows it.
        listener.onRemove(v, getAdapterPosition());
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton cb, boolean checked) {
        listener.onRemove(cb, getAdapterPosition());
    }
}
