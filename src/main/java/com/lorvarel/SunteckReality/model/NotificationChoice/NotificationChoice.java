/*
 * Holds one notification preference record, filled by Gson from the JSON keys named in the
 * annotations, and carries it between Android components as a Parcel. The Parcel constructor must
 * read values in exactly the order writeToParcel writes them: three nullable integers, each
 * preceded by a presence byte, then the type string, one three-state byte for allowed, and then
 * the two timestamp strings. Any field added, removed or reordered on one side must be changed the
 * same way on the other, or every later read is shifted.
 */
package com.lorvarel.SunteckReality.model.NotificationChoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NotificationChoice implements Parcelable {
    @SerializedName("id")
    public Integer id;
    @SerializedName("user_id")
    public Integer userId;
    @SerializedName("society_id")
    public Integer societyId;
    @SerializedName("notif_type")
    public String notifType;
    @SerializedName("allowed")
    public Boolean allowed;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, and newArray
     * lets it build typed arrays of them.
     */
    public final static Parcelable.Creator<NotificationChoice> CREATOR
            = new Parcelable.Creator<NotificationChoice>() {


        public NotificationChoice createFromParcel(Parcel in) {
            return new NotificationChoice(in);
        }

        public NotificationChoice[] newArray(int size) {
            return (new NotificationChoice[size]);
        }

    };

    /**
     * Each boxed Integer is stored as a flag byte followed by an int only when the flag is
     * nonzero. For example, id 5 arrives as 0x01 then 5, while a null id is a single 0x00, so the
     * next byte read is already the userId flag.
     */
    public NotificationChoice(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readInt();
        }
        if (in.readByte() == 0) {
            this.userId = null;
        } else {
            this.userId = in.readInt();
        }
        if (in.readByte() == 0) {
            this.societyId = null;
        } else {
            this.societyId = in.readInt();
        }
        this.notifType = in.readString();
        // 0 = null, 1 = true, 2 = false
        byte allowedVal = in.readByte();
        // Any nonzero byte other than 1 also becomes false, so only 0 gives null.
        this.allowed = allowedVal == 0x00 ? null : Boolean.valueOf(allowedVal == 0x01);
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
    }

    public Boolean getAllowed() {
        return allowed;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getId() {
        return id;
    }

    public String getNotifType() {
        return notifType;
    }

    public Integer getSocietyId() {
        return societyId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setAllowed(Boolean allowed) {
        this.allowed = allowed;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setNotifType(String notifType) {
        this.notifType = notifType;
    }

    public void setSocietyId(Integer societyId) {
        this.societyId = societyId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag byte comes before the int so a null can be told apart from a real 0; the
        // constructor reads the flag first and skips the int when it is 0.
        if (id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(id);
        }
        if (userId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(userId);
        }
        if (societyId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(societyId);
        }
        dest.writeString(notifType);
        // Nested ternary gives null -> 0, true -> 1, false -> 2, matching the decoding in the
        // constructor. The timestamp strings that follow go through writeString, which carries
        // nulls without a separate flag.
        dest.writeByte((byte) (allowed == null ? 0x00 : allowed ? 0x01 : 0x02));
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
    }
}
