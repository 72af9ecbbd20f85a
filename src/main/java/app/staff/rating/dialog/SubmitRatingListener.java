/*
 * Sends the score from StaffRatingDialog when its submit button is tapped, either updating the
 * user's existing rating or creating a new one for the staff member.
 */
package app.staff.rating.dialog;

import android.view.View;
import android.widget.Toast;


import app.util.AppHelper;
import org.json.JSONObject;

import app.util.TextHelper;

public class SubmitRatingListener implements View.OnClickListener {

    public final StaffRatingDialog fragment;

    public SubmitRatingListener(StaffRatingDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The same exact "Update Ratings" test as the dialog picks the mode: update posts to
        // society_staffs/<userRatingId>/update_rating.json, create to
        // society_staffs/<staffId>/create_ratings.json, each finished by TextHelper.appendKey with
        // the saved prefs.
        if (fragment.ratingStatus != null && fragment.ratingStatus.equals("Update Ratings")) {
            // A score of 0, including a half star truncated to 0, only shows a toast; when no
            // network is available nothing is sent and no message is shown.
            if (fragment.selectedRating == 0) {
                Toast.makeText(fragment.getActivity(), "Please select a rating.", Toast.LENGTH_LONG).show();
            } else if (AppHelper.isNetworkAvailable(fragment.getActivity())) {
                // The loading dialog is shown before sending and is closed by the fragment's
                // onResponse, onErrorResponse or onPause.
                fragment.loadingDialog.show();
                String commentText = fragment.commentEdit.getText().toString();
                StringBuilder dataBuilder = TextHelper.newBuilderFrom("https://www.staffportal.example/society_staffs/").append(fragment.userRatingId).append("/update_rating.json?token=");
                String json_url = TextHelper.appendKey(fragment.prefHelper, dataBuilder);
                // The body is {"ratings": score, "comments": text}, and the comment may be empty.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("ratings", fragment.selectedRating);
                    jsonObject.put("comments", commentText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // request method 2 updates the existing rating
                fragment.requestManager.sendJsonRequest("POST RATINGS", 2, json_url, jsonObject, fragment, fragment);

            }
        } else {
            // Same checks as the update branch; only the id in the path and the request method
            // differ.
            if (fragment.selectedRating == 0) {
                Toast.makeText(fragment.getActivity(), "Please select a rating. ", Toast.LENGTH_LONG).show();
            } else if (AppHelper.isNetworkAvailable(fragment.getActivity())) {
                fragment.loadingDialog.show();
                String commentText = fragment.commentEdit.getText().toString();
                StringBuilder dataBuilder = TextHelper.newBuilderFrom("https://www.staffportal.example/society_staffs/").append(fragment.staffId).append("/create_ratings.json?token=");
                String json_url = TextHelper.appendKey(fragment.prefHelper, dataBuilder);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("ratings", fragment.selectedRating);
                    jsonObject.put("comments", commentText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // request method 1 creates a new rating
                fragment.requestManager.sendJsonRequest("POST RATINGS", 1, json_url, jsonObject, fragment, fragment);
            }
        }
    }
}
