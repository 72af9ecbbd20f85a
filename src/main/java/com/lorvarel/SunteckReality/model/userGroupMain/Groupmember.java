/*
 * Models one member of a user group, bound to JSON keys by SerializedName, with a nested User and
 * a separate list of User objects. It copies itself through an Android Parcel and hands the nested
 * values to User. The single User goes through writeParcelable and readParcelable, and the list
 * goes through writeTypedList and User.CREATOR. User's own read order and write order must
 * therefore stay matched as well.
 */
package com.lorvarel.SunteckReality.model.userGroupMain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Groupmember implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("usergroup_id")
    public int usergroupId;
    /**
     * Held as an int, unlike LockFee, which keeps its active flag as a boolean.
     */
    @SerializedName("active")
    public int active;
    @SerializedName("user_block")
    public String userBlock;
    @SerializedName("user_society_id")
    public int userSocietyId;
    @SerializedName("user_flat")
    public String userFlat;
    @SerializedName("user")
    public User user;

    /**
     * Starts as an empty list for objects built in Java. The Parcel constructor replaces it with
     * whatever createTypedArrayList returns, which is null if null was written.
     */
    public ArrayList<User> userArrayList = new ArrayList<User>();

    /**
     * Read order must match writeToParcel: five ints, userFlat, userBlock, the nested User, then
     * the user list.
     */
    public Groupmember(Parcel in) {
        id = in.readInt();
        userId = in.readInt();
        usergroupId = in.readInt();
        active = in.readInt();
        userSocietyId = in.readInt();
        userFlat = in.readString();
        userBlock = in.readString();
        // readParcelable first reads the class name that writeParcelable stored and then loads
        // that class with User's class loader. A null user written on the other side comes back as
        // null.
        user = in.readParcelable(User.class.getClassLoader());
        userArrayList = in.createTypedArrayList(User.CREATOR);
    }

    public static final Creator<Groupmember> CREATOR = new Creator<Groupmember>() {
        @Override
        public Groupmember createFromParcel(Parcel in) {
            return new Groupmember(in);
        }

        @Override
        public Groupmember[] newArray(int size) {
            return new Groupmember[size];
        }
    };

    public int getActive() {
        return active;
    }

    public int getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public String getUserBlock() {
        return userBlock;
    }

    public String getUserFlat() {
        return userFlat;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserSocietyId() {
        return userSocietyId;
    }

    public int getUsergroupId() {
        return usergroupId;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserBlock(String userBlock) {
        this.userBlock = userBlock;
    }

    public void setUserFlat(String userFlat) {
        this.userFlat = userFlat;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserSocietyId(int userSocietyId) {
        this.userSocietyId = userSocietyId;
    }

    public void setUsergroupId(int usergroupId) {
        this.usergroupId = usergroupId;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(id);
        dest.writeInt(userId);
        dest.writeInt(usergroupId);
        dest.writeInt(active);
        dest.writeInt(userSocietyId);
        dest.writeString(userFlat);
        dest.writeString(userBlock);
        // Writes the User's class name ahead of its fields, which lets readParcelable find the
        // matching CREATOR when reading.
        dest.writeParcelable(user, i);
        dest.writeTypedList(userArrayList);
    }

    /**
     * Returning zero declares that no file descriptors are carried.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
