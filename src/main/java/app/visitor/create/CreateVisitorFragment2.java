/*
 * A full-screen dialog form that lets a resident register an expected visitor and post it to the
 * server as a "gatekeeper" JSON object. It is set up in order: onAttach stores the host activity,
 * onCreateView inflates the layout, and onViewCreated binds the views, requests the visit
 * purposes, pre-fills from a favourite visitor passed in the arguments, and sets today's date and
 * the current time. Photos come back through onActivityResult with request codes 100 or 256, and
 * contacts with 106. Field imageType routes each photo either to the single visitor picture or to
 * the move-in/out document pager. Every server reply reaches the one onResponse, which picks its
 * branch by the tag of the request; a successful create can chain a second request that saves the
 * visitor as a favourite.
 */
package app.visitor.create;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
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
import android.view.KeyEvent;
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
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.AppHelper;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.ResidentUser.Visitor.activity.VisitorsTabActivity;
import com.lorvarel.SunteckReality.model.expectedVisitor.Favourite.FavouriteVisitors;
import com.lorvarel.filepickerlibrary.AttachmentView.activity.ImagePickActivity;

import app.network.NetworkManager;
import app.photo.AppUtils;
import app.photo.ExpiryDatePickerFragment;
import app.photo.FileUtils;
import app.photo.PermissionChecker;
import app.photo.PhotoUtils;
import app.photo.TimePickerFragment;
import app.prefs.AppPrefs;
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
 * The fragment is its own listener for clicks, check boxes, the spinner, the time label's text,
 * the pager and both Volley callbacks. Each request passes `this` twice, so all replies and errors
 * meet in onResponse and onErrorResponse.
 */
