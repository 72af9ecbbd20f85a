/*
 * Describes one document attached to a complaint or to a complaint log entry, both of which hold
 * lists of it; Gson fills it from JSON, and it travels in a Parcel inside those lists. Every field
 * is parceled, in the order id, relation, relationId, document, doctype, isLiked, totalLikes, and
 * the constructor reads them back in that same order.
 */
package com.lorvarel.SunteckReality.model.AdminModel.AdminComplaints;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Without a no-argument constructor, Gson allocates instances directly, so fields missing from the
 * JSON stay 0 or null.
 */
public class HelpDeskDocument implements Parcelable {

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
     * This is an int rather than a boolean, so Gson needs a JSON number here; a JSON true or false
     * fails to parse.
     */
    @SerializedName("is_liked")
    public int isLiked;

    @SerializedName("total_likes")
    public int totalLikes;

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

    public int getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(int isLiked) {
        this.isLiked = isLiked;
    }

    public int getTotalLikes() {
        return totalLikes;
    }

    public void setTotalLikes(int totalLikes) {
        this.totalLikes = totalLikes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Unlike Complaint and ComplaintLog, no field is left out here, so a round trip returns the
     * same values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.relation);
        dest.writeInt(this.relationId);
        dest.writeString(this.document);
        dest.writeString(this.doctype);
        dest.writeInt(this.isLiked);
        dest.writeInt(this.totalLikes);
    }

    public HelpDeskDocument(Parcel in) {
        this.id = in.readInt();
        this.relation = in.readString();
        this.relationId = in.readInt();
        this.document = in.readString();
        this.doctype = in.readString();
        this.isLiked = in.readInt();
        this.totalLikes = in.readInt();
    }

    /**
     * Both Complaint and ComplaintLog use this to rebuild their document lists, so any change to
     * this layout affects both of their parcels.
     */
    public static final Parcelable.Creator<HelpDeskDocument> CREATOR = new Parcelable.Creator<HelpDeskDocument>() {
        @Override
        public HelpDeskDocument createFromParcel(Parcel source) {
            return new HelpDeskDocument(source);
        }

        @Override
        public HelpDeskDocument[] newArray(int size) {
            return new HelpDeskDocument[size];
        }
    };
}
