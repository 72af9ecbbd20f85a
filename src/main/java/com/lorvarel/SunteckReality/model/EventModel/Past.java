/*
 * Holds one event record as decoded from JSON by Gson, where each @SerializedName field takes the
 * value of the JSON key it names, and lets that record be passed between Android components as a
 * Parcelable. writeToParcel flattens the scalar fields into a Parcel, and the Parcel constructor,
 * reached through CREATOR, reads them back in exactly the same order. Nullable Integers travel as
 * a presence byte followed by the int, Booleans as one three-state byte, and Strings directly. The
 * Object-typed fields and every list are not parceled, so a copy rebuilt from a Parcel has them
 * null.
 */
package com.lorvarel.SunteckReality.model.EventModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Past implements Parcelable {

    /**
     * Android calls this factory to rebuild instances: createFromParcel hands the whole Parcel to
     * the Parcel constructor, and newArray supplies a typed array of the requested size with every
     * slot null.
     */
    public final static Parcelable.Creator<Past> CREATOR = new Creator<Past>() {

        @SuppressWarnings({
                "unchecked"
        })
        public Past createFromParcel(Parcel in) {
            return new Past(in);
        }

        public Past[] newArray(int size) {
            return (new Past[size]);
        }

    }
            ;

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
    @SerializedName("canceled_by")
    public String canceledBy;
    @SerializedName("canceler_id")
    public Integer cancelerId;
    @SerializedName("shared")
    public Integer shared;
    /**
     * isDelete, eventType, action and comment are typed Object, so Gson stores whatever generic
     * value the JSON holds for them without conversion. None of these four is written to or read
     * from a Parcel.
     */
    @SerializedName("IsDelete")
    public Object isDelete;
    @SerializedName("status")
    public String status;
    @SerializedName("event_type")
    public Object eventType;
    @SerializedName("action")
    public Object action;
    @SerializedName("comment")
    public Object comment;
    /**
     * Kept as an Integer flag as it arrives in JSON, and parceled like the other nullable Integers
     * rather than as a three-state Boolean byte.
     */
    @SerializedName("is_expired")
    public Integer isExpired;


    /**
     * This list and the other ArrayList fields below are filled only by Gson or the setters.
     * writeToParcel skips them, so they come back null after a Parcel round trip.
     */
    @SerializedName("sharedwith")
    public ArrayList<Sharedwith> sharedwith;

    @SerializedName("feedbacks")
    public ArrayList<Feedback> feedbacks;

    @SerializedName("documents")
    public ArrayList<EventDocument> eventDocuments;


    /**
     * Three-state: null when no value was set, otherwise true or false. The Parcel keeps this
     * distinction with the bytes 0, 1 and 2.
     */
    @SerializedName("is_liked")
    public Boolean isLiked;

    @SerializedName("total_likes")
    public Integer totalLikes;

    @SerializedName("liked_users")
    public ArrayList<LikedUser> likedUsers;

    /**
     * going, notGoing and maybe are counts held apart from their matching lists. Only the counts
     * are parceled, so after a round trip a count may be non-null while its list is null.
     */
    @SerializedName("going")
    public Integer going;

    @SerializedName("going_list")
    public ArrayList<GoingList> goingList;


    @SerializedName("not_going")
    public Integer notGoing;

    @SerializedName("not_going_list")
    public ArrayList<NotGoingList> notGoingList;


    @SerializedName("maybe")
    public Integer maybe;

    @SerializedName("maybe_list")
    public ArrayList<MaybeList> maybeList;

    @SerializedName("did_rsvpd")
    public Boolean didRsvpd;

    /**
     * Reads fields in the same order and with the same encodings that writeToParcel used. Adding,
     * removing or reordering a field on one side without the other shifts every later read and
     * corrupts the rest of the object.
     */
    public Past(Parcel in) {
        // A 0 means the writer had null and sent no int; any other value means an int follows. For
        // example, an id of 42 arrives as 0x01 then 42, while a null id is the marker 0x00 alone.
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        if (in.readByte() == 0) {
            this.idSociety = null;
        } else {
            this.idSociety = in.readInt();
        }
        if (in.readByte() == 0) {
            this.userSocietyId = null;
        } else {
            this.userSocietyId = in.readInt();
        }
        // Strings need no presence marker, because readString gives back null for a string that
        // was written as null.
        this.description = in.readString();
        if (in.readByte() == 0) {
            this.userId = null;
        } else {
            this.userId = in.readInt();
        }
        this.eventName = in.readString();
        this.eventAt = in.readString();
        this.fromTime = in.readString();
        this.toTime = in.readString();
        this.createdAt = in.readString();
        this.canceledBy = in.readString();
        if (in.readByte() == 0) {
            this.cancelerId = null;
        } else {
            this.cancelerId = in.readInt();
        }
        if (in.readByte() == 0) {
            this.shared = null;
        } else {
            this.shared = in.readInt();
        }
        this.status = in.readString();
        if (in.readByte() == 0) {
            this.isExpired = null;
        } else {
            this.isExpired = in.readInt();
        }
        // 0 = null, 1 = true, anything else = false
        byte isLikedVal = in.readByte();
        // A false value is written as 0x02, which fails both tests here and so yields false.
        isLiked = isLikedVal == 0x00 ? null : isLikedVal == 0x01;
        if (in.readByte() == 0) {
            this.totalLikes = null;
        } else {
            this.totalLikes = in.readInt();
        }
        if (in.readByte() == 0) {
            this.going = null;
        } else {
            this.going = in.readInt();
        }
        if (in.readByte() == 0) {
            this.notGoing = null;
        } else {
            this.notGoing = in.readInt();
        }
        if (in.readByte() == 0) {
            this.maybe = null;
        } else {
            this.maybe = in.readInt();
        }
        // Uses the same three-state byte as isLiked, and is the last value read, matching the last
        // value written.
        byte didRsvpdVal = in.readByte();
        didRsvpd = didRsvpdVal == 0x00 ? null : didRsvpdVal == 0x01;
    }



    /**
     * Returns 0 because no field holds a file descriptor that needs special marshalling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public Object getAction() {
        return action;
    }

    public String getCanceledBy() {
        return canceledBy;
    }

    public Integer getCancelerId() {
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

    public Boolean getDidRsvpd() {
        return didRsvpd;
    }

    public String getEventAt() {
        return eventAt;
    }

    public ArrayList<EventDocument> getEventDocuments() {
        return eventDocuments;
    }

    public String getEventName() {
        return eventName;
    }

    public Object getEventType() {
        return eventType;
    }

    public ArrayList<Feedback> getFeedbacks() {
        return feedbacks;
    }

    public String getFromTime() {
        return fromTime;
    }

    public Integer getGoing() {
        return going;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
     * this object; the other list getters behave the same way.
     */
    public ArrayList<GoingList> getGoingArrayList() {
        return goingList;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIdSociety() {
        return idSociety;
    }

    public Object getIsDelete() {
        return isDelete;
    }

    public Integer getIsExpired() {
        return isExpired;
    }

    public Boolean getIsLiked() {
        return isLiked;
    }

    public ArrayList<LikedUser> getLikedUsers() {
        return likedUsers;
    }

    public Integer getMaybe() {
        return maybe;
    }

    public ArrayList<MaybeList> getMaybeArrayList() {
        return maybeList;
    }

    public Integer getNotGoing() {
        return notGoing;
    }

    public ArrayList<NotGoingList> getNotGoingArrayList() {
        return notGoingList;
    }

    public Integer getShared() {
        return shared;
    }

    public ArrayList<Sharedwith> getSharedwith() {
        return sharedwith;
    }

    public String getStatus() {
        return status;
    }

    public String getToTime() {
        return toTime;
    }

    public Integer getTotalLikes() {
        return totalLikes;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getUserSocietyId() {
        return userSocietyId;
    }

    /**
     * Setters assign without checks or copies. Null is accepted for every field, and writeToParcel
     * encodes null for each field it writes.
     */
    public void setAction(Object action) {
        this.action = action;
    }

    public void setCanceledBy(String canceledBy) {
        this.canceledBy = canceledBy;
    }

    public void setCancelerId(Integer cancelerId) {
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

    public void setDidRsvpd(Boolean didRsvpd) {
        this.didRsvpd = didRsvpd;
    }

    public void setEventAt(String eventAt) {
        this.eventAt = eventAt;
    }

    public void setEventDocuments(ArrayList<EventDocument> eventDocuments) {
        this.eventDocuments = eventDocuments;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventType(Object eventType) {
        this.eventType = eventType;
    }

    public void setFeedbacks(ArrayList<Feedback> feedbacks) {
        this.feedbacks = feedbacks;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public void setGoing(Integer going) {
        this.going = going;
    }

    public void setGoingArrayList(ArrayList<GoingList> goingList) {
        this.goingList = goingList;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdSociety(Integer idSociety) {
        this.idSociety = idSociety;
    }

    public void setIsDelete(Object isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsExpired(Integer isExpired) {
        this.isExpired = isExpired;
    }

    public void setIsLiked(Boolean isLiked) {
        this.isLiked = isLiked;
    }

    public void setLikedUsers(ArrayList<LikedUser> likedUsers) {
        this.likedUsers = likedUsers;
    }

    public void setMaybe(Integer maybe) {
        this.maybe = maybe;
    }

    public void setMaybeArrayList(ArrayList<MaybeList> maybeList) {
        this.maybeList = maybeList;
    }

    public void setNotGoing(Integer notGoing) {
        this.notGoing = notGoing;
    }

    public void setNotGoingArrayList(ArrayList<NotGoingList> notGoingList) {
        this.notGoingList = notGoingList;
    }

    public void setShared(Integer shared) {
        this.shared = shared;
    }

    public void setSharedwith(ArrayList<Sharedwith> sharedwith) {
        this.sharedwith = sharedwith;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public void setTotalLikes(Integer totalLikes) {
        this.totalLikes = totalLikes;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserSocietyId(Integer userSocietyId) {
        this.userSocietyId = userSocietyId;
    }

    /**
     * Writes exactly the fields the Parcel constructor reads, in the same order; flags is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nullable Integer becomes 0x00 alone when null, or 0x01 followed by the int, so the
        // reader can restore null instead of a default 0.
        if (this.id == null) {
            dest.writeByte(((byte) (0x00)));
        } else {
            dest.writeByte(((byte) (0x01)));
            dest.writeInt(this.id);
        }
        if (this.idSociety == null) {
            dest.writeByte(((byte) (0x00)));
        } else {
            dest.writeByte(((byte) (0x01)));
            dest.writeInt(this.idSociety);
        }
        if (this.userSocietyId == null) {
            dest.writeByte(((byte) (0x00)));
        } else {
            dest.writeByte(((byte) (0x01)));
            dest.writeInt(this.userSocietyId);
        }
        // Written directly, since writeString also accepts null and the reader restores it.
        dest.writeString(this.description);
        if (this.userId == null) {
            dest.writeByte(((byte) (0x00)));
        } else {
            dest.writeByte(((byte) (0x01)));
            dest.writeInt(this.userId);
        }
        dest.writeString(this.eventName);
        dest.writeString(this.eventAt);
        dest.writeString(this.fromTime);
        dest.writeString(this.toTime);
        dest.writeString(this.createdAt);
        dest.writeString(this.canceledBy);
        if (this.cancelerId == null) {
            dest.writeByte(((byte) (0x00)));
        } else {
            dest.writeByte(((byte) (0x01)));
            dest.writeInt(this.cancelerId);
        }
        if (this.shared == null) {
            dest.writeByte(((byte) (0x00)));
        } else {
            dest.writeByte(((byte) (0x01)));
            dest.writeInt(this.shared);
        }
        dest.writeString(this.status);
        if (this.isExpired == null) {
            dest.writeByte(((byte) (0x00)));
        } else {
            dest.writeByte(((byte) (0x01)));
            dest.writeInt(this.isExpired);
        }
        // Packs the Boolean into one byte: null to 0x00, true to 0x01 and false to 0x02. This lets
        // the reader tell false apart from missing.
        dest.writeByte((byte) (isLiked == null ? 0x00 : isLiked ? 0x01 : 0x02));
        if (this.totalLikes == null) {
            dest.writeByte(((byte) (0x00)));
        } else {
            dest.writeByte(((byte) (0x01)));
            dest.writeInt(this.totalLikes);
        }
        if (this.going == null) {
            dest.writeByte(((byte) (0x00)));
        } else {
            dest.writeByte(((byte) (0x01)));
            dest.writeInt(this.going);
        }
        if (this.notGoing == null) {
            dest.writeByte(((byte) (0x00)));
        } else {
            dest.writeByte(((byte) (0x01)));
            dest.writeInt(this.notGoing);
        }
        if (this.maybe == null) {
            dest.writeByte(((byte) (0x00)));
        } else {
            dest.writeByte(((byte) (0x01)));
            dest.writeInt(this.maybe);
        }
        // This is the last value written, so any field appended here must also be read after
        // didRsvpd in the constructor.
        dest.writeByte((byte) (didRsvpd == null ? 0x00 : didRsvpd ? 0x01 : 0x02));

    }


}
