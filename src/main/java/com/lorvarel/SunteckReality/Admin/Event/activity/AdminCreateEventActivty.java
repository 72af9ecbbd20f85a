/*
 * Lets an admin compose an event and send it as a multipart upload to the portal's events
 * endpoint. onCreate wires every control to this activity as the click, switch and network
 * listener. It also reads the user group list from preferences or fetches it, and fetches the
 * society member list that individual sharing draws from. Attachments arrive through
 * onActivityResult from the camera, a gallery picker or a file chooser, and are kept in two
 * parallel lists that the adapter reads by index. The share fields are set by the dialogs and
 * callbacks, and the submit handler checks them before building one of three payloads.
 */
package com.lorvarel.SunteckReality.Admin.Event.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.Admin.AdminActivity;
import com.lorvarel.SunteckReality.GalleryView.GalleryViewActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.SocietyNameList.UserSociety;

import app.analytics.Analytics;
import app.util.TextHelper;
import app.admin.event.listeners.CameraClickListener;
import app.admin.event.listeners.CameraPermissionClickListener;
import app.admin.event.listeners.StoragePermissionClickListener;
import app.admin.event.listeners.UserGroupClickListener;
import app.attachment.AttachmentAdapter;
import app.attachment.ImagePreviewDialog;
import app.individual.IndividualDialogFragment;
import app.individuals.IndividualFragment;
import app.individuals.model.Individual;
import app.listeners.UpdateListener;
import app.listeners.callbacks.JsonArrayListener;
import app.listeners.callbacks.JsonItemListener;
import app.listeners.callbacks.RemoveListener;
import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.photo.AppUtils;
import app.photo.ComplaintUploadTask;
import app.photo.ExpiryDatePickerFragment;
import app.photo.FileUtils;
import app.photo.PermissionChecker;
import app.photo.PhotoUtils;
import app.photo.TimePickerFragment;
import app.society.adapter.GroupListAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object plays every role the screen needs: click and switch listener, Volley reply and error
 * listener, attachment remove and preview callback, and receiver of the upload reply, the
 * individual-selection reset and the picked id array. The helpers and dialogs it creates are all
 * handed this, so their results flow back into the fields below.
 */
