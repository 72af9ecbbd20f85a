/*
 * Holds one payment line mapped by Gson from JSON and parcels all five fields in the order id,
 * amount, mode, transactionNumber, note, which the Parcel constructor reads back in the same
 * order.
 */
package com.lorvarel.SunteckReality.model.InvoiceRecipt;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AdminInvoicePayment implements Parcelable{

    @SerializedName("id")
    public int id;
    /**
     * amount is a float, so Gson turns a JSON number into the nearest float and a missing key
     * leaves 0.0f. Float keeps about seven significant digits, so for example 12345678.9 is stored
     * as 12345679.0.
     */
    @SerializedName("amount")
    public float amount;
    @SerializedName("mode")
    public String mode;
    @SerializedName("transaction_number")
    public String transactionNumber;
    @SerializedName("note")
    public String note;

    /**
     * readInt and readFloat mirror writeInt and writeFloat; the primitive kind of each slot must
     * match between the two methods.
     */
    public AdminInvoicePayment(Parcel in) {
        id = in.readInt();
        amount = in.readFloat();
        mode = in.readString();
        transactionNumber = in.readString();
        note = in.readString();
    }

    public static final Creator<AdminInvoicePayment> CREATOR = new Creator<AdminInvoicePayment>() {
        @Override
        public AdminInvoicePayment createFromParcel(Parcel in) {
            return new AdminInvoicePayment(in);
        }

        @Override
        public AdminInvoicePayment[] newArray(int size) {
            return new AdminInvoicePayment[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeFloat(amount);
        dest.writeString(mode);
        dest.writeString(transactionNumber);
        dest.writeString(note);
    }
}
