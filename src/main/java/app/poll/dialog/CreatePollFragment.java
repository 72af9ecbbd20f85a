/*
 * Collects a poll's subject, up to four options, a start and end date and time and an audience,
 * then either posts the poll to the server or shows it in a PollPreviewDialog. onCreateView binds
 * the views and routes their clicks to onClick. There, the date and time icons open picker
 * fragments that write their result into the matching TextView, and the proceed and preview
 * buttons read those TextViews back. A TextView still showing its placeholder label marks a value
 * not yet picked, so the validations compare against those labels. The group dialog stores the
 * chosen group in groupId through UserGroupClickListener, and the server reply comes back to
 * onResponse or onErrorResponse.
 */
package app.poll.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.util.AppHelper;
import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.AccountApiData.AccountData;

import app.cache.UserDataCache;
import app.photo.AppUtils;
import app.photo.ExpiryDatePickerFragment;
import app.photo.TimePickerFragment;
import app.prefs.AppPrefs;
import app.network.NetworkManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, response, error and checked-change listener, so every callback works on
 * the shared fields below instead of passing values between objects.
 */
public class CreatePollFragment extends Fragment implements View.OnClickListener, Response.ErrorListener, Response.Listener, CompoundButton.OnCheckedChangeListener {

    public View rootView;
    public EditText subjectInput, option1Input, option2Input, option3Input, option4Input;
    public TextView startDateText, endDateText, startTimeText, endTimeText,
            allMembersText, groupMembersText, proceedButton, previewButton;
    public ImageView startDateIcon, endDateIcon, startTimeIcon, endTimeIcon;
    public String subject, startDate, endDate, startTime, endTime, option1, option2, option3, option4;
    public NetworkManager apiClient;

    /**
     * Read from the POLL_TYPE argument. After a successful create, "Admin" in any letter case
     * finishes the host activity, and any other value, including this empty default, opens
     * MySocietyActivity.
     */
    public String pollType = "";

    /**
     * Becomes 1 once a checked-change callback reports checked and is never set back to 0; preview
     * forwards it under the key "duration".
     */
    public int shareMode = 0;
    /**
     * 0 means all members. Otherwise it holds the id UserGroupClickListener parsed from the chosen
     * group, and it decides the "shared" value sent with the poll.
     */
    public int groupId = 0;

    public ProgressDialog progressDialog;
    public FragmentManager fragmentManager;
    public AppPrefs session;
    public UserDataCache accountStore;

