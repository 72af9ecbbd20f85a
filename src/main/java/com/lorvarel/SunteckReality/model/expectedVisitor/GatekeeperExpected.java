/*
 * Holds one expected-visitor record as Gson fills it from JSON, with each public field bound to
 * the JSON key named in its SerializedName annotation, and lets that record pass between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed sequence, and the Parcel
 * constructor reads them back in that same sequence, so the two must always change together.
 * Nullable Boolean, Float and Integer fields each get an extra marker byte so that null survives
 * the trip. Nested records go through their own CREATOR or Parcelable code, and the getters and
 * setters only read or assign fields.
 */
package com.lorvarel.SunteckReality.model.expectedVisitor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One visitor entry expected at the gate; every field is public, so callers can use the fields
 * directly or go through the getters and setters.
 */
public class GatekeeperExpected implements Parcelable {


    /**
     * The Android framework finds this field by its exact name when it rebuilds an instance from a
     * Parcel, so it must stay public, static and named CREATOR.
     */
    public static final Creator<GatekeeperExpected> CREATOR = new Creator<GatekeeperExpected>() {
        @Override
        public GatekeeperExpected createFromParcel(Parcel in) {
            // Hands the parcel to the Parcel constructor, which starts reading at the parcel's
            // current position.
            return new GatekeeperExpected(in);
        }

        @Override
        public GatekeeperExpected[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills it
            // when it reads back an array of these records.
            return new GatekeeperExpected[size];
        }
    };
    @SerializedName("accompany")
    public String accompany;
    @SerializedName("approve")
    public int approve;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives, for example a String for a
     * JSON string or a Double for a number. writeToParcel never writes this field, so a copy
     * rebuilt through CREATOR has it null.
     */
    @SerializedName("checkin_time")
    public Object checkinTime;
    /**
     * Has three states: null, true and false. In the parcel they are the bytes 0, 1 and 2, so a
     * missing value stays distinct from false.
     */
    @SerializedName("check_in")
    public Boolean checkIn;
    @SerializedName("check_out")
    public Boolean checkOut;
    @SerializedName("checkout_time")
    public Object checkoutTime;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("created_by")
    public String createdBy;
    @SerializedName("created_by_id")
    public String createdById;
    @SerializedName("customer_visit")
    public CustomerVisit customerVisit;
    @SerializedName("expected_at")
    public String expectedAt;
    @SerializedName("flat")
    public String flat;
    @SerializedName("gatekeeper_mimos")
    public ArrayList<GatekeeperMimo> gatekeeperMimos = new ArrayList<>();
    @SerializedName("guest_entry_time")
    public String guestEntryTime;
    @SerializedName("guest_entry_time_show")
    public String guestEntryTimeShow;
    @SerializedName("guest_exit_time")
    public String guestExitTime;
    @SerializedName("guest_exit_time_show")
    public String guestExitTimeShow;
    /**
     * A primitive, so it stays 0 when the JSON has no such key; the same holds for the other int
     * and boolean fields.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("entry_gate")
    public String entryGate;
    @SerializedName("exit_gate")
    public String exitGate;
    @SerializedName("is_agent")
    public boolean isAgent;
    @SerializedName("guest_name")
    public String guestName;
    @SerializedName("guest_number")
    public String guestNumber;
    @SerializedName("guest_type")
    public String guestType;
    @SerializedName("guest_vehicle_number")
    public String guestVehicleNumber;
    @SerializedName("id_society")
    public int idSociety;
    @SerializedName("image")
    public String image;
    @SerializedName("IsDelete")
    public String isDelete;
    @SerializedName("is_regular")
    public String isRegular;
    @SerializedName("include_mimo")
    public String includeMimo;
    /**
     * Written with writeStringList and read with createStringArrayList, so a null list comes back
     * as null rather than as an empty list.
     */
    @SerializedName("pass_days")
    public List<String> passDays;
    @SerializedName("pass_holder")
    public boolean passHolder;
    @SerializedName("pass_number")
    public String passNumber;
    @SerializedName("pass_start_date")
    public String passStartDate;
    @SerializedName("pass_end_date")
    public String passEndDate;
    @SerializedName("notes")
    public String notes;
    @SerializedName("out_by")
    public String outBy;
    @SerializedName("plus_person")
    public int plusPerson;
    /**
     * Like the other Object-typed fields here, it takes the shape of the JSON value and is not
     * carried through the parcel.
     */
    @SerializedName("society_gate")
    public Object societyGate;
    @SerializedName("society_gate_id")
    public String societyGateId;
    /**
     * Nullable. The parcel holds a presence byte, then the float only when the byte is 1.
     */
    @SerializedName("temperature")
    public Float temperature;
    @SerializedName("visit_to")
    public String visitTo;
    /**
     * Starts null and stays null until Gson or the Parcel constructor assigns a list.
     */
    @SerializedName("visitor_hosts")
    public ArrayList<VisitorHost> visitorHosts = null;
    @SerializedName("visitor_in_outs")
    public ArrayList<VisitorInOut> visitorInOuts = null;
    /**
     * Not written by writeToParcel, so it is null in any copy rebuilt from a parcel.
     */
    @SerializedName("visitor_other_hosts")
    public List<Object> visitorOtherHosts = null;
    @SerializedName("visitor_parking_slot_id")
    public Object visitorParkingSlotId;
    @SerializedName("visitor_parking_slot_number")
    public Object visitorParkingSlotNumber;
    @SerializedName("visit_purpose")
    public String visitPurpose;
    @SerializedName("vstatus")
    public String vstatus;
    @SerializedName("mask_checked")
    public Boolean isMaskChecked;
    @SerializedName("leave_at_gate")
    public Boolean leaveAtGate;
    @SerializedName("pass_valid")
    public boolean passValid;
    @SerializedName("user_flat")
    public UserFlat userFlat;
    @SerializedName("user_society_id")
    public int userSocietyId;
    @SerializedName("support_staff_estimated_time_hash")
    public SupportTimeSinceHas supportStaffEstimatedTimeHash;
    @SerializedName("favourite_visitor")
    public boolean isFavouritevisitor;
    @SerializedName("time_since_hash")
    public TimeSinceHash timeSinceHash;
    /**
     * Boxed so that null can mean absent. The parcel stores it as a presence byte followed by the
     * int.
     */
    @SerializedName("support_staff_id")
    public Integer supportStaffId;
    @SerializedName("support_staff_category")
    public String supportStaffCategory;
    @SerializedName("support_staff_category_icon")
    public String supportStaffCategoryIcon;
    @SerializedName("delivery_service_provider")
    public String deliveryServiceProvider;
    @SerializedName("delivery_service_provider_icon")
    public String deliveryServiceProviderIcon;
    @SerializedName("support_staff_estimated_time")
    public String supportStaffEstimatedTime;
    @SerializedName("time_since_in")
    public String timeSinceIn;
    @SerializedName("visit_to_number")
    public String visitToNumber;
    @SerializedName("otp_string")
    public String otpString;
    @SerializedName("location_url")
    public String locationUrl;

