package com.lorvarel.SunteckReality.model.OlaCab;

import d.f.d.b0.b_2;

/**
 * Fare quote for one option within a RideEstimate.
 */
public class Fare {

    /**
     * actualCost, cost and savings are separate ints. No relation between them is computed here;
     * each holds whatever was set.
     */
    @b_2("actual_cost")
    public int actualCost;
    @b_2("cost")
    public int cost;
    @b_2("discount_string")
    public String discountString;
    @b_2("fare_string")
    public String fareString;
    /**
     * Peak-time charge is text, unlike the int costs, so it must be parsed before any arithmetic.
     */
    @b_2("peak_time_charge")
    public String peakTimeCharge;
    @b_2("peak_time_text")
    public String peakTimeText;
    @b_2("savings")
    public int savings;
    @b_2("seats")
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
