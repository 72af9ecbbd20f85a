/*
 * Receives a tracking reply, with Gson filling driver, vehicle, location, route and price data
 * into public fields keyed by each @SerializedName. Nested objects become Distance, Duration,
 * DropLocation, PickupLocation, PriceDetails and Route instances. passengers stays untyped, so
 * Gson builds its elements in generic JSON forms such as maps, lists, strings or Doubles. The
 * class only stores values: getters hand back the same references the fields hold, and setters
 * replace them without checks.
 */
package com.lorvarel.SunteckReality.model.OlaCab.ShareTrackResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ShareTrackResponse {

    @SerializedName("booking_id")
    public String bookingId;
    @SerializedName("booking_status")
    public String bookingStatus;
    @SerializedName("distance")
    public Distance distance;
    @SerializedName("driver_image_url")
    public String driverImageUrl;
    /**
     * Float coordinate with about seven significant digits, so a value like 19.0760123 keeps
     * roughly five decimal places; an absent key gives 0.0.
     */
    @SerializedName("driver_lat")
    public float driverLat;
    @SerializedName("driver_lng")
    public float driverLng;
    @SerializedName("driver_name")
    public String driverName;
    /**
     * Kept as a String, so any leading zeros or plus sign in the JSON string stay as they are.
     */
    @SerializedName("driver_number")
    public String driverNumber;
    /**
     * Read straight from JSON with no range enforced here; an absent key leaves 0.0.
     */
    @SerializedName("driver_rating")
    public float driverRating;
    @SerializedName("drop_location")
    public DropLocation dropLocation;
    @SerializedName("duration")
    public Duration duration;
    /**
     * Starts empty, so a reply with no passengers key, built through the implicit no-argument
     * constructor, gives an empty list; an explicit JSON null sets the field to null.
     */
    @SerializedName("passengers")
    public ArrayList<Object> passengers = new ArrayList<>();
    @SerializedName("pickup_location")
    public PickupLocation pickupLocation;
    @SerializedName("price_details")
    public PriceDetails priceDetails;
    @SerializedName("promotional_message")
    public String promotionalMessage;
    @SerializedName("request_type")
    public String requestType;
    /**
     * Same default as passengers: empty when the key is absent, and null only if the JSON or
     * setRoute supplies null. Elements keep the order of the JSON array.
     */
    @SerializedName("route")
    public ArrayList<Route> route=new ArrayList<>();
    @SerializedName("share_ride_url")
    public String shareRideUrl;
    @SerializedName("status")
    public String status;
    @SerializedName("vehicle_number")
    public String vehicleNumber;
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
     * The caller must cast each element; a JSON object element arrives as a Map, not as a typed
     * class.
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
     * Returns the stored list itself, so changes the caller makes show up in this response.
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

    /**
     * Stores the given list reference without copying, so later changes to the caller's list show
     * through here.
     */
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
