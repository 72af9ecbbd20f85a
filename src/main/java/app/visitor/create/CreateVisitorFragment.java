/*
 * Shows a full-screen dialog form for registering an expected support-staff or delivery visitor,
 * and sends it as a JSON object under the key gatekeeper. When the view is created, it fills in
 * today's date and time and requests the staff category listing. A non-empty category reply fills
 * a grid and then starts the delivery provider listing, and all three network replies return
 * through the single onResponse, which tells them apart by the tag the shared NetworkManager
 * recorded. Grid taps arrive through onRemove and set the chosen category and provider ids, which
 * decide which form sections show and what onClick checks before sending. Photos and contacts come
 * back through onActivityResult: the visitor photo becomes imageBase64, while extra images collect
 * as Base64 strings in documents and as bitmaps in a ViewPager with dot indicators.
 */
package app.visitor.create;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.AppHelper;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Visitor.activity.VisitorsTabActivity;
import com.lorvarel.SunteckReality.model.expectedVisitor.ServiceProviders.DeliveryServiceProvider;
import com.lorvarel.SunteckReality.model.expectedVisitor.VisitorSupportCategory.SupportStaffCategory;
import com.lorvarel.filepickerlibrary.AttachmentView.activity.ImagePickActivity;

import app.listeners.callbacks.RemoveListener;
import app.network.NetworkManager;
import app.photo.AppUtils;
import app.photo.ExpiryDatePickerFragment;
import app.photo.FileUtils;
import app.photo.PermissionChecker;
import app.photo.PhotoUtils;
import app.photo.TimePickerFragment;
import app.prefs.AppPrefs;
import app.ui.adapter.ServiceProviderAdapter;
import app.ui.adapter.SupportStaffCategoryAdapter;
import app.util.TextHelper;
import lib.common.filepicker.core.model.ImageItem;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for clicks, checkbox changes, list clicks, text changes on the
 * expected-time view, pager page changes, Volley success and error callbacks, and the adapters'
 * onRemove tile callback, so each of those methods must branch on the view id, checkbox or request
 * tag to know which source fired.
 */
public class CreateVisitorFragment extends DialogFragment implements View.OnClickListener, Response.ErrorListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener, TextWatcher,ViewPager.OnPageChangeListener, Response.Listener, RemoveListener {

    /**
     * The three tags must stay distinct and match what is passed to sendJsonRequest, because onResponse
     * picks how to parse a response by comparing against them.
     */
    public String visitorRequestTag = "create visitor";
    public String staffRequestTag = "STAFF Category";
    public String providerRequestTag = "Service Providers";

    /**
     * hasImage turns true only once a visitor photo bitmap is set through setSelectedImage; while
     * it is true, tapping the photo opens the view, change or remove options instead of the source
     * picker.
     */
    public boolean hasImage, pendingFlag;
    /**
     * Mirrors the move-in/out checkbox; when true, onClick requires an item count and adds the
     * mimo object to the request body.
     */
    public boolean isMoveInOut;

    /**
     * One dot per pager image, rebuilt by setupDots each time an image is added; dotCount equals
     * dotViews.length and stays 0 until the first image, which keeps onPageSelected from indexing
     * the array.
     */
    public ImageView[] dotViews;
    public int dotCount;

    // Persistence & Utilities
    public AppPrefs sessionManager;
    /**
     * Built in onCreateView, so launchImagePicker, openCamera and requestCameraImage must not run
     * before the view exists.
     */
    public PermissionChecker permissionHelper;

    // UI Components
    public ImageView backButton, imageView, contactPickButton, pickerImageView;
    public TextView toolbarTitleView, createVisitorButton, expectedDateView, expectedTimeView,
            validFromView, validTillView, uploadImageButton;
    public EditText nameField, mobileField, vehicleOneField, vehicleTwoField,
            vehicleThreeField, vehicleFourField, additionalMemberField, itemListField,
            itemCountField;

    public LinearLayout passPermitLayout,frequencyLayout, staffCategoryLayout, serviceProviderLayout ,dotsContainer, pagerIndicatorLayout;

    /**
     * When checked, the valid-from and valid-till dates become mandatory and the pass_days,
     * pass_start_date, pass_end_date and pass_holder keys are sent; picking a delivery category
     * unchecks it.
     */
    public Switch frequencySwitch;
    /**
     * Monday to Sunday map to pass day numbers 1 to 7 in onClick.
     */
    public CheckBox mondayCheckBox, tuesdayCheckBox, wednesdayCheckBox, thursdayCheckBox, fridayCheckBox, saturdayCheckBox, sundayCheckBox;
    /**
     * Shown and pre-checked only for a delivery category when the leave-at-gate preference is on;
     * hidden and unchecked for any other category.
     */
    public CheckBox leaveAtGateCheckBox;

    /**
     * Grids for the two listings; setupStaffList and setupProviderList attach their adapters only
     * once data exists.
     */
    public RecyclerView staffRecycler, providerRecycler;

    public EditText notesField;

    /**
     * One dialog shared by all three requests; each request shows it, and onResponse,
     * onErrorResponse or onPause dismisses it.
     */
    public Dialog progressDialog;
    /**
     * Set in onAttach and used as the Context for dialogs, toasts, adapters, prefs and network
     * calls throughout.
     */
    public AppCompatActivity hostActivity;

    /**
     * Server id of the tapped staff category; 0 means none chosen and blocks submission.
     */
    public int staffCategoryId;
    /**
     * Server id of the tapped delivery provider; it is reset to 0 when a non-delivery category is
     * picked, and that 0 is still sent in the request.
     */
    public int deliveryProviderId;

    // Data Lists
    public ArrayList<Object> images;
    /**
     * Treated by onItemClick as parallel to providerIds, so index i in one must describe the same
     * entry as index i in the other.
     */
    public ArrayList<String> categoryNames;
    /**
     * Deduplicated numbers of the last picked contact; a new list is built for each picked contact
     * that has a phone number.
     */
    public ArrayList<String> contactPhoneNumbers;
    /**
     * Filled in onResponse in server order; the lists are appended to and never cleared here, and
     * onRemove indexes them by adapter position.
     */
    public ArrayList<SupportStaffCategory> staffCategories;
    public ArrayList<DeliveryServiceProvider> deliveryProviders;
    public ArrayList<Integer> providerIds;
    /**
     * Base64 strings of each extra image, in the order added; they are sent as mimo documents, and
     * only for move-in/out requests.
     */
    public JSONArray documents;

    // Adapters
    public ServiceProviderAdapter providerAdapter;
    /**
     * Created with staffCategories; onRemove sets its selectedPosition to mark the chosen tile.
     */
    public app.ui.adapter.SupportStaffCategoryAdapter staffAdapter;
    /**
     * Scrolled by onRemove to bring the provider grid into view.
     */
    public NestedScrollView scrollView;

    // Form Data
    public String contactName, contactId, vehicleNumbers, mimoDetails, itemCount, additionalMemberCount,
            visitorNotes, guestName, guestNumber, hasPhoneNumberValue, imagePath, imageType = "vImage",
            imageBase64 = "", secondImageBase64, extraText, mimoType;

