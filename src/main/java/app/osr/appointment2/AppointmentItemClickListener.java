/*
 * Opens the appointment detail screen when a list row is tapped, passing that row's appointment
 * from the adapter's list as the "data" extra and starting the activity from the adapter's
 * fragment.
 */
package app.osr.appointment2;

import android.content.Intent;
import android.view.View;

import com.lorvarel.SunteckReality.ResidentUser.Osr.activity.OsrAppointmentDetailActivity;

public class AppointmentItemClickListener implements View.OnClickListener {
    public final AppointmentListFragment.ResidentAppointmentAdapter holder;
    /**
     * Fixed when the listener is created; on click it indexes holder.appointments as that list
     * stands at that moment.
     */
    public final int position;

    public AppointmentItemClickListener(AppointmentListFragment.ResidentAppointmentAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.context, OsrAppointmentDetailActivity.class);
        intent.putExtra("data", holder.appointments.get(position));
        holder.fragment.startActivity(intent);
    }
}
