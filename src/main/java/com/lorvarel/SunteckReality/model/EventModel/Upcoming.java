/*
 * Holds an event record that Gson fills from JSON under the same keys as UpComingPastEvent. Every
 * numeric field here is a boxed Integer, so a missing or null value stays null instead of becoming
 * 0. Gson writes the public fields, and the getters and setters read or replace them. For
 * Parcelable transport, writeToParcel writes each Integer as a presence byte followed by the value
 * only when it exists, and the Parcel constructor reads that sequence back. Only the scalar fields
 * cross a Parcel; the lists and the Object-typed fields are neither written nor read.
 */
package com.lorvarel.SunteckReality.model.EventModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Declares no rsvp_action or rsvp_action_int keys, so Gson skips those JSON values when it builds
 * this type.
 */
public class Upcoming implements Parcelable{

    /**
     * Integer rather than int lets the object report an absent value as null. Callers that unbox
     * any of these numeric fields must check for null first.
     */
    @SerializedName("id")
    public Integer id;
    @SerializedName("id_society")
    public Integer idSociety;
    @SerializedName("user_society_id")
    public Integer userSocietyId;
    @SerializedName("description")
    public String description;
    @SerializedName("user_id")
    public Integer userId;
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
    public Integer shared;
    @SerializedName("status")
    public String status;
    @SerializedName("is_expired")
    public Integer isExpired;
    /**
     * Tri-state field: null, true or false, each of which the parcel code preserves.
     */
    @SerializedName("is_liked")
    public Boolean isLiked;
    @SerializedName("total_likes")
    public Integer totalLikes;
    @SerializedName("going")
    public Integer going;
    @SerializedName("not_going")
    public Integer notGoing;
    @SerializedName("maybe")
    public Integer maybe;
    @SerializedName("did_rsvpd")
    public Boolean didRsvpd;
    /**
     * Gson fills these Object fields with whatever shape the key holds, such as a string, number,
     * map or list. They have no Parcel handling, so they are null on any copy built by CREATOR.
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
     * The seven lists are never written to or read from a Parcel. An Upcoming rebuilt through
     * CREATOR therefore has every list as null, even when the sent object had entries.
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
     * The platform reaches the Parcel constructor only through this field, looked up by the name
     * CREATOR.
     */
    public final static Parcelable.Creator<Upcoming> CREATOR = new Creator<Upcoming>() {


        @Override
        public Upcoming createFromParcel(Parcel in) {
            return new Upcoming(in);
        }

        @Override
        public Upcoming[] newArray(int size) {
            // Returns an array of the requested size holding only nulls, for the platform to fill.
            return (new Upcoming[size]);
        }

    };

    /**
     * Each Integer is preceded by a flag byte: 0 means absent and no int follows, and any other
     * value means an int follows. Example: a writer with id = 42 emitted 1 then 42, so tmpId is 1
     * and readInt returns 42. With id null only 0 was written, so readInt is skipped.
     */
    public Upcoming(Parcel in) {
        byte tmpId = in.readByte();
        // Skipping readInt on a 0 flag keeps the stream aligned; reading it anyway would consume
        // the next field's bytes and misplace every later value. With id null, the next read is
        // correctly the flag for idSociety.
        id = tmpId == 0 ? null : in.readInt();
        byte tmpIdSociety = in.readByte();
        idSociety = tmpIdSociety == 0 ? null : in.readInt();
        byte tmpUserSocietyId = in.readByte();
        userSocietyId = tmpUserSocietyId == 0 ? null : in.readInt();
        // Strings have no flag byte because writeString and readString already carry null
        // themselves.
        description = in.readString();
        byte tmpUserId = in.readByte();
        userId = tmpUserId == 0 ? null : in.readInt();
        eventName = in.readString();
        eventAt = in.readString();
        fromTime = in.readString();
        toTime = in.readString();
        createdAt = in.readString();
        byte tmpShared = in.readByte();
        shared = tmpShared == 0 ? null : in.readInt();
        status = in.readString();
        byte tmpIsExpired = in.readByte();
        isExpired = tmpIsExpired == 0 ? null : in.readInt();
        byte tmpIsLiked = in.readByte();
        // Only a byte of exactly 1 gives true, 0 gives null, and 2 or any other value gives false.
        // This matches the formula used for isLiked in writeToParcel.
        isLiked = tmpIsLiked == 0 ? null : tmpIsLiked == 1;
        byte tmpTotalLikes = in.readByte();
        totalLikes = tmpTotalLikes == 0 ? null : in.readInt();
        byte tmpGoing = in.readByte();
        going = tmpGoing == 0 ? null : in.readInt();
        byte tmpNotGoing = in.readByte();
        notGoing = tmpNotGoing == 0 ? null : in.readInt();
        byte tmpMaybe = in.readByte();
        maybe = tmpMaybe == 0 ? null : in.readInt();
        byte tmpDidRsvpd = in.readByte();
        // Reading stops after didRsvpd, matching the last write. The lists keep their null
        // initialisers and the Object fields keep their default null.
        didRsvpd = tmpDidRsvpd == 0 ? null : tmpDidRsvpd == 1;
    }

