/*
 * Opens ManageUserDetailsActivity for a tapped pending row, using the PendingUserAdapter's
 * context. The adapter's current userSocieties list is serialized as ARRAYLIST inside a bundle
 * under BUNDLE, and the row index is sent as the string extra position.
 */
package admin.manageuser.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorvarel.SunteckReality.Admin.ManageUser.activity.ManageUserDetailsActivity;

public class PendingUserDetailsClickListener implements View.OnClickListener {

    public final PendingUserFragment.PendingUserAdapter holder;
    public final int position;


    public PendingUserDetailsClickListener(PendingUserFragment.PendingUserAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent1 = new Intent(holder.context, ManageUserDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARRAYLIST", holder.userSocieties);
        intent1.putExtra("BUNDLE", bundle);
        intent1.putExtra("position", position + "");
        holder.context.startActivity(intent1);
    }
}
