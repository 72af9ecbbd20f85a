/*
 * Describes a flat linked to a user, as mapped by Gson from JSON keys: its id, flat and block
 * labels, intercom and landline values, a society flat entry, ownership and residence type.
 */
package com.lorvarel.SunteckReality.model.AdminModel.AdminEvents.RejectedEvent;

import com.google.gson.annotations.SerializedName;

public class UserFlat {
    @SerializedName("id")
    public int id;
    @SerializedName("flat")
    public String flat;
    @SerializedName("block")
    public String block;
    /**
     * intercom and societyFlat are Object-typed, so their runtime type depends on the JSON (null,
     * String, Double, map or list) and must be checked before casting.
     */
    @SerializedName("intercom")
    public Object intercom;
    @SerializedName("landline")
    public String landline;
    @SerializedName("society_flat")
    public Object societyFlat;
    @SerializedName("ownership")
    public String ownership;
    @SerializedName("residence_type")
    public String residenceType;

    /**
     * Explicit no-argument constructor that Gson and callers can use. It leaves id at 0 and every
     * reference field null until set.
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
