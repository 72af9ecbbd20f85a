/*
 * Models a user group decoded by Gson from JSON. It holds ids and flags as ints, an owner of type
 * User_, a shared_with list and a list of Groupmember entries. writeToParcel and the Parcel
 * constructor move the ids, the name and the int flags in one fixed order. UserGroupsList holds a
 * list of these groups, and each group reaches its members through getGroupmembers.
 */
package com.lorvarel.SunteckReality.model.userGroupMain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Usergroup implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("name")
    public String name;
    /**
     * The sharing, admin and owner flags are plain ints, and nothing in this class gives meaning
     * to any particular value.
     */
    @SerializedName("is_shared")
    public int isShared;
    @SerializedName("is_admin")
    public int isAdmin;
    /**
     * Because this field is typed Object, Gson fills it according to the JSON. The number 1
     * arrives as the Double 1.0, true arrives as a Boolean and a string stays a String.
     */
    @SerializedName("active")
    public Object active;
    @SerializedName("user_society_id")
    public int userSocietyId;
    @SerializedName("is_owner")
    public int isOwner;
    @SerializedName("user")
    public User_ user;
    /**
     * Elements arrive as generic Gson values, so a JSON object in this array becomes a map rather
     * than a typed model.
     */
    @SerializedName("shared_with")
    public ArrayList<Object> sharedWith = null;
    /**
     * Gson builds each element from Groupmember's own SerializedName keys, including that member's
     * nested user.
     */
    @SerializedName("groupmembers")
    public ArrayList<Groupmember> groupmembers = null;

    /**
     * The reads follow writeToParcel rather than the order in which the fields are declared.
     * userSocietyId is read before isOwner, and name is the only string, read third.
     */
    public Usergroup(Parcel in) {
        id = in.readInt();
        userId = in.readInt();
        name = in.readString();
        isShared = in.readInt();
        isAdmin = in.readInt();
        userSocietyId = in.readInt();
        isOwner = in.readInt();
    }

    /**
     * The platform finds this public static field by its name when it rebuilds a Usergroup from a
     * Parcel.
     */
    public static final Creator<Usergroup> CREATOR = new Creator<Usergroup>() {
        @Override
        public Usergroup createFromParcel(Parcel in) {
            return new Usergroup(in);
        }

        @Override
        public Usergroup[] newArray(int size) {
            return new Usergroup[size];
        }
    };

    public Object getActive() {
        return active;
    }

    public ArrayList<Groupmember> getGroupmembers() {
        return groupmembers;
    }

    public int getId() {
        return id;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public int getIsShared() {
        return isShared;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Object> getSharedWith() {
        return sharedWith;
    }

    public User_ getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserSocietyId() {
        return userSocietyId;
    }

    public void setActive(Object active) {
        this.active = active;
    }

    public void setGroupmembers(ArrayList<Groupmember> groupmembers) {
        this.groupmembers = groupmembers;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setIsOwner(int isOwner) {
        this.isOwner = isOwner;
    }

    public void setIsShared(int isShared) {
        this.isShared = isShared;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSharedWith(ArrayList<Object> sharedWith) {
        this.sharedWith = sharedWith;
    }

    public void setUser(User_ user) {
        this.user = user;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserSocietyId(int userSocietyId) {
        this.userSocietyId = userSocietyId;
    }

    /**
     * Returning zero declares that no file descriptors are carried.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the ints and the name in the same order the Parcel constructor reads them, so adding
     * a field means adding it at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(id);
        dest.writeInt(userId);
        dest.writeString(name);
        dest.writeInt(isShared);
        dest.writeInt(isAdmin);
        dest.writeInt(userSocietyId);
        dest.writeInt(isOwner);
    }
}
