/*
 * Holds one society flat row as Gson maps it from JSON keys, with plain getters and setters over
 * the public fields. societyId holds the society_id key as an Integer, the same type as
 * Society.id. approve is a nullable Boolean, while approveBy and isEnable are untyped and may come
 * back as String, Double, Boolean or null.
 */
package com.lorvarel.SunteckReality.model.userSocieties;

import com.google.gson.annotations.SerializedName;

public class SocietyFlat {

    /**
     * approve stays null when the key is missing, so a test like if (approve) would throw
     * NullPointerException.
     */
    @SerializedName("approve")
    public Boolean approve;
    @SerializedName("approve_by")
    public Object approveBy;
    @SerializedName("block_no")
    public String blockNo;
    @SerializedName("flat_no")
    public String flatNo;
    @SerializedName("id")
    public Integer id;
    @SerializedName("is_enable")
    public Object isEnable;
    @SerializedName("society_id")
    public Integer societyId;

    public Boolean getApprove() {
        return approve;
    }

    public Object getApproveBy() {
        return approveBy;
    }

    public String getBlockNo() {
        return blockNo;
    }

    public String getFlatNo() {
        return flatNo;
    }

    public Integer getId() {
        return id;
    }

    public Object getIsEnable() {
        return isEnable;
    }

    public Integer getSocietyId() {
        return societyId;
    }

    public void setApprove(Boolean approve) {
        this.approve = approve;
    }

    public void setApproveBy(Object approveBy) {
        this.approveBy = approveBy;
    }

    public void setBlockNo(String blockNo) {
        this.blockNo = blockNo;
    }

    public void setFlatNo(String flatNo) {
        this.flatNo = flatNo;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsEnable(Object isEnable) {
        this.isEnable = isEnable;
    }

    public void setSocietyId(Integer societyId) {
        this.societyId = societyId;
    }

}
