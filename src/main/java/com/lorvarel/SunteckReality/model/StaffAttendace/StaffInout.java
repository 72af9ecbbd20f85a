/*
 * Holds one staff entry/exit record that Gson fills from JSON through the SerializedName keys and
 * that can be passed between Android components as a Parcelable. writeToParcel flattens the
 * record, and the Parcel constructor, reached through CREATOR, reads it back in the same field
 * order, so the two must change together. Nullable numbers travel as a presence byte followed by
 * the value, and nullable booleans as one tri-state byte. Only eleven of the sixteen fields go
 * through the Parcel, so the five Object-typed fields come back null.
 */
package com.lorvarel.SunteckReality.model.StaffAttendace;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StaffInout implements Parcelable {

    /**
     * Used by the platform to rebuild instances from a Parcel: createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an empty typed array.
     */
    public final static Parcelable.Creator<StaffInout> CREATOR = new Creator<StaffInout>() {


        @Override
        public StaffInout createFromParcel(Parcel in) {
            return new StaffInout(in);
        }

        @Override
        public StaffInout[] newArray(int size) {
            return (new StaffInout[size]);
        }

    };
    @SerializedName("id")
    public Integer id;
    @SerializedName("staff_id")
    public Integer staffId;
    @SerializedName("entry_time")
    public String entryTime;
    @SerializedName("exit_time")
    public String exitTime;
    @SerializedName("entry_gate_id")
    public Integer entryGateId;
    /**
     * Declared as Object, so Gson keeps whatever JSON value arrives, null included. This field and
     * the other Object fields are not written to the Parcel.
     */
    @SerializedName("exit_gate_id")
    public Object exitGateId;
    @SerializedName("entry_by_id")
    public Object entryById;
    @SerializedName("exit_by_id")
    public Object exitById;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("checkin_time")
    public Object checkinTime;
    @SerializedName("checkout_time")
    public Object checkoutTime;
    @SerializedName("check_in")
    public Boolean checkIn;
    @SerializedName("check_out")
    public Boolean checkOut;
    @SerializedName("temperature")
    public Float temperature;

    @SerializedName("mask_checked")
    public Boolean isMaskChecked;


    // Nullable booleans are stored as 0 = null, 1 = true, 2 = false
    public StaffInout(Parcel in) {
        // Presence flag: 0 means the Integer was null and no int follows; any other byte means the
        // next int is the value, matching the byte writeToParcel wrote.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            staffId = null;
        } else {
            staffId = in.readInt();
        }
        // readString gives back null when writeString was given null, so these Strings need no
        // presence byte.
        entryTime = in.readString();
        exitTime = in.readString();
        if (in.readByte() == 0) {
            entryGateId = null;
        } else {
            entryGateId = in.readInt();
        }
        createdAt = in.readString();
        updatedAt = in.readString();
        // Tri-state decode: 0 gives null, 1 gives true, and any other byte, such as the 2
        // writeToParcel uses for false, gives false.
        byte checkInVal = in.readByte();
        checkIn = checkInVal == 0x00 ? null : checkInVal == 0x01;
        byte checkOutVal = in.readByte();
        checkOut = checkOutVal == 0x00 ? null : checkOutVal == 0x01;
        if (in.readByte() == 0) {
            temperature = null;
        } else {
            temperature = in.readFloat();
        }
        // The mask flag uses the same tri-state byte as checkIn and is the last value read,
        // matching the last write.
        byte mb = in.readByte();
        isMaskChecked = mb == 0x00 ? null : mb == 0x01;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getStaffId() {
        return staffId;
    }

    public void setStaffId(Integer staffId) {
        this.staffId = staffId;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getExitTime() {
        return exitTime;
    }

    public void setExitTime(String exitTime) {
        this.exitTime = exitTime;
    }

    public Integer getEntryGateId() {
        return entryGateId;
    }

    public void setEntryGateId(Integer entryGateId) {
        this.entryGateId = entryGateId;
    }

    public Object getExitGateId() {
        return exitGateId;
    }

    public void setExitGateId(Object exitGateId) {
        this.exitGateId = exitGateId;
    }

    public Object getEntryById() {
        return entryById;
    }

    public void setEntryById(Object entryById) {
        this.entryById = entryById;
    }

    public Object getExitById() {
        return exitById;
    }

    public void setExitById(Object exitById) {
        this.exitById = exitById;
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

    public Object getCheckinTime() {
        return checkinTime;
    }

    public void setCheckinTime(Object checkinTime) {
        this.checkinTime = checkinTime;
    }

    public Object getCheckoutTime() {
        return checkoutTime;
    }

    public void setCheckoutTime(Object checkoutTime) {
        this.checkoutTime = checkoutTime;
    }

    public Boolean getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(Boolean checkIn) {
        this.checkIn = checkIn;
    }

    public Boolean getCheckOut() {
        return checkOut;
    }

    public void setCheckOut(Boolean checkOut) {
        this.checkOut = checkOut;
    }

    public Float getTemperature() {
        return temperature;
    }

    public void setTemperature(Float temperature) {
        this.temperature = temperature;
    }

    public Boolean getMaskChecked() {
        return isMaskChecked;
    }

    public void setMaskChecked(Boolean maskChecked) {
        isMaskChecked = maskChecked;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order in the Parcel constructor. Adding or moving a write
        // without the matching read shifts every later field.
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(id);
        }
        if (staffId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(staffId);
        }
        dest.writeString(entryTime);
        dest.writeString(exitTime);
        if (entryGateId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(entryGateId);
        }
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        // Example: a null checkIn writes 0, true writes 1 and false writes 2.
        dest.writeByte((byte) (checkIn == null ? 0x00 : checkIn ? 0x01 : 0x02));
        dest.writeByte((byte) (checkOut == null ? 0x00 : checkOut ? 0x01 : 0x02));
        // Temperature gets a presence byte and then the float, so a null reading survives the
        // round trip.
        if (temperature == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeFloat(temperature);
        }
        dest.writeByte((byte) (isMaskChecked == null ? 0x00 : isMaskChecked ? 0x01 : 0x02));
    }

}
