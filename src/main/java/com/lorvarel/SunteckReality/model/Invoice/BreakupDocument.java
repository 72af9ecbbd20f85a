/*
 * Holds one entry of an invoice's breakup document list: an id and two strings taken from the
 * named JSON keys. AdminInvoice writes these as a typed list, and CREATOR rebuilds each one
 * through the Parcel constructor, which reads the int and then both strings in the order
 * writeToParcel writes them.
 */
package com.lorvarel.SunteckReality.model.Invoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BreakupDocument implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("doctype")
    public String doctype;
    @SerializedName("document")
    public String document;

    public static final Parcelable.Creator<BreakupDocument> CREATOR = new Parcelable.Creator<BreakupDocument>() {

        @Override
        public BreakupDocument createFromParcel(Parcel in) {
            return new BreakupDocument(in);
        }

        @Override
        public BreakupDocument[] newArray(int size) {
            return new BreakupDocument[size];
        }

    };

    /**
     * The reading order has to match writeToParcel: the id first, then doctype, then document.
     */
    public BreakupDocument(Parcel in) {
        this.id = ((int) in.readInt());
        this.doctype = ((String) in.readString());
        this.document = ((String) in.readString());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDoctype() {
        return doctype;
    }

    public void setDoctype(String doctype) {
        this.doctype = doctype;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sits after describeContents in the file, but only the write order matters, and it matches
     * what the constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(((int) id));
        dest.writeString(((String) doctype));
        dest.writeString(((String) document));
    }

}
