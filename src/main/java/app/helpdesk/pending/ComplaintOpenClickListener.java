/*
 * Opens the detail screen for one pending complaint and passes its id as the string extra
 * complaint_id. The position is fixed when the listener is built, so it indexes the fragment's
 * complaints list as that list stood then.
 */
package app.helpdesk.pending;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.lorvarel.SunteckReality.Admin.HelpDesk.activity.PendingComplaintsDetailViewActivity;

public class ComplaintOpenClickListener implements View.OnClickListener {
    public final PendingComplaintsFragment.ComplaintAdapter owner;
    public final int position;

    public ComplaintOpenClickListener(PendingComplaintsFragment.ComplaintAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onClick(View view) {

        Intent intent = new Intent(owner.fragment.getActivity(), PendingComplaintsDetailViewActivity.class);
        intent.putExtra("complaint_id", String.valueOf(owner.fragment.complaints.get(position).getId()));
        owner.fragment.startActivity(intent);
    }
}
