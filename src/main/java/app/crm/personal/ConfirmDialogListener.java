/*
 * Dialog click listener that ignores which button fired and passes its fragment to the static
 * openCrmScreen.
 */
package app.crm.personal;

import android.content.DialogInterface;

public class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final AddressFormFragment fragment;

    public ConfirmDialogListener(AddressFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AddressFormFragment.openCrmScreen(fragment);
    }
}
