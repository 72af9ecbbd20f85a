/*
 * Holds a document record: an id, relation name and id, a document string and a doctype. Gson
 * fills it from JSON, and Android passes it as a Parcelable. writeToParcel and the private Parcel
 * constructor exchange all five fields in declaration order, so no field is lost across a parcel.
 */
package com.lorvarel.SunteckReality.model.expectedVisitor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VisitorDocuments implements Parcelable {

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
     * The only code shown that calls the private constructor; GatekeeperMimo passes it to
     * createTypedArrayList to rebuild each list element.
     */
    public final static Parcelable.Creator<VisitorDocuments> CREATOR = new Creator<VisitorDocuments>() {


        @SuppressWarnings({
                "unchecked"
        })
        public VisitorDocuments createFromParcel(Parcel in) {
            return new VisitorDocuments(in);
        }

        public VisitorDocuments[] newArray(int size) {
            return (new VisitorDocuments[size]);
        }

    }
            ;

    /**
     * Private, so outside this class instances arise only through CREATOR or through Gson. Reads
     * int, string, int, string, string, matching writeToParcel.
     */
    private VisitorDocuments(Parcel in) {
        this.id = ((int) in.readInt());
        this.relation = ((String) in.readString());
        this.relationId = ((int) in.readInt());
        this.document = ((String) in.readString());
        this.doctype = ((String) in.readString());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public int getRelationId() {
        return relationId;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public String getDoctype() {
        return doctype;
    }

    public void setDoctype(String doctype) {
        this.doctype = doctype;
    }

    /**
     * Returns 0 since no file descriptor is involved.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order here defines the parcel layout that the constructor and GatekeeperMimo's list reading
     * depend on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(relation);
        dest.writeInt(relationId);
        dest.writeString(document);
        dest.writeString(doctype);
    }
}
