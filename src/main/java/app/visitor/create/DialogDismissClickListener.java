/*
 * Closes the create-visitor screen's dialog on click. getDialog() is null when no dialog is
 * showing, and the click then does nothing.
 */
package app.visitor.create;

import android.app.Dialog;
import android.view.View;

public class DialogDismissClickListener implements View.OnClickListener {
    public final CreateVisitorFragment screen;

    public DialogDismissClickListener(CreateVisitorFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = screen.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
