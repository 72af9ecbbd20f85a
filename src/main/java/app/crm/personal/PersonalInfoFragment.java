/*
 * Shows and edits the signed-in user's profile screen: loads personal details from the server,
 * lets the user replace the avatar through camera or gallery plus a crop step, and routes menu
 * taps to other screens. onCreateView starts a GET whose reply arrives in onResponse, which also
 * receives the replies to the password-OTP POST and the avatar PUT; it tells them apart by which
 * JSON keys are present. Photos go from onActivityResult to cropImage and back to
 * onActivityResult, and that result is encoded and sent by uploadAvatar. The avatar tap branches
 * on hasNewImage, which onResponse and the crop results set. logout wipes local databases, caches
 * and preferences before restarting at IndexActivity.
 */
package app.crm.personal;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.BottomTab.Account.Staff.MyStaffActivty;
import com.lorvarel.SunteckReality.BottomTab.Policy.activity.PoliciesActivity;
import com.lorvarel.SunteckReality.CommonFiles.LocalDataBase.StaffDataBase;
import com.lorvarel.SunteckReality.CommonFiles.LocalDataBase.StaffDataBase_Impl;
import com.lorvarel.SunteckReality.Home.activity.CRMActivity;
import com.lorvarel.SunteckReality.Home.activity.IndexActivity;
import com.lorvarel.SunteckReality.LorvarelApplication;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.SignUp.activity.ChangePasswordActivity;
import com.lorvarel.SunteckReality.model.AccountApiData.AccountData;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;

import app.cache.UserDataCache;
import app.util.NetworkUtils;
import app.database.dao.NotificationDao;
import app.database.dao.NotificationItem;
import app.database.dao.StaffDao;
import app.database.dao.StaffDaoImpl;
import app.torvolin.list.TorvolinListFragment;
import app.network.NetworkManager;
import app.permissions.MenuPermissions;
import app.photo.AppUtils;
import app.photo.FileUtils;
import app.photo.PermissionChecker;
import app.photo.PhotoUtils;
import app.prefs.AppPrefs;
import app.util.TextHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener and as the Volley success and error listener for all three
 * requests it sends, so every server reply passes through onResponse and onErrorResponse.
 */