    /**
     * @return The id
     */
    public Integer getId() {
        // Returns null when the record had no id, and auto-unboxing that result into an int throws
        // NullPointerException.
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @return The idSociety
     */
    public Integer getIdSociety() {
        return idSociety;
    }

    /**
     * @param idSociety The id_society
     */
    public void setIdSociety(Integer idSociety) {
        this.idSociety = idSociety;
    }

    /**
     * @return The userSocietyId
     */
    public Integer getUserSocietyId() {
        return userSocietyId;
    }

    /**
     * @param userSocietyId The user_society_id
     */
    public void setUserSocietyId(Integer userSocietyId) {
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
    public Integer getUserId() {
        return userId;
    }

    /**
     * @param userId The user_id
     */
    public void setUserId(Integer userId) {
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
    public Integer getShared() {
        return shared;
    }

    /**
     * @param shared The shared
     */
    public void setShared(Integer shared) {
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
    public Integer getIsExpired() {
        // Holds whatever number the JSON sent, or null when the key was absent. No meaning is
        // assigned to particular values here.
        return isExpired;
    }

    /**
     * @param isExpired The is_expired
     */
    public void setIsExpired(Integer isExpired) {
        this.isExpired = isExpired;
    }

    /**
     * @return The isLiked
     */
    public Boolean getIsLiked() {
        // Can return null, so a plain if (getIsLiked()) throws NullPointerException for a record
        // without is_liked.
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
    public Integer getTotalLikes() {
        return totalLikes;
    }

    /**
     * @param totalLikes The total_likes
     */
    public void setTotalLikes(Integer totalLikes) {
        this.totalLikes = totalLikes;
    }

    /**
     * @return The going
     */
    public Integer getGoing() {
        return going;
    }

    /**
     * @param going The going
     */
    public void setGoing(Integer going) {
        this.going = going;
    }

    /**
     * @return The notGoing
     */
    public Integer getNotGoing() {
        return notGoing;
    }

    /**
     * @param notGoing The not_going
     */
    public void setNotGoing(Integer notGoing) {
        this.notGoing = notGoing;
    }

    /**
     * @return The maybe
     */
    public Integer getMaybe() {
        return maybe;
    }

    /**
     * @param maybe The maybe
     */
    public void setMaybe(Integer maybe) {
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
        // Returns the stored list itself, not a copy. It is null for any object rebuilt from a
        // Parcel, whatever the sender held.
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

    @Override
    public int describeContents() {
        // Returning 0 declares that no file descriptors are written; only numbers, strings and
        // flag bytes are.
        return 0;
    }

    /**
     * The write order here must equal the read order of the Parcel constructor. Each if/else pair
     * emits either 0 alone for null, or 1 followed by the int, so a change on one side must be
     * mirrored on the other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The 0 or 1 byte written first lets the reader decide whether an int follows, so a null
        // Integer is never unboxed by writeInt.
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(id);
        }
        if (idSociety == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(idSociety);
        }
        if (userSocietyId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(userSocietyId);
        }
        // writeString carries null itself, so description needs no presence byte of its own.
        dest.writeString(description);
        if (userId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(userId);
        }
        dest.writeString(eventName);
        dest.writeString(eventAt);
        dest.writeString(fromTime);
        dest.writeString(toTime);
        dest.writeString(createdAt);
        if (shared == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(shared);
        }
        dest.writeString(status);
        if (isExpired == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(isExpired);
        }
        // Example: isLiked = Boolean.TRUE writes 1, FALSE writes 2 and null writes 0, and the
        // constructor decodes each back to the same value.
        dest.writeByte((byte) (isLiked == null ? 0 : isLiked ? 1 : 2));
        if (totalLikes == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(totalLikes);
        }
        if (going == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(going);
        }
        if (notGoing == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(notGoing);
        }
        if (maybe == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(maybe);
        }
        // This is the last value sent. The lists and Object fields that follow in the class are
        // deliberately not written, so the constructor must stop reading at the same point.
        dest.writeByte((byte) (didRsvpd == null ? 0 : didRsvpd ? 1 : 2));
    }

}
