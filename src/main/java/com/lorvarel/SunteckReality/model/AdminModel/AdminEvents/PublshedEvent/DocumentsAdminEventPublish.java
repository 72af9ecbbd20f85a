/*
 * Holds one document record attached to a published event, filled by Gson from the JSON keys named
 * in the @SerializedName annotations and passed between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must handle the five fields in the same order: id,
 * relation, relationId, document, doctype. CREATOR rebuilds instances by calling that constructor.
 */
package com.lorvarel.SunteckReality.model.AdminModel.AdminEvents.PublshedEvent;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DocumentsAdminEventPublish implements Parcelable{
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
     * Reads the fields in exactly the order writeToParcel writes them. Swapping two reads of the
     * same type would silently mix values, and a type mismatch would misread the rest of the
     * parcel.
     */
    public DocumentsAdminEventPublish(Parcel in) {
        id = in.readInt();
        relation = in.readString();
        relationId = in.readInt();
        document = in.readString();
        doctype = in.readString();
    }

    /**
     * Required by the Parcelable contract; newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<DocumentsAdminEventPublish> CREATOR = new Creator<DocumentsAdminEventPublish>() {
        @Override
        public DocumentsAdminEventPublish createFromParcel(Parcel in) {
            return new DocumentsAdminEventPublish(in);
        }

        @Override
        public DocumentsAdminEventPublish[] newArray(int size) {
            return new DocumentsAdminEventPublish[size];
        }
    };

    public String getDoctype() {
        return doctype;
    }

    public String getDocument() {
        return document;
    }

    public int getId() {
        return id;
    }

    public String getRelation() {
        return relation;
    }

    public int getRelationId() {
        return relationId;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the format the Parcel constructor reads back, so a new field must go in at
        // the same position in both methods.
        dest.writeInt(id);
        dest.writeString(relation);
        dest.writeInt(relationId);
        dest.writeString(document);
        dest.writeString(doctype);
    }
}
