/*
 * Gson model for one ride estimate in OlaCabCategoryDetail.rideEstimate, giving an amount range, a
 * distance, travel times and a list of Fare options. Each range comes as separate min and max
 * fields that nothing here keeps ordered, so a caller showing amountMin to amountMax should not
 * assume amountMin is the smaller. The category field is plain text and holds no reference to a
 * Category object.
 */
package com.lorvarel.SunteckReality.model.OlaCab;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RideEstimate {

    @SerializedName("amount_max")
    public int amountMax;
    @SerializedName("amount_min")
    public int amountMin;
    @SerializedName("category")
    public String category;
    /**
     * distance is a float while Category.distance is a String, so comparing the two needs a
     * conversion.
     */
    @SerializedName("distance")
    public float distance;
    @SerializedName("promotional_message")
    public String promotionalMessage;
    /**
     * travel_time_in_minutes carries no unit field of its own, whereas travel_time_min and
     * travel_time_max are paired with travel_time_unit, so read that unit before converting the
     * range.
     */
    @SerializedName("travel_time_in_minutes")
    public int travelTimeInMinutes;
    @SerializedName("travel_time_max")
    public int travelTimeMax;
    @SerializedName("travel_time_min")
    public int travelTimeMin;
    @SerializedName("travel_time_unit")
    public String travelTimeUnit;
    /**
     * Starts empty, so a missing fares key gives an empty list; getFares returns this same list,
     * not a copy.
     */
    @SerializedName("fares")
    public ArrayList<Fare> fares = new ArrayList<>();

    public int getAmountMax() {
        return amountMax;
    }

    public void setAmountMax(int amountMax) {
        this.amountMax = amountMax;
    }

    public int getAmountMin() {
        return amountMin;
    }

    public void setAmountMin(int amountMin) {
        this.amountMin = amountMin;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getPromotionalMessage() {
        return promotionalMessage;
    }

    public void setPromotionalMessage(String promotionalMessage) {
        this.promotionalMessage = promotionalMessage;
    }

    public int getTravelTimeInMinutes() {
        return travelTimeInMinutes;
    }

    public void setTravelTimeInMinutes(int travelTimeInMinutes) {
        this.travelTimeInMinutes = travelTimeInMinutes;
    }

    public int getTravelTimeMax() {
        return travelTimeMax;
    }

    public void setTravelTimeMax(int travelTimeMax) {
        this.travelTimeMax = travelTimeMax;
    }

    public int getTravelTimeMin() {
        return travelTimeMin;
    }

    public void setTravelTimeMin(int travelTimeMin) {
        this.travelTimeMin = travelTimeMin;
    }

    public String getTravelTimeUnit() {
        return travelTimeUnit;
    }

    public void setTravelTimeUnit(String travelTimeUnit) {
        this.travelTimeUnit = travelTimeUnit;
    }

    public ArrayList<Fare> getFares() {
        return fares;
    }

    public void setFares(ArrayList<Fare> fares) {
        this.fares = fares;
    }

}
