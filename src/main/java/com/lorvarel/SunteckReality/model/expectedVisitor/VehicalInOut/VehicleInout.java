/*
 * Carries one vehicle entry or exit record: Gson fills the public fields from the JSON keys named
 * in @SerializedName, and Parcelable lets the object move between Android components.
 * writeToParcel and the Parcel constructor are a pair that must walk all 17 fields in exactly the
 * same order, and CREATOR is how the platform reaches that constructor when unpacking. Each
 * nullable Integer is written as a one-byte presence flag, followed by the int only when the value
 * is present. Strings go through writeString and readString, which carry null themselves, and the
 * getters and setters just read and assign the public fields.
 */
package com.lorvarel.SunteckReality.model.expectedVisitor.VehicalInOut;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VehicleInout implements Parcelable {

    /**
     * Parcelable requires this static field: the platform looks it up to rebuild instances, and it
     * hands the work to the Parcel constructor. newArray only allocates an array of nulls for
     * typed-array reads.
     */
    public static final Creator<VehicleInout> CREATOR = new Creator<VehicleInout>() {
        @Override
        public VehicleInout createFromParcel(Parcel source) {
            return new VehicleInout(source);
        }

        @Override
        public VehicleInout[] newArray(int size) {
            return new VehicleInout[size];
        }
    };

    @SerializedName("id")
    public Integer id;

    @SerializedName("gatekeeper_id")
    public Integer gatekeeperId;

    @SerializedName("visitor_parking_slot_id")
    public Integer visitorParkingSlotId;

    @SerializedName("entry_gate_id")
    public Integer entryGateId;

    @SerializedName("exit_gate_id")
    public Integer exitGateId;

    @SerializedName("user_society_id")
    public Integer userSocietyId;

    @SerializedName("in_time")
    public String inTime;

    @SerializedName("out_time")
    public String outTime;

    @SerializedName("created_by_id")
    public Integer createdById;

    @SerializedName("vehicle_number")
    public String vehicleNumber;

    @SerializedName("expected_at")
    public String expectedAt;

    @SerializedName("delivery_service_provider_id")
    public Integer deliveryServiceProviderId;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("updated_at")
    public String updatedAt;

    @SerializedName("visitor_name")
    public String visitorName;

    @SerializedName("delivery_service_provider")
    public String deliveryServiceProvider;

    @SerializedName("delivery_service_provider_icon")
    public String deliveryServiceProviderIcon;

    /**
     * Reads the fields back in the order writeToParcel wrote them. Reordering, adding or skipping
     * a field on one side only shifts every later read onto the wrong bytes, which gives garbage
     * numbers or misplaced strings.
     */
    public VehicleInout(Parcel in) {

        // A 0 flag means the value was null and no int follows; any other byte means a 4-byte int
        // comes next. Example: an id of 42 was written as byte 1 then int 42, so this branch reads
        // 42, while a null id was written as byte 0 alone.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }

        if (in.readByte() == 0) {
            gatekeeperId = null;
        } else {
            gatekeeperId = in.readInt();
        }

        if (in.readByte() == 0) {
            visitorParkingSlotId = null;
        } else {
            visitorParkingSlotId = in.readInt();
        }

        if (in.readByte() == 0) {
            entryGateId = null;
        } else {
            entryGateId = in.readInt();
        }

        if (in.readByte() == 0) {
            exitGateId = null;
        } else {
            exitGateId = in.readInt();
        }

        if (in.readByte() == 0) {
            userSocietyId = null;
        } else {
            userSocietyId = in.readInt();
        }

        // Strings need no separate flag because readString returns null for a string that was
        // written as null.
        inTime = in.readString();
        outTime = in.readString();

        if (in.readByte() == 0) {
            createdById = null;
        } else {
            createdById = in.readInt();
        }

        vehicleNumber = in.readString();
        expectedAt = in.readString();

        if (in.readByte() == 0) {
            deliveryServiceProviderId = null;
        } else {
            deliveryServiceProviderId = in.readInt();
        }

        createdAt = in.readString();
        updatedAt = in.readString();
        visitorName = in.readString();
        deliveryServiceProvider = in.readString();
        deliveryServiceProviderIcon = in.readString();

    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getGatekeeperId() {
        return gatekeeperId;
    }

    public void setGatekeeperId(Integer gatekeeperId) {
        this.gatekeeperId = gatekeeperId;
    }

    public Integer getVisitorParkingSlotId() {
        return visitorParkingSlotId;
    }

    public void setVisitorParkingSlotId(Integer visitorParkingSlotId) {
        this.visitorParkingSlotId = visitorParkingSlotId;
    }

    public Integer getEntryGateId() {
        return entryGateId;
    }

    public void setEntryGateId(Integer entryGateId) {
        this.entryGateId = entryGateId;
    }

    public Integer getExitGateId() {
        return exitGateId;
    }

    public void setExitGateId(Integer exitGateId) {
        this.exitGateId = exitGateId;
    }

    public Integer getUserSocietyId() {
        return userSocietyId;
    }

    public void setUserSocietyId(Integer userSocietyId) {
        this.userSocietyId = userSocietyId;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public Integer getCreatedById() {
        return createdById;
    }

    public void setCreatedById(Integer createdById) {
        this.createdById = createdById;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getExpectedAt() {
        return expectedAt;
    }

    public void setExpectedAt(String expectedAt) {
        this.expectedAt = expectedAt;
    }

    public Integer getDeliveryServiceProviderId() {
        return deliveryServiceProviderId;
    }

    public void setDeliveryServiceProviderId(Integer deliveryServiceProviderId) {
        this.deliveryServiceProviderId = deliveryServiceProviderId;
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

    public String getVisitorName() {
        return visitorName;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public String getDeliveryServiceProvider() {
        return deliveryServiceProvider;
    }

    public void setDeliveryServiceProvider(String deliveryServiceProvider) {
        this.deliveryServiceProvider = deliveryServiceProvider;
    }

    public String getDeliveryServiceProviderIcon() {
        return deliveryServiceProviderIcon;
    }

    public void setDeliveryServiceProviderIcon(String deliveryServiceProviderIcon) {
        this.deliveryServiceProviderIcon = deliveryServiceProviderIcon;
    }

    /**
     * 0 means the parcel holds no file descriptors, which matches the writer, since it writes only
     * bytes, ints and strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored, so the output is the same whether or not the object is written as a return
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // A null Integer cannot go through writeInt, because unboxing it would throw
        // NullPointerException, so a presence byte goes before the value and the reader branches
        // on that byte.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }

        if (gatekeeperId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(gatekeeperId);
        }

        if (visitorParkingSlotId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(visitorParkingSlotId);
        }

        if (entryGateId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(entryGateId);
        }

        if (exitGateId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(exitGateId);
        }

        if (userSocietyId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(userSocietyId);
        }

        // Where each string sits among the flagged ints is part of the format: inTime and outTime
        // fall between userSocietyId and createdById on both the writing and the reading side.
        dest.writeString(inTime);
        dest.writeString(outTime);

        if (createdById == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(createdById);
        }

        dest.writeString(vehicleNumber);
        dest.writeString(expectedAt);

        if (deliveryServiceProviderId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(deliveryServiceProviderId);
        }

        // These five strings end the record, so a field added here needs the matching readString
        // at the end of the constructor.
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(visitorName);
        dest.writeString(deliveryServiceProvider);
        dest.writeString(deliveryServiceProviderIcon);
    }
}
