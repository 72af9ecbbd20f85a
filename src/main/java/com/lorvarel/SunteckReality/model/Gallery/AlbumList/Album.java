/*
 * Maps one album through Gson, including its nested list of Gallery items under "galleries".
 * Parcelling writes the album's four scalar fields and then the whole typed gallery list, so a
 * parcelled album carries every photo with it. Gallery.CREATOR rebuilds the nested items on read.
 */
package com.lorvarel.SunteckReality.model.Gallery.AlbumList;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * One album of the society gallery (albums.json) with its photos.
 */
public class Album implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("event_date")
    public String eventDate;
    /**
     * Starts empty for instances made with new; Gson can still replace it with the JSON value,
     * including null.
     */
    @SerializedName("galleries")
    public ArrayList<Gallery> galleries = new ArrayList<>();

    public final static Parcelable.Creator<Album> CREATOR = new Creator<Album>() {
        public Album createFromParcel(Parcel in) {
            return new Album(in);
        }

        public Album[] newArray(int size) {
            return (new Album[size]);
        }
    };

    public Album() {
    }

    /**
     * Reads the four scalars in the order writeToParcel writes them, then the list.
     */
    public Album(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.createdAt = in.readString();
        this.eventDate = in.readString();
        // Rebuilds each item through Gallery.CREATOR. A list written as null comes back null here.
        this.galleries = in.createTypedArrayList(Gallery.CREATOR);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEventDate() {
        return eventDate;
    }

    public ArrayList<Gallery> getGalleries() {
        return galleries;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(createdAt);
        dest.writeString(eventDate);
        // Writes a length (or the null marker), then calls each Gallery's writeToParcel in list
        // order.
        dest.writeTypedList(galleries);
    }
}
