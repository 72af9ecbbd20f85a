/*
 * Describes a user's membership in a society, mapped by Gson from JSON with an approval flag,
 * timestamps kept as text, a status, and nested User, Society and UserFlat objects, and passed
 * between Android components as a Parcelable. writeToParcel and the private Parcel constructor
 * must keep one field sequence, while the nested objects travel through their own Parcelable code.
 * isUserCheck is local selection state that the parcel methods leave out.
 */
package com.lorvarel.SunteckReality.model.usermodel.myGroups;

import com.lorvarel.SunteckReality.model.userSocietyFlat.Society;

import com.lorvarel.SunteckReality.model.userGroupMain.User;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserSociety implements Parcelable {

    @SerializedName("id")
    public int id;

    @SerializedName("id_society")
    public String idSociety;

    @SerializedName("approve")
    public boolean approve;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("updated_at")
    public String updatedAt;

    @SerializedName("status")
    public String status;

    @SerializedName("user")
    public User user;

    @SerializedName("society")
    public Society society;

    @SerializedName("user_flat")
    public UserFlat userFlat;

    /**
     * Left out of writeToParcel and the Parcel constructor, so a copy rebuilt from a Parcel always
     * has this flag false.
     */
    public boolean isUserCheck;

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public String getIdSociety() {
        return idSociety;
    }

    public Society getSociety() {
        return society;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public User getUser() {
        return user;
    }

    public UserFlat getUserFlat() {
        return userFlat;
    }

    public boolean isApprove() {
        return approve;
    }

    public boolean isUserChecked() {
        return isUserCheck;
    }

    public void setApprove(boolean approve) {
        this.approve = approve;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdSociety(String idSociety) {
        this.idSociety = idSociety;
    }

    public void setSociety(Society society) {
        this.society = society;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserChecked(boolean userCheck) {
        isUserCheck = userCheck;
    }

    public void setUserFlat(UserFlat userFlat) {
        this.userFlat = userFlat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.idSociety);
        // Parcel has no boolean write here, so the flag goes as a byte, 1 for true and 0 for
        // false; the constructor reads any nonzero byte as true.
        dest.writeByte((byte) (this.approve ? 1 : 0));
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        dest.writeString(this.status);
        // Each nested object is written with its class name and its own fields, or a null marker
        // when absent, so a null user, society or userFlat comes back as null; User and Society
        // must implement Parcelable for these calls to compile.
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.society, flags);
        dest.writeParcelable(this.userFlat, flags);
    }

    private UserSociety(Parcel in) {
        this.id = in.readInt();
        this.idSociety = in.readString();
        this.approve = in.readByte() != 0;
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.status = in.readString();
        // Each read passes the class loader of the expected type so the framework can find that
        // class's CREATOR; the reads follow the write sequence exactly.
        this.user = in.readParcelable(User.class.getClassLoader());
        this.society = in.readParcelable(Society.class.getClassLoader());
        this.userFlat = in.readParcelable(UserFlat.class.getClassLoader());
    }

    public static final Creator<UserSociety> CREATOR = new Creator<UserSociety>() {

        @Override
        public UserSociety createFromParcel(Parcel source) {
            return new UserSociety(source);
        }

        @Override
        public UserSociety[] newArray(int size) {
            return new UserSociety[size];
        }

    };
}
