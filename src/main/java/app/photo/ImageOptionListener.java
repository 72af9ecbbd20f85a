/*
 * Handles the list shown when AddCommentFragment already has an image. "Change Image" reopens the
 * Camera/Gallery chooser; any other choice restores the placeholder, sets encodedImage to an empty
 * string and clears hasImage.
 */
package app.photo;

import android.content.DialogInterface;

import com.lorvarel.SunteckReality.R;

public class ImageOptionListener implements DialogInterface.OnClickListener
{
    public final AddCommentFragment fragment;
    public final CharSequence[] options;

    public ImageOptionListener(AddCommentFragment fragment,CharSequence[] options){
        this.fragment=fragment;
        this.options=options;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (options[which].equals("Change Image")) {
            AddCommentFragment.openSourceDialog(fragment);

        } else {
            fragment.imagePreview.setImageResource(R.drawable.add_image);
            fragment.encodedImage = "";
            fragment.hasImage = false;
        }
    }
}
