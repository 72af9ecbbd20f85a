/*
 * Maps one media item through Gson: its caption, creation time, file name, content type, size,
 * album name, event date and three address strings under "url", "medium" and "thumb". Unlike the
 * other models it has no no-argument constructor. Instead, a single eleven-argument constructor
 * serves both direct creation and unparcelling. The Parcel constructor forwards its reads straight
 * into that constructor, so the parameter order, the read order and the write order in
 * writeToParcel all have to agree.
 */
package com.lorvarel.SunteckReality.model.Gallery.AlbumList;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One photo or video of an album (galleries of albums/{id}.json).
 */
public class Gallery implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("caption")
    public String caption;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("image_file_name")
    public String imageFileName;
    @SerializedName("image_content_type")
    public String imageContentType;
    /**
     * Primitive int, so a missing "image_file_size" becomes 0, not null.
     */
    @SerializedName("image_file_size")
    public int imageFileSize;
    @SerializedName("album_name")
    public String albumName;
    @SerializedName("event_date")
    public String eventDate;
    @SerializedName("url")
    public String url;
    @SerializedName("medium")
    public String medium;
    @SerializedName("thumb")
    public String thumb;

    public final static Parcelable.Creator<Gallery> CREATOR = new Creator<Gallery>() {
        public Gallery createFromParcel(Parcel in) {
            return new Gallery(in);
        }

        public Gallery[] newArray(int size) {
            return (new Gallery[size]);
        }
    };

    /**
     * The parameter order is the Parcel layout: int, four strings, int, then five strings. The
     * Parcel constructor relies on this order.
     */
    public Gallery(int id, String caption, String createdAt, String imageFileName, String imageContentType, int imageFileSize, String albumName, String eventDate, String url, String medium, String thumb) {
        this.id = id;
        this.caption = caption;
        this.createdAt = createdAt;
        this.imageFileName = imageFileName;
        this.imageContentType = imageContentType;
        this.imageFileSize = imageFileSize;
        this.albumName = albumName;
        this.eventDate = eventDate;
        this.url = url;
        this.medium = medium;
        this.thumb = thumb;
    }

    /**
     * Java evaluates arguments left to right, so these reads happen in the order the parameters
     * are listed. The first readInt yields id and the second yields imageFileSize, matching the
     * writes in writeToParcel.
     */
    public Gallery(Parcel in) {
        // Moving a field in either the parameter list or writeToParcel without moving it in the
        // other would shift every later value. Because nine of the values are strings, most such
        // shifts would not throw.
        this(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    public int getId() {
        return id;
    }

    public String getCaption() {
        return caption;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public String getImageContentType() {
        return imageContentType;
    }

    public int getImageFileSize() {
        return imageFileSize;
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getEventDate() {
        return eventDate;
    }

    public String getUrl() {
        return url;
    }

    public String getMedium() {
        return medium;
    }

    public String getThumb() {
        return thumb;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in constructor parameter order: id, caption, createdAt, imageFileName,
     * imageContentType, imageFileSize, albumName, eventDate, url, medium, thumb.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(caption);
        dest.writeString(createdAt);
        dest.writeString(imageFileName);
        dest.writeString(imageContentType);
        dest.writeInt(imageFileSize);
        dest.writeString(albumName);
        dest.writeString(eventDate);
        dest.writeString(url);
        dest.writeString(medium);
        dest.writeString(thumb);
    }
}
