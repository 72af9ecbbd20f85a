/*
 * Keeps the fragment's chosen member ids in step with a multi-choice dialog. Ticking row which
 * adds the id of the userSocieties entry at that row and sets memberSelected. Unticking removes
 * that id value and clears the flag.
 */
package app.construction.ui;

import android.content.DialogInterface;

public class TypeMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final CreateConstructionFragment fragment;

    public TypeMultiChoiceListener(CreateConstructionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        if (isChecked == true) {
            int id = fragment.userSocieties.get(which).getId();

            fragment.individualMemberIds.add(id);
            fragment.memberSelected[which] = true;
        } else {
            int id = fragment.userSocieties.get(which).getId();
            // Remove the id itself, not the element at that index
            fragment.individualMemberIds.remove(Integer.valueOf(id));
            fragment.memberSelected[which] = false;
        }
    }
}
