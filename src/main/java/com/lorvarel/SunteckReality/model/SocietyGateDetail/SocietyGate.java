/*
 * Describes one gate of a society as read from JSON by Gson. Unlike the retail models it does not
 * implement Parcelable, so it cannot be put into a Bundle or Intent that way. Gson fills the
 * nested Society from the society key using that class's own mapping. The getters and setters read
 * and replace the public fields directly, with no checks.
 */
package com.lorvarel.SunteckReality.model.SocietyGateDetail;

import com.lorvarel.SunteckReality.model.userSocietyFlat.Society;

import com.google.gson.annotations.SerializedName;

public class SocietyGate {
    @SerializedName("id")
    public int id;
    @SerializedName("gate_name")
    public String gateName;
    @SerializedName("gate_device")
    public String gateDevice;
    @SerializedName("society_id")
    public int societyId;
    /**
     * Typed as Object, so Gson fills it with whatever JSON type arrives: a number comes back as a
     * Double, a string as a String, and null stays null. Callers must check the runtime type
     * before casting.
     */
    @SerializedName("active")
    public Object active;
    @SerializedName("approve")
    public int approve;
    /**
     * Uses the same Object typing as active, so it needs the same runtime type check before any
     * cast.
     */
    @SerializedName("approved_by")
    public Object approvedBy;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("society")
    public Society society;

    public Object getActive() {
        return active;
    }

    public int getApprove() {
        return approve;
    }

    public Object getApprovedBy() {
        return approvedBy;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getGateDevice() {
        return gateDevice;
    }

    public String getGateName() {
        return gateName;
    }

    public int getId() {
        return id;
    }

    public Society getSociety() {
        return society;
    }

    public int getSocietyId() {
        return societyId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setActive(Object active) {
        this.active = active;
    }

    public void setApprove(int approve) {
        this.approve = approve;
    }

    public void setApprovedBy(Object approvedBy) {
        this.approvedBy = approvedBy;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setGateDevice(String gateDevice) {
        this.gateDevice = gateDevice;
    }

    public void setGateName(String gateName) {
        this.gateName = gateName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSociety(Society society) {
        this.society = society;
    }

    public void setSocietyId(int societyId) {
        this.societyId = societyId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
