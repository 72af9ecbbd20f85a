/*
 * Lets the user pick a new status for one facility booking, whose id comes from the "id" argument,
 * and posts it to the server as an "osr_log" record. Choosing "Rejected" first opens a popup that
 * needs a non-blank reason, which becomes the comment; any other status sends an empty comment.
 * Spinner position 0 counts as no selection and stops the submit. On success the progress dialog
 * closes, updateListener.onUpdate() runs and this dialog is dismissed; on failure a toast shows
 * the error text. updateListener has to be assigned by the caller before a reply arrives, since
 * onResponse() calls it without a null check.
 */
package app.torvolin.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.listeners.UpdateListener;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;
import app.util.AppHelper;
import app.util.TextHelper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.R;


import org.json.JSONException;
import org.json.JSONObject;

public class UpdateFacilityStatusDialog extends DialogFragment implements View.OnClickListener, Response.ErrorListener, Response.Listener, AdapterView.OnItemSelectedListener {

    public LinearLayout submitLayout;
    public Spinner mSpinnerStatus;
    public ImageView closeImage;
    public ProgressDialog progressDialog;
    /**
     * Stays 0 when the dialog gets no arguments, and is sent as about_id.
     */
    public int faciltyId;
    public UpdateListener updateListener;
    public AppPrefs session;
    public NetworkManager apiClient;
    public Window window;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_update_facility_status, new LinearLayout(getActivity()), false);

        session = new AppPrefs(getActivity());

        closeImage = (ImageView) v.findViewById(R.id.imageClose);

        submitLayout = (LinearLayout) v.findViewById(R.id.linearSubmit);
        mSpinnerStatus = (Spinner) v.findViewById(R.id.mSpinnerStatus);
        submitLayout.setOnClickListener(this);
        closeImage.setOnClickListener(this);

        mSpinnerStatus.setOnItemSelectedListener(this);

        Bundle mBundle;
        mBundle = getArguments();
        if (mBundle != null) {
            faciltyId = mBundle.getInt("id");
        }


        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        android.view.WindowManager.LayoutParams dialogParams = new android.view.WindowManager.LayoutParams();
        TextHelper.copyDialogAttributes(dialog, dialogParams);
        dialogParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        dialogParams.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        // Touching outside does not close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setAttributes(dialogParams);
        dialog.setContentView(v);


        return dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // String concatenation turns the VolleyError into its toString() text, or "null" for a
        // null error.
        String errorText = "" + error;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        AppUtils.showToast(getActivity(), errorText);
    }

    @Override
    public void onResponse(Object response) {
        JSONObject resObject = (JSONObject) response;
        TextHelper.buildText("", resObject);


        // The progress dialog closes, the listener is told to refresh, and only then is this
        // dialog dismissed.
        if (progressDialog != null) {
            progressDialog.dismiss();
            updateListener.onUpdate();
            getDialog().dismiss();
        }

    }

    /**
     * Static entry point that forwards to submitStatus(), so the same spinner check and network
     * check apply.
     */
    public static void submitComment(UpdateFacilityStatusDialog updateFacilityStatusDialog, String commentText) {
        updateFacilityStatusDialog.submitStatus(commentText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageClose:
                getDialog().dismiss();
                break;

            case R.id.linearSubmit:
                // The spinner item's text is compared ignoring case, so "rejected" or "REJECTED"
                // also opens the reason popup.
                if (mSpinnerStatus.getSelectedItem().toString().equalsIgnoreCase("Rejected")) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                    // The reason popup is a separate AlertDialog on top of this one; cancelling it
                    // leaves this dialog open with the same selection.
                    final View layout = getLayoutInflater().inflate(R.layout.reject_booking_popup, null);
                    alert.setView(layout);
                    final AlertDialog alertDialog = alert.create();
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();

                    EditText reasonEDT = (EditText) layout.findViewById(R.id.reasonEDT);
                    TextView cancelTXT = (TextView) layout.findViewById(R.id.cancelTXT);
                    TextView blockTXT = (TextView) layout.findViewById(R.id.blockTXT);

                    cancelTXT.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });

                    blockTXT.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            // A blank or whitespace-only reason shows a toast and leaves the popup
                            // open.
                            if (reasonEDT.getText().toString().trim().equalsIgnoreCase("")) {
                                Toast.makeText(getActivity(), "Enter Reject Reason", Toast.LENGTH_SHORT).show();
                            } else {
                                alertDialog.dismiss();
                                // The popup closes before submitting; the reason is sent trimmed,
                                // e.g. "  too late " becomes "too late".
                                submitStatus(reasonEDT.getText().toString().trim());
                            }
                        }
                    });
                } else {
                    // Every other status is sent with an empty comment.
                    submitStatus("");
                }
                break;
        }
    }

    public final void submitStatus(String reason) {

        // Position 0 is treated as the placeholder; this check comes after the reject popup, so it
        // also guards submits made through submitComment().
        if (mSpinnerStatus.getSelectedItemPosition() == 0) {
            AppUtils.showToast(getActivity(), "Please Select Status");
        } else {
            JSONObject osrLog = new JSONObject();
            JSONObject parentJson = new JSONObject();
            try {
                osrLog.put("about", "FacilityBooking");
                // The selected spinner item object itself is stored, as the adapter supplies it.
                osrLog.put("current_status", mSpinnerStatus.getSelectedItem());
                osrLog.put("about_id", faciltyId);
                osrLog.put("comment", reason);
                // For booking 17 rejected with reason "late", the body is
                // {"osr_log":{"about":"FacilityBooking","current_status":"Rejected","about_id":17,"comment":"late"}}.
                parentJson.put("osr_log", osrLog);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // When AppHelper.isNetworkAvailable fails for the activity, only a connection-error toast is shown and
            // nothing is sent.
            if (AppHelper.isNetworkAvailable(getActivity())) {
                // Not cancelable. Its being non-null is what onResponse() checks before dismissing.
                progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);

                StringBuilder urlBuilder = TextHelper.newBuilderFrom("https://www.portal.example/crm/create_osr_log.json?token=");

                String url = TextHelper.appendKey(session, urlBuilder);
                String requestBody = "" + parentJson;

                apiClient = NetworkManager.getInstance(getActivity());
                // Sends parentJson as the body, with this dialog as both listeners, so the reply
                // reaches onResponse() or onErrorResponse().
                apiClient.sendJsonRequest("POST", 1, url, parentJson,
                        UpdateFacilityStatusDialog.this, UpdateFacilityStatusDialog.this);
            } else {
                // Without a connection the status is not sent and this dialog stays open.
                AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onStart() {
        super.onStart();
        window = getDialog().getWindow();
        // Applies the same dimming as the terms dialog: a 0.75 dim with FLAG_DIM_BEHIND, then a
        // transparent background that replaces the white one set in onCreateDialog().
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.75f;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(windowParams);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }
}
