/*
 * Wraps the "receipts" JSON array as a list of Receipt objects filled by Gson, and declares a
 * CREATOR as Android requires of a Parcelable.
 */
package com.lorvarel.SunteckReality.model.InvoiceRecipt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdminReceipt implements Parcelable {
    /**
     * Stays null when the JSON has no "receipts" key, so callers must check before iterating; an
     * empty JSON array gives an empty list instead.
     */
    @SerializedName("receipts")
    public ArrayList<Receipt> receipts = null;

    public AdminReceipt(Parcel in) {
    }

    public static final Creator<AdminReceipt> CREATOR = new Creator<AdminReceipt>() {
        @Override
        public AdminReceipt createFromParcel(Parcel in) {
            return new AdminReceipt(in);
        }

        @Override
        public AdminReceipt[] newArray(int size) {
            return new AdminReceipt[size];
        }
    };

    public ArrayList<Receipt> getReceipts() {
        return receipts;
    }

    public void setReceipts(ArrayList<Receipt> receipts) {
        this.receipts = receipts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
