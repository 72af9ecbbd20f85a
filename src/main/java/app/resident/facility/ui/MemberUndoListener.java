/*
 * Reinserts a removed MemberData into the activity's memberAdapter list at the index saved when it
 * was removed. It then notifies the adapter so the list shows the restored row.
 */
package app.resident.facility.ui;

import android.view.View;

import com.lorvarel.SunteckReality.ResidentUser.Facility.activity.CreateFacilityActivity;
import com.lorvarel.SunteckReality.model.facility.FacilitySetup.MemberData;

import app.facility.adapters.MemberAdapter;

public class MemberUndoListener implements View.OnClickListener {

    private final CreateFacilityActivity activity;
    private final MemberData member;
    private final int position;

    public MemberUndoListener(CreateFacilityActivity activity, MemberData data, int position) {
        this.activity = activity;
        this.member = data;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Put the member back at its former position
        MemberAdapter adapter = activity.memberAdapter;
        // position must lie between 0 and the list's current size. If the list has shrunk below
        // that index since the removal, add throws IndexOutOfBoundsException.
        adapter.members.add(position, member);
        adapter.notifyItemInserted(position);
    }
}