public class PersonalInfoFragment extends Fragment implements View.OnClickListener,
        Response.Listener, Response.ErrorListener {

    public TextView firstNameText;
    public TextView lastNameText;
    public TextView personalNumberText;
    public TextView emailText;
    public TextView changePasswordText;
    public TextView signOutText, policyText, torvolinText, projectDetailsText;
    public TextView notificationSettingText, myStaffText, myReferralText;
    public ImageView editImageView;
    public ImageView avatarImageView;
    public ProgressBar progressBar;
    public AppPrefs userPrefs;
    /**
     * Base64-style encoding of the latest cropped bitmap, written by onActivityResult and read by
     * uploadAvatar when it builds the PUT body.
     */
    public String encodedImage;
    /**
     * Set in onAttach and cleared in onDetach, so it is null while the fragment is detached;
     * network callbacks test it before touching the UI.
     */
    public Activity activity;
    /**
     * Path of the image being cropped; cropImage's library branch reads this field rather than its
     * argument, so it must be assigned before cropImage is called.
     */
    public String imagePath;
    public NetworkManager forgotPasswordRequester, generalUsageRequester;
    public UserDataCache userData, userDataStore;
    public MenuPermissions appConfig;
    public View rootView;
    public TextView memberDirectoryText;
    public PermissionChecker cameraPermissionHelper;
    /**
     * True once an avatar is known (from the server or a finished crop); the avatar tap then
     * offers view/change/remove instead of going straight to the source picker.
     */
    public boolean hasNewImage;
    /**
     * Kept so the camera and gallery paths can dismiss the picker before launching the next
     * activity.
     */
    public AlertDialog imageSourceDialog;
    public RelativeLayout staffLayout;
    public View staffView;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; any other Context type would throw
        // ClassCastException here.
        activity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference lets late Volley callbacks detect that the fragment is gone and
        // skip UI work.
        activity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.trackEvent(getActivity(), "Personal Info Screen");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_personal,
                container, false);

        cameraPermissionHelper = new PermissionChecker(activity);
        userDataStore = UserDataCache.getInstance();
        appConfig = MenuPermissions.getInstance();
        userPrefs = new AppPrefs(activity);
        progressBar = rootView.findViewById(R.id.mProgressBarView);
        firstNameText = rootView.findViewById(R.id.mTextFirstName);
        lastNameText = rootView.findViewById(R.id.mTextLastName);
        personalNumberText = rootView.findViewById(R.id.mTextPersonalNunber);
        TextView dobText = rootView.findViewById(R.id.mTextdob);
        emailText = rootView.findViewById(R.id.mTextPersonalEmail);
        TextView addressText = rootView.findViewById(R.id.mTextPersonalLocation);
        changePasswordText = rootView.findViewById(R.id.mTextChangePassword);
        editImageView = rootView.findViewById(R.id.mImageViewEdit);
        avatarImageView = rootView.findViewById(R.id.mImageView);
        signOutText = rootView.findViewById(R.id.mTextSignOut);
        policyText = rootView.findViewById(R.id.policyTXT);
        torvolinText = rootView.findViewById(R.id.torvolinTXT);
        memberDirectoryText = rootView.findViewById(R.id.mTxtMemberDirectory);
        memberDirectoryText.setOnClickListener(this);
        projectDetailsText = rootView.findViewById(R.id.projectDetailsTXT);
        projectDetailsText.setOnClickListener(this);
        myReferralText = rootView.findViewById(R.id.myReferalTXT);
        myReferralText.setOnClickListener(this);
        notificationSettingText = rootView.findViewById(R.id.notificationSettingTXT);
        notificationSettingText.setOnClickListener(this);
        staffView = rootView.findViewById(R.id.staffVIEW);
        staffLayout = rootView.findViewById(R.id.myStaffRR);
        myStaffText = rootView.findViewById(R.id.myStuffTXT);
        myStaffText.setOnClickListener(this);
        // The staff entry and its divider are hidden when either admin flag is set and shown
        // otherwise; for example operatorAdmin true with engineerAdmin false still hides both.
        if (MenuPermissions.operatorAdmin == true || MenuPermissions.engineerAdmin == true) {
            staffLayout.setVisibility(View.GONE);
            staffView.setVisibility(View.GONE);
        } else {
            staffLayout.setVisibility(View.VISIBLE);
            staffView.setVisibility(View.VISIBLE);
        }

        // The spinner is shown before the request and hidden in onResponse or onErrorResponse;
        // when offline no request is sent, so it stays visible.
        progressBar.setVisibility(View.VISIBLE);

        if (NetworkUtils.isNetworkAvailable(activity)) {
            String url;
            StringBuilder builder = TextHelper.newBuilderFrom(
                    "https://www.portal.example/api/users/personal_info?token=");
            // appendKey adds the stored token to the builder, giving the full personal-info URL
            // with the token as its query value.
            url = TextHelper.appendKey(userPrefs, builder);
            // A GET with no body; the tag "PersonalInfoFragment" is also used by uploadAvatar's
            // PUT, and the reply comes back to this fragment's onResponse or onErrorResponse.
            NetworkManager.getInstance(activity).sendJsonRequest(
                    "PersonalInfoFragment", Request.Method.GET, url,
                    null, this, this);
        } else {
            // Offline case: only a toast is shown and the screen keeps its layout defaults.
            TextHelper.toastFromResource(activity, R.string.internet_connection_error, activity);
        }

        changePasswordText.setOnClickListener(this);
        avatarImageView.setOnClickListener(this);
        signOutText.setOnClickListener(this);
        policyText.setOnClickListener(this);
        torvolinText.setOnClickListener(this);
        editImageView.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onResponse(Object response) {
        // Every request here expects a JSONObject reply, so the cast assumes the NetworkManager
        // delivers JSONObject for JSON requests.
        JSONObject json = (JSONObject) response;
        progressBar.setVisibility(View.GONE);

        // The reply may arrive after onDetach; with activity null nothing but the spinner is
        // touched.
        if (activity != null) {
            try {
                // A reply carrying "id" is treated as a user record, whether it answers the
                // initial GET or the avatar PUT; the OTP reply is recognised separately below by
                // its "code", "message" and "otp" keys.
                if (json.has("id") && (json.length() > 0)) {
                    // A top-level "url" wins over a nested avatar.url; with neither present
                    // hasNewImage becomes false, so the next avatar tap opens the source picker
                    // directly.
                    if (json.has("url") && (json.getString("url") != null)) {
                        String avatarUrl = json.getString("url");
                        // The avatar URL is saved before loading so other screens reading
                        // avatarKey see the same image.
                        userPrefs.editor.putString(userPrefs.avatarKey, avatarUrl).commit();
                        // Picasso loads asynchronously and scales to 180 by 180 pixels; the null
                        // callback means load failures are not reported here.
                        Picasso.get().load(avatarUrl)
                                .resize(180, 180)
                                .into(avatarImageView, null);
                        imagePath = avatarUrl;
                        hasNewImage = true;
                    } else if (json.has("avatar") &&
                            !json.getJSONObject("avatar").isNull("url")) {
                        String avatarUrl = json.getJSONObject("avatar").getString("url");
                        userPrefs.editor.putString(userPrefs.avatarKey, avatarUrl).commit();
                        Picasso.get().load(avatarUrl)
                                .resize(180, 180).into(avatarImageView, null);
                        imagePath = avatarUrl;
                        hasNewImage = true;
                    } else {
                        hasNewImage = false;
                    }

                    // getString throws JSONException if any of these four keys is missing, which
                    // skips the remaining view and preference updates for that reply.
                    String firstName = json.getString("firstname");
                    String lastName = json.getString("lastname");
                    String email = json.getString("email");
                    String phoneNumber = json.getString("mobile");

                    firstNameText.setText(firstName);
                    lastNameText.setText(lastName);
                    emailText.setText(email);
                    personalNumberText.setText(phoneNumber);

                    // The fetched values are mirrored into preferences; the change-password branch
                    // and logout later rely on what is stored there.
                    userPrefs.setFirstName(firstName);
                    userPrefs.setLastName(lastName);
                    userPrefs.setEmail(email);
                    userPrefs.setContactNumber(phoneNumber);
                } else if (json.has("code") && json.has("message") &&
                        json.has("otp")) {
                    // OTP reply to the forgot-password POST: the stored mobile number is passed on
                    // so the password screen knows which number received the code.
                    String mobNo = userPrefs.getContactNumber();
                    Intent chanePasswordIntent = new Intent(activity,
                            ChangePasswordActivity.class);
                    chanePasswordIntent.putExtra("mobileno", mobNo);
                    startActivity(chanePasswordIntent);
                    AppUtils.showToast(activity, json.getString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {

        // Every tap on this screen disables the host's pull-to-refresh, including taps that reach
        // the default branch.
        CRMActivity.swipeRefresh.setEnabled(false);

        switch (view.getId()) {
            case R.id.mImageView: {
                if (!hasNewImage) {
                    showImageSourceDialog();
                } else {
                    // The order of these three labels matters: ImageOptionsListener receives the
                    // same array and the index of the chosen item.
                    CharSequence colors[] = new CharSequence[]{
                                "View Image",
                                "Change Image",
                                "Remove Image"};

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setItems(colors, new ImageOptionsListener(this, colors))
                            .show();
                }
                break;
            }

            case R.id.mTextSignOut: {
                Activity activity = getActivity();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogeTheme);
                // The positive button is handled by DismissRetryListener and the negative one by
                // LogoutCancelListener, both given this fragment.
                builder.setMessage(R.string.logout_dialog_message).setPositiveButton(R.string.logout, new DismissRetryListener(PersonalInfoFragment.this))
                        .setNegativeButton(R.string.cancel, new LogoutCancelListener(PersonalInfoFragment.this))
                        .create().show();
                break;
            }

            case R.id.mTextChangePassword: {
                // The spinner stays up until the OTP POST is answered in onResponse or
                // onErrorResponse; the offline branch hides it right away.
                progressBar.setVisibility(View.VISIBLE);
                userData = UserDataCache.getInstance();
                ArrayList<AccountData> accountList = userData.accounts;
                // The mobile number comes from preferences, which onResponse fills from the
                // profile GET; before that reply it holds whatever was stored earlier.
                String mobNo = userPrefs.getContactNumber();

                if (NetworkUtils.isNetworkAvailable(activity)) {
                    JSONObject jsonObject = new JSONObject();

                    try {
                        // Body sent is {"request_otp":"1","mobile":<stored number>}; a put failure
                        // is only printed and the request is still sent with whatever fields were
                        // set.
                        jsonObject.put("request_otp", "1");
                        jsonObject.put("mobile", mobNo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    forgotPasswordRequester = NetworkManager.getInstance(activity);
                    forgotPasswordRequester.sendJsonRequest(
                            "ForgotPassword", Request.Method.POST,
                            "https://www.portal.example/api/users/forgot_password_otp", jsonObject, this, this);
                } else {
                    progressBar.setVisibility(View.GONE);
                    TextHelper.toastFromResource(activity, R.string.internet_connection_error, activity);
                }
                break;
            }

            case R.id.mImageViewEdit: {

                CRMActivity.toolbarTitle.setText("Edit Personal Details");
                CRMActivity.toolbarLogo.setVisibility(View.GONE);
                CRMActivity.toolbarTitle.setVisibility(View.VISIBLE);

                // The values currently shown are copied into preferences before the edit screen
                // replaces this one, so preferences match the text views at tap time.
                String firstName = firstNameText.getText().toString();
                String lastName = lastNameText.getText().toString();
                String email = emailText.getText().toString();
                String mobile = personalNumberText.getText().toString();

                userPrefs.setFirstName(firstName);
                userPrefs.setLastName(lastName);
                userPrefs.setEmail(email);
                userPrefs.setContactNumber(mobile);

                // getActivity can be null if the tap arrives after detach; the transaction is
                // skipped then.
                if (getActivity() != null) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    EditPersonalInformationFragment editPersonalInfoFragment = new EditPersonalInformationFragment();
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    // replace removes this fragment from crmContainer; nothing is added to the
                    // back stack here.
                    fragmentTransaction.replace(R.id.crmContainer, editPersonalInfoFragment, null);
                    fragmentTransaction.commit();
                }
                break;
            }

            case R.id.mTxtMemberDirectory: {
                CRMActivity.toolbarTitle.setText("Member Directory");
                CRMActivity.toolbarLogo.setVisibility(View.GONE);
                CRMActivity.toolbarTitle.setVisibility(View.VISIBLE);
                MembersDirectoryFragment membersDirectoryFragment = new MembersDirectoryFragment();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.crmContainer, membersDirectoryFragment, null);
                fragmentTransaction.commit();
                break;
            }

            case R.id.projectDetailsTXT: {
                CRMActivity.toolbarTitle.setText("Project Details");
                CRMActivity.toolbarLogo.setVisibility(View.GONE);
                CRMActivity.toolbarTitle.setVisibility(View.VISIBLE);

                SocietyDetailFragment societyDetailFragment =  new SocietyDetailFragment();
                // These two public fields are set before the transaction so the detail fragment
                // has them when it is created.
                societyDetailFragment.openedFrom = "AccountTabAdapter";
                societyDetailFragment.tabPosition = 1;
                FragmentTransaction fragmentTransactionSocietyDetailsTXT = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransactionSocietyDetailsTXT.replace(R.id.crmContainer, societyDetailFragment, null);
                fragmentTransactionSocietyDetailsTXT.commit();
                break;
            }

            case R.id.policyTXT: {
                String policyActivityName = getString(R.string.privacy_policy);
                String policyUrl = getString(R.string.privacy_link);

                if (NetworkUtils.isNetworkAvailable(activity)) {
                    Intent activityIntent = new Intent(activity, PoliciesActivity.class);
                    activityIntent.putExtra("SectionName", policyActivityName);
                    activityIntent.putExtra("SectionURL", policyUrl);
                    new LorvarelApplication().authToken = policyActivityName;
                    new LorvarelApplication().societyName = policyUrl;
                    startActivity(activityIntent);
                } else {
                    AppUtils.showToast(activity, getString(R.string.internet_connection_error));
                }
                break;
            }

            case R.id.torvolinTXT: {
                TorvolinListFragment torvolinListFragment = new TorvolinListFragment();
                CRMActivity.toolbarTitle.setText("Torvolin");
                CRMActivity.toolbarLogo.setVisibility(View.GONE);
                CRMActivity.toolbarTitle.setVisibility(View.VISIBLE);
                FragmentTransaction fragmentTransaction1 = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction1.replace(R.id.crmContainer, torvolinListFragment, null);
                fragmentTransaction1.commit();
                break;
            }

            case R.id.myReferalTXT: {
                FragmentTransaction fragmentTransactionMyReferral = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransactionMyReferral.replace(R.id.crmContainer, new MyReferralFragment(), null);
                fragmentTransactionMyReferral.commit();
                break;
            }

            case R.id.notificationSettingTXT: {
                NotificationSettingFragment notificationSettingFragment = new NotificationSettingFragment();
                CRMActivity.toolbarTitle.setText("Notification Settings");
                CRMActivity.toolbarLogo.setVisibility(View.GONE);
                CRMActivity.toolbarTitle.setVisibility(View.VISIBLE);
                FragmentTransaction fragmentTransaction2 = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction2.replace(R.id.crmContainer, notificationSettingFragment, null);
                fragmentTransaction2.commit();
                break;
            }

            case R.id.myStuffTXT: {
                // Three outcomes: with societyIndex set and the user approved the staff screen
                // opens; without societyIndex a permission-denied toast shows; with societyIndex
                // but no approval an approval toast shows.
                if (MenuPermissions.societyIndex && userPrefs.isApproved()){
                    Intent staffIntent = new Intent(getActivity(), MyStaffActivty.class);
                    // CLEAR_TOP reuses an existing staff activity in the task rather than stacking
                    // a second one.
                    staffIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(staffIntent);
                }else if (!MenuPermissions.societyIndex) {
                        AppUtils.showToast(getActivity(), getResources().getString(R.string.permission_denied));
                }else if (!userPrefs.isApproved()){
                        AppUtils.showToast(getActivity(), getResources().getString(R.string.permission_aprrove));
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Builds the camera/gallery chooser; both listeners are wired before show() so
     * imageSourceDialog is assigned before either can run.
     */
    public final void showImageSourceDialog() {

        // The null root means layout params from the XML root are ignored, which is the usual form
        // for a dialog's custom view.
        View dialogView = LayoutInflater.from(activity)
                .inflate(R.layout.helpdesk_attachment_dialog, null);
        AlertDialog.Builder dialogBuilder =
                new AlertDialog.Builder(activity);

        dialogBuilder.setView(dialogView);

        TextView openCam = dialogView.findViewById(R.id.openCamera);
        TextView openGall = dialogView.findViewById(R.id.openGallery);

        openCam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestCameraAndOpen(PersonalInfoFragment.this);
            }
        });
        openGall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On API 23 and above the gallery needs WRITE_EXTERNAL_STORAGE at runtime; without
                // it a request with code 103 is made and the picker stays open.
                if (Build.VERSION.SDK_INT >= 23) {

                    int hasCalCAMERAPermission =
                            ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    if (!(hasCalCAMERAPermission == PackageManager.PERMISSION_GRANTED)) {
                        PersonalInfoFragment.this.requestPermissions(
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                103);
                    } else {
                        imageSourceDialog.dismiss();
                        // Request code 101 marks a gallery pick in onActivityResult.
                        PersonalInfoFragment.this.startActivityForResult(
                                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                    }
                } else {
                    // Below API 23 permissions are granted at install, so the picker opens
                    // directly.
                    imageSourceDialog.dismiss();
                    PersonalInfoFragment.this.startActivityForResult(
                            new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                }
            }
        });
        imageSourceDialog = dialogBuilder.show();
    }

    /**
     * Checks camera first, then storage, requesting at most one permission per call; only when
     * both are granted does it dismiss the picker and start capture with request code 100.
     */
    public final void openCamera() {
        if(!cameraPermissionHelper.hasCameraPermission()){
            cameraPermissionHelper.requestCameraPermission();
        } else if(!cameraPermissionHelper.hasStoragePermission()) {
            cameraPermissionHelper.requestStoragePermission();
        } else {
            imageSourceDialog.dismiss();
            PhotoUtils.captureFromCamera(PersonalInfoFragment.this, "Pic Image From Camera", 100, false, false);
        }
    }


    /**
     * Static entry used by the camera option; on API 23 and above a missing CAMERA permission is
     * requested with code 102, otherwise openCamera runs its own checks.
     */
    public static void requestCameraAndOpen(PersonalInfoFragment personalInfoFragment) {

        if (Build.VERSION.SDK_INT >= 23) {
            int hasCalCAMERAPermission =
                    ContextCompat.checkSelfPermission(personalInfoFragment.activity, Manifest.permission.CAMERA);

            if(hasCalCAMERAPermission != PackageManager.PERMISSION_GRANTED) {
                personalInfoFragment.requestPermissions(new String[] {
                        Manifest.permission.CAMERA}, 102);
            } else {
                personalInfoFragment.openCamera();
            }

        } else {
            personalInfoFragment.openCamera();
        }


    }

    /**
     * Static entry point that opens the same camera/gallery chooser.
     */
    public static void showAttachmentPicker(PersonalInfoFragment personalInfoFragment) {
        personalInfoFragment.showImageSourceDialog();
    }

    /**
     * Sends the current encodedImage as {"user":{"avatar":...}} in a PUT to the users endpoint
     * with the stored token; the reply is handled by onResponse like the profile GET.
     */
    public final void uploadAvatar() {

        // The spinner is shown before the connectivity check, so it stays visible when offline.
        progressBar.setVisibility(View.VISIBLE);
        if (NetworkUtils.isNetworkAvailable(activity)) {

            JSONObject jsonObject = new JSONObject();
            JSONObject params = new JSONObject();

            try {
                jsonObject.put("avatar", encodedImage);
                params.put("user", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String serviceUrl = "";
            try {
                serviceUrl = "https://www.portal.example/api/users?token=" + userPrefs.getToken();
                generalUsageRequester = NetworkManager.getInstance(activity);
                generalUsageRequester.sendJsonRequest("PersonalInfoFragment", Request.Method.PUT, serviceUrl, params,
                        this, this);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            TextHelper.toastFromResource(activity, R.string.internet_connection_error, activity);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result skips every branch, leaving the current avatar and imagePath as they
        // were.
        if(resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
                getActivity();
                // The camera result carries no data Intent path here; the path is looked up from
                // PhotoUtils by request code, stored in imagePath, then cropped.
                imagePath = PhotoUtils.getCapturedImagePath(requestCode);
                cropImage(imagePath);
            } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {

                Uri selectedImageUri = data.getData();
                String selectedImagePath = null;
                if (selectedImageUri != null) {
                    // The DATA column gives a file path for the picked content Uri; if the cursor
                    // is empty or the column is absent the path stays null and nothing is cropped.
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    Cursor cursor = activity.getContentResolver().query(selectedImageUri, filePath, null, null, null);
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndex(filePath[0]);
                        if (columnIndex >= 0 && cursor.moveToFirst()) {
                            selectedImagePath = cursor.getString(columnIndex);
                        }
                        // The cursor is closed whether or not a row was read.
                        cursor.close();
                    } else {
                        // With no cursor the Uri's own path is used, which suits file Uris.
                        selectedImagePath = selectedImageUri.getPath();
                    }
                }

                if (selectedImagePath != null) {
                    // imagePath is set first because the library crop branch reads the field, not
                    // its argument.
                    imagePath = selectedImagePath;
                    cropImage(selectedImagePath);
                }
            } else if(requestCode == 400) {
                if (resultCode == Activity.RESULT_OK) {

                    Bitmap profileImageBitmap = (Bitmap) data.getExtras().getParcelable("data");

                    if(profileImageBitmap != null) {
                        // The bitmap is encoded before display and upload so uploadAvatar sends
                        // this exact image.
                        encodedImage = AppUtils.encodeBitmap(profileImageBitmap);
                        avatarImageView.setImageBitmap(profileImageBitmap);
                        avatarImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        hasNewImage = true;
                        uploadAvatar();
                    }
                }
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                // The library crop result travels as a parcelable extra; it stays null when no
                // data Intent came back.
                CropImage.ActivityResult result = null;
                if (data != null) {
                    result = data.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_RESULT);
                }
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        Uri imageUri = result.getUri();

                        // The cropped image is read back from the Uri the crop activity wrote,
                        // then shown and uploaded just like the legacy crop path.
                        Bitmap bitmap = PhotoUtils.decodeBitmap(getActivity(), imageUri);
                        encodedImage = AppUtils.encodeBitmap(bitmap);
                        avatarImageView.setImageBitmap(bitmap);
                        avatarImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        hasNewImage = true;
                        uploadAvatar();
                    } catch(IOException e) {
                        e.printStackTrace();
                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                }
            }
        }
    }

    /**
     * Chooses the crop route by API level: 21 and below sends the system crop action, later
     * versions launch the cropper library's activity.
     */
    public final void cropImage(String imageUri) {
        if (Build.VERSION.SDK_INT <= 21) {
            try {
                Intent cropIntent = new Intent("com.android.camera.action.CROP");

                File f = new File(imageUri);
                Uri uri = Uri.fromFile(f);

                cropIntent.setDataAndType(uri, "image/*");
                // Square aspect (1:1) and a 280 by 280 output, returned inline as a bitmap, which
                // the code-400 branch in onActivityResult expects.
                cropIntent.putExtra("crop", "true");
                cropIntent.putExtra("aspectX", 1);
                cropIntent.putExtra("aspectY", 1);
                cropIntent.putExtra("outputX", 280);
                cropIntent.putExtra("outputY", 280);
                cropIntent.putExtra("return-data", true);

                PersonalInfoFragment.this.startActivityForResult(cropIntent, 400);

            } catch (ActivityNotFoundException anfe) {

                Toast.makeText(getContext(), "your device doesn't support the crop action!", Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            // Uses the imagePath field as the source, so callers must set it first; FileUtils
            // turns the File into the Uri handed to the crop activity.
            File file = new File(imagePath);
            Uri sourceUri = FileUtils.getFileUri(file);

            CropImageOptions options = new CropImageOptions();
            Context context = getContext();
            // Default options are validated before being bundled; validate checks the option
            // values before the crop activity receives them.
            options.validate();
            Intent intent = new Intent();
            intent.setClass(context, CropImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE, sourceUri);
            bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS, options);
            // The source Uri and options travel in one Bundle under the library's bundle key, and
            // the library's request code routes the result back to onActivityResult.
            intent.putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle);
            startActivityForResult(intent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Hides the spinner for any failed request from this fragment, whether the profile GET,
        // the OTP POST or the avatar PUT.
        progressBar.setVisibility(View.GONE);
        // A detached fragment has no activity to show the error in, so the error is dropped.
        if (activity != null) {
            NetworkUtils.showError(activity, error);
        }
    }

    /**
     * Clears local user state in a fixed order: database rows, the database singleton, in-memory
     * caches, preferences and notifications, and only then starts IndexActivity. Any exception is
     * printed and the remaining steps are skipped, so a failure early on leaves later state
     * untouched.
     */
    public static void logout(PersonalInfoFragment fragment) {
        try {
            StaffDataBase localDb = StaffDataBase.getInstance(fragment.getActivity());
            NotificationItem notificationItem = new NotificationItem();
            // The cast is needed to reach the secondaryDao field on the generated implementation.
            StaffDataBase_Impl databaseImpl = (StaffDataBase_Impl) localDb;
            StaffDao staffDao;
            // Lazily creates the staff DAO under the database lock
            if (databaseImpl.secondaryDao != null) {
                staffDao = databaseImpl.secondaryDao;
            } else {
                synchronized (databaseImpl) {
                    if (databaseImpl.secondaryDao == null) {
                        databaseImpl.secondaryDao = new StaffDaoImpl(databaseImpl);
                    }
                    staffDao = databaseImpl.secondaryDao;
                }
            }
            // Staff rows are deleted through the DAO obtained above before the singleton reference
            // is dropped.
            staffDao.deleteAll();
            NotificationDao notificationDao = localDb.notificationDao();
            notificationDao.delete(notificationItem);
            // Setting the static instance to null makes the next getInstance call build a fresh
            // database object.
            StaffDataBase.instance = null;
            fragment.userDataStore.accounts.clear();
            MenuPermissions.menuItems.clear();
            MenuPermissions.adminItems.clear();
            AppPrefs userPrefs = fragment.userPrefs;
            // Editor.clear is applied before the puts in the same commit, so the empty token and
            // the "blank" custom URL survive the wipe.
            userPrefs.editor.clear();
            userPrefs.editor.putString(userPrefs.tokenKey, "").commit();
            userPrefs.editor.putString(userPrefs.customUrlKey, "blank").commit();
            // The logout flag is written after the clear so it is not erased by it.
            userPrefs.setLogout(true);
            userPrefs.editor.commit();
            NotificationManager notificationManager = (NotificationManager) fragment.getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            // Removes every notification this app has posted.
            notificationManager.cancelAll();
            Intent indexIntent = new Intent(fragment.getActivity(), IndexActivity.class);
            // CLEAR_TASK with NEW_TASK empties the current task, so Back cannot return to the
            // signed-in screens.
            indexIntent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            fragment.startActivity(indexIntent);
            // Finishing the host activity ends its lifecycle right away instead of waiting for the
            // task to be cleared.
            fragment.getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