    public String societyId;
    /**
     * Styles the two audience tabs as a pair: the selected one gets white text on the primary
     * colour, and the other gets primary text on the bordered card drawable, so only one looks
     * active.
     */
    public final void toggleTabStyle(TextView selectedView, TextView otherView) {
        selectedView.setTextColor(getResources().getColor(R.color.white));
        selectedView.setBackgroundColor(getResources().getColor(R.color.primary));

        otherView.setTextColor(getResources().getColor(R.color.primary));
        otherView.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_card_layout));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_polls, container,
                false);

        session = new AppPrefs(getActivity());
        // A single dialog instance is reused. It is shown before the create request and dismissed
        // in both onResponse and onErrorResponse, and touching outside it does not close it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);

        startDateIcon = rootView.findViewById(R.id.mIageStartDate);
        endDateIcon = rootView.findViewById(R.id.mImageEndDate);
        startTimeIcon = rootView.findViewById(R.id.mImageStartTIme);
        endTimeIcon = rootView.findViewById(R.id.mImageEndTime);
        startDateText = rootView.findViewById(R.id.mTextStartdate);
        endDateText = rootView.findViewById(R.id.mTextEndDate);
        startTimeText = rootView.findViewById(R.id.mTextStartTime);
        endTimeText = rootView.findViewById(R.id.mTextEndTime);
        allMembersText = rootView.findViewById(R.id.allMembers);
        groupMembersText = rootView.findViewById(R.id.groupMembers);
        subjectInput = rootView.findViewById(R.id.mEditTextSubject);
        option1Input = rootView.findViewById(R.id.mOption1);
        option2Input = rootView.findViewById(R.id.mOption2);
        option3Input = rootView.findViewById(R.id.mOption3);
        option4Input = rootView.findViewById(R.id.mOption4);
        previewButton = rootView.findViewById(R.id.mPreview);
        proceedButton = rootView.findViewById(R.id.mProceed);

        allMembersText.setOnClickListener(this);
        groupMembersText.setOnClickListener(this);

        startDateIcon.setOnClickListener(this);
        endDateIcon.setOnClickListener(this);

        endTimeIcon.setOnClickListener(this);
        startTimeIcon.setOnClickListener(this);

        proceedButton.setOnClickListener(this);

        previewButton.setOnClickListener(this);

        // Without arguments, pollType keeps its empty default, which takes the non-admin path in
        // onResponse.
        Bundle args = getArguments();
        if(args != null){
            pollType = args.getString("POLL_TYPE");
        }
        return rootView;
    }

    @Override
    public void onResponse(Object responseObject) {
        // The listener is registered for a JSON request, so the reply is cast to JSONObject.
        JSONObject response = (JSONObject) responseObject;

        // Dismissed before the attachment check, so the dialog is closed even when the fragment
        // has been detached.
        progressDialog.dismiss();
        if (getActivity() == null) {
            return;
        }
        // Success is judged only by an "id" key in the reply; any reply without it gives the
        // generic error toast.
        if(response.has("id")) {

            if(pollType.equalsIgnoreCase("Admin")){
                getActivity().finish();
            }else {
                Intent intent = new Intent(getActivity(), MySocietyActivity.class);
                intent.putExtra("moduleName", "My Opinion");
                // With CLEAR_TOP, if MySocietyActivity is already in the task, the activities
                // above it, including this fragment's host, are closed. The user then lands on it
                // with the moduleName extra "My Opinion".
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getActivity().startActivity(intent);
            }
        }else {
            AppUtils.showToast(getActivity(), "Error response");
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a checked state is recorded; unchecking leaves shareMode at 1.
        if(isChecked){
            shareMode = 1;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Picking a new start date resets the end date and both times to their placeholder
            // labels, so they must be chosen again after the new start.
            case R.id.mIageStartDate:
                endDateText.setText("End Date");
                startTimeText.setText("Start Time");
                endTimeText.setText("End Time");
                /*for start Date.*/
                ExpiryDatePickerFragment expiryDateFragment = new ExpiryDatePickerFragment();
                // The picker writes the chosen date into this TextView. minFromToday is false here
                // and true for the end date picker.
                expiryDateFragment.dateView  = startDateText;
                expiryDateFragment.minFromToday = false;
                expiryDateFragment.show(getActivity().getSupportFragmentManager(), "DatePicker");
                break;
            case R.id.mImageEndDate:
                // Changing the end date resets both times to their labels. An end date can only be
                // picked once the start date text is non-empty.
                startTimeText.setText("Start Time");
                endTimeText.setText("End Time");
                if (startDateText.getText().length() == 0 || startDateText.getText() == null) {
                    AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.start_date_not_selected));
                    return;
                }
                /*end expiry date picker initialise here.*/
                ExpiryDatePickerFragment endExpiryDateFragment = new ExpiryDatePickerFragment();
                endExpiryDateFragment.dateView = endDateText;
                endExpiryDateFragment.minFromToday = true;
                endExpiryDateFragment.show(getActivity().getSupportFragmentManager(), "DatePicker");
                break;
            case R.id.mImageStartTIme:
                /*when start date equals end date.*/
                if (endDateText.getText().toString().equals(startDateText.getText().toString())) {
                    endTimeText.setText("End Time");
                    /*for startTime.*/
                    TimePickerFragment startTimeFragment = new TimePickerFragment();
                    startTimeFragment.timeView = startTimeText;
                    startTimeFragment.useSavedTime = false;
                    startTimeFragment.show(getActivity().getSupportFragmentManager(), "TimePicker");

                } else {

                    /*if start date and end date are different.*/

                    /*for start time initialise here*/
                    TimePickerFragment startTimeFragment = new TimePickerFragment();
                    startTimeFragment.timeView = startTimeText;
                    startTimeFragment.show(getActivity().getSupportFragmentManager(), "TimePicker");
                }
                break;
            case R.id.mImageEndTime:
                /*when start date equals end date.*/
                if (endDateText.getText().toString().equals(startDateText.getText().toString())) {

                    /*for end time initialise here*/
                    TimePickerFragment endTimeFragment = new TimePickerFragment();
                    endTimeFragment.timeView = endTimeText;
                    // The same-day end time picker gets useSavedTime true, while the same-day
                    // start time picker gets false; on different dates neither is set.
                    endTimeFragment.useSavedTime = true;
                    endTimeFragment.show(getActivity().getSupportFragmentManager(), "TimePicker");
                } else {
                    /*for end time initialise here*/
                    TimePickerFragment endTimeFragment = new TimePickerFragment();
                    endTimeFragment.timeView = endTimeText;
                    endTimeFragment.show(getActivity().getSupportFragmentManager(), "TimePicker");
                }
                break;
            case R.id.mProceed:
                ArrayList<AccountData> accountList = (accountStore = UserDataCache.getInstance()).accounts;
                // The society id and every field value are read fresh from the session and the
                // views on each tap, overwriting the previous snapshot.
                societyId = session.getSocietyId();

                subject = subjectInput.getText().toString();
                startDate = startDateText.getText().toString();
                startTime = startTimeText.getText().toString();
                endTime = endTimeText.getText().toString();
                endDate = endDateText.getText().toString();
                option1 = option1Input.getText().toString();
                option2 = option2Input.getText().toString();
                option3 = option3Input.getText().toString();
                option4 = option4Input.getText().toString();

                subject = subjectInput.getText().toString();
                // Checks run in a fixed order and stop at the first failure with one toast:
                // subject, option 1, option 2, then each date and time against its placeholder
                // label. Options 3 and 4 may stay empty.
                if (TextUtils.isEmpty(subject)) {
                    AppUtils.showToast(getContext(), "Please Fill Subject");
                    return;
                }
                if (TextUtils.isEmpty(option1)) {
                    AppUtils.showToast(getContext(), "Please Fill Option1");
                    return;
                }
                if (TextUtils.isEmpty(option2)) {
                    AppUtils.showToast(getContext(), "Please Fill Option2");
                    return;
                }

                if (startDate.equals("Start Date")) {
                    AppUtils.showToast(getContext(), "Please Select Start Date");
                    return;
                }

                if (startTime.equals("Start Time")) {
                    AppUtils.showToast(getContext(), "Please Select Start Time");
                    return;
                }

                if (endDate.equals("End Date")) {
                    AppUtils.showToast(getContext(), "Please Select End Date");
                    return;
                }

                if (endTime.equals("End Time")) {
                    AppUtils.showToast(getContext(), "Please Select End Time");
                    return;
                }

                // Rejects only a full match. For example, the same date text with the same time
                // text on both ends is refused, while the same date with different times passes.
                if (startDate.equals(endDate) && startTime.equals(endTime)) {
                    AppUtils.showToast(getContext(), "Start time & end time cannot be same");
                    return;
                }

                // When AppHelper.isNetworkAvailable returns false, nothing is sent and the connection error toast is
                // shown.
                if (AppHelper.isNetworkAvailable(getActivity())) {
                    // Shown before the body is built so it covers the whole request, and dismissed
                    // by onResponse or onErrorResponse.
                    progressDialog.show();
                    JSONObject jsonObject = new JSONObject();
                    JSONArray optionsArray = new JSONArray();
                    JSONObject option1Object = new JSONObject();
                    JSONObject option2Object = new JSONObject();
                    JSONObject option3Object = new JSONObject();
                    JSONObject option4Object = new JSONObject();
                    try {

                        // With groupId 0, both "shared" and "group_id" become "0". With a chosen
                        // group such as 7, "shared" is "1" and "group_id" is "7". These audience
                        // fields and user_society_id go on the first option object only.
                        if (groupId == 0) {
                            option1Object.put("shared", "" + groupId);
                            option1Object.put("group_id", "" + groupId);
                        } else {
                            option1Object.put("shared", "1");
                            option1Object.put("group_id", "" + groupId);
                        }
                        option1Object.put("user_society_id", "" + session.getUserSocietyId());
                        jsonObject.put("subject", subject);
                        jsonObject.put("society_id", societyId);
                        // Date and time texts are joined with "T", so a date text D and a time
                        // text HH:MM are sent as "DTHH:MM" with nothing appended.
                        jsonObject.put("start", startDate + "T" + startTime);
                        jsonObject.put("end", endDate + "T" + endTime);
                        option1Object.put("name", option1);
                        option2Object.put("name", option2);
                        // Options 3 and 4 are added only when non-empty. Putting index 2 before 0
                        // and 1 makes JSONArray pad those slots with null until option 1 and
                        // option 2 are put into them.
                        if (!option3.equals("")) {
                            option3Object.put("name", option3);
                            optionsArray.put(2, option3Object);
                        }
                        if (!option4.equals("")) {
                            option4Object.put("name", option4);
                            // Option 4 takes index 3 after a present option 3, or index 2 when
                            // option 3 is empty, so the array has no gap. For example, options 1,
                            // 2 and 4 give a three-element array.
                            optionsArray.put(option3.equals("") ? 2 : 3, option4Object);
                        }
                        optionsArray.put(0, option1Object);
                        optionsArray.put(1, option2Object);
                        jsonObject.put("options", optionsArray);

                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    try {

                        // The session token travels as a query parameter, and the poll travels as
                        // the JSON body.
                        StringBuffer stringBuffer = new StringBuffer("https://www.community-portal.example/polls.json");
                        stringBuffer.append("?");
                        stringBuffer.append("token=");
                        stringBuffer.append(session.getToken());
                        apiClient = NetworkManager.getInstance(getActivity());
                        // This fragment is passed as both the success and the error listener, so
                        // the reply returns to onResponse or onErrorResponse.
                        apiClient.sendJsonRequest("CreatePollsFragment", 1, stringBuffer.toString(), jsonObject, this, this);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
                }
                break;

            case R.id.mPreview:
                // Preview repeats the proceed validations, except the equal start-and-end check,
                // and uses break to leave the switch where proceed uses return.
                subject = subjectInput.getText().toString();
                startDate = startDateText.getText().toString();
                startTime = startTimeText.getText().toString();

                endTime = endTimeText.getText().toString();
                endDate = endDateText.getText().toString();
                option1 = option1Input.getText().toString();
                option2 = option2Input.getText().toString();
                option3 = option3Input.getText().toString();
                option4 = option4Input.getText().toString();

                if (TextUtils.isEmpty(subject)) {
                    AppUtils.showToast(getContext(), "Please Fill Subject");
                    break;
                }
                if (TextUtils.isEmpty(option1)) {
                    AppUtils.showToast(getContext(), "Please Fill Option1");
                    break;
                }
                if (TextUtils.isEmpty(option2)) {
                    AppUtils.showToast(getContext(), "Please Fill Option2");
                    break;
                }

                if (startDate.equals("Start Date")) {
                    AppUtils.showToast(getContext(), "Please select Start Date");
                    break;
                }

                if (startTime.equals("Start Time")) {
                    AppUtils.showToast(getContext(), "Please select Start Time");
                    break;
                }

                if (endDate.equals("End Date")) {
                    AppUtils.showToast(getContext(), "Please select End date");
                    break;
                }

                if (endTime.equals("End Time")) {
                    AppUtils.showToast(getContext(), "Please select End Time");
                    break;
                }

                PollPreviewDialog dialog = new PollPreviewDialog();
                Bundle bundle = new Bundle();
                bundle.putString("subject", subject);
                // The preview gets full timestamps. A date text D and a time HH:MM become
                // "DTHH:MM:00.000+5:30", with seconds, milliseconds and a fixed +5:30 offset that
                // the create request does not add.
                bundle.putString("startdate", startDate + "T" + startTime + ":00.000+5:30");
                bundle.putString("enddate", endDate + "T" + endTime + ":00.000+5:30");
                bundle.putString("duration", shareMode + "");
                bundle.putString("option1", option1);
                bundle.putString("option2", option2);
                // Empty options 3 and 4 are passed as the literal "blank", so the dialog always
                // receives both keys.
                if (!option3.equals("")) {
                    bundle.putString("option3", option3);
                } else {
                    bundle.putString("option3", "blank");
                }
                if (!option4.equals("")) {
                    bundle.putString("option4", option4);
                } else {
                    bundle.putString("option4", "blank");
                }
                dialog.setArguments(bundle);
                dialog.show(fragmentManager, "PreviewDialog");

                break;

            case R.id.allMembers:
                toggleTabStyle(allMembersText, groupMembersText);
                // Choosing all members clears any group chosen earlier, so the next request sends
                // "shared" and "group_id" as "0".
                groupId = 0;
                break;
            case R.id.groupMembers:
                toggleTabStyle(groupMembersText, allMembersText);
                // A choice in this dialog goes to UserGroupClickListener, which stores the group's
                // id in groupId. The tab switches to the group style even if the dialog is closed
                // without a choice, and groupId then keeps its old value.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.P.mTitle = "Whome to send";
                builder.setAdapter(null, new UserGroupClickListener(this));
                Dialog mDialog = builder.create();
                mDialog.show();
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(mDialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                // The dialog spans the full width at a fixed height of 450, which
                // WindowManager.LayoutParams reads as pixels.
                lp.height = 450;
                mDialog.getWindow().setAttributes(lp);
                mDialog.setCanceledOnTouchOutside(true);
                mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The progress dialog is always dismissed. The error goes to AppHelper.showRequestError only while the
        // fragment is attached to an activity.
        progressDialog.dismiss();
        if (getActivity() != null) {
            AppHelper.showRequestError(getActivity(), error);
        }
    }
}
