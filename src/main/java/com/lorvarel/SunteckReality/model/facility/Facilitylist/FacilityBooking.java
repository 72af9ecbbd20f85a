/*
 * Models a single facility booking as it arrives in JSON: the people who booked and placed it, the
 * facility, start and end dates and times, prices and payment-gateway state, cancellation details,
 * the attached members and log entries, and a lock_payment object. Gson fills the fields by their
 * SerializedName keys. The class also implements Parcelable so a booking can be handed between
 * Android components. The Parcel constructor and writeToParcel walk the same fixed sequence of
 * fields, including the nested lists of BookedMember and OsrLogs and a nested Lock_Payment, so the
 * two methods must change together.
 */
package com.lorvarel.SunteckReality.model.facility.Facilitylist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FacilityBooking implements Parcelable
{

    @SerializedName("id")
    public int id;
    @SerializedName("book_purpose")
    public String bookPurpose;
    @SerializedName("person_no")
    public int personNo;
    /**
     * startdate and enddate are kept as the raw strings from the JSON, and this class neither
     * parses them nor checks them against startHour, startMinute, endHour and endMinute.
     */
    @SerializedName("startdate")
    public String startdate;
    @SerializedName("enddate")
    public String enddate;
    @SerializedName("user_id")
    public int userId;
    @SerializedName("facility_id")
    public int facilityId;
    /**
     * canceled_by and cancel_by are two separate JSON keys: this one lands in a String, and the
     * other lands in the untyped cancelBy field further down.
     */
    @SerializedName("canceled_by")
    public String canceledBy;
    @SerializedName("canceler_id")
    public int cancelerId;
    @SerializedName("comment")
    public String comment;
    @SerializedName("user_society_id")
    public int userSocietyId;
    @SerializedName("book_by")
    public String bookBy;
    @SerializedName("book_by_id")
    public int bookById;
    /**
     * discount, amountFull and amountPaid are floats, so Gson accepts fractional values for them,
     * unlike the int amounts tentativePrice and deposit_amount.
     */
    @SerializedName("discount")
    public float discount;
    @SerializedName("amount_full")
    public float amountFull;
    @SerializedName("amount_paid")
    public float amountPaid;
    @SerializedName("pg_state")
    public String pgState;
    @SerializedName("pg_response_code")
    public String pgResponseCode;
    /**
     * isComplete is kept as an int in both the JSON and the parcel, so any value, not only 0 or 1,
     * passes through unchanged.
     */
    @SerializedName("is_complete")
    public int isComplete;
    @SerializedName("start_hour")
    public int startHour;
    @SerializedName("tentative_price")
    public int tentativePrice;
    @SerializedName("start_minute")
    public int startMinute;
    @SerializedName("end_hour")
    public int endHour;
    @SerializedName("end_minute")
    public int endMinute;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("cancelled_on")
    public String cancelledOn;
    @SerializedName("current_status")
    public String currentStatus;
    @SerializedName("fac_type")
    public String facType;
    @SerializedName("flat_number")
    public String flatNumber;
    @SerializedName("placed_by")
    public String placedBy;
    /**
     * canCancelBool and timeOut are the only boolean fields, and each is parcelled as a single
     * byte rather than through an int slot.
     */
    @SerializedName("can_cancel_bool")
    public boolean canCancelBool;
    @SerializedName("member_count")
    public int memberCount;
    /**
     * paymentStatus, paymentMethod and the pg_ fields are held as plain strings, and this class
     * enforces no set of allowed values on them.
     */
    @SerializedName("payment_status")
    public String paymentStatus;
    @SerializedName("payment_method")
    public String paymentMethod;
    @SerializedName("pg_transaction_id")
    public String pgTransactionId;
    @SerializedName("facility_name")
    public String facilityName;
    @SerializedName("show_schedule")
    public String showSchedule;
    @SerializedName("deposit_amount")
    public int deposit_amount;
    @SerializedName("time_out")
    public boolean timeOut;
    /**
     * bookedMembers and osrLogs stay null when the JSON leaves out their keys, and a null list
     * keeps its null through a parcel round trip because writeTypedList records a -1 length that
     * createTypedArrayList turns back into null.
     */
    @SerializedName("booked_members")
    public ArrayList<BookedMember> bookedMembers = null;
    @SerializedName("osr_logs")
    public ArrayList<OsrLogs> osrLogs = null;
    /**
     * book_duration and cancel_by are typed as Object, so Gson stores whatever JSON shape arrives
     * there, such as a String, a Double, a List or a Map, with no fixed structure.
     */
    @SerializedName("book_duration")
    public Object bookDuration;
    @SerializedName("cancel_by")
    public Object cancelBy;

    /**
     * lockPayment is a single nested object, and it is parcelled last with writeParcelable, which
     * also records its class name so readParcelable can later find the right CREATOR.
     */
    @SerializedName("lock_payment")
    public Lock_Payment lockPayment;

    // bookDuration and cancelBy are not parcelled.
    public FacilityBooking(Parcel in) {
        // Each read must match writeToParcel one for one. For example, tentativePrice sits between
        // startHour and startMinute in both methods, and moving it in only one method would shift
        // startMinute, endHour and every value after them.
        id = in.readInt();
        bookPurpose = in.readString();
        personNo = in.readInt();
        startdate = in.readString();
        enddate = in.readString();
        userId = in.readInt();
        facilityId = in.readInt();
        canceledBy = in.readString();
        cancelerId = in.readInt();
        comment = in.readString();
        userSocietyId = in.readInt();
        bookBy = in.readString();
        bookById = in.readInt();
        discount = in.readFloat();
        amountFull = in.readFloat();
        amountPaid = in.readFloat();
        pgState = in.readString();
        pgResponseCode = in.readString();
        isComplete = in.readInt();
        startHour = in.readInt();
        tentativePrice = in.readInt();
        startMinute = in.readInt();
        endHour = in.readInt();
        endMinute = in.readInt();
        createdAt = in.readString();
        cancelledOn = in.readString();
        currentStatus = in.readString();
        facType = in.readString();
        flatNumber = in.readString();
        placedBy = in.readString();
        // The byte written as 1 or 0 turns back into true or false here, and any other non-zero
        // byte would also read as true.
        canCancelBool = in.readByte() != 0;
        memberCount = in.readInt();
        paymentStatus = in.readString();
        paymentMethod = in.readString();
        pgTransactionId = in.readString();
        facilityName = in.readString();
        showSchedule = in.readString();
        deposit_amount = in.readInt();
        timeOut = in.readByte() != 0;
        // Each list element is rebuilt with its element class's own CREATOR, so the nested layout
        // of these lists is set by BookedMember and OsrLogs.
        bookedMembers = in.createTypedArrayList(BookedMember.CREATOR);
        osrLogs = in.createTypedArrayList(OsrLogs.CREATOR);
        // The Lock_Payment class loader lets readParcelable resolve the class name written by
        // writeParcelable, and a lockPayment that was null when written comes back as null.
        lockPayment = in.readParcelable(Lock_Payment.class.getClassLoader());
    }

    /**
     * The runtime finds this static field by name to rebuild bookings, including the bookings
     * nested in the typed list of BookedFacilities.
     */
    public static final Creator<FacilityBooking> CREATOR = new Creator<FacilityBooking>() {
        @Override
        public FacilityBooking createFromParcel(Parcel in) {
            return new FacilityBooking(in);
        }

        @Override
        public FacilityBooking[] newArray(int size) {
            return new FacilityBooking[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBookPurpose() {
        return bookPurpose;
    }

    public void setBookPurpose(String bookPurpose) {
        this.bookPurpose = bookPurpose;
    }

    public int getPersonNo() {
        return personNo;
    }

    public void setPersonNo(int personNo) {
        this.personNo = personNo;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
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

    /**
     * Gson may have stored a String, Double, List or Map here, or null, so callers have to check
     * the runtime type before using the value.
     */
    public Object getCancelBy() {
        return cancelBy;
    }

    public void setCancelBy(Object cancelBy) {
        this.cancelBy = cancelBy;
    }

    public String getCanceledBy() {
        return canceledBy;
    }

    public void setCanceledBy(String canceledBy) {
        this.canceledBy = canceledBy;
    }

    public int getCancelerId() {
        return cancelerId;
    }

    public void setCancelerId(int cancelerId) {
        this.cancelerId = cancelerId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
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

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public float getAmountFull() {
        return amountFull;
    }

    public void setAmountFull(float amountFull) {
        this.amountFull = amountFull;
    }

    public Object getAmountPaid() {
        return amountPaid;
    }

    public void setAmountPaid(float amountPaid) {
        this.amountPaid = amountPaid;
    }

    public String getPgState() {
        return pgState;
    }

    public void setPgState(String pgState) {
        this.pgState = pgState;
    }

    public String getPgResponseCode() {
        return pgResponseCode;
    }

    public void setPgResponseCode(String pgResponseCode) {
        this.pgResponseCode = pgResponseCode;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getTentativePrice() {
        return tentativePrice;
    }

    public void setTentativePrice(int tentativePrice) {
        this.tentativePrice = tentativePrice;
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

    public String getCancelledOn() {
        return cancelledOn;
    }

    public void setCancelledOn(String cancelledOn) {
        this.cancelledOn = cancelledOn;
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

    public String getFacilityName() {
        return facilityName;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    /**
     * Returns the nested object itself, which is null when the JSON had no lock_payment key or
     * when a null lockPayment was parcelled.
     */
    public Lock_Payment getLockPayment() {
        return lockPayment;
    }

    public void setLockPayment(Lock_Payment lockPayment) {
        this.lockPayment = lockPayment;
    }

    public String getShowSchedule() {
        return showSchedule;
    }

    public void setShowSchedule(String showSchedule) {
        this.showSchedule = showSchedule;
    }

    public int getDeposit_amount() {
        return deposit_amount;
    }

    public void setDeposit_amount(int deposit_amount) {
        this.deposit_amount = deposit_amount;
    }

    public boolean isTimeOut() {
        return timeOut;
    }

    public void setTimeOut(boolean mTimeOut)
    {
        this.timeOut = mTimeOut;
    }

    /**
     * Returns the field itself rather than a copy, so adding or removing members through the
     * returned list changes this booking.
     */
    public ArrayList<BookedMember> getBookedMembers() {
        return bookedMembers;
    }

    public void setBookedMembers(ArrayList<BookedMember> bookedMembers) {
        this.bookedMembers = bookedMembers;
    }

    public ArrayList<OsrLogs> getOsrLogs() {
        return osrLogs;
    }

    public void setOsrLogs(ArrayList<OsrLogs> osrLogs) {
        this.osrLogs = osrLogs;
    }

    /**
     * Holds whatever Gson produced for book_duration, and a booking rebuilt from a Parcel has null
     * here.
     */
    public Object getBookDuration() {
        return bookDuration;
    }

    public void setBookDuration(Object bookDuration) {
        this.bookDuration = bookDuration;
    }


    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes defines the parcel layout that the Parcel constructor reads
        // back step by step, so inserting a field means adding it at the same position in both
        // methods.
        dest.writeInt(this.id);
        dest.writeString(this.bookPurpose);
        dest.writeInt(this.personNo);
        dest.writeString(this.startdate);
        dest.writeString(this.enddate);
        dest.writeInt(this.userId);
        dest.writeInt(this.facilityId);
        dest.writeString(this.canceledBy);
        dest.writeInt(this.cancelerId);
        dest.writeString(this.comment);
        dest.writeInt(this.userSocietyId);
        dest.writeString(this.bookBy);
        dest.writeInt(this.bookById);
        dest.writeFloat(this.discount);
        dest.writeFloat(this.amountFull);
        dest.writeFloat(this.amountPaid);
        dest.writeString(this.pgState);
        dest.writeString(this.pgResponseCode);
        dest.writeInt(this.isComplete);
        dest.writeInt(this.startHour);
        dest.writeInt(this.tentativePrice);
        dest.writeInt(this.startMinute);
        dest.writeInt(this.endHour);
        dest.writeInt(this.endMinute);
        dest.writeString(this.createdAt);
        dest.writeString(this.cancelledOn);
        dest.writeString(this.currentStatus);
        dest.writeString(this.facType);
        dest.writeString(this.flatNumber);
        dest.writeString(this.placedBy);
        // Booleans go out as one byte, 1 for true and 0 for false, because the constructor reads
        // them back with readByte.
        dest.writeByte((byte) (this.canCancelBool ? 1 : 0));
        dest.writeInt(this.memberCount);
        dest.writeString(this.paymentStatus);
        dest.writeString(this.paymentMethod);
        dest.writeString(this.pgTransactionId);
        dest.writeString(this.facilityName);
        dest.writeString(this.showSchedule);
        dest.writeInt(this.deposit_amount);
        dest.writeByte((byte) (this.timeOut ? 1 : 0));
        // A null list is written as a -1 length and an empty list as 0, so the constructor gets
        // back null or an empty list to match.
        dest.writeTypedList(this.bookedMembers);
        dest.writeTypedList(this.osrLogs);
        // The caller's flags are passed on so that the nested Lock_Payment is written under the
        // same write flags as this booking.
        dest.writeParcelable(this.lockPayment, flags);
    }
}
