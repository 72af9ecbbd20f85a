/*
 * Shows facility bookings in a RecyclerView, one facility_list_child row per booking.
 * onCreateViewHolder inflates the row, and BookingViewHolder looks up its views once.
 * onBindViewHolder fills them from the booking at that position and tags the row layout with the
 * position. The bookings list, context and role are public fields that BookingClickListener reads
 * at click time. The constructor stores the caller's list reference, so changes the caller makes
 * to it show up here.
 */
package app.facility.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.photo.AppUtils;
import app.util.TextHelper;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.facility.Facilitylist.FacilityBooking;

import java.util.ArrayList;

public class FacilityBookingAdapter  extends RecyclerView.Adapter {
    public ArrayList<FacilityBooking> bookings;
    public Context context;
    /**
     * Compared against "user_role" by BookingClickListener to choose between the resident and
     * admin detail screens.
     */
    public String userRole;

    public FacilityBookingAdapter(Context context, String userRole, ArrayList<FacilityBooking> bookings) {
        this.bookings = bookings;
        this.context = context;
        this.userRole = userRole;
    }

    @Override
    public int getItemCount() {
        return this.bookings.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final BookingViewHolder bookingViewHolder = (BookingViewHolder) holder;
        // Each value is appended to a TextHelper builder and turned back into a String before it
        // is set. The id goes through String.valueOf, so an id of 42 shows as "42".
        bookingViewHolder.facilityId.setText(TextHelper.newBuilderFrom("").append(String.valueOf(bookings.get(position).getId())).toString());
        bookingViewHolder.title.setText(TextHelper.newBuilderFrom("").append(bookings.get(position).getFacilityName()).toString());
        bookingViewHolder.createdAt.setText(TextHelper.newBuilderFrom("").append(AppUtils.formatShortDate(bookings.get(position).getStartdate())).toString());
        // Shows the rupees_symbol resource, a space, then the full amount, so an amount of 500
        // reads as the symbol followed by " 500".
        bookingViewHolder.amount.setText(String.format("%s %s", context.getResources().getString(R.string.rupees_symbol), bookings.get(position).getAmountFull()));
        bookingViewHolder.scheduleSlot.setText(TextHelper.newBuilderFrom("").append(bookings.get(position).getShowSchedule()).toString());
        bookingViewHolder.status.setText(TextHelper.newBuilderFrom("").append(bookings.get(position).getCurrentStatus()).toString());

        // BookingClickListener reads this position tag to find the booking. A new listener object
        // is attached on every bind.
        bookingViewHolder.layout.setTag(position);
        bookingViewHolder.layout.setOnClickListener(new BookingClickListener(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.facility_list_child, parent, false);
        return new FacilityBookingAdapter.BookingViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // The item id equals the position, so ids shift whenever bookings are inserted or removed
        // ahead of a row.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type puts every position in its own type, so a recycled
        // holder is reused only for that same position.
        return position;
    }

    /**
     * Holds the row layout and six text views, looked up once per inflated row.
     */
    public class BookingViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout layout;
        public TextView facilityId, title, createdAt, amount, scheduleSlot, status;
        public BookingViewHolder(View view) {
            super(view);

            layout = view.findViewById(R.id.layoutMain);
            facilityId = view.findViewById(R.id.txtFacilityId);
            title = view.findViewById(R.id.txtFacilityTitle);
            createdAt = view.findViewById(R.id.txtFacilityCreatedAt);
            amount = view.findViewById(R.id.txtFacilityAmount);
            scheduleSlot = view.findViewById(R.id.txtFacilityScheduleSlot);
            status = view.findViewById(R.id.txtFacilityStatus);
        }
    }
}