    /**
     * Parsed from the contact's has_phone_number column; only the value 1 triggers the
     * phone-number query.
     */
    public Integer hasPhoneFlag;
    /**
     * moveInOutCheckBox drives isMoveInOut and mimoType through onCheckedChanged;
     * supervisorApprovalCheckBox is given the same listener, but onCheckedChanged reacts only to
     * the first.
     */
    public CheckBox moveInOutCheckBox, supervisorApprovalCheckBox;
    public LinearLayout moveInOutLayout;

    // API
    public NetworkManager apiRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity, or attaching throws ClassCastException.
        hostActivity = (AppCompatActivity) context;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the form layout; view lookups, listeners and data loading wait for
        // onViewCreated.
        View rootView = inflater.inflate(R.layout.fragment_crete_support_staff, container);
        // Bound to getActivity() here, so permission checks and requests made through it use the
        // host activity.
        permissionHelper = new PermissionChecker(getActivity());
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the shared spinner whenever the dialog pauses; onResponse checks isShowing first,
        // so a late reply does not dismiss it a second time.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Lists, prefs, the progress dialog and documents are created before any view wiring or
     * network call, because the staff listing reply and later taps use them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        sessionManager = new AppPrefs(hostActivity);
        images = new ArrayList<>();
        categoryNames = new ArrayList<>();
        staffCategories = new ArrayList<>();
        deliveryProviders = new ArrayList<>();
        providerIds = new ArrayList<>();
        progressDialog = AppUtils.createCustomDialog(hostActivity);
        // Starts empty each time the view is created, so only images added during this view's life
        // are sent.
        documents = new JSONArray();

        mondayCheckBox = (CheckBox) view.findViewById(R.id.monCHK);
        tuesdayCheckBox = (CheckBox) view.findViewById(R.id.tuesCHK);
        wednesdayCheckBox = (CheckBox) view.findViewById(R.id.wedCHK);
        thursdayCheckBox = (CheckBox) view.findViewById(R.id.thusCHK);
        fridayCheckBox = (CheckBox) view.findViewById(R.id.friCHK);
        saturdayCheckBox = (CheckBox) view.findViewById(R.id.satCHK);
        sundayCheckBox = (CheckBox) view.findViewById(R.id.sunCHK);
        leaveAtGateCheckBox = (CheckBox) view.findViewById(R.id.mCheckBoxLeaveAtGate);
        passPermitLayout = (LinearLayout) view.findViewById(R.id.mPassPermitLYT);
        LinearLayout daysPermittedLayout = (LinearLayout) view.findViewById(R.id.mDaysPermittedLYT);
        validFromView = (TextView) view.findViewById(R.id.txtValidFrom);
        validTillView = (TextView) view.findViewById(R.id.txtValidTill);
        frequencySwitch = (Switch) view.findViewById(R.id.mSwitchUserFreuency);
        frequencyLayout = (LinearLayout) view.findViewById(R.id.mFrequencyLayout);
        toolbarTitleView = (TextView) view.findViewById(R.id.toolbarTitleTXT);
        backButton = (ImageView) view.findViewById(R.id.mBack);
        ImageView favouriteButton = (ImageView) view.findViewById(R.id.mAddFavouriteVisitor);
        TextView validHoursText = (TextView) view.findViewById(R.id.txtValidHours);
        scrollView = (NestedScrollView) view.findViewById(R.id.scrollview);
        LinearLayout additionalMemberLayout = (LinearLayout) view.findViewById(R.id.mAdditionLayout);
        LinearLayout validHoursLayout = (LinearLayout) view.findViewById(R.id.validHoursLYT);
        imagePager = (ViewPager) view.findViewById(R.id.mImageViewCategoryItem);
        dotsContainer = (LinearLayout) view.findViewById(R.id.viewPagerCountDots);
        pagerIndicatorLayout = (LinearLayout) view.findViewById(R.id.pagerIndicatoRelative);
        nameField = (EditText) view.findViewById(R.id.mEditVisitorName);
        mobileField = (EditText) view.findViewById(R.id.mEditTextMobileNumber);
        staffRecycler = (RecyclerView) view.findViewById(R.id.mRcyclerSupportStaffCategory);
        providerRecycler = (RecyclerView) view.findViewById(R.id.mRcyclerServiceProvider);
        notesField = (EditText) view.findViewById(R.id.mEditNotes);
        additionalMemberField = (EditText) view.findViewById(R.id.mEditAdditionalMember);
        itemListField = (EditText) view.findViewById(R.id.mEditNumberofItemList);
        itemCountField = (EditText) view.findViewById(R.id.mEditNumberofItem);
        imageView = (ImageView) view.findViewById(R.id.mImageView);
        createVisitorButton = (TextView) view.findViewById(R.id.mCreateVisitor);
        expectedDateView = (TextView) view.findViewById(R.id.mTextExpectedDate);
        LinearLayout validDaysLayout = (LinearLayout) view.findViewById(R.id.validHoursLYT);
        serviceProviderLayout = (LinearLayout) view.findViewById(R.id.mSeviceProvideryLYT);
        staffCategoryLayout = (LinearLayout) view.findViewById(R.id.mSTaffCategoryLYT);
        vehicleOneField = (EditText) view.findViewById(R.id.mEditVehicalONE);
        vehicleTwoField = (EditText) view.findViewById(R.id.mEditVehicalTWO);
        vehicleThreeField = (EditText) view.findViewById(R.id.mEditVehicalTHREE);
        vehicleFourField = (EditText) view.findViewById(R.id.mEditVehicalFOUR);
        expectedTimeView = (TextView) view.findViewById(R.id.mTextExpectedTime);
        // Registered before the default time is written below, so that first write already runs
        // the past-time check in afterTextChanged.
        expectedTimeView.addTextChangedListener(this);
        TextView additionalMemberLabel = (TextView) view.findViewById(R.id.mTextAdditionalMember);
        uploadImageButton = (TextView) view.findViewById(R.id.uploadImage);
        moveInOutLayout = (LinearLayout) view.findViewById(R.id.moveInOutLayout);
        moveInOutCheckBox = (CheckBox) view.findViewById(R.id.checkBoxInOut);
        supervisorApprovalCheckBox = (CheckBox) view.findViewById(R.id.mCheckSupervisorApproval);

        contactPickButton = (ImageView) view.findViewById(R.id.mImagepickContact);
        contactPickButton.setOnClickListener(this);
        validTillView.setOnClickListener(this);
        validFromView.setOnClickListener(this);
        moveInOutCheckBox.setOnCheckedChangeListener(this);
        supervisorApprovalCheckBox.setOnCheckedChangeListener(this);

