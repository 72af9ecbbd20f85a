/*
 * Holds one entry of the user_societies list carried by UserSociety, as Gson maps it from JSON.
 * The nested society, user and user_flat objects become Society, the imported User and UserFlat
 * instances, each null when its key is absent. Getters and setters only expose the public fields.
 */
package com.lorvarel.SunteckReality.model.userSocieties;

import com.lorvarel.SunteckReality.model.userGroupMain.User;

import com.google.gson.annotations.SerializedName;

public class UserSocieties {

    @SerializedName("approve")
    public Boolean approve;
    @SerializedName("approver_name")
    public String approverName;
    /**
     * Timestamps are kept as the raw JSON strings; nothing here parses them, so any date handling
     * must parse createdAt and updatedAt itself.
     */
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("display_view")
    public String displayView;
    @SerializedName("id")
    public Integer id;
    /**
     * idSociety is a String while society.id is an Integer, so comparing them needs a conversion;
     * idSociety.equals(society.id) is always false because a String never equals an Integer.
     */
    @SerializedName("id_society")
    public String idSociety;
    /**
     * isPrimary is an integer flag, not a Boolean, and it is null when the key is missing, so
     * unboxing it needs a null check.
     */
    @SerializedName("is_primary")
    public Integer isPrimary;
    @SerializedName("society")
    public Society society;
    @SerializedName("status")
    public String status;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("user")
    public User user;
    @SerializedName("user_flat")
    public UserFlat userFlat;

    public Boolean getApprove() {
        return approve;
    }

    public String getApproverName() {
        return approverName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDisplayView() {
        return displayView;
    }

    public Integer getId() {
        return id;
    }

    public String getIdSociety() {
        return idSociety;
    }

    public Integer getIsPrimary() {
        return isPrimary;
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

    public void setApprove(Boolean approve) {
        this.approve = approve;
    }

    public void setApproverName(String approverName) {
        this.approverName = approverName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDisplayView(String displayView) {
        this.displayView = displayView;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdSociety(String idSociety) {
        this.idSociety = idSociety;
    }

    public void setIsPrimary(Integer isPrimary) {
        this.isPrimary = isPrimary;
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
