/*
 * Opens FacilityListDetailActivity for one facility and passes the FacilitySetup at the stored
 * position as the "data" extra. The position is fixed when the row is bound, while the adapter's
 * facilities list is read when the click happens.
 */
package app.facility.adapters;

import android.content.Intent;
import android.view.View;

import com.lorvarel.SunteckReality.ResidentUser.Facility.activity.FacilityListDetailActivity;

public class FacilityListClickListener implements View.OnClickListener {
    public final FacilityListAdapter adapter;
    public final int position;

    public FacilityListClickListener(FacilityListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, FacilityListDetailActivity.class);
        intent.putExtra("data", adapter.facilities.get(position));
        adapter.context.startActivity(intent);
    }
}
