package com.lorvarel.SunteckReality.model.EventModel;

import android.os.Parcel;
import android.os.Parcelable;

import d.f.d.b0.b_2;

/**
 * One resident who liked an event (avatar, name, flat).
 */
public class LikedUser implements Parcelable {

    public final static Parcelable.Creator<LikedUser> CREATOR = new Creator<LikedUser>() {
        public LikedUser createFromParcel(Parcel in) {
            return new LikedUser(in);
        }

        public LikedUser[] newArray(int size) {
            return new LikedUser[size];
        }
    };

    @b_2("user_avatar")
    public String userAvatar;
    @b_2("user_name")
    public String userName;
    @b_2("user_flat")
    public String userFlat;

    public LikedUser() {
    }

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userAvatar);
        dest.writeString(userName);
        dest.writeString(userFlat);
    }
}
