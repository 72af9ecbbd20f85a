/*
 * Gson-mapped holder of four nullable Integer values read from the JSON keys "dd", "hh", "mm" and
 * "mt", reached from SupportStaffCategory through its support_staff_estimated_time_hash field. It
 * is not Parcelable, so it has no parcel form.
 */
package com.lorvarel.SunteckReality.model.expectedVisitor.VisitorSupportCategory;

import com.google.gson.annotations.SerializedName;

public class SupportStaffEstimatedTimeHash {
    /**
     * Boxed Integers let a missing or null key stay null instead of turning into 0.
     */
    @SerializedName("dd")
    public Integer dd;
    @SerializedName("hh")
    public Integer hh;
    @SerializedName("mm")
    public Integer mm;
    @SerializedName("mt")
    public Integer mt;

    public Integer getDd() {
        return dd;
    }

    public void setDd(Integer dd) {
        this.dd = dd;
    }

    public Integer getHh() {
        return hh;
    }

    public void setHh(Integer hh) {
        this.hh = hh;
    }

    public Integer getMm() {
        return mm;
    }

    public void setMm(Integer mm) {
        this.mm = mm;
    }

    public Integer getMt() {
        return mt;
    }

    public void setMt(Integer mt) {
        this.mt = mt;
    }
}
