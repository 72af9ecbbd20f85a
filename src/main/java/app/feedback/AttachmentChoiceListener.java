/*
 * Routes a pick in the attachment chooser to the matching permission step of
 * FeedbackDialogFragment, by comparing the chosen label's text.
 */
package app.feedback;

import android.content.DialogInterface;

public class AttachmentChoiceListener implements DialogInterface.OnClickListener {
    public final FeedbackDialogFragment feedbackDialog;
    public final CharSequence[] choices;

    public AttachmentChoiceListener(FeedbackDialogFragment fragment, CharSequence[] option) {
        feedbackDialog = fragment;
        choices = option;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The items are String literals, so equals compares text; these labels must match the
        // array built in showAttachmentChooser, and any other label does nothing.
        if (choices[which].equals("Camera")) {
            FeedbackDialogFragment.requestCameraPermission(feedbackDialog);
        } else if (choices[which].equals("Gallery")) {
            FeedbackDialogFragment.requestStoragePermission(feedbackDialog);
        }
    }
}
