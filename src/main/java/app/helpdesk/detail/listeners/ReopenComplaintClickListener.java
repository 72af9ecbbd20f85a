/*
 * Sends a reopen request for the complaint shown in HelpDeskDetailViewActivity, using the reason
 * typed in the dialog. A blank reason only shows a toast. Otherwise a loading dialog appears and a
 * JSON body with the complaint id, reopen status id and comment is sent. Success closes both
 * dialogs and reloads the screen through refreshDetails. Failure closes only the loading dialog
 * and keeps the reason dialog open, so the user can retry.
 */
package app.helpdesk.detail.listeners;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.ResidentUser.Helpdesk.activity.HelpDeskDetailViewActivity;

import app.photo.AppUtils;
import app.util.TextHelper;


import org.json.JSONException;
import org.json.JSONObject;

public class ReopenComplaintClickListener implements View.OnClickListener {
    public final HelpDeskDetailViewActivity activity;
    public final EditText reasonInput;
    public final AlertDialog dialog;

    public ReopenComplaintClickListener(HelpDeskDetailViewActivity activity, EditText reasonInput, AlertDialog dialog) {
        this.activity = activity;
        this.reasonInput = reasonInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The text is trimmed, so a reason made only of whitespace counts as empty.
        String reason = TextHelper.getTrimmedText(reasonInput);
        if (reason.length() > 0) {
            // loadingDialog is never reassigned, so the anonymous callbacks below can capture it.
            ProgressDialog loadingDialog = new ProgressDialog(activity);
            loadingDialog.setMessage("Loading..");
            loadingDialog.show();

            JSONObject reOpen = new JSONObject();
            try {
                reOpen.put("complaint_id", activity.complaintId);
                // The reopen status id comes from activity.complaintStatus, so that object must be
                // loaded before this click.
                reOpen.put("complaint_status_id", activity.complaintStatus.getReopen_status_id());
                reOpen.put("comment", reason);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            StringBuilder reopenURLBuilder = TextHelper.newBuilderFrom("https://www.portal.example/complaint_log/reopen.json?token=");
            // The request URL is the reopen endpoint followed by the session token that
            // TextHelper.appendKey adds.
            String reopenURL = TextHelper.appendKey(activity.userSession, reopenURLBuilder);

            activity.networkManager.sendJsonRequest("Post", 1, reopenURL, reOpen,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            JSONObject jsonObject = (JSONObject) response;
                            if (loadingDialog != null)
                                loadingDialog.dismiss();
                            if (dialog != null)
                                dialog.dismiss();
                            // Reloading the details shows the complaint's new status after a
                            // successful reopen.
                            HelpDeskDetailViewActivity.refreshDetails(activity);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (loadingDialog != null)
                                loadingDialog.dismiss();
                            // The reason dialog stays open here, so the typed reason is kept for
                            // another try.
                            AppUtils.showToast(activity, "Could not reopen complaint, please try again");
                        }
                    });
        } else {
            AppUtils.showToast(activity, "Write reason for reopen");
        }
    }
}
