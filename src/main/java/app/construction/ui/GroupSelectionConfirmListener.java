/*
 * Confirms the group picker. When at least one group id has been chosen, selectionMode becomes 1.
 * Otherwise the group tab is restyled with the primary text color and card border, and
 * selectionMode drops to 0. Either way the dialog is then cancelled.
 */
package app.construction.ui;

import android.content.DialogInterface;

import com.lorvarel.SunteckReality.R;

public class GroupSelectionConfirmListener implements DialogInterface.OnClickListener {
    public final CreateConstructionFragment fragment;

    public GroupSelectionConfirmListener(CreateConstructionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(fragment.groupIds.size()>0){
            fragment.selectionMode = 1;
        }else {
            fragment.groupTab.setTextColor(fragment.getActivity().getResources().getColor(R.color.primary));
            fragment.groupTab.setBackgroundDrawable(fragment.getActivity().getResources().getDrawable(R.drawable.border_card_layout));
            fragment.selectionMode = 0;
        }

        dialog.cancel();
    }
}
