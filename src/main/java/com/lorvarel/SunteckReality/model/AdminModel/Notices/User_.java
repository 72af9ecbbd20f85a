/*
 * Holds a user's id and two name strings, filled by Gson from "id", "firstname" and "lastname" or
 * rebuilt from a Parcel. The Parcel stores the three values as an int followed by two strings, in
 * a fixed order shared by writeToParcel and the Parcel constructor.
 */
package com.lorvarel.SunteckReality.model.AdminModel.Notices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The author of a notice (first and last name).
 */
public class User_ implements Parcelable {

    public static final Creator<User_> CREATOR = new Creator<User_>() {
        @Override
        public User_ createFromParcel(Parcel in) {
            return new User_(in);
        }

        @Override
        public User_[] newArray(int size) {
            return new User_[size];
        }
    };

    @SerializedName("id")
    public int id;
    @SerializedName("firstname")
    public String firstname;
    @SerializedName("lastname")
    public String lastname;

    /**
     * No-argument constructor for instances whose fields are set by Gson or directly.
     */
    public User_() {
    }

    /**
     * Reads in the same order writeToParcel writes. Both names are strings, so swapping these two
     * calls would not fail; it would silently swap first and last name.
     */
    public User_(Parcel in) {
        id = in.readInt();
        firstname = in.readString();
        lastname = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order id, firstname, lastname is the layout the Parcel constructor expects.
        parcel.writeInt(id);
        parcel.writeString(firstname);
        parcel.writeString(lastname);
    }
}
