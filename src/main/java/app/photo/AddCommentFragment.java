/*
 * Shows a full-width comment popup with a text field and an image slot, and hands the typed text
 * and an encoded image to the ValuesListener when the add button is pressed. Tapping the image
 * slot opens a Camera/Gallery chooser, or a Change/Remove list once an image is attached. The
 * chooser runs runtime permission checks, then starts the camera picker (request 100) or
 * GalleryViewActivity (request 101). onActivityResult loads the returned file into a Bitmap, and
 * setAttachedImage encodes it, updates the preview and sets hasImage, which onClick reads.
 * onAttach and onCreateDialog set activity and permissions, so they must run before any of this.
 */
package app.photo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertController;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import app.listeners.ValuesListener;
import app.util.TextHelper;

import com.lorvarel.SunteckReality.GalleryView.GalleryViewActivity;
import com.lorvarel.SunteckReality.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCommentFragment extends DialogFragment implements View.OnClickListener{
    public Activity activity;
    /**
     * Receives the final text and image pair; the caller must assign it before the add button is
     * pressed.
     */
    public ValuesListener commentApi;
    /**
     * encodedImage stays null until an image is attached and becomes an empty string after Remove
     * Image. It is passed on as it stands in either case.
     */
    public String imagePath,encodedImage;
    public EditText titleInput;
    public ImageView imagePreview;
    public TextView addButton;
    public JSONObject commentJson;
    /**
     * setAttachedImage sets hasImage and ImageOptionListener clears it. isAdmin comes from the
     * "Admin" argument and decides which submit rule applies.
     */
    public boolean hasImage=false,isAdmin=false;
    public Window window;
    public PermissionChecker permissions;

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.commentButtonAdd:
              // Admins may submit an image alone: with an empty title and an attached image, the
              // listener gets "NA" as the text. Other users must type text, and for them the image
              // is optional.
              if(isAdmin){
                    if (hasImage||titleInput.getText().length()>0){
                        // dismiss this dialog
                        dismiss();
                        if (titleInput.getText().length()==0)
                            commentApi.onValuesChosen("NA",encodedImage);
                        else
                        commentApi.onValuesChosen(titleInput.getText().toString(),encodedImage);
                    }else {
                        AppUtils.showToast(getActivity(),"Nothing to Update");
                    }
                }else {
                    if (titleInput.getText().toString().length() == 0) {
                        AppUtils.showToast(getActivity(), "Please give appropriate comment");
                    } else {
                        // dismiss this dialog
                        dismiss();
                        commentApi.onValuesChosen(titleInput.getText().toString(), encodedImage);
                    }
                }
                break;
            case R.id.tempAddCommentImage:
              // With no image, the source chooser opens at once; otherwise the user is offered to
              // change or remove the current image.
              if(!hasImage){
                showSourceDialog();
            }else {
                final CharSequence[] options = {"Change Image","Remove Image"};
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                ImageOptionListener optionListener = new ImageOptionListener(this, options);
                // The builder's params are filled directly with the option labels and
                // ImageOptionListener, which makes the dialog show them as a tappable list.
                AlertController.AlertParams params = builder.P;
                params.mItems = options;
                params.mOnClickListener = optionListener;
                builder.show();
                }
                 break;
    }}

    @Override
    public void onStart() {
        super.onStart();

        // Runs after onCreateDialog has built the dialog, so getDialog() is non-null here. OR-ing
        // in FLAG_DIM_BEHIND keeps the existing window flags while dimming the activity behind the
        // popup.
        window = this.getDialog().getWindow();
        WindowManager.LayoutParams layoutParams=window.getAttributes();

        // Set opacity level (0.0f to 1.0f) - 0.0f is full transparent,1.0f is full
        // opaque
        layoutParams.dimAmount=0.75f;

        // Add this flag to the existing one
        layoutParams.flags|=WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        // Set the attribute back to the window
        window.setAttributes(layoutParams);

    }
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The throwaway LinearLayout only supplies layout params for inflation; with
            // attachToRoot false the view is not added to it.
            LayoutInflater inflater=activity.getLayoutInflater();
            View v=inflater.inflate(R.layout.add_comment_popup,new LinearLayout(activity),false);
        // permissions and commentJson are created here, so launchCamera, ensureCameraPermission
        // and setAttachedImage depend on the dialog having been created first.
        permissions = new PermissionChecker(activity);
        commentJson= new JSONObject();

        imagePreview=v.findViewById(R.id.tempAddCommentImage);
        imagePreview.setOnClickListener(this);
            titleInput=v.findViewById(R.id.mEditCommentTitle);
            titleInput.clearFocus();
            addButton=v.findViewById(R.id.commentButtonAdd);
            addButton.setOnClickListener(this);
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams= new WindowManager.LayoutParams();
            // The new params go through TextHelper.copyDialogAttributes and are then forced to
            // full width and content height.
            TextHelper.copyDialogAttributes(dialog,layoutParams);
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.setCanceledOnTouchOutside(true);
            // The dialog is shown before the params and content view are applied.
            // SOFT_INPUT_ADJUST_RESIZE makes the popup window resize when the keyboard opens.
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
            dialog.setContentView(v);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled results are ignored, which leaves any existing image in place.
        if (resultCode == Activity.RESULT_OK) {
            Bitmap selectedBitmap = null;
            switch (requestCode) {
                // photo taken with the camera
                case 100: {
                    try {
                        // Request 100 is the camera picker started by launchCamera. The captured
                        // file path comes from PhotoUtils, not from the result intent.
                        imagePath = PhotoUtils.getCapturedPath(requestCode);
                        final InputStream imageStream = FileUtils.openInputStream(new File(imagePath));
                        selectedBitmap = PhotoUtils.loadBitmap(activity, imageStream);
                        setAttachedImage(selectedBitmap);
                      }catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                }
                // images picked from the gallery
                case 101:
                    try
                    {

                        String str = "Selected Images" + data.getExtras().getStringArrayList("result");
                        ArrayList<String> files = new ArrayList<>();

                        // The picked paths are read from the "result" extra. Each loaded image
                        // replaces the previous one, so when several paths come back the last one
                        // stays attached.
                        ArrayList<String> listImagePath = data.getExtras().getStringArrayList("result");
                        listImagePath.size();
                        for (int i = 0; i < listImagePath.size(); i++) {

                            final InputStream imageStream = FileUtils.openInputStream(new File(listImagePath.get(i)));
                            selectedBitmap = PhotoUtils.loadBitmap(activity, imageStream);
                            setAttachedImage(selectedBitmap);
                        }
                        data.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity. Every dialog
        // and intent below is built from this field.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // getBoolean returns false when "Admin" is missing, and without arguments isAdmin
            // keeps its false default.
            isAdmin=args.getBoolean("Admin");
        }
    }
    public final void launchGallery() {
        // Asks the gallery for a single item; its result arrives in onActivityResult as request
        // 101.
        int SELECT_COUNT = 1;

        Intent intent = new Intent(activity, GalleryViewActivity.class);
        intent.putExtra("title", "Select media");
        intent.putExtra("select_count",SELECT_COUNT);
        startActivityForResult(intent, 101);
    }

    public final void launchCamera() {
        // From API 23 (M) onward, permissions are granted at runtime, so the camera permission is
        // checked first and then storage. A missing one is requested through PermissionChecker,
        // and the camera is not started on that call. Older versions start the camera directly.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!permissions.hasCameraPermission()){

                permissions.requestCameraPermission();
            }else {


                if(!permissions.canWriteExternalStorage()) {
                    permissions.requestExternalStorageWrite();
                } else {

                    PhotoUtils.startPickerForFragment(this, "Pic Image From Camera",
                            100, false, false);
                }
            }
        } else {

            PhotoUtils.startPickerForFragment(this, "Pic Image From Camera",
                    100, false, false);
        }

    }

    public static void openSourceDialog(AddCommentFragment fragment) {
        fragment.showSourceDialog();
    }

    public final void showSourceDialog() {

        final CharSequence[] items={"Camera","Gallery"};

        AlertDialog.Builder builder=new AlertDialog.Builder(activity);
        builder.P.mTitle = "Add Attachment!";
        DialogInterface.OnClickListener itemListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The tapped index is matched by its label, so these strings must stay in step
                // with items.
                if (items[item].equals("Camera")) {
                    ensureCameraPermission(AddCommentFragment.this);
                } else if (items[item].equals("Gallery")) {
                    ensureStoragePermission(AddCommentFragment.this);
                }
            }
        };
        AlertController.AlertParams params = builder.P;
        params.mItems = items;
        params.mOnClickListener = itemListener;
        builder.show();
    }

    public static void ensureCameraPermission(AddCommentFragment fragment) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If either permission is present, the code goes straight to launchCamera, which
            // checks both again. If neither is present, both are requested together under 104.
            if (fragment.permissions.hasCameraPermission() || fragment.permissions.canWriteExternalStorage()){

                fragment.launchCamera();

            }else {
                fragment.requestPermissions(
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        104);
            }
        } else {
            fragment.launchCamera();
        }
    }

    public static void ensureStoragePermission(AddCommentFragment fragment) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        int hasWriteContactStoragePermission = ContextCompat.checkSelfPermission(fragment.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Request code 103 is the one onRequestPermissionsResult answers by launching the gallery.
        if (hasWriteContactStoragePermission != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    103);
        } else {
            fragment.launchGallery();
        }
    } else {
        fragment.launchGallery();
    }
    }

    public final void setAttachedImage(Bitmap imageBitmap) {
        // A null bitmap is ignored, so a failed decode leaves hasImage and the preview as they
        // were.
        if(imageBitmap!=null){
            encodedImage = AppUtils.encodeBitmapToBase64(imageBitmap);
            try {
                // The encoded string is also kept in commentJson under the key "encodedImage".
                commentJson.put("encodedImage",encodedImage);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            imagePreview.setImageBitmap(imageBitmap);
            hasImage = true;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Each case launches only when every requested permission came back granted. A denial, or
        // an empty result array from an interrupted request, does nothing.
        switch (requestCode) {
            case 102:
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchCamera();
                }
                break;
            case 103:
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchGallery();
                }
                break;
            case 104:
                // 104 is the two-permission request from ensureCameraPermission, so both the
                // camera and storage results must be granted.
                if (grantResults.length == 2
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    launchCamera();
                }
                break;
        }
    }

}
