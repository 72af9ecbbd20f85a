/*
 * Receives a tracking reply parsed by Gson, where each @SerializedName key fills the matching
 * public field. Nested objects become Distance, Duration, TripInfo and FareBreakup instances. The
 * class does no checking or conversion of its own, and fields can be set in any order. Getters
 * return the stored references, so a caller that changes a returned object also changes this one.
 */
package com.lorvarel.SunteckReality.model.OlaCab.OlaTrackResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TrackResponse {

    @SerializedName("booking_id")
    public String bookingId;
    @SerializedName("booking_status")
    public String bookingStatus;
    @SerializedName("distance")
    public Distance distance;
    /**
     * Stored as float, which keeps about seven significant digits, so a value such as 72.8776559
     * keeps only about five decimal places; a key missing from the JSON leaves 0.0.
     */
    @SerializedName("driver_lat")
    public float driverLat;
    @SerializedName("driver_lng")
    public float driverLng;
    @SerializedName("duration")
    public Duration duration;
    /**
     * Starts as an empty list, so when Gson builds the object through the implicit no-argument
     * constructor and the JSON has no fare_breakup key, callers can loop without a null check; an
     * explicit JSON null or setFareBreakup(null) still stores null.
     */
    @SerializedName("fare_breakup")
    public ArrayList<FareBreakup> fareBreakup = new ArrayList<>();
    @SerializedName("header")
    public String header;
    /**
     * Declared int, so Gson can parse the JSON value only if it is a whole number; an absent key
     * reads as 0, the same as a real zero.
     */
    @SerializedName("ola_money_balance")
    public int olaMoneyBalance;
    @SerializedName("request_type")
    public String requestType;
    @SerializedName("share_ride_url")
    public String shareRideUrl;
    @SerializedName("status")
    public String status;
    @SerializedName("text")
    public String text;
    @SerializedName("trip_info")
    public TripInfo tripInfo;

    public String getBookingId() {
        return bookingId;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public Distance getDistance() {
        return distance;
    }

    public float getDriverLat() {
        return driverLat;
    }

    public float getDriverLng() {
        return driverLng;
    }

    public Duration getDuration() {
        return duration;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this response.
     */
    public ArrayList<FareBreakup> getFareBreakup() {
        return fareBreakup;
    }

    public String getHeader() {
        return header;
    }

    public int getOlaMoneyBalance() {
        return olaMoneyBalance;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getShareRideUrl() {
        return shareRideUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getText() {
        return text;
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

    public void setDistance(Distance distance) {
        this.distance = distance;
    }

    public void setDriverLat(float driverLat) {
        this.driverLat = driverLat;
    }

    public void setDriverLng(float driverLng) {
        this.driverLng = driverLng;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    public void setFareBreakup(ArrayList<FareBreakup> fareBreakup) {
        this.fareBreakup = fareBreakup;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setOlaMoneyBalance(int olaMoneyBalance) {
        this.olaMoneyBalance = olaMoneyBalance;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setShareRideUrl(String shareRideUrl) {
        this.shareRideUrl = shareRideUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTripInfo(TripInfo tripInfo) {
        this.tripInfo = tripInfo;
    }
}
