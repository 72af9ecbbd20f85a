/*
 * Lets a user compose a construction update (title, description, end date, audience and photo
 * attachments) and posts it to the backend as a draft or for publishing. onCreateView binds the
 * views and sends up to three JSON requests. onResponse routes their replies into shared fields
 * such as userGroups, userSocieties and the selection arrays, and fills the form through
 * showUpdate when an existing update is edited. Photos come from the camera or gallery through
 * onActivityResult into onImageCaptured, which decodes, rotates and base64-encodes them into
 * attachedFiles and attachmentBitmaps for the pager. submitUpdate reads the form and these shared
 * lists into one JSON body.
 */
package app.construction.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.util.AppHelper;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvarel.SunteckReality.R;
import com.lorvarel.SunteckReality.model.construction.ConstructionDocument;
import com.lorvarel.SunteckReality.model.construction.ConstructionUpdate;
import com.lorvarel.SunteckReality.model.userGroupMain.UserGroupsList;
import com.lorvarel.SunteckReality.model.usermodel.myGroups.UserSociety;

import app.listeners.callbacks.RemoveListener;
import app.photo.ExpiryDatePickerFragment;
import app.photo.AppUtils;
import app.photo.PermissionChecker;
import app.prefs.AppPrefs;
import app.network.NetworkManager;
import app.society.adapter.GroupListAdapter;
import app.notice.fragment.NoticePreviewDialog;
import app.util.TextHelper;
import com.google.gson.Gson;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.squareup.picasso.TargetAction;
import com.squareup.picasso.Utils;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateConstructionFragment extends Fragment implements View.OnClickListener, Response.ErrorListener, Response.Listener, TextWatcher,
        RemoveListener, ViewPager.OnPageChangeListener {

    /**
     * Handles the picture request codes this class uses: 100 for the camera, which writes to the
     * file made by createImageFile; 101 for a gallery pick; and 3 for a thumbnail bitmap returned
     * in the "data" extra. Cancelled results are ignored, and each handled case either returns or
     * is the last check, so at most one branch acts per call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getActivity();
        if (resultCode != Activity.RESULT_CANCELED) {
            // Camera result: the full-size photo is already at the path createImageFile stored
            // before launch, so nothing is read from data here.
            if (requestCode == 100) {
                getActivity();
                if (resultCode == Activity.RESULT_OK) {
                    onImageCaptured();
                    return;
                }
            }
            if (requestCode == 101) {
                getActivity();
                if (resultCode == Activity.RESULT_OK) {
                    // data is read only on RESULT_OK. The picked content URI is resolved to a file
                    // path and stored in the path field that matches imageType, so onImageCaptured
                    // reads the right one.
                    Uri selectedImageUri = data.getData();
                    if (imageType.equals("vImage")) {
                        vImagePath = getPathFromUri(selectedImageUri);
                    } else {
                        lImagePath = getPathFromUri(selectedImageUri);
                    }
                    onImageCaptured();
                    return;
                }
            }
            // Code 3 carries a small Bitmap inside the extras rather than a file.
            if (requestCode == 3) {
                getActivity();
                if (resultCode == Activity.RESULT_OK) {
                    Bitmap bmp = (Bitmap) data.getExtras().get("data");
                    if (bmp != null) {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        // The bitmap is re-encoded as JPEG at quality 100 and written to the
                        // external storage root, in a file named from the current epoch
                        // milliseconds with a .jpg suffix.
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        File destination = new File(Environment.getExternalStorageDirectory(),
                                System.currentTimeMillis() + ".jpg");
                        try {
                            destination.createNewFile();
                            FileOutputStream fo = new FileOutputStream(destination);
                            fo.write(bytes.toByteArray());
                            fo.close();
                        } catch (IOException e) {
                            // A write failure is only printed; the in-memory bitmap is still used
                            // below.
                            e.printStackTrace();
                        }
                        // For the "vImage" type the bitmap is shown in the preview; for any other
                        // type its base64 string replaces savedImagePath and is not added to
                        // attachedFiles.
                        if (imageType.equals("vImage")) {
                            AppUtils.encodeBitmapToBase64(bmp);
                            imagePreview.setImageBitmap(bmp);
                        } else {
                            savedImagePath = AppUtils.encodeBitmapToBase64(bmp);
                        }
                    }
                }
            }
        }
    }

    /**
     * File path of the image meant for imagePreview; set by createImageFile or a gallery pick when
     * imageType is "vImage".
     */
    public String vImagePath;
    /**
     * Latest base64 encoding of an image; onImageCaptured and the code-3 result both overwrite it.
     */
    public String savedImagePath;
    /**
     * File path of the next attachment image, used whenever imageType is not "vImage".
     */
    public String lImagePath;
    public RelativeLayout attachmentLayout;
    /**
     * Decoded attachment bitmaps, in the same order as their base64 strings in attachedFiles; the
     * bitmap-mode pager adapter displays this list.
     */
    public ArrayList<Bitmap> attachmentBitmaps;
    /**
     * Chooses which path field and which display branch the picture code uses; it is only ever
     * compared with "vImage".
     */
    public String imageType;
    /**
     * Base64 JPEG strings that submitUpdate sends as the "files" array; the key is left out of the
     * body while this is empty.
     */
    public JSONArray attachedFiles;
    public LinearLayout dotsContainer;
    public LinearLayout indicatorLayout;
    public ViewPager attachmentPager;
    /**
     * Page indicator views built by createDots; dotCount holds their number and guards
     * onPageSelected.
     */
    public ImageView[] dots;
    public int dotCount;
    /**
     * Sent as save_as_draft; the publish and save buttons set it just before they call
     * submitUpdate.
     */
    public boolean saveAsDraft;
    public UserGroupsList userGroups;
    /**
     * Id of the update being edited, taken from the "id" argument in onCreateView.
     */
    public int updateId;
    public ConstructionUpdate constructionUpdate;
    public FragmentManager fragmentManager;
    public PermissionChecker permissionHelper;
    /**
     * Checkbox state that runs parallel to userSocieties, index for index; it stays null until the
     * societies reply arrives.
     */
    public boolean[] memberSelected;
    /**
     * Checkbox state that runs parallel to userGroups.getUsergroups(); it stays null until groups
     * are parsed from the cache or from a reply.
     */
    public boolean[] groupSelected;
    public EditText titleEdit;
    public EditText descriptionEdit;
    public TextView endDateView;
    public LinearLayout saveAsButton;
    public LinearLayout publishButton;
    public TextView allMembersTab;
    public TextView individualTab;
    public TextView groupTab;
    public LinearLayout endDateLayout;
    public ImageView imagePreview;
    public int pendingCount;
    public String endDateText;
    public String subjectText;
    public String descriptionText;
    /**
     * Source of the token, the society id and the cached group list JSON.
     */
    public AppPrefs session;
    public ArrayList<UserSociety> userSocieties;
    /**
     * Member ids sent as "swusersoc"; filled from an existing update and matched against
     * userSocieties to preselect entries.
     */
    public ArrayList<Integer> individualMemberIds;
    /**
     * Group ids sent as "group_id"; showUpdate rebuilds this list from string ids.
     */
    public ArrayList<Integer> groupIds;
    public ArrayList<CharSequence> individualMemberLabels;
    public ArrayList<CharSequence> groupLabels;
    /**
     * Shared network instance. onResponse reads its currentRequest tag to tell replies apart.
     */
    public NetworkManager requestHelper;
    public ImageView attachmentImage;
    /**
     * 0 for the all-members and individual tabs, 1 for the group tab; passed to submitUpdate as
     * its first argument.
     */
    public int selectionMode = 0;
    /**
     * Passed to submitUpdate as its second argument; clearMemberSelection resets it to 0.
     */
    public int shareIndex = 0;
    /**
     * Tag of the submit request. onResponse compares the current tag with this one and with the
     * groups tag below.
     */
    public String previewRequestTag = "NoticePreview";
    public String groupsRequestTag = "GetMyGroups";
    public String createTagRequestTag = "CreateTag";

    /**
     * Opens the camera directly below API 23, or when CAMERA is already granted
     * (checkSelfPermission returns 0, PERMISSION_GRANTED). Otherwise it asks for the permission
     * with request code 102 and does not open the camera in this call.
     */
    public static void requestCameraPermission(CreateConstructionFragment fragment) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), "android.permission.CAMERA") != 0) {
                fragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 102);
            } else {
                fragment.openCamera();
            }
        } else {
            fragment.openCamera();
        }
    }

    /**
     * Below API 23, or once WRITE_EXTERNAL_STORAGE is granted, starts an ACTION_PICK over external
     * image media with code 101, which onActivityResult resolves into a file path. Otherwise it
     * requests the permission with code 103.
     */
    public static void requestGalleryPermission(CreateConstructionFragment fragment) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                fragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 103);
            } else {
                fragment.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
            }
        } else {
            fragment.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
        }
    }

    /**
     * Validates the form, then posts it as one JSON body. Subject is checked before description,
     * so a form missing both reports only the subject. The audience comes from the two arguments.
     * With shared 0 and shareType 0 it sends shared 0 plus group_id. With nonzero shared and
     * shareType 0 it sends shared 1 plus group_id. Any nonzero shareType sends shared 2 plus
     * swusersoc. For example, the group tab (selectionMode 1) with shareIndex 0 gives shared 1
     * with groupIds.
     */
    public final void submitUpdate(int shared, int shareType) {
        descriptionText = descriptionEdit.getText().toString();
        endDateText = endDateView.getText().toString();
        subjectText = titleEdit.getText().toString();
        if (TextUtils.isEmpty(subjectText)) {
            AppUtils.showToast(requireContext(), "Please Fill Subject");
        } else if (TextUtils.isEmpty(descriptionText)) {
            AppUtils.showToast(requireContext(), "Please Fill Description");
        } else {
            Calendar calendar = Calendar.getInstance();
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSz", Locale.FRANCE).format(calendar.getTime());
            session.getSocietyId();
            // With no network nothing is sent; a toast is shown and the form keeps what was
            // entered.
            if (AppHelper.isNetworkAvailable(getActivity())) {
                JSONObject update = new JSONObject();
                try {
                    if (shared == 0 && shareType == 0) {
                        // In every audience branch, files is added only when at least one
                        // attachment has been encoded.
                        if (attachedFiles.length() != 0) {
                            update.put("shared", shared);
                            update.put("group_id", new JSONArray(groupIds));
                            update.put("files", attachedFiles);
                        } else {
                            update.put("shared", shared);
                            update.put("group_id", new JSONArray(groupIds));
                        }
                    } else if (shared != 0 && shareType == 0) {
                        if (attachedFiles.length() != 0) {
                            update.put("shared", 1);
                            update.put("group_id", new JSONArray(groupIds));
                            update.put("files", attachedFiles);
                        } else {
                            update.put("shared", 1);
                            update.put("group_id", new JSONArray(groupIds));
                        }
                    } else if (attachedFiles.length() != 0) {
                        update.put("shared", 2);
                        update.put("swusersoc", new JSONArray(individualMemberIds));
                        update.put("files", attachedFiles);
                    } else {
                        update.put("shared", 2);
                        update.put("swusersoc", new JSONArray(individualMemberIds));
                    }
                } catch (JSONException e) {
                    // A JSONException here is only printed, and the body is still sent with
                    // whatever keys were already set.
                    e.printStackTrace();
                }
                // title and description are added after the audience keys. The update is then
                // nested under construction_update next to save_as_draft, for example
                // {"save_as_draft":false,"construction_update":{"shared":1,"group_id":[4],"title":...}}.
                try {
                    update.put("title", subjectText);
                    update.put("description", descriptionText);
                    JSONObject body = new JSONObject();
                    body.put("save_as_draft", saveAsDraft);
                    body.put("construction_update", update);
                    // The session token goes into the query string, not into the body.
                    String url = "https://www.backend.example/api/construction_updates.json?token=" + session.getToken();
                    String bodyText = "" + body;
                    // requestHelper is reassigned to the shared instance on every send, and
                    // onResponse reads the tag from that same field.
                    requestHelper = NetworkManager.getInstance(getActivity());
                    // This request uses previewRequestTag. onResponse() treats a response for that tag as
                    // success and ends the hosting screen, without inspecting the body.
                    requestHelper.sendJsonRequest(previewRequestTag, 1, url, body, this, this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }
    }

    /**
     * Gives the first tab white text on the primary colour, and resets the other two to primary
     * text on the bordered card background. Callers pass the chosen tab first and the other two in
     * any order.
     */
    public final void selectTab(TextView selected, TextView other, TextView another) {
        selected.setTextColor(getResources().getColor(R.color.white));
        selected.setBackgroundColor(getResources().getColor(R.color.primary));
        other.setTextColor(getResources().getColor(R.color.primary));
        other.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_card_layout));
        another.setTextColor(getResources().getColor(R.color.primary));
        another.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_card_layout));
    }

    /**
     * Creates an empty, uniquely named file in the public Pictures directory. The prefix is JPEG_
     * plus a yyyyMMdd_HHmmss timestamp and "_", and the suffix is .jpg. Its absolute path is
     * recorded in vImagePath or lImagePath according to imageType, so onImageCaptured can later
     * find what the camera wrote. imageType must be set first, and the IOException from
     * File.createTempFile propagates to openCamera.
     */
    public final File createImageFile() throws IOException {
        File imageFile = File.createTempFile(TextHelper.concat3("JPEG_",
                new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()), "_"), ".jpg",
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        if (imageType.equals("vImage")) {
            vImagePath = imageFile.getAbsolutePath();
        } else {
            lImagePath = imageFile.getAbsolutePath();
        }
        return imageFile;
    }

    /**
     * Fills the form from a fetched update. Server attachments go to a pager adapter in document
     * mode, with bitmaps null, so the images are fetched by URL. With no attachments, the
     * attachment area and indicator are hidden. The shared value then restores the audience tab
     * and the selection state.
     */
    public final void showUpdate(ConstructionUpdate update) {
        titleEdit.setText(update.getTitle());
        descriptionEdit.setText(update.getDescription());
        int attachmentCount = update.getConstructionAttachments().size();
        if (attachmentCount != 0) {
            PagerAdapter adapter = new ConstructionImageAdapter(getActivity(), null, update.getConstructionAttachments(), true);
            attachmentPager.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            dotsContainer.removeAllViews();
            attachmentLayout.setVisibility(View.VISIBLE);
            // Old dots are removed just above, so repeated calls do not pile up indicators.
            createDots(update.getConstructionAttachments().size());
        } else {
            // The indicator is hidden here, but the bitmap-attachment branch of onImageCaptured
            // shows it again.
            attachmentLayout.setVisibility(View.GONE);
            indicatorLayout.setVisibility(View.GONE);
        }

        // The shared values 0, 1 and 2 match the ones submitUpdate sends.
        switch (update.getShared()) {
            case 0:
                selectTab(allMembersTab, groupTab, individualTab);
                selectionMode = 0;
                break;
            // Group ids arrive as strings, and values that fail Integer.parseInt are skipped, so
            // ["4","x","9"] becomes [4, 9].
            case 1:
                selectTab(groupTab, allMembersTab, individualTab);
                selectionMode = 1;
                ArrayList<String> groupIdStrings = update.getGroupId();
                ArrayList<Integer> parsedIds = new ArrayList<>();
                for (String groupId : groupIdStrings) {
                    try {
                        parsedIds.add(Integer.parseInt(groupId));
                    } catch (NumberFormatException e) {
                    }
                }
                groupIds = parsedIds;
                // Checkboxes are marked only if userGroups is already loaded. Group j is ticked
                // when its user id equals a restored id, so groupSelected must already be sized to
                // that same group list.
                if (userGroups != null) {
                    for (int i = 0; i < groupIds.size(); i++) {
                        for (int j = 0; j < userGroups.getUsergroups().size(); j++) {
                            if (groupIds.get(i) == userGroups.getUsergroups().get(j).getUser().getId()) {
                                groupSelected[j] = true;
                            }
                        }
                    }
                }
                break;
            // The individual audience keeps selectionMode 0 and appends each member id to
            // individualMemberIds. The societies reply later turns these ids into ticked entries
            // of memberSelected.
            case 2:
                selectTab(individualTab, groupTab, allMembersTab);
                selectionMode = 0;
                update.getGroupMembers().size();
                for (int i = 0; i < update.getGroupMembers().size(); i++) {
                    individualMemberIds.add(update.getGroupMembers().get(i).getId());
                }
                individualMemberIds.size();
                String memberIdsText = "" + individualMemberIds;
                break;
            default:
                break;
        }
    }

    /**
     * Resolves a content URI to a file path through the "_data" column of the first row, and
     * closes the cursor on every path. When the resolver returns no cursor, the URI's own path is
     * used; a null URI gives null. getColumnIndexOrThrow throws IllegalArgumentException if the
     * provider has no such column.
     */
    public final String getPathFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        String[] projection = {"_data"};
        Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                int columnIndex = cursor.getColumnIndexOrThrow("_data");
                cursor.moveToFirst();
                return cursor.getString(columnIndex);
            } finally {
                cursor.close();
            }
        }
        return uri.getPath();
    }

    /**
     * Unticks every group and empties the group labels and ids. It does nothing before
     * groupSelected exists, so groupIds is then left as it is.
     */
    public final void clearGroupSelection() {
        if (groupSelected != null) {
            for (int i = 0; i < groupSelected.length; i++) {
                groupSelected[i] = false;
            }
            groupLabels.clear();
            groupIds.clear();
        }
    }

    /**
     * Same as for groups, and it also resets shareIndex to 0, so the next submit no longer takes
     * the shared-2 member branch.
     */
    public final void clearMemberSelection() {
        if (memberSelected != null) {
            shareIndex = 0;
            for (int i = 0; i < memberSelected.length; i++) {
                memberSelected[i] = false;
            }
            individualMemberLabels.clear();
            individualMemberIds.clear();
        }
    }

    /**
     * Requests a missing camera permission, then a missing storage permission, through
     * permissionHelper, and returns without launching; one call asks for at most one permission.
     * Only with both granted does it create the output file and start the capture with code 100.
     */
    public final void openCamera() {
        if (!permissionHelper.isCameraPermissionGranted()) {
            permissionHelper.requestCameraPermission();
        } else if (!permissionHelper.isStoragePermissionGranted()) {
            permissionHelper.requestStoragePermission();
        } else {
            try {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The returned URI goes to the camera app as its "output" extra, so the photo is
                // written where that URI points.
                Uri photoUri = c.i.k.b_2.b(getActivity(), "com.lorvarel.SunteckReality.provider", createImageFile());
                intent.putExtra("output", photoUri);
                // Flag 2 is FLAG_GRANT_WRITE_URI_PERMISSION, which lets the camera app write to
                // the URI. Below API 21 the URI is also set as ClipData so the grant covers it.
                if (Build.VERSION.SDK_INT >= 21) {
                    intent.addFlags(2);
                } else {
                    intent.setClipData(ClipData.newUri(getActivity().getContentResolver(), "A photo", photoUri));
                    intent.addFlags(2);
                }
                try {
                    startActivityForResult(intent, 100);
                } catch (ActivityNotFoundException e) {
                    // Devices with no app that handles image capture get a toast instead of a
                    // crash.
                    Toast.makeText(getActivity(), R.string.no_camera, Toast.LENGTH_LONG).show();
                }
            } catch (IOException e) {
                // If the file cannot be created, the camera is not started and the error is only
                // printed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns the file at vImagePath or lImagePath into a downsampled, upright bitmap. For "vImage"
     * it only updates the preview. For any other type it appends the image as a new attachment and
     * rebuilds the pager and dots. Rotation starts at 270 and EXIF overrides it: 6 gives 90, 3
     * gives 180, 8 keeps 270, and any other value, including the default 1, gives 0.
     */
    public final void onImageCaptured() {
        boolean isViewImage = imageType.equals("vImage");
        int rotation = 270;
        if (isViewImage) {
            try {
                File imageFile = new File(vImagePath);
                // Rotate the decoded image according to its EXIF orientation.
                int orientation = new ExifInterface(imageFile.getPath()).getAttributeInt("Orientation", 1);
                if (orientation == 6) {
                    rotation = 90;
                } else if (orientation == 3) {
                    rotation = 180;
                } else if (orientation != 8) {
                    rotation = 0;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inSampleSize 8 decodes each dimension at one eighth, so a 4000x3000 photo
                // becomes 500x375, which keeps memory use small.
                options.inSampleSize = 8;
                options.inJustDecodeBounds = false;
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                Bitmap decoded = BitmapFactory.decodeStream(new FileInputStream(imageFile), null, options);
                // createBitmap with the rotation matrix and filtering makes the upright copy; with
                // rotation 90 the 500x375 example becomes 375x500.
                Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
                if (rotated != null) {
                    imagePreview.setImageBitmap(rotated);
                    AppUtils.encodeBitmapToBase64(rotated);
                }
            } catch (IOException | OutOfMemoryError e) {
                // A failed decode, including OutOfMemoryError in this branch, leaves the preview
                // unchanged and is only printed.
                e.printStackTrace();
            }
        } else {
            // The attachment area and indicator are shown before decoding, so they stay visible
            // even if decoding fails.
            attachmentLayout.setVisibility(View.VISIBLE);
            indicatorLayout.setVisibility(View.VISIBLE);
            try {
                File imageFile = new File(lImagePath);
                int orientation = new ExifInterface(imageFile.getPath()).getAttributeInt("Orientation", 1);
                if (orientation == 6) {
                    rotation = 90;
                } else if (orientation == 3) {
                    rotation = 180;
                } else if (orientation != 8) {
                    rotation = 0;
                }
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 8;
                options.inJustDecodeBounds = false;
                // This stream is closed in finally, whether or not decoding succeeds.
                FileInputStream input = new FileInputStream(imageFile);
                Bitmap decoded;
                try {
                    decoded = BitmapFactory.decodeStream(input, null, options);
                } finally {
                    input.close();
                }
                Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
                if (rotated != null) {
                    // The same encoding goes into savedImagePath and attachedFiles, and the bitmap
                    // goes to attachmentBitmaps. This keeps the two lists index-aligned for
                    // submission and display.
                    String encoded = savedImagePath = AppUtils.encodeBitmapToBase64(rotated);
                    attachedFiles.put(encoded);
                    attachedFiles.length();
                    attachmentBitmaps.add(rotated);
                    // A new adapter in bitmap mode replaces any previous one, including a
                    // document-mode adapter set by showUpdate, so the pager then shows only the
                    // images added on this device.
                    PagerAdapter adapter = new ConstructionImageAdapter(getActivity(), attachmentBitmaps, null, true);
                    attachmentPager.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    dotsContainer.removeAllViews();
                    createDots(attachmentBitmaps.size());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds count indicator views, each 15 px wide with wrap-content height and 1 px side
     * margins, adds them to dotsContainer, and marks the first as current. count must be at least
     * 1, and both callers pass a non-zero size. Callers clear dotsContainer beforehand.
     */
    public final void createDots(int count) {
        dotCount = count;
        dots = new ImageView[count];
        for (int i = 0; i < dotCount; i++) {
            dots[i] = new ImageView(getActivity());
            dots[i].setImageResource(R.drawable.circle_128);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, -2);
            params.setMargins(1, 0, 1, 0);
            dotsContainer.addView(dots[i], params);
        }
        dots[0].setImageDrawable(getResources().getDrawable(R.drawable.bullet));
    }

    /**
     * Creates every list before any request is sent, so responses handled in onResponse() can append to
     * them. Up to three requests go out: an existing update when an "id" is present in g, the
     * group list when it is not cached, and the approved societies list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_construction, container, false);
        attachmentBitmaps = new ArrayList<>();
        new ArrayList<>();
        attachedFiles = new JSONArray();
        attachmentPager = (ViewPager) view.findViewById(R.id.mImageViewCategoryItem);
        dotsContainer = (LinearLayout) view.findViewById(R.id.viewPagerCountDots);
        indicatorLayout = (LinearLayout) view.findViewById(R.id.pagerIndicatoRelative);
        // The fragment listens to page changes itself, so onPageSelected moves the current dot.
        attachmentPager.addOnPageChangeListener(this);
        attachmentImage = (ImageView) view.findViewById(R.id.mImageAttachment);
        attachmentLayout = (RelativeLayout) view.findViewById(R.id.mAttachmentlayout);
        session = new AppPrefs(getActivity());
        permissionHelper = new PermissionChecker(getActivity());
        userSocieties = new ArrayList<>();
        individualMemberLabels = new ArrayList<>();
        groupLabels = new ArrayList<>();
        individualMemberIds = new ArrayList<>();
        groupIds = new ArrayList<>();
        descriptionEdit = (EditText) view.findViewById(R.id.edtDescription);
        saveAsButton = (LinearLayout) view.findViewById(R.id.mSaveAsButton);
        endDateView = (TextView) view.findViewById(R.id.mTextEndDate);
        publishButton = (LinearLayout) view.findViewById(R.id.mPublishButton);
        allMembersTab = (TextView) view.findViewById(R.id.allMembers);
        groupTab = (TextView) view.findViewById(R.id.groupMembers);
        individualTab = (TextView) view.findViewById(R.id.indivisualMember);
        endDateLayout = (LinearLayout) view.findViewById(R.id.mImageEndDate);
        titleEdit = (EditText) view.findViewById(R.id.edtTitle);
        attachmentImage = (ImageView) view.findViewById(R.id.mImageAttachment);
        imagePreview = (ImageView) view.findViewById(R.id.mImageView);
        imagePreview.setDrawingCacheEnabled(true);
        imagePreview.buildDrawingCache();
        // Every clickable view routes to onClick, which switches on the view id; both text fields
        // report to this fragment's TextWatcher methods.
        saveAsButton.setOnClickListener(this);
        publishButton.setOnClickListener(this);
        allMembersTab.setOnClickListener(this);
        groupTab.setOnClickListener(this);
        individualTab.setOnClickListener(this);
        endDateLayout.setOnClickListener(this);
        imagePreview.setOnClickListener(this);
        attachmentImage.setOnClickListener(this);
        titleEdit.addTextChangedListener(this);
        descriptionEdit.addTextChangedListener(this);
        groupTab.setVisibility(View.VISIBLE);
        // When the arguments carry "id", the update is fetched under the tag "GET_REQUEST".
        // onResponse recognises that reply by its "shared" key and passes it to showUpdate.
        if (getArguments() != null) {
            TextHelper.newBuilderFrom("").append(getArguments()).toString();
            if (getArguments().containsKey("id")) {
                int id = updateId = getArguments().getInt("id");
                if (getActivity() != null) {
                    if (AppHelper.isNetworkAvailable(getActivity())) {
                        StringBuilder builder = new StringBuilder()
                                .append("https://www.backend.example/api/construction_updates/").append(id)
                                .append(".json?token=");
                        String url = TextHelper.appendKey(session, builder);
                        requestHelper = NetworkManager.getInstance(getActivity());
                        requestHelper.sendJsonRequest("GET_REQUEST", 0, url, null, this, this);
                    } else {
                        AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
                    }
                }
            }
        }

        // Cached group JSON is parsed in place and sizes groupSelected to its group count, unless
        // the cache is missing or holds the "NoData" marker. Otherwise the groups are requested
        // under groupsRequestTag and cached when they arrive.
        if (session.getGroupList() != null && !session.getGroupList().equals("NoData")) {
            try {
                Gson jsonParser = new Gson();
                JSONObject groupList = new JSONObject(session.getGroupList());
                userGroups = jsonParser.fromJson(groupList.toString(), UserGroupsList.class);
                groupSelected = new boolean[userGroups.getUsergroups().size()];
                new GroupListAdapter(getActivity(), groupList.getJSONArray("usergroups"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (getActivity() != null) {
            // With no cache and no network, a toast is shown and the group dialog stays
            // unavailable because userGroups remains null.
            if (AppHelper.isNetworkAvailable(getActivity())) {
                StringBuilder builder = TextHelper.newBuilderFrom("https://www.backend.example/usergroups.json?token=");
                String url = TextHelper.appendKey(session, builder);
                requestHelper = NetworkManager.getInstance(getActivity());
                requestHelper.sendJsonRequest(groupsRequestTag, 0, url, null, this, this);
            } else {
                AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }

        // When online, the approved societies list is requested under createTagRequestTag; its
        // reply fills userSocieties and memberSelected.
        if (AppHelper.isNetworkAvailable(getActivity())) {
            StringBuilder builder = TextHelper.newBuilderFrom("https://www.backend.example/approved_user_societies.json?society_id=");
            TextHelper.appendValueWithSuffix(session, builder, "&token=");
            String url = TextHelper.appendKey(session, builder);
            requestHelper = NetworkManager.getInstance(getActivity());
            requestHelper.sendJsonRequest(createTagRequestTag, 0, url, null, this, this);
        } else {
            AppUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
        return view;
    }

    /**
     * Routes responses in a fixed order, and the order matters. The preview tag is checked first,
     * then a body with "shared" (an existing update), then a non-empty "usergroups", then
     * "user_societies". A later branch is reached only when no earlier test matched. Responses
     * that arrive when getActivity() is null are dropped.
     */
    @Override
    public void onResponse(Object response) {
        JSONObject object = (JSONObject) response;
        String responseText = "" + object;
        if (getActivity() != null) {
            try {
                Gson jsonParser = new Gson();
                // The tag is read from requestHelper's current request, not from the response
                // object itself.
                if (requestHelper.currentRequest.tag.equals(previewRequestTag)) {
                    getActivity().finish();
                } else if (object.has("shared")) {
                    constructionUpdate = jsonParser.fromJson(object.toString(), ConstructionUpdate.class);
                    showUpdate(constructionUpdate);
                } else if (object.has("usergroups") && object.getJSONArray("usergroups").length() > 0) {
                    // A non-empty usergroups reply replaces userGroups and allocates a fresh
                    // all-false groupSelected. It is cached in the session only when the current
                    // tag is the groups tag.
                    userGroups = jsonParser.fromJson(object.toString(), UserGroupsList.class);
                    groupSelected = new boolean[userGroups.getUsergroups().size()];
                    if (requestHelper.currentRequest.tag.equals(groupsRequestTag)) {
                        session.setGroupList(object);
                    }
                } else if (requestHelper.currentRequest.tag.equals(groupsRequestTag)
                        && object.getJSONArray("usergroups").length() > 0) {
                    String groupsText = "" + object;
                    session.setGroupList(object);
                    new GroupListAdapter(getActivity(), object.getJSONArray("usergroups"));
                } else if (object.has("user_societies") && object.getJSONArray("user_societies").length() > 0) {
                    // Society entries are appended to userSocieties, so a repeated reply would add
                    // them again. memberSelected is then reallocated to the new total size.
                    JSONArray societies = object.getJSONArray("user_societies");
                    for (int i = 0; i < societies.length(); i++) {
                        UserSociety society = jsonParser.fromJson(societies.getJSONObject(i).toString(), UserSociety.class);
                        userSocieties.add(society);
                    }
                    memberSelected = new boolean[userSocieties.size()];
                    if (userSocieties.size() != 0) {
                        // Each member id already restored by showUpdate ticks every society whose
                        // user id matches it; ids restored after this reply do not tick anything
                        // here.
                        for (int i = 0; i < individualMemberIds.size(); i++) {
                            for (int j = 0; j < userSocieties.size(); j++) {
                                String memberIdText = "" + String.valueOf(individualMemberIds.get(i));
                                if (individualMemberIds.get(i) == userSocieties.get(j).getUser().getId()) {
                                    memberSelected[j] = true;
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // A JSONException is only printed. One example is a groups-tagged reply without
                // "usergroups" that reaches the later getJSONArray call.
                e.printStackTrace();
            }
        }
    }

    /**
     * Dispatches on the view id: the three audience tabs, the two photo views, end date, preview,
     * publish and save.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        String updateLabel = "UPDATE";
        int i = 0;
        switch (id) {
            // All members clears both the group and the member selections, so neither list is
            // sent.
            case R.id.allMembers:
                selectTab(allMembersTab, groupTab, individualTab);
                selectionMode = 0;
                clearGroupSelection();
                clearMemberSelection();
                break;
            // The group tab clears member choices and rebuilds labels such as "Crew #count = 3"
            // from each group's name and member count. It then opens a multi-choice dialog over
            // groupSelected; nothing opens until groups have loaded.
            case R.id.groupMembers:
                selectionMode = 1;
                selectTab(groupTab, allMembersTab, individualTab);
                clearMemberSelection();
                groupLabels.clear();
                if (userGroups != null) {
                    for (; i < userGroups.getUsergroups().size(); i++) {
                        String name = userGroups.getUsergroups().get(i).getName();
                        int memberCount = userGroups.getUsergroups().get(i).getGroupmembers().size();
                        groupLabels.add(name + " #count = " + memberCount);
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.P.mTitle = "Select Groups";
                    CharSequence[] items = groupLabels.toArray(new CharSequence[groupLabels.size()]);
                    boolean[] checkedItems = groupSelected;
                    UserGroupCheckListener checkListener = new UserGroupCheckListener(this);
                    AlertController.AlertParams params = builder.P;
                    params.mItems = items;
                    params.mOnCheckboxClickListener = checkListener;
                    params.mCheckedItems = checkedItems;
                    params.mIsMultiChoice = true;
                    // The confirm button reads "ADD" while no group id is chosen and "UPDATE" once
                    // at least one is.
                    String positiveText = groupIds.size() <= 0 ? "ADD" : updateLabel;
                    GroupSelectionConfirmListener confirmListener = new GroupSelectionConfirmListener(this);
                    params.mPositiveButtonText = positiveText;
                    params.mPositiveButtonListener = confirmListener;
                    DismissDialogListener dismissListener = new DismissDialogListener(this);
                    params.mNegativeButtonText = "CANCEL";
                    params.mNegativeButtonListener = dismissListener;
                    builder.show();
                }
                break;
            // The individual tab clears groups and labels each society as block/flat-name, or
            // flat-name when block is null or empty. For example, block "B" and flat "204" give
            // "B/204-" followed by the first and last name. The dialog's checked states come from
            // memberSelected.
            case R.id.indivisualMember: {
                selectionMode = 0;
                selectTab(individualTab, groupTab, allMembersTab);
                clearGroupSelection();
                individualMemberLabels.clear();
                for (; i < userSocieties.size(); i++) {
                    String flat = userSocieties.get(i).getUserFlat().getFlat();
                    String block = userSocieties.get(i).getUserFlat().getBlock();
                    String memberName = userSocieties.get(i).getUser().getFirstname() + " "
                            + userSocieties.get(i).getUser().getLastname();
                    if (block != null && !block.equals("")) {
                        individualMemberLabels.add(block + "/" + flat + "-" + memberName);
                    } else {
                        individualMemberLabels.add(flat + "-" + memberName);
                    }
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.P.mTitle = "Select Members";
                CharSequence[] items = individualMemberLabels.toArray(new CharSequence[individualMemberLabels.size()]);
                boolean[] checkedItems = memberSelected;
                TypeMultiChoiceListener checkListener = new TypeMultiChoiceListener(this);
                AlertController.AlertParams params = builder.P;
                params.mItems = items;
                params.mOnCheckboxClickListener = checkListener;
                params.mCheckedItems = checkedItems;
                params.mIsMultiChoice = true;
                String positiveText = individualMemberIds.size() <= 0 ? "ADD" : updateLabel;
                ImageGroupSelectionListener confirmListener = new ImageGroupSelectionListener(this);
                params.mPositiveButtonText = positiveText;
                params.mPositiveButtonListener = confirmListener;
                CancelDialogListener cancelListener = new CancelDialogListener(this);
                params.mNegativeButtonText = "CANCEL";
                params.mNegativeButtonListener = cancelListener;
                AlertDialog dialog = builder.show();
                // Button colours are set after show(), because the dialog's buttons exist only
                // once it is shown.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.primary_text));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.primary_text));
                break;
            }
            case R.id.mImageAttachment:
            case R.id.mImageView: {
                // imageType is set to "lImage" just before the check, so the else branch runs and
                // the dialog offers Camera and Gallery. The later picture is then handled with the
                // non-"vImage" path and display branch.
                imageType = "lImage";
                CharSequence[] cameraOnly = {"Camera"};
                CharSequence[] cameraAndGallery = {"Camera", "Gallery"};
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.P.mTitle = "Add Photo!";
                if (imageType.equals("vImage")) {
                    CameraOptionListener optionListener = new CameraOptionListener(this, cameraAndGallery);
                    AlertController.AlertParams params = builder.P;
                    params.mItems = cameraOnly;
                    params.mOnClickListener = optionListener;
                } else {
                    CameraGalleryOptionListener optionListener = new CameraGalleryOptionListener(this, cameraAndGallery);
                    AlertController.AlertParams params = builder.P;
                    params.mItems = cameraAndGallery;
                    params.mOnClickListener = optionListener;
                }
                builder.show();
                break;
            }
            // The picker receives endDateView as its dateView and 1 as selectedDay.
            case R.id.mImageEndDate: {
                ExpiryDatePickerFragment datePicker = new ExpiryDatePickerFragment();
                datePicker.dateView = endDateView;
                datePicker.selectedDay = 1;
                datePicker.show(getActivity().getSupportFragmentManager(), "DatePicker");
                break;
            }
            // Preview is blocked only when both text fields are empty, or when the end date still
            // shows the "End Date" placeholder. Otherwise subject, description and end date are
            // passed to the dialog as arguments.
            case R.id.mPreviewButton: {
                descriptionText = descriptionEdit.getText().toString();
                endDateText = endDateView.getText().toString();
                subjectText = titleEdit.getText().toString();
                if (TextUtils.isEmpty(descriptionText) && TextUtils.isEmpty(subjectText)) {
                    AppUtils.showToast(requireContext(), "Please Fill Description");
                    break;
                }
                if (endDateText.equals("End Date")) {
                    AppUtils.showToast(requireContext(), "Select Expiry Date");
                    break;
                }
                NoticePreviewDialog previewDialog = new NoticePreviewDialog();
                Bundle arguments = new Bundle();
                arguments.putString("subject", subjectText);
                arguments.putString("description", descriptionText);
                arguments.putString("enddate", endDateText);
                previewDialog.setArguments(arguments);
                previewDialog.show(fragmentManager, "PreviewDialog");
                break;
            }
            // Publish and save differ only in saveAsDraft, which must be set before submitUpdate
            // reads it into the body.
            case R.id.mPublishButton:
                saveAsDraft = false;
                submitUpdate(selectionMode, shareIndex);
                break;
            case R.id.mSaveAsButton:
                saveAsDraft = true;
                submitUpdate(selectionMode, shareIndex);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0 && titleEdit.getText().toString().length() > 0) {
            descriptionEdit.getText().toString().length();
        }
    }

    /**
     * Network errors for every request tag are reported through AppHelper; they are skipped once
     * the fragment is detached.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (getActivity() != null) {
            AppHelper.showRequestError(getActivity(), error);
        }
    }

    /**
     * Resets every dot to the plain circle and marks the selected page with the bullet. It is
     * skipped when detached or before any dots exist. position must be below dotCount, which holds
     * while the adapter and the dots are built from the same count.
     */
    @Override
    public void onPageSelected(int position) {
        if (getActivity() != null && dotCount != 0) {
            for (int i = 0; i < dotCount; i++) {
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.circle_128));
            }
            dots[position].setImageDrawable(getResources().getDrawable(R.drawable.bullet));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onRemove(View view, int position) {
    }

    /**
     * Pager adapter with two modes: with documents it shows server attachments loaded by URL,
     * otherwise it shows the given bitmaps. documents wins when both are set.
     */
    public class ConstructionImageAdapter extends PagerAdapter {
        public final boolean deletable;
        public ArrayList<Bitmap> bitmaps;
        public ArrayList<ConstructionDocument> documents;
        public LayoutInflater inflater;

        public ConstructionImageAdapter(Context context, ArrayList<Bitmap> images, ArrayList<ConstructionDocument> documents,
                boolean deletable) {
            this.deletable = deletable;
            // bitmaps starts as an empty list, so getCount and document loading never see null. A
            // given list is stored as the same reference, so the fragment's attachmentBitmaps and
            // this adapter share one list.
            this.bitmaps = new ArrayList<>();
            this.documents = documents;
            if (images != null) {
                this.bitmaps = images;
                images.size();
            }
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * Pages are the inflated multiple_image roots returned by instantiateItem, and the cast
         * assumes each is a LinearLayout.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((LinearLayout) object);
        }

        /**
         * For example, two documents give 2 pages even when bitmaps also holds loaded images.
         */
        @Override
        public int getCount() {
            return documents != null ? documents.size() : bitmaps.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View layout = inflater.inflate(R.layout.multiple_image, container, false);
            final ImageView imageView = (ImageView) layout.findViewById(R.id.mImageEdit);
            // Bitmap mode reads bitmaps directly by page position.
            if (documents == null) {
                imageView.setImageBitmap(bitmaps.get(position));
            } else {
                // The document's relative path is appended to the backend base address to form the
                // image URL.
                String url = TextHelper.newBuilderFrom("https://www.backend.example")
                        .append(documents.get(position).getDocument()).toString();
                RequestCreator request = Picasso.get().load(url);
                request.placeholder(R.drawable.loading);
                // An asynchronous load appends the bitmap to bitmaps and shows it; a failed load
                // is ignored.
                Target target = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                        String bitmapText = "" + bitmap;
                        bitmaps.add(bitmap);
                        imageView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable drawable) {
                    }
                };
                // Load the document image into the target, served from the memory cache when possible.
                long nanoTime = System.nanoTime();
                // Picasso requires the main thread here. A deferred request cannot be sized for a
                // Target, so it throws.
                Utils.checkMain();
                if (request.deferred) {
                    throw new IllegalStateException("Fit cannot be used with a Target.");
                }
                Request.Builder requestData = request.data;
                // With neither a URI nor a resource id there is nothing to load, so any pending
                // load for this target is cancelled.
                if (requestData.uri == null && requestData.resourceId == 0) {
                    request.picasso.cancelRequest(target);
                    if (request.setPlaceholder) {
                        request.getPlaceholderDrawable();
                    }
                } else {
                    Request builtRequest = request.createRequest(nanoTime);
                    String cacheKey = Utils.createKey(builtRequest);
                    Bitmap cached;
                    // Memory policy 0 sets no skip flags, so the memory cache is read. A hit is
                    // applied at once and is also appended to bitmaps.
                    if (MemoryPolicy.shouldReadFromMemoryCache(0) && (cached = request.picasso.quickMemoryCacheCheck(cacheKey)) != null) {
                        request.picasso.cancelRequest(target);
                        String cachedText = "" + cached;
                        bitmaps.add(cached);
                        imageView.setImageBitmap(cached);
                    } else {
                        if (request.setPlaceholder) {
                            request.getPlaceholderDrawable();
                        }
                        // On a miss, a TargetAction with no memory or network policy flags is
                        // queued, and onBitmapLoaded above runs when it completes.
                        TargetAction action = new TargetAction(request.picasso, target, builtRequest, 0, 0, null, cacheKey, request.tag, request.errorResId);
                        request.picasso.enqueueAndSubmit(action);
                    }
                }
            }
            container.addView(layout);
            // In deletable mode each image stores its page index in its tag. A tap opens a
            // View/Remove dialog whose listener receives that index.
            if (deletable) {
                imageView.setTag(position);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int imageIndex = (Integer) view.getTag();
                        CreateConstructionFragment fragment = CreateConstructionFragment.this;
                        fragment.attachmentBitmaps.size();
                        CharSequence[] items = {"View", "Remove"};
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                        builder.P.mTitle = "Select Action!";
                        ImageOptionListener optionListener = new ImageOptionListener(fragment, items, imageIndex);
                        AlertController.AlertParams params = builder.P;
                        params.mItems = items;
                        params.mOnClickListener = optionListener;
                        builder.show();
                    }
                });
            }
            return layout;
        }

        /**
         * instantiateItem returns the page view itself, so an identity comparison matches each
         * page to its key.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
