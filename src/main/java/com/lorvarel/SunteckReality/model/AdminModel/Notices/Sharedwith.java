/*
 * Describes one share target of a noticeboard entry, identified by flat number and
 * user_society_id, with its timestamps. Gson fills all nine fields from JSON. The Parcelable side
 * writes and reads id, noticeId, active, createdAt, updatedAt, userSocietyId and flatNumber in
 * matching order, and Noticeboard relies on this through CREATOR when it parcels its sharedwith
 * list.
 */
package com.lorvarel.SunteckReality.model.AdminModel.Notices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Sharedwith implements Parcelable {
    @SerializedName("id")
    public int id;
    @SerializedName("notice_id")
    public int noticeId;
    /**
     * active is an int here, unlike the untyped active field of Noticeboard.
     */
    @SerializedName("active")
    public int active;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("user_society_id")
    public int userSocietyId;
    /**
     * flat_number is a string, so a value keeps any letters or leading zeros it arrives with.
     */
    @SerializedName("flat_number")
    public String flatNumber;
    @SerializedName("user")
    public User__ user;
    /**
     * userId is untyped, so Gson stores a JSON number as a Double and a JSON string as a String.
     */
    @SerializedName("user_id")
    public Object userId;

    /**
     * The order must match writeToParcel exactly: three ints, two strings, an int, then a string.
     */
    public Sharedwith(Parcel in) {
        id = in.readInt();
        noticeId = in.readInt();
        active = in.readInt();
        createdAt = in.readString();
        updatedAt = in.readString();
        userSocietyId = in.readInt();
        flatNumber = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are included.
        return 0;
    }

    public static final Creator<Sharedwith> CREATOR = new Creator<Sharedwith>() {
        @Override
        public Sharedwith createFromParcel(Parcel in) {
            return new Sharedwith(in);
        }

        @Override
        public Sharedwith[] newArray(int size) {
            return new Sharedwith[size];
        }
    };

    public int getActive() {
        return active;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFlatNumber() {
        return flatNumber;
    }

    public int getId() {
        return id;
    }

    public int getNoticeId() {
        return noticeId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public User__ getUser() {
        return user;
    }

    public Object getUserId() {
        return userId;
    }

    public int getUserSocietyId() {
        return userSocietyId;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFlatNumber(String flatNumber) {
        this.flatNumber = flatNumber;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(User__ user) {
        this.user = user;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public void setUserSocietyId(int userSocietyId) {
        this.userSocietyId = userSocietyId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(noticeId);
        parcel.writeInt(active);
        parcel.writeString(createdAt);
        parcel.writeString(updatedAt);
        parcel.writeInt(userSocietyId);
        parcel.writeString(flatNumber);
    }
}
