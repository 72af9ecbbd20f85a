/*
 * Opens the pending complaint detail screen for one row of the list and sends that complaint's id
 * as a string under complaint_id, starting the activity through the adapter's fragment. The id is
 * looked up at click time, so position must still index the adapter's complaints list.
 */
package app.helpdesk.complaint;

import android.content.Intent;
import android.view.View;

import com.lorvarel.SunteckReality.Admin.HelpDesk.activity.PendingComplaintsDetailViewActivity;

public class PendingComplaintClickListener implements View.OnClickListener {
    public final HelpDeskFragment.ComplaintAdapter holder;
    public final int position;

    public PendingComplaintClickListener(HelpDeskFragment.ComplaintAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(holder.fragment.getActivity(), PendingComplaintsDetailViewActivity.class);
        i.putExtra("complaint_id", String.valueOf(holder.complaints.get(position).getId()));
        holder.fragment.startActivity(i);
    }
}
