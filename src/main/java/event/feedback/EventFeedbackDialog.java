/*
 * Shows a star-rating and comment dialog for one event and posts the result to a server. onCreate
 * reads the event id from the arguments, then onCreateDialog builds the view and routes the close
 * button, submit button and rating bar back to this fragment. onRatingChanged keeps the latest
 * rating in a field that onClick checks before building an "osr_log" JSON payload and handing it
 * to NetworkManager. This fragment is both the success and the error listener, so the reply comes
 * back to onResponse, which toasts and closes, or to onErrorResponse, which only toasts.
 */
package event.feedback;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;


import androidx.fragment.app.DialogFragment;
import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.R;

import app.listeners.callbacks.PairSelectedListener;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;
import app.util.TextHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class EventFeedbackDialog extends DialogFragment implements View.OnClickListener, RatingBar.OnRatingBarChangeListener, Response.ErrorListener, Response.Listener {

    /**
     * Stays 0 when there are no arguments or no "id" key, because Bundle.getInt returns 0 for a
     * missing key.
     */
    public int eventId;
    public EditText feedbackText;
    public RatingBar ratingBar;
    public ImageView closeButton;
    public TextView addFeedbackButton;
    public NetworkManager requestManager;
    public AppPrefs authTokenProvider;
    public PairSelectedListener eventAnalytics;

    public Dialog dialog;
    public Window window;
    /**
     * Holds the last value from onRatingChanged and is 0 until the user picks a star; 0 blocks
     * submission in onClick.
     */
    public float rating;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The throwaway ConstraintLayout only lets the inflater resolve the root's layout params;
        // attachToRoot is false, so the view stays detached until setContentView.
        View view = inflater.inflate(R.layout.fragment_event_feedback, new ConstraintLayout(getActivity()), false);

        setStyle(0, R.style.AlerrtDialogTheme);


        authTokenProvider = new AppPrefs(getActivity());
        requestManager = NetworkManager.getInstance(getActivity());

        ratingBar = view.findViewById(R.id.mEventRatingBar);
        feedbackText = view.findViewById(R.id.mEventFeedBackText);
        closeButton = view.findViewById(R.id.mEventFeedBackClose);
        addFeedbackButton = view.findViewById(R.id.mEventAddFeedback);

        closeButton.setOnClickListener(this);
        addFeedbackButton.setOnClickListener(this);
        ratingBar.setOnRatingBarChangeListener(this);

        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // lp is filled from the dialog by TextHelper first, so the width and height set next
        // override whatever it copied.
        TextHelper.copyDialogAttributes(dialog, lp);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Touches outside the dialog do not dismiss it, so it closes through the close button or
        // after a successful submit.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setAttributes(lp);
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            eventId = bundle.getInt("id");
        }
    }

    @Override
    public void onResponse(Object response) {
        // The cast requires NetworkManager to deliver a JSONObject to this listener; any other
        // type throws ClassCastException.
        JSONObject responseObject = (JSONObject) response;
        TextHelper.concatJsonToString("", responseObject);
        // The null check guards only the analytics call; the success toast and the dismiss below
        // run either way.
        if (responseObject != null)
            eventAnalytics.onPairSelected(responseObject.toString(), "Rating");
        AppUtils.showToast(feedbackText.getContext(), "Feedback submitted successfully.");
        getDialog().dismiss();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog stays open with the rating and comment intact, so the user can press submit
        // again.
        AppUtils.showToast(feedbackText.getContext(), "Feedback could not be submitted. Please try again.");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mEventAddFeedback:
                // A rating of 0 means no star is chosen, so a toast is shown and no request is
                // built.
                if (rating == 0) {
                    Toast.makeText(getActivity(), "Please Give Valuable Ratings ", Toast.LENGTH_LONG).show();
                } else {
                    String comment = feedbackText.getText().toString();
                    JSONObject params = new JSONObject();
                    JSONObject osrParams = new JSONObject();
                    // Example payload: rating 3.5, comment "Good" and event id 12 give
                    // {"osr_log":{"about":"Event","comment":"Good","rating":3.5,"about_id":12}}.
                    try {
                        params.put("about", "Event");
                        params.put("comment", comment);
                        params.put("rating", rating);
                        params.put("about_id", eventId);

                        osrParams.put("osr_log", params);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The request is sent only when AppHelper.isNetworkAvailable(getActivity()) is true. Otherwise the
                    // connection-error string is shown and nothing is sent.
                    if (AppHelper.isNetworkAvailable(getActivity()) == true) {

                        final StringBuilder builder = new StringBuilder();
                        // The base ends in "token="; the final URL is whatever
                        // TextHelper.appendKey builds from authTokenProvider and this builder.
                        builder.append("https://www.portal.example/crm/create_osr_log.json?token=");
                        String url = TextHelper.appendKey(authTokenProvider, builder);

                        String message = "" + osrParams;
                        requestManager = NetworkManager.getInstance(getActivity());
                        // Passing this twice routes the reply to onResponse on success or to
                        // onErrorResponse on failure.
                        requestManager.sendJsonRequest("EVENT_FEEDBAK", 1, url, osrParams, this, this);

                    } else {
                        String error = getActivity().getResources().getString(R.string.internet_connection_error);
                        AppUtils.showToast(getActivity(), error);
                    }
                }
                break;
            case R.id.mEventFeedBackClose:
                // Closing discards the rating and comment without sending anything.
                getDialog().dismiss();
                break;
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
        // Only stores the value; onClick reads this field when submit is pressed.
        this.rating = rating;
        String.valueOf(rating);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onCreateDialog, so getDialog() returns the dialog built there and its
        // window exists; dimAmount 0.75 darkens the screen behind it.
        window = getDialog().getWindow();
        final WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.75f;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(windowParams);
    }
}
