/*
 * Opens FacilityListDetailActivity for a tapped facility row. It reads the row position from the
 * tag that FacilitySetupAdapter set at bind time and passes that facility under "data". A fixed
 * "from" value of "Admin_Facility" goes along with it.
 */
package facility.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvarel.SunteckReality.ResidentUser.Facility.activity.FacilityListDetailActivity;

public class FacilityClickListener implements View.OnClickListener{
    public final FacilitySetupAdapter adapter;

    public  FacilityClickListener(FacilitySetupAdapter adapter){
        this.adapter =adapter;
    }
    @Override
    public void onClick(View view) {
        // A missing or non-Integer tag makes this cast or unboxing throw.
        int pos = (Integer) view.getTag();
        Intent i = new Intent(adapter.context, FacilityListDetailActivity.class);
        i.putExtra("data",adapter.facilities.get(pos));
        i.putExtra("from","Admin_Facility");
        adapter.context.startActivity(i);

    }
}
