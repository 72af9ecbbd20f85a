package com.lorvarel.SunteckReality.model.AdminModel.AdminEvents.RejectedEvent;

import com.lorvarel.SunteckReality.model.userSocietyFlat.Society;

import com.lorvarel.SunteckReality.model.userGroupMain.User;

import d.f.d.b0.b_2;

/**
 * Links a user, a society and a flat. user, society and userFlat are null until set, and the
 * getters return the stored objects without copying.
 */
public class UserSociety {

    @b_2("id")
    public int id;
    @b_2("user")
    public User user;
    @b_2("society")
    public Society society;
    @b_2("user_flat")
    public UserFlat userFlat;
    /**
     * idSociety is a String here, so compare it as text, not as a number.
     */
    @b_2("id_society")
    public String idSociety;
    @b_2("status")
    public String status;
    /**
     * approve is false until set. Its getter is isApprove, not getApprove.
     */
    @b_2("approve")
    public boolean approve;
    @b_2("created_at")
    public String createdAt;
    @b_2("updated_at")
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
