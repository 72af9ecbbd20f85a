/*
 * Runs the screen where a resident files a helpdesk complaint. onCreateView wires the views,
 * requests the issue types and starts a chain of first-run tooltips, and the radio, checkbox and
 * spinner callbacks store the user's choices in fields. Attachments from the camera, the gallery
 * picker or a document picker arrive in onActivityResult and are kept in two parallel lists, which
 * a horizontal RecyclerView shows: one holds a map of docType and filePath per item, the other a
 * bitmap or null. Tapping submit checks the choices in a fixed order, then sends the fields and
 * attachment files through ComplaintUploadTask, and onJsonItem leaves the screen once a reply with
 * an id arrives.
 */
package app.helpdesk.complaint;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.AppHelper;
import com.lorvarel.SunteckReality.GalleryView.GalleryViewActivity;
import com.lorvarel.SunteckReality.Home.activity.MySocietyActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.UserModule.RelationToData;

import app.photo.AppUtils;
import app.photo.ComplaintUploadTask;
import app.photo.FileUtils;
import app.photo.PermissionChecker;
import app.photo.PhotoUtils;
import app.network.NetworkManager;
import app.prefs.AppPrefs;
import app.util.TextHelper;
import app.listeners.callbacks.ImagesLoadedListener;
import app.listeners.callbacks.JsonItemListener;
import app.listeners.callbacks.RemoveListener;
import app.attachment.AttachmentAdapter;
import app.attachment.ImagePreviewDialog;
import app.intro.IntroTooltipBuilder;
import app.intro.TutorialPreferences;
import app.intro.listener.ScreenTrackingListener;
import app.intro.shape.CircleShape;
import app.intro.shape.RectangleShape;
import app.intro.shape.ShowcasePosition;
import app.intro.shape.ShowcaseShape;
import app.intro.shape.ShowcaseSize;
import app.intro.target.ViewTarget;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CreateComplaintFragment extends Fragment implements JsonItemListener, AdapterView.OnItemSelectedListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener, RemoveListener, RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener, ImagesLoadedListener, ScreenTrackingListener {
    /**
     * Request code for the camera picker; onActivityResult also handles 105 for picked documents
     * and 191 for the gallery picker.
     */
    private static final int CAMERA_REQUEST = 100;
    /**
     * Path of the attachment last opened for preview in onRemove.
     */
    public String selectedFilePath;
    public ArrayList<RelationToData> relatedToList = null;
    public boolean issueTypeSelected = false;
    public boolean relatedToSelected = false;
    public boolean urgencySelected = false;
    /**
     * Tag under which the issue type request is queued in onCreateView.
     */
    public String requestTag = "GET_RELATED_TO_TYPE";
    // 1 marks the complaint as urgent, 0 as not urgent
    public int isUrgent = 0;
    public Spinner categorySpinner;
    public EditText titleEdit, descriptionEdit;
    public RadioGroup issueTypeGroup, relatedToGroup, urgencyGroup;
    public ImageView attachmentImage;
    public TextView submitButton;
    public CheckBox urgentCheckBox;
    public RadioButton highUrgentButton, mediumUrgentButton, lowUrgentButton;
    /**
     * urgencyLevel holds 1 for high, 2 for medium or 3 for low and is sent as the urgency
     * parameter; issueTypeId is sent only when the display view is 1.
     */
    public int issueTypeId, urgencyLevel;
    public String titleText, descriptionText, complaintType;
    /**
     * Category id for the chosen spinner position, read from categoryIds at submit time.
     */
    public Integer selectedCategoryId;
    public JSONArray issueTypesJson;
    public ProgressDialog progressDialog;
    public AppPrefs userSession;
    public View rootView;
    public LinearLayout relatedLayout;
    public TutorialPreferences tutorialPrefs;
    public AlertDialog attachmentDialog;
    public ArrayList<Integer> relatedToIds;
    /**
     * Indexed by spinner position, so entry i must be the id of the category shown at position i;
     * position 0 is the Category placeholder.
     */
    public ArrayList<Integer> categoryIds;
    public ArrayAdapter<String> relatedToAdapter, categoryAdapter;
    public PermissionChecker permissionHelper;
    //Attachments
    public LinearLayout pagerIndicatorLayout;
    /**
     * attachmentBitmaps and attachmentMaps are parallel: index i in both describes the same
     * attachment, and documents get a null bitmap so that the indices stay aligned.
     */
    public ArrayList<Bitmap> attachmentBitmaps;
    public ArrayList<Map<String, String>> attachmentMaps;
    public LinearLayoutManager attachLayoutManager;
    public NetworkManager requestQueue;
    public RecyclerView attachRecycler;
    public AttachmentAdapter attachmentAdapter;
    /**
     * Path of the last camera capture.
     */
    public String imagePath;

    /**
     * Handles taps on attachment cards by view id: tapping the card opens a preview dialog for
     * that attachment's file, and tapping the close icon drops that attachment.
     */
    @Override
    public void onRemove(View view, int position) {
        switch (view.getId()) {
            case R.id.cardImageLayout:
                selectedFilePath = attachmentMaps.get(position).get("filePath");

                ImagePreviewDialog photoFragment = new ImagePreviewDialog();
                Bundle args = new Bundle();
                args.putString("imagePathString", selectedFilePath);
                photoFragment.setArguments(args);
                photoFragment.show(mFragmentManager, "PreviewDialog");
                break;
            case R.id.closeImage:
                // Removing the same index from both lists keeps them parallel; removing from only
                // one would pair the later bitmaps with the wrong paths.
                attachmentBitmaps.remove(position);
                attachmentMaps.remove(position);
                // While items remain, a fresh adapter is attached over the updated lists; once the
                // lists are empty, the existing adapter is only told to redraw.
                if (attachmentBitmaps.size() != 0) {
                    attachmentAdapter = new AttachmentAdapter(getActivity(), attachmentMaps,
                            attachmentBitmaps, this);
                    attachRecycler.setAdapter(attachmentAdapter);
                    attachmentAdapter.notifyDataSetChanged();
                } else
                    attachmentAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Opens the gallery screen under request 191 with a select_count of 5; the chosen paths come
     * back in the result extra that onActivityResult reads.
     */
    public final void openGalleryPicker() {
        Intent intent = new Intent(getActivity(), GalleryViewActivity.class);
        intent.putExtra("title", "Select media");
        intent.putExtra("select_count", 5);
        startActivityForResult(intent, 191);
    }

    /**
     * On Android M and later, the camera picker starts only after both permissionHelper checks
     * pass; a failing check calls its matching permissionHelper method and opens nothing. Older
     * versions skip the checks. attachmentDialog must already have been shown, since it is
     * dismissed before the picker starts.
     */
    public final void openCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!permissionHelper.a()) {
                permissionHelper.f();

            } else if (!permissionHelper.d()) {
                permissionHelper.i();
            } else {
                attachmentDialog.dismiss();
                PhotoUtils.startPickerForFragment(this, "Pic Image From Camera", CAMERA_REQUEST, false, false);

            }
        } else {

            attachmentDialog.dismiss();
            PhotoUtils.startPickerForFragment(this, "Pic Image From Camera", CAMERA_REQUEST, false, false);

        }
    }

    /**
     * Appends a non-image attachment with its MIME type and path, plus a null bitmap to keep the
     * lists aligned, then rebuilds the adapter so that the new card appears.
     */
    public final void addDocumentAttachment(String docType, String filePath) {
        Map<String, String> fileMap = new HashMap<>();
        fileMap.put("docType", docType);
        fileMap.put("filePath", filePath);
        attachmentMaps.add(fileMap);
        attachmentBitmaps.add(null);
        attachmentAdapter = new AttachmentAdapter(getActivity(), attachmentMaps, attachmentBitmaps, this);
        attachRecycler.setAdapter(attachmentAdapter);
        attachmentAdapter.notifyDataSetChanged();
    }

    /**
     * Works like addDocumentAttachment, but the docType is fixed to image, the bitmap is kept for
     * the thumbnail, and the attachment strip is made visible.
     */
    public final void addImageAttachment(Bitmap attachImage, String filePath) {
        pagerIndicatorLayout.setVisibility(View.VISIBLE);
        Map<String, String> fileMap = new HashMap<>();
        fileMap.put("docType", "image");
        fileMap.put("filePath", filePath);
        attachmentMaps.add(fileMap);
        attachmentBitmaps.add(attachImage);
        attachmentAdapter = new AttachmentAdapter(getActivity(), attachmentMaps, attachmentBitmaps, this);
        attachRecycler.setAdapter(attachmentAdapter);
        attachmentAdapter.notifyDataSetChanged();
    }

    /**
     * Builds and shows one tooltip around viewTarget with this fragment as its listener;
     * onIntroComplete matches the usage id strings set here to choose the next tooltip in the
     * chain.
     */
    public void showIntroTooltip(View viewTarget, String usageIdString, String introText, ShowcaseSize size) {
        FragmentActivity activity = getActivity();
        IntroTooltipBuilder mTooltipBuilder = new IntroTooltipBuilder(activity);
        mTooltipBuilder.cancelable = true;
        IntroTooltipBuilder.setPosition(mTooltipBuilder, ShowcasePosition.CENTER);
        IntroTooltipBuilder.setSize(mTooltipBuilder, size);
        IntroTooltipBuilder.setTooltipWidth(mTooltipBuilder, 200);
        IntroTooltipBuilder.setShapeType(mTooltipBuilder, ShowcaseShape.RECTANGLE);
        mTooltipBuilder.outsideTouchable = true;
        IntroTooltipBuilder.setListener(mTooltipBuilder, this);
        IntroTooltipBuilder.setAutoDismiss(mTooltipBuilder, true);
        mTooltipBuilder.autoDismiss = true;
        IntroTooltipBuilder.setText(mTooltipBuilder, introText);
        IntroTooltipBuilder.setTarget(mTooltipBuilder, new ViewTarget(viewTarget));
        IntroTooltipBuilder.setPadding(mTooltipBuilder, 6);
        IntroTooltipBuilder.setMargin(mTooltipBuilder, -1);
        IntroTooltipBuilder.setDismissOnClick(mTooltipBuilder, true);
        IntroTooltipBuilder.setUsageId(mTooltipBuilder, usageIdString);
        // Without a custom shape, build one from the chosen shape type
        if (!mTooltipBuilder.hasCustomShape) {
            IntroTooltipBuilder.setShape(mTooltipBuilder,
                    mTooltipBuilder.shapeType == ShowcaseShape.CIRCLE
                            ? new CircleShape(mTooltipBuilder.target, mTooltipBuilder.size, mTooltipBuilder.position, mTooltipBuilder.padding)
                            : new RectangleShape(mTooltipBuilder.target, mTooltipBuilder.size, mTooltipBuilder.position, mTooltipBuilder.padding));
        }
        IntroTooltipBuilder.show(mTooltipBuilder, activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so a cancelled or failed picker adds nothing.
        if (resultCode == -1) {
            if (requestCode == CAMERA_REQUEST) {
                try {
                    getActivity();
                    // The captured file path comes from PhotoUtils rather than from the intent;
                    // the bitmap is then decoded from that file.
                    imagePath = PhotoUtils.getCapturedPath(requestCode);
                    //same method for adding attachment..key is path of image
                    addImageAttachment(PhotoUtils.loadBitmap
                            (getActivity(), FileUtils.getUriFromFile(new File(imagePath))), imagePath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 105) {
                // Request 105 returns documents: a single pick arrives in getData, and several
                // picks arrive in ClipData.
                Uri uri = null;
                if (null == data.getClipData()) {
                    uri = data.getData();
                    String.valueOf(uri);
                    try {
                        // The content resolver gives the MIME type used as docType, and FileUtils
                        // resolves the uri to a file path; any failure skips this document without
                        // a message.
                        String docTypeString = getActivity().getContentResolver().getType(uri);
                        String realFilePath = FileUtils.getPath(getActivity(), uri);
                        addDocumentAttachment(docTypeString, realFilePath);
                    } catch (Exception e) {
                    }
                } else {
                    // Each selected item is resolved on its own, so one unreadable uri is skipped
                    // without stopping the others.
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        uri = data.getClipData().getItemAt(i).getUri();
                        String realFilePath = "filesUri [" + uri + "] : ";
                        String.valueOf(uri);
                        try {
                            String docTypeString = getActivity().getContentResolver().getType(uri);
                            realFilePath = FileUtils.getPath(getActivity(), uri);
                            addDocumentAttachment(docTypeString, realFilePath);
                        } catch (Exception e) {
                        }
                    }
                }

            } else if (requestCode == 191) {
                // Request 191 returns the gallery picker's chosen file paths in the result extra,
                // and each path is decoded and added as an image in order. The IOException catch
                // sits outside the loop, so a decoding failure keeps the images already added but
                // drops the remaining paths.
                try {
                    //same method for adding attachment..key is path of image

                    String mImagePaths = "Selected Images" + data.getExtras()
                            .getStringArrayList("result");
                    ArrayList<String> selected_Imgs = new ArrayList<>();
                    selected_Imgs = data.getExtras().getStringArrayList("result");
                    selected_Imgs.size();
                    for (int i = 0; i < selected_Imgs.size(); i++) {
                        addImageAttachment(PhotoUtils.loadBitmap
                                (getActivity(), FileUtils.getUriFromFile(new File(selected_Imgs.get(i)))), selected_Imgs.get(i));
                    }


                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    public void onImagesLoaded(ArrayList<Bitmap> attachmentBitmaps, ArrayList<Map<String, String>> attachmentMaps) {
        this.attachmentBitmaps = attachmentBitmaps;
        this.attachmentMaps = attachmentMaps;

    }

    @Override
    public View onCreateView(LayoutInflater inflater , ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_create_complaint, container, false);
        // Keeps the soft keyboard hidden when the screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        tutorialPrefs = new TutorialPreferences(getActivity());
        relatedToList = new ArrayList<>();
        // The attachment lists must exist before any picker result or onRemove call, because those
        // methods append to them and remove from them directly.
        attachmentBitmaps = new ArrayList<>();
        categoryIds = new ArrayList<>();
        attachmentMaps = new ArrayList<>();

        attachRecycler = rootView.findViewById(R.id.mEventAttachRecycler);

        attachLayoutManager = new LinearLayoutManager(getActivity());
        // The horizontal orientation makes the attachment cards scroll sideways as a strip.
        attachLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        attachRecycler.setLayoutManager(attachLayoutManager);

        pagerIndicatorLayout = rootView.findViewById(R.id.pagerIndicatoRelative);
        userSession = new AppPrefs(getActivity());
        permissionHelper = new PermissionChecker(getActivity());
        relatedToIds = new ArrayList<>();
        categoryIds = new ArrayList<>();
        relatedToGroup = (RadioGroup) rootView.findViewById(R.id.radiogroupRele);
        issueTypeGroup = (RadioGroup) rootView.findViewById(R.id.radiogroupISSUE);
        urgencyGroup = rootView.findViewById(R.id.mRadioGroupUrgency);

        // CATEGORY SPINNER
        categorySpinner = rootView.findViewById(R.id.mSpinnerCtegory);
        titleEdit = rootView.findViewById(R.id.mEditTitle);
        descriptionEdit = rootView.findViewById(R.id.mDescription);
        // Capitalizes the start of each sentence while keeping the field plain text.
        descriptionEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        submitButton = rootView.findViewById(R.id.mSubmit);
        relatedLayout = rootView.findViewById(R.id.relatedLayout);
        attachmentImage = rootView.findViewById(R.id.mImageAttachment);

        urgentCheckBox = rootView.findViewById(R.id.mCheckUrgent);
        highUrgentButton = rootView.findViewById(R.id.mHighUrgent);
        mediumUrgentButton = rootView.findViewById(R.id.mMediumUrgent);
        lowUrgentButton = (RadioButton) rootView.findViewById(R.id.mLowUrgent);
        // The spinner starts with only the Category placeholder at position 0; submit refuses that
        // position, and real categories are expected after it.
        categoryAdapter = new ArrayAdapter<String>(requireContext(),
                R.layout.support_simple_spinner_dropdown_item);
        categoryAdapter.add("Category");
        categorySpinner.setAdapter(categoryAdapter);

        // Listeners

        categorySpinner.setOnItemSelectedListener(this);
        // The related-to and issue type groups report to separate listener objects that hold this
        // fragment; only the urgency group and the checkbox call back into this class.
        relatedToGroup.setOnCheckedChangeListener(new IssueTypeCheckListener(this));
        issueTypeGroup.setOnCheckedChangeListener(new IssueTypeTextListener(this));
        issueTypeSelected = false;
        // urgencySelected starts true, so submit passes the urgency check even if the urgency
        // group is never touched.
        urgencySelected = true;
        submitButton.setOnClickListener(this);
        urgentCheckBox.setOnCheckedChangeListener(this);
        urgencyGroup.setOnCheckedChangeListener(this);
        attachmentImage.setOnClickListener(this);
        // urgency level is low by default
        urgencyLevel = 3;
        // With no attachments yet, the strip is still made visible, so the attachment area shows
        // from the start.
        if (attachmentBitmaps.size() == 0)
            pagerIndicatorLayout.setVisibility(View.VISIBLE);
        // Display view 0 hides the related-to section; at submit, the same value decides between
        // sending issue_type_id and sending the post_sale phase.
        if (userSession.getDisplayView() == 0) {
            relatedLayout.setVisibility(View.GONE);
        } else {
            relatedLayout.setVisibility(View.VISIBLE);
        }


        //set HTTP Get request to fetch the Complaint type list
        if (AppHelper.isNetworkAvailable(getActivity())) {

            // The query is completed by appending values from userSession through TextHelper; the
            // reply goes to a RelatedToResponseListener and failures go to a
            // RelatedToErrorListener, both holding this fragment.
            String url = "https://api.example/user/issue_type.json?society_id=";
            StringBuilder builder = TextHelper.newBuilderFrom(url);
            TextHelper.appendValueWithSuffix(userSession, builder, "&token=");
            url = TextHelper.appendKey(userSession, builder);
            requestQueue = NetworkManager.getInstance(getActivity());
            requestQueue.sendJsonRequest(requestTag, 0, url, null, new RelatedToResponseListener(this), new RelatedToErrorListener(this));
        } else {
            AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
        // The first tooltip appears only while the intro_focus_issue_type flag is false;
        // onIntroComplete then walks the remaining steps.
        if (!(tutorialPrefs.prefs
                .getBoolean("intro_focus_issue_type", false))) {
            showIntroTooltip(issueTypeGroup,
                    "intro_focus_issue_type",
                    "Select Your Issue Type",
                    ShowcaseSize.ALL
            );
        }
        return rootView;

    }

    /**
     * Chains the first-run tooltips: each finished usage id opens the next, in the order issue
     * type, related to, category, title, attachment, submit. Finishing the submit tooltip ends the
     * chain, because no branch matches its id.
     */
    @Override
    public void onIntroComplete(String usageId) {
        ShowcaseSize size = ShowcaseSize.NORMAL;
        if (usageId.equals("intro_focus_issue_type")) {
            showIntroTooltip(relatedToGroup,
                    "intro_focus_realated_to",
                    "Please Select Complaint Related To", size);

        } else if (usageId.equals("intro_focus_realated_to")) {
            showIntroTooltip(categorySpinner,
                    "intro_focus_category",
                    "Select Your Category", size);
        } else if (usageId.equals("intro_focus_category")) {
            showIntroTooltip(titleEdit,
                    "intro_focus_descritption",
                    "Please Enter Your Title", size);
        } else if (usageId.equals("intro_focus_descritption")) {
            showIntroTooltip(attachmentImage,
                    "intro_focus_Attachment",
                    "Please Select Your Attachment  ", size);
        } else if (usageId.equals("intro_focus_Attachment")) {
            showIntroTooltip(submitButton,
                    "intro_focus_Submit",
                    "Please Submit  Your Complaint  ", size);
        }
    }

    /**
     * Handles the upload reply. The progress dialog shown at submit is closed first; a reply
     * containing an id counts as a created complaint and returns to the helpdesk module, any other
     * non-null reply shows a generic error, and a null reply only closes the dialog.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onJsonItem(JSONObject response, int response_item) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        TextHelper.concatJsonToString("", response);

        if (response != null) {

            if (response.has("id")) {
                Intent mIntentHome = new Intent(getActivity(), MySocietyActivity.class);
                mIntentHome.putExtra("moduleName", "My Helpdesk");
                // CLEAR_TOP reuses an existing instance of the target activity and closes the
                // screens above it, and finishing the host activity removes this form.
                mIntentHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                
                startActivity(mIntentHome);
                getActivity().finish();


            } else {
                AppUtils.showToast(requireContext(), "Something Went Wrong");
            }
        }
    }

    /**
     * Copies the urgent checkbox state into isUrgent each time it changes.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            isUrgent = 1;
        } else {
            isUrgent = 0;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mImageAttachment:
                 // Builds the attachment chooser with camera, gallery and file explorer options;
                 // each option's listener holds this fragment, and the shown dialog is stored so
                 // that openCamera can dismiss it.
                 View attachDialogView = LayoutInflater.from( getActivity() ).inflate(R.layout.helpdesk_attachment_dialog_new, null);
                 AlertDialog.Builder attachDialogBuilder = new AlertDialog.Builder( getActivity() );

                 attachDialogBuilder.setView(attachDialogView);
                 TextView openGallery = attachDialogView.findViewById(R.id.openGallery);
                 TextView openCamera = attachDialogView.findViewById(R.id.openCamera);
                 TextView openFileExplorer=attachDialogView.findViewById(R.id.openFileExplorer);
                 openCamera.setOnClickListener( new CameraPermissionClickListener(CreateComplaintFragment.this) );
                 openGallery.setOnClickListener( new StoragePermissionClickListener(CreateComplaintFragment.this) );
                 openFileExplorer.setOnClickListener(new AttachmentPickClickListener(CreateComplaintFragment.this));
                 attachmentDialog = attachDialogBuilder.show();

                break;

            case R.id.mSubmit:
                // Get Title,Descriptionfrom User to report complaint

                titleText = titleEdit.getText().toString();
                descriptionText = descriptionEdit.getText().toString();


                // Check if CategoryType,Urgency,Title and Description are blank or not

                if (!issueTypeSelected) {
                    AppUtils.showToast(getActivity(), "Please Select Issue Type");
                } else if (!relatedToSelected) {
                    AppUtils.showToast(getActivity(), "Please Select Related To");
                } else if (categorySpinner.getSelectedItemPosition() == 0) {
                    AppUtils.showToast(getActivity(), "Please Select Category");
                } else if (TextUtils.isEmpty(titleText)) {
                    AppUtils.showToast(getActivity(), "Please Enter Title");
                } else if (TextUtils.isEmpty(descriptionText)) {
                    AppUtils.showToast(getActivity(), "Please Fill Description");
                } else if (!urgencySelected) {
                    AppUtils.showToast(getActivity(), "Please Select Urgency Level");
                } else {

                    // Check if Internet is connection is available or not
                    if (AppHelper.isNetworkAvailable(getActivity())) {
                        String url = "https://api.example/complaints.json?token=";
                        StringBuilder builder = TextHelper.newBuilderFrom(url);
                        url = TextHelper.appendKey(userSession, builder);


                        ArrayList<Map<String, File>> docList = new ArrayList<>();

                        // Each attachment becomes its own single-entry map, keyed attachments[],
                        // holding a File for its path. For example, one image and one PDF give a
                        // docList of two maps; the docType entry is not sent.
                        for (int i = 0; i < attachmentMaps.size(); i++) {
                            Map<String, File> fileMap = new HashMap<>();
                            Map<String, String> mapValue = attachmentMaps.get(i);

                            for (Map.Entry<String, String> entry : mapValue.entrySet()) {
                                System.out.println(entry.getKey() + "=" + entry.getValue());
                                if (entry.getKey().equals("filePath")) {
                                    try {
                                        fileMap.put("attachments[]", new File(entry.getValue()));
                                        docList.add(fileMap);
                                    } catch (Exception e) {
                                    }

                                }
                            }
                        }

                        // The category id is read at the spinner's current position, so
                        // categoryIds must have an entry there.
                        selectedCategoryId = categoryIds.get(categorySpinner.getSelectedItemPosition());

                        HashMap<String, String> params = new HashMap<>();
                        // id_society and user_society_id are taken from the stored session.
                        params.put("id_society", userSession.getSocietyId());

                        // Numbers are sent as strings by appending them to an empty string;
                        // isUrgent becomes 0 or 1, and urgency becomes 1, 2 or 3.
                        params.put("category_type_id", selectedCategoryId + "");
                        params.put("heading", titleText);
                        params.put("text", descriptionText);
                        params.put("user_society_id", userSession.getUserSocietyId() + "");
                        params.put("is_urgent", isUrgent + "");
                        params.put("complaint_type", complaintType + "");
                        // Display view 1 sends the issue type id; any other value sends of_phase
                        // post_sale instead.
                        if (userSession.getDisplayView() == 1) {
                            params.put("issue_type_id", "" + issueTypeId);
                        } else {
                            params.put("of_phase", "post_sale");
                        }
                        params.put("urgency",new StringBuilder("").append(urgencyLevel).toString());
                        try {
                            // The dialog stays up until onJsonItem dismisses it; the task receives
                            // the url, parameters and file list along with this fragment.
                            progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
                            ComplaintUploadTask async_multipart_task = new ComplaintUploadTask(getActivity(), this, url, params, docList, null);
                            async_multipart_task.execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        //If internet is not available
                        AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
                    }

                }
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Colors the selected spinner text white; a failed lookup or cast, such as when the
        // spinner has no child view, is caught and printed.
        try {
            ((TextView) adapterView.getChildAt(0)).setTextColor(Color.WHITE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        int pos = 0;
        if (l == R.id.mSpinnerCtegory) {
            if (i != pos) {
                pos = adapterView.getSelectedItemPosition();

                selectedCategoryId = categoryIds.get(i);

            }
        }
    }

    @Override
    public void onJsonError(int responseCode) {
        getActivity();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onResume() {
        super.mCalled = true;
        d.c.a.b_2.b("Create HelpDesk");
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (radioGroup.getId()) {
            case R.id.mRadioGroupUrgency:
                if (i == R.id.mHighUrgent) {
                    urgencyLevel = 1;
                    urgencySelected = true;
                    highUrgentButton.getText().toString();
                } else if (i == R.id.mMediumUrgent) {
                    urgencyLevel = 2;
                    urgencySelected = true;
                    mediumUrgentButton.getText().toString();
                } else {
                    urgencyLevel = 3;
                    urgencySelected = true;
                    lowUrgentButton.getText().toString();
                }
        }
    }
}
