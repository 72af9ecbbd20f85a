/*
 * Shows any Volley failure of the feedback POST through AppHelper on the dialog's host activity.
 */
package app.feedback;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class FeedbackErrorListener implements Response.ErrorListener {
    public final FeedbackDialogFragment feedbackDialog;

    public FeedbackErrorListener(FeedbackDialogFragment fragment) {
        feedbackDialog = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppHelper.showRequestError(feedbackDialog.hostActivity, error);
    }
}
