/*
 * Opens AddQuickCallFragment in edit mode for a tapped directory entry. It copies the entry's
 * fields into the dialog arguments and sets the directory fragment as the refresher to call after
 * a save. Taps are ignored while the directory fragment's showDeleteButton flag is set.
 */
package app.admin.directory;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

public class DirectoryItemClickListener implements AdapterView.OnItemClickListener {
    public final AdminDirectoryFragment fragment;

    public DirectoryItemClickListener(AdminDirectoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!fragment.showDeleteButton) {
            AddQuickCallFragment oFrag = new AddQuickCallFragment();
            Bundle bundle = new Bundle();
            // The id is turned into a string, so "pid" is never null and the dialog always opens
            // in edit mode. The icon id is also sent as text so it can be compared with the icon
            // list.
            bundle.putString("pid", fragment.directories.get(position).getId() + "");
            bundle.putString("mobile", fragment.directories.get(position).getMobile());
            bundle.putString("email", fragment.directories.get(position).getEmail());
            bundle.putString("firstname", fragment.directories.get(position).getFirstname());
            bundle.putString("nature", fragment.directories.get(position).getNature());
            bundle.putString("lastname", fragment.directories.get(position).getLastname());
            bundle.putString("quick_call_icon_id", fragment.directories.get(position).getQuick_call_icon_id() + "");
            // Set before show, because the dialog's success handlers call it without a null check.
            oFrag.parentRefresher = fragment;
            oFrag.setArguments(bundle);
            oFrag.show(fragment.getActivity().getSupportFragmentManager(), "PreviewDialog");
        }
    }
}