    /**
     * Reads values in exactly the order writeToParcel wrote them. A Parcel has no field names, so
     * one read added, dropped or moved shifts every later field onto the wrong bytes.
     */
    public GatekeeperExpected(Parcel in) {
        id = in.readInt();
        guestNumber = in.readString();
        guestVehicleNumber = in.readString();
        visitPurpose = in.readString();
        guestName = in.readString();
        guestEntryTime = in.readString();
        guestExitTime = in.readString();
        isDelete = in.readString();
        plusPerson = in.readInt();
        expectedAt = in.readString();
        userSocietyId = in.readInt();
        approve = in.readInt();
        notes = in.readString();
        createdBy = in.readString();
        createdById = in.readString();
        isRegular = in.readString();
        includeMimo = in.readString();
        societyGateId = in.readString();
        accompany = in.readString();
        visitTo = in.readString();
        vstatus = in.readString();
        image = in.readString();
        flat = in.readString();
        // Gives back a new ArrayList of the written strings, or null when writeStringList was
        // given null.
        passDays = in.createStringArrayList();
        // A boolean is stored as one byte, and any non-zero byte reads as true.
        passHolder = in.readByte() != 0;
        passStartDate = in.readString();
        passEndDate = in.readString();
        // Presence marker: for example, a temperature of 36.6 was written as the byte 1 followed
        // by 36.6f, while null was written as the byte 0 alone with no float after it.
        if (in.readByte() == 0) {
            temperature = null;
        } else {
            temperature = in.readFloat();
        }
        byte tmpIsMaskChecked = in.readByte();
        // Decodes the three states: 0 gives null, 1 gives true, and any other byte (2 as written)
        // gives false. For example, isMaskChecked false was written as 2, which is non-zero and
        // not 1, so it reads back as false.
        isMaskChecked = tmpIsMaskChecked == 0 ? null : tmpIsMaskChecked == 1;
        byte tmpLeaveAtGate = in.readByte();
        leaveAtGate = tmpLeaveAtGate == 0 ? null : tmpLeaveAtGate == 1;
        passValid = in.readByte() != 0;
        // Each element is rebuilt through that type's CREATOR. A written count of -1, which
        // writeTypedList uses for a null list, makes this return null.
        visitorHosts = in.createTypedArrayList(VisitorHost.CREATOR);
        visitorInOuts = in.createTypedArrayList(VisitorInOut.CREATOR);
        gatekeeperMimos = in.createTypedArrayList(GatekeeperMimo.CREATOR);
        idSociety = in.readInt();
        createdAt = in.readString();
        guestEntryTimeShow = in.readString();
        guestExitTimeShow = in.readString();
        outBy = in.readString();
        entryGate = in.readString();
        exitGate = in.readString();
        isAgent = in.readByte() != 0;
        // readParcelable reads the class name that writeParcelable stored and loads it with the
        // given class loader; if null was written, it returns null.
        userFlat = in.readParcelable(UserFlat.class.getClassLoader());
        customerVisit = in.readParcelable(CustomerVisit.class.getClassLoader());
        supportStaffEstimatedTimeHash = in.readParcelable(SupportTimeSinceHas.class.getClassLoader());
        isFavouritevisitor = in.readByte() != 0;
        timeSinceHash = in.readParcelable(TimeSinceHash.class.getClassLoader());
        passNumber = in.readString();
        // Same three-state decoding as isMaskChecked, here for the check-in flag.
        byte tmpCheckIn = in.readByte();
        checkIn = tmpCheckIn == 0 ? null : tmpCheckIn == 1;
        byte tmpCheckOut = in.readByte();
        checkOut = tmpCheckOut == 0 ? null : tmpCheckOut == 1;
        guestType = in.readString();
        // Presence byte first. A 0 leaves supportStaffId null and consumes no int.
        if (in.readByte() == 0) {
            supportStaffId = null;
        } else {
            supportStaffId = in.readInt();
        }
        supportStaffCategory = in.readString();
        supportStaffCategoryIcon = in.readString();
        deliveryServiceProvider = in.readString();
        deliveryServiceProviderIcon = in.readString();
        supportStaffEstimatedTime = in.readString();
        timeSinceIn = in.readString();
        visitToNumber = in.readString();
        otpString = in.readString();
        // Last value in the stream. Any new field must be appended here and at the end of
        // writeToParcel, in the same position.
        locationUrl = in.readString();
    }

