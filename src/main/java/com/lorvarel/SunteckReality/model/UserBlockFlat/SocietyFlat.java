/*
 * Gson-mapped record of one flat: its id, society id, block and flat numbers and approval details.
 * The getters and setters only read or write these fields.
 */
package com.lorvarel.SunteckReality.model.UserBlockFlat;

import com.google.gson.annotations.SerializedName;

public class SocietyFlat {

    /**
     * A primitive int, so a missing id key leaves it at 0, which cannot be told apart from a real
     * 0.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("society_id")
    public int societyId;
    @SerializedName("block_no")
    public String blockNo;
    @SerializedName("flat_no")
    public String flatNo;
    /**
     * isEnable and approveBy are Object, so they keep whatever JSON value Gson reads for them,
     * null included.
     */
    @SerializedName("is_enable")
    public Object isEnable;
    /**
     * A primitive boolean: a missing or null approve key leaves it false, the same as an explicit
     * false.
     */
    @SerializedName("approve")
    public boolean approve;
    @SerializedName("approve_by")
    public Object approveBy;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSocietyId() {
        return societyId;
    }

    public void setSocietyId(int societyId) {
        this.societyId = societyId;
    }

    public String getBlockNo() {
        return blockNo;
    }

    public void setBlockNo(String blockNo) {
        this.blockNo = blockNo;
    }

    public String getFlatNo() {
        return flatNo;
    }

    public void setFlatNo(String flatNo) {
        this.flatNo = flatNo;
    }

    public Object getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(Object isEnable) {
        this.isEnable = isEnable;
    }

    public boolean isApprove() {
        return approve;
    }

    public void setApprove(boolean approve) {
        this.approve = approve;
    }

    public Object getApproveBy() {
        return approveBy;
    }

    public void setApproveBy(Object approveBy) {
        this.approveBy = approveBy;
    }

}
