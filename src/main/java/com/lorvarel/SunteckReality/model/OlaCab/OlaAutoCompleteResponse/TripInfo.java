/*
 * Carries the trip_info block of an OlaAutoCompleteResponse: whole-number charge fields, two
 * flags, a night charge ratio kept as text, and nested distance and ride_time objects whose
 * classes resolve from this package. Absent keys leave ints at 0, booleans at false and objects at
 * null, so callers cannot tell a missing charge from a zero one.
 */
package com.lorvarel.SunteckReality.model.OlaCab.OlaAutoCompleteResponse;

import com.google.gson.annotations.SerializedName;

public class TripInfo {

    @SerializedName("advance")
    public int advance;

    /**
     * Kept as an int like the other money fields, so arithmetic such as amount minus discount
     * stays in whole units. For amount 250 and discount 30 that gives 220, but nothing in this
     * class computes it.
     */
    @SerializedName("amount")
    public int amount;

    @SerializedName("cash_paid")
    public int cashPaid;

    @SerializedName("convenience_charge")
    public int convenienceCharge;

    @SerializedName("discount")
    public int discount;

    @SerializedName("billing_enabled")
    public boolean billingEnabled;

    /**
     * Stored as a String rather than a number, so a caller that wants to multiply by it must parse
     * it first and handle text that is not numeric.
     */
    @SerializedName("night_charge_ratio")
    public String nightChargeRatio;

    @SerializedName("night_charges_applied")
    public boolean nightChargesApplied;

    @SerializedName("distance")
    public Distance distance;

    @SerializedName("ride_time")
    public RideTime rideTime;

    public int getAdvance() {
        return advance;
    }

    public int getAmount() {
        return amount;
    }

    public int getCashPaid() {
        return cashPaid;
    }

    public int getConvenienceCharge() {
        return convenienceCharge;
    }

    public int getDiscount() {
        return discount;
    }

    public Distance getDistance() {
        return distance;
    }

    public String getNightChargeRatio() {
        return nightChargeRatio;
    }

    public RideTime getRideTime() {
        return rideTime;
    }

    public boolean isBillingEnabled() {
        return billingEnabled;
    }

    public boolean isNightChargesApplied() {
        return nightChargesApplied;
    }

    public void setAdvance(int advance) {
        this.advance = advance;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBillingEnabled(boolean billingEnabled) {
        this.billingEnabled = billingEnabled;
    }

    public void setCashPaid(int cashPaid) {
        this.cashPaid = cashPaid;
    }

    public void setConvenienceCharge(int convenienceCharge) {
        this.convenienceCharge = convenienceCharge;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setDistance(Distance distance) {
        this.distance = distance;
    }

    public void setNightChargeRatio(String nightChargeRatio) {
        this.nightChargeRatio = nightChargeRatio;
    }

    public void setNightChargesApplied(boolean nightChargesApplied) {
        this.nightChargesApplied = nightChargesApplied;
    }

    public void setRideTime(RideTime rideTime) {
        this.rideTime = rideTime;
    }
}
