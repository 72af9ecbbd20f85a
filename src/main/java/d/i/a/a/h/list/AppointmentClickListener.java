/*
 * Click handler for one appointment row. When clicked, it opens OsrAdminAppointmentDetailActivity
 * for the appointment at its stored position, and it does this through the adapter's list, context
 * and owning fragment.
 */
package d.i.a.a.h.list;

import android.content.Intent;
import android.view.View;

import com.lorvarel.SunteckReality.Admin.Osr.activity.OsrAdminAppointmentDetailActivity;

public class AppointmentClickListener implements View.OnClickListener {
    public final OsrAppointmentsFragment.AppointmentAdapter adapter;
    public final int position;

    public AppointmentClickListener(OsrAppointmentsFragment.AppointmentAdapter adapters, int position) {
        this.adapter = adapters;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent mIntent = new Intent(adapter.context, OsrAdminAppointmentDetailActivity.class);
        // The list is read at click time, not at bind time. The id is sent as a string extra, and
        // "from" marks that the detail screen was opened from the admin list.
        mIntent.putExtra("osr_id", String.valueOf(adapter.appointments.get(position).getId()));
        mIntent.putExtra("from", "adminlist");
        adapter.fragment.startActivity(mIntent);
    }
}
