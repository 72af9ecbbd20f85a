/*
 * Counterpart of the file query for images. It stores the loaded image folders on the activity
 * and, when folders are enabled, fills the image folder popup with a combined entry followed by
 * each real folder. It then fills the grid with the real folders only.
 */
package lib.common.filepicker.core.listener;

import com.lorvarel.filepickerlibrary.AttachmentView.activity.ImagePickActivity;

import java.util.ArrayList;
import java.util.List;

import lib.common.filepicker.R;
import lib.common.filepicker.core.loader.callback.FileLoaderCallbacks;
import lib.common.filepicker.core.model.FolderGroup;
import lib.common.filepicker.core.model.ImageItem;

/**
 * Receives the loaded image folders: fills the folder popup (an "all" entry first) and the grid.
 */
public class ImageQuery implements FileLoaderCallbacks.ResultCallback {

    public final ImagePickActivity activity;

    public ImageQuery(ImagePickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List data) {
        activity.imageFolders = (List<FolderGroup<ImageItem>>) data;
        if (ImagePickActivity.isFolderEnabled(activity)) {
            List<FolderGroup> all = new ArrayList<>();
            // The empty path is what FolderPopupListener reads as the choice to show every
            // folder's images.
            FolderGroup<ImageItem> allFolder = new FolderGroup<>(activity.getResources().getString(R.string.vw_all), "");
            for (FolderGroup<ImageItem> folder : activity.imageFolders) {
                // Folder order is kept, so the combined entry lists each folder's images as one
                // block after another, in the loader's folder order.
                allFolder.files.addAll(folder.files);
            }
            all.add(allFolder);
            all.addAll(data);
            ImagePickActivity.getImageFolderPopup(activity).folderCallbacks.refresh(all);
        }
        ImagePickActivity.updateImageList(activity, data);
    }
}