public class AdminCreateEventActivty extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener,
        View.OnClickListener, Response.ErrorListener, Response.Listener, RemoveListener, JsonItemListener, UpdateListener, JsonArrayListener {
    public NetworkManager apiHelper;
    public AppPrefs sessionManager;
    public Toolbar toolbar;
    public LinearLayoutManager layoutManager;
    public EditText titleEdit, descriptionEdit, venueEdit;
    public TextView noAttachmentText, switchOnOffText, submitText, startDateText, endDateText,
            allShareText, groupShareText, individualShareText, selectedIndividualText, startTimeText, endTimeText;
    public ProgressDialog progressDialog;
    public LinearLayout startAtLayout, endAtLayout, startTimeLayout, endTimeLayout;
    public ImageView attachImage;
    public RecyclerView attachRecycler;
    public GroupListAdapter groupAdapter;
    public int requestCode = 101;
    /**
     * Cleared by resetSelection and by the individual share click.
     */
    public ArrayList<CharSequence> selectedNames;
    /**
     * Member ids picked in the individual dialog, filled from the JSON array in onJsonArray. The
     * selected-individual summary matches them against societyList.
     */
    public ArrayList<Integer> selectedSocietyIds;
    /**
     * One flag per society entry, allocated once the user_societies reply has filled societyList;
     * stays null until then.
     */
    public boolean[] checkedStates;
    /**
     * 1 once onJsonArray receives a non-empty id list, otherwise 0. Submit treats 0 in individual
     * mode as nothing picked.
     */
    public int selectionMode;
    public ArrayList<UserSociety> societyList;
    /**
     * Each entry holds docType and filePath. Index i here always pairs with index i in
     * attachmentBitmaps; every add and remove touches both lists, so the adapter can read them
     * side by side.
     */
    public ArrayList<Map<String, String>> attachmentInfos;
    public Switch rsvpSwitch;
    /**
     * 1 when the RSVP switch is on and 0 when off; sent as rsvp_action.
     */
    public int rsvpStatus;
    /**
     * Null for files added through addAttachment; the decoded image for photos saved by
     * saveAndAddBitmap.
     */
    public ArrayList<Bitmap> attachmentBitmaps;
    /**
     * Ids from the latest non-empty pick, written one field per index into the individual payload.
     */
    public JSONArray selectedJsonIds;
    public PermissionChecker permissionChecker;
    public String imagePath, societyId;
    public AttachmentAdapter attachmentAdapter;
    public AlertDialog attachDialog;
    /**
     * Reset to 0 by the all and individual share clicks. Group submit requires it to be non-zero,
     * and its value is then sent as group_id.
     */
    public int shareType;
    public Individual individualItem;
    /**
     * Built once from societyList on the first individual share click. It carries the selected
     * flags that onJsonArray updates between openings of the picker.
     */
    public ArrayList<Individual> individualList;
    /**
     * Rebuilt on each tap of the selected-individual text from the ids that match societyList.
     */
    public ArrayList<Individual> selectedIndividuals;
    /**
     * Tag sent with the society list request in onCreate.
     */
    public String createTag = "CREATE_TA";
    /**
     * 0 until a share option is tapped; 1 all, 2 group, 3 individual. Submit refuses 0.
     */
    public int shareMode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_create_event);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar's home button reaches onOptionsItemSelected as android.R.id.home, which
        // routes to onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(
                R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView toolbarTXT = findViewById(R.id.toolbarTitleTXT);
        toolbarTXT.setText("Create Event");
        permissionChecker = new PermissionChecker(this);
        sessionManager = new AppPrefs(this);
        apiHelper = NetworkManager.getInstance(this);
        selectedNames = new ArrayList<>();
        selectedSocietyIds = new ArrayList<>();
        societyList = new ArrayList<>();
        attachmentInfos = new ArrayList<>();
        attachmentBitmaps = new ArrayList<>();
        individualList = new ArrayList<>();
        selectedIndividuals = new ArrayList<>();
        selectedJsonIds = new JSONArray();
        titleEdit = findViewById(R.id.mEventTitle);
        descriptionEdit = findViewById(R.id.mEventDescription);
        venueEdit = findViewById(R.id.mEventVenue);
        startDateText = findViewById(R.id.mEventStartAt);
        endDateText = findViewById(R.id.mEventEndtAt);
        allShareText = findViewById(R.id.mEventAllShare);
        groupShareText = findViewById(R.id.mEventGroupShare);
        individualShareText = findViewById(R.id.mEventIndividualShare);
        noAttachmentText = findViewById(R.id.mEventNoAttcahment);
        switchOnOffText = findViewById(R.id.mEventSwithOnOffText);
        submitText = findViewById(R.id.mEventSubmit);
        startAtLayout = findViewById(R.id.mEventStartAtLayout);
        endAtLayout = findViewById(R.id.mEventEndAtLayout);
        attachImage = findViewById(R.id.mEventAttachImage);
        rsvpSwitch = findViewById(R.id.mEventdidRsvp);
        startTimeText = findViewById(R.id.mEventStartTimeAt);
        endTimeText = findViewById(R.id.mEventEndTimetAt);
        startTimeLayout = findViewById(R.id.mEventStartTimaAtLayout);
        endTimeLayout = findViewById(R.id.mEventEndTimeAtLayout);
        attachRecycler = findViewById(R.id.mEventAttachRecycler);
        selectedIndividualText = findViewById(R.id.mSelectedIndividualText);
        layoutManager =
                new LinearLayoutManager(this,
                        LinearLayoutManager.VERTICAL, false);
        // The manager is created vertical and then switched to horizontal, so attachments lay out
        // in one sideways-scrolling row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        attachRecycler.setLayoutManager(layoutManager);
        selectedIndividualText.setOnClickListener(this);
        endTimeLayout.setOnClickListener(this);
        startTimeLayout.setOnClickListener(this);
        attachImage.setOnClickListener(this);
        submitText.setOnClickListener(this);
        startAtLayout.setOnClickListener(this);
        endAtLayout.setOnClickListener(this);
        allShareText.setOnClickListener(this);
        groupShareText.setOnClickListener(this);
        individualShareText.setOnClickListener(this);
        rsvpSwitch.setOnCheckedChangeListener(this);
        // A cached group list skips the network call; only null or the "NoData" value in
        // preferences triggers the fetch. A cached string that is not valid JSON leaves
        // groupAdapter null.
        if (sessionManager.getGroupList() != null &&
                !sessionManager.getGroupList().equals("NoData")) {
            try {
                JSONObject response = new JSONObject(sessionManager.getGroupList());
                groupAdapter = new GroupListAdapter(this,
                        response.getJSONArray("usergroups"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (AppHelper.isNetworkAvailable(this)) {
                String url = "https://www.portal.example/usergroups.json?token=";
                // appendKey adds the session's key to the builder; the result becomes the request
                // URL.
                url = TextHelper.appendKey(sessionManager, TextHelper.newBuilder(url));
                // The reply is handled in onResponse by the usergroups branch, which is chosen by
                // response key.
                apiHelper.sendJsonRequest("GET_MY_GROUPS_TAG ", 0, url, null, this, this);
            } else {
                AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
            }
        }
        // Shown for the society fetch and closed by onResponse or onErrorResponse, or at once
        // when offline.
        progressDialog = ProgressDialog.show(this, "",
                "Please Wait...", false);
        if (AppHelper.isNetworkAvailable(this)) {
            // The URL is the base plus the session's key, then the society_id parameter and the
            // value appendValue takes from the session.
            String url = "https://www.portal.example/minified_user_society.json?token=";
            StringBuilder builder = TextHelper.newBuilder(url);
            TextHelper.appendKeyWithSuffix(sessionManager, builder, "&society_id=");
            String fullUrl = TextHelper.appendValue(sessionManager, builder);
            // getInstance is called again, handing back the helper that onResponse reads its
            // request tag from.
            apiHelper = NetworkManager.getInstance(this);
            apiHelper.sendJsonRequest(createTag, 0, fullUrl, null, this, this);
        } else {
            progressDialog.dismiss();
            AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onRemove(View view, int position) {
        // Both ids come from the attachment card views built by AttachmentAdapter. position
        // indexes the parallel attachment lists.
        switch (view.getId()) {
            case R.id.closeImage: {
                // Removing from both lists at the same index keeps them aligned. With three
                // attachments and position 1, entries 0 and 2 remain and become indexes 0 and 1.
                attachmentBitmaps.remove(position);
                attachmentInfos.remove(position);
                if (attachmentBitmaps.size() != 0) {
                    // Detaching the old adapter first and binding a fresh one over the shortened
                    // lists makes every card rebind with its new position.
                    attachRecycler.setAdapter(null);
                    attachmentAdapter = new AttachmentAdapter(this, attachmentInfos, attachmentBitmaps, this);
                    attachRecycler.setAdapter(attachmentAdapter);
                    attachmentAdapter.notifyDataSetChanged();
                } else {
                    // With the last attachment gone, the empty row is hidden and the placeholder
                    // text takes its place.
                    attachRecycler.setVisibility(View.GONE);
                    noAttachmentText.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.cardImageLayout: {
                ImagePreviewDialog previewDialog = new ImagePreviewDialog();
                Bundle bundle = new Bundle();
                // The preview shows the stored file path, so it works for both camera photos and
                // chosen files.
                bundle.putString("imagePathString", attachmentInfos.get(position).get("filePath"));
                previewDialog.setArguments(bundle);
                previewDialog.show(getSupportFragmentManager(), "PreviewDialog");
            }
        }
    }

    /**
     * Only backgrounds differ between the chosen and the other two buttons: the gradient marks the
     * chosen one, and all three get white text.
     */
    public final void highlightShareOption(TextView active, TextView inactive1, TextView inactive2) {
        active.setTextColor(getResources().getColor(R.color.white));
        active.setBackground(getResources().getDrawable(R.drawable.profile_back_gradient));
        inactive1.setTextColor(getResources().getColor(R.color.white));
        inactive1.setBackground(getResources().getDrawable(R.drawable.border_add_remove));
        inactive2.setTextColor(getResources().getColor(R.color.white));
        inactive2.setBackground(getResources().getDrawable(R.drawable.border_add_remove));
    }

    public final void openGalleryPicker() {
        Intent intent = new Intent(this, GalleryViewActivity.class);
        intent.putExtra("title", "Select media");
        // Caps the picker at five items. The result comes back under request code 191 with the
        // paths in the "result" string list.
        intent.putExtra("select_count", 5);
        this.startActivityForResult(intent, 191);
    }

    public final void resetSelection() {
        selectionMode = 0;
        // The states only exist once the society list has been loaded
        if (checkedStates != null) {
            for (int i = 0; i < checkedStates.length; i++) {
                checkedStates[i] = false;
            }
        }
        selectedNames.clear();
        selectedSocietyIds.clear();
    }

    public final void openCamera() {
        if (Build.VERSION.SDK_INT >= 23) {
            // From API 23 both permissions are checked in turn, and only one request is raised per
            // tap. The capture starts on a later tap once camera and storage are both granted.
            if (!permissionChecker.hasCameraPermission()) {
                permissionChecker.requestCameraPermission();
            } else {
                if (!permissionChecker.hasStoragePermission()) {
                    permissionChecker.requestStoragePermission();
                } else {
                    // attachDialog must already be showing, so this is only reached from the
                    // attachment dialog's buttons. The dialog is closed before the camera starts.
                    attachDialog.dismiss();
                    // Request code 100 here is the one onActivityResult treats as a camera result.
                    PhotoUtils.captureImage(this, "Pic Image From Camera", 100, false, false);
                }
            }
        } else {
            attachDialog.dismiss();
            PhotoUtils.captureImage(this, "Pic Image From Camera", 100, false, false);
        }
    }

    /**
     * Used for files from the chooser. type is whatever the content resolver reported and may be
     * null. A null bitmap is added beside the info so the two lists stay the same length.
     */
    public final void addAttachment(String type, String path) {
        noAttachmentText.setVisibility(View.GONE);
        attachRecycler.setVisibility(View.VISIBLE);
        HashMap<String, String> attachmentMap = new HashMap<>();
        attachmentMap.put("docType", type);
        attachmentMap.put("filePath", path);
        attachmentInfos.add(attachmentMap);
        attachmentBitmaps.add(null);
        // The adapter is rebuilt over the whole list on each add rather than notified of one
        // insert.
        attachmentAdapter = new AttachmentAdapter(this, attachmentInfos, attachmentBitmaps, this);
        attachRecycler.setAdapter(attachmentAdapter);
        attachmentAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the bitmap into the public Pictures folder under an Orchid subfolder, records the
     * copy as an image attachment and refreshes the row. A null bitmap adds nothing and leaves the
     * row as it was.
     */
    public final void saveAndAddBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            File MediaRoot =
                    new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Orchid");
            Random generator = new Random();
            // A number from 1000 to 9999, giving names like 4821_orchid.jpg. A number whose file
            // already exists is drawn again.
            int n = generator.nextInt(9000) + 1000;
            if (!MediaRoot.exists())
                MediaRoot.mkdir();
            File file = new File(MediaRoot, n + "_orchid" + ".jpg");
            // The loop ends only when a free name is found, so the 9000 possible names bound how
            // many copies this folder can hold.
            while (file.exists()) {
                n = generator.nextInt(9000) + 1000;
                file = new File(MediaRoot, n + "_orchid" + ".jpg");
            }
            OutputStream fOut = null;
            try {
                fOut = new FileOutputStream(file);
                // Quality 100 keeps full JPEG quality, so the copy may be larger than the original
                // file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.flush();
                fOut.close();
                HashMap<String, String> attachmentMap = new HashMap<>();
                attachmentMap.put("docType", "image");
                attachmentMap.put("filePath", file.getPath());
                file.getPath();
                // The lists grow only after the write succeeded. On an exception the message is
                // shown and the lists are unchanged, though the row below is still rebuilt.
                attachmentInfos.add(attachmentMap);
                attachmentBitmaps.add(bitmap);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                AppUtils.showToast(this, "Could not save the photo.");
            } catch (IOException e) {
                e.printStackTrace();
                AppUtils.showToast(this, "Could not save the photo.");
            } finally {
                // Runs even after the close in the try block; a failure from this second close is
                // only logged.
                if (fOut != null) {
                    try {
                        fOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            noAttachmentText.setVisibility(View.GONE);
            attachRecycler.setVisibility(View.VISIBLE);
            attachmentAdapter = new AttachmentAdapter(this, attachmentInfos, attachmentBitmaps, this);
            attachRecycler.setAdapter(attachmentAdapter);
            attachmentAdapter.notifyDataSetChanged();
        }
    }

    // IndividualSelection Impl
    @Override
    public void onUpdate() {
        // After the highlight call the individual button is set back to the plain border, so none
        // of the three options ends up highlighted. The selected-individual text is hidden.
        highlightShareOption(individualShareText, groupShareText, allShareText);
        individualShareText.setTextColor(getResources().getColor(R.color.white));
        individualShareText.setBackground(getResources().getDrawable(R.drawable.border_add_remove));
        selectedIndividualText.setVisibility(View.GONE);
    }

    // ResponseListener Implementation
    @Override
    public void onResponse(Object response) {
        JSONObject jsonObject = (JSONObject) response;
        // Dismissed on every reply, including the group list reply, so the dialog may close before
        // the society list arrives.
        progressDialog.dismiss();
        jsonObject.toString();
        try {
            // REQUEST_TAG follows the tag of the request the helper holds, compared exactly. The
            // group and society replies are told apart by their keys, because the helper holds
            // only the latest request.
            if (apiHelper.jsonRequest.tag.equals("REQUEST_TAG")) {
                Intent refresh = new Intent(this, AdminActivity.class);
                refresh.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                refresh.putExtra("AdminActivityPosition", 0);
                refresh.putExtra("moduleName","Notice Board");
                startActivity(refresh);
                finish();
            } else if (jsonObject.has("usergroups")
                    && jsonObject.getJSONArray("usergroups").length() > 0) {
                // Saving the reply lets later openings of this screen build the adapter from
                // preferences without a request.
                sessionManager.setGroupList(jsonObject);
                groupAdapter = new GroupListAdapter(this,
                        jsonObject.getJSONArray("usergroups"));
            } else if (jsonObject.has("user_societies")) {
                {
                    try {
                        progressDialog.dismiss();
                        if (jsonObject.getJSONArray("user_societies").length() > 0) {
                            JSONArray jsonArray = jsonObject.getJSONArray("user_societies");
                            Gson jsonMapper = new Gson();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                UserSociety userSociety = jsonMapper.fromJson(jsonArray.getJSONObject(i).toString(), UserSociety.class);
                                // Entries are appended, so a second society reply would add to the
                                // entries already in the list.
                                societyList.add(userSociety);
                            }
                            // The flag array is sized to the list now held, one slot per member
                            // entry.
                            checkedStates = new boolean[societyList.size()];
                            // Starting a new id list drops any ids picked before the members
                            // loaded.
                            selectedSocietyIds = new ArrayList<>();
                            selectedSocietyIds.size();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressDialog.dismiss();
        // showRequestError receives the Volley error to report it; the dialog is closed first so
        // it does not stay on screen.
        AppHelper.showRequestError(this, error);
    }

    @Override
    public void onJsonItem(JSONObject jsonObject, int type) {
        // Checked first because this callback can arrive when the dialog was already closed by
        // another reply.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        TextHelper.join("", jsonObject);
        if (jsonObject != null) {
            // A reply object with an id counts as a created event. Any other non-null object shows
            // a failure toast and keeps the form so it can be sent again. A null object only
            // closes the dialog.
            if (jsonObject.has("id")) {
                Intent refresh = new Intent(this, AdminActivity.class);
                // Opens AdminActivity at position 2 with My Events, clearing the stack above it,
                // and closes this screen.
                refresh.putExtra("AdminActivityPosition", 2);
                refresh.putExtra("moduleName","My Events");
                refresh.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                refresh.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(refresh);
                finish();
            } else {
                AppUtils.showToast(this, "Something Went Wrong");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for every request code, so nothing is added when the user
        // backs out of a picker.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                try {
                    // getImagePath is given the request code and returns the file the camera
                    // wrote. That file is decoded and then copied again through saveAndAddBitmap.
                    imagePath = PhotoUtils.getImagePath(requestCode);
                    Bitmap photo = PhotoUtils.getBitmapFromUri(this,
                            FileUtils.getUriFromFile(new File(imagePath)));
                    saveAndAddBitmap(photo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                if (requestCode == 191) {
                    try {
                        // resultsLog and length are computed but unused.
                        String resultsLog = "Selected Images" + data.getExtras().getStringArrayList("result");
                        ArrayList<Bitmap> stringList = new ArrayList<Bitmap>();
                        ArrayList<String> str = data
                                .getExtras().getStringArrayList("result");
                        int length = str.size();
                        // Each picked path is decoded and copied like a camera photo. An
                        // IOException on one item stops the loop, so items after it are not added,
                        // while those before it stay.
                        for (int i = 0; i < str.size(); i++) {
                            Bitmap bitmap = PhotoUtils.getBitmapFromUri(this,
                                    FileUtils.getUriFromFile(new File(str.get(i))));
                            String fileString = str.get(i);
                            saveAndAddBitmap(bitmap);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // 105 is the file chooser's code. Chosen files are attached by path and type
                // without being decoded or copied.
                if (requestCode == 105) {
                    int itemCount = 0;
                    // A single pick arrives in getData and several arrive in ClipData. Items whose
                    // type or path cannot be read are skipped with a message.
                    if (data.getClipData() == null) {
                        Uri filesUri = data.getData();
                        String filesUriLog = "" + filesUri;
                        try {
                            addAttachment(getContentResolver().getType(filesUri),
                                    FileUtils.getPathFromUri(this, filesUri));
                        } catch (Exception e) {
                            AppUtils.showToast(this, "Could not attach the selected file.");
                        }
                    } else {
                        // Each ClipData item is tried on its own, so one unreadable item shows a
                        // message and the loop goes on with the rest.
                        itemCount = (data.getClipData().getItemCount());
                        for (int i = 0; i < itemCount; i++) {
                            Uri filesUri = data.getClipData().getItemAt(i).getUri();
                            String filesUriLog = "filesUri [" + filesUri + "] : ";
                            String.valueOf(filesUri);
                            try {
                                addAttachment(getContentResolver().getType(filesUri),
                                        FileUtils.getPathFromUri(this, filesUri));
                            } catch (Exception e) {
                                AppUtils.showToast(this, "Could not attach the selected file.");
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The default handling runs first, then AdminActivity is opened at position 0 with My
        // Events and this screen is closed.
        super.onBackPressed();
        Intent intent = new Intent(this, AdminActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("AdminActivityPosition", 0);
        intent.putExtra("moduleName","My Events");
        startActivity(intent);
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The label always follows the switch, and rsvpStatus holds the 1 or 0 sent later.
        if (isChecked) {
            rsvpStatus = 1;
            switchOnOffText.setText("ON");
        } else {
            rsvpStatus = 0;
            switchOnOffText.setText("OFF");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mEventStartAtLayout: {
                // The picker writes the chosen date into the view it is given, so the submit
                // handler reads the date straight from startDateText.
                ExpiryDatePickerFragment df = new ExpiryDatePickerFragment();
                df.dateView = startDateText;
                df.show(getSupportFragmentManager(), "DatePicker");
                break;
            }

            case R.id.mEventEndAtLayout: {
                // The end picker opens only after a start date has been set; the check is on text
                // length alone.
                if (startDateText.getText().length() > 0) {
                    ExpiryDatePickerFragment df = new ExpiryDatePickerFragment();
                    df.dateView = endDateText;
                    df.show(getSupportFragmentManager(), "DatePicker");
                } else {
                    Toast.makeText(this, "Select Start Date First", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            case R.id.mEventAllShare: {
                highlightShareOption(allShareText, groupShareText, individualShareText);
                shareType = 0;
                // All share clears any earlier group or individual choice, so the submit check for
                // whom to share with does not apply.
                shareMode = 1;
                resetSelection();
                break;
            }

            case R.id.mEventGroupShare: {
                // resetSelection sets selectionMode to 0 so that the group payload branch is the
                // one picked at submit. The group id itself comes through the dialog's item
                // listener.
                shareMode = 2;
                highlightShareOption(groupShareText, allShareText, individualShareText);
                resetSelection();
                AlertDialog.Builder builder = new
                        AlertDialog.Builder(this);
                builder.setTitle("Whom to send");
                // groupAdapter is null when the group list has not loaded; the dialog is then
                // built with no rows.
                builder.setAdapter(groupAdapter, new UserGroupClickListener(this));
                Dialog dialog = builder.create();
                dialog.show();
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window window = dialog.getWindow();
                lp.copyFrom(window.getAttributes());
                //This makes the dialog take up the full width
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                // Layout params are in pixels, so the dialog is 450 pixels tall on every screen
                // density.
                lp.height = 450;
                window.setAttributes(lp);
                dialog.setCanceledOnTouchOutside(true);
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
                break;
            }

            case R.id.mEventIndividualShare: {
                highlightShareOption(individualShareText, groupShareText, allShareText);
                shareMode = 3;
                // shareType is set to 0 so a group picked before does not select the group
                // payload. Submit then needs selectionMode 1 from onJsonArray.
                shareType = 0;
                selectedNames.clear();
                // The list is built only while it is empty, so selected flags set by onJsonArray
                // survive later openings of the picker. If the society list has not loaded yet, it
                // stays empty and is built on a later tap.
                if (individualList != null && individualList.size() == 0) {
                    for (int i = 0; i < societyList.size(); i++) {
                        individualItem = new Individual(
                                societyList.get(i).getId(),
                                societyList.get(i).getUserFullName(),
                                societyList.get(i).getNewFlatMemberStr());
                        individualList.add(individualItem);
                    }
                }
                IndividualFragment selectionFragment;
                ArrayList<Individual> itemList = individualList;
                selectionFragment = new IndividualFragment();
                Bundle bungle = new Bundle();
                bungle.putParcelableArrayList("user_society", itemList);
                selectionFragment.setArguments(bungle);
                // This activity receives both the reset callback (onUpdate) and the id array of
                // the pick (onJsonArray).
                selectionFragment.updateListener = this;
                selectionFragment.selectionListener = this;
                selectionFragment.show(getSupportFragmentManager(), "dialog");
                break;
            }

            case R.id.mEventAttachImage: {
                LayoutInflater inflater = LayoutInflater.from(this);
                View subView = inflater.inflate(R.layout.helpdesk_attachment_dialog_new, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(subView);
                TextView openCamera = subView.findViewById(R.id.openCamera);
                TextView openGallery = subView.findViewById(R.id.openGallery);
                TextView openFileExplorer = subView.findViewById(R.id.openFileExplorer);
                // Each row's listener gets this activity; openCamera and openGalleryPicker above
                // are the entry points such listeners can call. attachDialog is kept so openCamera
                // can close it.
                openCamera.setOnClickListener(new CameraPermissionClickListener(this));
                openGallery.setOnClickListener(new StoragePermissionClickListener(this));
                openFileExplorer.setOnClickListener(new CameraClickListener(this));
                attachDialog = builder.show();
                break;
            }

            case R.id.mEventStartTimaAtLayout: {
                TimePickerFragment df = new TimePickerFragment();
                // Like the date pickers, the time picker writes into the given view, which submit
                // then reads.
                df.timeView = startTimeText;
                df.show(getSupportFragmentManager(), "TimePicker");
                break;
            }

            case R.id.mEventEndTimeAtLayout: {
                if (startTimeText.getText().length() > 0) {
                    TimePickerFragment df = new TimePickerFragment();
                    df.timeView = endTimeText;
                    df.show(getSupportFragmentManager(), "TimePicker");
                } else {
                    Toast.makeText(this, "Select Start Time First", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            case R.id.mEventSubmit: {
                // Local copies shadow the fields, so the checks and payload below use the values
                // at the moment of the tap.
                int shareType = this.shareType;
                int selectionMode = this.selectionMode;
                String title = TextHelper.getTrimmedText(titleEdit);
                String description = TextHelper.getTrimmedText(descriptionEdit);
                String venue = TextHelper.getTrimmedText(venueEdit);
                String fromDate = startDateText.getText().toString();
                String fromTime = startTimeText.getText().toString();
                // Date and time texts are passed with "T" to concat3 to form from_time; the same
                // is done for to_time below.
                String fromDateAndTime = TextHelper.concat3(fromDate, "T", fromTime);
                String endDate = endDateText.getText().toString();
                String endTime = endTimeText.getText().toString();
                String endDateAndTime = TextHelper.concat3(endDate, "T", endTime);
                String createdBy = sessionManager.getFirstName() + " "
                        + sessionManager.getLastName();
                // The checks run in this order and stop at the first failure, showing one message
                // each: title, description, start date, end date, start time, end time, venue,
                // share option, then recipients.
                if (TextUtils.isEmpty(title)) {
                    Toast.makeText(this,
                            "Please enter event title.",
                            Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(description)) {
                    Toast.makeText(this,
                            "Please enter event description",
                            Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(fromDate)) {
                    Toast.makeText(this,
                            "Please select start date.",
                            Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(endDate)) {
                    Toast.makeText(this,
                            "Please select end date.",
                            Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(fromTime)) {
                    Toast.makeText(this,
                            "Please select start time.",
                            Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(endTime)) {
                    Toast.makeText(this,
                            "Please select end time.",
                            Toast.LENGTH_LONG).show();
                } else if (TextUtils.isEmpty(venue)) {
                    Toast.makeText(this,
                            "Please enter the venue.",
                            Toast.LENGTH_LONG).show();
                } else if (shareMode == 0) {
                    AppUtils.showToast(this, "Please select one of the sharing option.");
                } else if ((shareMode == 2 && shareType == 0) || (shareMode == 3 && selectionMode == 0)) {
                    AppUtils.showToast(this, "Please select whom to share with.");
                } else {
                    societyId = sessionManager.getSocietyId();
                    if (AppHelper.isNetworkAvailable(this)) {
                        HashMap<String, String> _data = new HashMap<>();
                        ArrayList<Map<String, File>> attachmentList = new ArrayList<>();
                        int nr = attachmentInfos.size();
                        // Each attachment whose map has a filePath becomes its own one-entry map
                        // under attachments[], so two attachments give two maps with that same
                        // key.
                        for (int i = 0; i < attachmentInfos.size(); i++) {
                            Map<String, File> temp = new HashMap<>();
                            Set<Map.Entry<String, String>> set = attachmentInfos.get(i).entrySet();
                            String setStr = "" + set;
                            Iterator<Map.Entry<String, String>> iterator = set.iterator();
                            while (iterator.hasNext()) {
                                Map.Entry<String, String> me = iterator.next();
                                System.out.print(me.getKey() + "=");
                                System.out.println(me.getValue());
                                if (me.getKey().equals("filePath")) {
                                    try {
                                        // Building the File does not touch the disk; a path that
                                        // no longer exists is still added here.
                                        temp.put("attachments[]", new File(me.getValue()));
                                        attachmentList.add(temp);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                        try {
                            // Three payloads. All-share sends shared and group_id both as "0".
                            // Group share sends shared "1" and the picked group's id.
                            // Individual share sends one field per id.
                            if (shareType == 0 && selectionMode == 0) {
                                _data.put("created_by", createdBy);
                                _data.put("id_society", societyId);
                                _data.put("event_name", title);
                                _data.put("event_at", venue);
                                _data.put("event_type", "Function And Event");
                                _data.put("from_time", fromDateAndTime);
                                _data.put("to_time", endDateAndTime);
                                _data.put("description", description);
                                _data.put("publish", "1");
                                _data.put("rsvp_action", String.valueOf(rsvpStatus));
                                _data.put("shared", "" + shareType);
                                _data.put("group_id", "" + shareType);
                                _data.put("user_society_id", "" + sessionManager.getUserSocietyId());
                            } else if (shareType != 0 && selectionMode == 0) {
                                _data.put("created_by", createdBy);
                                _data.put("id_society", societyId);
                                _data.put("event_name", title);
                                _data.put("event_at", venue);
                                _data.put("event_type", "Function And Event");
                                _data.put("from_time", fromDateAndTime);
                                _data.put("to_time", endDateAndTime);
                                _data.put("rsvp_action", String.valueOf(rsvpStatus));
                                _data.put("description", description);
                                _data.put("shared", 1 + "");
                                _data.put("group_id", shareType + "");
                                _data.put("user_society_id", "" + sessionManager.getUserSocietyId());
                            } else {
                                _data.put("created_by", createdBy);
                                _data.put("id_society", societyId);
                                _data.put("event_name", title);
                                _data.put("event_at", venue);
                                _data.put("event_type", "Function And Event");
                                _data.put("from_time", fromDateAndTime);
                                _data.put("to_time", endDateAndTime);
                                _data.put("rsvp_action", String.valueOf(rsvpStatus));
                                _data.put("description", description);
                                _data.put("shared", 1 + "");
                                // Ids [12, 45] become swusersoc_android[][0] = "12" and
                                // swusersoc_android[][1] = "45".
                                for (int i = 0; i < selectedJsonIds.length(); i++) {
                                    try {
                                        _data.put("swusersoc_android[][" + i + "]", selectedJsonIds.get(i).toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                _data.put("user_society_id", "" + sessionManager.getUserSocietyId());
                            }
                            String url = "https://www.portal.example/events.json?token="
                                    + sessionManager.getToken();
                            progressDialog = ProgressDialog.show(this, "",
                                    "Please Wait...", false);
                            // The task gets this activity as its listeners, together with the form
                            // fields and the file list. onJsonItem handles the reply and closes
                            // the progress dialog opened just above.
                            new ComplaintUploadTask(this, this,
                                    url, _data, attachmentList, null).execute();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        AppUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
                    }
                }
                break;
            }

            case R.id.mSelectedIndividualText: {
                // Does nothing until at least one id has been picked. Each id is matched against
                // every society entry, so duplicate ids in societyList give duplicate rows.
                if (selectedSocietyIds.size() > 0) {
                    selectedIndividuals.clear();
                    int length = selectedSocietyIds.size();
                    for (int i = 0; i < selectedSocietyIds.size(); i++) {
                        for (UserSociety userSociety : societyList) {
                            if (selectedSocietyIds.get(i).intValue() == userSociety.getId().intValue()) {
                                individualItem = new Individual(
                                        userSociety.getId(),
                                        userSociety.getUserFullName(),
                                        userSociety.getNewFlatMemberStr());
                                selectedIndividuals.add(individualItem);
                            }
                        }
                    }
                    FragmentManager ft = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = ft.beginTransaction();
                    // The individual picker uses the same "dialog" tag, so any dialog left under
                    // that tag is removed in the same transaction before the summary is shown.
                    Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
                    if (prev != null) {
                        fragmentTransaction.remove(prev);
                    }
                    fragmentTransaction.addToBackStack(null);
                    IndividualDialogFragment newFragment = new IndividualDialogFragment();
                    Bundle bungle = new Bundle();
                    bungle.putParcelableArrayList("IndividualList", selectedIndividuals);
                    newFragment.setArguments(bungle);
                    newFragment.selectionCallback = this;
                    newFragment.show(fragmentTransaction, "dialog");
                }
                break;
            }
        }
    }

    // JsonArrayListener Implementation
    @Override
    public void onJsonArray(JSONArray jsonIds) {
        // Every flag is cleared first, so only the ids in this reply end up marked.
        for (int i = 0; i < individualList.size(); i++) {
            individualList.get(i).selected = false;
        }
        // An empty reply leaves the ids from an earlier pick in place, but selectionMode 0 makes
        // submit refuse individual mode.
        if (jsonIds.length() > 0) {
            selectedSocietyIds.clear();
            // The new array is replaced at once by jsonIds, so selectedJsonIds holds the same
            // object the caller passed.
            selectedJsonIds = new JSONArray();
            selectedJsonIds = jsonIds;
            for (int i = 0; i < selectedJsonIds.length(); i++) {
                try {
                    // An element that is not an int is logged and skipped, so selectedSocietyIds
                    // can be shorter than the array.
                    selectedSocietyIds.add(selectedJsonIds.getInt(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            for (int i = 0; i < selectedSocietyIds.size(); i++) {
                int id = selectedSocietyIds.get(i);
                for (int j = 0; j < individualList.size(); j++) {
                    // Ids 12 and 45 mark exactly the entries whose id is 12 or 45 as selected for
                    // the next opening of the picker.
                    if (id == individualList.get(j).id) {
                        individualList.get(j).selected = true;
                    }
                }
            }
            selectionMode = 1;
            highlightShareOption(individualShareText, groupShareText, allShareText);
            selectedIndividualText.setVisibility(View.VISIBLE);
        } else {
            // With no one picked, the individual button gets the primary text color and card
            // border, and the selected text is hidden.
            individualShareText.setTextColor(getResources().getColor(R.color.primary));
            individualShareText.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_card_layout));
            selectionMode = 0;
            selectedIndividualText.setVisibility(View.GONE);
        }
        String selectedJsonIdsLog = "" + selectedJsonIds.toString();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Routes the toolbar's up arrow through the same path as the back key.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on each resume, so returning from a picker or dialog logs the screen again.
        Analytics.logScreen("Create Event");
    }
}
