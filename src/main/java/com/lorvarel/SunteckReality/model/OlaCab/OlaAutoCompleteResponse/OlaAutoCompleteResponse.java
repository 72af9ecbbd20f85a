/*
 * Holds one JSON response that Gson maps onto the public fields using the key in each
 * SerializedName annotation. The nested trip_info object is parsed into the TripInfo class of this
 * same package. Gson fills the fields directly by reflection, so the getters and setters serve
 * only other code, and any logic added to a setter would not run while parsing.
 */
package com.lorvarel.SunteckReality.model.OlaCab.OlaAutoCompleteResponse;

import com.google.gson.annotations.SerializedName;

public class OlaAutoCompleteResponse {

    @SerializedName("status")
    public String status;

    @SerializedName("booking_id")
    public String bookingId;

    @SerializedName("booking_status")
    public String bookingStatus;

    @SerializedName("pickup_time")
    public String pickupTime;

    /**
     * Read as a JSON integer. A fractional value such as 12.5 makes Gson throw instead of
     * truncating, and a missing key leaves 0.
     */
    @SerializedName("ola_money_balance")
    public int olaMoneyBalance;

    @SerializedName("request_type")
    public String requestType;

    @SerializedName("trip_info")
    public TripInfo tripInfo;

    public String getBookingId() {
        return bookingId;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public int getOlaMoneyBalance() {
        return olaMoneyBalance;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getStatus() {
        return status;
    }

    public TripInfo getTripInfo() {
        return tripInfo;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public void setOlaMoneyBalance(int olaMoneyBalance) {
        this.olaMoneyBalance = olaMoneyBalance;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTripInfo(TripInfo tripInfo) {
        this.tripInfo = tripInfo;
    }
}
