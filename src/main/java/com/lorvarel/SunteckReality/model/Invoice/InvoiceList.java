/*
 * Wraps the JSON array under "admin_invoices" as a list of AdminInvoice objects filled by Gson,
 * and declares the Parcelable hooks with a CREATOR that calls the Parcel constructor.
 */
package com.lorvarel.SunteckReality.model.Invoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InvoiceList implements Parcelable {

    /**
     * Null until Gson sets it from the JSON or setAdminInvoices is called, so callers must check
     * for null before use.
     */
    @SerializedName("admin_invoices")
    public ArrayList<AdminInvoice> adminInvoices = null;

    public static final Parcelable.Creator<InvoiceList> CREATOR = new Parcelable.Creator<InvoiceList>() {

        @Override
        public InvoiceList createFromParcel(Parcel in) {
            return new InvoiceList(in);
        }

        @Override
        public InvoiceList[] newArray(int size) {
            return new InvoiceList[size];
        }

    };

    public InvoiceList(Parcel in) {
    }

    public ArrayList<AdminInvoice> getAdminInvoices() {
        return adminInvoices;
    }

    public void setAdminInvoices(ArrayList<AdminInvoice> adminInvoices) {
        this.adminInvoices = adminInvoices;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
