/*
 * Click listener that finishes the society detail activity it holds, closing that screen when its
 * view is tapped.
 */
package app.staff.account;

import android.view.View;

import com.lorvarel.SunteckReality.BottomTab.Account.activity.MySocietyDetailActivity;

public class FinishActivityListener implements View.OnClickListener {

    public final MySocietyDetailActivity activity;

    public FinishActivityListener(MySocietyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
