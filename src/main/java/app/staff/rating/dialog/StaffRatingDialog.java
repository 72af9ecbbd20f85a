/*
 * Dialog fragment that either collects a score and comment for one staff member or lists the
 * ratings already given, chosen by the "show_ratings" argument. Arguments are read in onCreate and
 * views set up in onCreateView; SubmitRatingListener sends the request with this fragment as both
 * its success and error listener. The loading dialog shown at submit is closed by onResponse,
 * onErrorResponse or onPause, and a successful save closes the dialog and calls callback.onUpdate.
 */
package app.staff.rating.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.staff.rating.adapter.StaffRatingAdapter;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.SocietyStaffs.Rating;
import com.lorvarel.SunteckReality.model.SocietyStaffs.UserRating;

import app.listeners.UpdateListener;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

import app.util.TextHelper;

public class StaffRatingDialog extends DialogFragment implements Response.ErrorListener, Response.Listener {

    public Activity activity;
    public NetworkManager requestManager;
    public AppPrefs prefHelper;
    /**
     * Exactly "Update Ratings" switches the form, and the submit request, to editing an existing
     * rating; any other value, or null, means a new rating.
     */
    public String ratingStatus;
    public Dialog loadingDialog;

    public TextView headingView;
    public EditText commentEdit;
    public ImageView closeButton;
    public LinearLayout ratingLayout;
    public RatingBar ratingBar;
    public RecyclerView ratingRecycler;
    public StaffRatingAdapter ratingAdapter;
    public Button submitButton;
    public boolean showRatings;
    /**
     * Server id of the user's existing rating, used in the update request path; stays 0 until
     * filled from userRating.
     */
    public int userRatingId;
    public String staffId;
    /**
     * Score from 0 up; 0 means none chosen, and SubmitRatingListener refuses to send it.
     */
    public int selectedRating;
    public ArrayList<Rating> ratingList;
    public UserRating userRating;
    public UpdateListener callback;
    /** The name StaffDetailActivity uses for callback. */
    public UpdateListener ratingListener;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 0: normal dialog style
        setStyle(0, R.style.AlerrtDialogTheme);
        // Uses the activity stored in onAttach, which the framework calls before onCreateDialog.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        TextHelper.copyDialogAttributes(dialog, layoutParams);
        // These values replace any that copyDialogAttributes put into layoutParams: full width,
        // content height, and a 0.75 dim behind the dialog.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.dimAmount = 0.75f;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
        // The caller may set either callback or ratingListener before showing; onResponse needs
        // one of them to report a successful save.
        if (callback == null) callback = ratingListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default: showRatings is false, so list mode is
        // used with no list.
        if (getArguments() != null) {
            ratingList = getArguments().getParcelableArrayList("rating_list");
            showRatings = getArguments().getBoolean("show_ratings");
            staffId = getArguments().getString("staff_id");
            ratingStatus = getArguments().getString("rating_status");
            userRating = getArguments().getParcelable("user_ratings");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_staff_ratings_dialog, container, false);
        requestManager = NetworkManager.getInstance(activity);
        prefHelper = new AppPrefs(activity);
        loadingDialog = AppUtils.createCustomDialog(activity);
        headingView = view.findViewById(R.id.ratingDialogHeading);
        ratingBar = view.findViewById(R.id.mStaffRatingBar);
        commentEdit = view.findViewById(R.id.mEditFeedBack);
        submitButton = view.findViewById(R.id.mRateNowButton);
        ratingRecycler = view.findViewById(R.id.mStaffRatingRecycler);
        closeButton = view.findViewById(R.id.closeRatingDialog);
        ratingLayout = view.findViewById(R.id.mRatingLayout);
        closeButton.setOnClickListener(new DismissDialogListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // 1: vertical orientation
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ratingRecycler.setLayoutManager(layoutManager);
        if (showRatings) {
            ratingLayout.setVisibility(View.VISIBLE);
            ratingRecycler.setVisibility(View.GONE);
            // In update mode the heading and button text change and the existing score and review
            // are prefilled; otherwise the layout's own texts stay for a new rating.
            if (ratingStatus != null && ratingStatus.equals("Update Ratings")) {
                headingView.setText("Update Rating");
                submitButton.setText("Update");
                if (userRating != null) {
                    userRatingId = userRating.getId();
                    // selectedRating is set directly because the rating bar listener is attached
                    // only at the end of this method, so setRating here does not reach it.
                    selectedRating = userRating.getRatings();
                    ratingBar.setRating(selectedRating);
                    if (userRating.getReviews() != null)
                        commentEdit.setText(userRating.getReviews());
                }
            }
        } else {
            ratingLayout.setVisibility(View.GONE);
            ratingRecycler.setVisibility(View.VISIBLE);
            headingView.setText("Total Ratings");
            // With a null or empty list no adapter is set and the recycler stays empty under the
            // "Total Ratings" heading.
            if (ratingList != null && !ratingList.isEmpty()) {
                ratingAdapter = new StaffRatingAdapter(ratingList, activity);
                ratingRecycler.setAdapter(ratingAdapter);
            }
        }
        submitButton.setOnClickListener(new SubmitRatingListener(this));
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        return view;
    }

    @Override
    public void onResponse(Object data) {
        JSONObject responseObject = (JSONObject) data;
        responseObject.toString();
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // A reply counts as success only if it holds a "rating" object; any other reply just
            // closes the loading dialog and keeps the form open.
            if (responseObject.has("rating")) {
                JSONObject ratingObject = responseObject.getJSONObject("rating");
                Rating rating = new Gson().fromJson(ratingObject.toString(), Rating.class);
                // getDialog is null when the fragment no longer has a dialog, and then the
                // callback is not called either.
                if (getDialog() != null) {
                    getDialog().dismiss();
                    callback.onUpdate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        mCalled = true;
        // A request still pending when the fragment pauses loses its spinner here, and its later
        // response finds the loading dialog already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        mCalled = true;
        AppUtils.trackEvent(activity, "Staff Rating");
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // The loading dialog closes first, then AppHelper shows the error, and the form stays
            // open for another try.
            AppHelper.showRequestError(activity, error);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
