/*
 * Opens a booking's detail screen when a row built by FacilityBookingAdapter is clicked. The
 * booking is found through the row position stored in the clicked view's tag. The adapter's role
 * string picks the screen, and both intents carry the booking, its lock-payment value and the
 * role.
 */
package app.facility.adapters;

import android.content.Intent;
import android.view.View;

import com.lorvarel.SunteckReality.Admin.Facility.activity.AdminFacilityBookedDetailActivity;
import com.lorvarel.SunteckReality.ResidentUser.Facility.activity.FacilityBookedDetailActivity;

public class BookingClickListener implements View.OnClickListener {
    public final FacilityBookingAdapter adapter;

    public BookingClickListener(FacilityBookingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag is the position that onBindViewHolder boxed as an Integer, and unboxing it
        // throws if the view has no tag.
        int position = (int) v.getTag();
        // Only the exact string "user_role" opens the resident screen. Any other role, including
        // an empty one, opens the admin screen, and a null role throws here.
        if(adapter.userRole.equals("user_role")){
            Intent intent = new Intent(adapter.context, FacilityBookedDetailActivity.class);
            intent.putExtra("data", adapter.bookings.get(position));
            intent.putExtra("data_lock_payment", adapter.bookings.get(position).getLockPayment());
            intent.putExtra("from", adapter.userRole);
            adapter.context.startActivity(intent);
        }else {
            Intent intent = new Intent(adapter.context, AdminFacilityBookedDetailActivity.class);
            intent.putExtra("data", adapter.bookings.get(position));
            intent.putExtra("data_lock_payment", adapter.bookings.get(position).getLockPayment());
            intent.putExtra("from", adapter.userRole);
            adapter.context.startActivity(intent);
        }
    }
}
