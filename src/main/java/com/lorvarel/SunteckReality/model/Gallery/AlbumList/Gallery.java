package com.lorvarel.SunteckReality.model.Gallery.AlbumList;

import android.os.Parcel;
import android.os.Parcelable;

import d.f.d.b0.b_2;

/**
 * One photo or video of an album (galleries of albums/{id}.json).
 */
public class Gallery implements Parcelable {

    @b_2("id")
    public int id;
    @b_2("caption")
    public String caption;
    @b_2("created_at")
    public String createdAt;
    @b_2("image_file_name")
    public String imageFileName;
    @b_2("image_content_type")
    public String imageContentType;
    @b_2("image_file_size")
    public int imageFileSize;
    @b_2("album_name")
    public String albumName;
    @b_2("event_date")
    public String eventDate;
    @b_2("url")
    public String url;
    @b_2("medium")
    public String medium;
    @b_2("thumb")
    public String thumb;

    public final static Parcelable.Creator<Gallery> CREATOR = new Creator<Gallery>() {
        public Gallery createFromParcel(Parcel in) {
            return new Gallery(in);
        }

        public Gallery[] newArray(int size) {
            return (new Gallery[size]);
        }
    };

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

    public Gallery(Parcel in) {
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
