/*
 * Holds one log entry that Gson decodes from JSON keyed by the @SerializedName values, and that
 * can pass between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * carry id and the five String fields in one fixed order. priority and rating, typed Object, are
 * not parceled and come back null through CREATOR. The accessors only read and write the public
 * fields.
 */
package com.lorvarel.SunteckReality.model.facility.facilitybookresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OsrLogs implements Parcelable {

    @SerializedName("id")
    public int id;
    @SerializedName("comment")
    public String comment;
    @SerializedName("current_status")
    public String currentStatus;
    @SerializedName("log_by")
    public String logBy;
    @SerializedName("status")
    public String status;
    /**
     * Typed Object, so Gson keeps any JSON value here: numbers as Double, strings as String and
     * null as null. Callers must check the type before casting.
     */
    @SerializedName("priority")
    public Object priority;
    @SerializedName("rating")
    public Object rating;
    @SerializedName("staff")
    public String staff;

    /**
     * Reads in the order writeToParcel writes: id, comment, currentStatus, logBy, status, staff.
     * Any change must be mirrored there at the same position, since a parcel carries no field
     * names.
     */
    public OsrLogs(Parcel in) {
        id = in.readInt();
        comment = in.readString();
        currentStatus = in.readString();
        logBy = in.readString();
        status = in.readString();
        staff = in.readString();
    }

    public static final Creator<OsrLogs> CREATOR = new Creator<OsrLogs>() {
        @Override
        public OsrLogs createFromParcel(Parcel in) {
            return new OsrLogs(in);
        }

        @Override
        public OsrLogs[] newArray(int size) {
            return new OsrLogs[size];
        }
    };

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

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public String getLogBy() {
        return logBy;
    }

    public void setLogBy(String logBy) {
        this.logBy = logBy;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getPriority() {
        return priority;
    }

    public void setPriority(Object priority) {
        this.priority = priority;
    }

    public Object getRating() {
        return rating;
    }

    public void setRating(Object rating) {
        this.rating = rating;
    }

    public String getStaff() {
        return staff;
    }

    public void setStaff(String staff) {
        this.staff = staff;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(comment);
        parcel.writeString(currentStatus);
        parcel.writeString(logBy);
        parcel.writeString(status);
        parcel.writeString(staff);
    }
}
