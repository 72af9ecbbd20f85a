/*
 * Holds one sharing entry of an event as decoded from JSON by Gson, and makes it Parcelable for
 * passing between Android components. writeToParcel writes id, eventId and active as a presence
 * byte plus an int, then the two timestamp strings. The Parcel constructor, reached through
 * CREATOR, reads them back in that order. userId and user are typed Object and are not parceled,
 * so they are null in a rebuilt copy.
 */
package com.lorvarel.SunteckReality.model.EventModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Sharedwith implements Parcelable {

    /**
     * Android's factory for rebuilding entries: createFromParcel delegates to the Parcel
     * constructor, and newArray returns an empty typed array of the given size.
     */
    public final static Parcelable.Creator<Sharedwith> CREATOR = new Creator<Sharedwith>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Sharedwith createFromParcel(Parcel in) {
            return new Sharedwith(in);
        }

        public Sharedwith[] newArray(int size) {
            return (new Sharedwith[size]);
        }

    }
            ;
    @SerializedName("id")
    public Integer id;
    @SerializedName("event_id")
    public Integer eventId;
    /**
     * userId and user take whatever generic value Gson produces for those keys, and both are
     * skipped by parceling.
     */
    @SerializedName("user_id")
    public Object userId;
    @SerializedName("active")
    public Integer active;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("user")
    public Object user;

    /**
     * Must mirror writeToParcel field for field. A 0 marker means null with no int following, and
     * any other marker means an int comes next.
     */
    public Sharedwith(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        if (in.readByte() == 0) {
            this.eventId = null;
        } else {
            this.eventId = in.readInt();
        }
        if (in.readByte() == 0) {
            this.active = null;
        } else {
            this.active = in.readInt();
        }
        // The two timestamps are read as Strings, which may be null, after the three Integers.
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getActive() {
        return active;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getEventId() {
        return eventId;
    }

    public Integer getId() {
        return id;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Object getUser() {
        return user;
    }

    public Object getUserId() {
        return userId;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(Object user) {
        this.user = user;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    /**
     * Writes in the order the constructor reads. Changing one side without the other misaligns
     * every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.id == null) {
            dest.writeByte(((byte) (0x00)));
        } else {
            dest.writeByte(((byte) (0x01)));
            dest.writeInt(this.id);
        }
        if (this.eventId == null) {
            dest.writeByte(((byte) (0x00)));
        } else {
            dest.writeByte(((byte) (0x01)));
            dest.writeInt(this.eventId);
        }
        // active is parceled as a nullable Integer, so a null flag survives the round trip instead
        // of becoming 0.
        if (this.active == null) {
            dest.writeByte(((byte) (0x00)));
        } else {
            dest.writeByte(((byte) (0x01)));
            dest.writeInt(this.active);
        }
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
    }

}
