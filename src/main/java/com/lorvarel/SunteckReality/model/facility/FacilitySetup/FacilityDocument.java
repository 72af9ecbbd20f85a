/*
 * Holds one document record from JSON — an id, relation and relationId, document and doctype
 * strings, an int like flag and a like count — and moves it through a Parcel. Gson fills the
 * fields by key. writeToParcel and the Parcel constructor handle the seven values in one order,
 * the same layout CoverImage uses, though each class has its own CREATOR.
 */
package com.lorvarel.SunteckReality.model.facility.FacilitySetup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FacilityDocument implements Parcelable {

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
     * An int, not a boolean, so the JSON number is copied through the Parcel as it is.
     */
    @SerializedName("is_liked")
    public int isLiked;
    @SerializedName("total_likes")
    public int totalLikes;

    /**
     * Reads int, String, int, String, String, int, int, matching writeToParcel. Strings may be
     * null, since readString returns null for a null written by writeString.
     */
    public FacilityDocument(Parcel in) {
        id = in.readInt();
        relation = in.readString();
        relationId = in.readInt();
        document = in.readString();
        doctype = in.readString();
        isLiked = in.readInt();
        totalLikes = in.readInt();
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

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public String getDoctype() {
        return doctype;
    }

    public int getIsLiked() {
        return isLiked;
    }

    public int getTotalLikes() {
        return totalLikes;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public void setDoctype(String doctype) {
        this.doctype = doctype;
    }

    public void setIsLiked(int isLiked) {
        this.isLiked = isLiked;
    }

    public void setTotalLikes(int totalLikes) {
        this.totalLikes = totalLikes;
    }

    /**
     * Returns 0, as no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The constructor mirrors this order. Reordering or adding a write without the matching read
     * would corrupt every value after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(relation);
        dest.writeInt(relationId);
        dest.writeString(document);
        dest.writeString(doctype);
        dest.writeInt(isLiked);
        dest.writeInt(totalLikes);
    }

    /**
     * Turns a Parcel back into a FacilityDocument through the constructor. newArray gives an array
     * of null slots for typed array reads.
     */
    public static final Creator<FacilityDocument> CREATOR = new Creator<FacilityDocument>() {
        @Override
        public FacilityDocument createFromParcel(Parcel in) {
            return new FacilityDocument(in);
        }

        @Override
        public FacilityDocument[] newArray(int size) {
            return new FacilityDocument[size];
        }
    };
}
