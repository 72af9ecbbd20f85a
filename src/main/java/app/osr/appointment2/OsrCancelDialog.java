/*
 * Shows a dialog for cancelling one appointment, taken from the "data" argument, with a free-text
 * reason field. Submit builds an osr_appointment body with the first cached account id, today's
 * date and the reason, and sends it with the PUT code to the booking's own URL. Both Volley
 * callbacks come back to this dialog. Success and error alike dismiss the progress dialog, call
 * loadingHelper.onUpdate and close the dialog, so the caller refreshes either way. The close icon
 * only dismisses.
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

import androidx.fragment.app.DialogFragment;
import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.OSR.Appointments.OsrAppointment;

import app.cache.UserDataCache;
import app.listeners.UpdateListener;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;
import app.util.TextHelper;


import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class OsrCancelDialog extends DialogFragment implements View.OnClickListener, Response.ErrorListener, Response.Listener {
    public LinearLayout submitButton;
    public ImageView closeImage;
    public EditText reasonInput;
    public UserDataCache accountStore;
    public NetworkManager apiClient;
    public AppPrefs session;
    public OsrAppointment appointment;
    public ProgressDialog progressDialog;
    public UpdateListener loadingHelper;
    public Window window;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The throwaway LinearLayout parent, with attachToRoot false, lets the layout's root
        // params resolve without attaching the view anywhere.
        View view = inflater.inflate(R.layout.alert_osr_cancel_layout, new LinearLayout(getActivity()), false);
        accountStore = UserDataCache.getInstance();
        // Requires arguments holding a parcelable "data" appointment; its id later forms the
        // request path.
        appointment = getArguments().getParcelable("data");
        String id = (String.valueOf(appointment.getId()));
        session = new AppPrefs(getActivity());
        submitButton = view.findViewById(R.id.linearOk);
        closeImage = view.findViewById(R.id.imageClose);
        reasonInput = view.findViewById(R.id.edtOsrCancelReason);
        closeImage.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        final WindowManager.LayoutParams dialogLayoutParams = new WindowManager.LayoutParams();
        // Starts from the dialog's current window attributes, and then forces both sizes to
        // WRAP_CONTENT so the dialog hugs its content.
        TextHelper.copyDialogAttributes(dialog, dialogLayoutParams);
        dialogLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A tap outside does not close it; only the close icon or a finished request does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The attributes are applied after show(), once the dialog's window is in place.
        dialog.getWindow().setAttributes(dialogLayoutParams);
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResponse(Object response) {
        // The response is cast straight to JSONObject, so the request must deliver a JSON object.
        JSONObject result = (JSONObject) response;
        String s = TextHelper.concatJsonToString("", result);
        // progressDialog is set only when a request is actually sent, so this check ties the
        // close-and-refresh step to a submitted cancellation.
        if (progressDialog != null) {
            progressDialog.dismiss();

            loadingHelper.onUpdate();
            getDialog().dismiss();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageClose:
                dismiss();
                break;
            case R.id.linearOk:
                Calendar calender1 = Calendar.getInstance();
                // Formats as four-digit year, month and day with slashes; the fifth of March comes
                // out as the year followed by "/03/05".
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
                String cancelledDate = dateFormat.format(calender1.getTime());
                JSONObject cancelApptBody = new JSONObject();
                JSONObject upcomingCancelBody = new JSONObject();
                try {
                    // Requires at least one cached account, because index 0 is read without a size
                    // check.
                    cancelApptBody.put("cancelled_by", String.valueOf(accountStore.accounts.get(0).getId()));
                    cancelApptBody.put("cancelled_on", cancelledDate);
                    cancelApptBody.put("cancellation_reason", reasonInput.getText().toString());
                    // The server body nests the three fields under "osr_appointment".
                    upcomingCancelBody.put("osr_appointment", cancelApptBody);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // When offline nothing is sent and the dialog stays open, so the user can retry.
                if (AppHelper.isNetworkAvailable(getActivity())) {
                    progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
                    // The URL is built from the base path, the appointment id and ".json?token=".
                    // For id 42 it reads ".../osr_bookings/42.json?token=", and appendKey then
                    // adds the session key to it.
                    String url = TextHelper.newBuilderFrom("https://www.backend.example/crm/osr_bookings/").append(appointment.getId()).append(".json?token=").toString();
                    url = TextHelper.appendKey(session, new StringBuilder(url)).toString();
                    String cancelApptStr = "" + upcomingCancelBody;
                    // The 2 passed with the request matches Volley's PUT method constant (0 GET, 1
                    // POST, 2 PUT).
                    apiClient = NetworkManager.getInstance(getActivity());
                    // This dialog receives both the success callback (onResponse) and the error callback
                    // (onErrorResponse).
                    apiClient.sendJsonRequest("PUT_REQUEST", 2, url, upcomingCancelBody,
                            this, this);
                } else {
                    AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        window = getDialog().getWindow();

        WindowManager.LayoutParams wlp = window.getAttributes();
        // A dim of 0.75 darkens the screen behind the dialog; FLAG_DIM_BEHIND must be set for
        // dimAmount to take effect.
        wlp.dimAmount = 0.75f;
        wlp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        window.setAttributes(wlp);
        // The white background is set again here because it is reapplied each time the dialog
        // starts.
        window.setBackgroundDrawableResource(android.R.color.white);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String errorBody = error.getMessage();
        // No error text is shown. The error path closes the dialog and triggers onUpdate exactly
        // as success does.
        progressDialog.dismiss();

        loadingHelper.onUpdate();
        getDialog().dismiss();
    }
}
