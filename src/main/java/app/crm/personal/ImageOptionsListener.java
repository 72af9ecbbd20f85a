/*
 * Acts on a pick from the avatar options dialog by matching the picked label's exact text. View
 * opens the image screen, change opens the attachment picker, and any other label resets the
 * avatar.
 */
package app.crm.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.URLUtil;

import com.lorvarel.SunteckReality.CommonFiles.utils.ShowImage;
import com.lorvarel.SunteckReality.R;

public class ImageOptionsListener implements DialogInterface.OnClickListener {
    public final PersonalInfoFragment fragment;
    public final CharSequence[] items;

    public ImageOptionsListener(PersonalInfoFragment fragment, CharSequence[] items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes items, so items must be the same array the dialog was built from.
        if (items[which].equals("View Image")) {
            Intent showImageIntent = new Intent(fragment.activity, ShowImage.class);
            // A valid URL goes under imageUrlString, and any other path under imagePathString.
            if (URLUtil.isValidUrl(fragment.imagePath))
                showImageIntent.putExtra("imageUrlString", fragment.imagePath);
            else
                showImageIntent.putExtra("imagePathString", fragment.imagePath);
            fragment.activity.startActivity(showImageIntent);
        } else if (items[which].equals("Change Image")) {
            PersonalInfoFragment.showAttachmentPicker(fragment);
        } else {
            // The reset shows the default drawable, empties encodedImage and clears hasNewImage.
            fragment.avatarImageView.setImageResource(R.drawable.account_image);
            fragment.encodedImage = "";
            fragment.hasNewImage = false;
        }
    }
}
