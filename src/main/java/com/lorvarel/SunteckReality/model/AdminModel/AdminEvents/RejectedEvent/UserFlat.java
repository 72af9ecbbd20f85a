package com.lorvarel.SunteckReality.model.AdminModel.AdminEvents.RejectedEvent;

import d.f.d.b0.b_2;

public class UserFlat {
    @b_2("id")
    public int id;
    @b_2("flat")
    public String flat;
    @b_2("block")
    public String block;
    /**
     * intercom and societyFlat are Object, so their values keep whatever type they were given.
     * Check the type before casting.
     */
    @b_2("intercom")
    public Object intercom;
    @b_2("landline")
    public String landline;
    @b_2("society_flat")
    public Object societyFlat;
    @b_2("ownership")
    public String ownership;
    @b_2("residence_type")
    public String residenceType;

    /**
     * Explicit no-argument constructor. It stays available even if another constructor is added.
     */
    public  UserFlat()
    {

    }
    public String getBlock() {
        return block;
    }

    public String getFlat() {
        return flat;
    }

    public int getId() {
        return id;
    }

    public Object getIntercom() {
        return intercom;
    }

    public String getLandline() {
        return landline;
    }

    public String getOwnership() {
        return ownership;
    }

    public String getResidenceType() {
        return residenceType;
    }

    public Object getSocietyFlat() {
        return societyFlat;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntercom(Object intercom) {
        this.intercom = intercom;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }

    public void setResidenceType(String residenceType) {
        this.residenceType = residenceType;
    }

    public void setSocietyFlat(Object societyFlat) {
        this.societyFlat = societyFlat;
    }
}