        imageView.setOnClickListener(this);
        expectedDateView.setOnClickListener(this);
        expectedTimeView.setOnClickListener(this);
        // The image pager and dots stay hidden until setSelectedImage receives the first extra
        // image.
        pagerIndicatorLayout.setVisibility(View.GONE);
        imagePager.addOnPageChangeListener(this);
        uploadImageButton.setOnClickListener(this);
        createVisitorButton.setOnClickListener(this);
        // The back arrow and the frequency switch use small listener classes that each hold this
        // fragment.
        backButton.setOnClickListener(new DialogDismissClickListener(this));
        frequencySwitch.setOnCheckedChangeListener(new CheckedVisibilityListener(this));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(hostActivity,
                android.R.layout.simple_spinner_item, categoryNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        vehicleOneField.addTextChangedListener(new FifthFieldFocusWatcher(this));
        vehicleTwoField.addTextChangedListener(new SixthFieldFocusWatcher(this));
        vehicleThreeField.addTextChangedListener(new SeventhFieldFocusWatcher(this));
        vehicleFourField.addTextChangedListener(new EighthFieldFocusWatcher(this));

        vehicleOneField.setOnKeyListener(new ClearTextKeyListener(this));
        vehicleTwoField.setOnKeyListener(new ClearAndFocusKeyListener(this));
        vehicleThreeField.setOnKeyListener(new FifthFieldClearKeyListener(this));
        vehicleFourField.setOnKeyListener(new ClearSearchKeyListener(this));

        toolbarTitleView.setText("Create Delivery & Support Staff");

        // Without a network only a toast is shown, and neither the staff grid nor the provider
        // grid, which is chained after it, loads for this view.
        if (!AppHelper.isNetworkAvailable(hostActivity)) {
            AppUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.internet_connection_error));
        } else {
            // This dialog is closed by onResponse when a response arrives, or by onErrorResponse on error.
            progressDialog.show();
            // The URL is the listing path followed by the session token and society id, which
            // TextHelper appends from sessionManager.
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append("https://www.gatepass.example/support_staff_category_listing.json?token=");
            TextHelper.appendKeyWithSuffix(this.sessionManager, urlBuilder, "&society_id=");
            String url = TextHelper.appendValue(this.sessionManager, urlBuilder);
            // Method code 0 and a null body, tagged with staffRequestTag so onResponse sends the
            // reply to the category parser; this fragment is both the success and the error
            // listener.
            NetworkManager.getInstance(hostActivity).sendJsonRequest(staffRequestTag, 0, url, null, this, this);
        }

        // Today's date is formatted as dd-MMM-yyyy, parsed back and rebuilt as day/month/year with
        // slashes; it must keep that dd/MM/yyyy shape, because afterTextChanged compares it with
        // today in dd/MM/yyyy.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        String formattedDate = df.format(c.getTime());
        try {
            Date date = df.parse(formattedDate);
            String day = (String) DateFormat.format("dd", date);
            String month = (String) DateFormat.format("MM", date);
            String year = (String) DateFormat.format("yyyy", date);
            String formattedDob = day + "/" + month + "/" + year;
            expectedDateView.setText(formattedDob);

            // The current time is formatted as HH:mm, parsed back and reprinted in 12-hour form,
            // so 14:05 becomes 02:05 PM with the hh:mm aa pattern.
            Date time = null;
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
            String currentTime = dateFormat.format(new Date());

            try {
                time = dateFormat.parse(currentTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("hh:mm aa");
            String time2 = simpleDateFormat2.format(time);
            expectedTimeView.setText(time2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the staff grid only when categories exist; an empty list leaves the recycler without
     * an adapter.
     */
    public final void setupStaffList() {
        if (!staffCategories.isEmpty()) {
            // Four columns. Up to 16 items, which is at most four full rows, get setOrientation(VERTICAL); larger
            // lists get setOrientation(HORIZONTAL).
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(hostActivity, 4);
            // For example, 12 categories keep setOrientation(VERTICAL) while 20 get
            // setOrientation(HORIZONTAL).
            if (staffCategories.size() <= 16) {
                ((GridLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
            } else {
                ((GridLayoutManager) layoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
            }
            staffRecycler.setLayoutManager(layoutManager);
            // The adapter receives this fragment, so tile taps come back through onRemove with the
            // tile's view id.
            staffAdapter = new app.ui.adapter.SupportStaffCategoryAdapter(hostActivity, this, staffCategories);
            staffRecycler.setAdapter(staffAdapter);
        }
    }

    /**
     * Called only from the staff listing reply, after the categories are shown; it reuses the
     * progress dialog that onResponse has just dismissed.
     */
    public final void fetchDeliveryProviders() {
        if (!AppHelper.isNetworkAvailable(hostActivity)) {
            AppUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.internet_connection_error));
        } else {
            progressDialog.show();
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append("https://www.gatepass.example/delivery_service_providers.json?token=");
            // Only the token is appended here, unlike the category URL, which also carries the
            // society id.
            String url = TextHelper.appendKey(this.sessionManager, urlBuilder);
            NetworkManager.getInstance(hostActivity).sendJsonRequest(providerRequestTag, 0, url, null, this, this);
        }
    }

    /**
     * Applies the same four-column layout and 16-item cutoff as setupStaffList to the providers.
     */
    public final void setupProviderList() {
        if (!deliveryProviders.isEmpty()) {
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(hostActivity, 4);
            if (deliveryProviders.size() <= 16) {
                ((GridLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
            } else {
                ((GridLayoutManager) layoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
            }
            providerRecycler.setLayoutManager(layoutManager);
            // Provider tile taps also return through onRemove, told apart from staff taps by their
            // view id.
            providerAdapter = new ServiceProviderAdapter(hostActivity, this, deliveryProviders);
            providerRecycler.setAdapter(providerAdapter);
        }
    }

    /**
     * Maps the picked label back to its index with a linear equals scan over categoryNames, then
     * reads providerIds at that index.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String selectedItem = (String) parent.getItemAtPosition(position);
        int selectedIndex = -1;

        for (int i = 0; i < categoryNames.size(); i++) {
            if (categoryNames.get(i).equals(selectedItem)) {
                selectedIndex = i;
                break;
            }
        }

        Integer categoryId = providerIds.get(selectedIndex);
    }

    @Override
    public void onResponse(Object response) {
        // The cast requires every reply passed to this listener to be a JSONObject.
        JSONObject responseJson = (JSONObject) response;
        responseJson.toString();

        try {
            // The spinner is dismissed before parsing, so it closes even when the body is empty or
            // parsing throws.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // An empty JSON object is treated as no result: no toast, no navigation and no list
            // update.
            if (responseJson.length() > 0) {
                // Routing reads the tag of the request NetworkManager last sent, not anything in
                // the reply, so a reply is matched to whichever request was started most recently.
                if (NetworkManager.getInstance(hostActivity).jsonRequest.p.equals(visitorRequestTag)) {
                    AppUtils.showToast(hostActivity, "Visitor Created successfully.");
                    // After creation the user goes to VisitorsTabActivity with item_position 0;
                    // CLEAR_TOP drops screens above an existing instance, and finishing the host
                    // removes this form.
                    Intent navigationIntent = new Intent(hostActivity, VisitorsTabActivity.class);
                    navigationIntent.putExtra("item_position", 0);
                    navigationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    hostActivity.startActivity(navigationIntent);
                    hostActivity.finish();

                } else if (NetworkManager.getInstance(hostActivity).jsonRequest.p.equals(staffRequestTag)) {
                    // Only a present, non-empty support_staff_category array shows the section and
                    // starts the provider fetch; otherwise nothing changes and no providers are
                    // requested.
                    if (responseJson.has("support_staff_category") && responseJson.getJSONArray("support_staff_category").length() > 0) {
                        JSONArray categoryArray = responseJson.getJSONArray("support_staff_category");

                        // Gson maps each element onto SupportStaffCategory through its JSON
                        // string, and elements are appended in server order, which is also the
                        // position order that onRemove indexes.
                        for (int i = 0; i < categoryArray.length(); i++) {
                            Gson jsonMapper = new Gson();
                            SupportStaffCategory category =
                                    jsonMapper.fromJson(categoryArray.getJSONObject(i).toString(),
                                            SupportStaffCategory.class);
                            staffCategories.add(category);
                        }

                        // Sets the item view cache to the category count, so up to that many
                        // off-screen tiles are kept without being rebound.
                        staffRecycler.setItemViewCacheSize(staffCategories.size());
                        setupStaffList();
                        // Starting the provider fetch only here keeps the two listing requests one
                        // after the other, which the tag-based routing above depends on.
                        fetchDeliveryProviders();
                        staffCategoryLayout.setVisibility(View.VISIBLE);
                    }
                } else if (NetworkManager.getInstance(hostActivity).jsonRequest.p.equals(providerRequestTag)) {
                    // Same shape as the staff branch, for the delivery_service_providers array;
                    // providers are only placed in the grid, and the visibility of
                    // serviceProviderLayout is left to onRemove.
                    if (responseJson.has("delivery_service_providers") && responseJson.getJSONArray("delivery_service_providers").length() > 0) {
                        JSONArray providerArray = responseJson.getJSONArray("delivery_service_providers");

                        for (int i = 0; i < providerArray.length(); i++) {
                            Gson jsonMapper = new Gson();
                            DeliveryServiceProvider provider =
                                    jsonMapper.fromJson(providerArray.getJSONObject(i).toString(),
                                            DeliveryServiceProvider.class);
                            deliveryProviders.add(provider);
                        }

                        setupProviderList();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler for all clickable views, switching on the view id; each case ends with break, so
     * cases never fall through.
     */
    @Override
    public void onClick(View clickedView) {
        switch (clickedView.getId()) {
            case R.id.mCreateVisitor:
                // All form values are read first and kept in fields; the checks below then run in
                // order, and the first failure shows a toast and leaves the switch without
                // sending.
                guestName = nameField.getText().toString();
                guestNumber = mobileField.getText().toString();
                visitorNotes = notesField.getText().toString();

                // Vehicle parts are joined in field order and upper-cased; the first three go
                // through TextHelper.appendUpperCase, and the fourth is appended directly.
                StringBuilder vehicleNumberBuilder = new StringBuilder();
                TextHelper.appendUpperCase(vehicleOneField, vehicleNumberBuilder);
                TextHelper.appendUpperCase(vehicleTwoField, vehicleNumberBuilder);
                TextHelper.appendUpperCase(vehicleThreeField, vehicleNumberBuilder);
                vehicleNumberBuilder.append(vehicleFourField.getText().toString().toUpperCase());
                vehicleNumbers = vehicleNumberBuilder.toString();

                itemCount = itemCountField.getText().toString();
                additionalMemberCount = additionalMemberField.getText().toString();
                mimoDetails = itemListField.getText().toString();
                String expectedDate = expectedDateView.getText().toString();
                String expectedTime = expectedTimeView.getText().toString();
                String validFromDate = validFromView.getText().toString();
                String validTillDate = validTillView.getText().toString();

                // Checks run in this order: category, provider (only while the provider section is
                // visible, which a delivery category makes it), date, time, valid-from and
                // valid-till (only with the frequency switch on), and item count (only for
                // move-in/out).
                if (staffCategoryId == 0) {
                    AppUtils.showToast(hostActivity, "Please select support staff category");
                    break;
                }
                if (serviceProviderLayout.getVisibility() == View.VISIBLE && deliveryProviderId == 0) {
                    AppUtils.showToast(hostActivity, "Please select delivery service provider");
                    break;
                }
                if (TextUtils.isEmpty(expectedDate)) {
                    AppUtils.showToast(hostActivity, "Please select expected date");
                    break;
                }
                if (TextUtils.isEmpty(expectedTime)) {
                    AppUtils.showToast(hostActivity, "Please select expected time");
                    break;
                }
                if (frequencySwitch.isChecked() && TextUtils.isEmpty(validFromDate)) {
                    AppUtils.showToast(hostActivity, "Please select valid from date");
                    break;
                }
                if (frequencySwitch.isChecked() && TextUtils.isEmpty(validTillDate)) {
                    AppUtils.showToast(hostActivity, "Please select valid till date");
                    break;
                }
                if (isMoveInOut && TextUtils.isEmpty(itemCount)) {
                    AppUtils.showToast(hostActivity, "Please enter number of items");
                    break;
                }

                // The network is checked only after validation, so a form error is still reported
                // offline.
                if (!AppHelper.isNetworkAvailable(hostActivity)) {
                    AppUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.internet_connection_error));
                } else {
                    // The spinner is shown before the body is built, and onResponse or
                    // onErrorResponse closes it.
                    progressDialog.show();
                    JSONArray passDays = new JSONArray();

                    // pass_days collects day numbers from Monday as 1 to Sunday as 7, in that
                    // order; ticking Monday, Wednesday and Sunday gives [1,3,7], and ticks are
                    // ignored while the switch is off.
                    if (frequencySwitch.isChecked()) {
                        if (mondayCheckBox.isChecked()) {
                            passDays.put(1);
                        }
                        if (tuesdayCheckBox.isChecked()) {
                            passDays.put(2);
                        }
                        if (wednesdayCheckBox.isChecked()) {
                            passDays.put(3);
                        }
                        if (thursdayCheckBox.isChecked()) {
                            passDays.put(4);
                        }
                        if (fridayCheckBox.isChecked()) {
                            passDays.put(5);
                        }
                        if (saturdayCheckBox.isChecked()) {
                            passDays.put(6);
                        }
                        if (sundayCheckBox.isChecked()) {
                            passDays.put(7);
                        }
                    }

                    // parentObject wraps requestObject under the key gatekeeper; mimoObject is
                    // used only in the move-in/out branch.
                    JSONObject parentObject = new JSONObject();
                    JSONObject requestObject = new JSONObject();
                    JSONObject mimoObject = new JSONObject();

                    try {
                        // Both branches put the same visitor fields; the move-in/out branch also
                        // nests the mimo object, whose documents array holds the Base64 extra
                        // images.
                        if (!isMoveInOut) {
                            requestObject.put("user_society_id", sessionManager.getUserSocietyId());
                            // expected_at joins the two view texts with a T, so a dd/MM/yyyy date
                            // text is followed by T and then a time such as 02:05 PM.
                            requestObject.put("expected_at", expectedDate + "T" + expectedTime);
                            requestObject.put("guest_name", guestName);
                            requestObject.put("guest_number", guestNumber);
                            requestObject.put("guest_vehicle_number", vehicleNumbers);
                            requestObject.put("id_society", sessionManager.getSocietyId());
                            requestObject.put("approve", "1");
                            requestObject.put("visit_to", "");
                            // imageBase64 starts as an empty string and holds the photo only after
                            // setSelectedImage has run for a visitor image.
                            requestObject.put("image", imageBase64);
                            requestObject.put("plus_person", additionalMemberCount);
                            requestObject.put("notes", visitorNotes);

                            if (frequencySwitch.isChecked()) {
                                // pass_days is left out when no day is ticked, but the start date,
                                // end date and pass_holder flag are still sent.
                                if (passDays.length() > 0) {
                                    requestObject.put("pass_days", passDays);
                                }
                                requestObject.put("pass_start_date", validFromDate);
                                requestObject.put("pass_end_date", validTillDate);
                                requestObject.put("pass_holder", "true");
                            }

                            requestObject.put("support_staff_id", staffCategoryId);
                            requestObject.put("guest_type", "Support Staff");
                            requestObject.put("support_staff_estimated_time", 0);
                            // Sent even for non-delivery categories, for which onRemove has reset
                            // it to 0.
                            requestObject.put("delivery_service_provider_id", deliveryProviderId);
                            parentObject.put("gatekeeper", requestObject);
                            parentObject.toString();

                        } else {
                            requestObject.put("user_society_id", sessionManager.getUserSocietyId());
                            requestObject.put("expected_at", expectedDate + "T" + expectedTime);
                            requestObject.put("id_society", sessionManager.getSocietyId());
                            requestObject.put("guest_name", guestName);
                            requestObject.put("guest_number", guestNumber);
                            requestObject.put("guest_vehicle_number", vehicleNumbers);
                            requestObject.put("visit_to", "");
                            requestObject.put("approve", "1");
                            requestObject.put("plus_person", additionalMemberCount);
                            requestObject.put("notes", visitorNotes);
                            requestObject.put("image", imageBase64);

                            requestObject.put("support_staff_id", staffCategoryId);
                            requestObject.put("guest_type", "Support Staff");
                            requestObject.put("support_staff_estimated_time", 0);
                            requestObject.put("delivery_service_provider_id", deliveryProviderId);

                            if (frequencySwitch.isChecked()) {
                                if (passDays.length() > 0) {
                                    requestObject.put("pass_days", passDays);
                                }
                                requestObject.put("pass_start_date", validFromDate);
                                requestObject.put("pass_end_date", validTillDate);
                                requestObject.put("pass_holder", "true");
                            }

                            // mimo_type is move_in while the checkbox is ticked; item_number and
                            // details are the raw texts of the item count and item list fields.
                            mimoObject.put("mimo_type", mimoType);
                            mimoObject.put("item_number", itemCount);
                            mimoObject.put("details", mimoDetails);
                            mimoObject.put("documents", documents);

                            requestObject.put("mimo", mimoObject);
                            parentObject.put("gatekeeper", requestObject);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The request is sent even if building the body failed part-way
                    try {
                        // The create call uses method code 1 with parentObject as the body and
                        // visitorRequestTag, so its reply takes the success-and-navigate branch of
                        // onResponse.
                        String createVisitorUrl = "https://www.gatepass.example/gatekeepers.json?token="
                                + this.sessionManager.getToken();
                        apiRequest = NetworkManager.getInstance(hostActivity);
                        apiRequest.sendJsonRequest(visitorRequestTag, 1, createVisitorUrl, parentObject, this, this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.txtValidFrom:
                // Changing the start date clears the end date, because the till picker is given
                // the from-date text and needs a fresh choice after it changes.
                validTillView.setText("");
                validTillView.setHint("Valid Till");
                ExpiryDatePickerFragment fromDatePicker = new ExpiryDatePickerFragment();
                fromDatePicker.dateView = validFromView;
                // minFromToday is set true only for the start date; the till picker below sets it
                // false and is given hasDateLimit and dateText instead.
                fromDatePicker.minFromToday = true;
                fromDatePicker.show(hostActivity.getSupportFragmentManager(), "DatePicker");
                break;

            case R.id.txtValidTill:
                String fromDateStr = validFromView.getText().toString();
                // The end-date picker opens only once a start date exists; otherwise a toast asks
                // for one.
                if (!TextUtils.isEmpty(fromDateStr)) {
                    ExpiryDatePickerFragment tillDatePicker = new ExpiryDatePickerFragment();
                    tillDatePicker.dateView = validTillView;
                    tillDatePicker.hasDateLimit = true;
                    tillDatePicker.dateText = fromDateStr;
                    tillDatePicker.minFromToday = false;
                    tillDatePicker.show(hostActivity.getSupportFragmentManager(), "DatePicker");
                } else {
                    Toast.makeText(hostActivity, "Select valid from date first", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.mImagepickContact:
                // From API 23 contacts need a runtime grant; checkSelfPermission returns
                // PERMISSION_GRANTED, which is 0, when the permission is held, so any other value
                // means not granted.
                if (Build.VERSION.SDK_INT >= 23) {
                    int permissionCheck = ContextCompat.checkSelfPermission(hostActivity, "android.permission.READ_CONTACTS");
                    if (permissionCheck != 0) {
                        // This code must match the 105 checked in onRequestPermissionsResult, or the grant result is
                        // ignored.
                        int PERMISSIONS_REQUEST_READ_CONTACTS = 105;
                        // When Android says a rationale should be shown, an explanation dialog is
                        // built by writing its AlertParams fields directly and is handed a
                        // ContactsPermissionDismissListener; otherwise the permission is requested
                        // at once.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(hostActivity, "android.permission.READ_CONTACTS")) {
                            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(hostActivity);
                            alertBuilder.P.mTitle = "Contacts access needed";
                            alertBuilder.setPositiveButton(android.R.string.ok, null);
                            alertBuilder.P.mMessage = "please confirm Contacts access";
                            DialogInterface.OnDismissListener dismissListener = new ContactsPermissionDismissListener(this);
                            alertBuilder.P.mOnDismissListener = dismissListener;
                            alertBuilder.show();
                        } else {
                            String[] permissionsToRequest = new String[]{"android.permission.READ_CONTACTS"};
                            ActivityCompat.requestPermissions(hostActivity, permissionsToRequest, PERMISSIONS_REQUEST_READ_CONTACTS);
                        }
                    } else {
                        // With the grant already held, or below API 23, the contact picker opens
                        // immediately.
                        pickContact();
                    }
                } else {
                    pickContact();
                }
                break;

            case R.id.mImageView:
                // Marks the next picked image as the visitor photo; setSelectedImage and
                // showImageSourceDialog branch on this value.
                imageType = "vImage";
                if (hasImage) {
                    DialogInterface.OnClickListener dialogClickListener;
                    // Once a photo exists, tapping it offers view, change or remove through
                    // ImageDialogListener, which receives the same option array so it can resolve
                    // the tapped index.
                    CharSequence[] options = new CharSequence[]{"View Image", "Change Image", "Remove Image"};
                    AlertDialog.Builder imageDialogBuilder = new AlertDialog.Builder(hostActivity);
                    dialogClickListener = new ImageDialogListener(this, options);
                    AlertController.AlertParams dialogParams = imageDialogBuilder.P;
                    dialogParams.mItems = options;
                    dialogParams.mOnClickListener = dialogClickListener;
                    imageDialogBuilder.show();
                } else {
                    showImageSourceDialog();
                }
                break;

            case R.id.mTextExpectedDate:
                // Picking a new date resets the time hint; the watcher is removed and then added
                // back, so it stays registered exactly once on the time view.
                expectedTimeView.setHint("Expected Time");
                expectedTimeView.removeTextChangedListener(this);
                expectedTimeView.addTextChangedListener(this);
                ExpiryDatePickerFragment datePicker = new ExpiryDatePickerFragment();
                datePicker.dateView = expectedDateView;
                datePicker.show(hostActivity.getSupportFragmentManager(), "DatePicker");
                break;

            case R.id.mTextExpectedTime:
                // The time picker opens only when the date text does not contain Expected;
                // otherwise a toast asks for the date first.
                if (!expectedDateView.getText().toString().contains("Expected")) {
                    TimePickerFragment timePicker = new TimePickerFragment();
                    timePicker.timeView = expectedTimeView;
                    timePicker.show(hostActivity.getSupportFragmentManager(), "TimePicker");
                } else {
                    Toast.makeText(hostActivity, "Select date first", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.uploadImage:
                // Marks the next image as an extra image, which goes to documents and the pager
                // and allows the five-image picker.
                imageType = "lImage";
                showImageSourceDialog();
                break;
        }
    }

    /**
     * Builds the window itself, with no title, full width and height, a 0.75 dim behind and no
     * cancel on an outside touch; the attributes are applied after show, and the resize input mode
     * lets the keyboard shrink the form instead of covering fields.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog popupDialog = new Dialog(hostActivity);
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // TextHelper.copyDialogAttributes fills layoutParams from the dialog first, so the lines
        // below replace only the size, the dim amount and the dim flag.
        TextHelper.copyDialogAttributes(popupDialog, layoutParams);

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.dimAmount = 0.75f;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        popupDialog.setCanceledOnTouchOutside(false);
        popupDialog.show();
        popupDialog.getWindow().setAttributes(layoutParams);
        popupDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return popupDialog;
    }

    /**
     * Request code 106 must match the contact branch in onActivityResult; the picker is started
     * from the fragment, so the result returns to this fragment.
     */
    public void pickContact() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 106);
    }

    /**
     * imageType chooses the flow: vImage leads to a one-image gallery pick, and any other value to
     * a pick of up to five; both listeners index multipleImageOptions, which holds only Gallery,
     * so the tapped index 0 always resolves to the gallery branch.
     */
    public final void showImageSourceDialog() {
        DialogInterface.OnClickListener dialogClickListener;

        CharSequence[] singleImageOptions = new CharSequence[]{"Gallery"};
        final CharSequence[] multipleImageOptions = new CharSequence[]{"Gallery"};

        AlertDialog.Builder imageDialogBuilder = new AlertDialog.Builder(hostActivity);
        imageDialogBuilder.P.mTitle = "Add Photo!";

        if (imageType.equals("vImage")) {
            dialogClickListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    if (multipleImageOptions[item].equals("Camera")) {
                        CreateVisitorFragment.requestCameraImage(CreateVisitorFragment.this);
                    } else if (multipleImageOptions[item].equals("Gallery")) {
                        CreateVisitorFragment.checkGalleryPermission(CreateVisitorFragment.this);
                    }
                }
            };
            AlertController.AlertParams dialogParams = imageDialogBuilder.P;
            dialogParams.mItems = singleImageOptions;
            dialogParams.mOnClickListener = dialogClickListener;
        } else {
            dialogClickListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    if (multipleImageOptions[item].equals("Camera")) {
                        CreateVisitorFragment.requestCameraImage(CreateVisitorFragment.this);
                    } else if (multipleImageOptions[item].equals("Gallery")) {
                        CreateVisitorFragment.checkGalleryPermissionMulti(CreateVisitorFragment.this);
                    }
                }
            };
            AlertController.AlertParams dialogParams = imageDialogBuilder.P;
            dialogParams.mItems = multipleImageOptions;
            dialogParams.mOnClickListener = dialogClickListener;
        }

        imageDialogBuilder.show();
    }

    public static void openImageSourceDialog(CreateVisitorFragment fragment) {
        fragment.showImageSourceDialog();
    }

    /**
     * maxImages is passed as MaxNumber to ImagePickActivity: 1 for the visitor photo and 5 for
     * extra images. On API 23 and above without read-storage access, it only requests the
     * permission, so the picker must be opened again after granting. Results come back with
     * request code 256.
     */
    public final void launchImagePicker(int maxImages) {
        Intent pickerIntent;

        if (Build.VERSION.SDK_INT >= 23) {
            if (!permissionHelper.hasReadStoragePermission()) {
                permissionHelper.requestReadStoragePermission();
            } else {
                pickerIntent = new Intent(hostActivity, ImagePickActivity.class);
                pickerIntent.putExtra("IsNeedCamera", true);
                pickerIntent.putExtra("MaxNumber", maxImages);
                pickerIntent.putExtra("isNeedFolderList", true);
                startActivityForResult(pickerIntent, 256);
            }
        } else {
            pickerIntent = new Intent(hostActivity, ImagePickActivity.class);
            pickerIntent.putExtra("IsNeedCamera", true);
            pickerIntent.putExtra("MaxNumber", maxImages);
            pickerIntent.putExtra("isNeedFolderList", true);
            startActivityForResult(pickerIntent, 256);
        }
    }

    @SuppressLint("LongLogTag")
    public final void openCamera() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (!permissionHelper.hasCameraPermission()) {
                permissionHelper.requestCameraPermission();
            } else if (!permissionHelper.hasWriteStoragePermission()) {
                permissionHelper.requestWriteStoragePermission();
            } else {
                PhotoUtils.startPickerForActivity(hostActivity, "Pic Image From Camera", 100, false, false);
            }
        } else {
            PhotoUtils.startPickerForActivity(hostActivity, "Pic Image From Camera", 100, false, false);
        }
    }

    /**
     * Requests camera and write storage together under code 104 only when both are missing; any
     * other case goes to openCamera, which checks each permission itself.
     */
    public static void requestCameraImage(CreateVisitorFragment fragment) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (!fragment.permissionHelper.hasCameraPermission() && !fragment.permissionHelper.hasWriteStoragePermission()) {
                ActivityCompat.requestPermissions(fragment.hostActivity,
                        new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 104);
            } else {
                fragment.openCamera();
            }
        } else {
            fragment.openCamera();
        }
    }

    /**
     * Gallery path for the visitor photo: the picker is limited to one image, after write-storage
     * access is confirmed on API 23 and above.
     */
    public static void checkGalleryPermission(CreateVisitorFragment fragment) {
        if (Build.VERSION.SDK_INT >= 23) {
            // onRequestPermissionsResult only reacts to code 105, so after granting this permission the picker does not
            // open by itself and the user has to choose Gallery again.
            if (ContextCompat.checkSelfPermission(fragment.hostActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                fragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 103);
            } else {
                fragment.launchImagePicker(1);
            }
        } else {
            fragment.launchImagePicker(1);
        }
    }

    /**
     * Same flow as checkGalleryPermission, but for extra images, allowing up to five picks.
     */
    public static void checkGalleryPermissionMulti(CreateVisitorFragment fragment) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(fragment.hostActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                fragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 103);
            } else {
                fragment.launchImagePicker(5);
            }
        } else {
            fragment.launchImagePicker(5);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs after each change to the expected-time text and only warns: when the date is today and
     * AppUtils.isTimeBefore(now, chosen) returns false, the hint is reset and a toast says the
     * time has passed. The chosen text is parsed with hh:mm aa and reformatted as HH:mm to match
     * now, so 02:05 PM becomes 14:05. Any parse or format failure is swallowed.
     */
    @Override
    public void afterTextChanged(Editable s) {
        try {
            String selectedDate = expectedDateView.getText().toString();
            String selectedTime = expectedTimeView.getText().toString();

            // Skips the check while the text still equals Expected Time, ignoring case.
            if (!selectedTime.equalsIgnoreCase("Expected Time")) {
                Date currentTime = Calendar.getInstance().getTime();
                System.out.println("Current time => " + currentTime);

                SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
                SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm");
                String currentDateString = dateFormatter.format(currentTime);
                String currentTimeString = timeFormatter.format(currentTime);

                // The date comparison is on text, so it matches only while the date view holds the
                // same dd/MM/yyyy form as today's string.
                if (selectedDate.equalsIgnoreCase(currentDateString) && !AppUtils.isTimeBefore(currentTimeString, timeFormatter.format(new SimpleDateFormat("hh:mm aa").parse(selectedTime)))) {
                    expectedTimeView.setHint("Expected Time");
                    Toast.makeText(hostActivity, "Expected time passed", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Handles only code 105: a grant opens the contact picker at once, while a denial or an empty
     * result shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int PERMISSIONS_REQUEST_READ_CONTACTS = 105;

        if (requestCode == PERMISSIONS_REQUEST_READ_CONTACTS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickContact();
            } else {
                AppUtils.showToast(hostActivity, "No permission for contacts");
            }
        }
    }

    /**
     * Every branch runs only for RESULT_OK, and the request code picks the source: 100 for camera
     * capture, 106 for a contact and 256 for the image picker. Any exception is printed, and the
     * form is left as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String displayName;
        String hasPhoneNumber = "has_phone_number";
        
        try {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode != 100) {
                    if (requestCode == 106) {
                        // The first row of the contact URI gives the display name, which replaces
                        // the name field, and the mobile field is cleared before numbers are
                        // looked up.
                        Uri contactUri = data.getData();
                        String uriString = "" + contactUri;
                        ContentResolver contentResolver = hostActivity.getContentResolver();
                        Cursor cursor = contentResolver.query(contactUri, null, null, null, null);
                        
                        if (cursor.moveToFirst()) {
                            displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                            contactName = displayName;
                            nameField.setText(displayName);
                            mobileField.setText("");
                            contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                            // has_phone_number is read as text and parsed to an integer; only 1
                            // triggers the phone query.
                            hasPhoneNumberValue = cursor.getString(cursor.getColumnIndex(hasPhoneNumber));
                            hasPhoneFlag = Integer.valueOf(hasPhoneNumberValue);
                            
                            if (hasPhoneFlag == 1) {
                                // Queries every phone row whose CONTACT_ID matches the picked
                                // contact, passing the id as a selection argument.
                                Cursor phonesCursor = hostActivity.getContentResolver().query(
                                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                        new String[]{this.contactId}, null);
                                contactPhoneNumbers = new ArrayList<>();
                                
                                while (phonesCursor.moveToNext()) {
                                    // Spaces are removed and the result trimmed before
                                    // de-duplication, so +91 00000 11111 and +910000011111 count
                                    // once.
                                    String phoneNumber = phonesCursor.getString(phonesCursor.getColumnIndex(
                                            ContactsContract.CommonDataKinds.Phone.NUMBER)).replace(" ", "");
                                    if (!contactPhoneNumbers.contains(phoneNumber.trim())) {
                                        contactPhoneNumbers.add(phoneNumber.trim());
                                    }
                                }
                                
                                phonesCursor.close();
                                // A single number fills the field directly, with a leading +91
                                // stripped, so +910000011111 becomes 0000011111; several numbers
                                // open a chooser, and none leaves the field empty.
                                if (contactPhoneNumbers.size() == 1) {
                                    String firstNumber = contactPhoneNumbers.get(0).toString();
                                    if (firstNumber.substring(0, 3).equals("+91")) {
                                        firstNumber = "" + contactPhoneNumbers.get(0).toString().substring(3);
                                        mobileField.setText(firstNumber);
                                    } else {
                                        mobileField.setText(firstNumber);
                                    }
                                } else if (contactPhoneNumbers.size() > 1) {
                                    showContactChooser(contactPhoneNumbers);
                                } else {
                                    mobileField.setText("");
                                }
                            }
                        }
                        cursor.close();
                    } else if (requestCode == 256) {
                        ArrayList<ImageItem> images = data.getParcelableArrayListExtra("ResultPickImage");
                        StringBuilder sb = new StringBuilder();
                        
                        // Each picked path is prepared, decoded through PhotoUtils.loadBitmap and
                        // passed on; a decode IOException yields null, which setSelectedImage
                        // ignores, and for the visitor photo the last image wins.
                        for (ImageItem imgItem : images) {
                            String pathResult = imgItem.path;
                            sb.append(pathResult + "\n");
                            imagePath = pathResult;
                            File imgFile = new File(imagePath);
                            FileUtils.prepareFile(imgFile);
                            
                            Bitmap bm = null;
                            try {
                                bm = PhotoUtils.loadBitmap(hostActivity, FileUtils.resolveImageFile(new File(imagePath)));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            setSelectedImage(bm);
                        }
                    }
                } else {
                    // The camera result path comes from PhotoUtils by request code and is then
                    // decoded as on the picker path.
                    imagePath = PhotoUtils.getCapturedPath(requestCode);
                    Bitmap bm = PhotoUtils.loadBitmap(hostActivity, FileUtils.resolveImageFile(new File(imagePath)));
                    setSelectedImage(bm);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a decoded bitmap by imageType: a visitor photo replaces imageBase64 and the image
     * view and sets hasImage, while any other type is appended to documents and images and the
     * pager is rebuilt.
     */
    public final void setSelectedImage(Bitmap bitmap) {
        if (imageType.equals("vImage")) {
            if (bitmap != null) {
                imageBase64 = AppUtils.encodeBitmapToBase64(bitmap);
                imageView.setImageBitmap(bitmap);
                hasImage = true;
            }
        } else {
            // The pager area becomes visible even when the bitmap is null, though nothing is added
            // then.
            pagerIndicatorLayout.setVisibility(View.VISIBLE);
            if (bitmap != null) {
                secondImageBase64 = AppUtils.encodeBitmapToBase64(bitmap);
                // documents and images grow together, so the pager page at index i shows the image
                // whose Base64 is the ith document.
                documents.put(this.secondImageBase64);
                images.add(bitmap);
                // A new adapter over the shared images list is set on every addition, and the dots
                // are cleared and rebuilt to match the new count.
                ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(hostActivity, images, true);
                imagePager.setAdapter(pagerAdapter);
                pagerAdapter.notifyDataSetChanged();
                dotsContainer.removeAllViews();
                setupDots(images.size());
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Resets every dot to the plain circle and marks the selected page with the bullet; with
        // dotCount at 0, before any image, nothing is touched.
        if (hostActivity != null && dotCount != 0) {
            for (int i = 0; i < dotCount; i++) {
                dotViews[i].setImageDrawable(getResources().getDrawable(R.drawable.circle_128));
            }
            dotViews[position].setImageDrawable(getResources().getDrawable(R.drawable.bullet));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // Closes the shared spinner and shows the Volley error only while a host is attached;
            // any failure here is printed.
            if (hostActivity != null) {
                progressDialog.dismiss();
                AppHelper.showRequestError(hostActivity, error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the move-in/out checkbox changes state: ticking it shows its section, sets mimoType
        // to move_in and turns on the item-count check, and unticking hides the section and clears
        // both.
        if (buttonView == moveInOutCheckBox) {
            if (isChecked) {
                moveInOutLayout.setVisibility(View.VISIBLE);
                mimoType = "move_in";
                isMoveInOut = true;
            } else {
                moveInOutLayout.setVisibility(View.GONE);
                mimoType = "";
                isMoveInOut = false;
            }
        }
    }

    @Override
    public void onRemove(View view, int position) {
        // Tile taps from both grid adapters arrive here with the tapped view's id and the adapter
        // position, which indexes staffCategories or deliveryProviders.
        switch (view.getId()) {
            case R.id.mImageHelpdeskCategory:
                staffCategoryId = staffCategories.get(position).getId();
                // Setting selectedPosition and then refreshing everything makes the adapter redraw
                // the highlight on the new tile.
                staffAdapter.selectedPosition = position;
                staffAdapter.notifyDataSetChanged();

                // A category counts as delivery when its name contains delivery in any case, as
                // Home Delivery does; that shows the provider section, hides and unchecks the
                // frequency section, and shows leave-at-gate when the leaveAtGateEnabledKey
                // preference is true.
                if (staffCategories.get(position).getName().toLowerCase().contains("Delivery".toLowerCase())) {
                    serviceProviderLayout.setVisibility(View.VISIBLE);
                    frequencyLayout.setVisibility(View.GONE);
                    frequencySwitch.setChecked(false);
                    
                    if (providerRecycler.getVisibility() == View.VISIBLE) {
                        AppUtils.scrollToView(scrollView, providerRecycler);
                    }
                    
                    if (sessionManager.prefs.getBoolean(sessionManager.leaveAtGateEnabledKey, false)) {
                        leaveAtGateCheckBox.setVisibility(View.VISIBLE);
                        leaveAtGateCheckBox.setChecked(true);
                    }
                } else {
                    // Any other category brings back the frequency section and clears the provider
                    // choice, so a provider id from an earlier delivery pick is not sent.
                    frequencyLayout.setVisibility(View.VISIBLE);
                    serviceProviderLayout.setVisibility(View.GONE);
                    deliveryProviderId = 0;
                    leaveAtGateCheckBox.setChecked(false);
                    leaveAtGateCheckBox.setVisibility(View.GONE);
                }
                break;

            case R.id.mImageServiceCategory:
                deliveryProviderId = deliveryProviders.get(position).getId();
                providerAdapter.selectedPosition = position;
                providerAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Shows a non-cancelable list of the contact's numbers; tapping one writes it into the mobile
     * field, with a leading +91 removed, and closes the dialog, which is the only way to close it.
     */
    public void showContactChooser(ArrayList<String> phoneNumbers) {
        LayoutInflater inflater = LayoutInflater.from(hostActivity);
        View contactChooserView = inflater.inflate(R.layout.select_contact_popup, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(hostActivity);
        AlertDialog contactDialog = dialogBuilder.create();
        contactDialog.setView(contactChooserView);
        contactDialog.setCancelable(false);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(hostActivity,
                android.R.layout.simple_list_item_1, phoneNumbers);
        ListView contactListView = (ListView) contactChooserView.findViewById(R.id.contctLIST);
        contactListView.setAdapter(adapter);
        
        contactListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (phoneNumbers.get(position).toString().startsWith("+91")) {
                    String phoneNumber = CreateVisitorFragment.stripCountryCode(
                            CreateVisitorFragment.this, phoneNumbers.get(position).toString());
                    mobileField.setText(phoneNumber);
                } else {
                    mobileField.setText(phoneNumbers.get(position).toString());
                }
                contactDialog.dismiss();
            }
        });
        contactDialog.show();
    }

    /**
     * Removes the first +91 by regex, so +910000011111 becomes 0000011111; other numbers are
     * returned unchanged.
     */
    public static String stripCountryCode(CreateVisitorFragment fragment, String phoneNumber) {
        if (phoneNumber.startsWith("+91")) {
            return phoneNumber.replaceFirst("\\+(91)", "");
        }
        return phoneNumber;
    }

    /**
     * Shows the extra images; it is found in onViewCreated and given a new adapter in
     * setSelectedImage.
     */
    public ViewPager imagePager;

    /**
     * Inflates one multiple_image page per bitmap and holds the list it is given, which
     * setSelectedImage passes as the fragment's images list, so getCount follows later additions
     * once notifyDataSetChanged is called.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        public LayoutInflater inflater;
        public ArrayList<Object> images;
        public final boolean selectable;

        public ImagePagerAdapter(Context context, ArrayList<Object> imageList, boolean canSelect) {
            this.selectable = canSelect;
            this.images = imageList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are the inflated views themselves, so an identity comparison matches a page to
            // its key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View pagerItem = inflater.inflate(R.layout.multiple_image, container, false);
            ImageView imageView = (ImageView) pagerItem.findViewById(R.id.mImageEdit);
            imageView.setDrawingCacheEnabled(true);
            imageView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
            // Items are stored as Object and cast to Bitmap here, so the list must hold only
            // bitmaps.
            imageView.setImageBitmap((Bitmap) images.get(position));
            container.addView(pagerItem);
            
            // When selectable, each image carries its position as a tag, and tapping it opens the
            // view and remove options for that index.
            if (selectable) {
                imageView.setTag(Integer.valueOf(position));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Integer index = (Integer) view.getTag();
                        CreateVisitorFragment.showImageOptions(CreateVisitorFragment.this, index);
                    }
                });
            }
            return pagerItem;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the root of the multiple_image layout to be a RelativeLayout, or
            // removal throws ClassCastException.
            container.removeView((RelativeLayout) object);
        }
    }

    /**
     * Creates count dots, each 15 px wide with 1 px side margins, all plain circles except the
     * first, which is marked as the current page; it needs a count of at least 1, which
     * setSelectedImage always supplies right after adding an image.
     */
    public final void setupDots(int count) {
        dotCount = count;
        dotViews = new ImageView[this.dotCount];

        for (int i = 0; i < dotCount; i++) {
            dotViews[i] = new ImageView(hostActivity);
            dotViews[i].setImageDrawable(getResources().getDrawable(R.drawable.circle_128));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(15, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(1, 0, 1, 0);
            dotsContainer.addView(dotViews[i], layoutParams);
        }
        dotViews[0].setImageDrawable(getResources().getDrawable(R.drawable.bullet));
    }

    /**
     * Offers View Image and Remove for the tapped pager image, handing the options and the index
     * to ImageOptionsListener.
     */
    public static void showImageOptions(CreateVisitorFragment fragment, int index) {
        CharSequence[] options = new CharSequence[]{"View Image", "Remove"};
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.hostActivity);
        builder.P.mTitle = "Select Action!";
        DialogInterface.OnClickListener listener = new ImageOptionsListener(fragment, options, index);
        AlertController.AlertParams params = builder.P;
        params.mItems = options;
        params.mOnClickListener = listener;
        builder.show();
    }
}
