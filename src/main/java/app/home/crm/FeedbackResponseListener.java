/*
 * Handles the feedback request sent from CrmFragment.onViewCreated. When the JSON response has a
 * feedback key and a true flat_feedback_enabled, it shows a FeedbackDialogFragment for the
 * fragment's activity under the tag FEEDBACK.
 */
package app.home.crm;


import app.feedback.FeedbackDialogFragment;

import com.android.volley.Response;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackResponseListener implements Response.Listener {
    public final CrmFragment fragment;

    public FeedbackResponseListener(CrmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        if (jsonObject.has("feedback")) {
            // Any exception from parsing or from showing the dialog is printed and dropped, so no
            // dialog appears in that case.
            try {
                if (jsonObject.has("flat_feedback_enabled") && jsonObject.getBoolean("flat_feedback_enabled")) {
                    new FeedbackDialogFragment().show(fragment.getActivity(), "FEEDBACK");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
