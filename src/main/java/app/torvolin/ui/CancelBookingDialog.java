/*
 * Runs a dialog where a booking can be cancelled with a typed reason. Submit builds a
 * "facility_booking" JSON object from the first cached account's id, the reason, the status
 * "Cancelled" and the stored user's full name. It sends that object as a PUT to the admin booking
 * URL for bookingId while a blocking progress dialog is shown. On success it closes the progress
 * dialog, calls listRefresher.onUpdate and closes itself. On failure it shows a toast and stays
 * open so the user can try again. The caller supplies bookingId through the "id" argument and must
 * set listRefresher before a success arrives.
 */
package app.torvolin.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import app.util.AppHelper;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.R;

import app.cache.UserDataCache;
import app.listeners.UpdateListener;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.prefs.AppPrefs;


import org.json.JSONException;
import org.json.JSONObject;

public class CancelBookingDialog extends DialogFragment implements
    View.OnClickListener, Response.Listener, Response.ErrorListener,
    AdapterView.OnItemSelectedListener {

  public ImageView close;
  public EditText edtCancelReason;
  public LinearLayout linearSubmit;
  public AppPrefs session;
  public Window window;
  public UserDataCache bookingStore;
  public ProgressDialog progressDialog;
  /**
   * Read from the "id" argument and placed in the request URL; it stays 0 if no arguments were
   * given.
   */
  public int bookingId;

  /**
   * Called after a successful cancel; the caller must assign it, because onResponse calls it
   * without a null check.
   */
  public UpdateListener listRefresher;
  public NetworkManager apiRequester;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    LayoutInflater inflater = getActivity().getLayoutInflater();

    // A throwaway LinearLayout is passed as the parent with attach false, so the root's layout
    // params are resolved without adding the view anywhere.
    View view = inflater.inflate(R.layout.fragment_cancel_facility_booking,
        new LinearLayout(getActivity()), false);

    bookingStore = UserDataCache.getInstance();
    session = new AppPrefs(getActivity());

    close = (ImageView) view.findViewById(R.id.imageClose);
    linearSubmit = (LinearLayout) view.findViewById(R.id.linearSubmit);
    edtCancelReason = (EditText) view.findViewById(R.id.edtCancelReason);

    linearSubmit.setOnClickListener(this);
    close.setOnClickListener(this);

    Bundle arguments = getArguments();
    // getInt returns 0 when the key is missing.
    if (arguments != null) bookingId = arguments.getInt("id");

    // A plain Dialog is built by hand, and the title feature is removed before any content is set,
    // which Window requires.
    final Dialog dialog = new Dialog(getActivity());
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

    layoutParams.copyFrom(dialog.getWindow().getAttributes());
    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

    // Outside taps do not close the dialog; only the close icon or a successful cancel closes it.
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
    // The size is applied after show and the content is set last.
    dialog.getWindow().setAttributes(layoutParams);
    dialog.setContentView(view);

    return dialog;

  }

  /** Cancellation Response Listener */
  @Override
  public void onResponse(Object response) {
    // progressDialog is only created when a request is sent, so this runs only after a submit. The
    // response body is not read: any success closes everything.
    if (progressDialog != null) {
      progressDialog.dismiss();
      listRefresher.onUpdate();
      getDialog().dismiss();
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.imageClose:
        getDialog().dismiss();
        break;
      case R.id.linearSubmit:

        JSONObject mainObject = new JSONObject();
        JSONObject subObject = new JSONObject();

        try {
          // Uses the first account in UserDataCache, so at least one account must be cached before
          // submit.
          subObject.put("canceler_id", bookingStore.accounts.get(0).getId());
          subObject.put("comment", edtCancelReason.getText().toString());
          subObject.put("current_status", "Cancelled");
          // First and last name are joined with one space; for example, "A" and "B" become "A B".
          subObject.put("canceled_by", session.getFirstName() + " " + session.getLastName());
          mainObject.put("facility_booking", subObject);
        } catch (JSONException e) {
          // A JSON error is only printed, and the request is still sent with whatever fields were
          // put.
          e.printStackTrace();
        }

        if (AppHelper.isNetworkAvailable(getActivity())) {
          // The progress dialog is not cancellable; it stays until onResponse or onErrorResponse
          // dismisses it.
          progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
          String urlJsonObj = "https://www.portal.example/crm/admin/facility_bookings/" + bookingId + ".json?token="
              + session.getString(session.getUserTokenKey());

          apiRequester = NetworkManager.getInstance(getActivity());
          // "PUT" is the tag for this request, and this fragment handles both outcomes.
          apiRequester.sendJsonRequest("PUT", Method.PUT, urlJsonObj, mainObject, this, this);
        } else AppUtils.showToast(getActivity(),
                getActivity().getResources().getString(R.string.internet_connection_error));

        break;
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Dims what lies behind the dialog at 0.75 and keeps the background white. OR-ing
    // FLAG_DIM_BEHIND keeps the window's existing flags.
    window = getDialog().getWindow();
    WindowManager.LayoutParams layout = window.getAttributes();
    layout.dimAmount = 0.75f;
    layout.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
    window.setAttributes(layout);
    window.setBackgroundDrawableResource(android.R.color.white);
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    // The toast is shown even when no progress dialog exists; the dialog stays open for a retry.
    AppUtils.showToast(getActivity(), "Unable to cancel the booking. Please try again.");
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position,
                             long id) {

  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }

}
