/*
 * Holds one event record that Gson fills from JSON using the @SerializedName keys, and lets that
 * record pass between Android components as a Parcelable. Gson writes the public fields directly,
 * and the getters and setters only read or replace them. Parcel transport is a pair: writeToParcel
 * writes a fixed sequence of values, and the Parcel constructor, reached through CREATOR, reads
 * them back in the same sequence. Nullable Booleans travel as a one-byte code and nested lists
 * travel as typed lists. The six Object-typed fields are not carried across a Parcel at all.
 */
package com.lorvarel.SunteckReality.model.EventModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The only constructor takes a Parcel, so code that builds an instance by hand must go through a
 * Parcel or rely on Gson's own instantiation.
 */
public class UpComingPastEvent implements Parcelable {

    /**
     * The id fields and the other primitive int fields keep 0 when their key is missing from the
     * JSON, so a 0 here cannot be told apart from an absent value.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("id_society")
    public int idSociety;
    @SerializedName("user_society_id")
    public int userSocietyId;
    @SerializedName("description")
    public String description;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("event_name")
    public String eventName;
    @SerializedName("event_at")
    public String eventAt;
    @SerializedName("from_time")
    public String fromTime;
    @SerializedName("to_time")
    public String toTime;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("shared")
    public int shared;
    @SerializedName("status")
    public String status;
    @SerializedName("is_expired")
    public int isExpired;
    /**
     * Boxed so the field can hold null when the key is absent or null as well as true or false,
     * and the parcel code keeps that third state.
     */
    @SerializedName("is_liked")
    public Boolean isLiked;
    @SerializedName("total_likes")
    public int totalLikes;
    @SerializedName("going")
    public int going;
    @SerializedName("not_going")
    public int notGoing;
    @SerializedName("maybe")
    public int maybe;
    @SerializedName("did_rsvpd")
    public Boolean didRsvpd;
    @SerializedName("rsvp_action")
    public String rsvpAction;
    @SerializedName("rsvp_action_int")
    public int rsvpActionInt;
    /**
     * Gson fills these six Object fields with whatever shape it finds for the key, such as a
     * string, number, boolean, list or map. writeToParcel never writes them, so a copy rebuilt
     * through CREATOR has all six as null.
     */
    @SerializedName("action")
    public Object action;
    @SerializedName("event_type")
    public Object eventType;
    @SerializedName("canceler_id")
    public Object cancelerId;
    @SerializedName("canceled_by")
    public Object canceledBy;
    @SerializedName("comment")
    public Object comment;
    @SerializedName("IsDelete")
    public Object isDelete;
    /**
     * Each list stays null when its key is absent. Every element type must expose its own CREATOR,
     * because the Parcel constructor rebuilds the elements through it.
     */
    @SerializedName("documents")
    public ArrayList<EventDocument> eventDocuments = null;
    @SerializedName("sharedwith")
    public ArrayList<Sharedwith> sharedwith = null;
    @SerializedName("liked_users")
    public ArrayList<LikedUser> likedUsers = null;
    @SerializedName("going_list")
    public ArrayList<GoingList> goingArrayList = null;
    @SerializedName("not_going_list")
    public ArrayList<NotGoingList> notGoingArrayList = null;
    @SerializedName("maybe_list")
    public ArrayList<MaybeList> maybeArrayList = null;
    @SerializedName("feedbacks")
    public ArrayList<Feedback> feedbacks = null;


    /**
     * The platform finds this static field by the exact name CREATOR when it unparcels the class.
     * createFromParcel hands the Parcel to the constructor, which consumes it in writeToParcel
     * order.
     */
    public final static Parcelable.Creator<UpComingPastEvent> CREATOR = new Creator<UpComingPastEvent>() {


        @Override
        public UpComingPastEvent createFromParcel(Parcel in) {
            return new UpComingPastEvent(in);
        }

        @Override
        public UpComingPastEvent[] newArray(int size) {
            // Returns an array of the requested size holding only nulls, for the platform to fill.
            return (new UpComingPastEvent[size]);
        }

    };

