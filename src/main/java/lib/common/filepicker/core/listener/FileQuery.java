/*
 * Turns the folder list from FileLoaderCallbacks into the file picker's state. The folders are
 * stored on the activity, and when folders are enabled the folder popup gets a combined entry
 * holding every file. The plain folder list then goes on to the file list.
 */
package lib.common.filepicker.core.listener;

import com.lorvarel.filepickerlibrary.AttachmentView.activity.FilePickerActivity;

import java.util.ArrayList;
import java.util.List;

import lib.common.filepicker.R;
import lib.common.filepicker.core.loader.callback.FileLoaderCallbacks;
import lib.common.filepicker.core.model.FileItem;
import lib.common.filepicker.core.model.FolderGroup;

/**
 * Receives the loaded file folders: fills the folder popup (an "all" entry first) and the list.
 */
public class FileQuery implements FileLoaderCallbacks.ResultCallback {

    public final FilePickerActivity activity;

    public FileQuery(FilePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List data) {
        // The unchecked cast relies on the loader having run with TYPE_FILE, so that every group
        // holds FileItem objects.
        activity.folders = (List<FolderGroup<FileItem>>) data;
        if (FilePickerActivity.isFolderEnabled(activity)) {
            List<FolderGroup> all = new ArrayList<>();
            FolderGroup<FileItem> allFolder = new FolderGroup<>(activity.getResources().getString(R.string.vw_all), "");
            for (FolderGroup<FileItem> folder : activity.folders) {
                // Only references are copied, so an item in the combined entry is the same object
                // as the one in its own folder.
                allFolder.files.addAll(folder.files);
            }
            all.add(allFolder);
            all.addAll(data);
            FilePickerActivity.getFolderPopup(activity).folderCallbacks.refresh(all);
        }
        // The list gets data without the combined entry, which only the popup receives.
        FilePickerActivity.updateFileList(activity, data);
    }
}
