/*
 * Confirms the individual-member picker. A non-empty individualMemberIds list sets shareIndex to
 * 1. An empty one restyles the individual tab with the primary color and card border and resets
 * shareIndex to 0. The dialog is cancelled afterwards.
 */
package app.construction.ui;

import android.content.DialogInterface;

import com.lorvarel.SunteckReality.R;

public class ImageGroupSelectionListener implements DialogInterface.OnClickListener {
    public final CreateConstructionFragment fragment;

    public ImageGroupSelectionListener(CreateConstructionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (fragment.individualMemberIds.size() > 0) {
            fragment.shareIndex = 1;
        } else {
            fragment.individualTab.setTextColor(fragment.getActivity().getResources().getColor(R.color.primary));
            fragment.individualTab.setBackgroundDrawable(fragment.getActivity().getResources().getDrawable(R.drawable.border_card_layout));
            fragment.shareIndex = 0;
        }

        dialog.cancel();

    }
}
