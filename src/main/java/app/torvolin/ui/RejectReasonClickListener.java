/*
 * Handles the confirm button of a rejection-reason AlertDialog. The input is trimmed, so a reason
 * made only of spaces counts as empty. A non-empty reason closes the dialog and is passed with the
 * host to UpdateFacilityStatusDialog.submitComment. Otherwise a short toast asks for a reason and
 * the dialog stays open.
 */
package app.torvolin.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;

public class RejectReasonClickListener implements View.OnClickListener {
    public final UpdateFacilityStatusDialog host;
    public final EditText     reasonInput;
    public final AlertDialog    dialog;

    public RejectReasonClickListener(UpdateFacilityStatusDialog owner, EditText reason, AlertDialog d) {
        host = owner;
        reasonInput = reason;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        String reason = reasonInput.getText().toString().trim();

        if (reason.length() > 0) {
            dialog.dismiss();
            UpdateFacilityStatusDialog.submitComment(host, reason);
        }
        else {
            Toast.makeText(host.getActivity(), "Enter reason for rejection", Toast.LENGTH_SHORT).show();
        }
    }
}
