package com.lorvarel.SunteckReality.model.OlaCab;

import d.f.d.b0.b_2;

/**
 * Details returned after booking a cab. Strings and priceDetails are null and numbers are 0 until
 * set.
 */
public class OlaCabBookResponse {

    @b_2("booking_id")
    public String bookingId;
    @b_2("cab_number")
    public String cabNumber;
    @b_2("cab_type")
    public String cabType;
    @b_2("car_model")
    public String carModel;
    @b_2("crn")
    public String crn;
    /**
     * A float keeps about 7 significant digits. Near 19 degrees the spacing between values is
     * about 1.9e-6 degrees; near 72 degrees it is about 7.6e-6, under a metre on the ground.
     */
    @b_2("driver_lat")
    public float driverLat;
    @b_2("driver_lng")
    public float driverLng;
    @b_2("driver_name")
    public String driverName;
    @b_2("driver_number")
    public String driverNumber;
    /**
     * An int that reads 0 until set, so a zero ETA also means no value was received.
     */
    @b_2("eta")
    public int eta;
    /**
     * Null until set. Callers must check it before reading the fare breakdown.
     */
    @b_2("price_details")
    public PriceDetails priceDetails;
    @b_2("promotional_messages")
    public String promotionalMessages;
    @b_2("share_ride_url")
    public String shareRideUrl;
    /**
     * Kept as text, not a number.
     */
    @b_2("surcharge_value")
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