    /**
     * Returns the same shared CREATOR instance.
     */
    public static Creator<GatekeeperExpected> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    public String getAccompany() {
        return accompany;
    }

    public int getApprove() {
        return approve;
    }

    /**
     * May return null as well as true or false.
     */
    public Boolean getCheckIn() {
        return checkIn;
    }

    public Boolean getCheckOut() {
        return checkOut;
    }

    public Object getCheckinTime() {
        return checkinTime;
    }

    public Object getCheckoutTime() {
        return checkoutTime;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedById() {
        return createdById;
    }

    public CustomerVisit getCustomerVisit() {
        return customerVisit;
    }

    public String getDeliveryServiceProvider() {
        return deliveryServiceProvider;
    }

    public String getDeliveryServiceProviderIcon() {
        return deliveryServiceProviderIcon;
    }

    public String getEntryGate() {
        return entryGate;
    }

    public String getExitGate() {
        return exitGate;
    }

    public String getExpectedAt() {
        return expectedAt;
    }

    public String getFlat() {
        return flat;
    }

    public ArrayList<GatekeeperMimo> getGatekeeperMimos() {
        // Returns the list itself, not a copy, so changes a caller makes appear in this record and
        // in what writeToParcel later writes.
        return gatekeeperMimos;
    }

    public String getGuestEntryTime() {
        return guestEntryTime;
    }

    public String getGuestEntryTimeShow() {
        return guestEntryTimeShow;
    }

    public String getGuestExitTime() {
        return guestExitTime;
    }

    public String getGuestExitTimeShow() {
        return guestExitTimeShow;
    }

    public String getGuestName() {
        return guestName;
    }

    public String getGuestNumber() {
        return guestNumber;
    }

    public String getGuestType() {
        return guestType;
    }

    public String getGuestVehicleNumber() {
        return guestVehicleNumber;
    }

    public int getId() {
        return id;
    }

    public int getIdSociety() {
        return idSociety;
    }

    public String getImage() {
        return image;
    }

    public String getIncludeMimo() {
        return includeMimo;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getIsRegular() {
        return isRegular;
    }

    public Boolean getLeaveAtGate() {
        return leaveAtGate;
    }

    public String getLocationUrl() {
        return locationUrl;
    }

    public Boolean getMaskChecked() {
        // Null here means the flag was never set; it does not mean false.
        return isMaskChecked;
    }

    public String getNotes() {
        return notes;
    }

    public String getOtpString() {
        return otpString;
    }

    public String getOutBy() {
        return outBy;
    }

    /**
     * Returns the stored list itself, which can be null after a parcel round trip of a null list.
     */
    public List<String> getPassDays() {
        return passDays;
    }

    public String getPassEndDate() {
        return passEndDate;
    }

    public String getPassNumber() {
        return passNumber;
    }

    public String getPassStartDate() {
        return passStartDate;
    }

    public int getPlusPerson() {
        return plusPerson;
    }

    public Object getSocietyGate() {
        return societyGate;
    }

    public String getSocietyGateId() {
        return societyGateId;
    }

    public String getSupportStaffCategory() {
        return supportStaffCategory;
    }

    public String getSupportStaffCategoryIcon() {
        return supportStaffCategoryIcon;
    }

    public String getSupportStaffEstimatedTime() {
        return supportStaffEstimatedTime;
    }

    public SupportTimeSinceHas getSupportStaffEstimatedTimeHash() {
        return supportStaffEstimatedTimeHash;
    }

    public Integer getSupportStaffId() {
        // May return null. Unboxing the result into an int without a check throws
        // NullPointerException.
        return supportStaffId;
    }

    public Float getTemperature() {
        // May return null. Assigning the result to a float without a check throws
        // NullPointerException.
        return temperature;
    }

    public TimeSinceHash getTimeSinceHash() {
        return timeSinceHash;
    }

    public String getTimeSinceIn() {
        return timeSinceIn;
    }

    public UserFlat getUserFlat() {
        return userFlat;
    }

    public int getUserSocietyId() {
        return userSocietyId;
    }

    public String getVisitPurpose() {
        return visitPurpose;
    }

    public String getVisitTo() {
        return visitTo;
    }

    public String getVisitToNumber() {
        return visitToNumber;
    }

    public ArrayList<VisitorHost> getVisitorHosts() {
        return visitorHosts;
    }

    public ArrayList<VisitorInOut> getVisitorInOuts() {
        return visitorInOuts;
    }

    public List<Object> getVisitorOtherHosts() {
        return visitorOtherHosts;
    }

    public Object getVisitorParkingSlotId() {
        return visitorParkingSlotId;
    }

    public Object getVisitorParkingSlotNumber() {
        return visitorParkingSlotNumber;
    }

    public String getVstatus() {
        return vstatus;
    }

    public boolean isAgent() {
        return isAgent;
    }

    public boolean isFavouritevisitor() {
        return isFavouritevisitor;
    }

    public boolean isPassHolder() {
        return passHolder;
    }

    public boolean isPassValid() {
        return passValid;
    }

    public void setAccompany(String accompany) {
        this.accompany = accompany;
    }

    public void setAgent(boolean agent) {
        isAgent = agent;
    }

    public void setApprove(int approve) {
        this.approve = approve;
    }

    public void setCheckIn(Boolean checkIn) {
        this.checkIn = checkIn;
    }

    public void setCheckOut(Boolean checkOut) {
        this.checkOut = checkOut;
    }

    public void setCheckinTime(Object checkinTime) {
        this.checkinTime = checkinTime;
    }

    public void setCheckoutTime(Object checkoutTime) {
        this.checkoutTime = checkoutTime;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedById(String createdById) {
        this.createdById = createdById;
    }

    public void setCustomerVisit(CustomerVisit customerVisit) {
        this.customerVisit = customerVisit;
    }

    public void setDeliveryServiceProvider(String deliveryServiceProvider) {
        this.deliveryServiceProvider = deliveryServiceProvider;
    }

    public void setDeliveryServiceProviderIcon(String deliveryServiceProviderIcon) {
        this.deliveryServiceProviderIcon = deliveryServiceProviderIcon;
    }

    public void setEntryGate(String entryGate) {
        this.entryGate = entryGate;
    }

    public void setExitGate(String exitGate) {
        this.exitGate = exitGate;
    }

    public void setExpectedAt(String expectedAt) {
        this.expectedAt = expectedAt;
    }

    public void setFavouritevisitor(boolean favouritevisitor) {
        isFavouritevisitor = favouritevisitor;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public void setGatekeeperMimos(ArrayList<GatekeeperMimo> gatekeeperMimos) {
        // Stores the caller's list by reference. Passing null is allowed: writeToParcel then
        // writes -1 and the rebuilt copy has a null list.
        this.gatekeeperMimos = gatekeeperMimos;
    }

    public void setGuestEntryTime(String guestEntryTime) {
        this.guestEntryTime = guestEntryTime;
    }

    public void setGuestEntryTimeShow(String guestEntryTimeShow) {
        this.guestEntryTimeShow = guestEntryTimeShow;
    }

    public void setGuestExitTime(String guestExitTime) {
        this.guestExitTime = guestExitTime;
    }

    public void setGuestExitTimeShow(String guestExitTimeShow) {
        this.guestExitTimeShow = guestExitTimeShow;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public void setGuestNumber(String guestNumber) {
        this.guestNumber = guestNumber;
    }

    public void setGuestType(String guestType) {
        this.guestType = guestType;
    }

    public void setGuestVehicleNumber(String guestVehicleNumber) {
        this.guestVehicleNumber = guestVehicleNumber;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdSociety(int idSociety) {
        this.idSociety = idSociety;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIncludeMimo(String includeMimo) {
        this.includeMimo = includeMimo;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsRegular(String isRegular) {
        this.isRegular = isRegular;
    }

    public void setLeaveAtGate(Boolean leaveAtGate) {
        this.leaveAtGate = leaveAtGate;
    }

    public void setLocationUrl(String locationUrl) {
        this.locationUrl = locationUrl;
    }

    public void setMaskChecked(Boolean maskChecked) {
        // Passing null keeps the unknown state, which the parcel encodes as byte 0 rather than
        // false's 2.
        isMaskChecked = maskChecked;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOtpString(String otpString) {
        this.otpString = otpString;
    }

    public void setOutBy(String outBy) {
        this.outBy = outBy;
    }

    public void setPassDays(List<String> passDays) {
        this.passDays = passDays;
    }

    public void setPassEndDate(String passEndDate) {
        this.passEndDate = passEndDate;
    }

    public void setPassHolder(boolean passHolder) {
        this.passHolder = passHolder;
    }

    public void setPassNumber(String passNumber) {
        this.passNumber = passNumber;
    }

    public void setPassStartDate(String passStartDate) {
        this.passStartDate = passStartDate;
    }

    public void setPassValid(boolean passValid) {
        this.passValid = passValid;
    }

    public void setPlusPerson(int plusPerson) {
        this.plusPerson = plusPerson;
    }

    public void setSocietyGate(Object societyGate) {
        // The value is kept only in this object and is dropped when the record goes through a
        // parcel.
        this.societyGate = societyGate;
    }

    public void setSocietyGateId(String societyGateId) {
        this.societyGateId = societyGateId;
    }

    public void setSupportStaffCategory(String supportStaffCategory) {
        this.supportStaffCategory = supportStaffCategory;
    }

    public void setSupportStaffCategoryIcon(String supportStaffCategoryIcon) {
        this.supportStaffCategoryIcon = supportStaffCategoryIcon;
    }

    public void setSupportStaffEstimatedTime(String supportStaffEstimatedTime) {
        this.supportStaffEstimatedTime = supportStaffEstimatedTime;
    }

    public void setSupportStaffEstimatedTimeHash(SupportTimeSinceHas supportStaffEstimatedTimeHash) {
        this.supportStaffEstimatedTimeHash = supportStaffEstimatedTimeHash;
    }

    public void setSupportStaffId(Integer supportStaffId) {
        this.supportStaffId = supportStaffId;
    }

    public void setTemperature(Float temperature) {
        // Null is allowed. writeToParcel then writes only the marker byte 0 and no float.
        this.temperature = temperature;
    }

    public void setTimeSinceHash(TimeSinceHash timeSinceHash) {
        this.timeSinceHash = timeSinceHash;
    }

    public void setTimeSinceIn(String timeSinceIn) {
        this.timeSinceIn = timeSinceIn;
    }

    public void setUserFlat(UserFlat userFlat) {
        this.userFlat = userFlat;
    }

    public void setUserSocietyId(int userSocietyId) {
        this.userSocietyId = userSocietyId;
    }

    public void setVisitPurpose(String visitPurpose) {
        this.visitPurpose = visitPurpose;
    }

    public void setVisitTo(String visitTo) {
        this.visitTo = visitTo;
    }

    public void setVisitToNumber(String visitToNumber) {
        this.visitToNumber = visitToNumber;
    }

    public void setVisitorHosts(ArrayList<VisitorHost> visitorHosts) {
        this.visitorHosts = visitorHosts;
    }

    public void setVisitorInOuts(ArrayList<VisitorInOut> visitorInOuts) {
        this.visitorInOuts = visitorInOuts;
    }

    public void setVisitorOtherHosts(List<Object> visitorOtherHosts) {
        // Like the other Object-based fields, it is not written to the parcel.
        this.visitorOtherHosts = visitorOtherHosts;
    }

    public void setVisitorParkingSlotId(Object visitorParkingSlotId) {
        this.visitorParkingSlotId = visitorParkingSlotId;
    }

    public void setVisitorParkingSlotNumber(Object visitorParkingSlotNumber) {
        this.visitorParkingSlotNumber = visitorParkingSlotNumber;
    }

    public void setVstatus(String vstatus) {
        this.vstatus = vstatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(guestNumber);
        dest.writeString(guestVehicleNumber);
        dest.writeString(visitPurpose);
        dest.writeString(guestName);
        dest.writeString(guestEntryTime);
        dest.writeString(guestExitTime);
        dest.writeString(isDelete);
        dest.writeInt(plusPerson);
        dest.writeString(expectedAt);
        dest.writeInt(userSocietyId);
        dest.writeInt(approve);
        dest.writeString(notes);
        dest.writeString(createdBy);
        dest.writeString(createdById);
        dest.writeString(isRegular);
        dest.writeString(includeMimo);
        dest.writeString(societyGateId);
        dest.writeString(accompany);
        dest.writeString(visitTo);
        dest.writeString(vstatus);
        dest.writeString(image);
        dest.writeString(flat);
        // Writes the element count and then each string. A null list is written so that
        // createStringArrayList returns null for it.
        dest.writeStringList(passDays);
        // Encodes true as 1 and false as 0, matching the non-zero test in the constructor.
        dest.writeByte((byte) (passHolder ? 1 : 0));
        dest.writeString(passStartDate);
        dest.writeString(passEndDate);
        // Writes a marker byte first so the reader knows whether a float follows.
        if (temperature == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(temperature);
        }
        // Three-state encoding: null becomes 0, true 1, and false 2. For example, leaveAtGate
        // false becomes the byte 2.
        dest.writeByte((byte) (isMaskChecked == null ? 0 : isMaskChecked ? 1 : 2));
        dest.writeByte((byte) (leaveAtGate == null ? 0 : leaveAtGate ? 1 : 2));
        dest.writeByte((byte) (passValid ? 1 : 0));
        // Writes the element count, or -1 for null, followed by each element's own data. The
        // element types must keep their CREATORs in step with their own writeToParcel.
        dest.writeTypedList(visitorHosts);
        dest.writeTypedList(visitorInOuts);
        dest.writeTypedList(gatekeeperMimos);
        dest.writeInt(idSociety);
        dest.writeString(createdAt);
        dest.writeString(guestEntryTimeShow);
        dest.writeString(guestExitTimeShow);
        dest.writeString(outBy);
        dest.writeString(entryGate);
        dest.writeString(exitGate);
        dest.writeByte((byte) (isAgent ? 1 : 0));
        // Writes the class name followed by the object's contents, or a null marker, and passes
        // the same flags down to the nested record.
        dest.writeParcelable(userFlat, flags);
        dest.writeParcelable(customerVisit, flags);
        dest.writeParcelable(supportStaffEstimatedTimeHash, flags);
        dest.writeByte((byte) (isFavouritevisitor ? 1 : 0));
        dest.writeParcelable(timeSinceHash, flags);
        dest.writeString(passNumber);
        // The check-in and check-out flags use the same 0/1/2 encoding as the other nullable
        // Booleans.
        dest.writeByte((byte) (checkIn == null ? 0 : checkIn ? 1 : 2));
        dest.writeByte((byte) (checkOut == null ? 0 : checkOut ? 1 : 2));
        dest.writeString(guestType);
        // Presence byte, then the int only when an id is present, matching the constructor's
        // branch.
        if (supportStaffId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(supportStaffId);
        }
        dest.writeString(supportStaffCategory);
        dest.writeString(supportStaffCategoryIcon);
        dest.writeString(deliveryServiceProvider);
        dest.writeString(deliveryServiceProviderIcon);
        dest.writeString(supportStaffEstimatedTime);
        dest.writeString(timeSinceIn);
        dest.writeString(visitToNumber);
        dest.writeString(otpString);
        // Final write; it must stay in step with the last read in the Parcel constructor.
        dest.writeString(locationUrl);
    }
}
