/*
 * Handles a failed categories request sent by IssueTypeCheckListener. It closes the progress
 * dialog that listener opened and reports the error through AppHelper while the fragment still has
 * an activity.
 */
package app.helpdesk.complaint;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;


public class CategoriesErrorListener implements Response.ErrorListener {
    public final CreateComplaintFragment fragment;

    public CategoriesErrorListener(CreateComplaintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog is only dismissed when it is still showing.
        if (fragment.progressDialog.isShowing())
            fragment.progressDialog.dismiss();

        // Skips reporting when fragment.getActivity() is null.
        if (fragment.getActivity() != null)
            AppHelper.showRequestError(fragment.getActivity(), error);
    }
}
