/*
 * Wraps a response code and the list of FacilityBooking records read from the JSON keys code and
 * facility_bookings, and carries them between Android components as a Parcelable. Each booking in
 * the list is written and rebuilt through FacilityBooking's own writeToParcel and CREATOR, so a
 * change to that class's parcel layout also changes what this class reads and writes.
 */
package com.lorvarel.SunteckReality.model.facility.Facilitylist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BookedFacilities implements Parcelable {

    @SerializedName("code")
    public int code;
    @SerializedName("facility_bookings")
    public ArrayList<FacilityBooking> facilityBookings = null;

    public BookedFacilities(Parcel in) {
        code = in.readInt();
        facilityBookings = in.createTypedArrayList(FacilityBooking.CREATOR);
    }

    /**
     * The Android runtime looks up this static field by name to rebuild instances, and it hands
     * the Parcel straight to the Parcel constructor.
     */
    public static final Creator<BookedFacilities> CREATOR = new Creator<BookedFacilities>() {
        @Override
        public BookedFacilities createFromParcel(Parcel in) {
            return new BookedFacilities(in);
        }

        @Override
        public BookedFacilities[] newArray(int size) {
            return new BookedFacilities[size];
        }
    };

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ArrayList<FacilityBooking> getFacilityBookings() {
        return facilityBookings;
    }

    public void setFacilityBookings(ArrayList<FacilityBooking> facilityBookings) {
        this.facilityBookings = facilityBookings;
    }


    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes must match the reads in the Parcel constructor, in the same order.
        dest.writeInt(this.code);
        dest.writeTypedList(facilityBookings);
    }
}
