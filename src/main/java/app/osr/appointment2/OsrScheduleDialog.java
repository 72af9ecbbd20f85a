/*
 * Reschedules the second visit of one appointment, taken from the "data" argument. The user picks
 * a date through a date picker that writes into dateInput. "Get slots" then requests schedules for
 * the appointment's category on that date, with no progress dialog, and shows them in a two-column
 * grid. A tap on a slot reaches onRemove and stores its id. Any change to the date text clears the
 * slots and the selection. Submit PUTs the chosen slot and date, adding ss_accepted when "from" is
 * 1. A single onResponse serves both requests and tells them apart by whether progressDialog is
 * set and whether "osr_schedules" is present.
 */
package app.osr.appointment2;

import androidx.fragment.app.DialogFragment;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AccountApiData.AccountData;
import com.lorvarel.SunteckReality.model.OSR.AppointmentSlot.OSRAppointmentSlot;
import com.lorvarel.SunteckReality.model.OSR.AppointmentSlot.OsrSchedule;
import com.lorvarel.SunteckReality.model.OSR.Appointments.OsrAppointment;

import app.cache.UserDataCache;
import app.listeners.UpdateListener;
import app.listeners.callbacks.RemoveListener;
import app.network.NetworkManager;
import app.osr.slots.OsrSlotAdapter;
import app.photo.AppUtils;
import app.photo.ExpiryDatePickerFragment;
import app.prefs.AppPrefs;
import app.util.TextHelper;


