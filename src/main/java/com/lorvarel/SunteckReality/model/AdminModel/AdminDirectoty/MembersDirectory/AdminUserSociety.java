package com.lorvarel.SunteckReality.model.AdminModel.AdminDirectoty.MembersDirectory;

import com.lorvarel.SunteckReality.model.userGroupMain.User;

import d.f.d.b0.b_2;

public class AdminUserSociety {


    /**
     * Defaults to false until set.
     */
    @b_2("approve")
    public boolean approve;

    /**
     * Typed Object, unlike the String updatedAt, so callers must check the runtime type before
     * casting.
     */
    @b_2("created_at")
    public Object createdAt;

    @b_2("id")
    public int id;

    /**
     * A String here, while Classified keeps idSociety as an int.
     */
    @b_2("id_society")
    public String idSociety;

    @b_2("updated_at")
    public String updatedAt;

    /**
     * User resolves to the class in this package, not the one in AdminEvents.
     */
    @b_2("user")
    public User user;

    @b_2("user_flat")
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
