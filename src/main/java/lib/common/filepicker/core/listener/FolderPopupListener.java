/*
 * Switches the image grid to the folder chosen in the popup. The popup is toggled, the folder
 * label is updated, and the grid is rebuilt from activity.imageFolders. The grid is either
 * narrowed to the one folder whose path matches, or left whole when the chosen entry has an empty
 * path.
 */
package lib.common.filepicker.core.listener;

import android.text.TextUtils;

import com.lorvarel.filepickerlibrary.AttachmentView.activity.ImagePickActivity;

import java.util.ArrayList;
import java.util.List;

import lib.common.filepicker.core.adapter.FolderCallbacks;
import lib.common.filepicker.core.model.FolderGroup;
import lib.common.filepicker.core.model.ImageItem;

/**
 * A folder picked in the image picker's popup: shows that folder's images, or all for the "all"
 * entry (empty path).
 */
public class FolderPopupListener implements FolderCallbacks.FolderSelectListener {

    public final ImagePickActivity activity;

    public FolderPopupListener(ImagePickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFolderSelected(FolderGroup folder) {
        ImagePickActivity.getFolderPopup(activity).toggle(activity.toolbar);
        activity.folderText.setText(folder.name);
        if (!TextUtils.isEmpty(folder.path)) {
            for (FolderGroup<ImageItem> item : activity.imageFolders) {
                if (item.path.equals(folder.path)) {
                    // Wrapping the match in a one-element list keeps the same list-of-folders
                    // shape that updateImageList takes for the whole set.
                    List<FolderGroup<ImageItem>> imageFolders = new ArrayList<>();
                    imageFolders.add(item);
                    ImagePickActivity.updateImageList(activity, imageFolders);
                    // Matching stops at the first folder with that path. If none matches, the
                    // label still changes but the grid keeps what it showed before.
                    break;
                }
            }
        } else {
            ImagePickActivity.updateImageList(activity, activity.imageFolders);
        }
    }
}
