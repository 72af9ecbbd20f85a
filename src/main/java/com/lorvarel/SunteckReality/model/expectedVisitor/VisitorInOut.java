/*
 * Holds one visitor entry and exit record: ids, raw and display entry and exit times, gate names,
 * check-in and check-out flags, and who logged the exit. Gson fills it from JSON, and Android
 * passes it as a Parcelable. In the parcel, nullable Integers travel as a presence byte plus an
 * optional int, Booleans as one tri-state byte, and strings directly. Thirteen of the sixteen
 * fields are parceled. entryGateId, checkinTime and checkoutTime, all declared Object, are left
 * out and come back null after a round trip.
 */
package com.lorvarel.SunteckReality.model.expectedVisitor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VisitorInOut implements Parcelable {

    /**
     * Boxed types let a JSON null stay distinct from 0 or false, which is why the parcel code
     * writes a presence byte for them.
     */
    @SerializedName("id")
    public Integer id;
    @SerializedName("gatekeeper_id")
    public Integer gatekeeperId;
    @SerializedName("guest_entry_time")
    public String guestEntryTime;
    @SerializedName("guest_exit_time")
    public String guestExitTime;
    /**
     * Declared Object, so Gson stores whatever JSON type arrives; this field is not written to the
     * parcel.
     */
    @SerializedName("entry_gate_id")
    public Object entryGateId;
    @SerializedName("exit_gate_id")
    public Integer exitGateId;
    @SerializedName("checkin_time")
    public Object checkinTime;
    @SerializedName("checkout_time")
    public Object checkoutTime;
    /**
     * Nullable Boolean with three states, null, true or false, each mapped to its own byte in the
     * parcel.
     */
    @SerializedName("check_in")
    public Boolean checkIn;
    @SerializedName("check_out")
    public Boolean checkOut;
    @SerializedName("out_by_id")
    public Integer outById;
    @SerializedName("entry_gate")
    public String entryGate;
    @SerializedName("exit_gate")
    public String exitGate;
    @SerializedName("guest_entry_time_show")
    public String guestEntryTimeShow;
    @SerializedName("guest_exit_time_show")
    public String guestExitTimeShow;
    @SerializedName("out_by")
    public String outBy;

    /**
     * Parcel calls createFromParcel for one instance and newArray to allocate arrays.
     */
    public final static Parcelable.Creator<VisitorInOut> CREATOR = new Creator<VisitorInOut>() {


        @SuppressWarnings({
                "unchecked"
        })
        public VisitorInOut createFromParcel(Parcel in) {
            return new VisitorInOut(in);
        }

        public VisitorInOut[] newArray(int size) {
            return (new VisitorInOut[size]);
        }

    }
            ;

    /**
     * Gives callers, and Gson, which uses a no-arg constructor when one exists, an instance with
     * every field null.
     */
    public VisitorInOut() {
    }

    /**
     * Reads in writeToParcel's order, which differs from declaration order: outById comes right
     * after exitGateId and before the two Boolean bytes. Moving any read breaks every value after
     * it.
     */
    public VisitorInOut(Parcel in) {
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
        // Strings need no presence byte because readString returns the null that writeString
        // recorded.
        guestEntryTime = in.readString();
        guestExitTime = in.readString();
        if (in.readByte() == 0) {
            exitGateId = null;
        } else {
            exitGateId = in.readInt();
        }
        if (in.readByte() == 0) {
            outById = null;
        } else {
            outById = in.readInt();
        }
        byte tmpCheckIn = in.readByte();
        // Decodes the tri-state byte: 0 gives null, 1 gives true, and any other value, such as the
        // 2 written for false, gives false.
        checkIn = tmpCheckIn == 0 ? null : tmpCheckIn == 1;
        byte tmpCheckOut = in.readByte();
        checkOut = tmpCheckOut == 0 ? null : tmpCheckOut == 1;
        entryGate = in.readString();
        exitGate = in.readString();
        guestEntryTimeShow = in.readString();
        guestExitTimeShow = in.readString();
        outBy = in.readString();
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

    public String getGuestEntryTime() {
        return guestEntryTime;
    }

    public void setGuestEntryTime(String guestEntryTime) {
        this.guestEntryTime = guestEntryTime;
    }

    public String getGuestExitTime() {
        return guestExitTime;
    }

    public void setGuestExitTime(String guestExitTime) {
        this.guestExitTime = guestExitTime;
    }

    public Object getEntryGateId() {
        return entryGateId;
    }

    public void setEntryGateId(Object entryGateId) {
        this.entryGateId = entryGateId;
    }

    public Integer getExitGateId() {
        return exitGateId;
    }

    public void setExitGateId(Integer exitGateId) {
        this.exitGateId = exitGateId;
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

    public Integer getOutById() {
        return outById;
    }

    public void setOutById(Integer outById) {
        this.outById = outById;
    }

    public String getEntryGate() {
        return entryGate;
    }

    public void setEntryGate(String entryGate) {
        this.entryGate = entryGate;
    }

    public String getExitGate() {
        return exitGate;
    }

    public void setExitGate(String exitGate) {
        this.exitGate = exitGate;
    }

    public String getGuestEntryTimeShow() {
        return guestEntryTimeShow;
    }

    public void setGuestEntryTimeShow(String guestEntryTimeShow) {
        this.guestEntryTimeShow = guestEntryTimeShow;
    }

    public String getGuestExitTimeShow() {
        return guestExitTimeShow;
    }

    public void setGuestExitTimeShow(String guestExitTimeShow) {
        this.guestExitTimeShow = guestExitTimeShow;
    }


    public String getOutBy() {
        return outBy;
    }

    public void setOutBy(String outBy) {
        this.outBy = outBy;
    }

    /**
     * Returns 0 because nothing parceled here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The reader has no field tags and relies on position alone, so any edit to this sequence must
     * be matched in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(id);
        }
        if (gatekeeperId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(gatekeeperId);
        }
        dest.writeString(guestEntryTime);
        dest.writeString(guestExitTime);
        if (exitGateId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(exitGateId);
        }
        if (outById == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(outById);
        }
        // 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (checkIn == null ? 0 : checkIn ? 1 : 2));
        dest.writeByte((byte) (checkOut == null ? 0 : checkOut ? 1 : 2));
        // The five display and gate strings follow the two flag bytes and close the parcel layout.
        dest.writeString(entryGate);
        dest.writeString(exitGate);
        dest.writeString(guestEntryTimeShow);
        dest.writeString(guestExitTimeShow);
        dest.writeString(outBy);
    }
}
