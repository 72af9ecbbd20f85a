/*
 * Collects a new staff member's details, schedule and attachments on one form and sends them as a
 * multipart request. On start it fetches a list tagged "WORK TYPE"; that response installs the
 * fixed staff-type labels in their spinner. Choosing a staff type fires a second request tagged
 * "STAFF TYPE", whose response refills the work-type spinner. Photo and attachment taps set
 * isProfileImageMode and open a chooser, and onActivityResult routes camera (100), document (105)
 * and gallery (256) results either to the profile image fields or to two parallel attachment
 * lists. Submit checks the fields in order, builds one JSON entry per checked weekday and queues
 * the request, and onJsonItem closes the screen when the reply carries an "id".
 */
package com.lorvarel.SunteckReality.BottomTab.Account.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import c.b0.u;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.BottomTab.Account.Staff.MyStaffActivty;
import com.lorvarel.SunteckReality.CommonFiles.utils.ShowImage;
import com.lorvarel.SunteckReality.model.AdminSocietyStaffAssign.StaffType;
import com.lorvarel.SunteckReality.model.AdminSocietyStaffAssign.WorkType;
import com.lorvarel.filepickerlibrary.AttachmentView.activity.ImagePickActivity;

import app.staff.account.CreateStaffErrorListener;
import app.staff.account.CreateStaffMultipartRequest;
import app.staff.account.CreateStaffSuccessListener;
import app.attachment.AttachmentAdapter;
import app.listeners.callbacks.JsonItemListener;
import app.listeners.callbacks.RemoveListener;
import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.photo.AppUtils;
import app.core.main.common.utils.DocumentPicker;
import app.photo.ExpiryDatePickerFragment;
import app.photo.FileUtils;
import app.photo.PermissionChecker;
import app.photo.PhotoUtils;
import app.photo.TimePickerFragment;
import lib.common.filepicker.core.model.ImageItem;

import com.android.volley.DefaultRetryPolicy;
import d.a.b.o;
import d.c.a.b_2;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for view clicks, Volley responses and errors, attachment
 * removal, JSON item callbacks and spinner selection, so every callback below reads and writes the
 * same fields.
 */
public class CreateStaffActivity extends AppCompatActivity implements View.OnClickListener, RemoveListener, Response.Listener, Response.ErrorListener, JsonItemListener, AdapterView.OnItemSelectedListener {

    public static final String TAG = CreateStaffActivity.class.getSimpleName();

    public AppPrefs userSession;
    public NetworkManager networkHelper;
    public ProgressDialog progressDialog;

    public PermissionChecker permissionManager;

    public ArrayList<StaffType> staffTypes;
    public ArrayList<WorkType> workTypes;
    /**
     * One map per attachment, holding "docType" and "filePath". Its index must match
     * attachmentBitmaps, because onRemove deletes the same position from both lists.
     */
    public ArrayList<Map<String, String>> attachmentInfos;
    /**
     * Parallel to attachmentInfos. Document entries hold null here, so the two lists stay the same
     * length.
     */
    public ArrayList<Bitmap> attachmentBitmaps;
    /**
     * Index 0 holds a placeholder label. Submit rejects spinner position 0, so a real choice is
     * always at position 1 or higher.
     */
    public ArrayList<String> staffTypeLabels;
    /**
     * Index 0 is the placeholder, so label position p matches workTypes.get(p - 1) once a "STAFF
     * TYPE" response has filled both lists.
     */
    public ArrayList<String> workTypeLabels;
    public ArrayList<String> expiryOptions;

    /**
     * Set by onClick before any chooser opens. It decides whether picker results replace the
     * profile image (true) or are added as attachments (false), and it limits gallery picks to 1
     * or 5.
     */
    public boolean isProfileImageMode = false;
    /**
     * Base64 of the last profile bitmap, set from both the camera and the gallery result paths.
     */
    public String profileImageBase64 = "";
    /**
     * True once a profile image has been loaded. showPhotoOptions only offers View/Change/Remove
     * while this and isProfileImageMode are both true.
     */
    public boolean hasProfileImage = false;
    /**
     * Overwritten by every camera or gallery result, so it only holds the most recent path.
     */
    public String imagePath;
    /**
     * Path passed to ShowImage when the user chooses "View Image".
     */
    private String profileImagePath;

    public Toolbar toolbar;
    public ImageView profileImageView, attachImageView;
    public EditText firstNameEdit, lastNameEdit, mobileEdit;
    public TextView submitView;
    public Spinner staffTypeSpinner, workTypeSpinner;
    public ArrayAdapter<String> staffTypeAdapter, workTypeAdapter, expiryAdapter;
    public RecyclerView attachmentRecycler;
    public AttachmentAdapter attachmentAdapter;
    public LinearLayoutManager layoutManager;

