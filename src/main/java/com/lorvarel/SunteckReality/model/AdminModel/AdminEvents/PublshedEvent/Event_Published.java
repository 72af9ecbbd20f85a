/*
 * Describes a single published event as Gson maps it from JSON, including its creator, society and
 * flat, timing strings, status values and attached documents. The fields are public and are also
 * exposed through plain getters and setters that store values without checks or copies. Dates and
 * times stay as raw strings, so any parsing or formatting happens in callers.
 */
package com.lorvarel.SunteckReality.model.AdminModel.AdminEvents.PublshedEvent;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Event_Published {
    @SerializedName("id")
    public int id;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("id_society")
    public int idSociety;
    @SerializedName("flat")
    public String flat;
    @SerializedName("event_type")
    public String eventType;
    @SerializedName("event_name")
    public String eventName;
    @SerializedName("event_at")
    public String eventAt;
    @SerializedName("from_time")
    public String fromTime;
    @SerializedName("to_time")
    public String toTime;
    @SerializedName("rsvp")
    public String rsvp;
    @SerializedName("description")
    public String description;
    /**
     * publish and shared are ints, so the JSON value must be numeric, and a missing key leaves 0.
     */
    @SerializedName("publish")
    public int publish;
    /**
     * Typed as Object, so Gson fills it with whatever JSON type arrives: null, a String, a Double
     * for any number, a map for an object or a list for an array. Callers must check the runtime
     * type before casting, and the same holds for comment, cancelerId, canceledBy and IsDelete.
     */
    @SerializedName("action")
    public Object action;
    @SerializedName("comment")
    public Object comment;
    @SerializedName("canceler_id")
    public Object cancelerId;
    @SerializedName("canceled_by")
    public Object canceledBy;
    @SerializedName("shared")
    public int shared;
    @SerializedName("IsDelete")
    public Object IsDelete;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("username")
    public String username;
    /**
     * Mapped from the "documents" key even though the field name differs. It starts empty, so a
     * response without the key still yields a usable list, while an explicit JSON null replaces it
     * with null.
     */
    @SerializedName("documents")
    public ArrayList<DocumentsAdminEventPublish> documentsEvent = new ArrayList<>();


    public Object getAction() {
        return action;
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

    public String getDescription() {
        return description;
    }

    /**
     * Returns the live list, so changes made through it alter this event.
     */
    public ArrayList<DocumentsAdminEventPublish> getDocumentsEvent() {
        return documentsEvent;
    }

    public String getEventAt() {
        return eventAt;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventType() {
        return eventType;
    }

    public String getFlat() {
        return flat;
    }

    public String getFromTime() {
        return fromTime;
    }

    public int getId() {
        return id;
    }

    public int getIdSociety() {
        return idSociety;
    }

    public Object getIsDelete() {
        return IsDelete;
    }

    public int getPublish() {
        return publish;
    }

    public String getRsvp() {
        return rsvp;
    }

    public int getShared() {
        return shared;
    }

    public String getToTime() {
        return toTime;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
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

    /**
     * Replaces the list reference, and passing null makes getDocumentsEvent return null.
     */
    public void setDocumentsEvent(ArrayList<DocumentsAdminEventPublish> documentsEvent) {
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

    public void setFlat(String flat) {
        this.flat = flat;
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

    /**
     * Assigns the capitalised IsDelete field directly; it does not clash with the lower-case
     * parameter, so no this. is needed.
     */
    public void setIsDelete(Object isDelete) {
        IsDelete = isDelete;
    }

    public void setPublish(int publish) {
        this.publish = publish;
    }

    public void setRsvp(String rsvp) {
        this.rsvp = rsvp;
    }

    public void setShared(int shared) {
        this.shared = shared;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }


}
