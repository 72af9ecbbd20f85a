/*
 * Holds one appointment log entry as Gson maps it from JSON, and moves it through a Parcel.
 * writeToParcel and the Parcel constructor handle the five fields in one fixed order: id, comment,
 * createdAt, logBy, status.
 */
package com.lorvarel.SunteckReality.model.OSR.Appointments;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One log entry (comment) of an OSR appointment: text, time, author and status.
 */
public class OsrLog implements Parcelable {
    /**
     * Declared before the fields, which makes no difference to Android. It finds the creator by
     * the static name CREATOR and rebuilds each entry through the Parcel constructor.
     */
    public static final Creator<OsrLog> CREATOR = new Creator<OsrLog>() {
        @Override
        public OsrLog createFromParcel(Parcel source) {
            return new OsrLog(source);
        }

        @Override
        public OsrLog[] newArray(int size) {
            return new OsrLog[size];
        }
    };
    @SerializedName("id")
    public int id;
    @SerializedName("comment")
    public String comment;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("log_by")
    public String logBy;
    @SerializedName("status")
    public String status;

    public OsrLog() {
    }

    public OsrLog(Parcel in) {
        id = in.readInt();
        comment = in.readString();
        createdAt = in.readString();
        logBy = in.readString();
        status = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getLogBy() {
        return logBy;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write must keep matching the read at the same position in the Parcel constructor.
        // createdAt stays a raw string, so no date parsing happens here.
        dest.writeInt(id);
        dest.writeString(comment);
        dest.writeString(createdAt);
        dest.writeString(logBy);
        dest.writeString(status);
    }
}
