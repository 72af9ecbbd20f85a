package com.lorvarel.SunteckReality.model.AdminModel.Notice.PublishNotice;

import d.f.d.b0.b_2;

import java.util.ArrayList;

/**
 * One notice inside a PublishNoticeboard date group. It is not Parcelable, so it cannot be passed
 * in a Bundle or Intent as a parcel; Noticeboard is the parcelled counterpart.
 */
public class Notice {
    public Notice() {
    }

    @b_2("id")
    public int id;
    @b_2("id_society")
    public int idSociety;
    @b_2("notice_heading")
    public String noticeHeading;
    @b_2("notice_text")
    public String noticeText;
    /**
     * deny, publish and shared are plain ints that default to 0. Nothing here limits them to 0 or
     * 1.
     */
    @b_2("deny")
    public int deny;
    @b_2("publish")
    public int publish;
    @b_2("shared")
    public int shared;
    /**
     * Typed as Object, so whatever value arrives is kept unchanged, and callers must check its
     * runtime type before casting. Noticeboard reads the same key into a boolean.
     */
    @b_2("IsDelete")
    public Object IsDelete;
    /**
     * Timestamps stay raw strings. No parsing or time-zone handling happens in this class.
     */
    @b_2("expire_time")
    public String expireTime;
    @b_2("created_at")
    public String createdAt;
    @b_2("updated_at")
    public String updatedAt;
    @b_2("notice_type")
    public Object noticeType;
    @b_2("username")
    public String username;
    @b_2("flat")
    public String flat;
    @b_2("flag_expire")
    public Object flagExpire;
    @b_2("active")
    public Object active;
    @b_2("comment")
    public Object comment;
    @b_2("canceler_id")
    public Object cancelerId;
    @b_2("canceled_by")
    public Object canceledBy;
    @b_2("id_user")
    public int idUser;
    /**
     * Starts as an empty list, so getDocuments returns null only after setDocuments(null) or a
     * direct null assignment.
     */
    @b_2("documents")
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

    /**
     * Assigns the capitalised field directly. The parameter differs only in case, so no this.
     * qualifier is needed.
     */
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
