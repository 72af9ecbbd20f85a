/*
 * Opens the admin detail screen for one tapped row. The adapter supplies the context, the shared
 * appointment list and the fragment that starts the activity, and the row's appointment travels as
 * the "data" extra.
 */
package app.osr.appointment2;

import android.content.Intent;
import android.view.View;

import com.lorvarel.SunteckReality.Admin.Osr.activity.OsrAdminAppointmentDetailActivity;

public class AdminAppointmentClickListener implements View.OnClickListener {
    public final int position;

    public final AppointmentListFragment.AdminAppointmentAdapter adapter;

    public AdminAppointmentClickListener(AppointmentListFragment.AdminAppointmentAdapter adapter,int position) {
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View view) {
        Intent crmItemClickIntent = new Intent(adapter.context, OsrAdminAppointmentDetailActivity.class);
        // The list is read at tap time, so the extra holds whatever appointment sits at the bound
        // index when the row is tapped.
        crmItemClickIntent.putExtra("data", adapter.appointments.get(position));
        adapter.fragment.startActivity(crmItemClickIntent);
    }
}
