/*
 * Drives the contextual action bar used to multi-select group members in the activity's member
 * list. On creation it inflates the menu and shows either the update action or the select action,
 * chosen by the activity's groupAction string. Each check change updates the title count,
 * activity.selectedCount and the adapter's selectedPositions map. Either action item hands the
 * mode to CreateGroupActivity.applySelection, and destroying the mode swaps in an empty selection
 * map.
 */
package app.groups.actions;

import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;

import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Groups.activity.CreateGroupActivity;

public class GroupSelectionCallback implements AbsListView.MultiChoiceModeListener{
    public final CreateGroupActivity activity;

    public GroupSelectionCallback(CreateGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Both menu ids run the same applySelection call and return true to mark the click as
        // handled. Any other id returns false, so the framework passes it on.
        switch (item.getItemId()) {
            case R.id.select:
                CreateGroupActivity.applySelection(activity, mode);
                return true;
            case R.id.update:
                CreateGroupActivity.applySelection(activity, mode);
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.group_select_member, menu);
        MenuItem select = menu.findItem(R.id.select);
        MenuItem update = menu.findItem(R.id.update);
        // The null check runs first, so a missing groupAction falls through to the select item.
        // Only an exact match with the update_group string shows update.
        if (activity.groupAction != null && activity.groupAction.equals(activity.getString(R.string.update_group))) {
            update.setVisible(true);
        } else {
            select.setVisible(true);
        }
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        CreateGroupActivity.MemberAdapter adapter = activity.memberAdapter;
        // A fresh empty map is swapped in and the list is redrawn, so no highlight carries into
        // the next selection session.
        adapter.selectedPositions = new SparseBooleanArray();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        // The list view has already applied this change, so the count includes the item just
        // toggled.
        int selectCount = activity.memberListView.getCheckedItemCount();
        // Set the CAB title
        activity.selectedCount=selectCount;
        mode.setTitle(selectCount + " Selected");
        // Toggle the selection state of the item at this position
        CreateGroupActivity.MemberAdapter adapter = activity.memberAdapter;
        // The toggle reads the adapter's own map rather than the checked argument.
        // SparseBooleanArray.get returns false for a missing key, so an unseen position becomes
        // selected, and deleting on deselect keeps only true entries in the map.
        boolean selected = !adapter.selectedPositions.get(position);
        if (selected) {
            adapter.selectedPositions.put(position, selected);
        } else {
            adapter.selectedPositions.delete(position);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu was not changed here.
        return false;
    }
}
