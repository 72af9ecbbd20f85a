/*
 * Shows time slots in a RecyclerView from one of two lists. When requestedSlots is non-null it is
 * shown and slots is ignored; otherwise slots is shown. Each bind sets the slot's getAmpm text and
 * attaches a click handler. The handler reports the bind position to the RemoveListener, stores
 * the holder's adapter position as selectedPosition and rebinds every row, so at most one row
 * shows as selected.
 */
package app.facility.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.callbacks.RemoveListener;
import app.util.TextHelper;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.facility.FacilitySlot.Slot;
import com.lorvarel.SunteckReality.model.facility.RequestedFacilitySlots.RequestableSlot;

import java.util.ArrayList;

public class SlotAdapter extends RecyclerView.Adapter {
    public ArrayList<RequestableSlot> requestedSlots;
    public ArrayList<Slot> slots;
    public RemoveListener slotListener;
    /**
     * -1 means no slot is selected. Otherwise it holds the adapter position of the last clicked
     * slot.
     */
    public int selectedPosition;

    public SlotAdapter(ArrayList<RequestableSlot> requestedSlots, ArrayList<Slot> slots, RemoveListener slotListener, Context context) {
        this.requestedSlots = requestedSlots;
        this.slots = slots;
        this.slotListener = slotListener;
        new SparseBooleanArray();
        selectedPosition = -1;
    }

    @Override
    public int getItemCount() {
        // When requestedSlots is null, slots must be non-null or this call throws.
        return requestedSlots != null ? requestedSlots.size() : slots.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SlotViewHolder slotViewHolder = (SlotViewHolder) holder;

        if (requestedSlots != null) {
            RequestableSlot requestedSlot = requestedSlots.get(position);
            slotViewHolder.bindSlot(requestedSlot, null, position);
        } else {
            Slot slot = slots.get(position);
            slotViewHolder.bindSlot(null, slot, position);
        }

        // The selected state is set on every bind because a recycled row keeps whatever state it
        // had before.
        slotViewHolder.slotLayout.setSelected(position == selectedPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = TextHelper.inflateLayout(parent, R.layout.osr_appointment_slot_child, parent, false);

        return new SlotViewHolder(view);
    }

    /**
     * View holder representing each item in the list
     */
    public class SlotViewHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public LinearLayout slotLayout;

        public SlotViewHolder(View viewItem) {
            super(viewItem);
            this.time = viewItem.findViewById(R.id.txtSlotTime);
            slotLayout = viewItem.findViewById(R.id.linearLayoutSlot);
        }



        /**
         * Bind slot data
         * <p>
         * A click on the slot reports it to the listener and marks it as the selected one
         */
        public void bindSlot(RequestableSlot requestedSlot, Slot slot, final int position) {
            if (requestedSlot != null) {
                time.setText(requestedSlot.getAmpm());
            } else {
                time.setText(slot.getAmpm());
            }

            // The row layout is tagged with its position, but the click handler below uses the
            // captured position instead of reading the tag.
            slotLayout.setTag(position);


            slotLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the position captured at bind time, while selectedPosition
                    // takes getAdapterPosition, and the two can differ if items moved since the
                    // bind.
                    slotListener.onRemove(v, position);
                    selectedPosition = getAdapterPosition();
                    // Rebinding every row clears the highlight on the old selection and sets it on
                    // the newly clicked slot.
                    SlotAdapter.this.notifyDataSetChanged();
                }
            });

        }
    }
}
