/*
 * Dialog click listener that closes the dialog first and then passes its profile fragment to the
 * static logout, whatever button fired.
 */
package app.crm.personal;

import android.content.DialogInterface;

public class DismissRetryListener implements DialogInterface.OnClickListener {
    public final PersonalInfoFragment profileFragment;

    public DismissRetryListener(PersonalInfoFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        PersonalInfoFragment.logout(profileFragment);
    }
}
