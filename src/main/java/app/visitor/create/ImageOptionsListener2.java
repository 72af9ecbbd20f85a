/*
 * Acts on the choice made in CreateVisitorFragment2's image options dialog, using the label at the
 * tapped index to pick an action. owner.imageType decides which image the choice applies to:
 * "vImage" means the visitor photo, and any other value means the extra image. Viewing opens
 * ShowImage with a file path, changing reopens the photo source dialog, and any other label
 * removes the image by resetting its view and its Base64 data.
 */
package app.visitor.create;

import android.content.DialogInterface;
import android.content.Intent;

import com.lorvarel.SunteckReality.CommonFiles.utils.ShowImage;
import com.lorvarel.SunteckReality.R;

public class ImageOptionsListener2 implements DialogInterface.OnClickListener {
    public final CreateVisitorFragment2 owner;
    /**
     * Labels in dialog order; the index passed to onClick looks up its label here.
     */
    public final CharSequence[] options;

    public ImageOptionsListener2(CreateVisitorFragment2 owner, CharSequence[] options) {
        this.owner = owner;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (options[i].equals("View Image")) {
            // The visitor photo shows its own path; the other type shows currentImagePath, the
            // last image picked.
            if (owner.imageType.equals("vImage")) {
                Intent intent = new Intent(owner.activity, ShowImage.class);
                intent.putExtra("imagePathString", owner.visitorImagePath);
                owner.startActivity(intent);
            }else {
                Intent intent = new Intent(owner.activity, ShowImage.class);
                intent.putExtra("imagePathString", owner.currentImagePath);
                owner.startActivity(intent);
            }
        } else if (options[i].equals("Change Image")) {
            // The dialog is shown again through the fragment's static helper, with owner passed
            // in.
            CreateVisitorFragment2.showPhotoSourceDialog(owner);
        } else {
            // Remove the selected image
            if (owner.imageType.equals("vImage")){
                owner.visitorImageView.setImageResource(R.drawable.account_image);
                owner.imageBase64 = "";
                // Only the visitor photo has a selected flag to reset; the extra image only loses
                // its Base64 data.
                owner.imageSelected = false;
            }else{
                owner.extraImageView.setImageResource(R.drawable.grocery);
                owner.lastImageBase64 = "";
            }
        }
    }
}
