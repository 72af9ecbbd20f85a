/*
 * Describes one notice inside a dated publish-notice group, filled by Gson from the JSON keys
 * named in each SerializedName, with plain getters and setters over public fields. Integer flags
 * such as deny, publish and shared become 0 when their key is missing. Fields typed Object take
 * whatever JSON value arrives, so Gson hands back null, a String, a Double for numbers, a map or a
 * list. Attached files sit in the documents list of AdminNoticeDocument entries.
 */
package com.lorvarel.SunteckReality.model.AdminModel.Notice.PublishNotice;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Notice {
    /**
     * Gson calls this no-argument constructor, so the documents list starts empty before parsing
     * and stays empty when the response omits the key.
     */
    public Notice() {
    }

    @SerializedName("id")
    public int id;
    @SerializedName("id_society")
    public int idSociety;
    @SerializedName("notice_heading")
    public String noticeHeading;
    @SerializedName("notice_text")
    public String noticeText;
    @SerializedName("deny")
    public int deny;
    @SerializedName("publish")
    public int publish;
    @SerializedName("shared")
    public int shared;
    /**
     * The key IsDelete keeps its capital letter in both the JSON and the field name, and its
     * accessors are getIsDelete and setIsDelete.
     */
    @SerializedName("IsDelete")
    public Object IsDelete;
    /**
     * expire_time, created_at and updated_at are kept as raw strings, and nothing here parses or
     * checks their format.
     */
    @SerializedName("expire_time")
    public String expireTime;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    /**
     * noticeType and the other Object fields are never cast in this class, so callers must test
     * the runtime type; a JSON number arrives as a Double, not an Integer.
     */
    @SerializedName("notice_type")
    public Object noticeType;
    @SerializedName("username")
    public String username;
    @SerializedName("flat")
    public String flat;
    @SerializedName("flag_expire")
    public Object flagExpire;
    @SerializedName("active")
    public Object active;
    @SerializedName("comment")
    public Object comment;
    @SerializedName("canceler_id")
    public Object cancelerId;
    @SerializedName("canceled_by")
    public Object canceledBy;
    @SerializedName("id_user")
    public int idUser;
    /**
     * Starts as an empty list, but an explicit JSON null for documents replaces it with null, so
     * callers that iterate it should still check.
     */
    @SerializedName("documents")
    public ArrayList<AdminNoticeDocument> documents = new ArrayList<>();


    public Object getActive() {
        return active;
    }

    public Object getCanceledBy() {
        return canceledBy;
    }

    public Object getCancelerId() {
        return cancelerId;
    }

    public Object getComment() {
        return comment;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getDeny() {
        return deny;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller show up in this notice.
     */
    public ArrayList<AdminNoticeDocument> getDocuments() {
        return documents;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public Object getFlagExpire() {
        return flagExpire;
    }

    public String getFlat() {
        return flat;
    }

    public int getId() {
        return id;
    }

    public int getIdSociety() {
        return idSociety;
    }

    public int getIdUser() {
        return idUser;
    }

    public Object getIsDelete() {
        return IsDelete;
    }

    public String getNoticeHeading() {
        return noticeHeading;
    }

    public String getNoticeText() {
        return noticeText;
    }

    public Object getNoticeType() {
        return noticeType;
    }

    public int getPublish() {
        return publish;
    }

    public int getShared() {
        return shared;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUsername() {
        return username;
    }

    public void setActive(Object active) {
        this.active = active;
    }

    public void setCanceledBy(Object canceledBy) {
        this.canceledBy = canceledBy;
    }

    public void setCancelerId(Object cancelerId) {
        this.cancelerId = cancelerId;
    }

    public void setComment(Object comment) {
        this.comment = comment;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeny(int deny) {
        this.deny = deny;
    }

    /**
     * Replaces the list reference outright; passing null makes getDocuments return null.
     */
    public void setDocuments(ArrayList<AdminNoticeDocument> documents) {
        this.documents = documents;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setFlagExpire(Object flagExpire) {
        this.flagExpire = flagExpire;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdSociety(int idSociety) {
        this.idSociety = idSociety;
    }

    public void setIdUser(int idUser) {
        this.idUser = idUser;
    }

    public void setIsDelete(Object isDelete) {
        IsDelete = isDelete;
    }

    public void setNoticeHeading(String noticeHeading) {
        this.noticeHeading = noticeHeading;
    }

    public void setNoticeText(String noticeText) {
        this.noticeText = noticeText;
    }

    public void setNoticeType(Object noticeType) {
        this.noticeType = noticeType;
    }

    public void setPublish(int publish) {
        this.publish = publish;
    }

    public void setShared(int shared) {
        this.shared = shared;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
