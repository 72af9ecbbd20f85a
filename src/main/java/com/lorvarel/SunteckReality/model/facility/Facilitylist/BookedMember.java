/*
 * Describes one member attached to a booking, read from the JSON keys charge, id, name, mobile,
 * oftype, total and total_charge, and carries it as a Parcelable. The parcel order is id, name,
 * mobile, oftype, charge, total, totalCharge, which differs from the order the fields are declared
 * in. The constructor and writeToParcel both follow the parcel order, so a new field must go at
 * the same position in both.
 */
package com.lorvarel.SunteckReality.model.facility.Facilitylist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BookedMember implements Parcelable {

    /**
     * charge travels as a float through writeFloat and readFloat, while total and totalCharge
     * travel as ints, so a fractional total_charge in the JSON does not fit its int field.
     */
    @SerializedName("charge")
    public float charge;
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("oftype")
    public String oftype;
    @SerializedName("total")
    public int total;
    @SerializedName("total_charge")
    public int totalCharge;

    public BookedMember(Parcel in) {
        id = in.readInt();
        name = in.readString();
        mobile = in.readString();
        oftype = in.readString();
        // charge is read fifth even though it is declared first, and swapping it with any
        // neighbour would shift every value read after it.
        charge = in.readFloat();
        total = in.readInt();
        totalCharge = in.readInt();
    }

    public static final Creator<BookedMember> CREATOR = new Creator<BookedMember>() {
        @Override
        public BookedMember createFromParcel(Parcel in) {
            return new BookedMember(in);
        }

        @Override
        public BookedMember[] newArray(int size) {
            return new BookedMember[size];
        }
    };

    public float getCharge() {
        return charge;
    }

    public void setCharge(float charge) {
        this.charge = charge;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOftype() {
        return oftype;
    }

    public void setOftype(String oftype) {
        this.oftype = oftype;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalCharge() {
        return totalCharge;
    }

    public void setTotalCharge(int totalCharge) {
        this.totalCharge = totalCharge;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.oftype);
        dest.writeFloat(this.charge);
        dest.writeInt(this.total);
        dest.writeInt(this.totalCharge);
    }
}
