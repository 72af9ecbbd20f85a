/*
 * Gson model for one row of fare rules inside Category.fareBreakup, keyed by type. Every amount
 * and limit here arrives as a String: base fare, per-distance and per-minute rates, minimums and
 * night charges. This differs from the int and float amounts in Fare and PriceDetails, so any
 * calculation must parse the text first and handle null for absent keys. The row also carries its
 * own list of Surcharge objects; getters and setters only store and return references.
 */
package com.lorvarel.SunteckReality.model.OlaCab;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FareBreakup {

    @SerializedName("base_fare")
    public String baseFare;
    @SerializedName("convenience_charge")
    public String convenienceCharge;
    @SerializedName("cost_per_distance")
    public String costPerDistance;
    /**
     * As Strings, these fields accept both JSON strings and bare numbers. Gson turns a number
     * token into its literal text, so 50 becomes "50" and 50.0 stays "50.0", keeping the JSON's
     * formatting.
     */
    @SerializedName("fare")
    public String fare;
    @SerializedName("minimum_distance")
    public String minimumDistance;
    @SerializedName("minimum_fare")
    public String minimumFare;
    @SerializedName("minimum_time")
    public String minimumTime;
    /**
     * The night charge and its duration are separate texts, and nothing here ties the charge to
     * the duration window, so a caller applying the charge must read both.
     */
    @SerializedName("night_time_charges")
    public String nightTimeCharges;
    @SerializedName("night_time_duration")
    public String nightTimeDuration;
    @SerializedName("ride_cost_per_minute")
    public String rideCostPerMinute;
    @SerializedName("type")
    public String type;
    @SerializedName("waiting_cost_per_minute")
    public String waitingCostPerMinute;
    /**
     * Initialised empty so rows without surcharge still yield a non-null list. setSurcharge can
     * swap in null, and getSurcharge returns the live list, so a caller's edits change this
     * object.
     */
    @SerializedName("surcharge")
    public ArrayList<Surcharge> surcharge = new ArrayList<>();

    public String getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(String baseFare) {
        this.baseFare = baseFare;
    }

    public String getConvenienceCharge() {
        return convenienceCharge;
    }

    public void setConvenienceCharge(String convenienceCharge) {
        this.convenienceCharge = convenienceCharge;
    }

    public String getCostPerDistance() {
        return costPerDistance;
    }

    public void setCostPerDistance(String costPerDistance) {
        this.costPerDistance = costPerDistance;
    }

    public String getFare() {
        return fare;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }

    public String getMinimumDistance() {
        return minimumDistance;
    }

    public void setMinimumDistance(String minimumDistance) {
        this.minimumDistance = minimumDistance;
    }

    public String getMinimumFare() {
        return minimumFare;
    }

    public void setMinimumFare(String minimumFare) {
        this.minimumFare = minimumFare;
    }

    public String getMinimumTime() {
        return minimumTime;
    }

    public void setMinimumTime(String minimumTime) {
        this.minimumTime = minimumTime;
    }

    public String getNightTimeCharges() {
        return nightTimeCharges;
    }

    public void setNightTimeCharges(String nightTimeCharges) {
        this.nightTimeCharges = nightTimeCharges;
    }

    public String getNightTimeDuration() {
        return nightTimeDuration;
    }

    public void setNightTimeDuration(String nightTimeDuration) {
        this.nightTimeDuration = nightTimeDuration;
    }

    public String getRideCostPerMinute() {
        return rideCostPerMinute;
    }

    public void setRideCostPerMinute(String rideCostPerMinute) {
        this.rideCostPerMinute = rideCostPerMinute;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWaitingCostPerMinute() {
        return waitingCostPerMinute;
    }

    public void setWaitingCostPerMinute(String waitingCostPerMinute) {
        this.waitingCostPerMinute = waitingCostPerMinute;
    }

    public ArrayList<Surcharge> getSurcharge() {
        return surcharge;
    }

    public void setSurcharge(ArrayList<Surcharge> surcharge) {
        this.surcharge = surcharge;
    }
}
