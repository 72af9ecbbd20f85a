/*
 * Holds a document value with its type and an optional file size, all Strings, filled by Gson
 * through the SerializedName keys, by either constructor, or from a Parcel. writeToParcel writes
 * document, doctype and documentFileSize in that order, and the Parcel constructor, reached
 * through CREATOR, reads them back in the same order.
 */
package com.lorvarel.SunteckReality.model.UserModule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LorvarelDocuments implements Parcelable {

    @SerializedName("document")
    public String document;
    @SerializedName("doctype")
    public String doctype;
    @SerializedName("document_file_size")
    public String documentFileSize;


    /**
     * Leaves documentFileSize null. It still round-trips through the Parcel, because writeString
     * and readString carry null.
     */
    public LorvarelDocuments(String document, String doctype) {
        this.document = document;
        this.doctype = doctype;
    }

    public LorvarelDocuments(String document, String doctype, String documentFileSize) {
        this.document = document;
        this.doctype = doctype;
        this.documentFileSize = documentFileSize;
    }

    /**
     * Must read the three Strings in writeToParcel's order. A changed order would swap values
     * without raising any error.
     */
    public LorvarelDocuments(Parcel in) {
        document = in.readString();
        doctype = in.readString();
        documentFileSize = in.readString();
    }

    /**
     * Lets the platform rebuild instances from a Parcel through the Parcel constructor, or
     * allocate an empty typed array.
     */
    public static final Creator<LorvarelDocuments> CREATOR = new Creator<LorvarelDocuments>() {
        @Override
        public LorvarelDocuments createFromParcel(Parcel in) {
            return new LorvarelDocuments(in);
        }

        @Override
        public LorvarelDocuments[] newArray(int size) {
            return new LorvarelDocuments[size];
        }
    };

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

    public String getDocumentFileSize() {
        return documentFileSize;
    }

    public void setDocumentFileSize(String documentFileSize) {
        this.documentFileSize = documentFileSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every field is a String, so three writeString calls cover the whole object with no presence
     * bytes.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(document);
        parcel.writeString(doctype);
        parcel.writeString(documentFileSize);
    }
}
