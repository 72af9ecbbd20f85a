/*
 * Holds one appointment record as the server returns it. Gson fills the public fields by the JSON
 * keys named in each @SerializedName, and the Parcelable code lets a filled instance travel
 * between Android components inside a Parcel. writeToParcel writes the ints, floats, strings and
 * boolean flags, and finally the list of OsrLog entries, in one fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The Object-typed
 * fields take no part in that round trip. The getters and setters read and replace the same public
 * fields, so direct field access and accessor calls see the same state.
 */
package com.lorvarel.SunteckReality.model.OSR.AppointmentCreated;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvarel.SunteckReality.model.OSR.Appointments.OsrLog;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OsrResponse implements Parcelable {
    /**
     * Nested log entries from the "osr_logs" array. The field stays null unless the JSON carries
     * that key, a setter replaces it, or a Parcel rebuilds it. The Parcel code handles it last, so
     * its length marker and items follow every scalar field.
     */
    @SerializedName("osr_logs")
    public ArrayList<OsrLog> osrLogs = null;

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

    @SerializedName("on_date")
    public String onDate;

    @SerializedName("heading")
    public String heading;

    @SerializedName("description")
    public String description;

    @SerializedName("priority")
    public String priority;

    /**
     * The three amounts are plain floats, so a missing or null JSON value leaves 0.0. Each one
     * crosses the Parcel as a 4-byte float with the same precision it had here.
     */
    @SerializedName("amount_full")
    public float amountFull;

    @SerializedName("discount")
    public float discount;

    @SerializedName("amount_paid")
    public float amountPaid;

    @SerializedName("cancelled_on")
    public String cancelledOn;

    @SerializedName("cancellation_reason")
    public String cancellationReason;

    @SerializedName("payment_method")
    public String paymentMethod;

    @SerializedName("pg_transaction_id")
    public String pgTransactionId;

    @SerializedName("second_visit_date")
    public String secondVisitDate;

    /**
     * active, ssAccepted and trallowed are ints rather than booleans, so a JSON integer within int
     * range fits. A missing key or a JSON null leaves them at 0, and they round-trip the Parcel
     * with writeInt and readInt.
     */
    @SerializedName("active")
    public int active;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("updated_at")
    public String updatedAt;

    /**
     * Fields declared as Object take whatever Gson's generic adapter builds for the JSON value: a
     * String, a Double for any number, a Boolean, a map or list for nested JSON, or null. None of
     * these Object fields is written to or read from the Parcel, so an instance rebuilt through
     * CREATOR has all of them null.
     */
    @SerializedName("cancelled_by")
    public Object cancelledBy;

    @SerializedName("second_visit_schedule_id")
    public Object secondVisitScheduleId;

    @SerializedName("color_code")
    public Object colorCode;

    @SerializedName("assigned_to")
    public Object assignedTo;

    @SerializedName("rating")
    public Object rating;

    @SerializedName("rating_text")
    public Object ratingText;

    @SerializedName("cancel_by")
    public Object cancelBy;

    @SerializedName("staff_check_in")
    public String staffCheckIn;

    @SerializedName("staff_check_out")
    public String staffCheckOut;

    @SerializedName("current_status")
    public String currentStatus;

    @SerializedName("ss_accepted")
    public int ssAccepted;

    @SerializedName("category_name")
    public String categoryName;

    @SerializedName("sub_category_name")
    public String subCategoryName;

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

    @SerializedName("second_visit_reason")
    public Object secondVisitReason;

    @SerializedName("status_text")
    public String statusText;

    /**
     * These four flags arrive as JSON booleans and cross the Parcel as single bytes, 1 for true
     * and 0 for false.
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
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. Parcel
     * data carries no field names, so each read simply takes the next value by position. For
     * example, id is written first and read first. If a value were written between heading and
     * description without a matching read here, description and every later field would be read
     * from the wrong position.
     */
    public OsrResponse(Parcel in) {
        id = in.readInt();
        societyId = in.readInt();
        osrScheduleId = in.readInt();
        osrCategoryId = in.readInt();
        osrSubCategoryId = in.readInt();
        // readString gives back null wherever writeString was given null, so strings absent from
        // the JSON stay null after the round trip.
        onDate = in.readString();
        heading = in.readString();
        description = in.readString();
        priority = in.readString();
        amountFull = in.readFloat();
        discount = in.readFloat();
        amountPaid = in.readFloat();
        cancelledOn = in.readString();
        cancellationReason = in.readString();
        paymentMethod = in.readString();
        pgTransactionId = in.readString();
        secondVisitDate = in.readString();
        active = in.readInt();
        createdAt = in.readString();
        updatedAt = in.readString();
        staffCheckIn = in.readString();
        staffCheckOut = in.readString();
        currentStatus = in.readString();
        ssAccepted = in.readInt();
        categoryName = in.readString();
        subCategoryName = in.readString();
        flatNumber = in.readString();
        placedBy = in.readString();
        scheduleDate = in.readString();
        scheduleSlot = in.readString();
        secondDate = in.readString();
        secondSlot = in.readString();
        trallowed = in.readInt();
        statusText = in.readString();
        // Any nonzero byte counts as true. With the writer's encoding, true becomes byte 1 and
        // reads back as 1 != 0, which is true.
        canCancelBool = in.readByte() != 0;
        canScheduleSecond = in.readByte() != 0;
        lastUpdatedBy = in.readString();
        canEdit = in.readByte() != 0;
        canClose = in.readByte() != 0;
        secondScheduleByText = in.readString();
        // Reads the list length and then each OsrLog through its CREATOR. A list that was written
        // as null comes back null rather than empty.
        osrLogs = in.createTypedArrayList(OsrLog.CREATOR);
    }

    /**
     * Returns 0 because nothing in this object holds file descriptors that would need special
     * Parcel handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the Parcel-carried fields in the order the Parcel constructor reads them. Any field
     * added, removed or moved here must change there in the same place. The flags argument is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(societyId);
        dest.writeInt(osrScheduleId);
        dest.writeInt(osrCategoryId);
        dest.writeInt(osrSubCategoryId);
        dest.writeString(onDate);
        dest.writeString(heading);
        dest.writeString(description);
        dest.writeString(priority);
        dest.writeFloat(amountFull);
        dest.writeFloat(discount);
        dest.writeFloat(amountPaid);
        dest.writeString(cancelledOn);
        dest.writeString(cancellationReason);
        dest.writeString(paymentMethod);
        dest.writeString(pgTransactionId);
        dest.writeString(secondVisitDate);
        dest.writeInt(active);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(staffCheckIn);
        dest.writeString(staffCheckOut);
        dest.writeString(currentStatus);
        dest.writeInt(ssAccepted);
        dest.writeString(categoryName);
        dest.writeString(subCategoryName);
        dest.writeString(flatNumber);
        dest.writeString(placedBy);
        dest.writeString(scheduleDate);
        dest.writeString(scheduleSlot);
        dest.writeString(secondDate);
        dest.writeString(secondSlot);
        dest.writeInt(trallowed);
        dest.writeString(statusText);
        // Booleans go out as bytes to pair with readByte in the constructor. The byte count must
        // match on both sides, or every later read shifts.
        dest.writeByte((byte) (canCancelBool ? 1 : 0));
        dest.writeByte((byte) (canScheduleSecond ? 1 : 0));
        dest.writeString(lastUpdatedBy);
        dest.writeByte((byte) (canEdit ? 1 : 0));
        dest.writeByte((byte) (canClose ? 1 : 0));
        dest.writeString(secondScheduleByText);
        // Writes a length followed by each entry through OsrLog's own writeToParcel. For a null
        // list it writes only a marker, which the reader turns back into null. This call must stay
        // last to match the final read in the constructor.
        dest.writeTypedList(osrLogs);
    }

    /**
     * Android looks up this static field by its exact name CREATOR when unparceling. Renaming it
     * or making it non-static breaks reading OsrResponse from a Parcel or a Bundle.
     */
    public static final Creator<OsrResponse> CREATOR = new Creator<OsrResponse>() {
        @Override
        public OsrResponse createFromParcel(Parcel in) {
            return new OsrResponse(in);
        }

        @Override
        public OsrResponse[] newArray(int size) {
            return new OsrResponse[size];
        }
    };

    /**
     * Returns the same list object the field holds, not a copy. Changes the caller makes to its
     * entries or size are visible through this instance.
     */
    public ArrayList<OsrLog> getOsrLogs() {
        return osrLogs;
    }

    /**
     * Stores the given reference as is. Passing null is accepted, and the field is later parceled
     * as a null list.
     */
    public void setOsrLogs(ArrayList<OsrLog> osrLogs) {
        this.osrLogs = osrLogs;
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

    public void setDescription(String description) {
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

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public float getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(float amountPaid) {
        this.amountPaid = amountPaid;
    }

    public String getCancelledOn() {
        return cancelledOn;
    }

    public void setCancelledOn(String cancelledOn) {
        this.cancelledOn = cancelledOn;
    }

    public String getCancellationReason() {
        return cancellationReason;
    }

    public void setCancellationReason(String cancellationReason) {
        this.cancellationReason = cancellationReason;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPgTransactionId() {
        return pgTransactionId;
    }

    public void setPgTransactionId(String pgTransactionId) {
        this.pgTransactionId = pgTransactionId;
    }

    public String getSecondVisitDate() {
        return secondVisitDate;
    }

    public void setSecondVisitDate(String secondVisitDate) {
        this.secondVisitDate = secondVisitDate;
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

    /**
     * Returns the raw Gson-built value, so callers must check its runtime type before casting. A
     * JSON number arrives as a Double even when it has no fraction; for example, 5 arrives as 5.0.
     */
    public Object getCancelledBy() {
        return cancelledBy;
    }

    public void setCancelledBy(Object cancelledBy) {
        this.cancelledBy = cancelledBy;
    }

    public Object getSecondVisitScheduleId() {
        return secondVisitScheduleId;
    }

    public void setSecondVisitScheduleId(Object secondVisitScheduleId) {
        this.secondVisitScheduleId = secondVisitScheduleId;
    }

    public Object getColorCode() {
        return colorCode;
    }

    public void setColorCode(Object colorCode) {
        this.colorCode = colorCode;
    }

    public Object getAssignedTo() {
        return assignedTo;
    }

    public void setAssignedTo(Object assignedTo) {
        this.assignedTo = assignedTo;
    }

    public Object getRating() {
        return rating;
    }

    public void setRating(Object rating) {
        this.rating = rating;
    }

    public Object getRatingText() {
        return ratingText;
    }

    public void setRatingText(Object ratingText) {
        this.ratingText = ratingText;
    }

    public Object getCancelBy() {
        return cancelBy;
    }

    public void setCancelBy(Object cancelBy) {
        this.cancelBy = cancelBy;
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

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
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

    public String getFlatNumber() {
        return flatNumber;
    }

    public void setFlatNumber(String flatNumber) {
        this.flatNumber = flatNumber;
    }

    public String getPlacedBy() {
        return placedBy;
    }

    public void setPlacedBy(String placedBy) {
        this.placedBy = placedBy;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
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

    public int getTrallowed() {
        return trallowed;
    }

    public void setTrallowed(int trallowed) {
        this.trallowed = trallowed;
    }

    public Object getSecondVisitReason() {
        return secondVisitReason;
    }

    public void setSecondVisitReason(Object secondVisitReason) {
        this.secondVisitReason = secondVisitReason;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    /**
     * Boolean getters use the is prefix, which turns canCancelBool into isCanCancelBool. The value
     * is whatever Gson set or the Parcel carried, and false if neither supplied one.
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

    /**
     * secondScheduleByText is the final String before osrLogs in the Parcel order, so its value
     * survives a round trip through CREATOR.
     */
    public String getSecondScheduleByText() {
        return secondScheduleByText;
    }

    public void setSecondScheduleByText(String secondScheduleByText) {
        this.secondScheduleByText = secondScheduleByText;
    }
}
