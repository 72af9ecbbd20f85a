package lib.common.filepicker.core.listener;

import android.view.View;

import com.lorvarel.filepickerlibrary.AttachmentView.activity.ImagePickActivity;

/**
 * The folder row of the image picker: opens or closes the folder popup under the toolbar.
 */
public class FolderClickListener implements View.OnClickListener {

    public final ImagePickActivity activity;

    public FolderClickListener(ImagePickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ImagePickActivity.getFolderPopup(activity).toggle(activity.toolbar);
    }
}
