/*
 * Holds the id of a society nested in a notice. Gson fills it from the "id" key, or it is rebuilt
 * from a Parcel. The Parcel form is a single int, so writeToParcel and the Parcel constructor must
 * change together whenever a field is added.
 */
package com.lorvarel.SunteckReality.model.AdminModel.Notices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The UserSociety object nested in a notice; only its id is kept.
 */
public class UserSociety implements Parcelable {

    /**
     * Android calls this to rebuild instances; newArray returns an array of nulls that Android
     * fills.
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

    @SerializedName("id")
    public int id;

    public UserSociety() {
    }

    /**
     * Reads back the one int that writeToParcel wrote.
     */
    public UserSociety(Parcel in) {
        id = in.readInt();
    }

    public int getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
    }
}
