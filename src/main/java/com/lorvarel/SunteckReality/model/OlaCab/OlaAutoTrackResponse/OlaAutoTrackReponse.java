/*
 * Models a tracking response for one booking: its status strings, driver and vehicle details, the
 * driver's coordinates, and nested duration and distance objects. Gson sets the public fields by
 * reflection using each SerializedName key. The getters and setters read and write those same
 * fields, so both paths share one state, with no checks and no defaults beyond Java's zero, false
 * and null.
 */
package com.lorvarel.SunteckReality.model.OlaCab.OlaAutoTrackResponse;

import com.google.gson.annotations.SerializedName;

public class OlaAutoTrackReponse {

    @SerializedName("status")
    public String status;

    @SerializedName("request_type")
    public String requestType;

    @SerializedName("booking_id")
    public String bookingId;

    @SerializedName("booking_status")
    public String bookingStatus;

    /**
     * Kept as a String, so any leading zeros in the value survive, which an int field would drop.
     */
    @SerializedName("driver_number")
    public String driverNumber;

    @SerializedName("vehicle_number")
    public String vehicleNumber;

    /**
     * A float holds about seven significant digits, so a longitude like 72.8777123 comes back as
     * roughly 72.87771. An absent key yields 0.0, which is a real coordinate and not a marker for
     * missing.
     */
    @SerializedName("driver_lng")
    public float driverLng;

    /**
     * Same float precision as driverLng. Gson also accepts a quoted numeric string here, but any
     * other text makes parsing fail.
     */
    @SerializedName("driver_lat")
    public float driverLat;

    @SerializedName("driver_name")
    public String driverName;

    @SerializedName("duration")
    public Duration duration;

    @SerializedName("distance")
    public Distance distance;

    @SerializedName("vehicle_type")
    public String vehicleType;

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

    public String getDriverName() {
        return driverName;
    }

    public String getDriverNumber() {
        return driverNumber;
    }

    public Duration getDuration() {
        return duration;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getStatus() {
        return status;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getVehicleType() {
        return vehicleType;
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

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
