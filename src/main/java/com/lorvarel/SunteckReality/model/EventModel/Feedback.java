/*
 * Maps one feedback entry through Gson and carries it across a Parcel. The rating is a boxed
 * Double, so an entry without a rating keeps null rather than 0. Parcelling writes the rating with
 * writeValue, so that null crosses intact.
 */
package com.lorvarel.SunteckReality.model.EventModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One resident's feedback on an event: comment, time, avatar and a rating that may be absent.
 */
public class Feedback implements Parcelable {

    public final static Parcelable.Creator<Feedback> CREATOR = new Creator<Feedback>() {
        public Feedback createFromParcel(Parcel in) {
            return new Feedback(in);
        }

        public Feedback[] newArray(int size) {
            return new Feedback[size];
        }
    };

    @SerializedName("id")
    public int id;
    @SerializedName("comment")
    public String comment;
    /**
     * Null when "rating" is missing or JSON null; callers must check it before unboxing.
     */
    @SerializedName("rating")
    public Double rating;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("r_image")
    public String rImage;

    public Feedback() {
    }

    /**
     * Reads fields in the order writeToParcel writes them.
     */
    public Feedback(Parcel in) {
        this.id = in.readInt();
        this.comment = in.readString();
        // readValue reads the type tag that writeValue wrote, so a null rating returns as null and
        // a rating of 4.5 returns as 4.5.
        this.rating = (Double) in.readValue(Double.class.getClassLoader());
        this.createdAt = in.readString();
        this.rImage = in.readString();
    }

    public String getComment() {
        return comment;
    }

    public Double getRating() {
        return rating;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getRImage() {
        return rImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(comment);
        // writeValue, unlike writeDouble, can encode null.
        dest.writeValue(rating);
        dest.writeString(createdAt);
        dest.writeString(rImage);
    }
}
