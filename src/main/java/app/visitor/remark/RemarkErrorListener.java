/*
 * Volley error callback for the remark request: closes the fragment's progressDialog, which is
 * already showing by then, and passes the error to NetworkUtils.handleVolleyError with the
 * fragment's context. The remark dialog stays open so the user can retry.
 */
package app.visitor.remark;

import app.util.NetworkUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class RemarkErrorListener implements Response.ErrorListener {
    public final RemarkDialogFragment fragment;

    public RemarkErrorListener(RemarkDialogFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.progressDialog.dismiss();
        NetworkUtils.handleVolleyError(fragment.getContext(), error);
    }

}
