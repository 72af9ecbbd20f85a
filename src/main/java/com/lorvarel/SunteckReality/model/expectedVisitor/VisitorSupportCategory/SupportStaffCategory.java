/*
 * Describes a support-staff category that arrives from JSON through Gson and is passed between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel mirror each other
 * field for field, writing a presence byte before each nullable Integer and using plain
 * writeString for strings. Only ten of the twelve fields take part: iconUrl and
 * supportStaffEstimatedTimeHash are filled by Gson but are never written or read, so an instance
 * rebuilt through CREATOR has both null. The getters and setters simply expose the public fields.
 */
package com.lorvarel.SunteckReality.model.expectedVisitor.VisitorSupportCategory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SupportStaffCategory implements Parcelable {
    @SerializedName("id")
    public Integer id;
    @SerializedName("society_id")
    public Integer societyId;
    @SerializedName("name")
    public String name;
    /**
     * Declared as Object, so Gson stores whatever the JSON holds: a String for a string, a Double
     * for a number, a map for an object, or null.
     */
    @SerializedName("icon_url")
    public Object iconUrl;
    @SerializedName("active")
    public Integer active;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("estimated_time")
    public String estimatedTime;
    @SerializedName("estimated_value")
    public Integer estimatedValue;
    @SerializedName("created_by_id")
    public Integer createdById;
    @SerializedName("created_by")
    public String createdBy;
    /**
     * A nested JSON object mapped to SupportStaffEstimatedTimeHash; it stays null when the key is
     * missing or its value is null.
     */
    @SerializedName("support_staff_estimated_time_hash")
    public SupportStaffEstimatedTimeHash supportStaffEstimatedTimeHash;

    /**
     * Reads the parcel in the same order writeToParcel produced it. A flag byte of 0 means null
     * with no int after it; otherwise an int follows. Example: an active value of 1 arrives as
     * flag 1 followed by int 1.
     */
    public SupportStaffCategory(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            societyId = null;
        } else {
            societyId = in.readInt();
        }
        name = in.readString();
        if (in.readByte() == 0) {
            active = null;
        } else {
            active = in.readInt();
        }
        createdAt = in.readString();
        updatedAt = in.readString();
        estimatedTime = in.readString();
        if (in.readByte() == 0) {
            estimatedValue = null;
        } else {
            estimatedValue = in.readInt();
        }
        if (in.readByte() == 0) {
            createdById = null;
        } else {
            createdById = in.readInt();
        }
        createdBy = in.readString();
    }


    /**
     * The platform requires this static CREATOR field to unparcel instances, and createFromParcel
     * hands the work to the Parcel constructor.
     */
    public static final Creator<SupportStaffCategory> CREATOR = new Creator<SupportStaffCategory>() {
        @Override
        public SupportStaffCategory createFromParcel(Parcel in) {
            return new SupportStaffCategory(in);
        }

        @Override
        public SupportStaffCategory[] newArray(int size) {
            return new SupportStaffCategory[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getSocietyId() {
        return societyId;
    }

    public void setSocietyId(Integer societyId) {
        this.societyId = societyId;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(Object iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Integer getActive() {
        return active;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public Integer getEstimatedValue() {
        return estimatedValue;
    }

    public void setEstimatedValue(Integer estimatedValue) {
        this.estimatedValue = estimatedValue;
    }

    public Integer getCreatedById() {
        return createdById;
    }

    public void setCreatedById(Integer createdById) {
        this.createdById = createdById;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public SupportStaffEstimatedTimeHash getSupportStaffEstimatedTimeHash() {
        return supportStaffEstimatedTimeHash;
    }

    public void setSupportStaffEstimatedTimeHash(SupportStaffEstimatedTimeHash supportStaffEstimatedTimeHash) {
        this.supportStaffEstimatedTimeHash = supportStaffEstimatedTimeHash;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written to the parcel
        return 0;
    }

    /**
     * The order here defines the format the constructor reads: id, societyId, name, active, the
     * three strings, estimatedValue, createdById, then createdBy. Changing one side alone
     * misaligns every read after the change.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // writeInt takes a primitive int, so a null Integer would throw on unboxing; the flag byte
        // lets null survive the round trip.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (societyId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(societyId);
        }
        dest.writeString(name);
        if (active == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(active);
        }
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(estimatedTime);
        if (estimatedValue == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(estimatedValue);
        }
        if (createdById == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(createdById);
        }
        dest.writeString(createdBy);
    }
}
