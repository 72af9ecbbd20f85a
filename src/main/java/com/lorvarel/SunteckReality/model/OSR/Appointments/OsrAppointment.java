/*
 * Holds one appointment as sent in JSON: ids, dates, money amounts, status texts, permission flags
 * and a list of log entries, each field bound to its JSON key by Gson. The same object can be
 * flattened to an Android Parcel and rebuilt. writeToParcel writes a fixed sequence of ints,
 * floats, strings, bytes standing for booleans, and finally the typed log list, and the Parcel
 * constructor reads that exact sequence back. The getters and setters only read and assign the
 * public fields, with no validation.
 */
package com.lorvarel.SunteckReality.model.OSR.Appointments;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OsrAppointment implements Parcelable {
    /**
     * When a key is absent from the JSON, Gson leaves an int at 0, a float at 0.0, a boolean at
     * false and any reference at null, so a 0 id cannot be told apart from a missing one.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("society_id")
    public int societyId;
    @SerializedName("osr_schedule_id")
    public int osrScheduleId;
    @SerializedName("osr_category_id")
    public int osrCategoryId;
    @SerializedName("osr_sub_category_id")
    public int osrSubCategoryId;
    /**
     * Dates and times in this class stay as the raw strings from JSON; nothing here parses them or
     * checks their format.
     */
    @SerializedName("on_date")
    public String onDate;
    @SerializedName("heading")
    public String heading;
    /**
     * Like the other Object fields here, this holds whatever JSON value Gson meets: null, a
     * String, a Double for any number, or a map or list. Readers must check the type before
     * casting.
     */
    @SerializedName("description")
    public Object description;
    @SerializedName("priority")
    public String priority;
    /**
     * Money is kept in floats, so a value such as 0.1 is stored only approximately; amountPaid is
     * taken as delivered and never computed from amountFull in this class.
     */
    @SerializedName("amount_full")
    public float amountFull;
    @SerializedName("amount_paid")
    public float amountPaid;
    @SerializedName("discount")
    public Object discount;
    /**
     * Separate from cancelBy further down: this one is the int under cancelled_by, while that one
     * is the string under cancel_by.
     */
    @SerializedName("cancelled_by")
    public int cancelledBy;
    @SerializedName("cancellation_reason")
    public Object cancellationReason;
    @SerializedName("cancelled_on")
    public Object cancelledOn;
    /**
     * These second-visit fields are raw Objects and are separate from the string fields secondDate
     * and secondSlot, which Gson reads from other JSON keys.
     */
    @SerializedName("second_visit_date")
    public Object secondVisitDate;
    @SerializedName("second_visit_schedule_id")
    public Object secondVisitScheduleId;
    @SerializedName("second_visit_reason")
    public Object secondVisitReason;
    @SerializedName("payment_method")
    public String paymentMethod;
    @SerializedName("pg_state")
    public String pgState;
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
    @SerializedName("ss_accepted")
    public int ssAccepted;
    @SerializedName("category_name")
    public String categoryName;
    @SerializedName("sub_category_name")
    public String subCategoryName;
    @SerializedName("assigned_to")
    public String assignedTo;
    @SerializedName("flat_number")
    public String flatNumber;
    @SerializedName("current_status")
    public String currentStatus;
    /**
     * The Java name ratings differs from the JSON key rating, and the accessors follow the Java
     * name. The explicit 0 equals the int default, so a missing key reads as 0 however the object
     * was built; the Parcel constructor then replaces it with the parcelled value.
     */
    @SerializedName("rating")
    public int ratings=0;
    /**
     * These names keep their underscores, and so do their accessors, getRating_text and
     * getConv_charge.
     */
    @SerializedName("rating_text")
    public String rating_text;
    @SerializedName("conv_charge")
    public float conv_charge;
    @SerializedName("placed_by")
    public String placedBy;
    @SerializedName("cancel_by")
    public String cancelBy;
    /**
     * Read from its own JSON key, separate from onDate; this class never derives one date string
     * from another.
     */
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
    @SerializedName("status_text")
    public String statusText;
    /**
     * Kept as the delivered string; nothing here parses it as a color.
     */
    @SerializedName("color_code")
    public String colorCode;
    /**
     * In a Parcel, each of the four boolean fields travels as one byte, written as 1 or 0.
     */
    @SerializedName("can_cancel_bool")
    public boolean canCancelBool;
    @SerializedName("can_schedule_second")
    public boolean canScheduleSecond;
    @SerializedName("last_updated_by")
    public String lastUpdatedBy;
    @SerializedName("can_edit")
    public boolean canEdit;
    @SerializedName("can_close")
    public boolean canClose;
    @SerializedName("second_schedule_by_text")
    public String secondScheduleByText;
    /**
     * Null when the key is missing. OsrLog must implement Parcelable with a CREATOR, because the
     * parcel methods rebuild and write the list element by element through it.
     */
    @SerializedName("osr_logs")
    public ArrayList<OsrLog> osrLogs = null;

    /**
     * Parcel entries carry no names, so each read here must match writeToParcel in the same
     * position and type. A read added, removed or moved without the matching change misaligns
     * every later field; skipping priority, for example, would make amountFull read the bytes of
     * priority.
     */
    public OsrAppointment(Parcel in) {
        id = in.readInt();
        societyId = in.readInt();
        osrScheduleId = in.readInt();
        osrCategoryId = in.readInt();
        osrSubCategoryId = in.readInt();
        onDate = in.readString();
        heading = in.readString();
        priority = in.readString();
        amountFull = in.readFloat();
        amountPaid = in.readFloat();
        cancelledBy = in.readInt();
        paymentMethod = in.readString();
        pgState = in.readString();
        pgTransactionId = in.readString();
        active = in.readInt();
        createdAt = in.readString();
        updatedAt = in.readString();
        staffCheckIn = in.readString();
        staffCheckOut = in.readString();
        ssAccepted = in.readInt();
        categoryName = in.readString();
        subCategoryName = in.readString();
        assignedTo = in.readString();
        flatNumber = in.readString();
        currentStatus = in.readString();
        ratings = in.readInt();
        rating_text = in.readString();
        conv_charge = in.readFloat();
        placedBy = in.readString();
        cancelBy = in.readString();
        scheduleDate = in.readString();
        scheduleSlot = in.readString();
        secondDate = in.readString();
        secondSlot = in.readString();
        trallowed = in.readInt();
        statusText = in.readString();
        colorCode = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel stores.
        canCancelBool = in.readByte() != 0;
        canScheduleSecond = in.readByte() != 0;
        lastUpdatedBy = in.readString();
        canEdit = in.readByte() != 0;
        canClose = in.readByte() != 0;
        secondScheduleByText = in.readString();
        // The log list comes last in both methods; a null list written as -1 comes back as null,
        // and each element is rebuilt through OsrLog.CREATOR.
        osrLogs = in.createTypedArrayList(OsrLog.CREATOR);
    }

    /**
     * Found by the framework by name; OSRAppointments also passes it to createTypedArrayList to
     * rebuild its appointment list.
     */
    public static final Creator<OsrAppointment> CREATOR = new Creator<OsrAppointment>() {
        @Override
        public OsrAppointment createFromParcel(Parcel in) {
            return new OsrAppointment(in);
        }

        @Override
        public OsrAppointment[] newArray(int size) {
            return new OsrAppointment[size];
        }
    };

    public int getRatings() {
        return ratings;
    }

    public void setRatings(int ratings) {
        this.ratings = ratings;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSocietyId() {
        return societyId;
    }

    public void setSocietyId(int societyId) {
        this.societyId = societyId;
    }

    public int getOsrScheduleId() {
        return osrScheduleId;
    }

    public void setOsrScheduleId(int osrScheduleId) {
        this.osrScheduleId = osrScheduleId;
    }

    public int getOsrCategoryId() {
        return osrCategoryId;
    }

    public void setOsrCategoryId(int osrCategoryId) {
        this.osrCategoryId = osrCategoryId;
    }

    public int getOsrSubCategoryId() {
        return osrSubCategoryId;
    }

    public void setOsrSubCategoryId(int osrSubCategoryId) {
        this.osrSubCategoryId = osrSubCategoryId;
    }

    public String getOnDate() {
        return onDate;
    }

    public void setOnDate(String onDate) {
        this.onDate = onDate;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public float getAmountFull() {
        return amountFull;
    }

    public void setAmountFull(float amountFull) {
        this.amountFull = amountFull;
    }

    public float getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(float amountPaid) {
        this.amountPaid = amountPaid;
    }

    public Object getDiscount() {
        return discount;
    }

    public void setDiscount(Object discount) {
        this.discount = discount;
    }

    public int getCancelledBy() {
        return cancelledBy;
    }

    public void setCancelledBy(int cancelledBy) {
        this.cancelledBy = cancelledBy;
    }

    public Object getCancellationReason() {
        return cancellationReason;
    }

    public void setCancellationReason(Object cancellationReason) {
        this.cancellationReason = cancellationReason;
    }

    public Object getCancelledOn() {
        return cancelledOn;
    }

    public void setCancelledOn(Object cancelledOn) {
        this.cancelledOn = cancelledOn;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPgState() {
        return pgState;
    }

    public void setPgState(String pgState) {
        this.pgState = pgState;
    }

    public String getPgTransactionId() {
        return pgTransactionId;
    }

    public void setPgTransactionId(String pgTransactionId) {
        this.pgTransactionId = pgTransactionId;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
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

    public String getStaffCheckIn() {
        return staffCheckIn;
    }

    public void setStaffCheckIn(String staffCheckIn) {
        this.staffCheckIn = staffCheckIn;
    }

    public String getStaffCheckOut() {
        return staffCheckOut;
    }

    public void setStaffCheckOut(String staffCheckOut) {
        this.staffCheckOut = staffCheckOut;
    }

    public int getSsAccepted() {
        return ssAccepted;
    }

    public void setSsAccepted(int ssAccepted) {
        this.ssAccepted = ssAccepted;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public String getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(String assignedTo) {
        this.assignedTo = assignedTo;
    }

    public String getFlatNumber() {
        return flatNumber;
    }

    public void setFlatNumber(String flatNumber) {
        this.flatNumber = flatNumber;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public String getRating_text() {
        return rating_text;
    }

    public void setRating_text(String rating_text) {
        this.rating_text = rating_text;
    }

    public float getConv_charge() {
        return conv_charge;
    }

    public void setConv_charge(float conv_charge) {
        this.conv_charge = conv_charge;
    }

    public String getPlacedBy() {
        return placedBy;
    }

    public void setPlacedBy(String placedBy) {
        this.placedBy = placedBy;
    }

    public String getCancelBy() {
        return cancelBy;
    }

    public void setCancelBy(String cancelBy) {
        this.cancelBy = cancelBy;
    }

    public Object getSecondVisitDate() {
        return secondVisitDate;
    }

    public void setSecondVisitDate(Object secondVisitDate) {
        this.secondVisitDate = secondVisitDate;
    }

    public Object getSecondVisitScheduleId() {
        return secondVisitScheduleId;
    }

    public void setSecondVisitScheduleId(Object secondVisitScheduleId) {
        this.secondVisitScheduleId = secondVisitScheduleId;
    }

    public Object getSecondVisitReason() {
        return secondVisitReason;
    }

    public void setSecondVisitReason(Object secondVisitReason) {
        this.secondVisitReason = secondVisitReason;
    }

    public String getScheduleSlot() {
        return scheduleSlot;
    }

    public void setScheduleSlot(String scheduleSlot) {
        this.scheduleSlot = scheduleSlot;
    }

    public String getSecondDate() {
        return secondDate;
    }

    public void setSecondDate(String secondDate) {
        this.secondDate = secondDate;
    }

    public String getSecondSlot() {
        return secondSlot;
    }

    public void setSecondSlot(String secondSlot) {
        this.secondSlot = secondSlot;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public int getTrallowed() {
        return trallowed;
    }

    public void setTrallowed(int trallowed) {
        this.trallowed = trallowed;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    /**
     * Boolean accessors use the is prefix, so this flag is read through isCanCancelBool.
     */
    public boolean isCanCancelBool() {
        return canCancelBool;
    }

    public void setCanCancelBool(boolean canCancelBool) {
        this.canCancelBool = canCancelBool;
    }

    public boolean isCanScheduleSecond() {
        return canScheduleSecond;
    }

    public void setCanScheduleSecond(boolean canScheduleSecond) {
        this.canScheduleSecond = canScheduleSecond;
    }

    public String getLastUpdatedBy() {
        return lastUpdatedBy;
    }

    public void setLastUpdatedBy(String lastUpdatedBy) {
        this.lastUpdatedBy = lastUpdatedBy;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public boolean isCanClose() {
        return canClose;
    }

    public void setCanClose(boolean canClose) {
        this.canClose = canClose;
    }

    public String getSecondScheduleByText() {
        return secondScheduleByText;
    }

    public void setSecondScheduleByText(String secondScheduleByText) {
        this.secondScheduleByText = secondScheduleByText;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up in this object and in what a
     * later writeToParcel writes.
     */
    public ArrayList<OsrLog> getOsrLogs() {
        return osrLogs;
    }

    public void setOsrLogs(ArrayList<OsrLog> osrLogs) {
        this.osrLogs = osrLogs;
    }

    /**
     * Zero tells the framework that the flattened data holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel layout covers only the typed fields. The Object fields description, discount,
     * cancellationReason, cancelledOn and the three secondVisit fields are not written, so an
     * instance rebuilt from a Parcel has them null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(societyId);
        dest.writeInt(osrScheduleId);
        dest.writeInt(osrCategoryId);
        dest.writeInt(osrSubCategoryId);
        dest.writeString(onDate);
        dest.writeString(heading);
        dest.writeString(priority);
        dest.writeFloat(amountFull);
        dest.writeFloat(amountPaid);
        dest.writeInt(cancelledBy);
        dest.writeString(paymentMethod);
        dest.writeString(pgState);
        dest.writeString(pgTransactionId);
        dest.writeInt(active);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(staffCheckIn);
        dest.writeString(staffCheckOut);
        dest.writeInt(ssAccepted);
        dest.writeString(categoryName);
        dest.writeString(subCategoryName);
        dest.writeString(assignedTo);
        dest.writeString(flatNumber);
        dest.writeString(currentStatus);
        dest.writeInt(ratings);
        dest.writeString(rating_text);
        dest.writeFloat(conv_charge);
        dest.writeString(placedBy);
        dest.writeString(cancelBy);
        dest.writeString(scheduleDate);
        dest.writeString(scheduleSlot);
        dest.writeString(secondDate);
        dest.writeString(secondSlot);
        dest.writeInt(trallowed);
        dest.writeString(statusText);
        dest.writeString(colorCode);
        // true becomes 1 and false becomes 0; the constructor's != 0 test turns these bytes back
        // into booleans.
        dest.writeByte((byte) (canCancelBool ? 1 : 0));
        dest.writeByte((byte) (canScheduleSecond ? 1 : 0));
        dest.writeString(lastUpdatedBy);
        dest.writeByte((byte) (canEdit ? 1 : 0));
        dest.writeByte((byte) (canClose ? 1 : 0));
        dest.writeString(secondScheduleByText);
        // This must stay the last write, matching the constructor's final createTypedArrayList.
        // writeTypedList records the size, or -1 for null, and then writes each element through
        // its own writeToParcel.
        dest.writeTypedList(osrLogs);
    }
}
