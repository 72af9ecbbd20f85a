package com.lorvarel.SunteckReality.model.OlaCab.OlaAutoCompleteResponse;

import d.f.d.b0.b_2;

/**
 * Plain holder for one response. Every field is public and also has a getter and setter, so both
 * paths read and write the same value.
 */
public class OlaAutoCompleteResponse {

    @b_2("status")
    public String status;

    @b_2("booking_id")
    public String bookingId;

    @b_2("booking_status")
    public String bookingStatus;

    @b_2("pickup_time")
    public String pickupTime;

    /**
     * This is an int, so it cannot hold a fractional balance. Left unset it reads 0, which looks
     * the same as a real zero balance.
     */
    @b_2("ola_money_balance")
    public int olaMoneyBalance;

    @b_2("request_type")
    public String requestType;

    /**
     * This is the TripInfo from this package, not the one in OlaDetailModel, which has different
     * fields.
     */
    @b_2("trip_info")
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
