/*
 * Acts on the option picked in the create-visitor screen's image dialog, matched by label. "View
 * Image" opens ShowImage with the stored image path. "Change Image" reopens the image source
 * picker. Any other label clears the image that imageType selects.
 */
package app.visitor.create;

import android.content.DialogInterface;
import android.content.Intent;

import com.lorvarel.SunteckReality.CommonFiles.utils.ShowImage;
import com.lorvarel.SunteckReality.R;

public class ImageDialogListener implements DialogInterface.OnClickListener {
    public final CreateVisitorFragment screen;
    public final CharSequence[] items;

    public ImageDialogListener(CreateVisitorFragment screen, CharSequence[] items) {
        this.screen = screen;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // Labels are compared by exact text, so these strings must match the items the dialog was
        // built with. Otherwise a tap falls to the clearing branch.
        if (items[item].equals("View Image")) {
            // imageType must not be null. Either value shows imagePath, the last image picked.
            if (screen.imageType.equals("vImage")) {
                Intent mIntentZoom = new Intent(screen.hostActivity, ShowImage.class);
                mIntentZoom.putExtra("imagePathString", screen.imagePath);
                screen.startActivity(mIntentZoom);
            } else {
                Intent mIntentImage = new Intent(screen.hostActivity, ShowImage.class);
                mIntentImage.putExtra("imagePathString", screen.imagePath);
                screen.startActivity(mIntentImage);
            }
        } else if (items[item].equals("Change Image")) {
            CreateVisitorFragment.openImageSourceDialog(screen);
        } else {
            // "vImage" resets the main image view, its base64 data and hasImage. Any other type
            // resets the picker image, the second base64 data and pendingFlag.
            if (screen.imageType.equals("vImage")) {
                screen.imageView.setImageResource(R.drawable.account_image);
                screen.imageBase64 = "";
                screen.hasImage = false;
            } else {
                screen.pickerImageView.setImageResource(R.drawable.grocery);
                screen.secondImageBase64 = "";
                screen.pendingFlag = false;
            }
        }
    }
}
