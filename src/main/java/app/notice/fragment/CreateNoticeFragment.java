/*
 * Builds the screen where a notice is composed and sent: subject, description, expiry date,
 * audience and attachments. On view creation it loads user groups, either from the AppPrefs cache
 * or from the network, and fetches the society member list. Both requests report back to
 * onResponse. The attachmentBitmaps and attachmentDocs lists are kept index-aligned and drive the
 * attachment pager and its dots. The audience is chosen with the three tabs and the dialogs they
 * open, and is held in shareMode, selectedGroupId and individualSelected. Proceed checks the
 * fields, then builds the form parameters and file list for ComplaintUploadTask, and onJsonItem
 * returns to AdminActivity once the reply carries an id.
 */
package app.notice.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.Admin.AdminActivity;
import com.lorvarel.SunteckReality.GalleryView.GalleryViewActivity;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.SocietyNameList.UserSociety;

import app.adapter.AttachmentPagerAdapter;
import app.individual.IndividualDialogFragment;
import app.individuals.IndividualFragment;
import app.individuals.model.Individual;
import app.listeners.UpdateListener;
import app.listeners.callbacks.ImagesLoadedListener;
import app.listeners.callbacks.JsonArrayListener;
import app.listeners.callbacks.JsonItemListener;
import app.listeners.callbacks.RemoveListener;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.photo.ComplaintUploadTask;
import app.photo.FileUtils;
import app.photo.PermissionChecker;
import app.photo.PhotoUtils;
import app.prefs.AppPrefs;
import app.society.adapter.GroupListAdapter;
import app.util.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for its own views, for Volley replies, for the pager and for the
 * member-selection dialogs, so most callbacks arrive here and work on the shared fields below.
 */
