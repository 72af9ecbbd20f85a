/*
 * Holds one attachment of a construction update, mapped by Gson from JSON and moved through a
 * Parcel. The id is a boxed Integer, so it goes through writeValue and readValue, which keep a
 * null id null. The two strings follow in the same order on both sides.
 */
package com.lorvarel.SunteckReality.model.construction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One attachment of a construction update: its path and type.
 */
public class ConstructionDocument implements Parcelable {

    @SerializedName("id")
    public Integer id;
    @SerializedName("document")
    public String document;
    @SerializedName("doctype")
    public String doctype;

    public final static Parcelable.Creator<ConstructionDocument> CREATOR = new Creator<ConstructionDocument>() {
        public ConstructionDocument createFromParcel(Parcel in) {
            return new ConstructionDocument(in);
        }

        public ConstructionDocument[] newArray(int size) {
            return (new ConstructionDocument[size]);
        }
    };

    public ConstructionDocument() {
    }

    public ConstructionDocument(Parcel in) {
        // readValue reads the type tag that writeValue stores, so this read must stay paired with
        // writeValue, not writeInt.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.document = in.readString();
        this.doctype = in.readString();
    }

    public Integer getId() {
        return id;
    }

    public String getDocument() {
        return document;
    }

    public String getDoctype() {
        return doctype;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the id with writeValue lets a null id survive the round trip. It must remain the
        // first slot to match the constructor.
        dest.writeValue(id);
        dest.writeString(document);
        dest.writeString(doctype);
    }
}
