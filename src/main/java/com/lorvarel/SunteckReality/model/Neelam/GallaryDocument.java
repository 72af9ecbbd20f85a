/*
 * Holds one document of a builder project with its like count and like flag. Gson reads it from
 * JSON, and it is carried inside BuilderProject's parcel. The Parcel constructor reads id,
 * document, totalLikes and isLiked in the same order writeToParcel writes them.
 */
package com.lorvarel.SunteckReality.model.Neelam;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One document (photo) of a builder project, with its likes.
 */
public class GallaryDocument implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("document")
    public String document;
    @SerializedName("total_likes")
    public int totalLikes;
    @SerializedName("is_liked")
    public int isLiked;

    public final static Parcelable.Creator<GallaryDocument> CREATOR = new Creator<GallaryDocument>() {
        public GallaryDocument createFromParcel(Parcel in) {
            return new GallaryDocument(in);
        }

        public GallaryDocument[] newArray(int size) {
            return (new GallaryDocument[size]);
        }
    };

    public GallaryDocument() {
    }

    public GallaryDocument(Parcel in) {
        this.id = in.readInt();
        this.document = in.readString();
        this.totalLikes = in.readInt();
        this.isLiked = in.readInt();
    }

    public int getId() {
        return id;
    }

    public String getDocument() {
        return document;
    }

    public int getTotalLikes() {
        return totalLikes;
    }

    public int getIsLiked() {
        return isLiked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor. Inserting a field on one side
        // only would make totalLikes read from the wrong slot.
        dest.writeInt(id);
        dest.writeString(document);
        dest.writeInt(totalLikes);
        dest.writeInt(isLiked);
    }
}
