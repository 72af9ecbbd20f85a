/*
 * Opens AdminFacilityBookedDetailActivity for a tapped booking row. It reads the row position from
 * the view tag set in onBindViewHolder and passes that booking under the "data" extra.
 */
package facility.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvarel.SunteckReality.Admin.Facility.activity.AdminFacilityBookedDetailActivity;

public class AdminBookingClickListener implements View.OnClickListener{
    public final AdminBookingAdapter adapter;
    public AdminBookingClickListener(AdminBookingAdapter adapter){
        this.adapter =adapter;
    }
    @Override
    public void onClick(View v) {
        // The tag must be the Integer set at bind time; a missing tag makes the unboxing throw.
        int pos = (Integer) v.getTag();
        Intent i = new Intent(adapter.context, AdminFacilityBookedDetailActivity.class);
        i.putExtra("data",adapter.bookings.get(pos));
        adapter.context.startActivity(i);
    }
}
