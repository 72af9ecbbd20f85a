package lib.common.filepicker.core.adapter;

/**
 * Told when the user checks or unchecks an item (an ImageItem or FileItem) of a picker list.
 */
public interface OnItemCheckListener {
    void onItemChecked(boolean isChecked, Object object);
}
