/*
 * Opens the staff search dialog fragment over the staff detail screen when its view is clicked.
 */
package app.staff.account;

import android.os.Bundle;
import android.view.View;

import com.lorvarel.SunteckReality.BottomTab.Account.activity.StaffDetailActivity;

import app.staff.attendance.StaffSearchDialogFragment;

public class SearchDialogOpener implements View.OnClickListener {
    public final StaffDetailActivity activity;

    public SearchDialogOpener(StaffDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The "isActivity" argument is set to true, the activity is assigned as the fragment's
        // selectionCallback, and the fragment is shown through the activity's fragment manager
        // under the tag "SEARCH".
        bundle.putBoolean("isActivity", true);
        StaffSearchDialogFragment searchDialogFragment = new StaffSearchDialogFragment();
        searchDialogFragment.setArguments(bundle);
        searchDialogFragment.selectionCallback = activity;
        searchDialogFragment.show(activity.getSupportFragmentManager(), "SEARCH");
    }
}
