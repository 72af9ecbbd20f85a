/*
 * Top-level wrapper that Gson fills from the usergroups array of a JSON response. Each element is
 * decoded into a Usergroup, which in turn holds its members as Groupmember objects.
 */
package com.lorvarel.SunteckReality.model.userGroupMain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserGroupsList implements Parcelable {

    /**
     * Stays null if the JSON carries no usergroups key, so callers of getUsergroups must allow for
     * null.
     */
    @SerializedName("usergroups")
    public ArrayList<Usergroup> usergroups = null;

    public UserGroupsList(Parcel in) {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {

    }

    /**
     * The platform looks up this public static field by its name when it rebuilds the object from
     * a Parcel.
     */
    public static final Creator<UserGroupsList> CREATOR = new Creator<UserGroupsList>() {
        @Override
        public UserGroupsList createFromParcel(Parcel in) {
            return new UserGroupsList(in);
        }

        @Override
        public UserGroupsList[] newArray(int size) {
            return new UserGroupsList[size];
        }
    };

    public ArrayList<Usergroup> getUsergroups() {
        return usergroups;
    }

    public void setUsergroups(ArrayList<Usergroup> usergroups) {
        this.usergroups = usergroups;
    }
}