    /**
     * A Parcel carries no field names, so every read here must match the write at the same
     * position in writeToParcel. Adding, removing or reordering one read without the matching
     * write shifts all later values. For example, an extra readInt before description would make
     * description consume the bytes meant for it.
     */
    public UpComingPastEvent(Parcel in) {
        this.id = in.readInt();
        this.idSociety = in.readInt();
        this.userSocietyId = in.readInt();
        this.description = in.readString();
        this.userId = in.readInt();
        this.eventName = in.readString();
        this.eventAt = in.readString();
        this.fromTime = in.readString();
        this.toTime = in.readString();
        this.createdAt = in.readString();
        this.shared = in.readInt();
        this.status = in.readString();
        this.isExpired = in.readInt();
        // 0 = null, 1 = true, 2 = false
        byte tmpIsLiked = in.readByte();
        // Only a byte of exactly 1 gives true. A byte of 2, or any other non-zero value, decodes
        // as false.
        this.isLiked = tmpIsLiked == 0 ? null : tmpIsLiked == 1;
        this.totalLikes = in.readInt();
        this.going = in.readInt();
        this.notGoing = in.readInt();
        this.maybe = in.readInt();
        // didRsvpd uses the same tri-state byte as isLiked, and writeToParcel emits it with the
        // same formula.
        byte tmpDidRsvpd = in.readByte();
        this.didRsvpd = tmpDidRsvpd == 0 ? null : tmpDidRsvpd == 1;
        this.rsvpAction = in.readString();
        this.rsvpActionInt = in.readInt();
        // createTypedArrayList returns null when the writer recorded a null list and an empty list
        // for an empty one. The difference between null and empty therefore survives the round
        // trip.
        this.eventDocuments = in.createTypedArrayList(EventDocument.CREATOR);
        this.sharedwith = in.createTypedArrayList(Sharedwith.CREATOR);
        this.likedUsers = in.createTypedArrayList(LikedUser.CREATOR);
        this.goingArrayList = in.createTypedArrayList(GoingList.CREATOR);
        this.notGoingArrayList = in.createTypedArrayList(NotGoingList.CREATOR);
        this.maybeArrayList = in.createTypedArrayList(MaybeList.CREATOR);
        // The lists are read in the order writeToParcel writes them: documents, shared-with, liked
        // users, going, not going, maybe, then feedbacks.
        this.feedbacks = in.createTypedArrayList(Feedback.CREATOR);
    }

    /**
     * @return The id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return The idSociety
     */
    public int getIdSociety() {
        return idSociety;
    }

    /**
     * @param idSociety The id_society
     */
    public void setIdSociety(int idSociety) {
        this.idSociety = idSociety;
    }

    /**
     * @return The userSocietyId
     */
    public int getUserSocietyId() {
        return userSocietyId;
    }

    /**
     * @param userSocietyId The user_society_id
     */
    public void setUserSocietyId(int userSocietyId) {
        this.userSocietyId = userSocietyId;
    }

    /**
     * @return The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return The userId
     */
    public int getUserId() {
        return userId;
    }

    /**
     * @param userId The user_id
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * @return The eventName
     */
    public String getEventName() {
        return eventName;
    }

    /**
     * @param eventName The event_name
     */
    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * @return The eventAt
     */
    public String getEventAt() {
        return eventAt;
    }

    /**
     * @param eventAt The event_at
     */
    public void setEventAt(String eventAt) {
        this.eventAt = eventAt;
    }

    /**
     * @return The fromTime
     */
    public String getFromTime() {
        return fromTime;
    }

    /**
     * @param fromTime The from_time
     */
    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    /**
     * @return The toTime
     */
    public String getToTime() {
        return toTime;
    }

    /**
     * @param toTime The to_time
     */
    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    /**
     * @return The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * @param createdAt The created_at
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * @return The shared
     */
    public int getShared() {
        return shared;
    }

