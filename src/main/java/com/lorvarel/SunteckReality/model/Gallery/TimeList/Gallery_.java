/*
 * Carries one photo's id, full-size url and thumbnail url, filled by Gson from JSON, and can be
 * written into a Parcel and rebuilt from it through CREATOR.
 */
package com.lorvarel.SunteckReality.model.Gallery.TimeList;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One photo of a day in the date-wise gallery.
 */
public class Gallery_ implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("url")
    public String url;
    @SerializedName("thumb")
    public String thumb;

    public final static Parcelable.Creator<Gallery_> CREATOR = new Creator<Gallery_>() {
        public Gallery_ createFromParcel(Parcel in) {
            return new Gallery_(in);
        }

        public Gallery_[] newArray(int size) {
            return (new Gallery_[size]);
        }
    };

    public Gallery_() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them: id, url, thumb. Changing the order
     * on only one side would put each string into the wrong field.
     */
    public Gallery_(Parcel in) {
        this.id = in.readInt();
        this.url = in.readString();
        this.thumb = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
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
        dest.writeString(url);
        dest.writeString(thumb);
    }
}