    /**
     * selectedWorkTypeId is the id of the chosen WorkType as a string, e.g. id 7 becomes "7";
     * selectedStaffType is the chosen label text such as "Personal".
     */
    public String selectedStaffType, selectedWorkTypeId;
    public TextView startTimeView,endTimeView;
    public TextView validFromView, validTillView;

    public AlertDialog.Builder builder;
    /**
     * Kept as a field because the chooser's click listener reads it at click time to map the
     * clicked index back to an option label.
     */
    public CharSequence[] items;

    public CheckBox monCheck,tueCheck,wedCheck,thuCheck,friCheck,satCheck,sunCheck;

    /**
     * Opens the image picker with camera and folder list enabled. Request code 256 is the value
     * onActivityResult checks to read "ResultPickImage"; maxNumber is 1 in profile mode and 5 for
     * attachments.
     */
    public static void launchImagePicker(CreateStaffActivity activity, int maxNumber) {
        Intent intent = new Intent(activity, ImagePickActivity.class);
        intent.putExtra("IsNeedCamera", true);
        intent.putExtra("MaxNumber", maxNumber);
        intent.putExtra("isNeedFolderList", true);
        activity.startActivityForResult(intent, 256);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_staff);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
            TextView toolbarTitle = findViewById(R.id.toolbarTitleTXT);
            toolbarTitle.setText("Create Staff Request");
        }
        userSession = new AppPrefs(this);

        networkHelper = NetworkManager.getInstance(this);
        permissionManager = new PermissionChecker(this);
        new ArrayList<>();
        attachmentBitmaps = new ArrayList<>();
        attachmentInfos = new ArrayList<>();
        workTypes = new ArrayList<>();
        workTypeLabels = new ArrayList<>();
        workTypeLabels.add("Select Work Type");
        staffTypes = new ArrayList<>();

        expiryOptions = new ArrayList<>();
        // Copies the Expiry string array from resources into a mutable list for expiryAdapter.
        List<String> expiryList = Arrays.asList(getResources().getStringArray(R.array.Expiry));
        expiryOptions.addAll(expiryList);

        // Staff types are fixed labels, not server data. The chosen label, e.g. "Shared", becomes
        // the q[related_to_eq] value of the "STAFF TYPE" request.
        staffTypeLabels = new ArrayList<>();
        staffTypeLabels.add("Select Staff Type");
        staffTypeLabels.add("Personal");
        staffTypeLabels.add("Shared");

        // This one dialog is shown by both list requests and dismissed in onResponse or
        // onErrorResponse; submit later swaps the field for a new dialog.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");
        attachImageView = findViewById(R.id.mStaffAttachImage);

        monCheck = findViewById(R.id.monCHK);
        tueCheck = findViewById(R.id.tuesCHK);
        wedCheck = findViewById(R.id.wedCHK);
        thuCheck = findViewById(R.id.thusCHK);
        friCheck = findViewById(R.id.friCHK);
        satCheck = findViewById(R.id.satCHK);
        sunCheck = findViewById(R.id.sunCHK);
        startTimeView = findViewById(R.id.txtStartTIME);
        endTimeView = findViewById(R.id.txtEndTIME);
        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        validFromView   = findViewById(R.id.txtValidFrom);
        validTillView   = findViewById(R.id.txtValidTill);
        validFromView.setOnClickListener(this);
        validTillView.setOnClickListener(this);
        profileImageView = findViewById(R.id.mImageView);
        submitView = findViewById(R.id.mSubmit);
        firstNameEdit = findViewById(R.id.mEditFirstName);
        lastNameEdit = findViewById(R.id.mEditLastName);
        mobileEdit = findViewById(R.id.mEditTextMobileNumber);
        EditText emailEdit = findViewById(R.id.mEditEmaiId);
        EditText passwordEdit = findViewById(R.id.mEditPassword);

        staffTypeSpinner = findViewById(R.id.spinnerStaffType);
        workTypeSpinner = findViewById(R.id.spinnerWorkType);
        workTypeLabels = new ArrayList<>();
        workTypeLabels.add("Select Work Type");
        // Until a staff type is picked, the work-type spinner shows only the placeholder, so
        // submit keeps failing the work-type check.
        workTypeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, workTypeLabels);
        workTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        workTypeSpinner.setAdapter(workTypeAdapter);

        attachmentRecycler = findViewById(R.id.mStaffAttachRecycler);
        // Attachment thumbnails scroll sideways in a single row.
        layoutManager = new LinearLayoutManager(1, false);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        attachmentRecycler.setLayoutManager(layoutManager);


        expiryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, expiryOptions);
        expiryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        expiryAdapter.notifyDataSetChanged();

        // All four clickable views route to the shared onClick switch. The two spinners route to
        // onItemSelected, which tells them apart by view id.
        submitView.setOnClickListener(this);
        profileImageView.setOnClickListener(this);
        attachImageView.setOnClickListener(this);
        workTypeSpinner.setOnItemSelectedListener(this);
        staffTypeSpinner.setOnItemSelectedListener(this);


        // This request is tagged "WORK TYPE", and onResponse uses that tag to route the response. The
        // progress dialog shown here is dismissed in onResponse. When AppHelper.isNetworkAvailable returns false, only the
        // connection error message is shown.
        if (AppHelper.isNetworkAvailable(this)) {
            progressDialog.show();
            String mMyStaffUrl = "https://www.society-portal.example/staffworktypelist.json?token=";
            mMyStaffUrl = mMyStaffUrl + userSession.getToken();
            networkHelper.sendRequest("WORK TYPE", 0, mMyStaffUrl, null, this, this);
        } else
            AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
    }

    /**
     * Adds a non-image attachment. The null bitmap keeps attachmentBitmaps aligned with
     * attachmentInfos, and the adapter is rebuilt over both lists so the new row shows.
     */
    public final void addDocumentAttachment(String filetype, String filepath) {
        attachmentRecycler.setVisibility(View.VISIBLE);
        Map<String, String> attachmentInfo = new HashMap<>();
        attachmentInfo.put("docType", filetype);
        attachmentInfo.put("filePath", filepath);
        attachmentInfos.add(attachmentInfo);
        attachmentBitmaps.add(null);
        attachmentAdapter = new AttachmentAdapter(this, attachmentInfos, attachmentBitmaps, this);
        attachmentRecycler.setAdapter(attachmentAdapter);
        attachmentAdapter.notifyDataSetChanged();
    }

    /**
     * Adds an image attachment only when a bitmap exists. A null bitmap from a failed load adds
     * nothing, so both lists stay aligned.
     */
    public final void addImageAttachment(Bitmap resultBitmap, String filepath) {
        if (null != resultBitmap) {
            attachmentRecycler.setVisibility(View.VISIBLE);
            Map<String, String> attachmentInfo = new HashMap<>();
            attachmentInfo.put("docType", "image");
            attachmentInfo.put("filePath", filepath);
            attachmentInfos.add(attachmentInfo);
            attachmentBitmaps.add(resultBitmap);
            attachmentAdapter = new AttachmentAdapter(this, attachmentInfos, attachmentBitmaps, this);
            attachmentRecycler.setAdapter(attachmentAdapter);
            attachmentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only taps on the close icon remove an item. The same position is taken out of both lists,
     * and the recycler is hidden once none are left instead of being given an empty adapter.
     */
    @Override
    public void onRemove(View view, int position) {
        if (view.getId() == R.id.closeImage) {
            attachmentBitmaps.remove(position);
            attachmentInfos.remove(position);
            if (attachmentBitmaps.size() != 0) {
                attachmentAdapter = new AttachmentAdapter(this, attachmentInfos, attachmentBitmaps, this);
                attachmentRecycler.setAdapter(attachmentAdapter);
                attachmentAdapter.notifyDataSetChanged();
            } else
                attachmentRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the chooser from the current mode: profile mode offers Camera and Gallery only,
     * attachment mode adds Document. The title text changes to match.
     */
    public final void showAttachmentDialog() {
        if (isProfileImageMode)
            items = new CharSequence[]{"Camera", "Gallery"};
        else
            items = new CharSequence[]{"Camera", "Gallery", "Document"};

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        if (isProfileImageMode)
            alertBuilder.P.mTitle = "Add Photo!";
        else
            alertBuilder.P.mTitle = "Add Attachments!";
        alertBuilder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Camera needs both camera and storage permission. Each tap asks for only the
                // first missing one and returns, so the user must pick Camera again after granting
                // before the camera (request code 100) opens.
                if (items[which].equals("Camera")) {
                    if (!permissionManager.hasCameraPermission())
                        permissionManager.requestCameraPermission();
                    else if (!permissionManager.hasStoragePermission())
                        permissionManager.requestStoragePermission();
                    else {
                        dialog.dismiss();
                        PhotoUtils.startPickerForActivity(CreateStaffActivity.this, "Pic Image From Camera", 100, false, false);
                    }
                } else if (items[which].equals("Gallery")) {
                    // Storage permission is checked at runtime only on API 23 (M) and above; older
                    // devices go straight to the picker.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!permissionManager.hasStoragePermission())
                            permissionManager.requestStoragePermission();
                        else {
                            dialog.dismiss();
                            if (isProfileImageMode)
                                launchImagePicker(CreateStaffActivity.this, 1);
                            else
                                launchImagePicker(CreateStaffActivity.this, 5);
                        }
                    } else {
                        dialog.dismiss();
                        if (isProfileImageMode)
                            launchImagePicker(CreateStaffActivity.this, 1);
                        else
                            launchImagePicker(CreateStaffActivity.this, 5);
                    }
                } else if (items[which].equals("Document")) {
                    // Documents need storage and then document permission on API 23+. Picked files
                    // come back under request code 105.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!permissionManager.hasStoragePermission())
                            permissionManager.requestStoragePermission();
                        else if (!permissionManager.hasDocumentPermission())
                            permissionManager.requestDocumentPermission();
                        else
                            DocumentPicker.pickDocuments(CreateStaffActivity.this, 105);
                    } else
                        DocumentPicker.pickDocuments(CreateStaffActivity.this, 105);
                }
            }
        });
        alertBuilder.show();
    }

    /**
     * A profile image tap with an image already loaded shows View/Change/Remove. Every other case,
     * including every attachment tap, goes straight to the attachment chooser.
     */
    public final void showPhotoOptions() {
        if (hasProfileImage && isProfileImageMode) {
            final CharSequence[] items = {"View Image", "Change Image", "Remove Image"};
            builder = new AlertDialog.Builder(this);
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (items[item].equals(("View Image"))) {
                        Intent profileView = new Intent(getApplicationContext(),
                                ShowImage.class);
                        profileView.putExtra("imagePathString", profileImagePath);
                        startActivity(profileView);
                    } else if (items[item].equals("Change Image")) {
                        dialog.dismiss();
                        showAttachmentDialog();
                    } else {
                        // Remove puts back the placeholder drawable and clears the flag, so the
                        // next tap on the photo opens the chooser directly.
                        profileImageView.setImageResource(R.drawable.ic_add_user_image);
                        hasProfileImage = false;
                    }
                }
            });
            builder.show();
        } else
            showAttachmentDialog();
    }

    /**
     * All click handling is keyed on view id. The two image cases differ only in the mode flag
     * they set before the same options flow.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mImageView:
                isProfileImageMode = true;
                showPhotoOptions();
                break;

            case R.id.mStaffAttachImage:
                isProfileImageMode = false;
                showPhotoOptions();
                break;

            // Checks run in a fixed order and only the first failure shows a toast: names, mobile,
            // staff type, work type, valid from, valid till. Start and end time are not checked
            // here. Any exception in this branch is printed and the submit stops, with no toast.
            case R.id.mSubmit:
                try {
                    String firstName = firstNameEdit.getText().toString();
                    String lastName = lastNameEdit.getText().toString();
                    String mobile = mobileEdit.getText().toString();
                    String validFrom = validFromView.getText().toString();
                    String validTill = validTillView.getText().toString();
                    String startTime = startTimeView.getText().toString();
                    String endTime = endTimeView.getText().toString();


                    if (TextUtils.isEmpty(firstName)) {
                        AppUtils.showToast(this, "Please enter first name");
                    } else if (TextUtils.isEmpty(lastName)) {
                        AppUtils.showToast(this, "Please enter last name");
                    } else if (TextUtils.isEmpty(mobile)) {
                        AppUtils.showToast(this, "Please enter mobile number");
                    } else if (staffTypeSpinner.getSelectedItemPosition() == 0) {
                        AppUtils.showToast(this, "Please select staff type");
                    } else if (workTypeSpinner.getSelectedItemPosition() == 0) {
                        AppUtils.showToast(this, "Please select work type");
                    } else if (TextUtils.isEmpty(validFrom)) {
                        AppUtils.showToast(this, "Please select valid from date");
                    } else if (TextUtils.isEmpty(validTill)) {
                        AppUtils.showToast(this, "Please select valid till date");
                    } else {

                        // Each time is split at ':' into hour and minute. For example, "06:30 PM"
                        // gives st[0] = "18" and st[1] = "30".
                        String st[] = TimePickerFragment.toDayTime(startTime).split(":");
                        String et[] = TimePickerFragment.toDayTime(endTime).split(":");


                        // daysWeek gets one object per checked weekday, in Monday-to-Sunday order;
                        // jsonWeek is not used. Every entry shares the same start and end hour and
                        // minute from st and et.
                        JSONArray daysWeek = new JSONArray();
                        JSONObject jsonWeek = new JSONObject();


                        // Monday's entry is the only one that includes the flat id from the
                        // session.
                        if(monCheck.isChecked()){
                            JSONObject monday = new JSONObject();
                            monday.put("id","");
                            monday.put("op_of","SocietyStaff");
                            monday.put("op_of_id","");
                            monday.put("dayofweek","monday");
                            monday.put("of_phase","post_possession");
                            monday.put("is_open","1");
                            monday.put("flat_id",userSession.getFlatId());
                            monday.put("active","true");
                            monday.put("start_hour",st[0]);
                            monday.put("start_min",st[1]);
                            monday.put("end_hour",et[0]);
                            monday.put("end_min",et[1]);


                            daysWeek.put( monday);
                        }

                        if (tueCheck.isChecked()){
                            JSONObject tuesday = new JSONObject();

                            tuesday.put("id","");
                            tuesday.put("op_of","SocietyStaff");
                            tuesday.put("op_of_id","");
                            tuesday.put("dayofweek","tuesday");
                            tuesday.put("of_phase","post_possession");
                            tuesday.put("is_open","1");
                            tuesday.put("start_hour",st[0]);
                            tuesday.put("start_min",st[1]);
                            tuesday.put("end_hour",et[0]);
                            tuesday.put("end_min",et[1]);




                            daysWeek.put( tuesday);
                        }

                        if (wedCheck.isChecked()){
                            JSONObject wednesday = new JSONObject();
                            wednesday.put("id","");
                            wednesday.put("op_of","SocietyStaff");
                            wednesday.put("op_of_id","");
                            wednesday.put("dayofweek","wednesday");
                            wednesday.put("of_phase","post_possession");
                            wednesday.put("is_open","1");
                            wednesday.put("start_hour",st[0]);
                            wednesday.put("start_min",st[1]);
                            wednesday.put("end_hour",et[0]);
                            wednesday.put("end_min",et[1]);


                            daysWeek.put( wednesday);
                        }



                        if (thuCheck.isChecked()){
                            JSONObject thursday = new JSONObject();
                            thursday.put("id","");
                            thursday.put("op_of","SocietyStaff");
                            thursday.put("op_of_id","");
                            thursday.put("dayofweek","thursday");
                            thursday.put("of_phase","post_possession");
                            thursday.put("is_open","1");
                            thursday.put("start_hour",st[0]);
                            thursday.put("start_min",st[1]);
                            thursday.put("end_hour",et[0]);
                            thursday.put("end_min",et[1]);


                            daysWeek.put( thursday);
                        }



                        if (friCheck.isChecked()){
                            JSONObject friday = new JSONObject();
                            friday.put("id","");
                            friday.put("op_of","SocietyStaff");
                            friday.put("op_of_id","");
                            friday.put("dayofweek","friday");
                            friday.put("of_phase","post_possession");
                            friday.put("is_open","1");
                            friday.put("start_hour",st[0]);
                            friday.put("start_min",st[1]);
                            friday.put("end_hour",et[0]);
                            friday.put("end_min",et[1]);


                            daysWeek.put( friday);
                        }




                        if (satCheck.isChecked()){
                            JSONObject saturday = new JSONObject();
                            saturday.put("id","");
                            saturday.put("op_of","SocietyStaff");
                            saturday.put("op_of_id","");
                            saturday.put("dayofweek","saturday");
                            saturday.put("of_phase","post_possession");
                            saturday.put("is_open","1");
                            saturday.put("start_hour",st[0]);
                            saturday.put("start_min",st[1]);
                            saturday.put("end_hour",et[0]);
                            saturday.put("end_min",et[1]);


                            daysWeek.put( saturday);
                        }




                        if (sunCheck.isChecked()){
                            JSONObject sunday = new JSONObject();

                            sunday.put("id","");
                            sunday.put("op_of","SocietyStaff");
                            sunday.put("op_of_id","");
                            sunday.put("dayofweek","sunday");
                            sunday.put("of_phase","post_possession");
                            sunday.put("is_open","1");
                            sunday.put("start_hour",st[0]);
                            sunday.put("start_min",st[1]);
                            sunday.put("end_hour",et[0]);
                            sunday.put("end_min",et[1]);


                            daysWeek.put( sunday);
                        }




                        // When AppHelper.isNetworkAvailable returns false, submit ends here without any message.
                        if (!AppHelper.isNetworkAvailable(this)) {
                            return;
                        }

                        selectedStaffType = staffTypeSpinner.getSelectedItem().toString();


                        // Submit URL is built from the base address plus the session token.
                        String makeRequest = "https://www.society-portal.example/society_staffs.json?token=";
                        makeRequest = makeRequest + userSession.getToken();
                        // Replaces the progressDialog field with a new non-cancelable dialog, so
                        // onJsonItem and onErrorResponse dismiss this one rather than the dialog
                        // made in onCreate.
                        progressDialog = ProgressDialog.show(CreateStaffActivity.this, "", "Please Wait...", false);
                        o multipartRequest = new CreateStaffMultipartRequest(this, 1, makeRequest,
                                new CreateStaffSuccessListener(this),
                                new CreateStaffErrorListener(this), validTill,
                                validFrom, firstName, lastName, mobile, daysWeek);
                        // DefaultRetryPolicy takes the timeout in milliseconds (500000 ms = 500
                        // s), 1 retry and a backoff multiplier of 1.0, so a retry waits the same
                        // 500 s.
                        int socketTimeout = 500000;
                        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                                1, 1.0F);

                        multipartRequest.n = policy;
                        u.y0(this).add(multipartRequest);
                    }
                }catch (Exception e){

                    e.printStackTrace();
                }
                break;


            // Start time can be picked only after both validity dates exist, because the picker is
            // limited to that date range.
            case R.id.txtStartTIME:

                if(validFromView.length() ==0){
                    Toast.makeText(this, "Select valid from date first", Toast.LENGTH_SHORT).show();
                }else if(validTillView.length() ==0){
                    Toast.makeText(this, "Select valid till date first", Toast.LENGTH_SHORT).show();
                }else {
                    TimePickerFragment newFragment = new TimePickerFragment();
                    newFragment.timeView = startTimeView;
                    newFragment.limitToValidity = true;
                    String validfrom = validFromView.getText().toString();
                    String validtill = validTillView.getText().toString();
                    newFragment.startDate = validfrom;
                    newFragment.endDate = validtill;
                    newFragment.show(getSupportFragmentManager(), "TimePicker");

                    // Clearing the end time whenever the start picker opens forces the end time to
                    // be picked again after the new start.
                    endTimeView.setText("");
                    endTimeView.setHint("End Time");
                }
                break;

            // The end picker also gets startTimeView as otherTimeView, so it can read the start
            // time chosen before it.
            case R.id.txtEndTIME:
                String startTIME = startTimeView.getText().toString();

                if(validFromView.length() ==0){
                    Toast.makeText(this, "Select valid from date first", Toast.LENGTH_SHORT).show();
                }else if(validTillView.length() ==0){
                    Toast.makeText(this, "Select valid till date first", Toast.LENGTH_SHORT).show();
                }else {
                    TimePickerFragment newFragment = new TimePickerFragment();
                    newFragment.timeView = endTimeView;
                    newFragment.otherTimeView = startTimeView;
                    String validfrom = validFromView.getText().toString();
                    String validtill = validTillView.getText().toString();
                    newFragment.startDate = validfrom;
                    newFragment.endDate = validtill;
                    newFragment.limitToValidity = true;
                    newFragment.show(getSupportFragmentManager(), "TimePicker");
                }
                break;

            // Changing the start date clears the till date, so a till date chosen against an older
            // start date is dropped.
            case R.id.txtValidFrom:
                validTillView.setText("");
                validTillView.setHint("Valid Till");

                ExpiryDatePickerFragment newFragment2 = new ExpiryDatePickerFragment();
                newFragment2.dateView = validFromView;
                newFragment2.isFromDate = true;
                newFragment2.show(getSupportFragmentManager(), "DatePicker");
                break;

            // The till picker needs the start date, which it receives as dateText with
            // hasDateLimit set. For example, an empty start date shows the toast and opens no
            // picker.
            case R.id.txtValidTill:

                String selectedDate = validFromView.getText().toString();
                if (selectedDate == null || selectedDate.equals("")) {
                    Toast.makeText(this, "Select valid from date first", Toast.LENGTH_SHORT).show();
                } else {
                    ExpiryDatePickerFragment newFragment = new ExpiryDatePickerFragment();
                    newFragment.dateView = validTillView;
                    newFragment.hasDateLimit = true;
                    newFragment.dateText = selectedDate;
                    newFragment.isFromDate = false;
                    newFragment.show(getSupportFragmentManager(), "DatePicker");
                }
                break;

        }
    }

    /**
     * Handles both list requests. Each call dismisses the shared dialog first, then picks a branch
     * by comparing the string of networkHelper.jsonRequest.p with the "WORK TYPE" and "STAFF TYPE"
     * tags.
     */
    @Override
    public void onResponse(Object response) {
        JSONObject responseJson = null;
        responseJson = (JSONObject) response;
        progressDialog.dismiss();

        responseJson.toString();
        responseJson.toString();

        if (networkHelper.jsonRequest.p.toString().equals("WORK TYPE")) {
            try {
                Gson mapper = new Gson();

                // The staff-type spinner only gets an adapter when "staff_types" is present and
                // non-empty. This is the only place the activity sets that adapter.
                if (responseJson.has("staff_types")
                        && responseJson.getJSONArray("staff_types").length() > 0) {

                    // Gson maps the whole response object onto a single StaffType, which is
                    // appended to staffTypes. The spinner itself still shows the fixed
                    // staffTypeLabels.
                    StaffType model = mapper.fromJson(responseJson.toString(), StaffType.class);
                    staffTypes.add(model);

                    JSONArray array = responseJson.getJSONArray("staff_types");
                    for (int i = 0; i < array.length(); i++) {
                        String object = array.get(i).toString();
                    }
                    staffTypeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, staffTypeLabels);
                    staffTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    staffTypeSpinner.setAdapter(staffTypeAdapter);
                    staffTypeAdapter.notifyDataSetChanged();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (networkHelper.jsonRequest.p.toString().equals("STAFF TYPE")) {
            try {
                Gson mapper = new Gson();

                if (responseJson.has("staff_type")
                        && responseJson.getJSONArray("staff_type").length() > 0) {
                    JSONArray array = responseJson.getJSONArray("staff_type");
                    // Both lists are rebuilt from scratch with the placeholder first, so label i +
                    // 1 and workTypes.get(i) describe the same entry. For example, two items give
                    // labels [placeholder, A, B] and workTypes [A, B].
                    workTypes = new ArrayList<>();
                    workTypeLabels = new ArrayList<>();
                    workTypeLabels.add("Select Work Type");

                    for (int i = 0; i < array.length(); i++) {
                        // Each entry's "id" and "staff_type" fields go into the WorkType; a
                        // missing field throws JSONException, which is caught below and leaves the
                        // spinner as it was.
                        WorkType type = new WorkType(
                                array.getJSONObject(i).getInt("id"),
                                array.getJSONObject(i).getString("staff_type")
                        );
                        String object = array.getJSONObject(i).getString("staff_type");
                        workTypes.add(type);
                        workTypeLabels.add(object);
                    }
                    workTypeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, workTypeLabels);
                    workTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    workTypeSpinner.setAdapter(workTypeAdapter);
                    workTypeAdapter.notifyDataSetChanged();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }


    /**
     * The dialog is dismissed only if still showing, and AppHelper reports the Volley error to the
     * user.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        AppHelper.showRequestError(this, error);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * A JSON reply that has an "id" counts as a created staff record. Any other non-null reply
     * shows a generic toast, and a null reply only dismisses the dialog.
     */
    @Override
    public void onJsonItem(JSONObject jsonObject, int context) {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        String.valueOf(jsonObject);
        if (null != jsonObject) {
            if (jsonObject.has("id")) {
                // Raising this static flag before going back lets MyStaffActivty see that it
                // should refresh.
                MyStaffActivty.shouldRefresh = true;
                onBackPressed();
            } else {
                AppUtils.showToast(this, "Something Went Wrong");
            }
        }
    }


    /**
     * Only RESULT_OK results are handled. The request code picks the source, and
     * isProfileImageMode, set before the chooser opened, picks where a camera or gallery image
     * goes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            try {
                Bitmap rotateBitmap;
                // Camera results are compressed and loaded into a bitmap. In profile mode the
                // bitmap becomes the profile image and its Base64 form is stored.
                if (requestCode == 100) {
                    if (isProfileImageMode) {
                        imagePath = PhotoUtils.getCapturedPath(requestCode);
                        File imageFile = new File(imagePath);
                        File compressedImageFile = FileUtils.compress(imageFile);
                        rotateBitmap = PhotoUtils.loadBitmap(this, compressedImageFile);
                        hasProfileImage = true;
                        profileImagePath = imagePath;
                        profileImageBase64 = AppUtils.encodeBitmapToBase64(rotateBitmap);
                        profileImageView.setImageBitmap(rotateBitmap);
                    } else {
                        imagePath = PhotoUtils.getCapturedPath(requestCode);
                        File imageFile = new File(imagePath);
                        File compressedImageFile = FileUtils.compress(imageFile);
                        rotateBitmap = PhotoUtils.loadBitmap(this, compressedImageFile);
                        // For attachments the captured path is replaced by the path AppUtils
                        // returns for the loaded bitmap, and that path is stored with the
                        // attachment.
                        imagePath = AppUtils.getRealPathFromBitmap(imagePath, rotateBitmap, this);
                        addImageAttachment(rotateBitmap, imagePath);
                    }

                } else if (requestCode == 105) {
                    Uri file;
                    // With multiple selection the files come back as ClipData; a single pick comes
                    // through getData.
                    if (null != data.getClipData()) {
                        for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                            Uri filesUri = data.getClipData().getItemAt(i).getUri();
                            file = filesUri;
                            String message = "filesUri [" + filesUri + "] : ";
                            String.valueOf(file);
                            // Each file has its own try, so a file whose MIME type or path lookup
                            // fails is skipped and the rest are still added.
                            try {
                                String fileType = getContentResolver().getType(file);
                                String filepath = FileUtils.getPath(this, file);
                                addDocumentAttachment(fileType, filepath);
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        file = data.getData();
                        String.valueOf(file);
                        try {
                            String fileType = getContentResolver().getType(file);
                            String filepath = FileUtils.getPath(this, file);
                            addDocumentAttachment(fileType, filepath);
                        } catch (Exception ignored) {
                        }
                    }
                } else if (requestCode == 256) {
                    // Gallery picks arrive as ImageItem objects under "ResultPickImage", each with
                    // a file path.
                    List<ImageItem> images = data.getParcelableArrayListExtra("ResultPickImage");
                    String imagesFormat = "";
                    for (ImageItem imageItem : images) { //Extract Image-Paths from returned paths
                        imagesFormat = imagesFormat + imageItem.path + "\n";
                        imagePath = imageItem.path;

                        File imageFile = new File(imagePath);
                        FileUtils.checkFile(imageFile);
                        // imageBitmap stays null if compressing or loading throws.
                        // addImageAttachment then ignores it, so that image is not added.
                        Bitmap imageBitmap = null;
                        try {
                            File compressedImageFile = FileUtils.compress(imageFile);
                            imageBitmap = PhotoUtils.loadBitmap(this, compressedImageFile);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // In profile mode each image overwrites the last, so only the final one
                        // stays; the picker is launched with a limit of 1 in that mode.
                        if (isProfileImageMode) {
                            hasProfileImage = true;
                            profileImagePath = imagePath;
                            profileImageBase64 = AppUtils.encodeBitmapToBase64(imageBitmap);
                            profileImageView.setImageBitmap(imageBitmap);
                        } else
                            addImageAttachment(imageBitmap, imagePath);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Both the toolbar home button and a successful submit come through here, so both end by
     * finishing this activity.
     */
    @Override
    public void onBackPressed() {
        BackNavigator.handleBack();
        finish();
    }

    /**
     * Handles both spinners, told apart by view id. A selection at position 0 (the placeholder)
     * changes no stored choice.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Turns the selected item's text white. The catch covers the case where the spinner has no
        // child view yet.
        try {
            ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if ((parent.getId() == R.id.spinnerWorkType) && position > 0) {
            // Position is shifted by one to skip the placeholder label, e.g. position 2 reads
            // workTypes.get(1).
            selectedWorkTypeId = new StringBuilder("").append(workTypes.get(position-1).getId()).toString();
        }

        if (parent.getId() == R.id.spinnerStaffType) {
            if (position > 0) {
                selectedStaffType = parent.getSelectedItem().toString();


                // The work-type spinner is reset to its placeholder before the new list arrives,
                // so an old work type cannot stay selected under a new staff type.
                workTypeLabels = new ArrayList<>();
                workTypeLabels.add("Select Work Type");
                workTypeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, workTypeLabels);
                workTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                workTypeSpinner.setAdapter(workTypeAdapter);
                workTypeAdapter.notifyDataSetChanged();


                String staff_type = selectedStaffType;
                if (AppHelper.isNetworkAvailable(this)) {
                    progressDialog.show();
                    StringBuilder myStaffUrl = new StringBuilder();
                    myStaffUrl.append("https://www.society-portal.example/society_staff_types.json?token=");
                    myStaffUrl.append(userSession.getToken());
                    myStaffUrl.append("&society_id=");
                    myStaffUrl.append(userSession.getSocietyId());
                    myStaffUrl.append("&q[related_to_eq]=");
                    myStaffUrl.append(staff_type);
                    // The response comes back to onResponse under the "STAFF TYPE" tag. The query
                    // limits the list to work types related to the chosen label, such as
                    // "Personal".
                    networkHelper.sendRequest("STAFF TYPE", 0, myStaffUrl.toString(), null, this, this);
                } else
                    AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));

            }


            else {

                // Going back to the staff-type placeholder empties the work-type spinner without
                // sending a request.
                workTypeLabels = new ArrayList<>();
                workTypeLabels.add("Select Work Type");
                workTypeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, workTypeLabels);
                workTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                workTypeSpinner.setAdapter(workTypeAdapter);

            }
        }

    }

    /**
     * The toolbar's home/up button goes through onBackPressed; all other menu items go to the
     * default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Request codes 100 and 101 only show whether the permission was granted, without reopening
     * any picker; other codes go to the default handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "CAMERA permission has now been granted. Showing preview.", Toast.LENGTH_SHORT).show();
            } else {
                // Permission request was denied.
                Toast.makeText(this, "CAMERA permission was NOT granted.", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 101) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Storage permission has now been granted. Showing preview.", Toast.LENGTH_SHORT).show();
            } else {
                // Permission request was denied.
                Toast.makeText(this, "Storage permission was NOT granted.", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        b_2.b("Create staff");
    }
}
