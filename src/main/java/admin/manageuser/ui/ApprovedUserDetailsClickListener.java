/*
 * Opens ManageUserDetailsActivity for a tapped approved row. The adapter's current list, which may
 * be a filtered copy, is serialized as ARRAYLIST inside a bundle under BUNDLE. The row index goes
 * as a string extra named position, so 3 is sent as "3".
 */
package admin.manageuser.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorvarel.SunteckReality.Admin.ManageUser.activity.ManageUserDetailsActivity;

public class ApprovedUserDetailsClickListener implements View.OnClickListener {

    public final ApprovedUserAdapter adapter;
    public final int position;


    public ApprovedUserDetailsClickListener(ApprovedUserAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ManageUserDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ARRAYLIST", adapter.userSocieties);
        intent.putExtra("BUNDLE", bundle);
        intent.putExtra("position", position + "");
        this.adapter.context.startActivity(intent);
    }
}
