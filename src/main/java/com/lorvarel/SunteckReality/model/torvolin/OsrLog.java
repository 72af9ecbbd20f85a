package com.lorvarel.SunteckReality.model.torvolin;

import android.os.Parcel;

import com.lorvarel.SunteckReality.model.facility.Facilitylist.OsrLogs;

import d.f.d.b0.b_2;

/**
 * One comment log of a torvolin request: the facility OsrLogs entry plus its date.
 */
public class OsrLog extends OsrLogs {

    @b_2("created_at")
    public String createdAt;

    public OsrLog(Parcel in) {
        super(in);
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
