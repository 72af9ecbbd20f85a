/*
 * Holds a user's flat record mapped by Gson from JSON, including a nested society_flat object that
 * Gson builds into this package's SocietyFlat. The accessors only read and write the public
 * fields. intercom and livesHere are untyped, so they hold whatever JSON type arrives, such as a
 * String, a Double for numbers, or a Boolean.
 */
package com.lorvarel.SunteckReality.model.userSocieties;

import com.google.gson.annotations.SerializedName;

public class UserFlat {

    @SerializedName("block")
    public String block;
    @SerializedName("flat")
    public String flat;
    @SerializedName("id")
    public Integer id;
    @SerializedName("intercom")
    public Object intercom;
    @SerializedName("landline")
    public String landline;
    @SerializedName("lives_here")
    public Object livesHere;
    @SerializedName("ownership")
    public String ownership;
    @SerializedName("residence_type")
    public String residenceType;
    /**
     * Null when society_flat is absent or null in the JSON, so a chained call like
     * getSocietyFlat().getFlatNo() must check it first.
     */
    @SerializedName("society_flat")
    public SocietyFlat societyFlat;

    public String getBlock() {
        return block;
    }

    public String getFlat() {
        return flat;
    }

    public Integer getId() {
        return id;
    }

    public Object getIntercom() {
        return intercom;
    }

    public String getLandline() {
        return landline;
    }

    public Object getLivesHere() {
        return livesHere;
    }

    public String getOwnership() {
        return ownership;
    }

    public String getResidenceType() {
        return residenceType;
    }

    public SocietyFlat getSocietyFlat() {
        return societyFlat;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIntercom(Object intercom) {
        this.intercom = intercom;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public void setLivesHere(Object livesHere) {
        this.livesHere = livesHere;
    }

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }

    public void setResidenceType(String residenceType) {
        this.residenceType = residenceType;
    }

    public void setSocietyFlat(SocietyFlat societyFlat) {
        this.societyFlat = societyFlat;
    }

}
