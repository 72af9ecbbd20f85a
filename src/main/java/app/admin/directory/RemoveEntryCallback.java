/*
 * Handles a successful delete. On a non-empty JSON reply, it drops the deleted entry from the
 * adapter's list, which is the fragment's own list, and refreshes the grid. An empty reply hides
 * the grid and shows the no-data message.
 */
package app.admin.directory;

import android.view.View;

import com.android.volley.Response;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AdminModel.AdminDirectoty.PublicDirectory;


import org.json.JSONObject;

public class RemoveEntryCallback implements Response.Listener {
    public final AdminDirectoryFragment fragment;
    public final AdminDirectoryFragment.DirectoryAdapter owner;
    public final PublicDirectory entry;

    public RemoveEntryCallback(AdminDirectoryFragment fragment, AdminDirectoryFragment.DirectoryAdapter owner, PublicDirectory entry) {
        this.fragment = fragment;
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject result = (JSONObject) response;
        fragment.progressBar.setVisibility(View.GONE);
        if (result != null && result.length() > 0) {
            // Removes by the captured entry rather than by index, so positions that have shifted
            // since the tap do not matter.
            this.owner.directoryList.remove(this.entry);
            this.owner.notifyDataSetChanged();
        } else {
            fragment.directoryGrid.setVisibility(View.GONE);
            fragment.errorMessage.setVisibility(View.VISIBLE);
            fragment.errorMessage.setText(R.string.no_data_error);
        }
    }


}