    /**
     * @param shared The shared
     */
    public void setShared(int shared) {
        this.shared = shared;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The isExpired
     */
    public int getIsExpired() {
        return isExpired;
    }

    /**
     * @param isExpired The is_expired
     */
    public void setIsExpired(int isExpired) {
        this.isExpired = isExpired;
    }

    /**
     * @return The isLiked
     */
    public Boolean getIsLiked() {
        // Can return null, so unboxing the result into a boolean without a null check throws
        // NullPointerException.
        return isLiked;
    }

    /**
     * @param isLiked The is_liked
     */
    public void setIsLiked(Boolean isLiked) {
        this.isLiked = isLiked;
    }

    /**
     * @return The totalLikes
     */
    public int getTotalLikes() {
        return totalLikes;
    }

    /**
     * @param totalLikes The total_likes
     */
    public void setTotalLikes(int totalLikes) {
        this.totalLikes = totalLikes;
    }

    /**
     * @return The going
     */
    public int getGoing() {
        return going;
    }

    /**
     * @param going The going
     */
    public void setGoing(int going) {
        this.going = going;
    }

    /**
     * @return The notGoing
     */
    public int getNotGoing() {
        return notGoing;
    }

    /**
     * @param notGoing The not_going
     */
    public void setNotGoing(int notGoing) {
        this.notGoing = notGoing;
    }

    /**
     * @return The maybe
     */
    public int getMaybe() {
        return maybe;
    }

    /**
     * @param maybe The maybe
     */
    public void setMaybe(int maybe) {
        this.maybe = maybe;
    }

    /**
     * @return The didRsvpd
     */
    public Boolean getDidRsvpd() {
        return didRsvpd;
    }

    /**
     * @param didRsvpd The did_rsvpd
     */
    public void setDidRsvpd(Boolean didRsvpd) {
        this.didRsvpd = didRsvpd;
    }

    /**
     * @return The rsvpAction
     */
    public String getRsvpAction() {
        return rsvpAction;
    }

    /**
     * @param rsvpAction The rsvp_action
     */
    public void setRsvpAction(String rsvpAction) {
        this.rsvpAction = rsvpAction;
    }

    /**
     * @return The rsvpActionInt
     */
    public int getRsvpActionInt() {
        return rsvpActionInt;
    }

    /**
     * @param rsvpActionInt The rsvp_action_int
     */
    public void setRsvpActionInt(int rsvpActionInt) {
        this.rsvpActionInt = rsvpActionInt;
    }

    /**
     * @return The action
     */
    public Object getAction() {
        // Returns the object Gson built for the key, so callers must check its runtime type before
        // casting.
        return action;
    }

    /**
     * @param action The action
     */
    public void setAction(Object action) {
        this.action = action;
    }

    /**
     * @return The eventType
     */
    public Object getEventType() {
        return eventType;
    }

    /**
     * @param eventType The event_type
     */
    public void setEventType(Object eventType) {
        this.eventType = eventType;
    }

    /**
     * @return The cancelerId
     */
    public Object getCancelerId() {
        return cancelerId;
    }

    /**
     * @param cancelerId The canceler_id
     */
    public void setCancelerId(Object cancelerId) {
        this.cancelerId = cancelerId;
    }

    /**
     * @return The canceledBy
     */
    public Object getCanceledBy() {
        return canceledBy;
    }

    /**
     * @param canceledBy The canceled_by
     */
    public void setCanceledBy(Object canceledBy) {
        this.canceledBy = canceledBy;
    }

    /**
     * @return The comment
     */
    public Object getComment() {
        return comment;
    }

    /**
     * @param comment The comment
     */
    public void setComment(Object comment) {
        this.comment = comment;
    }

    /**
     * @return The isDelete
     */
    public Object getIsDelete() {
        return isDelete;
    }

    /**
     * @param isDelete The IsDelete
     */
    public void setIsDelete(Object isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * @return The eventDocuments
     */
    public ArrayList<EventDocument> getEventDocuments() {
        // Returns the stored list itself, so changes a caller makes to it show up in this event.
        // Each list setter likewise keeps the caller's list rather than a copy.
        return eventDocuments;
    }

    /**
     * @param eventDocuments The documents
     */
    public void setEventDocuments(ArrayList<EventDocument> eventDocuments) {
        this.eventDocuments = eventDocuments;
    }

    /**
     * @return The sharedwith
     */
    public ArrayList<Sharedwith> getSharedwith() {
        return sharedwith;
    }

    /**
     * @param sharedwith The sharedwith
     */
    public void setSharedwith(ArrayList<Sharedwith> sharedwith) {
        this.sharedwith = sharedwith;
    }

    /**
     * @return The likedUsers
     */
    public ArrayList<LikedUser> getLikedUsers() {
        return likedUsers;
    }

    /**
     * @param likedUsers The liked_users
     */
    public void setLikedUsers(ArrayList<LikedUser> likedUsers) {
        this.likedUsers = likedUsers;
    }

    /**
     * @return The goingArrayList
     */
    public ArrayList<GoingList> getGoingArrayList() {
        return goingArrayList;
    }

    /**
     * @param goingArrayList The going_list
     */
    public void setGoingArrayList(ArrayList<GoingList> goingArrayList) {
        this.goingArrayList = goingArrayList;
    }

    /**
     * @return The notGoingArrayList
     */
    public ArrayList<NotGoingList> getNotGoingArrayList() {
        return notGoingArrayList;
    }

    /**
     * @param notGoingArrayList The not_going_list
     */
    public void setNotGoingArrayList(ArrayList<NotGoingList> notGoingArrayList) {
        this.notGoingArrayList = notGoingArrayList;
    }

    /**
     * @return The maybeArrayList
     */
    public ArrayList<MaybeList> getMaybeArrayList() {
        return maybeArrayList;
    }

    /**
     * @param maybeArrayList The maybe_list
     */
    public void setMaybeArrayList(ArrayList<MaybeList> maybeArrayList) {
        this.maybeArrayList = maybeArrayList;
    }

    /**
     * @return The feedbacks
     */
    public ArrayList<Feedback> getFeedbacks() {
        return feedbacks;
    }

    /**
     * @param feedbacks The feedbacks
     */
    public void setFeedbacks(ArrayList<Feedback> feedbacks) {
        this.feedbacks = feedbacks;
    }

    /**
     * Returning 0 declares that the parcelled form carries no file descriptors; none of the
     * written fields holds one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used. The write order here is the contract the Parcel constructor
     * reads back. action, eventType, cancelerId, canceledBy, comment and isDelete are left out, so
     * they come back as null after a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(idSociety);
        dest.writeInt(userSocietyId);
        // writeString accepts null, and the constructor's readString returns that value as null,
        // so the String fields need no flag byte.
        dest.writeString(description);
        dest.writeInt(userId);
        dest.writeString(eventName);
        dest.writeString(eventAt);
        dest.writeString(fromTime);
        dest.writeString(toTime);
        dest.writeString(createdAt);
        dest.writeInt(shared);
        dest.writeString(status);
        dest.writeInt(isExpired);
        // Example: isLiked = Boolean.FALSE writes 2, which the reader maps to false. null writes 0
        // and reads back as null, and TRUE writes 1.
        dest.writeByte((byte) (isLiked == null ? 0 : isLiked ? 1 : 2));
        dest.writeInt(totalLikes);
        dest.writeInt(going);
        dest.writeInt(notGoing);
        dest.writeInt(maybe);
        dest.writeByte((byte) (didRsvpd == null ? 0 : didRsvpd ? 1 : 2));
        dest.writeString(rsvpAction);
        dest.writeInt(rsvpActionInt);
        // writeTypedList calls writeToParcel on each element, so every element class must keep its
        // own write and read sequences in step. A null list is recorded so that the reader returns
        // null.
        dest.writeTypedList(eventDocuments);
        dest.writeTypedList(sharedwith);
        dest.writeTypedList(likedUsers);
        dest.writeTypedList(goingArrayList);
        dest.writeTypedList(notGoingArrayList);
        dest.writeTypedList(maybeArrayList);
        dest.writeTypedList(feedbacks);
    }

}
