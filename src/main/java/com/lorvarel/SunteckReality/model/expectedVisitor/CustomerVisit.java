/*
 * Holds an expected visitor's visit record mapped by Gson, and moves it through a Parcel with id
 * first and status second on both sides.
 */
package com.lorvarel.SunteckReality.model.expectedVisitor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** The visit record of an expected visitor; id 0 means none. */
public class CustomerVisit implements Parcelable {
    @SerializedName("id")
    public int id;
    @SerializedName("status")
    public String status;

    public CustomerVisit() {
    }

    /**
     * Reads id before status, the order writeToParcel uses. A record parcelled with id 0 comes
     * back as 0, so it still means none.
     */
    public CustomerVisit(Parcel in) {
        id = in.readInt();
        status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomerVisit> CREATOR = new Creator<CustomerVisit>() {
        @Override
        public CustomerVisit createFromParcel(Parcel in) {
            return new CustomerVisit(in);
        }

        @Override
        public CustomerVisit[] newArray(int size) {
            return new CustomerVisit[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }
}
