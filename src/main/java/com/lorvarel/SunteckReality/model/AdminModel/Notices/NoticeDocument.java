/*
 * Carries one file attached to a noticeboard entry, filled from JSON by Gson and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * eight fields in the same order and with the same types, because a Parcel stores values without
 * names. Adding a field means adding it at the same position on both sides. CREATOR lets Parcel
 * rebuild single items and typed lists, as Noticeboard does for its documents.
 */
package com.lorvarel.SunteckReality.model.AdminModel.Notices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NoticeDocument implements Parcelable {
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
    @SerializedName("document_file_size")
    public String documentSize;

    @SerializedName("is_liked")
    public int isLiked;
    @SerializedName("total_likes")
    public int totalLikes;

    /**
     * Reads values back in exactly the order writeToParcel wrote them: int, string, int, three
     * strings, then two ints. Reordering either side shifts every later value.
     */
    public NoticeDocument(Parcel in) {
        id = in.readInt();
        relation = in.readString();
        relationId = in.readInt();
        document = in.readString();
        doctype = in.readString();
        documentSize = in.readString();
        isLiked = in.readInt();
        totalLikes = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public static final Creator<NoticeDocument> CREATOR = new Creator<NoticeDocument>() {
        @Override
        public NoticeDocument createFromParcel(Parcel in) {
            return new NoticeDocument(in);
        }

        @Override
        public NoticeDocument[] newArray(int size) {
            return new NoticeDocument[size];
        }
    };

    public String getDoctype() {
        return doctype;
    }

    public String getDocument() {
        return document;
    }

    public String getDocumentSize() {
        return documentSize;
    }

    public int getId() {
        return id;
    }

    public int getIsLiked() {
        return isLiked;
    }

    public String getRelation() {
        return relation;
    }

    public int getRelationId() {
        return relationId;
    }

    public int getTotalLikes() {
        return totalLikes;
    }

    public void setDoctype(String doctype) {
        this.doctype = doctype;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public void setDocumentSize(String documentSize) {
        this.documentSize = documentSize;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsLiked(int isLiked) {
        this.isLiked = isLiked;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public void setTotalLikes(int totalLikes) {
        this.totalLikes = totalLikes;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(relation);
        parcel.writeInt(relationId);
        parcel.writeString(document);
        parcel.writeString(doctype);
        parcel.writeString(documentSize);
        parcel.writeInt(isLiked);
        parcel.writeInt(totalLikes);
    }
}
