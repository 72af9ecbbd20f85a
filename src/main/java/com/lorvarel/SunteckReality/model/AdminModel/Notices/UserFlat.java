/*
 * Holds the id of a flat nested in a notice. Gson fills it from the "id" key, or it is rebuilt
 * from a Parcel. The Parcel form is a single int, so writeToParcel and the Parcel constructor must
 * change together if a field is ever added.
 */
package com.lorvarel.SunteckReality.model.AdminModel.Notices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The UserFlat object nested in a notice; only its id is kept.
 */
public class UserFlat implements Parcelable {

    /**
     * Android calls this to rebuild instances; newArray returns an array of nulls that Android
     * fills.
     */
    public static final Creator<UserFlat> CREATOR = new Creator<UserFlat>() {
        @Override
        public UserFlat createFromParcel(Parcel in) {
            return new UserFlat(in);
        }

        @Override
        public UserFlat[] newArray(int size) {
            return new UserFlat[size];
        }
    };

    @SerializedName("id")
    public int id;

    public UserFlat() {
    }

    /**
     * Reads back the one int that writeToParcel wrote.
     */
    public UserFlat(Parcel in) {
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
