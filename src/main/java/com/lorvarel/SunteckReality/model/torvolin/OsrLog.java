package com.lorvarel.SunteckReality.model.torvolin;

import android.os.Parcel;

import com.lorvarel.SunteckReality.model.facility.Facilitylist.OsrLogs;

import com.google.gson.annotations.SerializedName;

/**
 * One comment log of a torvolin request: the facility OsrLogs entry plus its date.
 */
public class OsrLog extends OsrLogs {

    @SerializedName("created_at")
    public String createdAt;

    public OsrLog(Parcel in) {
        super(in);
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
