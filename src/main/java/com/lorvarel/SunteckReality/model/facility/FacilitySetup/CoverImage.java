/*
 * Holds one image record from JSON and lets it pass through a Parcel. The record has an id, a
 * relation string and relationId, the document and doctype strings, and an int like flag and like
 * count. Gson fills the fields by their snake_case keys, and writeToParcel and the Parcel
 * constructor move all seven values in one fixed order. The field layout and Parcel order are the
 * same as in FacilityDocument.
 */
package com.lorvarel.SunteckReality.model.facility.FacilitySetup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CoverImage implements Parcelable {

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
     * Kept as an int rather than a boolean, so whatever number the JSON holds is copied through
     * the Parcel unchanged, with no conversion.
     */
    @SerializedName("is_liked")
    public int isLiked;
    @SerializedName("total_likes")
    public int totalLikes;

    /**
     * Reads in the writeToParcel order: int, String, int, String, String, int, int. A String read
     * in the wrong place would shift every later value. A null string written by writeString comes
     * back as null from readString.
     */
    public CoverImage(Parcel in) {
        id = in.readInt();
        relation = in.readString();
        relationId = in.readInt();
        document = in.readString();
        doctype = in.readString();
        isLiked = in.readInt();
        totalLikes = in.readInt();
    }

    /**
     * Returns the same static CREATOR instance declared at the end of the class, for callers that
     * prefer a method to the field.
     */
    public static Parcelable.Creator<CoverImage> getCREATOR() {
        return CREATOR;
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
     * Returning 0 states that the Parcel holds no file descriptors, which is true here because
     * only ints and strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract for the constructor. A new field must be written and
     * read at the same position on both sides.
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

    public static final Creator<CoverImage> CREATOR = new Creator<CoverImage>() {
        @Override
        public CoverImage createFromParcel(Parcel in) {
            return new CoverImage(in);
        }

        @Override
        public CoverImage[] newArray(int size) {
            return new CoverImage[size];
        }
    };
}
