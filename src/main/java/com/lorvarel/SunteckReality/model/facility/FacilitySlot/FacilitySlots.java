/*
 * Holds a JSON response code and a list of Slot entries, filled by Gson through the SerializedName
 * keys, and lets the whole object pass between Android components as a Parcelable. The Parcel
 * constructor reads code and then slots, in the same order writeToParcel writes them.
 */
package com.lorvarel.SunteckReality.model.facility.FacilitySlot;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FacilitySlots implements Parcelable
{

    @SerializedName("code")
    public int code;
    @SerializedName("slots")
    public ArrayList<Slot> slots = null;

    public FacilitySlots(Parcel in) {
        this.code = in.readInt();
        // writeTypedList marks a null list with a -1 length, so a null slots list comes back here
        // as null rather than as an empty list.
        this.slots = in.createTypedArrayList(Slot.CREATOR);
    }

    public static final Creator<FacilitySlots> CREATOR = new Creator<FacilitySlots>() {
        @Override
        public FacilitySlots createFromParcel(Parcel in) {
            return new FacilitySlots(in);
        }

        @Override
        public FacilitySlots[] newArray(int size) {
            return new FacilitySlots[size];
        }
    };

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ArrayList<Slot> getSlots() {
        return slots;
    }

    public void setSlots(ArrayList<Slot> slots) {
        this.slots = slots;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeTypedList(this.slots);
    }
}
