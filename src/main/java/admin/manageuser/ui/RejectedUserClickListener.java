/*
 * Opens ManageUserDetailsActivity for a tapped row of the rejected-users list, passing the
 * adapter's current list and the row's position.
 */
package admin.manageuser.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorvarel.SunteckReality.Admin.ManageUser.activity.ManageUserDetailsActivity;

public class RejectedUserClickListener implements View.OnClickListener {
    public final RejectedUserFragment.RejectedUserAdapter adapter;
    public final int position;

    public RejectedUserClickListener(RejectedUserFragment.RejectedUserAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        Intent mIntent = new Intent(adapter.context, ManageUserDetailsActivity.class);

        Bundle bundle = new Bundle();
        // adapter.users is the list currently shown, possibly filtered, so position indexes into
        // it; its elements must be Serializable for the bundle to be written.
        bundle.putSerializable("ARRAYLIST", adapter.users);
        mIntent.putExtra("BUNDLE", bundle);
        // The position is stored as a String extra, not an int.
        mIntent.putExtra("position", "" + position);
        adapter.context.startActivity(mIntent);

    }
}
