/*
 * Opens the complaint detail screen for one row of the helpdesk list and passes that complaint's
 * id as a string under complaint_id. The id is read from the adapter's list when the click
 * happens, so the stored position must still be in range then.
 */
package app.helpdesk.complaint;

import android.content.Intent;
import android.view.View;

import com.lorvarel.SunteckReality.ResidentUser.Helpdesk.activity.HelpDeskDetailViewActivity;

public class HelpDeskClickListener implements View.OnClickListener {
    public final HelpDeskFragment.HelpDeskAdapter holder;
    public final int position;

    public HelpDeskClickListener(HelpDeskFragment.HelpDeskAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(holder.context, HelpDeskDetailViewActivity.class);
        i.putExtra("complaint_id", String.valueOf(holder.complaints.get(position).getId()));
        holder.context.startActivity(i);
    }
}
