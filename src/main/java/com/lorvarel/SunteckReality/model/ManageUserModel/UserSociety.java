/*
 * Model for a user's membership in a society, filled from JSON by Gson and passed between Android
 * components as a Parcelable. It links a User, a UserFlat and a Society. writeToParcel and the
 * Parcel constructor walk the same fields in one fixed order: id, three strings, isPrimary, three
 * more strings, then user and userFlat. society and approve are not written, so a copy rebuilt
 * from a Parcel has them null.
 */
package com.lorvarel.SunteckReality.model.ManageUserModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.SunteckReality.model.userGroupMain.User;

import com.google.gson.annotations.SerializedName;

public class UserSociety implements Parcelable{

@SerializedName("updated_at")
public String updatedAt;
@SerializedName("user_flat")
public UserFlat userFlat;
@SerializedName("created_at")
public String createdAt;
@SerializedName("id_society")
public String idSociety;
@SerializedName("is_primary")
public Integer isPrimary;
@SerializedName("user")
public User user;
@SerializedName("display_view")
public String displayView;
/**
 * Typed Object so Gson keeps whatever JSON type arrives here, such as Boolean, Double or null.
 */
@SerializedName("approve")
public Object approve;
@SerializedName("id")
public Integer id;
@SerializedName("status")
public String status;
@SerializedName("approver_name")
public String approverName;
@SerializedName("society")
public Society society;

    /**
     * Reads in exactly the order writeToParcel writes; reordering either side shifts every later
     * read and garbles the fields. Each nullable Integer is preceded by a presence byte, where 0
     * means null.
     */
    public UserSociety(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        idSociety = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        if (in.readByte() == 0) {
            isPrimary = null;
        } else {
            isPrimary = in.readInt();
        }
        displayView = in.readString();
        status = in.readString();
        approverName = in.readString();
        // Passing the class's own class loader lets readParcelable load the nested type by name
        // and find its CREATOR; a null written for user or userFlat reads back as null.
        user = in.readParcelable(User.class.getClassLoader());
        userFlat = in.readParcelable(UserFlat.class.getClassLoader());
    }

    /**
     * Android needs this to rebuild instances from a Parcel; it looks it up by the name CREATOR,
     * so the name and the public static modifiers must stay.
     */
    public static final Creator<UserSociety> CREATOR = new Creator<UserSociety>() {
        @Override
        public UserSociety createFromParcel(Parcel in) {
            return new UserSociety(in);
        }

        @Override
        public UserSociety[] newArray(int size) {
            return new UserSociety[size];
        }
    };

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public UserFlat getUserFlat() {
        return userFlat;
    }

    public void setUserFlat(UserFlat userFlat) {
        this.userFlat = userFlat;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getIdSociety() {
        return idSociety;
    }

    public void setIdSociety(String idSociety) {
        this.idSociety = idSociety;
    }

    public Integer getIsPrimary() {
        return isPrimary;
    }

    public void setIsPrimary(Integer isPrimary) {
        this.isPrimary = isPrimary;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getDisplayView() {
        return displayView;
    }

    public void setDisplayView(String displayView) {
        this.displayView = displayView;
    }

    public Object getApprove() {
        return approve;
    }

    public void setApprove(Object approve) {
        this.approve = approve;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getApproverName() {
        return approverName;
    }

    public void setApproverName(String approverName) {
        this.approverName = approverName;
    }

    public Society getSociety() {
        return society;
    }

    public void setSociety(Society society) {
        this.society = society;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(idSociety);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        // Same flag scheme as id: isPrimary 1 writes byte 1 then int 1, which the constructor
        // reads back as 1, while null writes just byte 0.
        if (isPrimary == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isPrimary);
        }
        dest.writeString(displayView);
        dest.writeString(status);
        dest.writeString(approverName);
        // writeParcelable records the nested object's class name before its contents, which is why
        // the constructor needs a class loader; User must implement Parcelable for this call to
        // compile.
        dest.writeParcelable(user, flags);
        dest.writeParcelable(userFlat, flags);
    }
}
