/*
 * Closes the owning CreateVisitorFragment2's dialog on click; the null check covers a fragment
 * that currently has no dialog.
 */
package app.visitor.create;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog of {@link CreateVisitorFragment2} when clicked.
 */
public class DismissDialogClickListener implements View.OnClickListener {

    public final CreateVisitorFragment2 owner;

    public DismissDialogClickListener(CreateVisitorFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = owner.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
