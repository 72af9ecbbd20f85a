/*
 * Collects a smiley rating and a comment, in one of two modes chosen by the "from" argument. In
 * "osr" mode a comment is required, and the rating and comment are sent with the PUT code to the
 * booking whose id is "id". In "helpdesk" mode the ticket number is shown, the comment is
 * optional, and an osr_log entry is POSTed to the create endpoint. The rating arrives through the
 * smiley callback a and gates submission in both modes. Success closes the dialog and calls
 * loadingHelper.onUpdate; an error only dismisses the progress dialog and shows the error, leaving
 * the form open.
 */
package app.osr.appointment2;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.hsalf.smilerating.SmileRating;
import com.lorvarel.SunteckReality.R;

import app.listeners.UpdateListener;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;
import app.util.TextHelper;


import org.json.JSONException;
import org.json.JSONObject;

public class OsrFeedbackDialog extends DialogFragment implements View.OnClickListener, SmileRating.f_2, SmileRating.e_2, Response.ErrorListener, Response.Listener {

    public LinearLayout submitButton;
    public TextView tickitText;
    public EditText commentInput;
    public NetworkManager apiClient;
    public AppPrefs session;
    public UpdateListener loadingHelper;
    public ImageView closeImage;
    public SmileRating ratingBar;
    /**
     * Stays 0 until a face is picked, and submit refuses any value of 0 or below.
     */
    public int rating;
    public ProgressDialog progressDialog;
    /**
     * sourceType stays null when no arguments are given, yet onClick calls equals on it, so a
     * "from" string must be supplied.
     */
    public String sourceType, tickitNumber = "";
    /**
     * Used as the booking id in the "osr" PUT path and as about_id in the "helpdesk" body.
     */
    public int aboutId;
    public Window window;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_osr_feedback, new LinearLayout(getActivity()), false);

        session = new AppPrefs(getActivity());

        closeImage = view.findViewById(R.id.imageClose);
        tickitText = view.findViewById(R.id.tickitTXT);
        submitButton = view.findViewById(R.id.linearSubmit);
        commentInput = view.findViewById(R.id.mNewCategoryDescription);
        ratingBar = view.findViewById(R.id.smile_ratings);

        ratingBar.setOnSmileySelectionListener(this);
        ratingBar.setOnRatingSelectedListener(this);
        submitButton.setOnClickListener(this);
        // Selected and unselected face labels get white and light-white text.
        ratingBar.setTextSelectedColor(getActivity().getResources().getColor(R.color.white));
        ratingBar.setTextNonSelectedColor(getActivity().getResources().getColor(R.color.white_light));
        closeImage.setOnClickListener(this);

        Bundle bundle = getArguments();
        // Without arguments, sourceType keeps null, aboutId keeps 0 and the ticket view keeps its
        // layout visibility.
        if (bundle != null) {
            sourceType = bundle.getString("from");
            aboutId = bundle.getInt("id");
            if (sourceType.equals("helpdesk")) {
                tickitNumber = bundle.getString("tickit");
                tickitText.setVisibility(View.VISIBLE);
                // Shows the ticket with a leading hash; ticket "1024" displays as "#1024".
                tickitText.setText(TextHelper.newBuilderFrom("#").append(tickitNumber).toString());
            } else tickitText.setVisibility(View.GONE);
        }

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        final WindowManager.LayoutParams dialogLayoutParams = new WindowManager.LayoutParams();
        TextHelper.copyDialogAttributes(dialog, dialogLayoutParams);
        dialogLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setAttributes(dialogLayoutParams);
        dialog.setContentView(view);
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the comment field and
        // submit button stay reachable.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResponse(Object response) {

        JSONObject result = (JSONObject) response;
        String s = TextHelper.concatJsonToString("", result);

        // Only a response to a request sent from this dialog has a progress dialog to clear, and
        // only then does the dialog close and tell the listener to refresh.
        if (progressDialog != null) {
            progressDialog.dismiss();
            getDialog().dismiss();
            loadingHelper.onUpdate();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageClose:
                getDialog().dismiss();
                break;

            case R.id.linearSubmit:
                // A sourceType other than "osr" or "helpdesk" makes submit do nothing.
                if (sourceType.equals("osr")) {
                    if (rating <= 0) Toast.makeText(getActivity(), "Please select an option to submit the feedback", Toast.LENGTH_LONG).show();
                    else {
                        String comment = commentInput.getText().toString();
                        // A comment of only spaces trims to length 0 and is rejected in "osr"
                        // mode.
                        if (comment.trim().length() < 1) Toast.makeText(getActivity(),"Please write a feedback to submit",Toast.LENGTH_LONG).show();
                        else {
                            JSONObject feedbackBody = new JSONObject();
                            JSONObject upcomingFeedbackBody = new JSONObject();
                            try {
                                feedbackBody.put("rating", rating);
                                feedbackBody.put("rating_text", comment);
                                // Sends {"osr_appointment": {"rating": n, "rating_text":
                                // comment}}.
                                upcomingFeedbackBody.put("osr_appointment", feedbackBody);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            if (AppHelper.isNetworkAvailable(getActivity())) {
                                progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);

                                // For aboutId 7 the URL is ".../osr_bookings/7.json?token=", and
                                // the session key is appended after it.
                                String url = TextHelper.newBuilderFrom("https://www.backend.example/crm/osr_bookings/").append(aboutId).append(".json?token=").toString();
                                url = TextHelper.appendKey(session, new StringBuilder(url)).toString();

                                String feedbackStr = "" + upcomingFeedbackBody;
                                apiClient = NetworkManager.getInstance(getActivity());
                                // The 2 matches Volley's PUT constant and updates the existing
                                // booking.
                                apiClient.sendJsonRequest("PUT", 2, url, upcomingFeedbackBody, this, this);
                            } else {
                                AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
                            }
                        }
                    }
                } else if (sourceType.equals("helpdesk")) {
                    if (rating <= 0) Toast.makeText(getActivity(), "Please select an option to submit the feedback", Toast.LENGTH_LONG).show();
                    else {
                        String comment = commentInput.getText().toString();
                        // Here a blank comment is allowed and is sent as an empty string instead.
                        if (comment.trim().length() < 1) comment = "";
                        JSONObject feedbackBody = new JSONObject();
                        JSONObject upcomingFeedbackBody = new JSONObject();
                        try {
                            feedbackBody.put("about", "ComplaintFeedback");
                            feedbackBody.put("about_id", aboutId);
                            feedbackBody.put("rating", rating);
                            feedbackBody.put("comment", comment);
                            feedbackBody.put("user_society_id", session.getUserSocietyId());
                            // The user id is read straight from shared preferences and falls back
                            // to "" when the key is absent.
                            feedbackBody.put("user_id", session.sharedPreferences.getString(session.lorvarelUserIdKey, ""));
                            // The helpdesk body nests its fields under "osr_log", unlike the
                            // "osr_appointment" wrapper in osr mode.
                            upcomingFeedbackBody.put("osr_log", feedbackBody);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        String feedbackStr = "" + upcomingFeedbackBody;

                        if (AppHelper.isNetworkAvailable(getActivity())) {
                            progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);

                            // The create endpoint has no id in its path; the complaint is named by
                            // about and about_id in the body.
                            String url = TextHelper.newBuilderFrom("https://www.backend.example/crm/create_osr_log.json?token=").toString();
                            url = TextHelper.appendKey(session, new StringBuilder(url)).toString();

                            apiClient = NetworkManager.getInstance(getActivity());
                            // The 1 matches Volley's POST constant and creates a new log entry.
                            apiClient.sendJsonRequest("POST", 1, url, upcomingFeedbackBody, this, this);
                        } else {
                            AppUtils.showToast(getActivity(), getResources().getString(R.string.internet_connection_error));
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        d.c.a.b_2.b("Service Feedback view");
    }

    @Override
    public void onStart() {
        // Only the dim is applied here. The white background is left to the window setup in onCreateDialog.
        super.onStart();

        window = getDialog().getWindow();

        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.dimAmount = 0.75f;
        wlp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        window.setAttributes(wlp);
    }

    /**
     * A face was picked. Both face listeners arrive here, the face index (0-4) first and then the
     * rating (1-5), so rating ends as the 1-5 level.
     */
    @Override
    public void a(int level, boolean reselected) {
        rating = level;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog stays open with its inputs intact, so the user can submit again after the
        // error is shown.
        if (progressDialog != null) progressDialog.dismiss();
        AppHelper.showRequestError(getActivity(), error);
    }
}
