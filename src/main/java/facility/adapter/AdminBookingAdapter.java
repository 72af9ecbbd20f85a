/*
 * Shows facility bookings as rows in a RecyclerView. The adapter keeps the context and list it was
 * given, inflates one row layout per holder, and fills each row's text fields from the booking at
 * that position. Each row stores its position as a view tag and gets an AdminBookingClickListener.
 * The listener reads that tag back and indexes into the same list to open the detail screen, so
 * the list must not change order between binding and a tap.
 */
package facility.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.facility.Facilitylist.FacilityBooking;

import app.photo.AppUtils;
import app.util.TextHelper;

import java.util.ArrayList;

public class AdminBookingAdapter extends RecyclerView.Adapter{
    /**
     * The list is held by reference, not copied. The owning fragment appends to this same list and
     * then calls notifyDataSetChanged, and the click listener indexes into it by position.
     */
    public ArrayList<FacilityBooking> bookings;
    public Context context;

    public AdminBookingAdapter(Context context, ArrayList<FacilityBooking> bookings){
        this.bookings = bookings;
        this.context = context;

    }
    @Override
    public int getItemCount() {
        return bookings.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdminBookingViewHolder viewHolder = (AdminBookingViewHolder) holder;
        // Each text field is passed through TextHelper.newBuilderFrom("").append(...), which turns
        // the getter's value into a String before setText.
        viewHolder.facilityIdView.setText(TextHelper.newBuilderFrom("").append(bookings.get(position).getId()).toString());
        viewHolder.facilityTitleView.setText(TextHelper.newBuilderFrom("").append(bookings.get(position).getFacilityName()).toString());
        viewHolder.createdAtView.setText(TextHelper.newBuilderFrom("").append(AppUtils.formatShortDate(bookings.get(position).getStartdate())).toString());

        // The amount is the rupee symbol from resources, a space, then getAmountFull. For example,
        // an amount of "500" shows as the symbol followed by " 500".
        viewHolder.amountView.setText(context.getResources().getString(R.string.rupees_symbol)+" "+bookings.get(position).getAmountFull());
        viewHolder.scheduleView.setText(TextHelper.newBuilderFrom("").append(bookings.get(position).getShowSchedule()).toString());
        viewHolder.statusView.setText(TextHelper.newBuilderFrom("").append(bookings.get(position).getCurrentStatus()).toString());
        viewHolder.paymentStatusView.setText(TextHelper.newBuilderFrom("").append(bookings.get(position).getPaymentStatus()).toString());
        // The placer and flat number are joined by " / ", so placer "A" and flat "101" show as "A
        // / 101".
        viewHolder.createdByView.setText(bookings.get(position).getPlacedBy()+" / "+bookings.get(position).getFlatNumber());

        // AdminBookingClickListener reads this position tag to find the booking. A new listener is
        // attached on every bind, so a rebound row always points at its current position.
        viewHolder.layoutMain.setTag(position);
        viewHolder.layoutMain.setOnClickListener(new AdminBookingClickListener(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.admin_facility_list_child, parent,false);
        return new AdminBookingViewHolder(v);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id stays tied to a booking only while the list is not
        // reordered or trimmed.
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives every row its own type. onCreateViewHolder
        // then runs for each position, and holders are not reused across different positions.
        return position;
    }

    /**
     * Looks up the row's views once when the holder is created, so binding only has to set text.
     */
    public class AdminBookingViewHolder extends RecyclerView.ViewHolder{
        public TextView facilityIdView,facilityTitleView,createdAtView,amountView,scheduleView,statusView,paymentStatusView,createdByView;
        public LinearLayout layoutMain;
        public AdminBookingViewHolder(View itemView) {
            super(itemView);
            layoutMain = (LinearLayout)itemView.findViewById(R.id.layoutMain);
            facilityIdView = (TextView) itemView.findViewById(R.id.txtFacilityId);
            facilityTitleView = (TextView) itemView.findViewById(R.id.txtFacilityTitle);
            createdAtView = (TextView) itemView.findViewById(R.id.txtFacilityCreatedAt);
            amountView = (TextView) itemView.findViewById(R.id.txtFacilityAmount);
            scheduleView = (TextView) itemView.findViewById(R.id.txtFacilityScheduleSlot);
            statusView = (TextView) itemView.findViewById(R.id.txtFacilityStatus);
            paymentStatusView = (TextView) itemView.findViewById(R.id.txtPaymentStatus);
            createdByView = (TextView) itemView.findViewById(R.id.txtCreatedBy);
        }
    }
}
