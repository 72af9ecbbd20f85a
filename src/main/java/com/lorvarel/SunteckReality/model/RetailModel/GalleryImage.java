/*
 * Holds one image attached to a listing, read from JSON by Gson and moved through a Parcel as part
 * of a BusinessDirectory gallery list. writeToParcel writes two ints and two Strings in a fixed
 * order, and the Parcel constructor reads them back in that order, so both sides must change
 * together.
 */
package com.lorvarel.SunteckReality.model.RetailModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GalleryImage implements Parcelable {

    /**
     * Used by BusinessDirectory through createTypedArrayList to rebuild each gallery entry from
     * the shared Parcel.
     */
    public static final Creator<GalleryImage> CREATOR = new Creator<GalleryImage>() {
        @Override
        public GalleryImage createFromParcel(Parcel in) {
            return new GalleryImage(in);
        }

        @Override
        public GalleryImage[] newArray(int size) {
            return new GalleryImage[size];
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

    /**
     * Consumes exactly the four values writeToParcel produced, so the parent listing's later reads
     * start at the right place in the Parcel.
     */
    public GalleryImage(Parcel in) {
        id = in.readInt();
        relation = in.readString();
        relationId = in.readInt();
        document = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(relation);
        dest.writeInt(relationId);
        dest.writeString(document);
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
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
}
