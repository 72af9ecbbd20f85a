/*
 * Makes a tapped view act like the back key by calling onBackPressed on the detail activity passed
 * to the constructor.
 */
package d.i.a.i.construction.detail;

import android.view.View;

import com.lorvarel.SunteckReality.ResidentUser.ConstructionUpdate.activity.ConstructionDetailActivity;

public class ConstructionBackClickListener implements View.OnClickListener {

    public final ConstructionDetailActivity activity;

    public ConstructionBackClickListener(ConstructionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
