/*
 * Gson model of one society event or classified post: name, type, description, status and event
 * time, the from and to times, the posting user and their society link, and any attached
 * DocumentsAdminEvent files. Ids are primitive ints, while several cancel and delete fields are
 * untyped Objects. PendingEvent holds a list of these under "classifieds".
 */
package com.lorvarel.SunteckReality.model.AdminModel.AdminEvents;

import com.lorvarel.SunteckReality.model.userGroupMain.User;

import com.lorvarel.SunteckReality.model.AdminModel.AdminEvents.RejectedEvent.UserSociety;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Classified {

    /**
     * Untyped, so Gson decodes whatever JSON value arrives: a String for text, a Double for any
     * number, a Boolean, a map for an object, a list for an array, or null. The same holds for
     * canceledBy, cancelerId, comment and IsDelete.
     */
    @SerializedName("action")
    public Object action;

    @SerializedName("canceled_by")
    public Object canceledBy;

    @SerializedName("canceler_id")
    public Object cancelerId;

    @SerializedName("comment")
    public Object comment;


    /**
     * Dates and times are kept as the raw strings from the response; none are parsed here.
     */
    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("description")
    public String description;

    @SerializedName("event_at")
    public String eventAt;

    @SerializedName("event_name")
    public String eventName;

    @SerializedName("event_type")
    public String eventType;

    @SerializedName("from_time")
    public String fromTime;

    /**
     * Like idSociety and userId, a primitive int that reads as 0 when the key is missing, so 0
     * cannot be told apart from an absent value.
     */
    @SerializedName("id")
    public int id;

    @SerializedName("id_society")
    public int idSociety;

    /**
     * The key is capitalized as "IsDelete", unlike the snake_case keys around it, and must match
     * the response exactly.
     */
    @SerializedName("IsDelete")
    public Object IsDelete;

    /**
     * An int rather than a boolean; 0 when absent.
     */
    @SerializedName("shared")
    public int shared;

    @SerializedName("status")
    public String status;

    @SerializedName("to_time")
    public String toTime;

    @SerializedName("user")
    public User user;

    @SerializedName("user_id")
    public int userId;

    /**
     * Typed as the UserSociety from the RejectedEvent package, not AdminUserSociety; both user and
     * this link stay null when their keys are missing.
     */
    @SerializedName("user_society")
    public UserSociety userSociety;


    /**
     * The Java name differs from the "documents" key; the list starts empty, so a classified
     * without the key has no documents rather than a null list.
     */
    @SerializedName("documents")
    public ArrayList<DocumentsAdminEvent> documentsEvent = new ArrayList<>();

    public Object getAction() {
        return this.action;
    }

    public Object getCanceledBy() {
        return this.canceledBy;
    }

    public Object getCancelerId() {
        return this.cancelerId;
    }

    public Object getComment() {
        return this.comment;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * Returns the live list, so changes made through it show up in this object.
     */
    public ArrayList<DocumentsAdminEvent> getDocumentsEvent() {
        return this.documentsEvent;
    }

    public String getEventAt() {
        return this.eventAt;
    }

    public String getEventName() {
        return this.eventName;
    }

    public String getEventType() {
        return this.eventType;
    }

    public String getFromTime() {
        return this.fromTime;
    }

    public int getId() {
        return this.id;
    }

    public int getIdSociety() {
        return this.idSociety;
    }

    public Object getIsDelete() {
        return this.IsDelete;
    }

    public int getShared() {
        return this.shared;
    }

    public String getStatus() {
        return this.status;
    }

    public String getToTime() {
        return this.toTime;
    }

    public User getUser() {
        return this.user;
    }

    public int getUserId() {
        return this.userId;
    }

    public UserSociety getUserSociety() {
        return this.userSociety;
    }

    public void setAction(Object action) {
        this.action = action;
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

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDocumentsEvent(ArrayList<DocumentsAdminEvent> documentsEvent) {
        this.documentsEvent = documentsEvent;
    }

    public void setEventAt(String eventAt) {
        this.eventAt = eventAt;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdSociety(int idSociety) {
        this.idSociety = idSociety;
    }

    public void setIsDelete(Object isDelete) {
        this.IsDelete = isDelete;
    }

    public void setShared(int shared) {
        this.shared = shared;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserSociety(UserSociety userSociety) {
        this.userSociety = userSociety;
    }

}
