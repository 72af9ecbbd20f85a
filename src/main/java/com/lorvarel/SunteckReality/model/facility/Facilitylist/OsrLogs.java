/*
 * Holds one log entry with an id, a comment, status values, who logged it and the staff name. Gson
 * parses it from the keys in @SerializedName, and it is passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move id and five Strings in one shared
 * order. priority and rating are typed Object so Gson can store whatever JSON type arrives, and
 * neither is part of the parcel layout.
 */
package com.lorvarel.SunteckReality.model.facility.Facilitylist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OsrLogs implements Parcelable {
    public static final Creator<OsrLogs> CREATOR = new Creator<OsrLogs>() {
        @Override
        public OsrLogs createFromParcel(Parcel source) {
            return new OsrLogs(source);
        }

        @Override
        public OsrLogs[] newArray(int size) {
            return new OsrLogs[size];
        }
    };
    /**
     * A primitive int, so a missing id key leaves 0 rather than null.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("comment")
    public String comment;
    @SerializedName("current_status")
    public String currentStatus;
    @SerializedName("log_by")
    public String logBy;
    /**
     * Object lets Gson store a JSON number, string, object or null here. A JSON number arrives as
     * a Double, so callers must check the runtime type before casting.
     */
    @SerializedName("priority")
    public Object priority;
    @SerializedName("rating")
    public Object rating;
    @SerializedName("status")
    public String status;
    @SerializedName("staff")
    public String staff;

    /**
     * Reads id and then the five Strings in the same order writeToParcel writes them; a change to
     * either method must be mirrored in the other.
     */
    public OsrLogs(Parcel in) {
        id = in.readInt();
        comment = in.readString();
        currentStatus = in.readString();
        logBy = in.readString();
        status = in.readString();
        staff = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getComment() {
        return comment;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public int getId() {
        return id;
    }

    public String getLogBy() {
        return logBy;
    }

    public Object getPriority() {
        return priority;
    }

    public Object getRating() {
        return rating;
    }

    public String getStaff() {
        return staff;
    }

    public String getStatus() {
        return status;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogBy(String logBy) {
        this.logBy = logBy;
    }

    public void setPriority(Object priority) {
        this.priority = priority;
    }

    public void setRating(Object rating) {
        this.rating = rating;
    }

    public void setStaff(String staff) {
        this.staff = staff;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // An int is written first because the constructor reads an int before any String.
        parcel.writeInt(this.id);
        parcel.writeString(this.comment);
        parcel.writeString(this.currentStatus);
        parcel.writeString(this.logBy);
        parcel.writeString(this.status);
        parcel.writeString(this.staff);
    }
}
