package app.feedback;

import d.a.b.q;
import d.a.b.u;
import d.f.a.b.f.r.g_2;

public class FeedbackErrorListener implements q.a_2 {
    public final FeedbackDialogFragment feedbackDialog;

    public FeedbackErrorListener(FeedbackDialogFragment fragment) {
        feedbackDialog = fragment;
    }

    @Override
    public void y(u error) {
        // The dialog stays open, so the user can submit again.
        g_2.t0(feedbackDialog.hostActivity, error);
    }
}
