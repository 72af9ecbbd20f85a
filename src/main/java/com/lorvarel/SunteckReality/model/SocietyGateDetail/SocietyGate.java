package com.lorvarel.SunteckReality.model.SocietyGateDetail;

import com.lorvarel.SunteckReality.model.userSocietyFlat.Society;

import d.f.d.b0.b_2;

/**
 * One gate of a society. Unlike the RetailModel classes it does not implement Parcelable, so it
 * cannot go into a Bundle as a Parcelable.
 */
public class SocietyGate {
    @b_2("id")
    public int id;
    @b_2("gate_name")
    public String gateName;
    @b_2("gate_device")
    public String gateDevice;
    @b_2("society_id")
    public int societyId;
    @b_2("active")
    public Object active;
    @b_2("approve")
    public int approve;
    @b_2("approved_by")
    public Object approvedBy;
    @b_2("created_at")
    public String createdAt;
    @b_2("updated_at")
    public String updatedAt;
    @b_2("society")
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
