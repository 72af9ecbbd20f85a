/*
 * Toggles the directory fragment's showDeleteButton flag on a long press and rebuilds the grid
 * adapter with the new flag. Returning true consumes the press, so the short-click handler does
 * not also fire.
 */
package app.admin.directory;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;
import com.lorvarel.SunteckReality.model.AdminModel.AdminDirectoty.PublicDirectory;

import java.util.ArrayList;

public class SelectModeLongClickListener implements AdapterView.OnItemLongClickListener {
    public final AdminDirectoryFragment fragment;

    public SelectModeLongClickListener(AdminDirectoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.showDeleteButton) {
            fragment.showDeleteButton = false;
        } else {
            fragment.showDeleteButton = true;
        }
        FragmentActivity activity = fragment.getActivity();
        ArrayList<PublicDirectory> directories = fragment.directories;
        fragment.getChildFragmentManager();
        // The flag is given at construction, so a new adapter is needed for the rows to use the
        // new value.
        fragment.adapter = fragment.new DirectoryAdapter(activity, directories, fragment.showDeleteButton);
        fragment.directoryGrid.setAdapter(fragment.adapter);
        fragment.adapter.notifyDataSetChanged();
        return true;
    }
}
