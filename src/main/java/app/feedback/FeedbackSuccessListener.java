/*
 * Handles a successful feedback POST: it shows a confirmation toast, records in AppPrefs that
 * feedback was given and closes the dialog.
 */
package app.feedback;

import app.prefs.AppPrefs;
import app.photo.AppUtils;

import com.android.volley.Response;
import org.json.JSONObject;

public class FeedbackSuccessListener implements Response.Listener {
    public final FeedbackDialogFragment feedbackDialog;
    public final AppPrefs userSession;

    public FeedbackSuccessListener(FeedbackDialogFragment fragment, AppPrefs appPrefs) {
        feedbackDialog = fragment;
        userSession = appPrefs;
    }

    @Override
    public void onResponse(Object object) {
        JSONObject response = (JSONObject) object;
        AppUtils.showToast(feedbackDialog.hostActivity, "Feedback Submitted Successfully");
        // commit writes the flag synchronously, before the dialog is dismissed.
        userSession.editor.putBoolean(userSession.feedbackGivenKey, true).commit();
        feedbackDialog.getDialog().dismiss();
    }
}
