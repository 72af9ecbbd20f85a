/*
 * Gson model of a document attached to an event, also Parcelable so it can pass between Android
 * components; the Parcel constructor and writeToParcel must read and write the five fields in the
 * same order.
 */
package com.lorvarel.SunteckReality.model.AdminModel.AdminEvents;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DocumentsAdminEvent implements Parcelable {
    /**
     * Android uses this CREATOR to rebuild instances and arrays from a Parcel; it delegates to the
     * Parcel constructor.
     */
    public static final Creator<DocumentsAdminEvent> CREATOR = new Creator<DocumentsAdminEvent>() {
        @Override
        public DocumentsAdminEvent createFromParcel(Parcel parcel) {
            return new DocumentsAdminEvent(parcel);
        }

        @Override
        public DocumentsAdminEvent[] newArray(int size) {
            return new DocumentsAdminEvent[size];
        }
    };

    @SerializedName("id")
    public int id;

    @SerializedName("relation")
    public String relation;

    @SerializedName("relation_id")
    public int relationId;

    @SerializedName("document")
    public String document;

    @SerializedName("doctype")
    public String doctype;

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    public String getDoctype() {
        return this.doctype;
    }

    public String getDocument() {
        return this.document;
    }

    public int getId() {
        return this.id;
    }

    public String getRelation() {
        return this.relation;
    }

    public int getRelationId() {
        return this.relationId;
    }

    public void setDoctype(String doctype) {
        this.doctype = doctype;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    /**
     * Reads id, relation, relationId, document and doctype in the exact order writeToParcel wrote
     * them; reordering or adding a field on one side alone shifts every later read. Because this
     * is the only constructor, Gson has no no-arg constructor to call and allocates instances
     * without running one.
     */
    public DocumentsAdminEvent(Parcel parcel) {
        this.id = parcel.readInt();
        this.relation = parcel.readString();
        this.relationId = parcel.readInt();
        this.document = parcel.readString();
        this.doctype = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeString(this.relation);
        parcel.writeInt(this.relationId);
        parcel.writeString(this.document);
        parcel.writeString(this.doctype);
    }


}
