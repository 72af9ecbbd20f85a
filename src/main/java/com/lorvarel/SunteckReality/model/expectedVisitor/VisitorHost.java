/*
 * Holds one host's record of an expected visitor as Gson maps it from JSON, and carries it through
 * a Parcel. Both boxed Integer fields go through writeValue and readValue, so null survives the
 * round trip. The three strings follow in the same order on each side.
 */
package com.lorvarel.SunteckReality.model.expectedVisitor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One host (resident) of an expected visitor, with the host's approval, status and remarks.
 */
public class VisitorHost implements Parcelable {

    @SerializedName("id")
    public Integer id;
    /**
     * Integer rather than int, so an absent approve value stays null and can be told apart from 0.
     */
    @SerializedName("approve")
    public Integer approve;
    @SerializedName("status")
    public String status;
    @SerializedName("remarks")
    public String remarks;
    /**
     * The field name keeps the JSON's snake case, and its getter follows it as
     * getGatekeeper_remarks.
     */
    @SerializedName("gatekeeper_remarks")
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

    /**
     * Reads id, approve, status, remarks and gatekeeper_remarks in that order, which must match
     * writeToParcel exactly.
     */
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
