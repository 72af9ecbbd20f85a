/*
 * Gson model for one fare option inside RideEstimate.fares. Numeric amounts are ints, and the
 * readable text (fare_string, discount_string and the peak-time fields) is held as Strings. No
 * value is computed from another: savings is stored as sent rather than derived from actualCost
 * minus cost, and nothing here checks the three against each other.
 */
package com.lorvarel.SunteckReality.model.OlaCab;

import com.google.gson.annotations.SerializedName;

public class Fare {

    @SerializedName("actual_cost")
    public int actualCost;
    @SerializedName("cost")
    public int cost;
    @SerializedName("discount_string")
    public String discountString;
    @SerializedName("fare_string")
    public String fareString;
    /**
     * peak_time_charge is text rather than a number, so any arithmetic with cost needs it parsed
     * first.
     */
    @SerializedName("peak_time_charge")
    public String peakTimeCharge;
    @SerializedName("peak_time_text")
    public String peakTimeText;
    @SerializedName("savings")
    public int savings;
    /**
     * A missing seats key leaves 0, not 1.
     */
    @SerializedName("seats")
    public int seats;

    public int getActualCost() {
        return actualCost;
    }

    public void setActualCost(int actualCost) {
        this.actualCost = actualCost;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public String getDiscountString() {
        return discountString;
    }

    public void setDiscountString(String discountString) {
        this.discountString = discountString;
    }

    public String getFareString() {
        return fareString;
    }

    public void setFareString(String fareString) {
        this.fareString = fareString;
    }

    public String getPeakTimeCharge() {
        return peakTimeCharge;
    }

    public void setPeakTimeCharge(String peakTimeCharge) {
        this.peakTimeCharge = peakTimeCharge;
    }

    public String getPeakTimeText() {
        return peakTimeText;
    }

    public void setPeakTimeText(String peakTimeText) {
        this.peakTimeText = peakTimeText;
    }

    public int getSavings() {
        return savings;
    }

    public void setSavings(int savings) {
        this.savings = savings;
    }

    public int getSeats() {
        return seats;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

}
