package com.lorvarel.SunteckReality.model.OlaCab.ShareTrackResponse;

import d.f.d.b0.b_2;

import java.util.ArrayList;

/**
 * Shared-ride tracking result. Distance and Duration have no import, so they resolve to this
 * package. They are not the same types TrackResponse uses, and objects cannot be passed between
 * the two.
 */
public class ShareTrackResponse {

    @b_2("booking_id")
    public String bookingId;
    @b_2("booking_status")
    public String bookingStatus;
    @b_2("distance")
    public Distance distance;
    @b_2("driver_image_url")
    public String driverImageUrl;
    /**
     * Coordinates are float, so the position is only kept to roughly metre-level spacing.
     */
    @b_2("driver_lat")
    public float driverLat;
    @b_2("driver_lng")
    public float driverLng;
    @b_2("driver_name")
    public String driverName;
    /**
     * Kept as a String, so leading zeros and a leading plus sign survive unchanged.
     */
    @b_2("driver_number")
    public String driverNumber;
    /**
     * A float that starts at zero, so an unset rating reads the same as a real zero rating.
     */
    @b_2("driver_rating")
    public float driverRating;
    @b_2("drop_location")
    public DropLocation dropLocation;
    @b_2("duration")
    public Duration duration;
    /**
     * Entries are untyped Object, so callers must check and cast each element themselves.
     */
    @b_2("passengers")
    public ArrayList<Object> passengers = new ArrayList<>();
    @b_2("pickup_location")
    public PickupLocation pickupLocation;
    @b_2("price_details")
    public PriceDetails priceDetails;
    @b_2("promotional_message")
    public String promotionalMessage;
    @b_2("request_type")
    public String requestType;
    /**
     * Starts empty rather than null. setRoute can still replace it with null.
     */
    @b_2("route")
    public ArrayList<Route> route=new ArrayList<>();
    @b_2("share_ride_url")
    public String shareRideUrl;
    @b_2("status")
    public String status;
    @b_2("vehicle_number")
    public String vehicleNumber;
    @b_2("vehicle_type")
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

    public String getDriverImageUrl() {
        return driverImageUrl;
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

    public float getDriverRating() {
        return driverRating;
    }

    public DropLocation getDropLocation() {
        return dropLocation;
    }

    public Duration getDuration() {
        return duration;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<Object> getPassengers() {
        return passengers;
    }

    public PickupLocation getPickupLocation() {
        return pickupLocation;
    }

    public PriceDetails getPriceDetails() {
        return priceDetails;
    }

    public String getPromotionalMessage() {
        return promotionalMessage;
    }

    public String getRequestType() {
        return requestType;
    }

    /**
     * Returns the live list, not a copy. Edits by the caller change this response.
     */
    public ArrayList<Route> getRoute() {
        return route;
    }

    public String getShareRideUrl() {
        return shareRideUrl;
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

    public void setDriverImageUrl(String driverImageUrl) {
        this.driverImageUrl = driverImageUrl;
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

    public void setDriverRating(float driverRating) {
        this.driverRating = driverRating;
    }

    public void setDropLocation(DropLocation dropLocation) {
        this.dropLocation = dropLocation;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    public void setPassengers(ArrayList<Object> passengers) {
        this.passengers = passengers;
    }

    public void setPickupLocation(PickupLocation pickupLocation) {
        this.pickupLocation = pickupLocation;
    }

    public void setPriceDetails(PriceDetails priceDetails) {
        this.priceDetails = priceDetails;
    }

    public void setPromotionalMessage(String promotionalMessage) {
        this.promotionalMessage = promotionalMessage;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setRoute(ArrayList<Route> route) {
        this.route = route;
    }

    public void setShareRideUrl(String shareRideUrl) {
        this.shareRideUrl = shareRideUrl;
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
