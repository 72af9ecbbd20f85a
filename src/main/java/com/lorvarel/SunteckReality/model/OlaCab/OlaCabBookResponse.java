/*
 * Gson model for the reply to a cab booking. It combines identifiers (booking_id, crn), cab and
 * driver details, the driver's position, an eta and a nested PriceDetails object. Gson fills the
 * fields from snake_case keys and getters read them back; setters let a caller build or patch an
 * instance by hand. Nothing is derived or validated, and any key absent from the JSON leaves null,
 * 0 or 0.0f.
 */
package com.lorvarel.SunteckReality.model.OlaCab;

import com.google.gson.annotations.SerializedName;

public class OlaCabBookResponse {

    @SerializedName("booking_id")
    public String bookingId;
    @SerializedName("cab_number")
    public String cabNumber;
    @SerializedName("cab_type")
    public String cabType;
    @SerializedName("car_model")
    public String carModel;
    @SerializedName("crn")
    public String crn;
    /**
     * Coordinates are floats, which keep about 7 significant digits. For a value between 16 and 32
     * the step between representable floats is 2^-19, about 1.9e-6 degrees; between 64 and 128 it
     * is 2^-17, about 7.6e-6 degrees. A JSON value with more decimals is rounded when decoded.
     */
    @SerializedName("driver_lat")
    public float driverLat;
    @SerializedName("driver_lng")
    public float driverLng;
    @SerializedName("driver_name")
    public String driverName;
    @SerializedName("driver_number")
    public String driverNumber;
    /**
     * Must be a whole number; Gson fails the parse if eta arrives with a fraction.
     */
    @SerializedName("eta")
    public int eta;
    /**
     * Null when price_details is absent, so callers should check before reading fare or tax.
     */
    @SerializedName("price_details")
    public PriceDetails priceDetails;
    @SerializedName("promotional_messages")
    public String promotionalMessages;
    @SerializedName("share_ride_url")
    public String shareRideUrl;
    /**
     * The surcharge arrives as text, not as a number like PriceDetails.fare, so combining the two
     * needs parsing.
     */
    @SerializedName("surcharge_value")
    public String surchargeValue;

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getCabNumber() {
        return cabNumber;
    }

    public void setCabNumber(String cabNumber) {
        this.cabNumber = cabNumber;
    }

    public String getCabType() {
        return cabType;
    }

    public void setCabType(String cabType) {
        this.cabType = cabType;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCrn() {
        return crn;
    }

    public void setCrn(String crn) {
        this.crn = crn;
    }

    public float getDriverLat() {
        return driverLat;
    }

    public void setDriverLat(float driverLat) {
        this.driverLat = driverLat;
    }

    public float getDriverLng() {
        return driverLng;
    }

    public void setDriverLng(float driverLng) {
        this.driverLng = driverLng;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverNumber() {
        return driverNumber;
    }

    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }

    public int getEta() {
        return eta;
    }

    public void setEta(int eta) {
        this.eta = eta;
    }

    public PriceDetails getPriceDetails() {
        return priceDetails;
    }

    public void setPriceDetails(PriceDetails priceDetails) {
        this.priceDetails = priceDetails;
    }

    public String getPromotionalMessages() {
        return promotionalMessages;
    }

    public void setPromotionalMessages(String promotionalMessages) {
        this.promotionalMessages = promotionalMessages;
    }

    public String getShareRideUrl() {
        return shareRideUrl;
    }

    public void setShareRideUrl(String shareRideUrl) {
        this.shareRideUrl = shareRideUrl;
    }

    public String getSurchargeValue() {
        return surchargeValue;
    }

    public void setSurchargeValue(String surchargeValue) {
        this.surchargeValue = surchargeValue;
    }

}
