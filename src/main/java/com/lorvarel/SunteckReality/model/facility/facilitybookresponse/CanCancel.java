/*
 * Holds the cancellation figures of a booking, decoded by Gson and passed on as a Parcelable. Only
 * amount goes into the parcel, so returnPercentage, typed Object, comes back null from CREATOR.
 */
package com.lorvarel.SunteckReality.model.facility.facilitybookresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CanCancel implements Parcelable {

    @SerializedName("return_percentage")
    public Object returnPercentage;
    @SerializedName("amount")
    public int amount;

    /**
     * Must read the same single int that writeToParcel writes. Adding a parceled field needs
     * matching changes in both methods, in the same order.
     */
    public CanCancel(Parcel in) {
        amount = in.readInt();
    }

    public static final Creator<CanCancel> CREATOR = new Creator<CanCancel>() {
        @Override
        public CanCancel createFromParcel(Parcel in) {
            return new CanCancel(in);
        }

        @Override
        public CanCancel[] newArray(int size) {
            return new CanCancel[size];
        }
    };

    public Object getReturnPercentage() {
        return returnPercentage;
    }

    public void setReturnPercentage(Object returnPercentage) {
        this.returnPercentage = returnPercentage;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(amount);
    }
}
