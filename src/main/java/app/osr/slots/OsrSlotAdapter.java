/*
 * Lists appointment time slots, each shown as "HH:MM To HH:MM", and tracks one selected row. A tap
 * goes through OsrSlotClickListener: it reports the bind-time position to the RemoveListener
 * callback, sets selectedPosition, and redraws. On the redraw only that row is bound as selected.
 * The schedules list is kept by reference, so the caller's changes show after a notify.
 */
package app.osr.slots;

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
import com.lorvarel.SunteckReality.model.OSR.AppointmentSlot.OsrSchedule;

import java.util.ArrayList;

public class OsrSlotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
	public RemoveListener callback;
	public ArrayList<OsrSchedule> schedules;
	/**
	 * -1 matches no row, so nothing is selected until the first tap.
	 */
	public int selectedPosition = -1;

	public OsrSlotAdapter(ArrayList<OsrSchedule> schedules, RemoveListener listener, Context context) {
		this.schedules = schedules;
		callback = listener;
		new SparseBooleanArray();
	}

	@Override
	public int getItemCount() {
		return schedules.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = TextHelper.inflateLayout(viewGroup, R.layout.osr_appointment_slot_child, viewGroup, false);
		return new OsrSlotViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		OsrSlotViewHolder osrSlotHolder = (OsrSlotViewHolder)holder;
		final OsrSchedule slot = schedules.get(position);
		osrSlotHolder.bindValues(slot);

		osrSlotHolder.slotLayout.setTag(position);
		// A new listener per bind captures this holder and the position it is bound to.
		osrSlotHolder.slotLayout.setOnClickListener(new OsrSlotClickListener(this, osrSlotHolder, position));
		// Selection is set on every bind, so a recycled holder drops a stale highlight.
		osrSlotHolder.slotLayout.setSelected(position == selectedPosition);
	}

	public class OsrSlotViewHolder extends RecyclerView.ViewHolder {
		public TextView timeText;
		public LinearLayout slotLayout;

		public OsrSlotViewHolder(View view) {
			super(view);
			this.timeText = view.findViewById(R.id.txtSlotTime);
			this.slotLayout = view.findViewById(R.id.linearLayoutSlot);
		}

		/**
		 * Pads any single-character value with a leading zero. For example, a start of 9 and 5
		 * with an end of 10 and 30 gives "09:05 To 10:30".
		 */
		public void bindValues(OsrSchedule schedule) {
			String startHour = schedule.getStartHour() + "";
			String startMinute = schedule.getStartMinute() + "";
			startHour = startHour.length() == 1 ? "0" + startHour : startHour;
			startMinute = startMinute.length() == 1 ? "0" + startMinute : startMinute;

			String start = TextHelper.concat3(startHour, ":", startMinute);

			String endHour = schedule.getEndHour() + "";
			String endMinute = schedule.getEndMinute() + "";
			endHour = endHour.length() == 1 ? "0" + endHour : endHour;
			endMinute = endMinute.length() == 1 ? "0" + endMinute : endMinute;

			String end = TextHelper.concat3(endHour, ":", endMinute);
			this.timeText.setText(start + " To " + end);
		}
	}
}
