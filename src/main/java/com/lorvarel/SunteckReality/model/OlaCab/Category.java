/*
 * Gson model for one cab category entry in the categories list of OlaCabCategoryDetail. It nests a
 * CancellationPolicy object and a list of FareBreakup entries, each with its own Surcharge list,
 * and exposes every field through plain getters and setters without checks. distance, id and
 * ride_later_enabled arrive as text while eta is an int, so numeric or boolean use of the text
 * fields needs parsing by the caller.
 */
package com.lorvarel.SunteckReality.model.OlaCab;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Category {

    /**
     * Null when the JSON has no cancellation_policy key, since no default object is created.
     */
    @SerializedName("cancellation_policy")
    public CancellationPolicy cancellationPolicy;
    @SerializedName("currency")
    public String currency;
    @SerializedName("display_name")
    public String displayName;
    @SerializedName("distance")
    public String distance;
    @SerializedName("distance_unit")
    public String distanceUnit;
    @SerializedName("eta")
    public int eta;
    @SerializedName("id")
    public String id;
    @SerializedName("image")
    public String image;
    /**
     * Held as a String, not a boolean, so a caller testing it must compare text. Gson stores a
     * JSON true or false here as the text "true" or "false".
     */
    @SerializedName("ride_later_enabled")
    public String rideLaterEnabled;
    @SerializedName("time_unit")
    public String timeUnit;
    /**
     * Starts as an empty list, so a response without fare_breakup still gives a non-null list; an
     * explicit JSON null replaces it with null.
     */
    @SerializedName("fare_breakup")
    public ArrayList<FareBreakup> fareBreakup = new ArrayList<>();

    public CancellationPolicy getCancellationPolicy() {
        return cancellationPolicy;
    }

    public void setCancellationPolicy(CancellationPolicy cancellationPolicy) {
        this.cancellationPolicy = cancellationPolicy;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public int getEta() {
        return eta;
    }

    public void setEta(int eta) {
        this.eta = eta;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRideLaterEnabled() {
        return rideLaterEnabled;
    }

    public void setRideLaterEnabled(String rideLaterEnabled) {
        this.rideLaterEnabled = rideLaterEnabled;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }

    public ArrayList<FareBreakup> getFareBreakup() {
        return fareBreakup;
    }

    public void setFareBreakup(ArrayList<FareBreakup> fareBreakup) {
        this.fareBreakup = fareBreakup;
    }
}
