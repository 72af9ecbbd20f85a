/*
 * Wraps the list of RequestableSlot entries found under the requestable_slots JSON key. It parcels
 * the whole list in one call and leaves each element to RequestableSlot's own writeToParcel and
 * CREATOR.
 */
package com.lorvarel.SunteckReality.model.facility.RequestedFacilitySlots;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RequestedSlot implements Parcelable {
    public static final Creator<RequestedSlot> CREATOR = new Creator<RequestedSlot>() {
        @Override
        public RequestedSlot createFromParcel(Parcel parcel) {
            return new RequestedSlot(parcel);
        }

        @Override
        public RequestedSlot[] newArray(int i) {
            return new RequestedSlot[i];
        }
    };
    @SerializedName("requestable_slots")
    public ArrayList<RequestableSlot> requestableSlots = null;

    public RequestedSlot(Parcel parcel) {
        // createTypedArrayList reads the count written by writeTypedList and builds each element
        // with RequestableSlot.CREATOR. A count of -1 gives back null, so a null list round-trips
        // as null.
        requestableSlots = parcel.createTypedArrayList(RequestableSlot.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<RequestableSlot> getRequestableSlots() {
        return requestableSlots;
    }

    public void setRequestableSlots(ArrayList<RequestableSlot> requestableSlots) {
        this.requestableSlots = requestableSlots;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the list size, or -1 for a null list, followed by each slot; the CREATOR used
        // when reading must match this element type.
        parcel.writeTypedList(this.requestableSlots);
    }
}
