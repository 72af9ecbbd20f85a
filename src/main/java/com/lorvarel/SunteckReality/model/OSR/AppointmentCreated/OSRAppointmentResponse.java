/*
 * Holds one service appointment as parsed by Gson, with amounts, schedule dates and slots, staff
 * check-in and check-out times, cancellation data and a list of log entries, and passes it between
 * components as a Parcel. The Parcel constructor reads fields in the same sequence writeToParcel
 * writes them, so that order is the format. Only part of the object makes the trip: the
 * Object-typed fields and canCancel are written by neither side, so an instance rebuilt from a
 * Parcel has them null. Getters and setters only read and assign fields, with no checks.
 */
package com.lorvarel.SunteckReality.model.OSR.AppointmentCreated;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.SunteckReality.model.OSR.Appointments.CanCancel;
import com.lorvarel.SunteckReality.model.OSR.Appointments.OsrLog;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OSRAppointmentResponse implements Parcelable {
    /**
     * Primitive fields such as this one keep 0, or false for booleans, when their JSON key is
     * missing or null, so a 0 id cannot be told apart from an absent one.
     */
    @SerializedName("id")
    public int id;
    /**
     * Typed as Object, so Gson fills it with whatever generic form the JSON value takes (string,
     * number, map or list). It is not written to the Parcel.
     */
    @SerializedName("description")
    public Object description;
    @SerializedName("society_id")
    public int societyId;
    @SerializedName("osr_schedule_id")
    public int osrScheduleId;
    @SerializedName("on_date")
    public String onDate;
    @SerializedName("heading")
    public String heading;
    @SerializedName("priority")
    public String priority;
    @SerializedName("discount")
    public Object discount;
    /**
     * Amounts are held as float. They round-trip through the Parcel exactly, because writeFloat
     * and readFloat move the same 4-byte value.
     */
    @SerializedName("amount_full")
    public float amountFull;
    @SerializedName("amount_paid")
    public float amountPaid;
    @SerializedName("payment_method")
    public String paymentMethod;
    @SerializedName("pg_transaction_id")
    public String pgTransactionId;
    @SerializedName("active")
    public int active;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("staff_check_in")
    public String staffCheckIn;
    @SerializedName("staff_check_out")
    public String staffCheckOut;
    /**
     * These second-visit Object fields are not parcelled, unlike the String secondDate and
     * secondSlot, which are.
     */
    @SerializedName("second_visit_date")
    public Object secondVisitDate;
    @SerializedName("second_visit_schedule_id")
    public Object secondVisitScheduleId;
    @SerializedName("second_visit_reason")
    public Object secondVisitReason;
    @SerializedName("category_name")
    public String categoryName;
    @SerializedName("sub_category_name")
    public String subCategoryName;
    @SerializedName("assigned_to")
    public String assignedTo;
    @SerializedName("flat_number")
    public String flatNumber;
    @SerializedName("placed_by")
    public String placedBy;
    @SerializedName("schedule_date")
    public String scheduleDate;
    @SerializedName("schedule_slot")
    public String scheduleSlot;
    @SerializedName("second_date")
    public String secondDate;
    @SerializedName("second_slot")
    public String secondSlot;
    @SerializedName("trallowed")
    public int trallowed;
    /**
     * The cancellation Object fields, like canCancel below, stay null on any instance rebuilt from
     * a Parcel.
     */
    @SerializedName("cancelled_by")
    public Object cancelledBy;
    @SerializedName("cancelled_on")
    public Object cancelledOn;
    @SerializedName("cancel_by")
    public Object cancelBy;
    @SerializedName("status_text")
    public String statusText;
    @SerializedName("can_cancel")
    public CanCancel canCancel;
    @SerializedName("cancellation_reason")
    public Object cancellationReason;
    /**
     * Stored in the Parcel as one byte, so its value survives a round trip, unlike the canCancel
     * object above it.
     */
    @SerializedName("can_cancel_bool")
    public boolean canCancelBool;
    @SerializedName("can_schedule_second")
    public boolean canScheduleSecond;
    @SerializedName("last_updated_by")
    public String lastUpdatedBy;
    /**
     * OsrLog must supply its own Parcelable CREATOR, because the constructor rebuilds this list
     * with createTypedArrayList. A null list is written as a count of -1 and comes back as null,
     * not as an empty list.
     */
    @SerializedName("osr_logs")
    public ArrayList<OsrLog> osrLogs = null;

    /**
     * Android finds this static field by name and calls createFromParcel to rebuild an
     * appointment, or newArray for a typed array.
     */
    public final static Parcelable.Creator<OSRAppointmentResponse> CREATOR
            = new Parcelable.Creator<OSRAppointmentResponse>() {


        public OSRAppointmentResponse createFromParcel(Parcel in) {
            return new OSRAppointmentResponse(in);
        }

        public OSRAppointmentResponse[] newArray(int size) {
            return (new OSRAppointmentResponse[size]);
        }
    };

    /**
     * Reads follow writeToParcel one for one: ints, strings, floats and bytes must come in the
     * same places. For example, swapping the two readFloat calls would silently exchange
     * amountFull and amountPaid, and inserting an extra read would shift every later field.
     */
    public OSRAppointmentResponse(Parcel in) {
        id = in.readInt();
        societyId = in.readInt();
        osrScheduleId = in.readInt();
        onDate = in.readString();
        heading = in.readString();
        priority = in.readString();
        amountFull = in.readFloat();
        amountPaid = in.readFloat();
        paymentMethod = in.readString();
        pgTransactionId = in.readString();
        active = in.readInt();
        createdAt = in.readString();
        updatedAt = in.readString();
        staffCheckIn = in.readString();
        staffCheckOut = in.readString();
        categoryName = in.readString();
        subCategoryName = in.readString();
        assignedTo = in.readString();
        flatNumber = in.readString();
        placedBy = in.readString();
        scheduleDate = in.readString();
        scheduleSlot = in.readString();
        secondDate = in.readString();
        secondSlot = in.readString();
        trallowed = in.readInt();
        statusText = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 written for these flags.
        canCancelBool = in.readByte() != 0;
        canScheduleSecond = in.readByte() != 0;
        lastUpdatedBy = in.readString();
        // The log list is the last item in the Parcel, so anything added after it must also be
        // read after it.
        osrLogs = in.createTypedArrayList(OsrLog.CREATOR);
    }

    public int getActive() {
        return active;
    }

    public float getAmountFull() {
        return amountFull;
    }

    public float getAmountPaid() {
        return amountPaid;
    }

    public String getAssignedTo() {
        return assignedTo;
    }

    /**
     * Returns null on an instance rebuilt from a Parcel, because canCancel is never written there.
     */
    public CanCancel getCanCancel() {
        return canCancel;
    }

    /**
     * Returns the generic value Gson produced (string, number, map or list) or null; callers must
     * check its runtime type before casting.
     */
    public Object getCancelBy() {
        return cancelBy;
    }

    public Object getCancellationReason() {
        return cancellationReason;
    }

    public Object getCancelledBy() {
        return cancelledBy;
    }

    public Object getCancelledOn() {
        return cancelledOn;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Object getDescription() {
        return description;
    }

    public Object getDiscount() {
        return discount;
    }

    public String getFlatNumber() {
        return flatNumber;
    }

    public String getHeading() {
        return heading;
    }

    public int getId() {
        return id;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public String getOnDate() {
        return onDate;
    }

    public ArrayList<OsrLog> getOsrLogs() {
        return osrLogs;
    }

    public int getOsrScheduleId() {
        return osrScheduleId;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPgTransactionId() {
        return pgTransactionId;
    }

    public String getPlacedBy() {
        return placedBy;
    }

    public String getPriority() {
        return priority;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public String getScheduleSlot() {
        return scheduleSlot;
    }

    public String getSecondDate() {
        return secondDate;
    }

    public String getSecondSlot() {
        return secondSlot;
    }

    public Object getSecondVisitDate() {
        return secondVisitDate;
    }

    public Object getSecondVisitReason() {
        return secondVisitReason;
    }

    public Object getSecondVisitScheduleId() {
        return secondVisitScheduleId;
    }

    public int getSocietyId() {
        return societyId;
    }

    public String getStaffCheckIn() {
        return staffCheckIn;
    }

    public String getStaffCheckOut() {
        return staffCheckOut;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public int getTrallowed() {
        return trallowed;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Unlike getCanCancel, this flag keeps its value through a Parcel round trip.
     */
    public boolean isCanCancelBool() {
        return canCancelBool;
    }

    public boolean isCanScheduleSecond() {
        return canScheduleSecond;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setAmountFull(float amountFull) {
        this.amountFull = amountFull;
    }

    public void setAmountPaid(float amountPaid) {
        this.amountPaid = amountPaid;
    }

    public void setAssignedTo(String assignedTo) {
        this.assignedTo = assignedTo;
    }

    public void setCanCancel(CanCancel canCancel) {
        this.canCancel = canCancel;
    }

    public void setCanCancelBool(boolean canCancelBool) {
        this.canCancelBool = canCancelBool;
    }

    public void setCanScheduleSecond(boolean canScheduleSecond) {
        this.canScheduleSecond = canScheduleSecond;
    }

    public void setCancelBy(Object cancelBy) {
        this.cancelBy = cancelBy;
    }

    public void setCancellationReason(Object cancellationReason) {
        this.cancellationReason = cancellationReason;
    }

    public void setCancelledBy(Object cancelledBy) {
        this.cancelledBy = cancelledBy;
    }

    public void setCancelledOn(Object cancelledOn) {
        this.cancelledOn = cancelledOn;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setDiscount(Object discount) {
        this.discount = discount;
    }

    public void setFlatNumber(String flatNumber) {
        this.flatNumber = flatNumber;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public void setOnDate(String onDate) {
        this.onDate = onDate;
    }

    /**
     * Stores the given list itself, so later changes to it by the caller show up here and in the
     * next writeToParcel.
     */
    public void setOsrLogs(ArrayList<OsrLog> osrLogs) {
        this.osrLogs = osrLogs;
    }

    public void setOsrScheduleId(int osrScheduleId) {
        this.osrScheduleId = osrScheduleId;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPgTransactionId(String pgTransactionId) {
        this.pgTransactionId = pgTransactionId;
    }

    public void setPlacedBy(String placedBy) {
        this.placedBy = placedBy;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public void setScheduleSlot(String scheduleSlot) {
        this.scheduleSlot = scheduleSlot;
    }

    public void setSecondDate(String secondDate) {
        this.secondDate = secondDate;
    }

    public void setSecondSlot(String secondSlot) {
        this.secondSlot = secondSlot;
    }

    public void setSecondVisitDate(Object secondVisitDate) {
        this.secondVisitDate = secondVisitDate;
    }

    public void setSecondVisitReason(Object secondVisitReason) {
        this.secondVisitReason = secondVisitReason;
    }

    public void setSecondVisitScheduleId(Object secondVisitScheduleId) {
        this.secondVisitScheduleId = secondVisitScheduleId;
    }

    public void setSocietyId(int societyId) {
        this.societyId = societyId;
    }

    public void setStaffCheckIn(String staffCheckIn) {
        this.staffCheckIn = staffCheckIn;
    }

    public void setStaffCheckOut(String staffCheckOut) {
        this.staffCheckOut = staffCheckOut;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public void setTrallowed(int trallowed) {
        this.trallowed = trallowed;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. The Object-typed fields and
     * canCancel are left out, so any of them that should survive parcelling needs a matching write
     * here and a read in the constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(societyId);
        dest.writeInt(osrScheduleId);
        dest.writeString(onDate);
        dest.writeString(heading);
        dest.writeString(priority);
        // Both amounts are written as raw floats one after the other; a value such as 1499.5 comes
        // back unchanged.
        dest.writeFloat(amountFull);
        dest.writeFloat(amountPaid);
        dest.writeString(paymentMethod);
        dest.writeString(pgTransactionId);
        dest.writeInt(active);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(staffCheckIn);
        dest.writeString(staffCheckOut);
        dest.writeString(categoryName);
        dest.writeString(subCategoryName);
        dest.writeString(assignedTo);
        dest.writeString(flatNumber);
        dest.writeString(placedBy);
        dest.writeString(scheduleDate);
        dest.writeString(scheduleSlot);
        dest.writeString(secondDate);
        dest.writeString(secondSlot);
        dest.writeInt(trallowed);
        dest.writeString(statusText);
        // Each boolean goes out as a single byte, 1 for true and 0 for false, which the
        // constructor turns back with a nonzero test.
        dest.writeByte((byte) (canCancelBool ? 1 : 0));
        dest.writeByte((byte) (canScheduleSecond ? 1 : 0));
        dest.writeString(lastUpdatedBy);
        // writeTypedList writes the element count and then each OsrLog through its own
        // writeToParcel, or -1 when the list is null; createTypedArrayList in the constructor
        // reverses this.
        dest.writeTypedList(osrLogs);
    }

}
