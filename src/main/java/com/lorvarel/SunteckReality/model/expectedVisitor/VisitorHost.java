package com.lorvarel.SunteckReality.model.expectedVisitor;

import android.os.Parcel;
import android.os.Parcelable;

import d.f.d.b0.b_2;

/**
 * One host (resident) of an expected visitor, with the host's approval, status and remarks.
 */
public class VisitorHost implements Parcelable {

    @b_2("id")
    public Integer id;
    @b_2("approve")
    public Integer approve;
    @b_2("status")
    public String status;
    @b_2("remarks")
    public String remarks;
    @b_2("gatekeeper_remarks")
    public String gatekeeper_remarks;

    public final static Parcelable.Creator<VisitorHost> CREATOR = new Creator<VisitorHost>() {
        public VisitorHost createFromParcel(Parcel in) {
            return new VisitorHost(in);
        }

        public VisitorHost[] newArray(int size) {
            return (new VisitorHost[size]);
        }
    };

    public VisitorHost() {
    }

    public VisitorHost(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.approve = (Integer) in.readValue(Integer.class.getClassLoader());
        this.status = in.readString();
        this.remarks = in.readString();
        this.gatekeeper_remarks = in.readString();
    }

    public Integer getId() {
        return id;
    }

    public Integer getApprove() {
        return approve;
    }

    public String getStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getGatekeeper_remarks() {
        return gatekeeper_remarks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(approve);
        dest.writeString(status);
        dest.writeString(remarks);
        dest.writeString(gatekeeper_remarks);
    }
}
