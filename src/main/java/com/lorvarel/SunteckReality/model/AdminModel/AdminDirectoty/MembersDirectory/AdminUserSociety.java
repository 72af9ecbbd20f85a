/*
 * Gson model of one member's tie to a society: an approval flag, a record id and timestamps, plus
 * the nested User and the UserFlat that gives the block and flat.
 */
package com.lorvarel.SunteckReality.model.AdminModel.AdminDirectoty.MembersDirectory;

import com.lorvarel.SunteckReality.model.userGroupMain.User;

import com.google.gson.annotations.SerializedName;

public class AdminUserSociety {


    /**
     * A primitive, so it reads as false when the key is absent.
     */
    @SerializedName("approve")
    public boolean approve;

    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives, for example a String for
     * a text value, or null; callers must check the type before use.
     */
    @SerializedName("created_at")
    public Object createdAt;

    @SerializedName("id")
    public int id;

    /**
     * Kept as a String here, while Classified stores its society id as an int.
     */
    @SerializedName("id_society")
    public String idSociety;

    @SerializedName("updated_at")
    public String updatedAt;

    @SerializedName("user")
    public User user;

    @SerializedName("user_flat")
    public UserFlat userFlat;

    public Object getCreatedAt() {
        return this.createdAt;
    }

    public int getId() {
        return this.id;
    }

    public String getIdSociety() {
        return this.idSociety;
    }

    public String getUpdatedAt() {
        return this.updatedAt;
    }

    public User getUser() {
        return this.user;
    }

    public UserFlat getUserFlat() {
        return this.userFlat;
    }

    public boolean isApprove() {
        return this.approve;
    }

    public void setApprove(boolean approve) {
        this.approve = approve;
    }

    public void setCreatedAt(Object createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdSociety(String idSociety) {
        this.idSociety = idSociety;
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
