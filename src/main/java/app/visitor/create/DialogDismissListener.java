/*
 * Dismisses the add-cab screen's dialog when clicked. A null getDialog() turns the click into a
 * no-op.
 */
package app.visitor.create;

import android.app.Dialog;
import android.view.View;

public class DialogDismissListener implements View.OnClickListener {
    public final AddCabFragment fragment;

    public DialogDismissListener(AddCabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = fragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