public class CreateNoticeFragment extends Fragment
        implements View.OnClickListener, Response.Listener, Response.ErrorListener, RemoveListener, ViewPager.OnPageChangeListener, JsonItemListener, UpdateListener, JsonArrayListener, ImagesLoadedListener {
    /**
     * Read from the form fields at the moment Preview or Proceed is tapped, not kept in sync while
     * the user types.
     */
    public String description, endDate, subject;
    public EditText subjectField;
    public EditText descriptionField;
    public TextView endDateText;
    public LinearLayout dotsLayout;
    public LinearLayout dotsContainer;
    public ViewPager imagePager;
    public TextView previewButton;
    public TextView proceedButton;
    public TextView allMembersText;
    public TextView individualMemberText;
    public TextView groupMembersText;
    /**
     * Set in onAttach and used for resources, dialogs and requests; several callbacks check it for
     * null so that they do nothing once the fragment is detached.
     */
    public Activity hostActivity;
    public LinearLayout endDateLayout;
    public FragmentManager fragmentManager;
    public String societyId;
    public ProgressDialog progressDialog;
    public AppPrefs sessionManager;
    public ImageView attachmentImage;
    /**
     * One dot per attachment, rebuilt by createDots; onPageSelected indexes into it by pager
     * position.
     */
    public ImageView[] dotViews;
    public PermissionChecker permissionHelper;
    /**
     * Kept so that openCameraPicker can dismiss the chooser sheet that opened it.
     */
    public AlertDialog attachmentDialog;
    public String imagePath;
    public GroupListAdapter groupAdapter;
    /**
     * Parallel to attachmentDocs: index i in both lists describes the same attachment, and
     * non-image documents hold a null bitmap.
     */
    public ArrayList<Bitmap> attachmentBitmaps;
    /**
     * Each map holds "docType" and "filePath"; on Proceed only the filePath entries are turned
     * into upload files.
     */
    public ArrayList<Map<String, String>> attachmentDocs;

    /**
     * Filled from the "user_societies" array in onResponse; it is the source for both member
     * dialogs.
     */
    public ArrayList<UserSociety> userSocieties;
    /**
     * Ids of the members chosen in the individual dialog, copied from the array passed to
     * onJsonArray.
     */
    public ArrayList<Integer> selectedSocietyIds;
    public ArrayList<CharSequence> selectedNames;
    /**
     * Resized to userSocieties.size() whenever the member list arrives, so it is null until that
     * first reply.
     */
    public boolean[] checkedItems;

    /**
     * Rebuilt before each dialog opens: with every member for the picker, or with only the chosen
     * ones for the review dialog.
     */
    public ArrayList<Individual> individualMembers;
    public Individual currentMember;
    public TextView selectedIndividualText;

    // web service send data
    public int shareMode = 0; //0->None,1->All,2->Group,3->Indiviual
    /**
     * Zero means no group; together with individualSelected it picks which parameter set Proceed
     * sends.
     */
    public int selectedGroupId = 0;
    /**
     * Set to 1 by onJsonArray after a non-empty selection, and reset to 0 by resetSelections or an
     * empty selection.
     */
    public int individualSelected = 0;
    public int dotCount;
    /**
     * The raw ids from the last non-empty individual selection; each entry becomes one
     * swusersoc_android parameter.
     */
    public JSONArray userSocietyArray;
    public NetworkManager requestHelper;
    /**
     * Compared with the tag of requestHelper.currentRequest in onResponse to tell the groups reply
     * apart.
     */
    public String groupsRequestTag = "GetMyGroups";
    /**
     * Tag for the member-list request sent from onCreateView.
     */
    public String createRequestTag = "CreateTag";

    public CreateNoticeFragment() {
        // Required empty public constructor
    }

    /**
     * Marks firstTab as selected with white text on the primary colour, and gives the other two
     * tabs white text on the home_icon_background drawable. Callers pass the tapped tab first.
     */
    public final void highlightTab(TextView firstTab, TextView secondTab, TextView thirdTab) {
        firstTab.setTextColor(this.hostActivity.getResources().getColor(R.color.white));
        firstTab.setBackgroundColor(this.hostActivity.getResources().getColor(R.color.primary));
        secondTab.setTextColor(this.hostActivity.getResources().getColor(R.color.white));
        secondTab.setBackgroundDrawable(this.hostActivity.getResources().getDrawable(R.drawable.home_icon_background));
        thirdTab.setTextColor(this.hostActivity.getResources().getColor(R.color.white));
        thirdTab.setBackgroundDrawable(this.hostActivity.getResources().getDrawable(R.drawable.home_icon_background));
    }

    /**
     * The request code 191 is matched in onActivityResult. The extras give the gallery screen a
     * title and a selection limit of five.
     */
    public final void openGalleryPicker() {
        Intent intent = new Intent(this.getActivity(), GalleryViewActivity.class);
        intent.putExtra("title", "Select media");
        intent.putExtra("select_count", 5);
        this.startActivityForResult(intent, 191);
    }

    /**
     * Clears the individual flag and the chosen names and ids. selectedGroupId is left for the
     * caller to set.
     */
    public final void resetSelections() {
        this.individualSelected = 0;
        // the member list may not have been loaded yet
        if (this.checkedItems != null) {
            for (int i = 0; i < this.checkedItems.length; ++i) {
                this.checkedItems[i] = false;
            }
        }
        this.selectedNames.clear();
        this.selectedSocietyIds.clear();
    }

    /**
     * On API 23 and above each tap makes at most one request: camera permission is checked first,
     * then external storage write, and the picker starts only once both pass. Older versions have
     * install-time permissions, so the picker starts at once. Code 100 is matched in
     * onActivityResult.
     */
    public final void openCameraPicker() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (!this.permissionHelper.hasCameraPermission()) {
                this.permissionHelper.requestCameraPermission();
            } else if (!this.permissionHelper.canWriteExternalStorage()) {
                this.permissionHelper.requestExternalStorageWrite();
            } else {
                this.attachmentDialog.dismiss();
                PhotoUtils.startPickerForFragment(this, "Pic Image From Camera", 100, false, false);
            }
        } else {
            this.attachmentDialog.dismiss();
            PhotoUtils.startPickerForFragment(this, "Pic Image From Camera", 100, false, false);
        }
    }

    /**
     * Adds a non-image attachment. A null bitmap is pushed at the same time as the map so that
     * both lists stay the same length.
     */
    public final void addDocument(String docType, String filePath) {
        this.dotsContainer.setVisibility(View.VISIBLE);
        HashMap<String, String> imageMap = new HashMap<String, String>();
        imageMap.put("docType", docType);
        imageMap.put("filePath", filePath);
        this.attachmentDocs.add(imageMap);
        this.attachmentBitmaps.add(null);
        // A fresh adapter is built on every add rather than the old one being updated, and the
        // dots are rebuilt to match the new count. For example, a third document gives three dots
        // with the first one highlighted.
        AttachmentPagerAdapter attachmentAdapter = new AttachmentPagerAdapter(this.getActivity(), this.attachmentBitmaps, this.attachmentDocs, this.getFragmentManager());
        attachmentAdapter.listener = this;
        this.imagePager.setAdapter(attachmentAdapter);
        attachmentAdapter.notifyDataSetChanged();
        this.dotsLayout.removeAllViews();
        this.createDots(this.attachmentDocs.size());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with resultCode -1, Activity.RESULT_OK, are handled; cancelled pickers are
        // ignored.
        if (resultCode == -1) {
            try {
                // Camera result: the file path comes back from PhotoUtils by request code, and the
                // image at that path is decoded to a bitmap before it is added.
                if (requestCode == 100) {
                    this.getActivity();
                    this.imagePath = PhotoUtils.getImagePath(requestCode);
                    this.addImage(PhotoUtils.getBitmap(this.getActivity(), FileUtils.fromFile(new File(this.imagePath))), this.imagePath);
                } else if (requestCode == 105) {
                    Uri filesUri;
                    // A single pick arrives in getData with no clip data and returns right after
                    // it is added. A multi-pick arrives as clip data and is walked item by item.
                    if (data.getClipData() == null) {
                        filesUri = data.getData();
                        String.valueOf(filesUri);
                        try {
                            // The MIME type from the content resolver becomes docType. Each
                            // failure is caught here, so a bad URI does not stop the other items.
                            this.addDocument(this.getActivity().getContentResolver().getType(filesUri), FileUtils.getPath(this.getActivity(), filesUri));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        return;
                    }
                    for (int i2 = 0; i2 < data.getClipData().getItemCount(); ++i2) {
                        filesUri = data.getClipData().getItemAt(i2).getUri();
                        String filesUriLog = "filesUri [" + filesUri + "] : ";
                        try {
                            this.addDocument(this.getActivity().getContentResolver().getType(filesUri), FileUtils.getPath(this.getActivity(), filesUri));
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                } else if (requestCode == 191) {
                    // Gallery result: the "result" extra holds file paths, and each one is decoded
                    // and added as an image in the order given.
                    String logSelected = "Selected Images" + data.getExtras().getStringArrayList("result");
                    new ArrayList();
                    ArrayList<String> selectedList = data.getExtras().getStringArrayList("result");
                    selectedList.size();
                    for (int i3 = 0; i3 < selectedList.size(); ++i3) {
                        this.addImage(PhotoUtils.getBitmap(this.getActivity(), FileUtils.fromFile(new File(selectedList.get(i3)))), selectedList.get(i3));
                    }
                }
            } catch (IOException e5) {
                // An IOException while decoding a bitmap ends the handling, and any paths not yet
                // added are skipped.
                e5.printStackTrace();
            }
        }
    }

    /**
     * Same steps as addDocument, but it records docType "image" and keeps the decoded bitmap for
     * the pager.
     */
    public final void addImage(Bitmap bmp, String filePath) {
        this.dotsContainer.setVisibility(View.VISIBLE);
        HashMap<String, String> imageMap = new HashMap<String, String>();
        imageMap.put("docType", "image");
        imageMap.put("filePath", filePath);
        this.attachmentDocs.add(imageMap);
        this.attachmentBitmaps.add(bmp);
        AttachmentPagerAdapter attachmentAdapter = new AttachmentPagerAdapter(this.getActivity(), this.attachmentBitmaps, this.attachmentDocs, this.getFragmentManager());
        attachmentAdapter.listener = this;
        this.imagePager.setAdapter(attachmentAdapter);
        attachmentAdapter.notifyDataSetChanged();
        this.dotsLayout.removeAllViews();
        this.createDots(this.attachmentDocs.size());
    }

    /**
     * Makes count dot views and highlights dot 0. It needs count of at least one; its callers pass
     * the list size right after an add, or only when the loaded list is non-empty.
     */
    public final void createDots(int count) {
        this.dotCount = count;
        this.dotViews = new ImageView[this.dotCount];
        for (int i2 = 0; i2 < this.dotCount; ++i2) {
            this.dotViews[i2] = new ImageView(this.hostActivity);
            this.dotViews[i2].setImageResource(R.drawable.circle_128);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, -2);
            params.setMargins(1, 0, 1, 0);
            this.dotsLayout.addView(this.dotViews[i2], params);
        }
        // The first page is the one shown after a new adapter is set, so its dot starts
        // highlighted.
        this.dotViews[0].setImageDrawable(this.getResources().getDrawable(R.drawable.bullet));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the context as an Activity before onCreateView runs, because that method uses
        // hostActivity for prefs, permissions and requests.
        this.hostActivity = (Activity) context;
    }

    @Override
    public void onImagesLoaded(ArrayList<Bitmap> bitmaps, ArrayList<Map<String, String>> attachmentFile) {
        this.attachmentBitmaps = bitmaps;
        this.attachmentDocs = attachmentFile;
        if (this.attachmentBitmaps.size() != 0) {
            AttachmentPagerAdapter attachmentAdapter = new AttachmentPagerAdapter(this.getActivity(), this.attachmentBitmaps, this.attachmentDocs, this.getFragmentManager());
            this.imagePager.setAdapter(attachmentAdapter);
            attachmentAdapter.notifyDataSetChanged();
            attachmentAdapter.listener = this;
            this.dotsLayout.removeAllViews();
            this.createDots(this.attachmentDocs.size());
        } else {
            this.dotsContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets up the lists, views and click listeners first, so the replies from the requests
        // sent at the end can fill them.
        View v = inflater.inflate(R.layout.fragment_create_notice, container, false);
        this.attachmentBitmaps = new ArrayList();
        this.attachmentDocs = new ArrayList();
        new ArrayList();
        this.individualMembers = new ArrayList();
        new JSONArray();
        this.imagePager = (ViewPager) v.findViewById(R.id.mImageViewCategoryItem);
        this.dotsLayout = (LinearLayout) v.findViewById(R.id.viewPagerCountDots);
        this.dotsContainer = (LinearLayout) v.findViewById(R.id.pagerIndicatoRelative);
        this.imagePager.addOnPageChangeListener(this);
        this.userSocietyArray = new JSONArray();
        this.attachmentImage = (ImageView) v.findViewById(R.id.mImageAttachment);
        RelativeLayout attachmentLayout = (RelativeLayout) v.findViewById(R.id.mAttachmentlayout);
        this.sessionManager = new AppPrefs(this.hostActivity);
        this.permissionHelper = new PermissionChecker(this.hostActivity);
        this.userSocieties = new ArrayList();
        this.selectedNames = new ArrayList();
        this.selectedSocietyIds = new ArrayList();
        this.descriptionField = (EditText) v.findViewById(R.id.mNewCategoryDescription);
        this.previewButton = (TextView) v.findViewById(R.id.mPreviewButton);
        this.endDateText = (TextView) v.findViewById(R.id.mTextEndDate);
        this.proceedButton = (TextView) v.findViewById(R.id.mProceedButton);
        this.allMembersText = (TextView) v.findViewById(R.id.allMembers);
        this.groupMembersText = (TextView) v.findViewById(R.id.groupMembers);
        this.individualMemberText = (TextView) v.findViewById(R.id.indivisualMember);
        this.endDateLayout = (LinearLayout) v.findViewById(R.id.mImageEndDate);
        this.subjectField = (EditText) v.findViewById(R.id.SpinerFunctionCategory);
        this.attachmentImage = (ImageView) v.findViewById(R.id.mImageAttachment);
        this.selectedIndividualText = (TextView) v.findViewById(R.id.mSelectedIndividualText);
        this.proceedButton.setOnClickListener(this);
        this.allMembersText.setOnClickListener(this);
        this.groupMembersText.setOnClickListener(this);
        this.individualMemberText.setOnClickListener(this);
        this.endDateLayout.setOnClickListener(this);
        this.previewButton.setOnClickListener(this);
        this.selectedIndividualText.setOnClickListener(this);
        this.attachmentImage.setOnClickListener(this);
        this.groupMembersText.setVisibility(View.VISIBLE);
        // A null value or "NoData" in prefs means no cached groups, so they are fetched when
        // online. Otherwise the cached JSON's "usergroups" array feeds the adapter without a
        // request.
        if (this.sessionManager.getUserGroups() == null || this.sessionManager.getUserGroups().equals("NoData")) {
            if (this.hostActivity != null) {
                if (NetworkUtils.isNetworkAvailable(this.hostActivity)) {
                    String stringRequest;
                    stringRequest = "https://api.portal.example/usergroups.json?token=" + this.sessionManager.getToken();
                    this.requestHelper = NetworkManager.getInstance(this.hostActivity);
                    this.requestHelper.addRequest(this.groupsRequestTag, 0, stringRequest, null, this, this);
                } else {
                    AppUtils.showToast(this.hostActivity, this.hostActivity.getResources().getString(R.string.internet_connection_error));
                }
            }
        } else {
            try {
                JSONObject jsonObj = new JSONObject(this.sessionManager.getUserGroups());
                this.groupAdapter = new GroupListAdapter(this.hostActivity, jsonObj.getJSONArray("usergroups"));
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        // The progress dialog covers the member-list request and is dismissed in onResponse or
        // onErrorResponse, or right away when offline.
        this.progressDialog = ProgressDialog.show(this.hostActivity, "", "Please Wait...", false);
        if (NetworkUtils.isNetworkAvailable(this.hostActivity)) {
            // Asks for the members of the society saved in prefs. The reply's "user_societies"
            // array fills userSocieties.
            String stringRequest = "https://api.portal.example/minified_user_society.json?token=" + this.sessionManager.getToken() + "&society_id=" + this.sessionManager.getSocietyId();
            this.requestHelper = NetworkManager.getInstance(this.hostActivity);
            this.requestHelper.addRequest(this.createRequestTag, 0, stringRequest, null, this, this);
        } else {
            this.progressDialog.dismiss();
            AppUtils.showToast(this.hostActivity, this.hostActivity.getResources().getString(R.string.internet_connection_error));
        }
        return v;
    }

    @Override
    public void onUpdate() {
        // Returns the audience to "none". highlightTab first styles the individual tab as
        // selected, and the two lines after it restyle that tab like the others, so all three end
        // up looking unselected.
        this.shareMode = 0;
        this.highlightTab(this.individualMemberText, this.groupMembersText, this.allMembersText);
        this.selectedIndividualText.setVisibility(View.GONE);
        this.individualMemberText.setTextColor(this.getResources().getColor(R.color.white));
        this.individualMemberText.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.home_icon_background));
    }

    @Override
    public void onResponse(Object response) {
        // Both GET requests land here. The reply is told apart by the current request tag and by
        // which keys the JSON holds.
        JSONObject obj = (JSONObject) response;
        obj.toString();
        if (this.hostActivity != null) {
            try {
                // A groups reply with at least one group is cached in prefs and feeds the adapter.
                // A reply that has "usergroups" but fails the tag or length check is stored the
                // same way by the next branch.
                if (this.requestHelper.currentRequest.tag.equals(this.groupsRequestTag) && obj.getJSONArray("usergroups").length() > 0) {
                    this.sessionManager.saveUserGroups(obj);
                    this.groupAdapter = new GroupListAdapter(this.hostActivity, obj.getJSONArray("usergroups"));
                } else if (obj.has("usergroups")) {
                    this.sessionManager.saveUserGroups(obj);
                    this.groupAdapter = new GroupListAdapter(this.hostActivity, obj.getJSONArray("usergroups"));
                } else if (obj.has("user_societies")) {
                    try {
                        this.progressDialog.dismiss();
                        if (obj.getJSONArray("user_societies").length() > 0) {
                            JSONArray jsonArray = obj.getJSONArray("user_societies");
                            Gson mapper = new Gson();
                            if (this.userSocieties.size() > 0) {
                                this.userSocieties.clear();
                            }
                            for (int k2 = 0; k2 < jsonArray.length(); ++k2) {
                                // Gson maps each JSON object to a UserSociety; the list is cleared
                                // first, so a repeated reply does not add duplicates.
                                UserSociety userSociety = mapper.fromJson(jsonArray.getJSONObject(k2).toString(), UserSociety.class);
                                this.userSocieties.add(userSociety);
                            }
                            // Sized to the new member count so that resetSelections and the
                            // selection arrays line up with userSocieties.
                            this.checkedItems = new boolean[this.userSocieties.size()];
                            this.selectedSocietyIds = new ArrayList();
                            this.selectedSocietyIds.size();
                        }
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
            } catch (JSONException e3) {
                e3.printStackTrace();
            }
        }
    }

    @Override
    public void onJsonItem(JSONObject object, int type) {
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        String.valueOf(object);
        if (object != null) {
            // An "id" in the reply is taken as a created notice. AdminActivity is started in a new
            // task with clear-top at position 1, and this activity finishes so Back does not
            // return to the form.
            if (object.has("id")) {
                Intent i2 = new Intent(this.getActivity(), AdminActivity.class);
                i2.putExtra("AdminActivityPosition", 1);
                i2.putExtra("moduleName", "Notice Board");
                i2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(i2);
                this.getActivity().finish();
            } else {
                AppUtils.showToast(this.getActivity(), "Something Went Wrong");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // All members: clears any group id and individual choices. Proceed then takes the
            // branch where groupId and indv are both zero.
            case R.id.allMembers:
                this.shareMode = 1;
                this.highlightTab(this.allMembersText, this.groupMembersText, this.individualMemberText);
                this.selectedGroupId = 0;
                this.resetSelections();
                break;
            // Group: the dialog shows the cached groups through groupAdapter, or a "No Groups"
            // message when prefs hold none. Picks go to UserGroupClickListener, which is given
            // this fragment.
            case R.id.groupMembers: {
                this.shareMode = 2;
                this.highlightTab(this.groupMembersText, this.allMembersText, this.individualMemberText);
                this.resetSelections();
                AlertDialog.Builder altdial = new AlertDialog.Builder(this.hostActivity);
                altdial.setTitle("Select Group");
                if (this.sessionManager.getUserGroups() == null || this.sessionManager.getUserGroups().equals("NoData")) {
                    altdial.setMessage("No Groups");
                } else {
                    altdial.setAdapter(this.groupAdapter, new UserGroupClickListener(this));
                }
                AlertDialog dialog = altdial.show();
                // The message view exists only when setMessage was used, hence the null check
                // before centering it.
                TextView textView = (TextView) dialog.findViewById(android.R.id.message);
                if (textView != null) {
                    textView.setGravity(Gravity.CENTER);
                }
                dialog.show();
                // The window attributes are copied, resized and written back after the dialog is
                // shown, because the window exists only once show has run.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = -1;
                layoutParams.height = -2;
                dialog.getWindow().setAttributes(layoutParams);
                dialog.setCanceledOnTouchOutside(true);
                dialog.getWindow().setFlags(32, 262144);
                break;
            }
            case R.id.indivisualMember: {
                this.selectedGroupId = 0;
                this.shareMode = 3;
                this.selectedNames.clear();
                // rebuild the list so repeated taps do not add every member again
                this.individualMembers.clear();
                // Wraps every loaded member as an Individual for the picker. It is empty until the
                // member-list reply has arrived.
                for (int i2 = 0; i2 < this.userSocieties.size(); ++i2) {
                    this.currentMember = new Individual(this.userSocieties.get(i2).getId(), this.userSocieties.get(i2).getUserFullName(), this.userSocieties.get(i2).getNewFlatMemberStr());
                    this.individualMembers.add(this.currentMember);
                }
                IndividualFragment dialogfragmenta = new IndividualFragment();
                Bundle fbundle = new Bundle();
                ArrayList<Individual> inds = this.individualMembers;
                fbundle.putParcelableArrayList("user_society", inds);
                dialogfragmenta.setArguments(fbundle);
                // The picker reports back through onJsonArray with the chosen ids, and through
                // onUpdate to clear the audience.
                dialogfragmenta.arrayListener = this;
                dialogfragmenta.updateListener = this;
                dialogfragmenta.show(this.getActivity().getSupportFragmentManager(), "dialog");
                break;
            }
            case R.id.mImageAttachment: {
                // Chooser sheet with camera, gallery and file options; each option's listener gets
                // this fragment to call back into it.
                View attachmentSheet = LayoutInflater.from(this.hostActivity).inflate(R.layout.helpdesk_attachment_dialog_new, null);
                AlertDialog.Builder attachmentBuilder = new AlertDialog.Builder(this.hostActivity);
                attachmentBuilder.setView(attachmentSheet);
                TextView openCamera = (TextView) attachmentSheet.findViewById(R.id.openCamera);
                TextView openGallery = (TextView) attachmentSheet.findViewById(R.id.openGallery);
                TextView openFileExplorer = (TextView) attachmentSheet.findViewById(R.id.openFileExplorer);
                openCamera.setOnClickListener(new CameraPermissionClickListener(this));
                openGallery.setOnClickListener(new StoragePermissionClickListener(this));
                openFileExplorer.setOnClickListener(new LocationPermissionClickListener(this));
                this.attachmentDialog = attachmentBuilder.show();
                break;
            }
            case R.id.mImageEndDate: {
                // The picker's minimum date is cal's time, so earlier days cannot be picked.
                // DatePickerListener gets endDateText to write the chosen date into.
                TextView textView = this.endDateText;
                Calendar cal = Calendar.getInstance();
                cal.add(6, 1);
                int year = cal.get(1);
                int month = cal.get(2);
                int day = cal.get(5);
                DatePickerDialog dialog1 = new DatePickerDialog(this.getContext(), R.style.datepicker, new DatePickerListener(this, textView), year, month, day);
                dialog1.getDatePicker().setMinDate(cal.getTimeInMillis());
                dialog1.show();
                break;
            }
            case R.id.mPreviewButton: {
                // Preview checks run in order and stop at the first failure. The description check
                // fails only when description and subject are both empty.
                this.description = this.descriptionField.getText().toString();
                this.endDate = this.endDateText.getText().toString();
                this.subject = this.subjectField.getText().toString();
                Date c2 = Calendar.getInstance().getTime();
                System.out.println("Current time => " + c2);
                SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                String formattedDate = df.format(c2);
                if (TextUtils.isEmpty(this.description) && TextUtils.isEmpty(this.subject)) {
                    AppUtils.showToast(this.getContext(), "Please Fill Description");
                    return;
                }
                // "End Date" is taken as the unset placeholder text of the date field.
                if (this.endDate.equals("End Date")) {
                    AppUtils.showToast(this.getContext(), "Select Expiry Date");
                    return;
                }
                // The expiry is compared as text with today in dd/MM/yyyy, so only an exact text
                // match with today is rejected.
                if (formattedDate.equalsIgnoreCase(this.endDate)) {
                    AppUtils.showToast(this.getContext(), "Select Valid Expiry Date");
                    return;
                }
                NoticePreviewDialog dialogfragment = new NoticePreviewDialog();
                Bundle fbundle1 = new Bundle();
                fbundle1.putString("subject", this.subject);
                fbundle1.putString("description", this.description);
                fbundle1.putString("enddate", this.endDate);
                dialogfragment.setArguments(fbundle1);
                dialogfragment.show(this.fragmentManager, "PreviewDialog");
                break;
            }
            case R.id.mProceedButton: {
                // The audience values are read into locals before validation; they pick the
                // parameter set below.
                int groupId = this.selectedGroupId;
                int indv = this.individualSelected;
                Date c3 = Calendar.getInstance().getTime();
                System.out.println("Current time => " + c3);
                SimpleDateFormat df1 = new SimpleDateFormat("dd/MM/yyyy");
                String formattedDate1 = df1.format(c3);
                this.description = this.descriptionField.getText().toString();
                this.endDate = this.endDateText.getText().toString();
                this.subject = this.subjectField.getText().toString();
                // Validation order: subject, description, audience (shareMode 0 means none
                // chosen), expiry placeholder, then expiry equal to today. Each failure shows a
                // toast and returns before any network call.
                if (TextUtils.isEmpty(this.subject)) {
                    AppUtils.showToast(this.getContext(), "Please Fill Subject");
                    return;
                }
                if (TextUtils.isEmpty(this.description)) {
                    AppUtils.showToast(this.getContext(), "Please Fill Description");
                    return;
                }
                if (this.shareMode == 0) {
                    AppUtils.showToast(this.getContext(), "Please select share with");
                    return;
                }
                if (this.endDate.equals("Expiry Date")) {
                    AppUtils.showToast(this.getContext(), "Select Expiry Date");
                    return;
                }
                if (formattedDate1.equalsIgnoreCase(this.endDate)) {
                    AppUtils.showToast(this.getContext(), "Select Valid Expiry Date");
                    return;
                }
                Calendar c4 = Calendar.getInstance();
                // created_at and updated_at both get this single timestamp, with milliseconds and
                // zone, in an English locale.
                SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSz", Locale.ENGLISH);
                String formattedDate2 = df2.format(c4.getTime());
                this.societyId = this.sessionManager.getSocietyId();
                this.progressDialog = ProgressDialog.show(this.getActivity(), "", "Please Wait...", false);
                if (NetworkUtils.isNetworkAvailable(this.getActivity())) {
                    StringBuilder sbc = new StringBuilder();
                    sbc.append("https://api.portal.example/noticeboards.json?token=");
                    sbc.append(this.sessionManager.getToken());
                    String stringRequest = sbc.toString();
                    ArrayList<Map<String,File>> fileMapArrayList = new ArrayList();
                    // Each attachment's filePath becomes its own one-entry map under
                    // "attachments[]". For example, two attachments give a list of two maps, each
                    // holding one File.
                    for (int i3 = 0; i3 < this.attachmentDocs.size(); ++i3) {
                        HashMap<String,File> rawDocs = new HashMap<String,File>();
                        for (Map.Entry m : this.attachmentDocs.get(i3).entrySet()) {
                            System.out.println((String)m.getKey() + "=" + (String)m.getValue());
                            if (((String)m.getKey()).equals("filePath")) {
                                try {
                                    File file = new File((String)m.getValue());
                                    rawDocs.put("attachments[]", file);
                                    fileMapArrayList.add(rawDocs);
                                } catch (Exception e2) {}
                            }
                        }
                    }
                    HashMap<String,String> params = new HashMap<String,String>();
                    // All members: "shared" and "group_id" are both "0", because groupId is zero
                    // here.
                    if (groupId == 0 && indv == 0) {
                        params.put("id_society", this.societyId);
                        params.put("notice_heading", this.subject);
                        params.put("notice_text", this.description);
                        params.put("expire_time", this.endDate);
                        params.put("created_at", formattedDate2);
                        params.put("updated_at", formattedDate2);
                        params.put("shared", "" + groupId);
                        params.put("group_id", groupId + "");
                        params.put("user_society_id", "" + this.sessionManager.getUserSocietyId());
                    } else if (groupId != 0 && indv == 0) {
                        params.put("id_society", this.societyId);
                        params.put("notice_heading", this.subject);
                        params.put("notice_text", this.description);
                        params.put("expire_time", this.endDate);
                        params.put("created_at", formattedDate2);
                        params.put("updated_at", formattedDate2);
                        params.put("shared", 1 + "");
                        params.put("group_id", groupId + "");
                        params.put("user_society_id", "" + this.sessionManager.getUserSocietyId());
                    } else {
                        params.put("id_society", this.societyId);
                        params.put("notice_heading", this.subject);
                        params.put("notice_text", this.description);
                        params.put("expire_time", this.endDate);
                        params.put("created_at", formattedDate2);
                        params.put("updated_at", formattedDate2);
                        params.put("shared", 1 + "");
                        for (int i = 0; i < this.userSocietyArray.length(); ++i) {
                            try {
                                params.put("swusersoc_android[][" + i + "]", this.userSocietyArray.get(i).toString());
                            } catch (JSONException e3) {
                                e3.printStackTrace();
                            }
                        }
                        params.put("user_society_id", String.valueOf(this.sessionManager.getUserSocietyId()));
                    }
                    try {
                        // The upload task gets this fragment along with the URL, form parameters
                        // and file list.
                        new ComplaintUploadTask(this.getActivity(), this, stringRequest, params, fileMapArrayList, null).execute();
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                    // Returns once the task has started; the progress dialog stays up until
                    // onJsonItem or the task handles the reply.
                    return;
                } else {
                    this.progressDialog.dismiss();
                    AppUtils.showToast(this.getActivity(), this.getActivity().getResources().getString(R.string.internet_connection_error));
                }
                break;
            }
            case R.id.mSelectedIndividualText: {
                // Shown only after a non-empty selection; with no chosen ids the tap does nothing.
                if (this.selectedSocietyIds.size() <= 0) break;
                this.individualMembers.clear();
                this.selectedSocietyIds.size();
                // Matches each chosen id against the loaded members by Integer value, so
                // individualMembers keeps the order of selectedSocietyIds.
                for (int iSel = 0; iSel < this.selectedSocietyIds.size(); ++iSel) {
                    for (UserSociety userSociety : this.userSocieties) {
                        if (this.selectedSocietyIds.get(iSel).intValue() != userSociety.getId().intValue()) continue;
                        this.currentMember = new Individual(userSociety.getId(), userSociety.getUserFullName(), userSociety.getNewFlatMemberStr());
                        this.individualMembers.add(this.currentMember);
                    }
                }
                FragmentManager fmt = this.getFragmentManager();
                FragmentTransaction ft = fmt.beginTransaction();
                // Any fragment already tagged "dialog" is removed in the same transaction, so two
                // member dialogs are never stacked.
                Fragment prev = this.getFragmentManager().findFragmentByTag("dialog");
                if (prev != null) {
                    ft.remove(prev);
                }
                ft.addToBackStack(null);
                IndividualDialogFragment dialogfragmenta = new IndividualDialogFragment();
                Bundle fbundle = new Bundle();
                fbundle.putParcelableArrayList("IndividualList", this.individualMembers);
                dialogfragmenta.setArguments(fbundle);
                // The review dialog reports back through selectionCallback on this fragment.
                dialogfragmenta.selectionCallback = this;
                dialogfragmenta.show(ft, "dialog");
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int i2, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        // Moves the highlight: every dot goes back to the plain circle, then the dot at the
        // selected position gets the bullet. With no dots it returns early.
        if (this.hostActivity != null) {
            if (this.dotCount == 0) {
                return;
            }
            for (int i = 0; i < this.dotCount; ++i) {
                this.dotViews[i].setImageDrawable(this.getResources().getDrawable(R.drawable.circle_128));
            }
            this.dotViews[position].setImageDrawable(this.getResources().getDrawable(R.drawable.bullet));
        }
    }

    @Override
    public void onPageScrollStateChanged(int i2) {
    }

    @Override
    public void onJsonArray(JSONArray jsonArray) {
        // A non-empty array is the new set of chosen member ids. It replaces userSocietyArray and
        // is copied as ints into selectedSocietyIds; entries that are not ints are skipped.
        if (jsonArray.length() > 0) {
            this.selectedSocietyIds.clear();
            this.userSocietyArray = new JSONArray();
            this.userSocietyArray = jsonArray;
            for (int i = 0; i < this.userSocietyArray.length(); ++i) {
                try {
                    this.selectedSocietyIds.add(this.userSocietyArray.getInt(i));
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }
            // Marks the individual audience as chosen, selects the individual tab and shows the
            // view that reopens the chosen list.
            this.individualSelected = 1;
            this.highlightTab(this.individualMemberText, this.groupMembersText, this.allMembersText);
            this.selectedIndividualText.setVisibility(View.VISIBLE);
        } else {
            // An empty selection gives the individual tab primary text on the border card
            // drawable, clears the individual flag and hides the chosen-list view.
            this.individualMemberText.setTextColor(this.getActivity().getResources().getColor(R.color.primary));
            this.individualMemberText.setBackgroundDrawable(this.getActivity().getResources().getDrawable(R.drawable.border_card_layout));
            this.individualSelected = 0;
            this.selectedIndividualText.setVisibility(View.GONE);
        }
        this.selectedSocietyIds.size();
        this.userSocietyArray.toString();
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The dialog is dismissed before the attachment check, so it never stays up after a failed
        // request; errors are reported only while attached.
        this.progressDialog.dismiss();
        if (this.hostActivity != null) {
            NetworkUtils.handleVolleyError(this.hostActivity, volleyError);
        }
    }

    @Override
    public void onRemove(View view, int position) {
    }
}
