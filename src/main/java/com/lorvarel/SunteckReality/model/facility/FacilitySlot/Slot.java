package com.lorvarel.SunteckReality.model.facility.FacilitySlot;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One bookable slot of a facility: id and its time label ("ampm").
 */
public class Slot implements Parcelable {
    public static final Creator<Slot> CREATOR = new Creator<Slot>() {
        @Override
        public Slot createFromParcel(Parcel parcel) {
            return new Slot(parcel);
        }

        @Override
        public Slot[] newArray(int i) {
            return new Slot[i];
        }
    };
    @SerializedName("id")
    public int id;
    @SerializedName("ampm")
    public String ampm;

    public Slot() {
    }

    public Slot(Parcel parcel) {
        id = parcel.readInt();
        ampm = parcel.readString();
    }

    public int getId() {
        return id;
    }

    public String getAmpm() {
        return ampm;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(ampm);
    }
}
