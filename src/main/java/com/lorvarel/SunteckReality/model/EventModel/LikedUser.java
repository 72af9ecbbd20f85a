/*
 * Maps one liker entry through Gson from the keys "user_avatar", "user_name" and "user_flat". It
 * carries the same three strings across a Parcel in a fixed order shared by writeToParcel and the
 * Parcel constructor.
 */
package com.lorvarel.SunteckReality.model.EventModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One resident who liked an event (avatar, name, flat).
 */
public class LikedUser implements Parcelable {

    /**
     * Android uses this to rebuild entries, for example when a list of them is read from a Parcel
     * or Bundle.
     */
    public final static Parcelable.Creator<LikedUser> CREATOR = new Creator<LikedUser>() {
        public LikedUser createFromParcel(Parcel in) {
            return new LikedUser(in);
        }

        public LikedUser[] newArray(int size) {
            return new LikedUser[size];
        }
    };

    @SerializedName("user_avatar")
    public String userAvatar;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("user_flat")
    public String userFlat;

    public LikedUser() {
    }

    /**
     * Reads avatar, name and flat in the write order. All three are strings, so a reordering would
     * not fail; it would swap the values.
     */
    public LikedUser(Parcel in) {
        this.userAvatar = in.readString();
        this.userName = in.readString();
        this.userFlat = in.readString();
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserFlat() {
        return userFlat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is avatar, name, flat.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userAvatar);
        dest.writeString(userName);
        dest.writeString(userFlat);
    }
}
