/*
 * Maps one RSVP entry through Gson from the keys "r_img", "r_name" and "r_flat". The Parcel
 * carries the same three strings, so the write order and the Parcel constructor's read order must
 * stay identical.
 */
package com.lorvarel.SunteckReality.model.EventModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One resident in an event's RSVP list (image, name, flat), parcelled between the event detail
 * screen and its list dialogs.
 */
public class NotGoingList implements Parcelable {

    /**
     * Android uses this to rebuild entries, for example when a list of them is read from a Parcel
     * or Bundle.
     */
    public final static Parcelable.Creator<NotGoingList> CREATOR = new Creator<NotGoingList>() {
        public NotGoingList createFromParcel(Parcel in) {
            return new NotGoingList(in);
        }

        public NotGoingList[] newArray(int size) {
            return new NotGoingList[size];
        }
    };

    @SerializedName("r_img")
    public String rImg;
    @SerializedName("r_name")
    public String rName;
    @SerializedName("r_flat")
    public String rFlat;

    public NotGoingList() {
    }

    /**
     * Reads image, name and flat in the order writeToParcel writes them. All three are strings, so
     * a reordering would not fail; it would swap the values.
     */
    public NotGoingList(Parcel in) {
        this.rImg = in.readString();
        this.rName = in.readString();
        this.rFlat = in.readString();
    }

    public String getRImg() {
        return rImg;
    }

    public String getRName() {
        return rName;
    }

    public String getRFlat() {
        return rFlat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is image, name, flat.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rImg);
        dest.writeString(rName);
        dest.writeString(rFlat);
    }
}
