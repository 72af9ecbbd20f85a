/*
 * Handles a tap on one slot row. It tells the adapter's callback which position was tapped, then
 * records the holder's current adapter position as the selection and redraws every row.
 */
package app.osr.slots;

import android.view.View;

public class OsrSlotClickListener implements View.OnClickListener {
	private final OsrSlotAdapter adapter;
	public final OsrSlotAdapter.OsrSlotViewHolder holder;
	public final int position;

	public OsrSlotClickListener(OsrSlotAdapter adapter, OsrSlotAdapter.OsrSlotViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The callback gets the position captured at bind time, while selectedPosition takes
		// holder.getAdapterPosition().
		this.adapter.callback.onRemove(v, this.position);
		// getAdapterPosition() returns RecyclerView.NO_POSITION (-1) when the holder is not bound
		// to an item, and then no row is selected.
		this.adapter.selectedPosition = holder.getAdapterPosition();
		// A full refresh rebinds every row, so the previously selected row loses its highlight.
		adapter.notifyDataSetChanged();
	}
}
