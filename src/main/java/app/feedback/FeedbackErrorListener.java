package app.feedback;

import app.util.AppHelper;
import d.a.b.q;
import d.a.b.u;

public class FeedbackErrorListener implements q.a_2 {
    public final FeedbackDialogFragment feedbackDialog;

    public FeedbackErrorListener(FeedbackDialogFragment fragment) {
        feedbackDialog = fragment;
    }

    @Override
    public void y(u error) {
        // The dialog stays open, so the user can submit again.
        AppHelper.showRequestError(feedbackDialog.hostActivity, error);
    }
}
