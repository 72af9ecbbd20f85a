package lib.common.filepicker.core.listener;

import com.lorvarel.filepickerlibrary.AttachmentView.activity.ImagePickActivity;

import lib.common.filepicker.core.adapter.OnItemCheckListener;
import lib.common.filepicker.core.model.ImageItem;

/**
 * Keeps the image picker's selection and counter in step with the grid. With one image allowed
 * (no done bar) a pick returns at once.
 */
public class ImageCheckListener implements OnItemCheckListener {

    public final ImagePickActivity activity;

    public ImageCheckListener(ImagePickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChecked(boolean isChecked, Object object) {
        ImageItem item = (ImageItem) object;
        if (isChecked) {
            activity.selectedImages.add(item);
            activity.selectedCount = activity.selectedCount + 1;
        } else {
            activity.selectedImages.remove(item);
            activity.selectedCount = activity.selectedCount - 1;
        }
        activity.countText.setText(activity.selectedCount + "/" + activity.maxNumber);
        if (isChecked && activity.maxNumber == 1) {
            new DoneClickListener(activity).onClick(null);
        }
    }
}
