/*
 * Describes one bookable slot by id, tentative price and an ampm label. It is filled by Gson from
 * JSON and passed as a Parcelable, and it is the element type that RequestedSlot rebuilds through
 * this CREATOR.
 */
package com.lorvarel.SunteckReality.model.facility.RequestedFacilitySlots;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RequestableSlot implements Parcelable {
    public static final Creator<RequestableSlot> CREATOR = new Creator<RequestableSlot>() {
        @Override
        public RequestableSlot createFromParcel(Parcel parcel) {
            return new RequestableSlot(parcel);
        }

        @Override
        public RequestableSlot[] newArray(int i) {
            return new RequestableSlot[i];
        }
    };
    @SerializedName("id")
    public int id;
    /**
     * Stored as a float, so a price such as 1250.5 keeps only about seven significant digits; a
     * missing key leaves 0.0.
     */
    @SerializedName("tentative_price")
    public float tentativePrice;
    @SerializedName("ampm")
    public String ampm;

    /**
     * Reads an int, a float and a String in the order writeToParcel writes them.
     */
    public RequestableSlot(Parcel parcel) {
        id = parcel.readInt();
        tentativePrice = parcel.readFloat();
        ampm = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAmpm() {
        return ampm;
    }

    public int getId() {
        return id;
    }

    public float getTentativePrice() {
        return tentativePrice;
    }

    public void setAmpm(String ampm) {
        this.ampm = ampm;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTentativePrice(float tentativePrice) {
        this.tentativePrice = tentativePrice;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The primitive fields need no null marker; only ampm may be null, and writeString handles
        // that case.
        parcel.writeInt(this.id);
        parcel.writeFloat(this.tentativePrice);
        parcel.writeString(this.ampm);
    }
}
