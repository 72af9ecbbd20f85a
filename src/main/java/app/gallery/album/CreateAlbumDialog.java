/*
 * Collects an album name and an event date in a dialog and posts them to the albums endpoint to
 * create the album. onCreateDialog builds the window and wires the close, submit and date buttons
 * to onClick. Submit validates both fields, builds an {"album": {...}} body from the inputs and
 * the session ids, and sends it. A success goes through dismissProgress, which asks updateList to
 * refresh and closes the dialog; an error leaves the dialog open for another try.
 */
package app.gallery.album;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import app.listeners.UpdateListener;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.photo.ExpiryDatePickerFragment;
import app.prefs.AppPrefs;
import app.util.AppHelper;
import app.util.TextHelper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.R;


import org.json.JSONException;
import org.json.JSONObject;

public class CreateAlbumDialog extends DialogFragment implements Response.ErrorListener, Response.Listener, AdapterView.OnItemSelectedListener, View.OnClickListener {


    public ImageView closeButton, dateButton;
    public EditText albumNameInput;
    public TextView eventDateText;
    public LinearLayout submitButton;

    public ProgressDialog progressDialog;
    public AppPrefs userSession;
    public NetworkManager apiClient;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The spare LinearLayout only supplies layout params for inflation; with attachToRoot
        // false the view is not added to it.
        LinearLayout rootLayout = new LinearLayout(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_create_album, rootLayout, false);
        userSession = new AppPrefs(getActivity());
        closeButton= (ImageView)view.findViewById(R.id.imageClose);
        submitButton = (LinearLayout) view.findViewById(R.id.linearSubmit);
        albumNameInput = (EditText)view.findViewById(R.id.mEdtAlbumName);
        eventDateText =  (TextView)view.findViewById(R.id.mTxtEventDate);
        dateButton = (ImageView)view.findViewById(R.id.mImageDate);
        dateButton.setOnClickListener(this);

        submitButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // The Dialog is built by hand, shown, and only then sized and given its content. The white
        // background set here is replaced by a transparent one in onStart, which runs later.
        Dialog alertDialog = new Dialog(getActivity());
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        TextHelper.copyDialogAttributes(alertDialog, lp);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        alertDialog.getWindow().setAttributes(lp);
        alertDialog.setContentView(view);

        return alertDialog;
    }

    /**
     * Does nothing until a request has been sent, because progressDialog is only set on submit.
     * updateList must be set before a reply arrives, since it is called without a null check.
     */
    public void dismissProgress() {
        if (null != progressDialog) {
            progressDialog.dismiss();
            updateList.onUpdate();
            getDialog().dismiss();
        }
    }

    public UpdateListener updateList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResponse(Object response) {
        // The reply body is not read; any successful response counts as a created album.
        JSONObject jsonObject = (JSONObject) response;
        dismissProgress();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.imageClose) {
            getDialog().dismiss();
        } else if (resId == R.id.linearSubmit) {
            String name = albumNameInput.getText().toString();
            String eventDate = eventDateText.getText().toString();

            // The name is checked before the date, so when both are empty only the name toast
            // shows. Neither check trims, so a name made only of spaces passes.
            if (TextUtils.isEmpty(name)) {
                AppUtils.showToast(requireContext(), "Please Enter Name");

            } else {
                if (TextUtils.isEmpty(eventDate)) {
                    AppUtils.showToast(requireContext(), "Please Select Date");

                } else {
                    JSONObject albumObject = new JSONObject();
                    JSONObject requestBody = new JSONObject();
                    try {
                        albumObject.put("name", name);
                        // The society ids come from the stored session, while privacy 0 and active
                        // 1 are fixed. For the name "Picnic" the body is
                        // {"album":{"name":"Picnic",...,"event_date":<date view text>}}.
                        albumObject.put("user_society_id", userSession.getUserSocietyId());
                        albumObject.put("society_id", userSession.getSocietyId());
                        albumObject.put("privacy", 0);
                        albumObject.put("active", 1);
                        albumObject.put("event_date",eventDate);
                        requestBody.put("album", albumObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The connection is checked after validation, so without one the toast shows
                    // and the dialog stays open with its inputs.
                    if (AppHelper.isNetworkAvailable(getActivity())) {
                        progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
                        StringBuilder urlBuilder = TextHelper.newBuilderFrom("https://www.community-app.example/albums.json?token=");
                        String url = TextHelper.appendToken(userSession, urlBuilder);
                        apiClient = NetworkManager.getInstance(getActivity());
                        // Passes method 1 where the list fragments pass 0; Volley's Request.Method
                        // uses these values for POST and GET.
                        apiClient.sendJsonRequest("POST", 1, url, requestBody, this, this);
                    } else {
                        AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
                    }
                }
            }
        }else if (resId == R.id.mImageDate){
            // Each tap makes a new picker and gives it eventDateText as its dateView; submit later
            // reads the date back from that view's text.
            ExpiryDatePickerFragment mDatePickerFragment = new ExpiryDatePickerFragment();
            mDatePickerFragment.dateView = eventDateText;
            mDatePickerFragment.yearsAhead = 10;
            mDatePickerFragment.show(getActivity().getSupportFragmentManager(), "DatePicker");
        }

    }

    public Window window;
    @Override
    public void onStart() {
        super.onStart();
        window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Dims what lies behind the dialog to 0.75 and makes the window background transparent,
        // overriding the white one from onCreateDialog.
        layoutParams.dimAmount = 0.75f;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String err = error + "";
        // Only the spinner is closed; updateList is not called and the dialog stays open.
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
        AppUtils.showToast(requireContext(), "Something went wrong. Please try again.");
    }


}
