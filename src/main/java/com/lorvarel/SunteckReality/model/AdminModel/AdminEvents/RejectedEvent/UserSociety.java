/*
 * Links a user to a society and a flat, with a status, an approve flag and timestamp strings, as
 * read by Gson. The nested User, Society and UserFlat objects are deserialized from the "user",
 * "society" and "user_flat" keys.
 */
package com.lorvarel.SunteckReality.model.AdminModel.AdminEvents.RejectedEvent;

import com.lorvarel.SunteckReality.model.userSocietyFlat.Society;

import com.lorvarel.SunteckReality.model.userGroupMain.User;

import com.google.gson.annotations.SerializedName;

public class UserSociety {

    @SerializedName("id")
    public int id;
    @SerializedName("user")
    public User user;
    @SerializedName("society")
    public Society society;
    @SerializedName("user_flat")
    public UserFlat userFlat;
    /**
     * Kept as a String here, unlike the int idSociety in Event_Published. Gson also accepts a JSON
     * number for it and stores the number's text.
     */
    @SerializedName("id_society")
    public String idSociety;
    @SerializedName("status")
    public String status;
    /**
     * Gson reads this from a JSON boolean or from a "true"/"false" string; a numeric 1 or 0 would
     * fail to parse. A missing key leaves false.
     */
    @SerializedName("approve")
    public boolean approve;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public String getIdSociety() {
        return idSociety;
    }

    public Society getSociety() {
        return society;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public User getUser() {
        return user;
    }

    public UserFlat getUserFlat() {
        return userFlat;
    }

    public boolean isApprove() {
        return approve;
    }

    public void setApprove(boolean approve) {
        this.approve = approve;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdSociety(String idSociety) {
        this.idSociety = idSociety;
    }

    public void setSociety(Society society) {
        this.society = society;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserFlat(UserFlat userFlat) {
        this.userFlat = userFlat;
    }
}