public class CreateVisitorFragment2 extends DialogFragment implements View.OnClickListener, Response.ErrorListener, CompoundButton.OnCheckedChangeListener,
        AdapterView.OnItemClickListener, TextWatcher,
        ViewPager.OnPageChangeListener, AdapterView.OnItemSelectedListener, Response.Listener {
    /**
     * Host activity, set in onAttach; it is the context for dialogs, toasts, permission requests
     * and network calls.
     */
    public AppCompatActivity activity;
    /**
     * Request tags passed to sendJsonRequest; onResponse compares them with the tag of the last
     * request to tell the create reply from the purposes reply.
     */
    public String createTag = "create visitor", purposesTag = "Visior Purposes";
    /**
     * "vImage" sends picked images to the visitor photo; the upload button sets "lImage", and any
     * value other than "vImage" appends images to the document pager instead. It also sets the
     * picker limit after a storage grant: 1 for "vImage", 5 otherwise.
     */
    public String imageType = "vImage";
    public AppPrefs sessionManager;
    public NetworkManager apiClient;
    /**
     * purposeLabels backs the spinner once purposes arrive, with the placeholder "Select Purpose"
     * at index 0 and the server's purposes after it.
     */
    public ArrayList<String> purposeLabels, purposeNames;
    public ArrayList<Integer> purposeIds;
    public EditText visitorNameEdit, mobileNumberEdit, notesEdit, editDetails, editAdditionalMember, editNumberOfItem, editVehicleOne, editVehicleTwo, editVehicleThree,
            editVehicleFour;
    public Spinner purposeSpinner;
    /**
     * Index in purposeLabels that matches the favourite visitor's purpose; 0 leaves the spinner on
     * the placeholder.
     */
    public int selectedPurposeIndex;
    public TextView toolbarTitle, createButton, expectedDateText, expectedTimeText, validFromText, validTillText, uploadImageText;
    public CheckBox mondayCheck, tuesdayCheck, wednesdayCheck, thursdayCheck, fridayCheck, saturdayCheck, sundayCheck, checkBoxInOut, checkBoxOut,
            checkBoxSupervisorApproval;
    public Dialog progressDialog;
    public LinearLayout purposeLayout;
    public PermissionChecker permissionHelper;
    /**
     * Filled from the picked contact in onActivityResult case 106; hasPhoneNumber is the raw
     * column text and hasPhoneNumberFlag its parsed value.
     */
    public String contactId, hasPhoneNumber, notes, contactName;
    public Integer hasPhoneNumberFlag;
    /**
     * Distinct numbers of the picked contact, with spaces removed and then trimmed.
     */
    public ArrayList<String> phoneNumbers;
    public ImageView visitorImageView, backButton, contactPickIcon, favouriteIcon, extraImageView;
    public LinearLayout passPermitLayout, favouriteLayout, moveInOutLayout, additionLayout;
    /**
     * Read from the form at submit time. mimoType is "move_in", "move_out" or "" according to the
     * check boxes, and visitPurpose is set by the spinner.
     */
    public String visitorName, mobileNumber, vehicleNumber, mimoType, itemNumber, details, plusPerson, visitPurpose;
    /**
     * imageBase64 starts empty, so a visitor with no photo is posted with "" as its image.
     * lastImageBase64 holds the most recently encoded document.
     */
    public String imageBase64 = "", lastImageBase64, extraText;
    /**
     * One dot view per document image; imageCount is its length and guards onPageSelected when no
     * images exist.
     */
    public ImageView[] dotViews;
    public int imageCount;
    public LinearLayout dotsLayout, pagerIndicatorLayout;
    public ViewPager imagePager;
    /**
     * imageSelected decides whether tapping the photo opens the add dialog or the options dialog.
     * moveInOut is true while either move check box is checked. isFavourite is toggled by the
     * star.
     */
    public boolean imageSelected, moveInOut, isFavourite;
    public Switch passSwitch;
    /**
     * Base64 documents sent under "mimo". They are appended together with bitmaps, so index i of
     * both refers to the same picked image.
     */
    public JSONArray documents;
    public ArrayList<Object> bitmaps;
    public String currentImagePath, visitorImagePath;
    /**
     * Favourite visitor taken from the "isFavourite" argument; it is used for pre-filling and for
     * choosing the purpose once purposes load. It stays null when no favourite was passed.
     */
    public FavouriteVisitors favouriteVisitor;
    public String favouriteTag = "CreateFavouritee";

    // Static entry points used by the dialog, adapter and click listeners.
    public static void requestCameraCapture(CreateVisitorFragment2 fragment) {
        // On API 23 and later, the combined camera and storage request (code 104) goes through the
        // activity only when neither permission is held. Otherwise openCamera runs, and it checks
        // each permission itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!fragment.permissionHelper.hasCameraPermission() && !fragment.permissionHelper.hasWriteStoragePermission()) {
                ActivityCompat.requestPermissions(fragment.activity,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
            } else {
                fragment.openCamera();
            }
        } else {
            fragment.openCamera();
        }
    }

    /**
     * The storage request is made through the fragment, so its result arrives at this fragment's
     * onRequestPermissionsResult as code 103. That handler reopens the picker with the limit taken
     * from imageType.
     */
    public static void requestSingleImagePick(CreateVisitorFragment2 fragment) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(fragment.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 103);
            } else {
                fragment.openImagePicker(1);
            }
        } else {
            fragment.openImagePicker(1);
        }
    }

    /**
     * Same flow as requestSingleImagePick, but up to five images can be picked, for the
     * move-in/out documents.
     */
    public static void requestMultipleImagePick(CreateVisitorFragment2 fragment) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(fragment.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 103);
            } else {
                fragment.openImagePicker(5);
            }
        } else {
            fragment.openImagePicker(5);
        }
    }

    public static void showPhotoSourceDialog(CreateVisitorFragment2 fragment) {
        fragment.showAddPhotoDialog();
    }

    /**
     * Removes only a leading "+91": the regex escapes the plus sign, and replaceFirst drops the
     * first match. For example, "+911234567890" becomes "1234567890". Other numbers are returned
     * unchanged.
     */
    public static String stripCountryCode(CreateVisitorFragment2 fragment, String number) {
        if (number.startsWith("+91"))
            number = number.replaceFirst("\\+(91)", "");
        return number;
    }

    /**
     * Options for one document page. The page's position goes to ImageOptionsClickListener, which
     * handles the two entries.
     */
    public static void showImageOptions(CreateVisitorFragment2 fragment, final int position) {
        final CharSequence[] items = {"View Image", "Remove"};
        final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity);
        builder.P.mTitle = "Select Action!";
        final ImageOptionsClickListener listener = new ImageOptionsClickListener(fragment, items, position);
        builder.P.mItems = items;
        builder.P.mOnClickListener = listener;
        builder.show();
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The dialog has no title, fills the screen, dims what is behind it by 0.75, and ignores
        // taps outside. The width, height and dim values are set after
        // TextHelper.copyDialogAttributes, so they override whatever it put into params.
        final Dialog dialog = new Dialog(activity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        TextHelper.copyDialogAttributes(dialog, params);
        params.width = WindowManager.LayoutParams.FILL_PARENT;
        params.height = WindowManager.LayoutParams.FILL_PARENT;
        params.dimAmount = 0.75f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setAttributes(params);
        // With ADJUST_RESIZE the window shrinks when the keyboard opens, so the lower fields of
        // the form can still be scrolled into view.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Cancelled or failed results are ignored. Within each case, any exception is printed and
        // dropped, and the form is left as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // image captured from the camera
                case 100:
                    try {
                        // PhotoUtils gives the capture path for this request code; the file is
                        // compressed before decoding, and the resulting bitmap goes into the same
                        // handler that picked images use.
                        currentImagePath = PhotoUtils.getImagePath(requestCode);
                        handleSelectedImage(PhotoUtils.decodeBitmap(activity, FileUtils.compressImage(new File(currentImagePath))));
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 256:
                    try {
                        // The picker returns its selection under "ResultPickImage". Each item is
                        // handled in order, so for the visitor photo the last image replaces
                        // earlier ones, while documents are all appended.
                        final ArrayList<ImageItem> images = data.getParcelableArrayListExtra("ResultPickImage");
                        final StringBuilder sb = new StringBuilder();
                        for (final ImageItem file : images) {
                            final String path = file.path;
                            sb.append(path + "\n");
                            currentImagePath = path;
                            FileUtils.prepareImageFile(new File(path));
                            Bitmap selectedBitmap = null;
                            try {
                                // If compressing or decoding throws IOException, the bitmap stays
                                // null, and handleSelectedImage then adds no image.
                                File file1 = FileUtils.compressImage(new File(path));
                                selectedBitmap = PhotoUtils.decodeBitmap(activity, file1);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            handleSelectedImage(selectedBitmap);
                        }

                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 106:

                    try {
                        // The contact URI is queried first; the name replaces the visitor name
                        // field, and the number field is cleared before any number is found.
                        Uri contactData = data.getData();
                        String id = contactData + "";
                        Cursor cursor = activity.getContentResolver().query(contactData, null, null, null, null);
                        if (cursor.moveToFirst()) {
                            contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                            visitorNameEdit.setText(contactName);
                            mobileNumberEdit.setText("");
                            contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                            hasPhoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                            // Integer.valueOf throws on non-numeric text; the outer catch then
                            // leaves only the name filled in.
                            hasPhoneNumberFlag = Integer.valueOf(hasPhoneNumber);
                            if (hasPhoneNumberFlag == 1) {
                                // Phone rows are selected by CONTACT_ID, so every number stored
                                // for this contact is listed.
                                Cursor cursorPhone = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                                phoneNumbers = new ArrayList<String>();
                                while (cursorPhone.moveToNext()) {
                                    String phoneNumber = cursorPhone.getString(cursorPhone.getColumnIndex(
                                            ContactsContract.CommonDataKinds.Phone.NUMBER)).replace(" ", "");
                                    // Duplicates are compared after removing spaces and trimming,
                                    // so "+91 12345 67890" and "+911234567890" count as one
                                    // number.
                                    if (!phoneNumbers.contains(phoneNumber.trim())) {
                                        phoneNumbers.add(phoneNumber.trim());
                                    }
                                }
                                cursorPhone.close();
                                // One number is put in the field directly, with a leading "+91"
                                // cut off by substring. Several numbers open a chooser, and none
                                // leaves the field empty. A number shorter than three characters
                                // makes substring throw, which the outer catch absorbs.
                                if (phoneNumbers.size() == 1) {
                                    if (phoneNumbers.get(0).toString().substring(0, 3).equals("+91")) {
                                        String str = phoneNumbers.get(0).toString().substring(3);
                                        mobileNumberEdit.setText(str);
                                    } else {
                                        mobileNumberEdit.setText(phoneNumbers.get(0).toString());
                                    }
                                } else if (phoneNumbers.size() > 1) {
                                    showContactNumberPicker(phoneNumbers);
                                } else {
                                    mobileNumberEdit.setText("");
                                }
                            }
                        }
                        cursor.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The host context must be a AppCompatActivity; any other type throws ClassCastException here.
        activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void afterTextChanged(final Editable s) {
        try {
            final String expectedDate = expectedDateText.getText().toString();
            final String expectedTime = expectedTimeText.getText().toString();
            if (!expectedTime.equalsIgnoreCase("Expected Time")) {
                final Date currentDate = Calendar.getInstance().getTime();
                System.out.println("Current time => " + currentDate);
                final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
                final String currentDateStr = dateFormat.format(currentDate);
                // Despite its name, formattedDate holds the current time in 24-hour form, for
                // example "14:30".
                final String formattedDate = timeFormat.format(currentDate);
                // The past-time warning applies only when the date label equals today.
                if (expectedDate.equalsIgnoreCase(currentDateStr)) {
                    // The label is stored as "hh:mm aa" and re-formatted to "HH:mm" before
                    // comparing, so "02:15 PM" becomes "14:15". When AppUtils.isTimeBefore(now,
                    // expected) is false, the hint is reset and a toast is shown. Parse failures
                    // reach the empty catch silently.
                    if (AppUtils.isTimeBefore(formattedDate, timeFormat.format(new SimpleDateFormat("hh:mm aa").parse(expectedTime)))) {
                    } else {
                        expectedTimeText.setHint("Expected Time");
                        Toast.makeText(activity, "Expected time passed", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add__new__visitor, container);
        // The permission helper is created here, before onViewCreated, so the static request
        // helpers can use it once the view exists.
        permissionHelper = new PermissionChecker(getActivity());
        return view;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    public void onNothingSelected(final AdapterView<?> arg0) {
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        try {
            if (activity != null) {
                progressDialog.dismiss();
                AppHelper.showRequestError(activity, error);
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    /**
     * Runs after a successful create when the star is on. It re-reads the form and repeats the
     * first three create checks, then POSTs (Volley method 1) a "favourite_visitor" object under
     * favouriteTag.
     */
    public final void submitFavouriteVisitor() {
        visitorName = visitorNameEdit.getText().toString();
        mobileNumber = mobileNumberEdit.getText().toString();
        // The vehicle number joins the four one-character boxes in order; the fourth box is
        // upper-cased inline.
        final StringBuilder vehicleBuilder = new StringBuilder();
        TextHelper.appendUpperCase(editVehicleOne, vehicleBuilder);
        TextHelper.appendUpperCase(editVehicleTwo, vehicleBuilder);
        TextHelper.appendUpperCase(editVehicleThree, vehicleBuilder);
        vehicleBuilder.append(editVehicleFour.getText().toString().toUpperCase());
        vehicleNumber = vehicleBuilder.toString();
        itemNumber = editNumberOfItem.getText().toString();
        plusPerson = editAdditionalMember.getText().toString();
        details = editDetails.getText().toString();

        // Only the length is checked: exactly 10 characters. A number that still has its "+91"
        // prefix (13 characters) is rejected.
        if (TextUtils.isEmpty(mobileNumber) || mobileNumber.length() != 10) {
            AppUtils.showToast(activity, "Please enter valid mobile number");
        } else if (TextUtils.isEmpty(visitorName)) {
            AppUtils.showToast(activity, "Please enter visitor name");
        } else if (purposeSpinner.getSelectedItem().equals("Select Purpose")) {
            AppUtils.showToast(activity, "Please select visit purpose");
        } else if (AppHelper.isNetworkAvailable(activity)) {
            // The progress dialog stays up until onResponse, onErrorResponse or onPause dismisses
            // it.
            progressDialog.show();
            final JSONObject jsonObject = new JSONObject();
            final JSONObject favouriteVisitor = new JSONObject();
            try {
                favouriteVisitor.put("guest_name", visitorName);
                favouriteVisitor.put("guest_number", mobileNumber);
                favouriteVisitor.put("guest_vehicle_number", vehicleNumber);
                favouriteVisitor.put("visit_purpose", visitPurpose);
                favouriteVisitor.put("guest_type", "Guest");
                favouriteVisitor.put("image", imageBase64);
                jsonObject.put("favourite_visitor", favouriteVisitor);
                final StringBuilder builder = new StringBuilder();
                builder.append("https://www.visitorgate.example/favourite_visitors.json?token=");
                builder.append(sessionManager.getToken());
                final String apiUrl = builder.toString();
                apiClient.sendJsonRequest(favouriteTag, 1, apiUrl, jsonObject, this, this);
            } catch (final Exception e) {
                e.printStackTrace();
            }
        } else {
            AppUtils.showToast(activity, activity.getResources().getString(R.string.internet_connection_error));
        }
    }

    public final void openImagePicker(int pickLimit) {
        // The picker opens only when read storage permission is held. Otherwise permissionHelper
        // asks for it, and the user must tap again after granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!permissionHelper.hasReadStoragePermission()) {
                permissionHelper.requestReadStoragePermission();
            } else {
                Intent intent1 = new Intent(activity, ImagePickActivity.class);
                // MaxNumber limits the selection to pickLimit images. The result comes back as
                // request 256 under the "ResultPickImage" extra.
                intent1.putExtra("IsNeedCamera", true);
                intent1.putExtra("MaxNumber", pickLimit);
                intent1.putExtra("isNeedFolderList", true);
                startActivityForResult(intent1, 256);
            }
        } else {
            Intent intent1 = new Intent(activity, ImagePickActivity.class);
            intent1.putExtra("IsNeedCamera", true);
            intent1.putExtra("MaxNumber", pickLimit);
            intent1.putExtra("isNeedFolderList", true);
            startActivityForResult(intent1, 256);
        }
    }

    public void openContactPicker() {
        // ACTION_PICK on the contacts URI returns the chosen contact's URI, which onActivityResult
        // reads as request 106.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 106);
    }

    @SuppressWarnings({"AccessStaticViaInstance", "deprecation"})
    @SuppressLint("LongLogTag")
    public final void openCamera() {
        // Each call asks for at most one missing permission, camera first and then write storage.
        // The capture itself starts only on a call where both are already held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!permissionHelper.hasCameraPermission()) {
                permissionHelper.requestCameraPermission();
            } else if (!permissionHelper.hasWriteStoragePermission()) {
                permissionHelper.requestWriteStoragePermission();
            } else {
                // Captures under request code 100, the case in onActivityResult that compresses
                // and decodes the saved photo.
                PhotoUtils.captureFromCamera(activity, "Pic Image From Camera", 100, false, false);
            }
        } else {
            PhotoUtils.captureFromCamera(activity, "Pic Image From Camera", 100, false, false);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode,
                   final String permissions[], final int[] grantResults) {
        // Only the first grant result is checked. A refusal of code 103 is silent, while a refusal
        // of code 105 shows a toast.
        switch (requestCode) {
            // 105 is the contacts request; a grant opens the contact picker at once.
            case 105:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openContactPicker();
                } else {
                    AppUtils.showToast(activity, "No permission for contacts");
                }
                break;

            case 103:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Picks up the action that was waiting for storage access: one image for the
                    // visitor photo, up to five for documents.
                    openImagePicker(imageType.equals("vImage") ? 1 : 5);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        mCalled = true;
        // Records a "Create Visitor" tracking event each time the form returns to the foreground.
        AppUtils.trackEvent(getActivity(), "Create Visitor");
    }

    @SuppressWarnings("static-access")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The lists, the document array and the progress dialog are created before the purposes
        // request. onResponse and handleSelectedImage use them.
        sessionManager = new AppPrefs(activity);
        apiClient = NetworkManager.getInstance(activity);
        purposeLabels = new ArrayList<>();
        bitmaps = new ArrayList<>();
        purposeNames = new ArrayList<>();
        purposeIds = new ArrayList<>();
        progressDialog = AppUtils.createCustomDialog(activity);
        documents = new JSONArray();

        editVehicleOne = view.findViewById(R.id.mEditVehicalONE);
        editVehicleTwo = view.findViewById(R.id.mEditVehicalTWO);
        editVehicleThree = view.findViewById(R.id.mEditVehicalTHREE);
        editVehicleFour = view.findViewById(R.id.mEditVehicalFOUR);
        favouriteLayout = view.findViewById(R.id.mFavouriteLYT);
        favouriteIcon = view.findViewById(R.id.mAddFavouriteVisitor);
        mondayCheck = view.findViewById(R.id.monCHK);
        tuesdayCheck = view.findViewById(R.id.tuesCHK);
        wednesdayCheck = view.findViewById(R.id.wedCHK);
        thursdayCheck = view.findViewById(R.id.thusCHK);
        fridayCheck = view.findViewById(R.id.friCHK);
        saturdayCheck = view.findViewById(R.id.satCHK);
        sundayCheck = view.findViewById(R.id.sunCHK);
        passPermitLayout = view.findViewById(R.id.mPassPermitLYT);
        final LinearLayout daysPermittedLayout = view.findViewById(R.id.mDaysPermittedLYT);
        validFromText = (TextView) view.findViewById(R.id.txtValidFrom);
        validTillText = (TextView) view.findViewById(R.id.txtValidTill);
        passSwitch = (Switch) view.findViewById(R.id.mSwitchUserFreuency);
        toolbarTitle = (TextView) view.findViewById(R.id.toolbarTitleTXT);
        backButton = (ImageView) view.findViewById(R.id.mBack);
        final NestedScrollView scrollView = (NestedScrollView) view.findViewById(R.id.scrollview);
        additionLayout = (LinearLayout) view.findViewById(R.id.mAdditionLayout);
        imagePager = (ViewPager) view.findViewById(R.id.mImageViewCategoryItem);
        dotsLayout = (LinearLayout) view.findViewById(R.id.viewPagerCountDots);
        pagerIndicatorLayout = (LinearLayout) view.findViewById(R.id.pagerIndicatoRelative);
        visitorNameEdit = (EditText) view.findViewById(R.id.mEditVisitorName);
        mobileNumberEdit = (EditText) view.findViewById(R.id.mEditTextMobileNumber);
        notesEdit = (EditText) view.findViewById(R.id.mEditNotes);
        editAdditionalMember = (EditText) view.findViewById(R.id.mEditAdditionalMember);
        editDetails = (EditText) view.findViewById(R.id.mEditNumberofItemList);
        editNumberOfItem = (EditText) view.findViewById(R.id.mEditNumberofItem);
        purposeSpinner = (Spinner) view.findViewById(R.id.mSpinnerCategory);
        visitorImageView = (ImageView) view.findViewById(R.id.mImageView);
        createButton = (TextView) view.findViewById(R.id.mCreateVisitor);
        expectedDateText = (TextView) view.findViewById(R.id.mTextExpectedDate);
        purposeLayout = (LinearLayout) view.findViewById(R.id.mPurposeLYT);
        expectedTimeText = (TextView) view.findViewById(R.id.mTextExpectedTime);
        expectedTimeText.addTextChangedListener(this);
        final TextView additionalMemberText = (TextView) view.findViewById(R.id.mTextAdditionalMember);
        uploadImageText = (TextView) view.findViewById(R.id.uploadImage);
        moveInOutLayout = (LinearLayout) view.findViewById(R.id.moveInOutLayout);
        checkBoxInOut = (CheckBox) view.findViewById(R.id.checkBoxInOut);
        checkBoxOut = (CheckBox) view.findViewById(R.id.checkBoxOut);
        checkBoxSupervisorApproval = (CheckBox) view.findViewById(R.id.mCheckSupervisorApproval);

        contactPickIcon = (ImageView) view.findViewById(R.id.mImagepickContact);
        contactPickIcon.setOnClickListener(this);

        validTillText.setOnClickListener(this);
        validFromText.setOnClickListener(this);
        checkBoxInOut.setOnCheckedChangeListener(this);
        checkBoxOut.setOnCheckedChangeListener(this);
        checkBoxSupervisorApproval.setOnCheckedChangeListener(this);
        purposeSpinner.setOnItemSelectedListener(this);
        visitorImageView.setOnClickListener(this);
        expectedDateText.setOnClickListener(this);
        expectedTimeText.setOnClickListener(this);
        // The document pager stays hidden until handleSelectedImage adds the first document.
        pagerIndicatorLayout.setVisibility(View.GONE);
        imagePager.addOnPageChangeListener(this);
        uploadImageText.setOnClickListener(this);
        createButton.setOnClickListener(this);
        favouriteLayout.setOnClickListener(this);
        backButton.setOnClickListener(new BackClickListener(this));

        passSwitch.setOnCheckedChangeListener(new PassSwitchChangeListener(this));
        final ArrayAdapter adapter = new ArrayAdapter(activity,
                android.R.layout.simple_spinner_item, purposeNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        toolbarTitle.setText("Create Visitor");
        purposeLayout.setVisibility(View.VISIBLE);
        additionLayout.setVisibility(View.VISIBLE);
        // Purposes are fetched with a GET (method 0) under purposesTag; onResponse fills the
        // spinner from "soc_visit_purposes". Offline, only a toast is shown and the spinner stays
        // empty.
        if (AppHelper.isNetworkAvailable(activity)) {
            progressDialog.show();
            final StringBuilder builder = new StringBuilder();
            builder.append("https://www.visitorgate.example/purposes.json?society_id=");
            TextHelper.appendSocietyId(sessionManager, builder, "&token=");
            final String apiUrl = TextHelper.appendTokenAndBuild(sessionManager, builder);
            NetworkManager.getInstance(activity).sendJsonRequest(purposesTag, 0, apiUrl, null, this, this);
        } else {
            AppUtils.showToast(activity, activity.getResources().getString(R.string.internet_connection_error));
        }

        // The fragment must be created with an arguments Bundle, because getArguments() is
        // dereferenced here without a null check.
        if (getArguments().containsKey("isFavourite")) {
            favouriteVisitor = (FavouriteVisitors) getArguments().getParcelable("isFavourite");
            if (favouriteVisitor != null) {
                // A favourite opens with the star filled and its click listener removed, so
                // isFavourite stays false and no second favourite save follows the create.
                favouriteLayout.setVisibility(View.VISIBLE);
                favouriteIcon.setImageResource(R.drawable.ic_star_filled);
                favouriteLayout.setOnClickListener(null);
                if (favouriteVisitor.getGuestName() != null) {
                    visitorNameEdit.setText(favouriteVisitor.getGuestName());
                }
                if (favouriteVisitor.getGuestNumber() != null) {
                    mobileNumberEdit.setText(favouriteVisitor.getGuestNumber());
                }
                if (favouriteVisitor.getVisitorImageUrl() != null && !favouriteVisitor.getVisitorImageUrl().equals("")) {
                    // Loads the saved visitor photo as a bitmap.
                    RequestManagerRetriever retriever = Glide.getRetriever(requireContext());
                    c.b0.u.I(requireContext(), "You cannot start a load on a fragment before it is attached or after it is destroyed");
                    RequestManager requestManager;
                    // On a background thread, Glide is bound to the application context. Otherwise
                    // it is bound to this fragment through the child fragment manager, so the load
                    // follows the fragment's lifecycle.
                    if (Util.isOnBackgroundThread()) {
                        requestManager = retriever.get(requireContext().getApplicationContext());
                    } else {
                        FragmentManager fragmentManager = getChildFragmentManager();
                        requestManager = retriever.supportFragmentGet(requireContext(), fragmentManager, this, isVisible());
                    }
                    RequestBuilder<Bitmap> bitmapRequest = requestManager.asBitmap();
                    bitmapRequest.load(favouriteVisitor.getVisitorImageUrl());
                    // When the bitmap arrives, it is encoded to base64 and marked selected, just
                    // like a picked photo, so the create request sends it.
                    bitmapRequest.into(new CustomTarget() {
                        @Override
                        public void onResourceReady(Object resource, Transition transition) {
                            Bitmap bitmap = (Bitmap) resource;
                            imageBase64 = AppUtils.bitmapToBase64(bitmap);
                            visitorImageView.setImageBitmap(bitmap);
                            imageSelected = true;
                        }
                    });
                }
                if (favouriteVisitor.getGuestVehicleNumber() != null && !favouriteVisitor.getGuestVehicleNumber().equals("")) {
                    try {
                        // A number of up to four characters fills one box per character, so "1234"
                        // gives "1", "2", "3" and "4". A shorter one such as "12" fills two boxes,
                        // and then substring throws into the catch. A 10-character number fills
                        // the boxes from its last four characters, so "AB12CD3456" gives "3", "4",
                        // "5" and "6". Other lengths leave the boxes empty.
                        if (favouriteVisitor.getGuestVehicleNumber().length() <= 4) {
                            editVehicleOne.setText(favouriteVisitor.getGuestVehicleNumber().substring(0, 1));
                            editVehicleTwo.setText(favouriteVisitor.getGuestVehicleNumber().substring(1, 2));
                            editVehicleThree.setText(favouriteVisitor.getGuestVehicleNumber().substring(2, 3));
                            editVehicleFour.setText(favouriteVisitor.getGuestVehicleNumber().substring(3, 4));
                        } else if (favouriteVisitor.getGuestVehicleNumber().length() == 10) {
                            editVehicleOne.setText(favouriteVisitor.getGuestVehicleNumber().substring(6, 7));
                            editVehicleTwo.setText(favouriteVisitor.getGuestVehicleNumber().substring(7, 8));
                            editVehicleThree.setText(favouriteVisitor.getGuestVehicleNumber().substring(8, 9));
                            editVehicleFour.setText(favouriteVisitor.getGuestVehicleNumber().substring(9, 10));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        final Calendar c = Calendar.getInstance();
        // Today is formatted and parsed back to drop the time of day, then rebuilt as dd/MM/yyyy.
        // That is the same form afterTextChanged compares against when it checks whether the
        // expected date is today.
        final SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        final String formattedDate = df.format(c.getTime());
        Date date = null;
        try {
            date = df.parse(formattedDate);
            final String dateText = (String) DateFormat.format("dd", date) + '/' + (String) DateFormat.format("MM", date) + '/' + (String) DateFormat.format("yyyy", date);
            expectedDateText.setText(dateText);
            final SimpleDateFormat stf = new SimpleDateFormat("HH:mm");
            final String timeStr = stf.format(new Date());
            Date dtemp = null;
            try {
                dtemp = stf.parse(timeStr);
            } catch (final ParseException e) {
                e.printStackTrace();
            }
            // The current time is re-shown in 12-hour form, so "14:05" becomes "02:05 PM",
            // matching the "hh:mm aa" pattern that afterTextChanged parses.
            final SimpleDateFormat stf1 = new SimpleDateFormat("hh:mm aa");
            final String finalTime = stf1.format(dtemp);
            expectedTimeText.setText(finalTime);
        } catch (final ParseException e) {
            e.printStackTrace();
        }
        // The four boxes act as one vehicle field. Typing one character moves focus to the next
        // box and shows it, and emptying a box hides it and moves focus back.
        editVehicleOne.addTextChangedListener(new FirstFieldFocusWatcher2(this));
        editVehicleTwo.addTextChangedListener(new SecondFieldFocusWatcher2(this));
        editVehicleThree.addTextChangedListener(new ThirdFieldFocusWatcher2(this));
        editVehicleFour.addTextChangedListener(new FourthFieldFocusWatcher2(this));
        editVehicleOne.setOnKeyListener(new FirstFieldClearKeyListener2(this));
        editVehicleTwo.setOnKeyListener(new SecondFieldClearKeyListener2(this));
        editVehicleThree.setOnKeyListener(new ThirdFieldClearKeyListener2(this));
        editVehicleFour.setOnKeyListener(new FourthFieldClearKeyListener2(this));
    }


    @SuppressLint("InflateParams")
    public void showContactNumberPicker(final ArrayList<String> numbers) {
        final View contentView = LayoutInflater.from(activity).inflate(R.layout.select_contact_popup, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final AlertDialog dialog = builder.create();
        dialog.setView(contentView);
        dialog.setCancelable(false);
        final ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                numbers);
        final ListView list = (ListView) contentView.findViewById(R.id.contctLIST);
        list.setAdapter(adapter2);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                if (numbers.get(position).toString().startsWith("+91")) {
                    String str = stripCountryCode(CreateVisitorFragment2.this, numbers.get(position).toString());
                    mobileNumberEdit.setText(str);
                } else {
                    mobileNumberEdit.setText(numbers.get(position).toString());
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public final void showAddPhotoDialog() {
        // Both lists hold the single entry "Gallery". Choosing it goes to requestSingleImagePick
        // for the visitor photo and to requestMultipleImagePick for documents.
        final CharSequence[] items = new CharSequence[]{"Gallery"};
        final CharSequence[] lImages = new CharSequence[]{"Gallery"};
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.P.mTitle = "Add Photo!";
        if (imageType.equals("vImage")) {
            builder.P.mItems = items;
            builder.P.mOnClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (lImages[item].equals("Camera")) {
                        requestCameraCapture(CreateVisitorFragment2.this);
                    } else if (lImages[item].equals("Gallery")) {
                        requestSingleImagePick(CreateVisitorFragment2.this);
                    }
                }
            };
        } else {
            builder.P.mItems = lImages;
            builder.P.mOnClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (lImages[item].equals("Camera")) {
                        requestCameraCapture(CreateVisitorFragment2.this);
                    } else if (lImages[item].equals("Gallery")) {
                        requestMultipleImagePick(CreateVisitorFragment2.this);
                    }
                }
            };
        }

        builder.show();
    }

    public final void handleSelectedImage(Bitmap selectedBitmap) {
        // For the visitor photo, a null bitmap changes nothing. Otherwise the photo, its base64
        // and its path replace any earlier ones.
        if (imageType.equals("vImage")) {
            if (selectedBitmap != null) {
                imageBase64 = AppUtils.bitmapToBase64(selectedBitmap);
                visitorImageView.setImageBitmap(selectedBitmap);
                imageSelected = true;
                visitorImagePath = currentImagePath;
            }
        } else {
            // The pager is made visible even when the bitmap is null.
            pagerIndicatorLayout.setVisibility(View.VISIBLE);

            if (selectedBitmap != null) {
                lastImageBase64 = AppUtils.bitmapToBase64(selectedBitmap);
                // documents and bitmaps grow together, one entry each. The adapter is rebuilt over
                // the shared list, and the dots are cleared before being recreated, because
                // createPageIndicators only adds views.
                documents.put(lastImageBase64);
                bitmaps.add(selectedBitmap);
                final PagerAdapter pagerAdapter = new ImagePagerAdapter(activity, bitmaps, true);
                imagePager.setAdapter(pagerAdapter);
                pagerAdapter.notifyDataSetChanged();
                dotsLayout.removeAllViews();
                createPageIndicators(bitmaps.size());
            }
        }
    }

    /**
     * Adds count dots of 15 px width with 1 px side margins and highlights the first one, since a
     * new adapter starts at page 0. count must be at least 1 or dotViews[0] throws;
     * handleSelectedImage always passes the size after adding.
     */
    public final void createPageIndicators(int count) {
        imageCount = count;
        dotViews = new ImageView[count];
        for (int i = 0; i < imageCount; i++) {
            dotViews[i] = new ImageView(activity);
            dotViews[i].setImageDrawable(getResources().getDrawable(R.drawable.circle_128));
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(15, LinearLayout.LayoutParams.WRAP_CONTENT);
            param.setMargins(1, 0, 1, 0);
            dotsLayout.addView(dotViews[i], param);
        }

        dotViews[0].setImageDrawable(getResources().getDrawable(R.drawable.bullet));
    }

    @Override
    public void onResponse(final Object response) {
        // The progress dialog is dismissed for every reply. An empty JSON object then matches no
        // branch and changes nothing else.
        final JSONObject jsonObject = (JSONObject) response;
        jsonObject.toString();
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (jsonObject.length() > 0) {
                // The branch is chosen by comparing jsonRequest.p on the shared NetworkManager
                // instance with the three tags. A reply is therefore read under the tag of the
                // most recently sent request.
                if (NetworkManager.getInstance(activity).jsonRequest.p.equals(createTag)) {
                    AppUtils.showToast(activity, "Visitor Created successfully.");
                    // With the star on, the favourite save runs next, and its own reply later
                    // opens the visitor tabs. Otherwise the tabs open now at item 0, with
                    // CLEAR_TOP, and the host activity finishes.
                    if (isFavourite) {
                        submitFavouriteVisitor();
                    } else {
                        final Intent dash = new Intent(activity, VisitorsTabActivity.class);
                        dash.putExtra("item_position", 0);
                        dash.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(dash);
                        activity.finish();
                    }
                } else if (NetworkManager.getInstance(activity).jsonRequest.p.equals(purposesTag)) {
                    // A non-empty purpose list enables the create button. An empty one disables it
                    // and shows a toast.
                    if (jsonObject.getJSONArray("soc_visit_purposes").length() > 0) {
                        createButton.setEnabled(true);

                        final JSONArray purposeArray = jsonObject.getJSONArray("soc_visit_purposes");
                        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
                                android.R.layout.simple_spinner_item, purposeLabels);

                        // The adapter wraps purposeLabels itself, so the list is emptied and
                        // refilled before setAdapter. A server list of "Delivery" and "Guest"
                        // becomes "Select Purpose", "Delivery", "Guest".
                        if (!purposeLabels.isEmpty()) {
                            purposeLabels.clear();
                        }
                        try {
                            final int count = purposeArray.length();
                            for (int i = 0; i < purposeArray.length(); i++) {
                                purposeLabels.add(purposeArray.getString(i));
                            }
                            purposeLabels.add(0, "Select Purpose");
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            purposeSpinner.setAdapter(adapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }

                        try {
                            // When no favourite was passed, favouriteVisitor is null, so this
                            // throws into the catch and the spinner stays on the placeholder.
                            if (favouriteVisitor.getVisitPurpose() != null) {
                                for (int i = 0; i < purposeLabels.size(); i++) {
                                    if (purposeLabels.get(i).equals(favouriteVisitor.getVisitPurpose())) {
                                        selectedPurposeIndex = i;
                                        break;
                                    }
                                }
                                // Index 0 is the placeholder, so only a real match moves the
                                // spinner.
                                if (selectedPurposeIndex > 0) {
                                    purposeSpinner.setSelection(selectedPurposeIndex);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        createButton.setEnabled(false);
                        AppUtils.showToast(activity, "Visit purposes are not available");
                    }
                } else if (apiClient.jsonRequest.p.equals(favouriteTag)) {
                    // The reply must contain both "message" and "favourite_visitor" before the
                    // tabs open. Any other reply leaves the form open without a message.
                    if (jsonObject.has("message") && jsonObject.has("favourite_visitor")) {
                        final Intent dash = new Intent(activity, VisitorsTabActivity.class);
                        dash.putExtra("item_position", 0);
                        dash.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(dash);
                        activity.finish();
                    }
                }
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        mCalled = true;
        // The progress dialog is closed when the fragment pauses. A reply that arrives later still
        // runs onResponse.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        if (buttonView == checkBoxInOut) {
            if (isChecked) {
                checkBoxOut.setChecked(false);
                moveInOutLayout.setVisibility(View.VISIBLE);
                mimoType = "move_in";
                moveInOut = true;
            } else {
                moveInOutLayout.setVisibility(View.GONE);
                mimoType = "";
                moveInOut = false;
            }
        } else if (buttonView == checkBoxSupervisorApproval) {
            // The supervisor approval box is listened to here, but this method does nothing with
            // its state.
            if (isChecked) {

            } else {

            }
        } else if (buttonView == checkBoxOut) {
            if (isChecked) {
                checkBoxInOut.setChecked(false);
                moveInOutLayout.setVisibility(View.VISIBLE);
                mimoType = "move_out";
                moveInOut = true;
            } else {
                moveInOutLayout.setVisibility(View.GONE);
                mimoType = "";
                moveInOut = false;
            }
        }

    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.mImageView:
                // imageType is set before any dialog opens, so the images picked next go to the
                // visitor photo.
                imageType = "vImage";
                if (!imageSelected) {
                    showAddPhotoDialog();
                } else {
                    final CharSequence[] items = {"View Image", "Change Image", "Remove Image"};
                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    // With a photo already set, the three options are handled by
                    // VisitorImageOptionsClickListener.
                    final VisitorImageOptionsClickListener listener = new VisitorImageOptionsClickListener(this, items);
                    builder.P.mItems = items;
                    builder.P.mOnClickListener = listener;
                    builder.show();
                }
                break;

            case R.id.uploadImage:
                // "lImage" routes the images picked next into the document pager, up to five at a
                // time.
                imageType = "lImage";
                showAddPhotoDialog();
                break;

            case R.id.mCreateVisitor:
                visitorName = visitorNameEdit.getText().toString();
                mobileNumber = mobileNumberEdit.getText().toString();
                notes = notesEdit.getText().toString();
                final StringBuilder vehicleBuilder = new StringBuilder();
                TextHelper.appendUpperCase(editVehicleOne, vehicleBuilder);
                TextHelper.appendUpperCase(editVehicleTwo, vehicleBuilder);
                TextHelper.appendUpperCase(editVehicleThree, vehicleBuilder);
                vehicleBuilder.append(editVehicleFour.getText().toString().toUpperCase());
                vehicleNumber = vehicleBuilder.toString();
                itemNumber = editNumberOfItem.getText().toString();
                plusPerson = editAdditionalMember.getText().toString();
                details = editDetails.getText().toString();
                final String expectedDateStr = expectedDateText.getText().toString();
                final String expectedTimeStr = expectedTimeText.getText().toString();
                final String fromDateStr = validFromText.getText().toString();
                final String tillDateStr = validTillText.getText().toString();
                // Checks run in this order, and only the first failure is shown as a toast. The
                // dates are required only while the pass switch is on, and the item count only
                // while a move box is checked.
                if (TextUtils.isEmpty(mobileNumber) || mobileNumber.length() != 10) {
                    AppUtils.showToast(activity, "Please enter valid mobile number");
                } else if (TextUtils.isEmpty(visitorName)) {
                    AppUtils.showToast(activity, "Please enter visitor name");
                } else if (TextUtils.isEmpty(expectedDateStr)) {
                    AppUtils.showToast(activity, "Please select expected date");
                } else if (TextUtils.isEmpty(expectedTimeStr)) {
                    AppUtils.showToast(activity, "Please select expected time");
                } else if (purposeSpinner.getSelectedItem().equals("Select Purpose")) {
                    AppUtils.showToast(activity, "Please select visit purpose");
                } else if (passSwitch.isChecked() && TextUtils.isEmpty(fromDateStr)) {
                    AppUtils.showToast(activity, "Please select valid from date");
                } else if (passSwitch.isChecked() && TextUtils.isEmpty(tillDateStr)) {
                    AppUtils.showToast(activity, "Please select valid till date");
                } else if (moveInOut && TextUtils.isEmpty(itemNumber)) {
                    AppUtils.showToast(activity, "Please Enter Number Of Items");
                } else if (AppHelper.isNetworkAvailable(activity)) {
                    progressDialog.show();
                    // Pass days are numbered 1 for Monday through 7 for Sunday; checking Monday,
                    // Wednesday and Sunday gives [1,3,7]. They are collected only while the pass
                    // switch is on, and an empty array is left out of the payload.
                    final JSONArray selectedDaysArray = new JSONArray();
                    if (passSwitch.isChecked()) {
                        if (mondayCheck.isChecked()) {
                            selectedDaysArray.put(1);
                        }
                        if (tuesdayCheck.isChecked()) {
                            selectedDaysArray.put(2);
                        }
                        if (wednesdayCheck.isChecked()) {
                            selectedDaysArray.put(3);
                        }
                        if (thursdayCheck.isChecked()) {
                            selectedDaysArray.put(4);
                        }
                        if (fridayCheck.isChecked()) {
                            selectedDaysArray.put(5);
                        }
                        if (saturdayCheck.isChecked()) {
                            selectedDaysArray.put(6);
                        }
                        if (sundayCheck.isChecked()) {
                            selectedDaysArray.put(7);
                        }
                    }
                    final JSONObject jsonObject = new JSONObject();
                    final JSONObject gatekeeperJson = new JSONObject();
                    final JSONObject mimoJson = new JSONObject();
                    try {
                        // Both payloads carry the same visitor fields. The move-in/out form also
                        // nests a "mimo" object holding the type, item count, details and the
                        // base64 documents.
                        if (!moveInOut) {
                            gatekeeperJson.put("user_society_id", sessionManager.getUserSocietyId());
                            // expected_at joins the date label and the 12-hour time label with
                            // "T", so the time keeps its AM/PM suffix.
                            gatekeeperJson.put("expected_at", expectedDateStr + "T" + expectedTimeStr);
                            gatekeeperJson.put("guest_name", visitorName);
                            gatekeeperJson.put("guest_number", mobileNumber);
                            gatekeeperJson.put("guest_vehicle_number", vehicleNumber);
                            gatekeeperJson.put("id_society", sessionManager.getSocietyId());
                            gatekeeperJson.put("approve", "1");
                            gatekeeperJson.put("visit_to", "");
                            gatekeeperJson.put("guest_type", "Guest");
                            gatekeeperJson.put("visit_purpose", visitPurpose);
                            gatekeeperJson.put("image", imageBase64);
                            gatekeeperJson.put("plus_person", plusPerson);
                            gatekeeperJson.put("notes", notes);
                            // null value if pass or permit switch is off
                            if (passSwitch.isChecked()) {
                                if (selectedDaysArray.length() > 0) {
                                    gatekeeperJson.put("pass_days", selectedDaysArray);
                                }
                                gatekeeperJson.put("pass_start_date", fromDateStr);
                                gatekeeperJson.put("pass_end_date", tillDateStr);
                                gatekeeperJson.put("pass_holder", "true");
                            }
                            jsonObject.put("gatekeeper", gatekeeperJson);
                            jsonObject.toString();
                        } else {
                            gatekeeperJson.put("user_society_id", sessionManager.getUserSocietyId());
                            gatekeeperJson.put("expected_at", expectedDateStr + "T" + expectedTimeStr);
                            gatekeeperJson.put("id_society", sessionManager.getSocietyId());
                            gatekeeperJson.put("guest_name", visitorName);
                            gatekeeperJson.put("guest_number", mobileNumber);
                            gatekeeperJson.put("guest_vehicle_number", vehicleNumber);
                            gatekeeperJson.put("visit_to", "");
                            gatekeeperJson.put("approve", "1");
                            gatekeeperJson.put("guest_type", "Guest");
                            gatekeeperJson.put("visit_purpose", visitPurpose);
                            gatekeeperJson.put("plus_person", plusPerson);
                            gatekeeperJson.put("notes", notes);
                            gatekeeperJson.put("image", imageBase64);

                            // null value if pass or permit switch is off
                            if (passSwitch.isChecked()) {
                                if (selectedDaysArray.length() > 0) {
                                    gatekeeperJson.put("pass_days", selectedDaysArray);
                                }
                                gatekeeperJson.put("pass_start_date", fromDateStr);
                                gatekeeperJson.put("pass_end_date", tillDateStr);
                                gatekeeperJson.put("pass_holder", "true");
                            }
                            mimoJson.put("mimo_type", mimoType);
                            mimoJson.put("item_number", itemNumber);
                            mimoJson.put("details", details);
                            mimoJson.put("documents", documents);
                            gatekeeperJson.put("mimo", mimoJson);
                            jsonObject.put("gatekeeper", gatekeeperJson);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        final StringBuilder builder = new StringBuilder();
                        builder.append("https://www.visitorgate.example/gatekeepers.json?token=");
                        builder.append(sessionManager.getToken());
                        final String apiUrl = builder.toString();
                        // POST (method 1) under createTag, so onResponse takes the create branch
                        // when the reply arrives.
                        apiClient.sendJsonRequest(createTag, 1, apiUrl, jsonObject, this, this);
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.showToast(activity, activity.getResources().getString(R.string.internet_connection_error));
                }
                break;

            case R.id.mTextExpectedDate:
                // The watcher is removed before it is added again, so re-opening the date picker
                // never registers afterTextChanged twice.
                expectedTimeText.setHint("Expected Time");
                expectedTimeText.removeTextChangedListener(this);
                expectedTimeText.addTextChangedListener(this);
                final ExpiryDatePickerFragment expectedCalender = new ExpiryDatePickerFragment();
                // The picker is given expectedDateText as dateView, the label that
                // afterTextChanged compares with today's date.
                expectedCalender.dateView = expectedDateText;
                expectedCalender.show(activity.getSupportFragmentManager(), "DatePicker");
                break;

            case R.id.mTextExpectedTime:
                // A time can be chosen only after the date label no longer shows its "Expected"
                // placeholder.
                if (expectedDateText.getText().toString().contains("Expected")) {
                    Toast.makeText(activity, "Select date first", Toast.LENGTH_SHORT).show();
                } else {
                    final TimePickerFragment mTimePicker = new TimePickerFragment();
                    mTimePicker.timeView = expectedTimeText;
                    mTimePicker.show(activity.getSupportFragmentManager(), "TimePicker");
                }
                break;

            case R.id.txtValidFrom:
                // Changing the start date clears the end date, so the end date has to be picked
                // again against the new start.
                validTillText.setText("");
                validTillText.setHint("Valid Till");
                final ExpiryDatePickerFragment fromCalender = new ExpiryDatePickerFragment();
                fromCalender.dateView = validFromText;
                fromCalender.minFromToday = true;
                fromCalender.show(activity.getSupportFragmentManager(), "DatePicker");
                break;

            case R.id.txtValidTill:
                final String fromDate = validFromText.getText().toString();
                if (!TextUtils.isEmpty(fromDate)) {
                    final ExpiryDatePickerFragment tillCalender = new ExpiryDatePickerFragment();
                    tillCalender.dateView = validTillText;
                    // The end-date picker gets the chosen start date as dateText, with
                    // hasDateLimit on and minFromToday off. It opens only after a start date is
                    // set.
                    tillCalender.hasDateLimit = true;
                    tillCalender.dateText = fromDate;
                    tillCalender.minFromToday = false;
                    tillCalender.show(activity.getSupportFragmentManager(), "DatePicker");
                } else {
                    Toast.makeText(activity, "Select valid from date first", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.mFavouriteLYT:

                // The star only flips isFavourite and its icon. The favourite save happens after a
                // successful create, in onResponse.
                if (!isFavourite) {
                    favouriteIcon.setImageResource(R.drawable.ic_star_filled);
                    isFavourite = true;
                } else {
                    favouriteIcon.setImageResource(R.drawable.ic_rating_drawer);
                    isFavourite = false;
                }
                break;

            case R.id.mImagepickContact:
                // Without contacts access, an explanation dialog is shown when the platform asks
                // for one, and its dismissal requests the permission (code 105). Otherwise the
                // permission is requested at once. Code 105 in onRequestPermissionsResult opens
                // the picker on grant.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {

                        // Should we show an explanation?
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_CONTACTS)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.P.mTitle = "Contacts access needed";
                            builder.setPositiveButton(android.R.string.ok, null);
                            builder.P.mMessage = "please confirm Contacts access";
                            builder.P.mOnDismissListener = new ContactsPermissionDismissListener(this);
                            builder.show();

                        } else {
                            // No explanation needed, we can request the permission.
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, 105);
                        }
                    } else {
                        openContactPicker();
                    }
                } else {
                    openContactPicker();
                }
                break;
        }

    }

    @SuppressWarnings("deprecation")
    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int pos, final long id) {
        // Position 0 is the placeholder, so it clears visitPurpose, and the create and favourite
        // payloads then send an empty purpose.
        if (parent == purposeSpinner) {
            if (pos != 0) {
                visitPurpose = parent.getSelectedItem().toString();
            } else {
                visitPurpose = "";
            }
        }
    }


    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Looks up the clicked text in purposeNames and reads the id at the same index of
        // purposeIds; itemPosition stays -1 when the text is absent.
        final String item = (String) parent.getItemAtPosition(position);
        int itemPosition = -1;
        for (int i = 0; i < purposeNames.size(); i++) {
            if (purposeNames.get(i).equals(item)) {
                itemPosition = i;
                break;
            }
        }

        final Integer purposeId = purposeIds.get(itemPosition);
    }

    /**
     * Watcher for the first vehicle box. One character shows box two and moves focus to it; an
     * empty box keeps the focus here.
     */
    private class FirstFieldFocusWatcher2 implements TextWatcher {

        private final CreateVisitorFragment2 activity;

        private FirstFieldFocusWatcher2(final CreateVisitorFragment2 activity) {
            this.activity = activity;
        }

        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count,
                                      final int after) {
        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            if (!TextUtils.isEmpty(s) && s.length() == 1) {
                this.activity.editVehicleTwo.setVisibility(View.VISIBLE);
                this.activity.editVehicleTwo.requestFocus();
            } else if (TextUtils.isEmpty(s)) {
                this.activity.editVehicleOne.requestFocus();
                this.activity.editVehicleOne.setText("");
            }
        }

        @Override
        public void afterTextChanged(final Editable s) {
        }
    }

    /**
     * Key listener for the first vehicle box; each of the four boxes has its own, alike except for
     * the box it clears.
     */
    private class FirstFieldClearKeyListener2 implements View.OnKeyListener {

        private final CreateVisitorFragment2 activity;

        private FirstFieldClearKeyListener2(final CreateVisitorFragment2 activity) {
            this.activity = activity;
        }

        @Override
        public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
            // Delete with text in the field clears and hides it. Every key returns false, so the
            // field still handles the event.
            if (!TextUtils.isEmpty(this.activity.editVehicleOne.getText()) && keyCode == KeyEvent.KEYCODE_DEL) {
                this.activity.editVehicleOne.setText("");
                this.activity.editVehicleOne.setVisibility(View.GONE);
            }
            return false;
        }
    }

    /**
     * Watcher for box two. One character reveals and focuses box three; emptying it hides box two
     * and returns focus to box one.
     */
    private class SecondFieldFocusWatcher2 implements TextWatcher {
        private final CreateVisitorFragment2 activity;

        private SecondFieldFocusWatcher2(final CreateVisitorFragment2 activity) {
            this.activity = activity;
        }

        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count,
                                      final int after) {
        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            if (!TextUtils.isEmpty(s) && s.length() == 1) {
                this.activity.editVehicleThree.setVisibility(View.VISIBLE);
                this.activity.editVehicleThree.requestFocus();
            } else if (TextUtils.isEmpty(s)) {
                this.activity.editVehicleOne.requestFocus();
                this.activity.editVehicleTwo.setVisibility(View.GONE);
                this.activity.editVehicleTwo.setText("");
            }
        }

        @Override
        public void afterTextChanged(final Editable s) {
        }
    }

    /**
     * Delete on a non-empty box two clears and hides it, and returning false lets the box handle
     * the key as well.
     */
    private class SecondFieldClearKeyListener2 implements View.OnKeyListener {
        private final CreateVisitorFragment2 activity;

        private SecondFieldClearKeyListener2(final CreateVisitorFragment2 activity) {
            this.activity = activity;
        }

        @Override
        public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
            if (!TextUtils.isEmpty(this.activity.editVehicleTwo.getText()) && keyCode == KeyEvent.KEYCODE_DEL) {
                this.activity.editVehicleTwo.setText("");
                this.activity.editVehicleTwo.setVisibility(View.GONE);
            }
            return false;
        }
    }

    /**
     * Watcher for box three. One character reveals and focuses box four; emptying it hides box
     * three and returns focus to box two.
     */
    private class ThirdFieldFocusWatcher2 implements TextWatcher {

        private final CreateVisitorFragment2 activity;

        private ThirdFieldFocusWatcher2(final CreateVisitorFragment2 activity) {
            this.activity = activity;
        }

        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count,
                                      final int after) {
        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            if (!TextUtils.isEmpty(s) && s.length() == 1) {
                this.activity.editVehicleFour.setVisibility(View.VISIBLE);
                this.activity.editVehicleFour.requestFocus();
            } else if (TextUtils.isEmpty(s)) {
                this.activity.editVehicleTwo.requestFocus();
                this.activity.editVehicleThree.setVisibility(View.GONE);
                this.activity.editVehicleThree.setText("");
            }
        }

        @Override
        public void afterTextChanged(final Editable s) {
        }
    }

    /**
     * Delete on a non-empty box three clears and hides it, and returning false lets the box handle
     * the key as well.
     */
    private class ThirdFieldClearKeyListener2 implements View.OnKeyListener {
        private final CreateVisitorFragment2 activity;

        private ThirdFieldClearKeyListener2(final CreateVisitorFragment2 activity) {
            this.activity = activity;
        }

        @Override
        public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
            if (!TextUtils.isEmpty(this.activity.editVehicleThree.getText()) && keyCode == KeyEvent.KEYCODE_DEL) {
                this.activity.editVehicleThree.setText("");
                this.activity.editVehicleThree.setVisibility(View.GONE);
            }
            return false;
        }
    }

    /**
     * Delete on a non-empty box four clears and hides it, and returning false lets the box handle
     * the key as well.
     */
    private class FourthFieldClearKeyListener2 implements View.OnKeyListener {
        private final CreateVisitorFragment2 activity;

        private FourthFieldClearKeyListener2(final CreateVisitorFragment2 activity) {
            this.activity = activity;
        }

        @Override
        public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
            if (!TextUtils.isEmpty(this.activity.editVehicleFour.getText()) && keyCode == KeyEvent.KEYCODE_DEL) {
                this.activity.editVehicleFour.setText("");
                this.activity.editVehicleFour.setVisibility(View.GONE);
            }
            return false;
        }
    }

    /**
     * Box four is the last box, so one character moves focus nowhere. Emptying it hides the box
     * and returns focus to box three.
     */
    private class FourthFieldFocusWatcher2 implements TextWatcher {
        private final CreateVisitorFragment2 activity;

        private FourthFieldFocusWatcher2(final CreateVisitorFragment2 activity) {
            this.activity = activity;
        }

        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count,
                                      final int after) {
        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            if (!TextUtils.isEmpty(s) && s.length() == 1) {
            } else if (TextUtils.isEmpty(s)) {
                this.activity.editVehicleThree.requestFocus();
                this.activity.editVehicleFour.setVisibility(View.GONE);
                this.activity.editVehicleFour.setText("");
            }
        }

        @Override
        public void afterTextChanged(final Editable s) {
        }
    }

    /**
     * Pages over the fragment's own bitmaps list; the constructor keeps the reference, so getCount
     * follows every later add. Each page is the multiple_image layout, whose root must be a
     * RelativeLayout for destroyItem's cast.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        public final boolean allowDelete;
        public ArrayList<Object> bitmaps;

        public LayoutInflater inflater;

        public ImagePagerAdapter(final Context context, final ArrayList<Object> bitmaps, final boolean allowDelete) {
            this.allowDelete = allowDelete;
            this.bitmaps = bitmaps;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position,
                      final Object object) {
            container.removeView((RelativeLayout) object);
        }

        @Override
        public int getCount() {
            return bitmaps.size();
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            final View view = this.inflater.inflate(R.layout.multiple_image, container, false);

            final ImageView imageView = (ImageView) view.findViewById(R.id.mImageEdit);
            imageView.setDrawingCacheEnabled(true);
            imageView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
            imageView.setImageBitmap((Bitmap) bitmaps.get(position));

            container.addView(view);

            if (allowDelete) {
                // The page index is stored as the view's tag, so a click reports the position of
                // the page that was tapped.
                imageView.setTag(position);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        final int position = (int) v.getTag();
                        showImageOptions(CreateVisitorFragment2.this, position);
                    }
                });
            }

            return view;
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            // instantiateItem returns the inflated page view itself, so an identity check matches
            // a page to its view.
            return view == object;
        }

    }

    @Override
    public void onPageSelected(final int position) {
        // All dots are reset and the selected one highlighted. The imageCount guard skips this
        // while no document has been added and dotViews is still null.
        if (activity != null && imageCount != 0) {
            for (int i = 0; i < imageCount; i++) {
                dotViews[i].setImageDrawable(getResources().getDrawable(R.drawable.circle_128));
            }

            dotViews[position].setImageDrawable(getResources().getDrawable(R.drawable.bullet));
        }
    }

    /**
     * Dismissing the contacts explanation dialog, by OK or any other way, requests contacts access
     * through the activity with code 105.
     */
    private static class ContactsPermissionDismissListener implements DialogInterface.OnDismissListener {
        private final CreateVisitorFragment2 activity;

        private ContactsPermissionDismissListener(final CreateVisitorFragment2 activity) {
            this.activity = activity;
        }

        @Override
        public void onDismiss(final DialogInterface dialog) {
            ActivityCompat.requestPermissions(this.activity.activity, new String[]{Manifest.permission.READ_CONTACTS}, 105);
        }
    }
}
