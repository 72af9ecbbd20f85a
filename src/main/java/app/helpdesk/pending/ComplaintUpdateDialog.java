/*
 * Shows a dialog in which a complaint's status, priority and assignee can be changed, then posts
 * the change to the complaint log service. onAttach stores the host activity, and onCreateDialog
 * builds the spinners from the staff and status lists in the arguments. onItemSelected copies each
 * pick into a selected field, and onClick builds a complaint_log JSON object from the spinners
 * that are not on their first row and passes it to submitUpdate. A successful reply refreshes
 * listAdapter and closes the dialog; a failed one goes to onErrorResponse.
 */
package app.helpdesk.pending;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.DialogFragment;
import app.listeners.UpdateListener;
import app.network.NetworkManager;
import app.permissions.MenuPermissions;
import app.photo.AppUtils;
import app.prefs.AppPrefs;
import app.util.AppHelper;
import app.util.TextHelper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AdminSocietyStaffAssign.SocietyStaffAssign;
import com.lorvarel.SunteckReality.model.AdminStatuses.HelpDeskAll;


import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintUpdateDialog extends DialogFragment implements AdapterView.OnItemSelectedListener, View.OnClickListener, Response.ErrorListener {

    public Spinner assignSpinner, statusSpinner, prioritySpinner;
    public ArrayList<SocietyStaffAssign> societyStaffList;
    public ArrayList<HelpDeskAll> helpDeskAllList;
    /**
     * Kept parallel to the spinner rows. Index 0 holds 0 for the placeholder row, so spinner
     * position i maps to the id at index i.
     */
    public ArrayList<Integer> assigneeIds,otherIds, statusIds;
    /**
     * These stay null or 0 until a non-placeholder row is picked. onClick decides what to send
     * from the spinner positions, not from these values.
     */
    public String selectedPriority=null;
    public int selectedAssigneeId = 0,selectedStatusId = 0;
    public ArrayAdapter<String> assigneeSpinnerAdapter, statusSpinnerAdapter;
    public TextView submitButton, cancelButton;
    public AppPrefs helpDeskAdapter;
    public Dialog dialog;
    public NetworkManager requestManager;
    /**
     * Color codes kept parallel to statusIds, with "blank" at index 0 for the placeholder row.
     */
    public ArrayList<String> statusColors;
    public ProgressDialog progressDialog;
    public String complaintId, userId;
    public android.app.Activity hostActivity;
    public Window dialogWindow;
    /**
     * Receives onUpdate after a successful post. It must be set before a submit succeeds, or the
     * response handler throws.
     */
    public UpdateListener listAdapter;

    /**
     * Builds the dialog from the layout and the lists in getArguments(). hostActivity must already be set
     * by X, because it is used first.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = hostActivity.getLayoutInflater();
        ConstraintLayout mRLayout = new ConstraintLayout(getActivity());
        View view = inflater.inflate(R.layout.fragment_helpdesk_priority_dilog, mRLayout, false);
        setStyle(0, R.style.AlerrtDialogTheme);
        assigneeIds = new ArrayList<Integer>();
        statusIds=new ArrayList<Integer>();
        helpDeskAdapter = new AppPrefs(hostActivity);
        societyStaffList = new ArrayList<>();
        new ArrayList<>();
        assigneeIds = new ArrayList<>();
        statusIds=new ArrayList<>();
        statusColors=new ArrayList<>();
        otherIds=new ArrayList<>();
        helpDeskAllList = new ArrayList<>();
        otherIds=new ArrayList<>();
        assignSpinner = view.findViewById(R.id.mSpinnerAssignTo);
        prioritySpinner = view.findViewById(R.id.mSpinnerPriority);
        statusSpinner = view.findViewById(R.id.mSpinnerStatus);
        submitButton = view.findViewById(R.id.mSubmitHelpdesk);
        cancelButton = view.findViewById(R.id.mCancelHelpdesk);

        // Hidden spinners keep their initial position 0, which onClick treats as no change, so
        // only the status can then be sent.
        if (MenuPermissions.hideAssignOptions) {
            prioritySpinner.setVisibility(View.GONE);
            assignSpinner.setVisibility(View.GONE);
        } else {
            prioritySpinner.setVisibility(View.VISIBLE);
            assignSpinner.setVisibility(View.VISIBLE);
        }

        // Priority rows come from the R.array.priority resource. onClick treats the first entry as
        // "no selection", like the placeholder rows.
        ArrayAdapter<CharSequence> priority = new ArrayAdapter<CharSequence>(hostActivity,
                android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.priority));
        prioritySpinner.setAdapter(priority);


        assignSpinner.setOnItemSelectedListener(this);
        prioritySpinner.setOnItemSelectedListener(this);
        statusSpinner.setOnItemSelectedListener(this);
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Without arguments, the assignee and status spinners get no adapter, and complaintId and
        // userId stay null.
        if (getArguments() != null) {
            this.societyStaffList = getArguments().getParcelableArrayList("Society Staff");
            this.helpDeskAllList = getArguments().getParcelableArrayList("HelpdeskAll");
            this.complaintId = getArguments().getString("complaint_id");
            this.userId = getArguments().getString("user_id");
            // Only the staff of the first SocietyStaffAssign element are listed.
            if (this.societyStaffList.size() > 0) {
                try {
                    this.assigneeSpinnerAdapter = new ArrayAdapter<>(hostActivity, R.layout.support_simple_spinner_dropdown_item);
                    assigneeSpinnerAdapter.add("Select Assignee");
                    // The 0 at index 0 pairs with the "Select Assignee" row. For example, staff
                    // with ids 12 and 7 give rows [Select Assignee, A, B] and assigneeIds [0, 12,
                    // 7], so picking position 2 sets selectedAssigneeId to 7.
                    assigneeIds.add(0, 0);
                    for (int i = 0; i < this.societyStaffList.get(0).getSocietyStaffs().size(); i++) {
                        assigneeSpinnerAdapter.add(this.societyStaffList.get(0).getSocietyStaffs().get(i).getFirstName() + " " + societyStaffList.get(0).getSocietyStaffs().get(i).getLastName());
                        assigneeIds.add(this.societyStaffList.get(0).getSocietyStaffs().get(i).getId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                assignSpinner.setAdapter(this.assigneeSpinnerAdapter);
            }

            if (this.helpDeskAllList.size() > 0) {
                try {
                    this.statusSpinnerAdapter = new ArrayAdapter<>(hostActivity, R.layout.support_simple_spinner_dropdown_item);
                    statusSpinnerAdapter.add("Select Status ");
                    // Status ids and colors follow the same layout. For example, statuses with ids
                    // 3 and 5 give statusIds [0, 3, 5].
                    statusIds.add(0, 0);
                    statusColors.add(0, "blank");
                    for (int i = 0; i < this.helpDeskAllList.get(0).getStatuses().size(); i++) {
                        statusSpinnerAdapter.add(this.helpDeskAllList.get(0).getStatuses().get(i).getName());
                        statusIds.add(Integer.valueOf(this.helpDeskAllList.get(0).getStatuses().get(i).getId()));
                        statusColors.add(this.helpDeskAllList.get(0).getStatuses().get(i).getColorCode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    statusSpinner.setAdapter(this.statusSpinnerAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // A plain Dialog is built, shown and returned as the fragment's dialog. Its attributes are
        // copied by TextHelper, then width and height are set to -2, which is WRAP_CONTENT.
        dialog = new Dialog(hostActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        TextHelper.copyDialogAttributes(dialog, layoutParams);
        layoutParams.width = -2;
        layoutParams.height = -2;
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity, so this fragment must attach to an Activity;
        // onCreateDialog depends on this field.
        this.hostActivity = (android.app.Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Routes by spinner id and reads the id at the same position from the matching parallel list.
     * Position 0 is the placeholder and leaves any earlier pick in the field. onClick still skips
     * that spinner, because it checks the position.
     */
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.mSpinnerAssignTo) {
            if (position != 0) {
                String.valueOf(new StringBuilder("").append(parent.getSelectedItem()));
                selectedAssigneeId = assigneeIds.get(position);
            }
        } else if (parent.getId() == R.id.mSpinnerPriority) {
            if (position != 0) {
                String.valueOf(new StringBuilder("").append(parent.getSelectedItem()));
                selectedPriority = parent.getSelectedItem().toString();
            }
        } else if (parent.getId() == R.id.mSpinnerStatus) {
            if (position != 0) {
                String.valueOf(new StringBuilder("").append(parent.getSelectedItem()));
                selectedStatusId = statusIds.get(position);
            }
        } else if (position != 0) {
            otherIds.get(position).intValue();
            parent.getSelectedItem().toString();
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }



    /**
     * Posts postParams only when AppHelper.isNetworkAvailable(hostActivity) is true. Otherwise it just shows the
     * connection-error toast.
     */
    public final void submitUpdate(JSONObject postParams) {
        if (AppHelper.isNetworkAvailable(hostActivity)) {
            // The base address and the prefs go to TextHelper.appendKey, which yields the URL
            // string used for the request.
            StringBuilder stringBuilder = TextHelper.newBuilderFrom( "https://www.service.example/complaint_logs.json?token=");
            String appendKey = TextHelper.appendKey(helpDeskAdapter, stringBuilder);
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Loading");
            progressDialog.show();
            this.requestManager = NetworkManager.getInstance(this.hostActivity);
            // Method code 1 is Volley's POST with postParams as the JSON body. This fragment is
            // passed as the error listener, so failures reach onErrorResponse.
            this.requestManager.sendJsonRequest("POST_APPOINTMENT", 1, appendKey, postParams, new Response.Listener() {
                @Override
                public void onResponse(Object result) {
                    // The reply is cast to JSONObject but its content is not examined, so any
                    // successful reply counts as an update.
                    JSONObject jsonObject = (JSONObject) result;
                    String response = String.valueOf(new StringBuilder().append(jsonObject));
                    response = String.valueOf(new StringBuilder().append(jsonObject));

                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // On success, listAdapter is notified first and then this dialog closes.
                    listAdapter.onUpdate();
                    dismiss();
                }

            }, this);
        } else {
            AppUtils.showToast(hostActivity, getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog returns the Dialog built in onCreateDialog. Its window is dimmed 75% behind
        // and given a transparent background.
        dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.dimAmount = 0.75f;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        this.dialogWindow.setAttributes(layoutParams);
        this.dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.mCancelHelpdesk) {
            getDialog().dismiss();
        } else if (view.getId() == R.id.mSubmitHelpdesk) {
            try {
                // Works as a flag: it becomes 1 when any spinner has moved off position 0.
                int count = 0;
                // Body shape: {complaint_log: {complaint_id, changed_by, plus only the changed
                // fields}}. For example, changing only the status to id 3 adds just
                // complaint_status_id: 3.
                JSONObject complaintLog = new JSONObject();
                JSONObject jsonObject = new JSONObject();
                complaintLog.put("complaint_id", complaintId);
                complaintLog.put("changed_by", userId);
                if (statusSpinner.getSelectedItemPosition() != 0) {
                    complaintLog.put("complaint_status_id", selectedStatusId);
                    count = 1;
                }
                if (prioritySpinner.getSelectedItemPosition() != 0) {
                    complaintLog.put("priority", selectedPriority);
                    count = 1;
                }
                if (assignSpinner.getSelectedItemPosition() != 0) {
                    complaintLog.put("assigned_to", selectedAssigneeId);
                    count = 1;
                }
                jsonObject.put("complaint_log", complaintLog);
                String.valueOf(new StringBuilder().append(jsonObject));
                // When every spinner is on position 0, nothing is sent and a toast says so.
                if (count != 0) {
                    submitUpdate(jsonObject);
                } else {
                    AppUtils.showToast(hostActivity, "Nothing To Update");
                }
            } catch (JSONException e) {
                e.getMessage();
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Closes the progress dialog and shows the request error. The update dialog stays open.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        AppHelper.showRequestError(hostActivity, error);
    }
}