import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OsrScheduleDialog extends DialogFragment implements View.OnClickListener, Response.ErrorListener, Response.Listener, RemoveListener, TextWatcher {

    public LinearLayout submitButton;
    public AccountData account;
    public TextView noDataText, slotsButton, dateInput;
    public RecyclerView slotsRecycler;
    public RecyclerView.LayoutManager layoutManager;
    public AppPrefs session;
    public UserDataCache accountStore;
    public String dateText;
    public NetworkManager apiClient;
    public OsrAppointment appointment;
    public ArrayList<OsrSchedule> schedules;
    public ImageView dateIcon;
    public ImageView closeImage;
    public ProgressDialog progressDialog;
    public UpdateListener loadingHelper;
    public int appointmentId;
    public Window window;
    public int fromSource;

    /**
     * 0 means no slot is chosen; submit refuses it, and each date change resets it to 0.
     */
    public int selectedSlotId = 0;
    public OsrSlotAdapter slotAdapter;
    /**
     * Holds the last parsed slot response; slot taps index its schedule list.
     */
    public OSRAppointmentSlot slotData;

    @Override
    public void onRemove(View view, int position) {
        // Only taps on a slot row count. position indexes slotData's schedules, which exist once
        // the adapter has been built from a slot response.
        switch (view.getId()) {
            case R.id.linearLayoutSlot:
                selectedSlotId = slotData.getOsrSchedules().get(position).getId();
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_second_schedule, new LinearLayout(getActivity()), false);
        closeImage = view.findViewById(R.id.imageClose);
        dateIcon = view.findViewById(R.id.mImageDate);
        submitButton = view.findViewById(R.id.linearSubmit);
        slotsButton = view.findViewById(R.id.txtGetSlots);
        dateInput = view.findViewById(R.id.txtOsrDate);
        noDataText = view.findViewById(R.id.noData);
        slotsRecycler = view.findViewById(R.id.mRecyclerView);
        schedules = new ArrayList<>();
        // Slots are laid out two per row.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        slotsRecycler.setLayoutManager(layoutManager);
        slotsRecycler.setHasFixedSize(true);

        session = new AppPrefs(getActivity());
        appointment = getArguments().getParcelable("data");
        // getInt returns 0 when "from" is missing, and only the value 1 adds ss_accepted to the
        // submit body.
        fromSource = getArguments().getInt("from");

        accountStore = UserDataCache.getInstance();
        // Requires at least one cached account, whose id is sent as second_schedule_by.
        account = accountStore.accounts.get(0);
        appointmentId = appointment.getId();

        dateIcon.setOnClickListener(this);
        slotsButton.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // The picker writes into dateInput, so this watcher sees every new date and clears any
        // slots listed for the old one.
        dateInput.addTextChangedListener(this);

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
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResponse(Object response) {
        JSONObject result = (JSONObject) response;

        // Only the submit request shows a progress dialog, so this branch runs for a finished
        // reschedule, not for a slot lookup.
        if (progressDialog != null) {
            progressDialog.dismiss();
            loadingHelper.onUpdate();
            getDialog().dismiss();
        }

        String sh = "" + result;

        // Slot data is read only when the response has an "osr_schedules" key. An empty array
        // shows the no-data text instead of the grid.
        if (result.has("osr_schedules")) {
            Gson jsonMapper = new Gson();
            try {
                JSONArray jsonArray = result.getJSONArray("osr_schedules");
                if (jsonArray.length() > 0) {
                    slotData = null;
                    // Gson maps the whole response object into OSRAppointmentSlot, and a fresh
                    // adapter replaces any earlier one.
                    slotData = jsonMapper.fromJson(result.toString(), OSRAppointmentSlot.class);
                    slotAdapter = new OsrSlotAdapter(slotData.getOsrSchedules(), this, getActivity());
                    slotsRecycler.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                    slotsRecycler.setAdapter(slotAdapter);
                } else {
                    slotsRecycler.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mImageDate:
                // The picker starts from the appointment's current date and, with true, is limited
                // to today or later.
                showDatePicker(dateInput, appointment.getOnDate(), true);
                break;
            case R.id.txtGetSlots:
                if (!dateInput.getText().equals("Select Date")) {
                    if (getActivity() != null) {
                        if (AppHelper.isNetworkAvailable(getActivity())) {

                            StringBuilder builder = TextHelper.newBuilderFrom("https://www.backend.example/get_schedules.json?token=");
                            TextHelper.appendKeyWithSuffix(session, builder, "&q[osr_category_id]=");
                            // The category id and the date text follow the key as query values, so
                            // the URL ends with "&q[osr_category_id]=3&q[on_date]=" and the shown
                            // date for category 3.
                            String url = builder.append(appointment.getOsrCategoryId()).append("&q[on_date]=").append(dateInput.getText().toString()).toString();
                            apiClient = NetworkManager.getInstance(getActivity());
                            // The 0 matches Volley's GET constant. No progress dialog is shown,
                            // which keeps onResponse from closing the dialog on a slot result.
                            apiClient.sendJsonRequest("GET_SLOT", 0, url, null, this, this);
                        } else {
                            AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
                        }
                    }

                } else {
                    AppUtils.showToast(getActivity(), "Please Select Category & SubCategory");
                }
                break;
            case R.id.linearSubmit:
                dateText = dateInput.getText().toString();
                // Both an empty date and the "Select Date" placeholder count as no date.
                if (!TextUtils.isEmpty(dateText) && !dateText.equals("Select Date")) {

                    if (selectedSlotId == 0) {
                        AppUtils.showToast(getActivity(), "Please Select Slot");
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            JSONObject rescheduleApptBody = new JSONObject();
                            // A "from" value of 1 adds ss_accepted set to 1 to the body.
                            if (fromSource == 1) {
                                rescheduleApptBody.put("ss_accepted", 1);
                            }
                            rescheduleApptBody.put("second_schedule_by", account.getId());
                            rescheduleApptBody.put("second_visit_schedule_id", selectedSlotId);
                            // The date goes to the server exactly as dateInput displays it.
                            rescheduleApptBody.put("second_visit_date", dateInput.getText().toString());
                            jsonObject.put("osr_appointment", rescheduleApptBody);
                            String rescheduleApptStr = "" + jsonObject;
                            if (getActivity() != null) {
                                if (AppHelper.isNetworkAvailable(getActivity())) {
                                    progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
                                    // Unlike the slot URL, the token here is appended directly
                                    // from session.getToken().
                                    String url = "https://www.backend.example/crm/osr_bookings/" + appointmentId + ".json?token=" + session.getToken();
                                    apiClient = NetworkManager.getInstance(getActivity());
                                    apiClient.sendJsonRequest("UPDATE_SCHEDULE", 2, url, jsonObject,
                                            this, this);
                                } else {
                                    AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    AppUtils.showToast(getActivity(), "Please Select Date");
                }
                break;
            case R.id.imageClose:
                dismiss();
                break;
        }
    }

    /**
     * The picker's fields are set before show so that it opens with the saved date and the
     * minimum-date rule in place.
     */
    private void showDatePicker(TextView dateView, String fromDate, boolean isFromToday) {
        ExpiryDatePickerFragment frag = new ExpiryDatePickerFragment();
        frag.dateView = dateView;
        frag.savedDate = fromDate;
        frag.minFromToday = isFromToday;
        frag.show(getChildFragmentManager(), "DatePicker");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Before the first slot response slotAdapter is null and nothing is cleared. After it, the
        // selection resets to 0 and the shown slots are emptied, so a slot from the old date
        // cannot be submitted.
        if (slotAdapter != null)
        {
            selectedSlotId = 0;
            slotData.getOsrSchedules().clear();
            slotAdapter.notifyDataSetChanged();
        }
        // The no-data text hides on any date change until a new lookup answers.
        noDataText.setVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onStart() {
        super.onStart();

        window = getDialog().getWindow();

        WindowManager.LayoutParams wlp = window.getAttributes();
        // A dim of 0.75 darkens the screen behind the dialog; FLAG_DIM_BEHIND must be set for
        // dimAmount to apply.
        wlp.dimAmount = 0.75f;
        wlp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        window.setAttributes(wlp);
        window.setBackgroundDrawableResource(android.R.color.white);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String errorBody = error.getMessage();
        // the slot lookup runs without a progress dialog
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field lets a later slot response skip the close-and-refresh branch in
            // onResponse.
            progressDialog = null;
            if (getActivity() != null) {
                AppUtils.showToast(getActivity(), "Unable to book the slot. Please try again.");
            }
        }
    }
}
