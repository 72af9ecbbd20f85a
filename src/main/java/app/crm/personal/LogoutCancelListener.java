package app.crm.personal;

import android.content.DialogInterface;

/**
 * The "Cancel" button of the sign-out dialog: closes the dialog and keeps the session.
 */
public class LogoutCancelListener implements DialogInterface.OnClickListener {
    public final PersonalInfoFragment profileFragment;

    public LogoutCancelListener(PersonalInfoFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
