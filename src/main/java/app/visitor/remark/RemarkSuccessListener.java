/*
 * Volley success callback for the remark request: dismisses the fragment's progressDialog, shows a
 * confirmation toast and closes the remark dialog.
 */
package app.visitor.remark;

import app.photo.AppUtils;

import com.android.volley.Response;

import org.json.JSONObject;

public class RemarkSuccessListener implements Response.Listener {
    public final RemarkDialogFragment fragment;

    public RemarkSuccessListener(RemarkDialogFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(Object response) {
        JSONObject obj = (JSONObject) response;
        // The progress dialog shown at submit is dismissed first, and the fragment closes only
        // after the toast has been posted.
        fragment.progressDialog.dismiss();
        AppUtils.showToast(fragment.getContext(), "Remark submitted successfully.");
        fragment.dismiss();
    }

}
