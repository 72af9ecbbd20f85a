/*
 * Represents one feedback entry on a complaint, filled by Gson from the "feedbacks" array and
 * carried in a Parcel as part of Complaint's feedback list. The parcel holds ten values in an
 * order shared by writeToParcel and the constructor; priority, held as a plain Object, is not
 * among them.
 */
package com.lorvarel.SunteckReality.model.AdminModel.AdminComplaints;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * With no no-argument constructor, Gson creates instances without calling one, so every field
 * stays at its Java default (0 or null) unless the JSON supplies it.
 */
public class Feedback implements Parcelable {

    @SerializedName("id")
    public int id;

    public Object getPriority() {
        return priority;
    }

    public void setPriority(Object priority) {
        this.priority = priority;
    }

    /**
     * Any JSON type lands here as Gson's generic value, for example the number 2 as Double 2.0;
     * since it is not parceled, it reads back as null after a round trip.
     */
    @SerializedName("priority")
    public Object priority;

    @SerializedName("comment")
    public String comment;

    /**
     * Gson reads a JSON number into this int; a fractional value such as 4.5 makes parsing fail
     * rather than rounding, and a missing key leaves 0.
     */
    @SerializedName("rating")
    public int rating;

    @SerializedName("current_status")
    public String currentStatus;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("log_by")
    public String logBy;

    @SerializedName("staff")
    public String staff;

    @SerializedName("status")
    public String status;

    @SerializedName("r_image")
    public String rImage;

    @SerializedName("r_flat")
    public String rFlat;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStaff() {
        return staff;
    }

    public void setStaff(String staff) {
        this.staff = staff;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getLogBy() {
        return logBy;
    }

    public void setLogBy(String logBy) {
        this.logBy = logBy;
    }

    public String getRImage() {
        return rImage;
    }

    public void setRImage(String rImage) {
        this.rImage = rImage;
    }

    public String getRFlat() {
        return rFlat;
    }

    public void setRFlat(String rFlat) {
        this.rFlat = rFlat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is id, comment, rating, currentStatus, createdAt, logBy, status, staff, rImage,
     * rFlat; because most values are strings, a reordering on one side only would silently move
     * text between fields instead of failing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.comment);
        dest.writeInt(this.rating);
        dest.writeString(this.currentStatus);
        dest.writeString(this.createdAt);
        dest.writeString(this.logBy);
        dest.writeString(this.status);
        dest.writeString(this.staff);
        dest.writeString(this.rImage);
        dest.writeString(this.rFlat);
    }

    /**
     * Public, so any code can rebuild a Feedback from a Parcel, but only from one positioned where
     * writeToParcel began.
     */
    public Feedback(Parcel in) {
        this.id = in.readInt();
        this.comment = in.readString();
        this.rating = in.readInt();
        this.currentStatus = in.readString();
        this.createdAt = in.readString();
        this.logBy = in.readString();
        this.status = in.readString();
        this.staff = in.readString();
        this.rImage = in.readString();
        this.rFlat = in.readString();
    }

    /**
     * Complaint passes this to createTypedArrayList to rebuild its feedbacks list, so the field
     * must keep the name CREATOR.
     */
    public static final Parcelable.Creator<Feedback> CREATOR = new Parcelable.Creator<Feedback>() {
        @Override
        public Feedback createFromParcel(Parcel source) {
            return new Feedback(source);
        }

        @Override
        public Feedback[] newArray(int size) {
            return new Feedback[size];
        }
    };
}
