/*
 * Wraps a response holding an int code and the list under "facility_setups", each element a
 * FacilitySetup. Gson fills both by key. The Parcel constructor and writeToParcel move the code
 * first, then the list.
 */
package com.lorvarel.SunteckReality.model.facility.FacilitySetup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FacilityList implements Parcelable {
    public static final Parcelable.Creator<FacilityList> CREATOR = new Parcelable.Creator<FacilityList>() {
        @Override
        public FacilityList createFromParcel(Parcel in) {
            return new FacilityList(in);
        }

        @Override
        public FacilityList[] newArray(int size) {
            return new FacilityList[size];
        }
    };
    @SerializedName("facility_setups")
    public ArrayList<FacilitySetup> facilitySetups = null;
    @SerializedName("code")
    public int code;

    /**
     * Reads code before the list to match writeToParcel. createTypedArrayList rebuilds each
     * element through FacilitySetup.CREATOR and returns null when a null list was written.
     */
    public FacilityList(Parcel in) {
        code = in.readInt();
        facilitySetups = in.createTypedArrayList(FacilitySetup.CREATOR);
    }

    public ArrayList<FacilitySetup> getFacilitySetups() {
        return facilitySetups;
    }

    public void setFacilitySetups(ArrayList<FacilitySetup> facilitySetups) {
        this.facilitySetups = facilitySetups;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        // writeTypedList writes the element count and then each element's own Parcel data, and
        // writes -1 for a null list, so the constructor's read restores null.
        dest.writeTypedList(facilitySetups);
    }
}
