/*
 * A Parcelable record of one listed file, written to and read from a Parcel field by field in a
 * fixed order. Identity for equals and hashCode is the path alone, so two items loaded separately
 * for the same file match each other in lists and sets.
 */
package lib.common.filepicker.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One file on the device as the picker lists it. Two items are equal when their paths are.
 */
public class FileItem implements Parcelable {

    public long id;
    public String name;
    public String path;
    public long size;
    public String bucketName;
    public long date;
    /**
     * Travels through the parcel as a single byte, 1 for true and 0 for false.
     */
    public boolean selected;

    public static final Parcelable.Creator<FileItem> CREATOR = new Creator<FileItem>() {
        public FileItem createFromParcel(Parcel in) {
            return new FileItem(in);
        }

        public FileItem[] newArray(int size) {
            return new FileItem[size];
        }
    };

    public FileItem() {
    }

    /**
     * Reads must follow writeToParcel's order exactly: long, string, string, long, string, long,
     * byte.
     */
    public FileItem(Parcel in) {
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
        if (!(o instanceof FileItem)) return false;
        // An item with a null path equals only itself, through the identity check above.
        return path != null && path.equals(((FileItem) o).path);
    }

    @Override
    public int hashCode() {
        // A null path hashes to 0, which stays consistent with equals.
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
