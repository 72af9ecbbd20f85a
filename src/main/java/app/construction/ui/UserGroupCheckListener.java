/*
 * Keeps groupIds in step with a multi-choice group dialog. Ticking row which looks up the
 * Usergroup at the same index of getUsergroups, adds its id and sets groupSelected. Unticking
 * removes that id value and clears the flag, so dialog rows must follow the order of
 * getUsergroups.
 */
package app.construction.ui;

import android.content.DialogInterface;

import com.lorvarel.SunteckReality.model.userGroupMain.Usergroup;

public class UserGroupCheckListener implements DialogInterface.OnMultiChoiceClickListener {
    public final CreateConstructionFragment fragment;

    public UserGroupCheckListener(CreateConstructionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        if (isChecked == true) {
            int id = ((Usergroup) fragment.userGroups.getUsergroups().get(which)).getId();

            fragment.groupIds.add(id);
            fragment.groupSelected[which] = true;
        } else {
            int id = ((Usergroup) fragment.userGroups.getUsergroups().get(which)).getId();
            // Remove the id itself, not the element at that index
            fragment.groupIds.remove(Integer.valueOf(id));
            fragment.groupSelected[which] = false;
        }
    }
}
