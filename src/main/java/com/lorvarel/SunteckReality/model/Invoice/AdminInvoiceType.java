/*
 * Holds only an id from the JSON key "id" and carries it across a Parcel as a single int, read
 * back by the Parcel constructor that CREATOR calls when AdminInvoice unpacks it.
 */
package com.lorvarel.SunteckReality.model.Invoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AdminInvoiceType implements Parcelable {

    @SerializedName("id")
    public int id;

    public static final Parcelable.Creator<AdminInvoiceType> CREATOR = new Parcelable.Creator<AdminInvoiceType>() {

        public AdminInvoiceType createFromParcel(Parcel in) {
            return new AdminInvoiceType(in);
        }

        public AdminInvoiceType[] newArray(int size) {
            return new AdminInvoiceType[size];
        }

    };

    /**
     * Reads the single int that writeToParcel stored.
     */
    public AdminInvoiceType(Parcel in) {
        this.id = ((int) in.readInt());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(((int) id));
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
