/*
 * Holds one facility booking that Gson decodes from JSON, using the keys in the @SerializedName
 * annotations, and lets it travel between Android components as a Parcelable. Gson fills every
 * annotated field. The Parcel constructor and writeToParcel move only the int, String and boolean
 * fields, in one fixed order, so the two must be kept in step. Fields typed Object, the nested
 * CanCancel and both lists are left out of the parcel, so a copy rebuilt through CREATOR has them
 * null while the Gson-built original keeps them. The getters and setters only read and write the
 * public fields.
 */
package com.lorvarel.SunteckReality.model.facility.facilitybookresponse;

import com.lorvarel.SunteckReality.model.facility.Facilitylist.BookedMember;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BookedResponse implements Parcelable {

    /**
     * Gson matches each field by the JSON key in its annotation, not by the Java name. A key
     * missing from the JSON leaves the field at its default of 0, false or null.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("startdate")
    public String startdate;
    /**
     * Typed Object, so Gson stores whatever JSON value arrives: a number becomes a Double, a
     * string a String, an object a map, and JSON null stays null. Callers must check the runtime
     * type before casting this or any other Object field here.
     */
    @SerializedName("enddate")
    public Object enddate;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("facility_id")
    public int facilityId;
    @SerializedName("user_society_id")
    public int userSocietyId;
    @SerializedName("book_by")
    public String bookBy;
    @SerializedName("book_by_id")
    public int bookById;
    /**
     * Declared int, so Gson rejects a JSON number with a fractional part here, whereas the
     * Object-typed discount and amountPaid accept any JSON value.
     */
    @SerializedName("amount_full")
    public int amountFull;
    @SerializedName("discount")
    public Object discount;
    @SerializedName("amount_paid")
    public Object amountPaid;
    @SerializedName("pg_state")
    public String pgState;
    @SerializedName("pg_response_code")
    public Object pgResponseCode;
    @SerializedName("person_no")
    public Object personNo;
    @SerializedName("canceler_id")
    public Object cancelerId;
    @SerializedName("cancel_by")
    public Object cancelBy;
    @SerializedName("is_complete")
    public Object isComplete;
    @SerializedName("book_purpose")
    public Object bookPurpose;
    @SerializedName("comment")
    public Object comment;
    @SerializedName("book_duration")
    public Object bookDuration;
    @SerializedName("canceled_by")
    public Object canceledBy;
    /**
     * The four slot-time fields are plain ints. Gson leaves any missing one at 0, which cannot be
     * told apart from a real 0.
     */
    @SerializedName("start_hour")
    public int startHour;
    @SerializedName("start_minute")
    public int startMinute;
    @SerializedName("end_hour")
    public int endHour;
    @SerializedName("end_minute")
    public int endMinute;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("current_status")
    public String currentStatus;
    @SerializedName("fac_type")
    public String facType;
    /**
     * Gson decodes the nested JSON object into CanCancel. It is not parceled, so it is null after
     * a round trip through CREATOR.
     */
    @SerializedName("can_cancel")
    public CanCancel canCancel;
    @SerializedName("flat_number")
    public String flatNumber;
    @SerializedName("placed_by")
    public String placedBy;
    /**
     * Travels through the parcel as a single byte, 1 for true and 0 for false.
     */
    @SerializedName("can_cancel_bool")
    public boolean canCancelBool;
    @SerializedName("member_count")
    public int memberCount;
    @SerializedName("payment_status")
    public String paymentStatus;
    @SerializedName("facility_name")
    public String facilityName;
    @SerializedName("show_schedule")
    public String showSchedule;
    /**
     * Stays null when the JSON has no booked_members key, so callers must null-check before
     * iterating. It is not parceled.
     */
    @SerializedName("booked_members")
    public ArrayList<BookedMember> bookedMembers = null;
    /**
     * The element type is Object, so Gson keeps each JSON object in this array as a generic map.
     * The list is not parceled.
     */
    @SerializedName("osr_logs")
    public ArrayList<Object> osrLogs = null;

    /**
     * Reads values in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so reordering a line or dropping a read on either side shifts every later value into
     * the wrong field. Fields not read here keep their defaults: null for every Object, CanCancel
     * and list field.
     */
    public BookedResponse(Parcel in) {
        id = in.readInt();
        startdate = in.readString();
        userId = in.readInt();
        facilityId = in.readInt();
        userSocietyId = in.readInt();
        bookBy = in.readString();
        bookById = in.readInt();
        amountFull = in.readInt();
        pgState = in.readString();
        startHour = in.readInt();
        startMinute = in.readInt();
        endHour = in.readInt();
        endMinute = in.readInt();
        createdAt = in.readString();
        currentStatus = in.readString();
        facType = in.readString();
        flatNumber = in.readString();
        placedBy = in.readString();
        // Any non-zero byte reads as true, and writeToParcel only ever writes 1 or 0.
        canCancelBool = in.readByte() != 0;
        memberCount = in.readInt();
        paymentStatus = in.readString();
        facilityName = in.readString();
        showSchedule = in.readString();
    }

    /**
     * Android looks up this static field by the exact name CREATOR to rebuild instances from a
     * parcel. newArray supplies typed arrays when a parcel holds several bookings.
     */
    public static final Creator<BookedResponse> CREATOR = new Creator<BookedResponse>() {
        @Override
        public BookedResponse createFromParcel(Parcel in) {
            return new BookedResponse(in);
        }

        @Override
        public BookedResponse[] newArray(int size) {
            return new BookedResponse[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public Object getEnddate() {
        return enddate;
    }

    public void setEnddate(Object enddate) {
        this.enddate = enddate;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(int facilityId) {
        this.facilityId = facilityId;
    }

    public int getUserSocietyId() {
        return userSocietyId;
    }

    public void setUserSocietyId(int userSocietyId) {
        this.userSocietyId = userSocietyId;
    }

    public String getBookBy() {
        return bookBy;
    }

    public void setBookBy(String bookBy) {
        this.bookBy = bookBy;
    }

    public int getBookById() {
        return bookById;
    }

    public void setBookById(int bookById) {
        this.bookById = bookById;
    }

    public int getAmountFull() {
        return amountFull;
    }

    public void setAmountFull(int amountFull) {
        this.amountFull = amountFull;
    }

    public Object getDiscount() {
        return discount;
    }

    public void setDiscount(Object discount) {
        this.discount = discount;
    }

    public Object getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(Object amountPaid) {
        this.amountPaid = amountPaid;
    }

    public String getPgState() {
        return pgState;
    }

    public void setPgState(String pgState) {
        this.pgState = pgState;
    }

    public Object getPgResponseCode() {
        return pgResponseCode;
    }

    public void setPgResponseCode(Object pgResponseCode) {
        this.pgResponseCode = pgResponseCode;
    }

    public Object getPersonNo() {
        return personNo;
    }

    public void setPersonNo(Object personNo) {
        this.personNo = personNo;
    }

    public Object getCancelerId() {
        return cancelerId;
    }

    public void setCancelerId(Object cancelerId) {
        this.cancelerId = cancelerId;
    }

    public Object getCancelBy() {
        return cancelBy;
    }

    public void setCancelBy(Object cancelBy) {
        this.cancelBy = cancelBy;
    }

    public Object getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(Object isComplete) {
        this.isComplete = isComplete;
    }

    public Object getBookPurpose() {
        return bookPurpose;
    }

    public void setBookPurpose(Object bookPurpose) {
        this.bookPurpose = bookPurpose;
    }

    public Object getComment() {
        return comment;
    }

    public void setComment(Object comment) {
        this.comment = comment;
    }

    public Object getBookDuration() {
        return bookDuration;
    }

    public void setBookDuration(Object bookDuration) {
        this.bookDuration = bookDuration;
    }

    public Object getCanceledBy() {
        return canceledBy;
    }

    public void setCanceledBy(Object canceledBy) {
        this.canceledBy = canceledBy;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public String getFacType() {
        return facType;
    }

    public void setFacType(String facType) {
        this.facType = facType;
    }

    public CanCancel getCanCancel() {
        return canCancel;
    }

    public void setCanCancel(CanCancel canCancel) {
        this.canCancel = canCancel;
    }

    /**
     * Returns the stored list itself, so a caller's changes alter this booking's list. The result
     * is null when the JSON had no osr_logs key.
     */
    public ArrayList<Object> getOsrLogs() {
        return osrLogs;
    }

    public void setOsrLogs(ArrayList<Object> osrLogs) {
        this.osrLogs = osrLogs;
    }

    public String getFlatNumber() {
        return flatNumber;
    }

    public void setFlatNumber(String flatNumber) {
        this.flatNumber = flatNumber;
    }

    /**
     * Returns the stored list itself, not a copy, and may be null.
     */
    public ArrayList<BookedMember> getBookedMembers() {
        return bookedMembers;
    }

    public void setBookedMembers(ArrayList<BookedMember> bookedMembers) {
        this.bookedMembers = bookedMembers;
    }

    public String getPlacedBy() {
        return placedBy;
    }

    public void setPlacedBy(String placedBy) {
        this.placedBy = placedBy;
    }

    public boolean isCanCancelBool() {
        return canCancelBool;
    }

    public void setCanCancelBool(boolean canCancelBool) {
        this.canCancelBool = canCancelBool;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public String getShowSchedule() {
        return showSchedule;
    }

    public void setShowSchedule(String showSchedule) {
        this.showSchedule = showSchedule;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        // writeString accepts null, so a String field that Gson left null comes back as null from
        // readString.
        parcel.writeString(startdate);
        parcel.writeInt(userId);
        parcel.writeInt(facilityId);
        parcel.writeInt(userSocietyId);
        parcel.writeString(bookBy);
        parcel.writeInt(bookById);
        parcel.writeInt(amountFull);
        parcel.writeString(pgState);
        parcel.writeInt(startHour);
        parcel.writeInt(startMinute);
        parcel.writeInt(endHour);
        parcel.writeInt(endMinute);
        parcel.writeString(createdAt);
        parcel.writeString(currentStatus);
        parcel.writeString(facType);
        parcel.writeString(flatNumber);
        parcel.writeString(placedBy);
        parcel.writeByte((byte) (canCancelBool ? 1 : 0));
        parcel.writeInt(memberCount);
        parcel.writeString(paymentStatus);
        parcel.writeString(facilityName);
        parcel.writeString(showSchedule);
    }
}
