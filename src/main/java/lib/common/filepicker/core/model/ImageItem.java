/*
 * A Parcelable record of one listed image, with the same fields and parcel layout as FileItem.
 * Equality by path is what lets ImageCheckListener's selectedImages.remove drop a selection even
 * when the grid hands over a different object for the same file.
 */
package lib.common.filepicker.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image on the device as the picker lists it. Two items are equal when their paths are.
 */
public class ImageItem implements Parcelable {

    public long id;
    public String name;
    public String path;
    public long size;
    public String bucketName;
    public long date;
    /**
     * Written to the parcel as one byte and read back as true for any non-zero value.
     */
    public boolean selected;

    public static final Parcelable.Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        public ImageItem createFromParcel(Parcel in) {
            return new ImageItem(in);
        }

        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };

    public ImageItem() {
    }

    /**
     * The field order here must mirror writeToParcel, or every later field would be read from the
     * wrong slot.
     */
    public ImageItem(Parcel in) {
        id = in.readLong();
        name = in.readString();
        path = in.readString();
        size = in.readLong();
        bucketName = in.readString();
        date = in.readLong();
        selected = in.readByte() != 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageItem)) return false;
        // Only the path is compared; id, size and date may differ between two equal items.
        return path != null && path.equals(((ImageItem) o).path);
    }

    @Override
    public int hashCode() {
        // A null path hashes to 0, in step with equals.
        return path == null ? 0 : path.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeLong(size);
        dest.writeString(bucketName);
        dest.writeLong(date);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
